/*
 * On vehicle data changes, clears cached widget data on AppWidgetUtils.executor, then refreshes
 * all widgets and shortcuts from the application context.
 */
package com.quariria.nokey.component.launcherWidget

import com.quariria.environment.EnvironmentService
import com.quariria.nokey.component.globalListener.DataChangeListener
import com.quariria.nokey.component.globalListener.DataChangeType

class WidgetDeviceListener : DataChangeListener {
    /**
     * 车辆数据变更时，在独立线程上处理更新
     */
    override fun onDataChanged(sn: String, action: DataChangeType) {
        //切换到独立线程处理更新
        AppWidgetUtils.executor.execute {
            applyDeviceChange(action,sn)
        }
    }

    private fun applyDeviceChange(action: DataChangeType, sn: String) {
        // Change, Add and Update clear data for the given sn, while Delete passes null. Any other
        // type skips clearing but still refreshes widgets and shortcuts.
        when (action) {
            //切换、添加、更新时按当前车辆处理
            DataChangeType.Change, DataChangeType.Add, DataChangeType.Update -> {
                AppWidgetUtils.clearDataWhenVehicleChange(sn)
            }
            //删除时不指定车辆
            DataChangeType.Delete -> {
                AppWidgetUtils.clearDataWhenVehicleChange(null)
            }
            else -> {}
        }
        //刷新小组件
        AppWidgetUtils.sendWidgetUpdate(EnvironmentService.appContext)

        //刷新卡片（更新）
        ShortcutUtils.refreshShortcuts(EnvironmentService.appContext)
    }
}

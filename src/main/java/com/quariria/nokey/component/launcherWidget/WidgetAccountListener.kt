/*
 * On any login state change, refreshes all widgets and then shortcuts on AppWidgetUtils.executor
 * instead of the caller's thread; the accountAction value is not inspected.
 */
package com.quariria.nokey.component.launcherWidget

import com.quariria.environment.EnvironmentService
import com.quariria.nokey.component.globalListener.UserLoginState
import com.quariria.nokey.component.globalListener.UserStateListener

class WidgetAccountListener : UserStateListener {
    override fun onLoginStateChanged(accountAction: UserLoginState) {
        //切换到独立线程处理更新
        AppWidgetUtils.executor.execute {
            refreshAllWidgets()
        }
    }

    private fun refreshAllWidgets() {
        //刷新小组件
        AppWidgetUtils.sendWidgetUpdate(EnvironmentService.appContext)

        //刷新卡片（更新）
        ShortcutUtils.refreshShortcuts(EnvironmentService.appContext)
    }
}

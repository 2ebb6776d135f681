/*
 * Follows the same flow as the config 14 switch, but for config 24 with the 00D30B command. After
 * a successful write and detail refetch, it also posts true on "event_refresh_config" through
 * LiveEventBus. A failure on either route returns early, so listeners get no event and the
 * LiveData keeps its old value.
 */
package com.quariria.nokey.ui.setting.model

import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.CommandAction
import com.quariria.nokey.command.cmd00D3.BleCommand00D30B
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.BleStateChecker
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope

/**
 * 通过蓝牙命令或直接更新来切换配置项 24 的协程类，完成后通知配置刷新
 */
internal class BleSwitchRefreshCoroutine(
    private val sn: String,
    private val enable: Boolean,
    private val model: VehicleSettingViewModel
) {
    private val CONFIGS = 24

    /**
     * 在指定的协程作用域中执行配置项切换操作
     * @param scope 协程作用域
     */
    suspend fun invokeScope(scope: CoroutineScope) {
        // This BLE-less route passes a fourth argument 2 to setConfigToServer, while the BLE route
        // below leaves it out, so the two routes make different server calls.
        val success = if (!BleStateChecker.isBleReady(sn)) {
            // 如果蓝牙不可用，直接更新设置
            VehicleConfigManager.setConfigToServer(
                sn,
                CONFIGS,
                if (enable) "1" else "0",
                2
            )
        } else {
            // 如果蓝牙可用，使用BLE命令方式更新设置
            val cmd = BleCommand00D30B(
                sn,
                if (enable) CommandAction.OPEN else CommandAction.CLOSE
            )
            val result = BleCommandSender().sendCommand(cmd)
            // The server write runs only for a successful Result holding true. A failed send or a
            // false reply sets success to false without contacting the server.
            if (result.getOrNull() == true) {
                // BLE命令执行成功后更新设置
                VehicleConfigManager.setConfigToServer(
                    sn,
                    CONFIGS,
                    if (enable) "1" else "0"
                )
            } else {
                false
            }
        }
        if (!success) {
            // 更新失败时显示错误信息
            model.showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
            return
        }
        // 更新成功后获取最新的车辆详情并更新LiveData
        model.vehicleItemLiveData.setValueData(RepositoryProvider.vehicleRepository.getVehicleDetail(model.vehicleItemLiveData.getSn()))
        // 通知其他组件配置已刷新
        LiveEventBus.get<Boolean>("event_refresh_config").post(true)
    }
}

/*
 * Switches config 34 through the same BLE-or-server choice using command 00D318, and adds extra
 * steps only when turning it on. After a successful write, an enable runs
 * ConfigSyncHelper.syncConfig and then asks the view model to send an unlock command. Both
 * directions then share the detail refetch and the "event_refresh_config" broadcast. A failed
 * write shows the error and stops before any of these steps.
 */
package com.quariria.nokey.ui.setting.model

import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.CommandAction
import com.quariria.nokey.command.cmd00D3.BleCommand00D318
import com.quariria.nokey.ui.v4.ConfigSyncHelper
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.BleStateChecker
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope

/**
 * 通过蓝牙命令或直接更新来切换配置项 34 的协程类，开启时额外同步并发送命令。
 */
internal class BleSwitchSafeCoroutine(
    private val sn: String,
    private val enable: Boolean,
    private val model: VehicleSettingViewModel
) {
    private val CONFIGS = 34

    /**
     * 在指定的协程作用域中执行配置项切换操作。
     *
     * @param scope 协程作用域
     */
    suspend fun invokeScope(scope: CoroutineScope) {
        val success = if (!BleStateChecker.isBleReady(sn)) {
            // 如果蓝牙不可用，则直接更新配置
            VehicleConfigManager.setConfigToServer(
                sn,
                CONFIGS,
                if (enable) "1" else "0",
                2
            )
        } else {
            // 如果蓝牙可用，则通过蓝牙发送命令
            val cmd = BleCommand00D318(
                sn,
                if (enable) CommandAction.OPEN else CommandAction.CLOSE
            )
            val result = BleCommandSender().sendCommand(cmd)
            if (result.getOrNull() == true) {
                // 蓝牙命令成功后更新配置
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
            model.showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
            return
        }
        // syncConfig sits outside the try block, so only sendUnlockCommand's errors are caught and
        // logged. An exception from syncConfig ends the method before the LiveData refresh and the
        // event.
        if (enable) {
            ConfigSyncHelper().syncConfig()
            // 失败只记录日志，不影响后续刷新
            try {
                model.sendUnlockCommand(sn)
            } catch (e: Throwable) {
                // Catching Throwable here lets the refresh and broadcast below still run when the
                // unlock command fails.
                LogUtils.logw("TAG", "runCatchingAndLog", e)
            }
        }
        model.vehicleItemLiveData.setValueData(RepositoryProvider.vehicleRepository.getVehicleDetail(model.vehicleItemLiveData.getSn()))
        LiveEventBus.get<Boolean>("event_refresh_config").post(true)
    }
}

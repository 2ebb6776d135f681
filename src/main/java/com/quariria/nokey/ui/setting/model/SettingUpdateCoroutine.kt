/*
 * Writes config 36 to the server directly, with no BLE readiness check or command, passing 1 as
 * the fourth argument of setConfigToServer. On failure it shows the generic error and returns. On
 * success it refetches the vehicle detail into the view model's LiveData and posts true on
 * "event_refresh_config".
 */
package com.quariria.nokey.ui.setting.model

import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope

internal class SettingUpdateCoroutine(
    private val sn: String,
    private val enable: Boolean,
    private val model: VehicleSettingViewModel
) {
    private val CONFIGS = 36

    /**
     * 在指定的协程作用域中启动协程，更新配置项 36。
     *
     * @param scope 协程作用域
     */
    suspend fun invokeScope(scope: CoroutineScope) {
        val success =
            VehicleConfigManager.setConfigToServer(
                sn,
                CONFIGS,
                if (enable) "1" else "0",
                1
            )
        if (!success) {
            model.showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
            return
        }
        model.vehicleItemLiveData.setValueData(RepositoryProvider.vehicleRepository.getVehicleDetail(model.vehicleItemLiveData.getSn()))
        LiveEventBus.get<Boolean>("event_refresh_config").post(true)
    }
}

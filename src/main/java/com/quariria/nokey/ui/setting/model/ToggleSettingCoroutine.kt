/*
 * Writes config 5 to the server without any BLE step and without a fourth argument, then refreshes
 * the view model's vehicle detail on success.
 */
package com.quariria.nokey.ui.setting.model

import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import kotlinx.coroutines.CoroutineScope

/**
 * 切换配置项的协程实现，用于更新车辆设置。
 *
 * - 更新配置项 5 的开启/关闭状态。
 * - 更新失败时提示错误。
 * - 更新成功后，重新获取最新的车辆详情数据并通过 LiveData 通知 UI。
 */
internal class ToggleSettingCoroutine(
    private val sn: String,
    private val enable: Boolean,
    private val model: VehicleSettingViewModel
) {
    private val CONFIGS = 5

    /**
     * 在指定的作用域中启动协程，更新车辆配置项。
     *
     * @param scope 协程作用域
     */
    suspend fun invokeScope(scope: CoroutineScope) {
        val success =
            VehicleConfigManager.setConfigToServer(
                sn,
                CONFIGS,
                if (enable) "1" else "0"
            )
        if (!success) {
            model.showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
            return
        }
        // Unlike the other switches, this fetches the detail by the constructor's sn rather than
        // the LiveData's own getSn(). If the two differ, another vehicle's detail is loaded into
        // the LiveData.
        model.vehicleItemLiveData.setValueData(RepositoryProvider.vehicleRepository.getVehicleDetail(sn))
    }
}

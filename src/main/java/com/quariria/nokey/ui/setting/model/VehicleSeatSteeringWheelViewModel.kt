/*
 * Holds the seat and steering wheel settings for the current vehicle. It loads the vehicle detail
 * and the locally stored setting config into two LiveData holders, and answers per-flag visibility
 * from that config. Toggle changes go to the server, then the local config is read again. Every
 * entry point returns early when no current vehicle serial is set.
 */
package com.quariria.nokey.ui.setting.model

import androidx.lifecycle.MutableLiveData
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.network.entity.getShowFlag
import com.quariria.nokey.ui.v2.control.bean.XVehicleItemLiveData
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.RepositoryProvider

class VehicleSeatSteeringWheelViewModel : AppViewModel() {
    /**
     * The repository lookup is deferred until the first load uses it.
     */
    private val repositoryLazy = lazy { RepositoryProvider.getVehicleRepository() }
    private val repository by repositoryLazy

    val vehicleItem = XVehicleItemLiveData()
    val settingConfig: MutableLiveData<VehicleSettingConfigBean> = MutableLiveData()

    fun loadLocalData() {
        val sn = getCurrentVehicleSn() ?: return

        // Both loads run one after the other in one coroutine, detail first, with no dialog shown.
        launchGo({
            loadLocalVehicleDetail(sn)
            loadLocalDataSuspend(sn)
        }, isShowDialog = false)
    }

    private fun getCurrentVehicleSn(): String? {
        return App.instance().currentVehicle.value?.sn
    }

    private suspend fun loadLocalDataSuspend(sn: String) {
        VehicleConfigManager
            .loadConfigByLocal(sn)
            ?.also { config ->
                settingConfig.setValueData(config)
            }
    }

    private suspend fun loadLocalVehicleDetail(sn: String) {
        repository
            .getVehicleDetailWithCheck(sn)
            ?.also {
                vehicleItem.setValueData(it)
            }
    }

    fun isFlagShown(flag: Int): Boolean {
        // Returns false until a config has been loaded.
        return settingConfig.value?.getShowFlag(flag) ?: false
    }

    fun changeConfig(action: Int, checked: Boolean) {
        val sn = getCurrentVehicleSn() ?: return
        launchGo({
            // A checked toggle is sent as "1" and an unchecked one as "0".
            val res = VehicleConfigManager.setConfigToServer(sn, action, if (checked) "1" else "0")
            // Reload the local config regardless of the server result
            loadLocalDataSuspend(sn)
            // The error shows only after the reload, so the view already reflects the stored
            // config by then.
            if (!res) {
                showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
            }
        })
    }
}

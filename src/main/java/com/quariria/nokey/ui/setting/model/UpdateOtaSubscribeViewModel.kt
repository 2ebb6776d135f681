/*
 * Fetches the OTA version state for one vehicle in the background and publishes it through
 * firmwareUpdate for observers.
 */
package com.quariria.nokey.ui.setting.model

import com.quariria.jsbridge.bean.db.Ble4GFirmwareUpdateBean
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.utils.RepositoryProvider

class UpdateOtaSubscribeViewModel : AppViewModel() {

    @get:JvmName("repositoryProperty") private val repository by lazy { RepositoryProvider.getVehicleRepository() }

    private val firmwareUpdate = CustomMutableLiveData<Ble4GFirmwareUpdateBean>()

    private fun getRepository(): VehicleRepository {
        return repository
    }

    fun getFirmwareUpdate(): CustomMutableLiveData<Ble4GFirmwareUpdateBean> {
        return firmwareUpdate
    }

    fun refresh(sn: String) {
        launchGo(
            block = {
                val result = getRepository().checkOtaVersion(sn)
                // Fall back to the current version when no target version is reported
                result?.targetVersion.run {
                    // When the result has no target version, currentVersion is copied into it, so
                    // observers see the current version as the target. A null result passes
                    // through unchanged to setValueData.
                    if (isNullOrEmpty()) {
                        result?.targetVersion = result?.currentVersion
                    }
                }

                firmwareUpdate.setValueData(result)
            },
            isShowDialog = false
        )
    }
}

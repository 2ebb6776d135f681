/*
 * Loads vehicle lists into vehicleListData. The local list is shown first, and the complete
 * callback of that load starts the remote load, which replaces it. After each remote load, entries
 * with keyStatus 6 are checked. changeVehicle switches the current vehicle and posts Message 8
 * with its sn.
 */
package com.quariria.nokey.ui.control

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.jsbridge.bean.db.VehicleListBean
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.utils.RepositoryProvider

class VehicleSelectListViewModel : AppViewModel() {

    /**
     * The repository is resolved on first access, not when the view model is built.
     */
    private val repositoryLazy = lazy { RepositoryProvider.getVehicleRepository() }
    private val repository by repositoryLazy

    val vehicleListData = CustomMutableLiveData<List<VehicleListBean>>()

    fun changeVehicle(sn: String) {

        launchGo({
            // A failure at either step shows the same toast and stops before any selection
            // changes.
            val vehicle = repository.getVehiclePerfect(sn, onlyBleCall = true)
            if (vehicle == null) {
                showToast(id2String(R.string.app_common_msg_handle_fail))
                return@launchGo
            }

            val success = repository.setCurrentVehicle(vehicle.roleId)

            if (!success) {
                showToast(id2String(R.string.app_common_msg_handle_fail))
                return@launchGo
            }

            val vehicleList = repository.getVehicleListLocal()

            if (!vehicleList.isNullOrEmpty()) {
                // Entries whose roleId matches are marked selected and all others are cleared
                // before saving.
                vehicleList.forEach {
                    it.selected = it.roleId == vehicle.roleId
                }

                repository.saveVehicleList(vehicleList)
            }

            repository.refreshSelectVehicle(sn)
            sendMessage(
                Message(
                    8,
                    vehicle.sn
                )
            )

        })

    }

    //检测吊销的车辆并上报
    private suspend fun checkRevokingAndReporting(vehicleList: List<VehicleListBean>?) {
        vehicleList ?: return
        val networkAvailable = NetworkUtils.isConnected()
        if (!networkAvailable) {
            return
        }

        vehicleList.forEach {
            if (it.keyStatus == 6) {
                val sn = it.sn
                // The debounce key includes the sn. Because forEach is inline, this return exits
                // the whole method and skips the remaining vehicles.
                if (!DebouncingUtils.isValid(
                        "$TAG checkRevokingAndReporting $sn",
                        10 * 1000
                    )
                ) {
                    return
                }
                // An exception here leaves this method, while a submit failure is only logged.
                repository.deleteTrustKey(sn)
                try {
                    repository.submitVehicleAction(sn, it.roleId)
                } catch (e: Throwable) {
                    LogUtils.logw("TAG", "runCatchingAndLog", e)
                }
            }
        }
    }

    fun loadLocalVehicleList() {
        launchGo({
            val vehicleList = repository.getVehicleListLocal()
            vehicleListData.setValueData(vehicleList)
        }, complete = {
            loadRemoteVehicleList()
        }, isShowDialog = false)
    }

    fun loadRemoteVehicleList() {
        launchGo({
            // The list is published before the check, so it is shown even if the check throws.
            val vehicleList = repository.getRemoteVehicleList()
            vehicleListData.setValueData(vehicleList)
            checkRevokingAndReporting(vehicleList)
        }, {
            showInfoResult(it.description)
        }, complete = {
            sendMessage(Message(19))
        }, isShowDialog = false)
    }

}

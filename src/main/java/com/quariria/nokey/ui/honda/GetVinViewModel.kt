/*
 * Runs the two VIN actions for GetVinActivity as launchGo coroutines with a loading dialog.
 * getVinByBle sends BleCommand00D401 for the current vehicle and publishes a non-empty string
 * reply on vinLiveData. reportVinToServer checks the VIN length, reports it through the vehicle
 * repository, asks for a vehicle refresh and then sets reportDoneLiveData to true.
 */
package com.quariria.nokey.ui.honda

import androidx.lifecycle.MutableLiveData
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.cmd00D4.BleCommand00D401
import com.quariria.nokey.utils.RepositoryProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay

class GetVinViewModel : AppViewModel() {
    val vinLiveData = MutableLiveData<String>()
    val reportDoneLiveData = MutableLiveData<Boolean>()

    fun getVinByBle() {
        // With no current vehicle, the block returns quietly without sending a command or showing
        // a toast.
        launchGo(block = {
            val sn = App.instance().currentVehicle.value?.sn ?: return@launchGo
            val command = BleCommand00D401(sn)
            val result = BleCommandSender().sendCommand(command)
            if (result.isSuccess) {
                // A successful reply that is not a String counts as empty and shows the failure
                // toast.
                val vin = (result.getOrNull() as? String)
                if (!vin.isNullOrEmpty()) {
                    vinLiveData.setValueData(vin)
                    showToast(id2String(R.string.app_lite_vin_get_success))
                } else {
                    //解析结果为空
                    showToast(id2String(R.string.app_lite_vin_get_fail))
                }
            } else {
                showToast(id2String(R.string.app_lite_vin_get_fail))
            }
        }, isShowDialog = true, message = id2String(R.string.app_lite_vin_get_loading))
    }

    fun reportVinToServer(sn: String, vin: String) {
        launchGo(block = {
            if (vin.length != 17) {
                // The length check comes before any request, so a 16-character VIN only shows the
                // input hint.
                showToast(id2String(R.string.app_lite_vin_input_des1))
                return@launchGo
            }
            val result = RepositoryProvider.vehicleRepository.reportVin(sn, vin)
            if (result.isSuccess) {
                showToast(id2String(R.string.app_lite_vin_set_success))
                // The refresh event fires after 1000 ms and the done flag after 1500 ms, so the
                // refresh is posted before the screen moves on.
                LiveEventBus.get<Boolean>("event_vehicle_refresh").postDelay(true, 1000)
                delay(1500)
                reportDoneLiveData.setValueData(true)
            } else {
                showToast(id2String(R.string.app_common_msg_handle_fail))
            }
        }, isShowDialog = true)
    }
}

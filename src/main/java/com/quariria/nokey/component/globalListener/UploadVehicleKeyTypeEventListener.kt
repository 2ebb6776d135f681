/*
 * After a successful BLE connection, this sends a BleCommand0D207 with the current Lite vehicle's
 * mapped lite option and logs the result. handleEvent reacts only to CONNECT_SUCCESS connect
 * events, then defers to the default handling. The vehicle lookup and the send run in a new IO
 * coroutine, so event handling doesn't wait for them.
 */
package com.quariria.nokey.component.globalListener

import com.quariria.android.log.LogUtils
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.cmd00D2.BleCommand0D207
import com.quariria.nokey.ui.global.BaseEventListener
import com.quariria.nokey.ui.global.event.BaseEvent
import com.quariria.nokey.ui.global.event.connect.ConnectEvent
import com.quariria.nokey.ui.global.event.connect.ConnectStage
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.utils.RepositoryProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object UploadVehicleKeyTypeEventListener : BaseEventListener {

    private const val TAG = "UploadVehicleKeyTypeEventListener"

    override fun getTag(): String {
        return "upload_vehicle_key_type"
    }

    override fun handleEvent(event: BaseEvent): Boolean {
        if (event is ConnectEvent && event.stage == ConnectStage.CONNECT_SUCCESS) {
            sendBleCommand()
        }
        return super.handleEvent(event)
    }

    private suspend fun loadCurrentVehicle(): VehicleDetailBean? {
        return RepositoryProvider.vehicleRepository.getUseVehicle()
    }

    private fun sendBleCommand() {
        // Each call starts a fresh coroutine that isn't tied to any lifecycle and isn't cancelled
        // with one.
        CoroutineScope(Dispatchers.IO).launch {

            // A missing vehicle or serial number, a non-Lite biz type, or an unmapped option each
            // ends the coroutine silently.
            val carInfo = loadCurrentVehicle() ?: return@launch
            val vehicleSN = carInfo.sn ?: return@launch
            if (KeyVersion.Lite.type != carInfo.bizType) {
                return@launch
            }
            // Maps liteOpt to the value sent: 0 becomes 1 and 1 becomes 2. Null or any other value
            // becomes 0, which is skipped below.
            val opt = when (carInfo.keyGenerateDetail?.liteOpt) {
                0 -> 1
                1 -> 2
                else -> 0
            }
            if (0==opt){
                return@launch
            }
            val bleCommandSender = BleCommandSender()
            val result = bleCommandSender.sendCommand(
                BleCommand0D207(
                    vehicleSN, opt.toByte()
                )
            )

            LogUtils.logi(TAG, "${result.isSuccess}  ${result.getOrNull()} ")
        }

    }

}

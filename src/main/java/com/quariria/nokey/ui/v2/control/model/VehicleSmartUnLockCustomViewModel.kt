/*
 * Holds a five-byte range record, fills its byte 4 from a position the vehicle reports, and pushes
 * the record to the vehicle and then to the server. starRange fetches the position, adjusts byte 4
 * against byte 3, and only then calls uploadRange, which needs byte 4 already final. loadingState
 * shows progress and is cleared on error, on completion, or when eventListener sees the default
 * vehicle's Bluetooth link drop.
 */
package com.quariria.nokey.ui.v2.control.model

import androidx.lifecycle.MutableLiveData
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.nokeeu.key.tools.ByteTools
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.ui.global.BaseEventListener
import com.quariria.nokey.ui.global.event.BaseEvent
import com.quariria.nokey.ui.global.event.connect.ConnectEvent
import com.quariria.nokey.ui.global.event.connect.ConnectStage
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.XKeyApiExtend

class VehicleSmartUnLockCustomViewModel : AppViewModel() {

    private val repository: VehicleRepository by lazy {
        RepositoryProvider.getVehicleRepository()
    }
    /**
     * Starts as five zero bytes; byte 3 is only read, byte 4 is written, and the whole array is
     * uploaded as hex.
     */
    val rangeData = MutableLiveData<ByteArray>(ByteArray(5))
    val loadingState= MutableLiveData<Boolean>(false)

    /**
     * Returns byte 3 as a signed Int, or null when there is no array or it has four bytes or
     * fewer.
     */
    private fun readRangePosition(): Int?{
        return rangeData.value?.let { it.getOrNull(3)?.toInt() }
    }

    fun starRange(sn:String) {
        launchGo(block = {
            loadingState.value = true
            val response = XKeyApiExtend.startRangeAtPosition(sn)

            if (response.isSuccess) {
                val code: String? = response.data
                LogUtils.logi(TAG, "VehicleSmartUnLockCustomViewModel  RangeAtPosition: $code")
                val toBytes = ByteTools.hexStringToBytes(code)
                // Only the first decoded byte is used; being a signed Byte, a reply such as 0x90
                // gives a negative number.
                val newRange = toBytes[0]
                writeRangeByte(newRange.toInt())

                // byte 4 is kept at least 10 above byte 3
                val value = readRangePosition() ?: 0
                // Example: byte 3 = 20 and a reply of 25 gives 25 - 20 = 5, which is under 10, so
                // byte 4 becomes 30.
                if (newRange - value < 10) {
                    writeRangeByte(value + 10)
                    LogUtils.logi(
                        TAG,
                        "VehicleSmartUnLockCustomViewModel rangeData modify: ${rangeData.value?.toHexString()}"
                    )
                }
                uploadRange(sn)
            } else {
                showErrorResult("数据同步有误，请再试一次")
                loadingState.value = false
            }
        }, err = {
            showErrorResult(it.errMsg)
            loadingState.value = false
        }, complete = {
            loadingState.value = false
        }, true, id2String(R.string.app_smartLock_range_lock_hint_ing)
        )

    }

    /**
     * The record goes to the vehicle first; the server copy is updated only if the vehicle accepts
     * it, and Message(8) is sent only when both succeed.
     */
    private suspend fun uploadRange(sn:String) {
        launchGo(block = {
            val hexString = rangeData.value?.toHexString()
            val result = repository.requestVehicleOperation(sn, hexString.orEmpty())
            if (result){
                val response=XKeyApiExtend.updateTotalRangeData(sn,rangeData.value!!)
                if (response.isSuccess){
                    sendMessage(Message(8))
                }else{
                    showErrorResult("数据同步有误，请再试一次")
                }
            }else{
                showErrorResult("数据同步有误，请再试一次")
            }

        }, err = {
            showErrorResult(it.errMsg)
        }, isShowDialog = false

        )

    }

    private fun writeRangeByte(newRange: Int) {
        // The array is changed in place without setValue, so LiveData observers are not notified;
        // toByte keeps only the low 8 bits.
        rangeData.value!![4] = newRange.toByte()
    }


    val eventListener: BaseEventListener = object : BaseEventListener {
        override fun handleEvent(event: BaseEvent): Boolean {
            // Events for any vehicle other than the default one are ignored.
            if (event.sn != App.getDefaultVehicleSn()) {
                return false
            }
            runOnUI {
                when (event){
                    is ConnectEvent ->{
                        when(event.stage){
                            ConnectStage.LEAVE_AWAY, ConnectStage.ACITVE_DISCONNECT ->{
                                dismissLoadingView()
                                loadingState.value = false
                                showToast(R.string.app_common_msg_error_need_ble_connected)
                            }
                            else -> {}
                        }
                    }
                }

            }
            // Always returns false, including for events it handled.
            return false
        }


        override fun getTag(): String {
            return "smart_custom_unlock"
        }

    }

}

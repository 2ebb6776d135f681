/*
 * Runs a range measurement for a vehicle and tracks its result and progress for the UI. startRange
 * calls XKeyApiExtend.startRangeAtPosition inside launchGo with a dialog. On success it parses the
 * returned hex text, stores the first byte at index 3 of the five-byte rangeBytes buffer and sends
 * Message(8). On failure it shows an error. rangeLoading is set true at the start and cleared on
 * every exit path. eventListener watches connection events for the default vehicle and, when the
 * link is lost, clears the same loading state and shows a toast.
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
import com.quariria.nokey.ui.global.BaseEventListener
import com.quariria.nokey.ui.global.event.BaseEvent
import com.quariria.nokey.ui.global.event.connect.ConnectEvent
import com.quariria.nokey.ui.global.event.connect.ConnectStage
import com.quariria.nokey.utils.XKeyApiExtend

class VehicleSmartLockCustomViewModel :
    AppViewModel() {

    /**
     * Starts as five zero bytes, and this class writes only index 3.
     */
    val rangeBytes = MutableLiveData<ByteArray>(ByteArray(5))
    val rangeLoading = MutableLiveData<Boolean>(false)

    fun startRange(sn: String) {
        launchGo(
            {
                // Set inside the launched block, so the flag turns on only when the work actually
                // starts.
                rangeLoading.value = true
                val result = XKeyApiExtend.startRangeAtPosition(sn)
                if (result.isSuccess) {
                    val rangeValue = result.data
                    LogUtils.logi(TAG, "VehicleSmartLockViewModel  RangeAtPosition $rangeValue")
                    // Only the first parsed byte is kept, and any further bytes in the reply are
                    // ignored.
                    val rangeByte = ByteTools.hexStringToBytes(rangeValue)[0]
                    // The byte-to-Int-to-byte round trip keeps the same bits: for example, byte -2
                    // becomes Int -2 and is stored back as byte -2.
                    setRangeByte(rangeByte.toInt())
                    sendMessage(Message(8))
                } else {
                    showErrorResult("数据同步有误，请再试一次")
                }
                // Cleared on both the success and failure branches, and again in the two other
                // callbacks, so the flag does not stay on whichever path ends the call.
                rangeLoading.value = false
            },
            { throwable ->
                showErrorResult(throwable.errMsg)
                rangeLoading.value = false
            },
            {
                rangeLoading.value = false
            },
            isShowDialog = true,
            message = R.string.app_smartLock_range_unlock_hint_ing.id2String()
        )
    }

    private fun setRangeByte(byte: Int) {
        // Writes into the existing array instead of assigning a new value, so LiveData observers
        // are not notified by this write alone.
        rangeBytes.value!![3] = byte.toByte()
    }

    // 事件
    val eventListener = object : BaseEventListener {

        override fun getTag(): String {
            return "smart_custom"
        }

        override fun handleEvent(event: BaseEvent): Boolean {
            // Events for any vehicle other than the default one are ignored.
            if (event.sn == App.getDefaultVehicleSn()) {
                // Posted to the UI thread because LiveData.value may only be set on the main
                // thread.
                runOnUI {
                    if (event is ConnectEvent) {
                        // Only the two disconnect stages are acted on, and both do the same thing.
                        when (event.stage) {
                            ConnectStage.LEAVE_AWAY -> {
                                dismissLoadingView()
                                rangeLoading.value = false
                                showToast(R.string.app_common_msg_error_need_ble_connected)
                            }
                            ConnectStage.ACITVE_DISCONNECT -> {
                                dismissLoadingView()
                                rangeLoading.value = false
                                showToast(R.string.app_common_msg_error_need_ble_connected)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            // Returns false whether or not the event was acted on.
            return false
        }
    }
}

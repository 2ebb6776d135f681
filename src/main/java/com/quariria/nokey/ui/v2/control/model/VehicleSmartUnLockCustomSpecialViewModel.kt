/*
 * Keeps a loading flag in step with the default vehicle's connection. A private listener filters
 * ConnectEvents by serial number and, on LEAVE_AWAY or ACITVE_DISCONNECT, dismisses the loading
 * view, clears the flag and shows a toast. It also holds a lazy repository and a five-byte range
 * buffer.
 */
package com.quariria.nokey.ui.v2.control.model

import androidx.lifecycle.MutableLiveData
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.ui.global.BaseEventListener
import com.quariria.nokey.ui.global.event.BaseEvent
import com.quariria.nokey.ui.global.event.connect.ConnectEvent
import com.quariria.nokey.ui.global.event.connect.ConnectStage
import com.quariria.nokey.utils.RepositoryProvider

class VehicleSmartUnLockCustomSpecialViewModel : AppViewModel() {

    private val repository by lazy { RepositoryProvider.getVehicleRepository() }

    private val rangeBytes = MutableLiveData<ByteArray>(ByteArray(5))
    /**
     * Public so the UI can observe it, and starts false.
     */
    val loading = MutableLiveData<Boolean>(false)

    // 事件
    private val eventListener = object : BaseEventListener {

        // Uses a different tag from the non-special view model's listener.
        override fun getTag(): String {
            return "smart_custom_special"
        }

        override fun handleEvent(event: BaseEvent): Boolean {
            if (event.sn == App.getDefaultVehicleSn()) {
                // The switch to the UI thread is required before setting loading.value.
                runOnUI {
                    if (event is ConnectEvent) {
                        when (event.stage) {
                            ConnectStage.LEAVE_AWAY -> {
                                dismissLoadingView()
                                loading.value = false
                                showToast(R.string.app_common_msg_error_need_ble_connected)
                            }
                            ConnectStage.ACITVE_DISCONNECT -> {
                                dismissLoadingView()
                                loading.value = false
                                showToast(R.string.app_common_msg_error_need_ble_connected)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            // Always returns false, even after handling a disconnect.
            return false
        }
    }

}

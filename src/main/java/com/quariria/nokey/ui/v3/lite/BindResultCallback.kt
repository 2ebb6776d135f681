/*
 * Reports a bind result to the VIN dialog. On success it shows a toast, posts a delayed vehicle
 * refresh event and closes the dialog.
 */
package com.quariria.nokey.ui.v3.lite

import com.jeremyliao.liveeventbus.LiveEventBus

internal class BindResultCallback(private val dialog: VinInputBottomSheetDialog) : (Boolean, String?) -> Unit {

    override fun invoke(success: Boolean, message: String?) {
        if (success) {
            dialog.showToast("绑定成功")
            LiveEventBus.get<Boolean>("event_vehicle_refresh").postDelay(true, 2000L)
            dialog.dismissAfterBind()
            return
        }
        // A failed bind with a null message shows nothing.
        message?.let { dialog.showToast(it) }
    }
}

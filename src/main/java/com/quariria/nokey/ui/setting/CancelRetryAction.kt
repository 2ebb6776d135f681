/*
 * Callable that makes the subscribe activity's view model, if present, refresh using the bean's
 * sn, which must be non-null.
 */
package com.quariria.nokey.ui.setting

import com.quariria.jsbridge.bean.db.Ble4GFirmwareUpdateBean

class CancelRetryAction(private val activity: UpdateOtaSubscribeActivity,private val bean: Ble4GFirmwareUpdateBean): ()->Unit {
    override fun invoke() {
        retrySubscribe()
    }

    private fun retrySubscribe(){
        activity.viewModel?.refresh(bean.sn!!)
    }
}

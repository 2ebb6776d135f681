/*
 * Holds the phone number entered in the share sheet and fills it from a picked contact.
 */
package com.quariria.nokey.ui.share.fragment

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.utils.readContact

class ShareToMobileViewModel : AppViewModel() {

    /**
     * Starts empty, and both the text watcher and contact picks write to it, so the latest write
     * wins.
     */
    val mobileData: MutableLiveData<String?> = MutableLiveData("")

    fun readContactFromIntent(context: Context, data: Intent?) {
        // postValue delivers on the main thread later, so the value is not yet updated when this
        // method returns.
        data ?: return
        data.readContact(context).also {
            mobileData.postValue(it)
        }
    }
}

/*
 * Loads the key options for the current vehicle model and submits the chosen key for generation.
 * queryKeyList reads the vehicle's vehicleModelId and stops with a failure toast when it is null
 * or empty. Otherwise it fetches the keys with the language from getSdkVersion2 and posts them to
 * keyList. submitVehicleKeyGenerated calls generateProKey and posts the outcome to
 * successLiveData.
 */
package com.quariria.nokey.ui.honda

import androidx.lifecycle.MutableLiveData
import com.quariria.android.utils.setValueData
import com.quariria.jsbridge.bean.net.response.QueryVehicleKeyInfoRes
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.ui.lite.getSdkVersion2

class HondaSelectKeyViewModel : AppViewModel() {
    /**
     * Holds the code of the last successful generation. It is null until one succeeds, and a
     * failure leaves the previous value.
     */
    var pkeCode: String? = null
    val keyList = MutableLiveData<List<QueryVehicleKeyInfoRes>>()
    val successLiveData = MutableLiveData<Boolean>()

    fun queryKeyList() {
        launchGo({
            val currentVehicle = App.instance().currentVehicle.value
            val trim = currentVehicle?.vehicleModelId
            // isNullOrEmpty smart-casts trim to a non-null String for the repository call.
            if (trim.isNullOrEmpty()) {
                showToast(R.string.app_common_msg_error_handle_fail)
                return@launchGo
            }

            val lang = getSdkVersion2()
            val datas =
                RepositoryProvider.vehicleRepository.getVehicleKeyInfoByVmi(trim, lang)

            keyList.setValueData(datas)
        })
    }

    fun submitVehicleKeyGenerated(sn:String?, pkeCode: String) {
        // Returns without posting, so the screen gets no feedback for a missing sn.
        if (sn == null) {
            return
        }
        launchGo({
            val result = RepositoryProvider.vehicleRepository.generateProKey(sn, pkeCode)
            if (result.isSuccess) {
                // Assigned before posting true, so the observer reads the new code.
                this@HondaSelectKeyViewModel.pkeCode = pkeCode
                successLiveData.setValueData(true)
            } else {
                successLiveData.setValueData(false)
            }
        })
    }
}

/*
 * Loads every country code from the user repository and publishes the list through countryCodes,
 * with the caller's current code flagged.
 */
package com.quariria.nokey.ui.login

import androidx.lifecycle.MutableLiveData
import com.quariria.android.utils.setValueData
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.network.entity.response.CountCodeBean
import com.quariria.nokey.utils.RepositoryProvider

class ChooseCountryCodeViewMode : AppViewModel() {

    val countryCodes = MutableLiveData<List<CountCodeBean>>()

    fun loadAllCountryCode(currentCountCode: String) {
        launchGo({
            val allCountryCode = RepositoryProvider.userRepository.getAllCountryCode()
            // A null result skips flagging. The match is an exact string comparison, so "86" would
            // not select an entry whose code is "+86".
            allCountryCode?.forEach {
                it.selected = it.code == currentCountCode
            }
            countryCodes.setValueData(allCountryCode)
        })
    }
}

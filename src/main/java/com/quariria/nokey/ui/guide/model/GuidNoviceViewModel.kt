/*
 * Holds the current novice guide step as observable LiveData.
 */
package com.quariria.nokey.ui.guide.model

import androidx.lifecycle.MutableLiveData

import com.quariria.nokey.architecture.base.BaseViewModel

class GuidNoviceViewModel : BaseViewModel() {
    val guideStep: MutableLiveData<Int> = MutableLiveData()
}

/*
 * Exposes guide page state for data binding: title, description, step counters and an observable
 * list of page beans, each drawn with item_guide_function.
 */
package com.quariria.nokey.ui.guide.model

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.BaseViewModel
import com.quariria.nokey.network.entity.GuideFunctionPageBean

import me.tatarka.bindingcollectionadapter2.ItemBinding

class GuideFunctionViewModel : BaseViewModel() {
    val titleText = MutableLiveData<String>()
    val descriptionText = MutableLiveData<String>()
    val totalSteps = MutableLiveData<Int>()
    val currentStep = MutableLiveData<Int>()
    var pages = ObservableArrayList<GuideFunctionPageBean>()
    /**
     * Each page bean is bound into the item layout at variable id 1, with null bound as the extra
     * at id 2.
     */
    var itemBinding: ItemBinding<GuideFunctionPageBean> =
        ItemBinding.of<GuideFunctionPageBean>(1, R.layout.item_guide_function)
            .bindExtra(2, null)
}

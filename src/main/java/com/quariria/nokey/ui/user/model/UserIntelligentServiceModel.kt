package com.quariria.nokey.ui.user.model

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.quariria.nokey.BR
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.BaseViewModel
import com.quariria.nokey.network.entity.IntelligentNavigateBean
import com.quariria.nokey.network.entity.VehicleItemBean
import app.common.core.util.event.EventMessage
import app.common.core.helper.ServiceFactory
import me.tatarka.bindingcollectionadapter2.ItemBinding

class UserIntelligentServiceModel : BaseViewModel() {

    private val repository by lazy { ServiceFactory.create() }
    val vehicleList = MutableLiveData<List<VehicleItemBean>>()
    val navigateList = ObservableArrayList<IntelligentNavigateBean>()
    val navigateItemBinding = ItemBinding.of<IntelligentNavigateBean>(
        BR.bean,
        R.layout.item_inteligent_navigate
    ).bindExtra(BR.listener, null)


    fun loadLocalVehicleList() {
        launch {
            // Only valid-owner vehicles are kept, ordered by due date ascending; a null result
            // leaves the list null.
            vehicleList.value = repository.loadVehicles()
                ?.filter { it.isValidVehicleOwner() }
                ?.sortedBy { it.vehicleDueDate }
            // Posted after the list is assigned.
            postEvent(EventMessage())
        }
    }

    fun addNavigateItems(navigateList: List<IntelligentNavigateBean>) {
        // Appends without clearing, so repeated calls duplicate items.
        this.navigateList.addAll(navigateList)
    }
}

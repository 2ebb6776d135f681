/*
 * Backs a service page. It loads stored vehicles, keeps valid owners sorted by due date, and
 * publishes them through LiveData before signalling with a Message. Navigation entries accumulate
 * in an observable list bound to an item layout.
 */
package com.quariria.nokey.ui.user.model

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.quariria.nokey.BR
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.BaseViewModel
import com.quariria.nokey.network.entity.IntelligentNavigateBean
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.utils.RepositoryProvider
import me.tatarka.bindingcollectionadapter2.ItemBinding

class UserIntelligentServiceModel : BaseViewModel() {

    /**
     * The repository is created on first use, inside loadLocalVehicleList.
     */
    private val repository by lazy { RepositoryProvider.getVehicleRepository() }
    val vehicleList = MutableLiveData<List<VehicleDetailBean>>()
    val navigateList = ObservableArrayList<IntelligentNavigateBean>()
    /**
     * The listener extra is bound as null.
     */
    val navigateItemBinding = ItemBinding.of<IntelligentNavigateBean>(
        BR.bean,
        R.layout.item_inteligent_navigate
    ).bindExtra(BR.listener, null)


    fun loadLocalVehicleList() {
        launch {
            vehicleList.value = repository.getAllVehicles()
                ?.filter { it.isValidVehicleOwner() }
                ?.sortedBy { it.vehicleDueDate }
            // Sent after the value is set, so observers already see the new list.
            sendMessage(Message())
        }
    }

    fun addNavigateItems(navigateList: List<IntelligentNavigateBean>) {
        // Appends without clearing, so repeated calls duplicate entries.
        this.navigateList.addAll(navigateList)
    }
}

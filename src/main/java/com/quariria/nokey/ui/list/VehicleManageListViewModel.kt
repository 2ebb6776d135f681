/*
 * Loads vehicles from the repository into an observable list bound to item_vehicle_list_2, and
 * reports state to the activity through message codes. An item tap sends code 999 with that item's
 * sn, and the activity uses it to open settings.
 */
package com.quariria.nokey.ui.list

import androidx.databinding.ObservableArrayList

import com.quariria.jsbridge.bean.db.VehicleListBean
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.BaseViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.utils.RepositoryProvider

import me.tatarka.bindingcollectionadapter2.ItemBinding

class VehicleManageListViewModel : BaseViewModel() {

    /**
     * The repository is fetched on first use, not when the view model is built.
     */
    private val repository by lazy { RepositoryProvider.getVehicleRepository() }

    val itemClickListener = object : ItemClickListener {
        override fun onItemClick(item: VehicleListBean) {
            sendMessage(Message(code = 999, obj = item.sn))
        }
    }

    val vehicles = ObservableArrayList<VehicleListBean>()

    var itemBinding: ItemBinding<VehicleListBean> = ItemBinding
        .of<VehicleListBean>(1, R.layout.item_vehicle_list_2)
        .bindExtra(2, itemClickListener)

    /**
     * Calling clear before addAll replaces the list instead of appending to it. An empty result
     * sends 993 and a non-empty one sends 992, and 990 is sent on both the success and the error
     * path so the spinner stops. On error the message is shown but the list is left as it was.
     */
    fun loadAllVehicleList() {
        launchGo({
            repository.getVehicleList().let {
                this@VehicleManageListViewModel.vehicles.clear()
                this@VehicleManageListViewModel.vehicles.addAll(it)
                if (this@VehicleManageListViewModel.vehicles.isEmpty()) {
                    sendMessage(Message(code = 993))
                } else {
                    sendMessage(Message(code = 992))
                }
            }
            sendMessage(Message(code = 990))
        }, {
            showErrorResult(it.errMsg)
            sendMessage(Message(code = 990))
        }, isShowDialog = false)
    }

    interface ItemClickListener {
        fun onItemClick(item: VehicleListBean)
    }

    companion object
}

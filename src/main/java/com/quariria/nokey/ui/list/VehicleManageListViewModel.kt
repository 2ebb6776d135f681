package com.quariria.nokey.ui.list

import androidx.databinding.ObservableArrayList

import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.BaseViewModel
import com.quariria.nokey.network.entity.VehicleItemBean

import com.app.nokey.core.event.Message
import com.app.nokey.util.Injection

import me.tatarka.bindingcollectionadapter2.ItemBinding

class VehicleManageListViewModel : BaseViewModel() {

    /**
     * Created on first use, so the repository is not looked up until a load or click needs it.
     */
    private val repository by lazy { Injection.getVehicleRepository() }

    /**
     * Clicks go out as code 999 with the row's sn, which the activity passes to
     * openVehicleSettings.
     */
    val itemClickListener = object : ItemClickListener {
        override fun onItemClick(item: VehicleItemBean) {
            postEvent(Message(code = 999, data = item.sn))
        }
    }

    val vehicles = ObservableArrayList<VehicleItemBean>()

    var itemBinding: ItemBinding<VehicleItemBean> = ItemBinding
        .of<VehicleItemBean>(1, R.layout.item_vehicle_list_2)
        .bindExtra(2, itemClickListener)

    /**
     * The loading dialog is disabled; the activity's refresh spinner shows progress instead.
     */
    fun loadAllVehicleList() {
        launch(request = {
            repository.getVehicleList(true).let {
                // The list is replaced, not merged, so repeated refreshes never duplicate rows.
                this@VehicleManageListViewModel.vehicles.clear()
                this@VehicleManageListViewModel.vehicles.addAll(it)
                // Code 993 shows the empty layout and 992 hides it.
                if (this@VehicleManageListViewModel.vehicles.isEmpty()) {
                    postEvent(Message(code = 993))
                } else {
                    postEvent(Message(code = 992))
                }
            }
        }, error = { showError(it.errorMessage) }, finally = {
            postEvent(Message(code = 990))
        }, showLoading = false)
    }

    interface ItemClickListener {
        fun onItemClick(item: VehicleItemBean)
    }

    companion object
}

/*
 * Declares a view model that keeps a lazily obtained vehicle repository, a vehicle-information
 * holder and a loading flag, all private to the class.
 */
package com.quariria.nokey.ui.v2.control.model

import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.ui.v2.control.bean.VehicleItemLiveData
import com.quariria.nokey.utils.RepositoryProvider

class RepairBleViewModel : AppViewModel() {

    /**
     * The provider is only called on first access, not when the view model is constructed.
     */
    private val repository by lazy { RepositoryProvider.getVehicleRepository() }

    /** 车辆信息 */
    private val vehicleItem = VehicleItemLiveData()

    private val loading = CustomMutableLiveData<Boolean>()

}

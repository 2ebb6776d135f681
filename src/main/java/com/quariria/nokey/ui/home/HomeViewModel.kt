/*
 * Holds a vehicle repository, fetched lazily from RepositoryProvider on first access, and two
 * untyped MutableLiveData holders for callers to post to and observe.
 */
package com.quariria.nokey.ui.home

import androidx.lifecycle.MutableLiveData
import com.quariria.nokey.architecture.base.BaseViewModel
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.utils.RepositoryProvider

class HomeViewModel : BaseViewModel() {
    val repository: VehicleRepository by lazy { RepositoryProvider.getVehicleRepository() }
    val MyWebsiteLiveData = MutableLiveData<Any>()
    val UsedWebLiveData = MutableLiveData<Any>()
}

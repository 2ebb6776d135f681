/*
 * Holds the vehicle-binding screen's data. It loads series lists for a given sn into
 * vehicleSeriesLiveData and submits a model change for that sn. Both loaders write to the same
 * LiveData, so observers see whichever result arrived last. A model change requires
 * vehicleModelLiveData to be set first with a non-null vehicleModelId; otherwise it returns
 * without any call.
 */
package com.quariria.nokey.ui.bind

import androidx.lifecycle.MutableLiveData
import com.quariria.android.utils.setValueData
import com.quariria.jsbridge.bean.net.response.VehicleModelGroupBean
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.network.entity.VehicleModelModelBean
import com.quariria.nokey.network.entity.VehicleSeriesBean
import com.quariria.nokey.utils.RepositoryProvider

class VehicleBindViewModel : AppViewModel() {
    /**
     * The repository is fetched from RepositoryProvider on first use, not when the ViewModel is
     * built.
     */
    private val repository: VehicleRepository by lazy { RepositoryProvider.getVehicleRepository() }
    val vehicleModelLiveData = MutableLiveData<VehicleModelModelBean>()
    private val vehicleModelGroups = mutableListOf<VehicleModelGroupBean>()
    val vehicleSeriesLiveData = MutableLiveData<List<VehicleSeriesBean>>()
    val successLiveData = MutableLiveData<Boolean>()

    fun loadVehicleModelList(sn: String) {
        launchGo({
            val models = repository
                .getVehicleSeriesList(sn)
            vehicleSeriesLiveData.setValueData(models)
        })
    }

    fun loadVehicleModelListForBind(sn: String) {
        launchGo({
            val models = repository
                .getVehicleSeries(sn)
            vehicleSeriesLiveData.setValueData(models)
        })
    }

    fun changeVehicleModel(sn: String) {
        launchGo({
            val bean = vehicleModelLiveData.value ?: return@launchGo
            val id = bean.vehicleModelId ?: return@launchGo
            val result = repository
                .changeVehicleModel(sn, id)
            // When the result is false, successLiveData is left unset.
            if (result) {
                // Refresh the selected vehicle before reporting success
                repository.refreshSelectedVehicle()
                successLiveData.setValueData(true)
            }
        } ,{
            // This error handler shows the failure's errMsg, and the progress dialog is requested
            // for this call.
            showErrorResult(it.errMsg)
        },
        isShowDialog = true)
    }
}

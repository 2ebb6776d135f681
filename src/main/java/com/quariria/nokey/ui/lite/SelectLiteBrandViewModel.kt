/*
 * Loads the brand list for SelectLiteBrandActivity. loadVehicleModels runs the repository request
 * inside launchGo and publishes a non-empty result to vehicleModels. A null or empty result, or
 * the second block running, sends Message(9) instead.
 */
package com.quariria.nokey.ui.lite

import com.quariria.jsbridge.bean.net.response.LiteVehicleModelListBean
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.utils.RepositoryProvider

class SelectLiteBrandViewModel : AppViewModel() {
    private val repository: VehicleRepository by lazy {
        RepositoryProvider.getVehicleRepository()
    }
    val vehicleModels = CustomMutableLiveData<MutableList<LiteVehicleModelListBean>>()
    fun loadVehicleModels(sn: String, liteOpt: Int) {
        launchGo({
            // takeIf makes an empty list take the same code-9 path as null. toMutableList hands
            // the activity a new list, which it sorts in place.
            repository.getLiteVehicleModels(sn, liteOpt)?.takeIf { it.isNotEmpty() }?.let {
                vehicleModels.setValueData(it.toMutableList())
            } ?: run {
                sendMessage(Message(9))
            }
        }, {
            // Both paths report the same code, so the activity cannot tell an empty result from
            // this case.
            sendMessage(Message(9))
        })
    }
}

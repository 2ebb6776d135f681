package com.quariria.nokey.ui.setting.model

import com.quariria.nokey.architecture.base.BaseViewModel
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.utils.RepositoryProvider

class UpdateBleFirmwareSuccessViewModel : BaseViewModel() {

	private val repository: VehicleRepository by lazy { RepositoryProvider.getVehicleRepository() }

	fun loadVehicle(sn: String, firmwareVersion: String) {
		setLoadingView(0)
		// The update is skipped when no cached vehicle matches sn, but refreshVehicleList still runs.
		launchGo({
			// Store the new firmware version on the cached vehicle, then sync
			val vehicle = repository.getVehicleDevice2(sn)
			// The sn label makes this@sn the vehicle, not the ViewModel.
			vehicle?.run sn@{
				this@sn.bleFirmwareVersion = firmwareVersion
				repository.saveVehicleDevice(this@sn)
			}
			repository.refreshVehicleList()
		}, {
		}, {
			setLoadingView(8)
		}, false)
	}
}

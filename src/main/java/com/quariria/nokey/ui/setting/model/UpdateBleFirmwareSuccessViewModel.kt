package com.quariria.nokey.ui.setting.model

import com.quariria.nokey.architecture.base.BaseViewModel
import core.app.lib.data.VehicleRepository
import core.app.lib.util.RepositoryProvider

class UpdateBleFirmwareSuccessViewModel : BaseViewModel() {

	private val repository: VehicleRepository by lazy { RepositoryProvider.getVehicleRepository() }

	fun loadVehicle(sn: String, firmwareVersion: String) {
		showStatus(0)
		// The update is skipped when no cached vehicle matches sn, but syncVehicle still runs.
		launchRequest({
			// Store the new firmware version on the cached vehicle, then sync
			val vehicle = repository.getVehicle(sn)
			// The sn label makes this@sn the vehicle, not the ViewModel.
			vehicle?.run sn@{
				this@sn.bleFirmwareVersion = firmwareVersion
				repository.updateVehicle(this@sn)
			}
			repository.syncVehicle()
		}, {
		}, {
			showStatus(8)
		}, false)
	}
}

package com.quariria.nokey.ui.v2.control.model

import com.quariria.nokey.architecture.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

// Errors are ignored.
private suspend fun CoroutineScope.loadLocalVehicleConfigError(it: ResponseThrowable) {
}

/*
 * A private supplier that returns RepositoryProvider's vehicle repository each time it is invoked.
 */
package com.quariria.nokey.ui.v2.control.model

import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.utils.RepositoryProvider

private object VehicleRepositorySupplier : () -> VehicleRepository {
    override fun invoke(): VehicleRepository {
        return RepositoryProvider.vehicleRepository
    }
}

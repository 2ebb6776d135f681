/*
 * Supplies the vehicle repository as a no-argument function, fetching it from RepositoryProvider
 * on each invoke.
 */
package com.quariria.nokey.ui.kydz

import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.utils.RepositoryProvider

internal object DataManagerProvider : Function0<VehicleRepository> {
    override fun invoke(): VehicleRepository {
        return RepositoryProvider.getVehicleRepository()
    }
}

/*
 * Callable as a () -> VehicleRepository; each invoke reads RepositoryProvider.vehicleRepository.
 */
package com.quariria.nokey.ui.control.ac

import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.utils.RepositoryProvider

internal object DataRepositoryProvider : () -> VehicleRepository {
  override fun invoke(): VehicleRepository {
    return RepositoryProvider.vehicleRepository
  }
}

/*
 * Supplies the vehicle repository as a function object. Each call asks RepositoryProvider for the
 * repository again.
 */
package com.quariria.nokey.ui.setting.model

import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.utils.RepositoryProvider

/**
 * 数据中心提供器
 */
internal object DataServiceProvider : () -> VehicleRepository {
    override fun invoke(): VehicleRepository {
       return RepositoryProvider.getVehicleRepository()
    }
}

package com.quariria.nokey.utils

import com.quariria.nokey.data.UserRepository
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.data.http.ApiRepository
import com.quariria.nokey.data.http.VehicleApiRepository

/**
 * The repositories' single instances, each over its cloud API.
 */
object RepositoryProvider {

    @JvmStatic
    fun getVehicleRepository(): VehicleRepository =
        VehicleRepository.getInstance(VehicleApiRepository.getInstance())

    @JvmStatic
    fun getUserRepository(): UserRepository = UserRepository.getInstance(ApiRepository.getInstance())

    /** The user repository also serves the device-side calls (country codes, payment, FGS config). */
    @JvmStatic
    fun getDeviceRepository(): UserRepository = getUserRepository()

    val vehicleRepository: VehicleRepository
        @JvmName("vehicleRepository") get() = getVehicleRepository()

    val userRepository: UserRepository
        @JvmName("userRepository") get() = getUserRepository()

    val deviceRepository: UserRepository
        @JvmName("deviceRepository") get() = getDeviceRepository()
}

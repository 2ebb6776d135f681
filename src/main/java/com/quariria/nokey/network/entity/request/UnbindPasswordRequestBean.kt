package com.quariria.nokey.network.entity.request

/** Asks for the unbind password of a vehicle. */
data class UnbindPasswordRequestBean(
    val sn: String,
    val vin: String
)

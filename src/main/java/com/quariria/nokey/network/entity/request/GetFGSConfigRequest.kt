/*
 * Asks for FGS config by device brand, and the brand may be null.
 */
package com.quariria.nokey.network.entity.request

data class GetFGSConfigRequest(
    val deviceBrand: String?
)

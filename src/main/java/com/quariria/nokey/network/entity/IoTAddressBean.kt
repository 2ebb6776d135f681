/*
 * Holds an address and a port, both kept as strings that default to empty.
 */
package com.quariria.nokey.network.entity

data class IoTAddressBean(
    val address: String = "",
    val port: String = ""
)

/*
 * Serializable holder for one nullable vehicle control time string, which starts out empty.
 */
package com.quariria.jsbridge.bean.net.response

import java.io.Serializable

data class VehicleConfigCommandTimeBean(
        var vehicleControlTime: String? = ""
): Serializable
{
    override fun toString(): String {
        return "VehicleConfigCommandTimeBean(vehicleControlTime=$vehicleControlTime)"
    }
}

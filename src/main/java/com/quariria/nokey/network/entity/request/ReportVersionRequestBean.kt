/*
 * Version report where only firmwareVersion and sn are non-null, and vehicleControlVersion and vin
 * default to null.
 */
package com.quariria.nokey.network.entity.request

data class ReportVersionRequestBean(var firmwareVersion: String = "", var sn: String = "", var vehicleControlVersion: String? = null, var vin: String? = null)

/*
 * Request pairing an sn with a vin, both required, non-null and mutable.
 */
package com.quariria.nokey.network.entity.request

data class ReportVinRequest(var sn: String, var vin: String)

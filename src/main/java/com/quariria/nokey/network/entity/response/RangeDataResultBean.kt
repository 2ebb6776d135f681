/*
 * Holds nullable range data strings and a flag; every field has a default.
 */
package com.quariria.nokey.network.entity.response

data class RangeDataResultBean(
    var baseRangeData: String? = null,
    var sn: String? = null,
    var userRangeData: String? = null,
    var baseRangeDataFlag: Boolean? = false
)

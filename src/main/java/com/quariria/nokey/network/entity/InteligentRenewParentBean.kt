/*
 * Groups a serial number with its list of renewal fee options, and the list may be null.
 */
package com.quariria.nokey.network.entity

data class InteligentRenewParentBean(
    var sn: String? = "",
    var feeList: List<InteligentRenewBean>? = null
)

/*
 * Holds an order response as two nullable strings, id and originReturn, both reassignable after
 * construction.
 */
package com.quariria.nokey.network.entity.response

data class AirwallexOrder(
    var id: String?,
    var originReturn: String?
)

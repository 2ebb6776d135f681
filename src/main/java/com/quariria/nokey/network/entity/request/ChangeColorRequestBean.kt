/*
 * Immutable request pairing a colorId with an sn; both are required.
 */
package com.quariria.nokey.network.entity.request

data class ChangeColorRequestBean(val colorId:String,
                                val sn:String
                                )

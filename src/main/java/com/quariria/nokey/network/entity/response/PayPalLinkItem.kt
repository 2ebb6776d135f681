/*
 * Holds one PayPal link entry; every field is nullable and mutable.
 */
package com.quariria.nokey.network.entity.response

data class PayPalLinkItem(
 var encType: String?,
 var href:String?,
 var mediaType:String?,
 var method:String?,
 var rel:String?,
 var title:String?
)

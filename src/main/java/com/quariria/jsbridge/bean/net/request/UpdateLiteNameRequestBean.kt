/*
 * Immutable pair of non-null sn and vehicleName, neither with a default.
 */
package com.quariria.jsbridge.bean.net.request

data class UpdateLiteNameRequestBean(val sn:String,val vehicleName:String)

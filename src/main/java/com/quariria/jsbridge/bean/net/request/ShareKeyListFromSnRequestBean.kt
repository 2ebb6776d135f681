/*
 * Immutable holder whose sn and roleStatusList are both nullable and null by default.
 */
package com.quariria.jsbridge.bean.net.request

data class ShareKeyListFromSnRequestBean constructor(
    val sn:String?=null,val roleStatusList:List<Int>?=null
)

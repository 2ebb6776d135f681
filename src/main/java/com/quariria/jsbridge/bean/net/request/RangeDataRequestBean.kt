/*
 * Request with sn, optional phone brand and model, and osType defaulting to 2.
 */
package com.quariria.jsbridge.bean.net.request

data class RangeDataRequestBean(val sn: String, val phoneBrand: String?, val phoneModel: String?, val osType: Int = 2)

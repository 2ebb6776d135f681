/*
 * Carries country code, mobile, captcha and channel; only channel can be reassigned after
 * construction.
 */
package com.quariria.nokey.network.entity.request

data class BindMobileRequestBean(

    val countryCode: String,


    
    val mobile: String,
    
    val captcha: String,
    
    var channel: String,
)

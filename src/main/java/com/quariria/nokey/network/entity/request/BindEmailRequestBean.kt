/*
 * Carries an email, captcha, password and country code together as one immutable value.
 */
package com.quariria.nokey.network.entity.request

data class BindEmailRequestBean(
    
    val email: String,
    
    val captcha: String,
    
    val password: String,


    
    val countryCode: String,
)

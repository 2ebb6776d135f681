/*
 * Immutable account creation request; all four string fields are required and non-null.
 */
package com.quariria.nokey.network.entity.request

data class CreateAccountRequestBean(val email: String,
                                    val captcha: String,
                                    val password: String,
                                    val countryCode: String)

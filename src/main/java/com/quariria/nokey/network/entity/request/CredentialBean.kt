/*
 * Pairs a credential string with an expiry value, and either may be null.
 */
package com.quariria.nokey.network.entity.request

data class CredentialBean(val credential: String?, val expiresIn: Long?)

/*
 * Holds a nullable, mutable user id and vehicle VIN pair.
 */
package com.quariria.nokey.component.sdk

data class AuthUserInfo(var userId: String? = null, var vin: String? = null) {
}

/*
 * Request body holding one required integer reset value, with no default.
 */
package com.quariria.nokey.network.entity.request

data class AliConfigRequest(val reset: Int)

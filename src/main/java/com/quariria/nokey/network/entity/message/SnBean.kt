/*
 * Wraps a single vehicle sn string, empty by default.
 */
package com.quariria.nokey.network.entity.message

data class SnBean(var sn: String = "")

/*
 * Request body wrapping a single sn string, which is required and cannot be null.
 */
package com.quariria.nokey.network.entity

data class SnRequestBean(val sn: String)

/*
 * Serializable, mutable pairing of a type string with a select flag, defaulting to an empty string
 * and false.
 */
package com.quariria.nokey.network.entity

import java.io.Serializable

data class TypeListBean(
    var type: String = "",
    var select: Boolean = false
) : Serializable

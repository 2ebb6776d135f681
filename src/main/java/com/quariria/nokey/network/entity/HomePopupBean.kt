/*
 * Holds a serializable home popup; localFile is its only mutable field, and clickToType and
 * closable default to 1 and 0.
 */
package com.quariria.nokey.network.entity

import java.io.File
import java.io.Serializable

data class HomePopupBean(
    val backgroundPic: String?,
    val clickToType: Int = 1,
    val closable: Int = 0,
    val id: String,
    val toUrl: String?,
    var localFile: File?
) : Serializable

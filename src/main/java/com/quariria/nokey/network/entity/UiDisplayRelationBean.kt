/*
 * Holds one nullable string field, which defaults to empty.
 */
package com.quariria.nokey.network.entity

data class UiDisplayRelationBean(
    var oil: String? = ""
)

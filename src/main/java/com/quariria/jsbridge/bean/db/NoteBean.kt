/*
 * Mutable data class pairing a title with content, both defaulting to empty.
 */
package com.quariria.jsbridge.bean.db

data class NoteBean (
    var title: String = "",
    var content: String = ""
)

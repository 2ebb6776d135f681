/*
 * Holds one selectable item: an image id, a title, two version strings, two type strings and a
 * selected flag.
 */
package com.quariria.nokey.network.entity

data class BindKeyBean(var image: Int = 0,
                       var title: String = "",
                       var version1: String = "",
                       var version2: String = "",
                       var type1: String = "",
                       var type2: String = "",
                       var selected: Boolean)

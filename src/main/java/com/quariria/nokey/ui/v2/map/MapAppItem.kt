package com.quariria.nokey.ui.v2.map

/**
 * One installed map app offered for navigation: its package name and the label shown in the list.
 */
data class MapAppItem(val packageName: String, val label: String)

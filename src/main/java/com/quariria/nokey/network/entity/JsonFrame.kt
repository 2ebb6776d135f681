/*
 * Holds a frame's size and offsets; left is a Double, the rest Ints.
 */
package com.quariria.nokey.network.entity

data class JsonFrame(
    val width: Int,
    val height: Int,
    val bottom: Int,
    val left: Double
)

/*
 * Turns a GCJ-02 point into WGS-84 by estimating the offset at that point and subtracting it.
 */
package com.quariria.nokey.utils

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * GCJ-02 (the offset coordinates China's map services report) to WGS-84, by the usual
 * one-step inverse of the published GCJ-02 offset formula (accurate to a few metres).
 */
object CoordinateTransform {

    private const val A = 6378245.0
    private const val EE = 0.00669342162296594323

    /**
     * @return [longitude, latitude] in WGS-84
     */
    fun transformLatLng(lng: Double, lat: Double): DoubleArray {
        // Both offsets are taken relative to the point 105 east, 35 north. At exactly that point
        // every sine and square-root term is zero, so dLat is -100 and dLng is 300 before they are
        // scaled.
        var dLat = offsetLat(lng - 105.0, lat - 35.0)
        var dLng = offsetLng(lng - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * PI
        var magic = sin(radLat)
        magic = 1 - EE * magic * magic
        val sqrtMagic = sqrt(magic)
        // Scales the offsets into degrees using the curvature radii at this latitude. At 35 north,
        // -100 becomes about -0.0009 degrees of latitude and 300 becomes about 0.0033 degrees of
        // longitude.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI)
        dLng = (dLng * 180.0) / (A / sqrtMagic * cos(radLat) * PI)
        // Returns longitude first, so (105, 35) comes back as about (104.9967, 35.0009).
        return doubleArrayOf(lng - dLng, lat - dLat)
    }

    private fun offsetLat(x: Double, y: Double): Double {
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
        ret += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun offsetLng(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
        return ret
    }
}

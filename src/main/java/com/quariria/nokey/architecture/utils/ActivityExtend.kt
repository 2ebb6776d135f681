/*
 * Adds an extension that enables edge-to-edge display on a ComponentActivity through the androidx
 * enableEdgeToEdge helper.
 */
package com.quariria.nokey.architecture.utils

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

fun ComponentActivity.makeEdgeToEdge() {
    if (Build.VERSION.SDK_INT in 0..Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        enableEdgeToEdge()
    } else {
        enableEdgeToEdge()
    }
}

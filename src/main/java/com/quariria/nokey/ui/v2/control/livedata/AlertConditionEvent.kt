/*
 * Immutable pair of a text label and a notification flag.
 */
package com.quariria.nokey.ui.v2.control.livedata

data class AlertConditionEvent(
    val label: String,
    val notification: Boolean
)

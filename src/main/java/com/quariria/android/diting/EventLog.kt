/*
 * Serializable tracking event with a required id and optional result and extra text.
 */
package com.quariria.android.diting

import java.io.Serializable

data class EventLog(val eventId: String, val eventResult: String?, val ext: String?): Serializable

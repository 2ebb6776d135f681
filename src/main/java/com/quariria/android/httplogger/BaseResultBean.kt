/*
 * Common response shape with an optional message and code, kept from code shrinking by @Keep.
 */
package com.quariria.android.httplogger

import androidx.annotation.Keep

@Keep
data class BaseResultBean(val message:String? = null, val code:Int? = null)

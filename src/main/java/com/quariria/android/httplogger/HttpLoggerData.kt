/*
 * One recorded HTTP exchange, holding its method, status code, path and log lines.
 */
package com.quariria.android.httplogger

import java.io.Serializable

data class HttpLoggerData(
    val method:String,
    val code:Int,
    val path:String,
    val logs:List<String>
):Serializable

/*
 * Timing settings for a command, defaulting to runtime 3000 and a loading window from 2000 to
 * 5000.
 */
package com.quariria.jsbridge.bean.command

data class CommandTimeBean(
    var runtime: Long = 3000L,
    var minLoadingTime: Long = 2000L,
    var maxLoadingTime: Long = 5000L,
) : java.io.Serializable {

    override fun toString(): String {
        return "CommandTimeBean(runtime=$runtime, minLoadingTime=$minLoadingTime, maxLoadingTime=$maxLoadingTime)"
    }
}

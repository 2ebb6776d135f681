/*
 * Remote online state for an sn; only status 1 counts as online.
 */
package com.quariria.jsbridge.bean.net.response

data class RemoteOnlineStateResultBean(

    val sn: String = "",

    val status: Int = 0,

    val updateTime: Long = 0,

    val errorCode: Int = 0

) {

    fun isOnline(): Boolean {
        return status == 1
    }
}

/*
 * Response with nullable data plus downLogId and status, which default to 0.
 */
package com.quariria.nokey.network.entity

/**
downLogId : 1
status : 0
data : {}
 */

data class BookACUpdateResBean(val data:String?,val downLogId : Int = 0, val status : Int = 0){
    /**
     * Only status 1 returns true, so the default 0 gives false.
     */
    fun isNeedBleSync():Boolean{
        return status == 1
    }
}

/*
 * Request body naming one task by sn and taskId, along with its new stopFlag and schedule.
 */
package com.quariria.nokey.network.entity

data class BookAcOpenOrStopOrDelRequest(
    val sn: String,
    val stopFlag: Int,
    val taskId: Int,
    var executionTime: Long = 0, //下次执行时间
    val weeks: ArrayList<Int> = arrayListOf<Int>(),
)

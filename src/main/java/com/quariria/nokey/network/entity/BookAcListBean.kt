/*
 * Wraps the task list together with a global stop flag from the server.
 */
package com.quariria.nokey.network.entity

data class BookAcListBean(
    val stopStatus: Int = 0,//后台全局总控字段  0开启1停用
    val taskList: ArrayList<BookAcItem>
)

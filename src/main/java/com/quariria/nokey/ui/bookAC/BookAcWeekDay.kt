package com.quariria.nokey.ui.bookAC

/**
 * 预约空调重复日期
 *
 * @param label 星期名称
 * @param weekDay 星期序号 1-7
 * @param isChosen 是否选中
 */
data class BookAcWeekDay(
    val label: String,
    val weekDay: Int,
    var isChosen: Boolean
)

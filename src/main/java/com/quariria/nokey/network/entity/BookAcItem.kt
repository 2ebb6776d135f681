/*
 * Holds one booked task read from the network and derives its display text from it: a zero-padded
 * time, a day summary built from weeks and repeatFlag, and open and disabled states read from
 * stopFlag and vipOverStatus.
 */
package com.quariria.nokey.network.entity

import com.quariria.android.utils.id2String
import com.quariria.nokey.R

data class BookAcItem(
    val hour: Int,
    val minute: Int,
    var repeatFlag: Int = 0, //0单次1重复
    val sn: String,
    val stopFlag: Int = 0,  //0开启1停用
    val taskId: Int = 0,//任务ID
    val temp: Int,

    var executionTime: Long = 0, //下次执行时间
    val weeks: ArrayList<Int> = arrayListOf<Int>(),
    var vipOverStatus: Boolean = true//true没过期
) {
    /**
     * Pads each part below 10 with a leading zero, so hour 9 and minute 5 give "09:05".
     */
    val showHourMinuteLabel: String
        get() {
            val hourStr = if (hour < 10) {
                "0$hour"
            } else {
                hour.toString()
            }
            val minuteStr = if (minute < 10) {
                "0$minute"
            } else {
                minute.toString()
            }
            return "$hourStr:$minuteStr"
        }
    val isOpen: Boolean
        get() = stopFlag == 0 //0开启，1停用
    val isRepeat: Boolean
        get() = repeatFlag == 1//0单次，1重复
    val weekShowLabel: String
        get() = if (weeks.size == 7) {
            id2String(R.string.app_ac_book_time_every_day)
        } else {
            if (weeks.isNotEmpty() && isRepeat) {
                val week = weeks.joinToString("、") {
                    // Maps 1 to Monday through 7 to Sunday; any other number adds an empty name
                    // between separators.
                    when (it) {
                        1 -> id2String(R.string.app_ac_book_monday)
                        2 -> id2String(R.string.app_ac_book_tuesday)
                        3 -> id2String(R.string.app_ac_book_wednesday)
                        4 -> id2String(R.string.app_ac_book_thursday)
                        5 -> id2String(R.string.app_ac_book_friday)
                        6 -> id2String(R.string.app_ac_book_saturday)
                        7 -> id2String(R.string.app_ac_book_sunday)
                        else -> ""
                    }
                }
                id2String(R.string.app_ac_book_time_some_day, week)
            } else {
                id2String(R.string.app_ac_book_time_single)
            }
        }
    //vip过期则不可用
    val isDisabled: Boolean
        get() {
            return !vipOverStatus
        }
}

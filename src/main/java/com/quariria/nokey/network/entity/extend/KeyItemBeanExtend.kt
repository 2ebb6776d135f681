/*
 * Formats the nullable start, end and creation millisecond times of a KeyItemBean as text with one
 * shared date pattern from string resources, returning an empty string when the bean or that time
 * is null.
 */
package com.quariria.nokey.network.entity.extend

import com.blankj.utilcode.util.TimeUtils
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.network.entity.response.KeyItemBean

//对车钥匙起始时间进行固定格式输出
fun KeyItemBean?.convertStartTime(): String {
    // A null bean and a null startTime both give an empty string.
    return if (this != null && startTime != null) {
        TimeUtils.millis2String(
            startTime!!,
            R.string.app_common_time_yyyy_mm_dd_hh_mm.id2String()
        )
    } else ""
}

//对车钥匙的结束时间进行固定格式输出
fun KeyItemBean?.convertEndTime(): String {
    return if (this != null && endTime != null) {
        TimeUtils.millis2String(
            endTime!!,
            R.string.app_common_time_yyyy_mm_dd_hh_mm.id2String()
        )
    } else ""
}

//对车钥匙创建时间进行固定格式输出
fun KeyItemBean?.convertCreateTime(): String {
    return if (this != null && createTime != null) {
        TimeUtils.millis2String(
            createTime!!,
            R.string.app_common_time_yyyy_mm_dd_hh_mm.id2String()
        )
    } else ""
}

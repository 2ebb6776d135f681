/*
 * Extension functions turn a possibly null Ble4GFirmwareUpdateBean into display text for a failed
 * update and for an update that is running or scheduled. Each one returns an empty string for a
 * null receiver. The public subscribe text hands the scheduled case to a private formatter for the
 * appointment time.
 */
package com.quariria.nokey.network.entity


import com.blankj.utilcode.util.TimeUtils
import com.quariria.android.utils.id2String
import com.quariria.jsbridge.bean.db.Ble4GFirmwareUpdateBean
import com.quariria.nokey.R
import java.text.SimpleDateFormat
import java.util.Date

fun Ble4GFirmwareUpdateBean?.getHomeUpdateFailText(): String {
    if (this == null) {
        return ""
    }
    return id2String(R.string.app_ota_home_bottom_update_fail, targetVersion.toString())
}

fun Ble4GFirmwareUpdateBean?.getMustUpdateSubscribeUpdateFailText(): String {
    if (this == null) {
        return ""
    }
    return id2String(R.string.app_ota_must_update_retry, targetVersion.toString())
}

fun Ble4GFirmwareUpdateBean?.getSubscribeOrIngText(): String {
    if (this == null) {
        return ""
    }
    // Updating is checked first, so if both checks are true the updating text wins; if neither is
    // true the result is empty.
    return when {
        isUpdateIng() -> id2String(R.string.app_ota_home_subscribe_updating)
        isSubscribeUpdate() -> getSubscribeTime()
        else -> ""
    }
}

private fun Ble4GFirmwareUpdateBean?.getSubscribeTime(): String {
    if (this == null) {
        return ""
    }
    val time = appointTime
    // appointTime is used as epoch milliseconds, and the pattern is read from a string resource,
    // with SimpleDateFormat's default locale.
    val calendar = SimpleDateFormat(id2String(R.string.app_common_time_hh_mm))
        .format(Date(time))
    // Any time not on today's date, whether earlier or later, gets the _tomorrow resource.
    return if (TimeUtils.isToday(time)) {
        id2String(R.string.app_ota_home_subscribe_time, calendar)
    } else {
        id2String(R.string.app_ota_home_subscribe_time_tomorrow, calendar)
    }
}

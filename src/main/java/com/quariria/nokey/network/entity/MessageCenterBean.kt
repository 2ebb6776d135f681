/*
 * Holds one message-center entry, turning its raw integer codes into boolean flags and its
 * creation timestamp into display text.
 */
package com.quariria.nokey.network.entity

import com.quariria.nokey.architecture.utils.getTimeAndYearString
import com.quariria.nokey.architecture.utils.getTimeString
import com.quariria.nokey.architecture.utils.isThisYear

data class MessageCenterBean(
    var content: String? = "",
    var createTime: Long? = 0,
    var id: Int? = 0,
    var messageType: Int? = 0,
    var messageTypeRemarks: String? = "",
    var readStatus: Int? = 0,
    var topic: String? = "",
    var index: Int = 0,
    var sn: String? = "",
    var roleId: String? = "",
    var alertFlag: Int = 0
) {
    
    /**
     * Chooses getTimeString or the year-including extension according to isThisYear.
     */
    fun getCreateTimeStr(): String {
        // Dates within the current year are shown without the year
        return if (createTime?.let { isThisYear(it) } == true) {
            getTimeString(createTime!!)
        } else {
            createTime!!.getTimeAndYearString()
        }
    }
    
    fun isUnRead(): Boolean {
        // A null readStatus counts as read, since only an exact 0 matches.
        return readStatus == 0
    }

    fun isAlert(): Boolean {
        return alertFlag == 1
    }
    
    /**
     * True only for messageType 7 or 8; a null messageType gives false.
     */
    fun showMore(): Boolean {
        return messageType == 7 || messageType == 8
    }
    
    fun isFirst(): Boolean {
        return index == 0
    }
}

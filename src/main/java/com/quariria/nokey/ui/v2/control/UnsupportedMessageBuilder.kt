/*
 * Builds one user-facing message from a list of check results. If any result has support equal to
 * false, the first such result's message is returned unchanged. Otherwise every message is joined
 * with "/" and wrapped in a lead-in and closing phrase chosen by preferred language.
 */
package com.quariria.nokey.ui.v2.control

import com.quariria.nokey.common.Result
import com.quariria.nokey.component.LanguageHelper

object UnsupportedMessageBuilder {

    fun buildErrorMessage(resultList: ArrayList<Result>): String {
        // A null support value does not match, so only an explicit false short-circuits.
        val result = resultList.firstOrNull { it.support == false }
        if (result != null) return result.message
        val message = StringBuilder()
        if (LanguageHelper.isPreferChinese) {
            message.append("请")
        } else if (LanguageHelper.isPreferArabic) {
            message.append("لو سمحت ")
        } else {
            message.append("Please ")
        }
        // For the English messages "A" and "B", this gives "Please A/B, try again later". An empty
        // list gives only the lead-in followed by the closing phrase.
        val size = resultList.size
        for (i in 0 until size) {
            message.append(resultList[i].message)
            if (i != size - 1) {
                message.append("/")
            }
        }
        if (LanguageHelper.isPreferChinese) {
            message.append("后再试")
        } else if (LanguageHelper.isPreferArabic) {
            message.append("حاول مرة أخرى لاحقًا")
        } else {
            message.append(", try again later")
        }
        return message.toString()
    }
}

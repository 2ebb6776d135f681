/*
 * Formats dates with SimpleDateFormat patterns read from string resources, and tells whether today
 * is Monday to Friday. The shared formatters live in ThreadLocals because one SimpleDateFormat
 * instance is not safe to use from several threads at once. Each thread builds its own formatter
 * on its first get().
 */
package com.quariria.nokey.utils

import android.annotation.SuppressLint
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@SuppressLint("SimpleDateFormat")
class DateUtil {
    companion object {


        /**
         * initialValue runs once per thread on the first get(), so the resource pattern is read at
         * that point and the value is never null.
         */
        private val dateTimeFormatter: ThreadLocal<SimpleDateFormat?> = object :
            ThreadLocal<SimpleDateFormat?>() {
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat(id2String(R.string.app_common_time_yyyy_mm_dd_hh_mm))
            }
        }
        private val dateFormatter: ThreadLocal<SimpleDateFormat?> = object :
            ThreadLocal<SimpleDateFormat?>() {
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat(id2String(R.string.app_common_time_yyyy_mm_dd))
            }
        }

        private val timeFormatter: ThreadLocal<SimpleDateFormat?> = object :
            ThreadLocal<SimpleDateFormat?>() {
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat(id2String(R.string.app_common_time_hh_mm_ss))
            }
        }

        fun getDateTimeFormat(): ThreadLocal<SimpleDateFormat?> {
            return dateTimeFormatter
        }

        /**
         * 判断今天是否为工作日（周一至周五）
         * DAY_OF_WEEK: 1-星期日 2-星期一 ... 6-星期五
         */
        fun isWeekday(): Boolean {
            val calendar = Calendar.getInstance()
            val currentDayOfWeek = calendar[Calendar.DAY_OF_WEEK]
            // Calendar uses the default time zone and locale. Sunday is 1 and Saturday is 7, so
            // both fall outside the range 2..6.
            return currentDayOfWeek in (Calendar.MONDAY)..(Calendar.FRIDAY)
        }

        /**
         * 格式化 时间
         */
        fun formatWithPattern(date: Date?, pattern: String?): String {
            // A new SimpleDateFormat is built on every call. A null or invalid pattern makes its
            // constructor throw before date is checked.
            return formatDate(date, SimpleDateFormat(pattern))
        }

        /**
         * A null format falls back to the calling thread's date-time formatter. A null date then
         * yields an empty string.
         */
        fun formatDate(date: Date?, format: SimpleDateFormat?): String {
            var format = format
            if (format == null) {
                format = getDateTimeFormat().get()
            }
            if (date == null) {
                return ""
            }
            return format!!.format(date)
        }
    }

}

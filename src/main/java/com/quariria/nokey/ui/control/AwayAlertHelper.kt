/*
 * Keeps a process-wide map from an sn to the warning codes last reported for it, and turns those
 * codes into one alert line. updateWarnTypes must fill the map before buildAlertContent reads it;
 * otherwise the text is empty. The door part comes first, then the trunk, window, engine and lock
 * texts, and lock text is dropped whenever a door warning is present. saveLeaveAlert writes a
 * separate XCache flag and does not touch the map.
 */
package com.quariria.nokey.ui.control

import com.google.gson.Gson
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokey.R
import com.quariria.nokey.architecture.cache.XCache
import com.quariria.nokey.utils.KeyUtils

/**
 * 离车警告帮助类
 */

class AwayAlertHelper {

    companion object {

        private val alertTag = "AwayAlert"

        /**
         * Each update replaces the whole list for an sn instead of editing it in place.
         */
        private val warnTypesBySn = HashMap<String, ArrayList<Int>>()

        /**
         * Returns the stored list itself for a known sn, and a new empty list for a null, empty or
         * unknown sn, so callers never get null.
         */
        private fun getWarnTypes(sn: String?): ArrayList<Int> {
            if (sn.isNullOrEmpty()) {
                return arrayListOf()
            }

            var types: ArrayList<Int>
            if (warnTypesBySn.containsKey(sn)) {
                types = warnTypesBySn[sn]!!
            } else {
                types = arrayListOf()
            }

            return types
        }

        fun saveLeaveAlert(sn: String, value: Boolean) {
            if (sn.isEmpty()) return
            val key = "key_leave_alert_value_" + KeyUtils.buildKeyId(sn)
            XCache.saveValue(key, value)
        }

        fun resetWarnTypes(sn: String) {
            warnTypesBySn[sn] = arrayListOf()
        }

        fun clearAll() {
            warnTypesBySn.clear()
        }

        /**
         * A null or empty map still stores an empty list, which clears earlier warnings for this
         * sn.
         */
        fun updateWarnTypes(sn: String, items: Map<String, VehicleInfoItem>?) {

            if (items.isNullOrEmpty()) {
                warnTypesBySn[sn] = arrayListOf()
                return
            }

            val warnTypes = arrayListOf<Int>()

            // Only positive codes are kept; duplicates stay, in the map's iteration order.
            items.entries.forEach {
                if (it.value.warnType > 0) {
                    warnTypes.add(it.value.warnType)
                }
            }

            if (warnTypes.isNotEmpty()) {
                LogUtils.logd(alertTag, "away alert content:${Gson().toJson(warnTypes)}")
            }

            warnTypesBySn[sn] = warnTypes
        }

        /**
         * vin is the key into the same map that updateWarnTypes fills by sn. Codes [21, 23, 30,
         * 60] give "LF，LR door,trunk,engine", where each word stands for its string resource.
         */
        fun buildAlertContent(vin: String?, needAccLockedCHeck: Boolean = true, isAllWindowCloseAlertEnable: Boolean = true ): String {
            if (vin == null){
                return ""
            }
            val warnTypes = getWarnTypes(vin)
            if (warnTypes.isEmpty()) {
                return ""
            }

            val warnBuffer: ArrayList<CharSequence> = arrayListOf()

            // Codes 21 to 24 each add one door string; the size of this list later decides whether
            // lock text appears.
            val doorWarnBuffer = arrayListOf<String>()
            if (warnTypes.contains(21)) {//车门报警
                doorWarnBuffer.add(id2String(R.string.app_condition_warn_left_front))
            }
            if (warnTypes.contains(22)) {
                doorWarnBuffer.add(id2String(R.string.app_condition_warn_right_front))
            }
            if (warnTypes.contains(23)) {
                doorWarnBuffer.add(id2String(R.string.app_condition_warn_left_rear))
            }
            if (warnTypes.contains(24)) {
                doorWarnBuffer.add(id2String(R.string.app_condition_warn_right_rear))
            }

            if (doorWarnBuffer.size > 0) {
                var door = ""
                // [LF, LR] builds "，LF，LR", so the first character is always a separator.
                for (i in 0 until doorWarnBuffer.size) {
                    door += "，${doorWarnBuffer[i]}"
                }

                // drop the leading separator
                warnBuffer.add("${door.drop(1)} ${id2String(R.string.app_home_status_warn_door)}")
            }

            // Every item appended here ends with an ASCII comma, and the step below trims that
            // comma once.
            val contentBuffer = StringBuffer()

            if (warnTypes.contains(30)) {
                contentBuffer.append(id2String(R.string.app_home_status_warn_trunk))
                contentBuffer.append(",")
            }

            //任意车窗未关都需要
            if (warnTypes.contains(50)
                || warnTypes.contains(51)
                || warnTypes.contains(52)
                || warnTypes.contains(53)
                || warnTypes.contains(54)){
                // Any of codes 50 to 54 adds the window text at most once, and only when this flag
                // is true.
                if (isAllWindowCloseAlertEnable) {
                    contentBuffer.append(id2String(R.string.app_home_status_warn_window))
                    contentBuffer.append(",")
                }
            }

            if (warnTypes.contains(60)) {
                contentBuffer.append(id2String(R.string.app_home_status_warn_engin))
                contentBuffer.append(",")
            }

            // With codes [11, 22], only the door part appears, because a door entry suppresses the
            // lock text.
            if ((warnTypes.contains(11)//驾驶员车锁
                        || warnTypes.contains(12) //副驾车锁
                        || warnTypes.contains(13) //左后车锁
                        || warnTypes.contains(14))//右后车锁
                && doorWarnBuffer.size == 0
                && needAccLockedCHeck
            ) {
                contentBuffer.append(
                    id2String(
                        R.string.app_home_status_warn_lock
                    )
                )
                contentBuffer.append(",")
            }

            // Because each append ends in a comma, this is the buffer without its last comma, or
            // an empty string when nothing was appended.
            val lastBuffer = if (contentBuffer.toString()
                    .endsWith("，")
            ) contentBuffer.toString().dropLast(1) else if (contentBuffer.toString()
                    .endsWith(",")
            ) contentBuffer.toString().dropLast(1) else ""
            if (lastBuffer.isNotEmpty()) {
                warnBuffer.add(lastBuffer)
            }

            // The door part comes first, then the other part.
            // The parts are joined without brackets, e.g. "A，B door,trunk,window".
            return warnBuffer.joinToString(",")
        }

    }

}

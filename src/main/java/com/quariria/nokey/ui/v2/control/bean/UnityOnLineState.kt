/*
 * Models a connection state as a numeric code plus a reason and an attached Result. Companion
 * factories create each base state with reason 0 and SUCCESS. withReason and withExtra change that
 * same instance and return it, so chained calls modify the object the factory produced. Predicates
 * and both description methods read only code and reason.
 */
package com.quariria.nokey.ui.v2.control.bean

import com.quariria.nokey.common.Result

class UnityOnLineState(
  val code: Int,
  reason: Int = 0,
  extra: Result = Result.SUCCESS
) {

  /**
   * Changes only through withReason; its values follow the table in getReasonDes, where 0 means no
   * reason.
   */
  var reason: Int = reason
    private set

  var extra: Result = extra
    private set

  companion object {

    fun stateless() = UnityOnLineState(NO_STATE)

    fun preparing() = UnityOnLineState(PREPARING)

    fun offline() = UnityOnLineState(OFF_LINE)

    fun online() = UnityOnLineState(ON_LINE)

    fun noGps() = UnityOnLineState(NO_GPS)

    const val NO_STATE = -1
    const val OFF_LINE = 0
    const val ON_LINE = 1
    const val NO_GPS = -30
    const val PREPARING = 99

  }

  /**
   * Turns reason into a log label; any value not listed, such as 5, becomes "UNKNOWN".
   */
  private fun getReasonDes(): String {
    return when(reason) {
      0 -> "CODE_NONE"
      -1 -> "CODE_INABILITY"
      -11 -> "CODE_BLE_PAIR_ERROR"
      -12 -> "CODE_BLE_NOT_AVAILABLE"
      -13 -> "CODE_BLE_NOT_SUPPORT"
      -30 -> "CODE_GPS_NOT_AVAILABLE"
      -20 -> "CODE_NETWORK_NOT_AVAILABLE"
      -99 -> "CODE_COMMON_ERROR"
      -40 -> "CODE_ACTIVATE_OVERDUE"
      -50 -> "CODE_VEHICLE_INVISIBLE"
      else -> "UNKNOWN"
    }
  }

  /**
   * Unknown codes such as NO_GPS or PREPARING fall through to the connecting label, the same
   * grouping getDes uses.
   */
  fun getChineseDes(): String {
    return when (code) {
      NO_STATE -> {
        ""
      }
      OFF_LINE -> {
        "离线"
      }
      ON_LINE -> {
        "在线"
      }
      else -> {
        "连接中"
      }
    }
  }

  /**
   * Ignores extra, so two states that differ only in their Result still compare equal.
   */
  fun equal(value: UnityOnLineState): Boolean {
    return code == value.code && reason == value.reason
  }

  fun noState() = code == -1
  /**
   * Code 0 with any reason other than -20, e.g. 0 or -11, counts as offline while the network is
   * available.
   */
  fun offlineWithNetwork() = offline() && reason != -20
  fun offlineWithoutNetwork() = offline() && reason == -20
  fun offline() = code == 0
  fun offlineDueToInability() = offline() && reason == -1
  fun online() = code == 1
  fun noGPS() = code == NO_GPS
  fun preparing() = code == PREPARING

  /**
   * Mutates this instance rather than copying, so every holder of the same reference sees the new
   * extra.
   */
  fun withExtra(extra: Result) = this.apply {
    this.extra = extra
  }

  fun withReason(reason: Int) = this.apply {
    this.reason = reason
  }

  /**
   * Only the offline branch appends the reason label, e.g. reason -12 gives "offLine
   * CODE_BLE_NOT_AVAILABLE".
   */
  fun getDes(): String {
    return when (code) {
      NO_STATE -> "no state"
      OFF_LINE -> "offLine ${getReasonDes()}"
      ON_LINE -> "onLine"
      else -> "connecting"
    }
  }
}

/*
 * Schedule request for an sn and taskId; time stays null unless assigned.
 */
package com.quariria.jsbridge.bean.net.request

data class OtaScheduleRequestBean(val sn: String, val taskId: Int, var time: Int? = null)

/*
 * Request body carrying an sn string and an integer taskId for an OTA task.
 */
package com.quariria.jsbridge.bean.net.request

data class OtaTaskRequestBean(val sn: String, val taskId: Int)

package com.quariria.jsbridge.bean.net.request

/**
 * 上报mPaaS设备utdId和token
 *
 */
data class UserReportMppasRequestBean(
  var mpaasDeviceToken: String = "",//Mpaas设备唯一标识
  val mpaasDeviceUtdId: String = ""
)

package com.quariria.jsbridge.bean.net.request

/**
 * @desc: 信号上传请求体
 */
data class SignalUploadRequestBean(
    var sn:String="",
    var report:String="",
    var reqTime:Long=0L,
    var resTime:Long=0L
)

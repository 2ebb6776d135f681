package com.quariria.jsbridge.bean.net.request

//二维码数据
data class QRCodeDataBean(var content: String)

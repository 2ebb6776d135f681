package com.quariria.nokey.network.entity

//扫码结果
data class QRCodeDataBean(
    var content: String
)

package com.quariria.jsbridge.bean.net.response

/**
 * 扫码结果参数
 * @property sn String SN号 vin号
 * @property pin String pin码
 * @property bizType Int 0-拧钥匙 1-智能体验(网约车) 2-强制写卡 3-line3
 * @property studyFlag Int 0-不学习，1-学习钥匙
 */
data class QRCodeResultBean(
    val sn: String = "",
    val pin: String = "",
    val bizType: Int = 0,
    val studyFlag: Int = 0
)

package com.quariria.nokey.network.entity.response

/**
 *@param id 跑马灯id
 *@param closable 关闭按钮开关，默认1
 *@param content 内容
 *@param clickToType 跑马灯跳转方式，默认1
 */
data class MarqueeBean(
    val clickToType: Int = 1,
    val closable: Int = 1,
    val content: String?,
    val id: Int?,
    val toUrl: String?
)

/*
 * Holds IoT connection settings parsed from a configuration response and maps them onto the mqtt
 * package's BaseIoTConfigBean.
 */
package com.quariria.nokey.network.entity

import com.quariria.android.mqtt.BaseIoTConfigBean

/**
 * Package     com.quariria.nokey.network.entity
 * Description 解析配置响应数据存储model
 */

data class AliIoTConfigBean(
    val aliIotClientId: String? = "",
    val aliIotUsername: String? = "",
    val aliIotPassword: String? = "",
    val aliIotTopic: String? = "",
    val aliRttUpTopic: String? = "",
    val aliRttDownTopic: String? = "",
    val aliIotAddressList: ArrayList<IoTAddressBean>? = ArrayList(),
) {
    /**
     * 转为BaseIoTConfigBean类型
     */
    fun toAliConfigBean(): BaseIoTConfigBean {
        return BaseIoTConfigBean(
            brokerAddress = aliIotAddressList?.firstOrNull()?.address ?: "",
            brokerPort = aliIotAddressList?.firstOrNull()?.port ?: "",
            clientId = aliIotClientId ?: "",
            username = aliIotUsername ?: "",
            password = aliIotPassword ?: "",
            topic = aliIotTopic ?: "",
            upTopic = aliRttUpTopic,
            downTopic = aliRttDownTopic
        )
    }
}

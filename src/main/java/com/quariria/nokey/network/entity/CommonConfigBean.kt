package com.quariria.nokey.network.entity

/**
 * 通用配置信息
 */
data class CommonConfigBean(
    /** 座位调节 */
    val positionConfig: DisplayConfigBean? = null,
    /** 钥匙分享 */
    val shareConfig: ShareConfigBean? = null,
    /** 车型三分发布配置 */
    val vehicleModelConfig: VehicleModelConfig? = null,
    /** NFC卡/手环/手表钥匙特定配置 */
    val nfcConfig: NfcConfig? = null,
    /** 主页面VIP入口是否展示 */
    val showVipEntry: Boolean? = true,
    /** 家人卡/爱车卡功能展示 */
    val kinshipConfig: KinshipConfigBean? = null
)

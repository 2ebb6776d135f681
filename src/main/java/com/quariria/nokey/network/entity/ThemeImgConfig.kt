package com.quariria.nokey.network.entity

/**
 * @description 描述品牌logo配置
 */
data class ThemeImgConfig(
    val type: String? = null,//logo的文件类型，有静态图，也有动态图
    val fileName: String? = null,//文件名
    val jsonFrame: JsonFrame? = null//有的图片是动图的情况，需要动态添加
) {
    /**
     * @description 是否是lottie动画
     */
    fun isLottieJson() = type == "json"

    /**
     * @description 是否是普通png格式的格式
     */
    fun isImage() = type == "png"

    /**
     * @description 是否是动态图
     */
    fun isGif() = type == "gif"
}

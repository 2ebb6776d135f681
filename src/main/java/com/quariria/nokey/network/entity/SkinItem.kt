package com.quariria.nokey.network.entity

/**
 * A key-page skin as the skin lists, the skin detail and the current-skin calls give it.
 * keepStatus holds a [SkinKeepStatus] value.
 */
data class SkinItem(
    var skinNo: String? = null,
    var skinName: String? = null,
    var skinDesc: String? = null,
    var skinCoverImgUrl: String? = null,
    var skinImgList: List<String>? = null,
    var tag: String? = null,
    var keepStatus: Int = SkinKeepStatus.None.value,
    var isUsing: Boolean = false,
    var isSupportTry: Boolean = false,
    var tryUseDays: Int = 0,
    var isNeedShowPrice: Boolean = false,
    var saleServiceFee: Float? = null,
    var marketServiceFee: Float? = null,
    var symbol: String? = null
) {

    val isTrialExpired: Boolean
        get() = keepStatus == SkinKeepStatus.TrialExpired.value

    /**
     * A skin in trial or bought can be switched to.
     */
    fun canUse(): Boolean =
        keepStatus == SkinKeepStatus.Trial.value || keepStatus == SkinKeepStatus.Purchased.value
}

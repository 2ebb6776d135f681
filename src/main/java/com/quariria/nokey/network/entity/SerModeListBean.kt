package com.quariria.nokey.network.entity

/**
 * @ClassName: SerModeListBean
 * @Description: 算法下发
 */
data class SerModeListBean (
    var proTitle: String = "",
    var protypelist: MutableList<ModeListBean>
)

package com.quariria.jsbridge.bean.net.response

import java.io.Serializable

/**
 * 车机主题功能开关-返回数据
 *
 * @property picUrl String 车机背景主题资源
 * @property openState Int 查询开关，（0：关闭；1：开启）
 */
data class QueryHomePageSwitchRes(
    val picUrl: String,
    val openState: Int
) : Serializable

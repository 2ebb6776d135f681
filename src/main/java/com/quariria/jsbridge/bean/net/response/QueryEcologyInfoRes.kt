package com.quariria.jsbridge.bean.net.response

import java.io.Serializable

/**
 * 远控基础资料返回数据
 *
 * @property encryptData String 数据加密过得字符串
 */
data class QueryEcologyInfoRes(
    val encryptData: String
) : Serializable

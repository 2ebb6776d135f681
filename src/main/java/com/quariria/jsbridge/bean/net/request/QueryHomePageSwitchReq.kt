package com.quariria.jsbridge.bean.net.request

import java.io.Serializable

//查询首页开关请求
data class QueryHomePageSwitchReq(val bizType: Int, val sn: String): Serializable

package com.quariria.jsbridge.bean.net.request

import java.io.Serializable

//车辆钥匙查询请求
data class QueryVehicleKeyReq(val pkeCode: String, val sdkVersion: String): Serializable

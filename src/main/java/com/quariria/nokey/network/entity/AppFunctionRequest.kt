package com.quariria.nokey.network.entity

//{"type":1}
data class AppFunctionRequest(val type: Int)

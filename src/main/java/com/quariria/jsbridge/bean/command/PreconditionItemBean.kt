package com.quariria.jsbridge.bean.command

/**
 * @className: PreconditionItemBean
 * @packageName: com.quariria.jsbridge.bean.command
 * @description: 前置条件不满足上报每个条件的bean
 */
data class PreconditionItemBean(
    var alias: String,
    var code: Int? = -1,
    var discontent: String) : java.io.Serializable

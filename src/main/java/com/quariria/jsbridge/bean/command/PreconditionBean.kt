package com.quariria.jsbridge.bean.command

/**
 * @className: PreconditionBean
 * @packageName: com.quariria.jsbridge.bean.command
 * @description: 前置条件不满足上报的bean
 */
data class PreconditionBean(var commandAlias: String = "",var preconditionItemList: MutableList<PreconditionItemBean> = mutableListOf())
    : java.io.Serializable

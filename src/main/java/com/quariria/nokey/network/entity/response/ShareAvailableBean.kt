package com.quariria.nokey.network.entity.response

/**
 * 是否可以分享实体类
 */
data class ShareAvailableBean(val shareAvailable: Boolean?)

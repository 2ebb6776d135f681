package com.quariria.nokey.ui.v3

/**
 * pro 段展示的vip bean
 */
data class ProVipShowBean(val title: String, val time: CharSequence, val isNeedNotifyVehicleDue: Boolean)

package com.quariria.jsbridge.bean.aircondition

/**
 * Defaults to 0, which isNeedPowerOn treats as requiring power-on.
 */
data class AirAttribute(val startType: Int = 0)

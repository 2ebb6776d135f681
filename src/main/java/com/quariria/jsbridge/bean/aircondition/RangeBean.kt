/*
 * Keeps max, min and step as strings; AirConditionBean parses them to floats.
 */
package com.quariria.jsbridge.bean.aircondition

import java.io.Serializable

data class RangeBean(val maxValue: String, val minValue: String, val step: String) :
    Serializable

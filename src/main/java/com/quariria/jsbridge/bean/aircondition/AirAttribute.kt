/*
 * Holds startType, where 0 means the car must be started first.
 */
package com.quariria.jsbridge.bean.aircondition

import java.io.Serializable

data class AirAttribute(val startType: Int = 0) : Serializable

/*
 * Position report holding latitude, longitude, sn and updateTime, all required and mutable.
 */
package com.quariria.nokey.network.entity.request

data class ReportPositionRequestBean(var latitude: Double, var longitude: Double, var sn: String, var updateTime: Long)

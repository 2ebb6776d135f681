/*
 * Mutable holder pairing an sn with phone brand, model and OS version, range data and time; every
 * field defaults to null.
 */
package com.quariria.nokey.network.entity

data class SettingRangePageModelBean(
        var sn: String? = null,
        var phoneBrand: String? = null,
        var phoneModel: String? = null,
        var phoneOSVersion: String? = null,
        var rangeData: String? = null,
        var time: String? = null
)

package com.quariria.nokey.network.entity

/**
 * Every parameter has a default, so the JVM class also gets a no-arg constructor.
 */
data class OtaDetailStatusBean(
    var currentVersion: String? = null,
    var targetVersion: String? = null,
    var subFirmwares: List<OtaDetailSubFirmwaresBean>? = null,
    var otaStatus: Int = 0,
    var memo: String? = null,
    var taskId: Int = 0
)

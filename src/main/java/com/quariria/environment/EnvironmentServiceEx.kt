/*
 * Typed helpers built on EnvironmentService. They read build-time settings from buildExtraData,
 * read runtime BLE flags from runtimeData, and check the package by comparing applicationId with
 * fixed IDs. A missing key falls back to an empty string, null, true or false, depending on the
 * helper. Every helper goes through the facade, so each one throws if called before init.
 */
package com.quariria.environment

//渠道ID
val EnvironmentService.channelId: String
    get() = buildExtraData["key_channel_id"] ?: ""

//用来判断 是否是产品 还是 测试(测试包)
fun EnvironmentService.isProductBuildEnvironment(): Boolean =
    buildExtraData["key_apk_build_release"]?.toBoolean() ?: true

//通知栏显示图标
fun EnvironmentService.getNotificationIcon(): Int? =
    buildExtraData["key_notify_icon"]?.toInt()

//通知栏标题
val EnvironmentService.notificationTitle: String?
    get() = buildExtraData["key_notify_title"]

//云端 APP ID
val EnvironmentService.cloudAppId: String
    get() = buildExtraData["key_cloud_app_id"] ?: ""

val EnvironmentService.buglyAppId: String?
    get() = buildExtraData["key_bugly_app_id"]

val EnvironmentService.buglyAppIdPROD: String?
    get() = buildExtraData["key_bugly_app_id_prod"]

/**
 * Gives an empty string, never null, when the build leaves out the key.
 */
val EnvironmentService.OAIDPrefix: String
    get() = buildExtraData["key_oaid_prefix"] ?: ""

val EnvironmentService.buildEnvironment: String?
    get() = buildExtraData["key_build_environment"]

/**
 * APP打包类型是否是VW
 */
fun EnvironmentService.isSuperVW(): Boolean {
    return applicationId == "com.ingeekkey.saic"
}

/**
 * 是否为 com.dkey.patonkey 的包
 */
fun EnvironmentService.isPaton(): Boolean {
    return applicationId == "com.dkey.patonkey"
}

fun EnvironmentService.isNoKey(): Boolean {
    return applicationId == "com.quariria.nokey"
}

fun EnvironmentService.isTika(): Boolean {
    val appId = applicationId
    return appId == "com.quariria.nokey.tika" || appId == "com.quariria.tikakey"
}

fun EnvironmentService.isRhinos(): Boolean {
    val appId = applicationId
    return appId == "com.quariria.nokey.rhinos" || appId == "com.quariria.rhinoskey"
}

fun EnvironmentService.isVwSdk(): Boolean {
    // toBoolean is true only for "true" in any letter case, so an absent key or any other value
    // gives false.
    return buildExtraData["key_is_vw_sdk"]?.toBoolean() ?: false
}

fun EnvironmentService.isLogConsoleEnable(): Boolean {
    return buildExtraData["key_log_console_enable"]?.toBoolean() ?: false
}

/**
 * 是否需要自动连接
 */
fun EnvironmentService.isBleAutoConnect(): Boolean {
    // The nullable toBoolean returns false for null, so a missing key reads as false here; use
    // hasBleAutoConnect to tell "absent" from "false".
    return runtimeData["key_ble_auto_connect"].toBoolean()
}

/**
 * 是否需要检查 是否有自动连接的能力
 */
fun EnvironmentService.hasBleAutoConnect(): Boolean {
    // True whenever the key exists, even when its stored value is "false".
    return runtimeData.containsKey("key_ble_auto_connect")
}

fun EnvironmentService.isNeedBleBond(): Boolean {
    // Follows the same rule as isBleAutoConnect, so a missing key means no bonding is required.
    return runtimeData["key_ble_need_bond"].toBoolean()
}

fun EnvironmentService.isNeedEnvironmentDetector(): Boolean {
    // Defaults to false when the build does not set the key.
    return buildExtraData["key_need_environment_detector"]?.toBoolean() ?: false
}

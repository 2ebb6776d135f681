/*
 * Read-only extensions on VehicleSettingConfigBean that look up one entry in its nullable
 * configMap list by its integer configType and report one flag of that entry: isOpen for on/off
 * state, isSupported for capability, or isShow through getShowFlag. Every lookup takes the first
 * matching entry, so a duplicate code later in the list is ignored. A null list or a missing code
 * yields false rather than an error. The private predicates hold the codes for several properties,
 * while the others compare configType inline.
 */
package com.quariria.nokey.network.entity

import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigMapBean

/**
 * Returns isShow of the first entry whose configType equals type; for entries [31 show=false, 31
 * show=true], getShowFlag(31) gives false because the second entry is never reached, and a null
 * configMap also gives false.
 */
fun VehicleSettingConfigBean.getShowFlag(type: Int): Boolean {
    return configMap?.firstOrNull { it.configType == type }?.isShow() ?: false
}

/**
 * Filtering and then taking index 0 gives the same entry as firstOrNull, the first one with code
 * 26, though the whole list is scanned; an empty filter result makes getOrNull return null and the
 * elvis operator turns that into false.
 */
val VehicleSettingConfigBean.isAirControlOpen: Boolean
    get() = configMap?.filter { configBean ->
        isAirControl(configBean)
    }?.getOrNull(0)?.isOpen() ?: false

val VehicleSettingConfigBean.isLeaveWarnOpen: Boolean
    get() = configMap?.filter { configBean ->
        isLeaveWarn(configBean)
    }?.getOrNull(0)?.isOpen() ?: false

/**
 * Matches code 9, while isLockCloseWindowOpen2 below matches code 23, so the two properties read
 * separate entries and can disagree.
 */
val VehicleSettingConfigBean.isLockCloseWindowOpen: Boolean
    get() = configMap?.filter { configBean ->
        isLockCloseWindow(configBean)
    }?.getOrNull(0)?.isOpen() ?: false

val VehicleSettingConfigBean.isLockCloseWindowOpen2: Boolean
    get() = configMap?.filter { configBean ->
        isLockCloseWindow2(configBean)
    }?.getOrNull(0)?.isOpen() ?: false


private fun isLockCloseWindow2(configBean: VehicleSettingConfigMapBean) =
    configBean.configType == 23

/***
 * 锁车提示音
 */
val VehicleSettingConfigBean.isLockRingOpen: Boolean
    get() = configMap?.filter { configBean ->
        isLockRing(configBean)
    }?.getOrNull(0)?.isOpen() ?: false

/**
 * Code 24, used only by isLockRingOpen.
 */
private fun isLockRing(it: VehicleSettingConfigMapBean) = it.configType == 24

/***
 * 主驾驶方工作是否打开
 */
val VehicleSettingConfigBean.isMainDriverAirOpen: Boolean
    get() = configMap?.filter { configBean ->
        isMainDriverAir(configBean)
    }?.getOrNull(0)?.isOpen() ?: false



/***
 * 主驾驶座椅加热是否打开
 */
val VehicleSettingConfigBean.isMainDriverHeatOpen: Boolean
    get() = configMap?.filter { configBean ->
        isMainDriverHeat(configBean)
    }?.getOrNull(0)?.isOpen() ?: false

/***
 * 副驾驶方工作是否打开
 */
val VehicleSettingConfigBean.isMinorDriverAirOpen: Boolean
    get() = configMap?.filter { configBean ->
        isMinorDriverAir(configBean)
    }?.getOrNull(0)?.isOpen() ?: false

/***
 * 副驾驶座椅加热是否打开
 */
val VehicleSettingConfigBean.isMinorDriverHeatOpen: Boolean
    get() = configMap?.filter { configBean ->
        isMinorDriverHeat(configBean)
    }?.getOrNull(0)?.isOpen() ?: false

/**
 * 方向盘加热
 */
val VehicleSettingConfigBean.isSteeringWheelHeatOpen: Boolean
    get() = configMap?.filter { configBean ->
        isSteeringWheelHeat(configBean)
    }?.getOrNull(0)?.isOpen() ?: false

/***
 * 车窗升降
 */
val VehicleSettingConfigBean.isWindowControlOpen: Boolean
    get() = configMap?.filter { configBean ->
        isWindowControl(configBean)
    }?.getOrNull(0)?.isOpen() ?: false


/**
 * 远程车窗通风
 */
val VehicleSettingConfigBean.isWindowVentilateSupport: Boolean
    get() = configMap?.filter { configBean ->
        configBean.configType == 29
    }?.getOrNull(0)?.isSupported() ?: false


/**
 * 远程空调自动关闭
 */
val VehicleSettingConfigBean.isAirAutoCloseSupport: Boolean
    get() = configMap?.filter { configBean ->
        configBean.configType == 28
    }?.getOrNull(0)?.isSupported() ?: false

/**
 * 原车钥匙灵敏度
 * 是否开启
 */
val VehicleSettingConfigBean.isYuanCheKeyAutoLockOpen: Boolean
    get() = configMap?.filter { configBean ->
        configBean.configType == 27
    }?.getOrNull(0)?.isOpen() ?: false

/**
 * 远程通讯-无感解锁区域设置
 */
val VehicleSettingConfigBean.isPEUnlockAreaSetSupport: Boolean
    get() = configMap?.filter { configBean ->
        configBean.configType == 32
    }?.getOrNull(0)?.isSupported() ?: false

/**
 *远程智能锁车是否支持
 */
val VehicleSettingConfigBean.isSmartLockPESupport: Boolean
    get() = configMap?.filter { configBean ->
        configBean.isSmartLockState2()
    }?.getOrNull(0)?.isSupported() ?: false

/**
 * 原车钥匙灵敏度
 */
val VehicleSettingConfigBean.isYuanCheKeyAutoLockSupport: Boolean
    get() = configMap?.filter { configBean ->
        configBean.configType == 27
    }?.getOrNull(0)?.isSupported() ?: false


/**
 * Each predicate matches exactly one code, so changing a code here moves the matching Open
 * property to another entry: 18 and 20 are read by the seat heat properties, 19 and 21 by the
 * driver air properties.
 */
private fun isMainDriverHeat(it: VehicleSettingConfigMapBean) = it.configType == 18
private fun isMinorDriverHeat(it: VehicleSettingConfigMapBean) = it.configType == 20
private fun isMainDriverAir(it: VehicleSettingConfigMapBean) = it.configType == 19
private fun isMinorDriverAir(it: VehicleSettingConfigMapBean) = it.configType == 21
private fun isLockCloseWindow(it: VehicleSettingConfigMapBean) = it.configType == 9
private fun isLeaveWarn(it: VehicleSettingConfigMapBean) = it.configType == 3
private fun isAirControl(it: VehicleSettingConfigMapBean) = it.configType == 26
private fun isSteeringWheelHeat(it: VehicleSettingConfigMapBean) = it.configType == 22
private fun isWindowControl(it: VehicleSettingConfigMapBean) = it.configType == 25

/**
 * 重新配对开关, configType 31
 */
fun VehicleSettingConfigBean.isReKeyPairSwitchOpen(): Boolean =
    configMap?.firstOrNull { it.configType == 31 }?.isOpen() ?: false

/**
 * Show state goes through getShowFlag while the open state above reads isOpen, both from the first
 * entry with code 31.
 */
fun VehicleSettingConfigBean.isReKeyPairSwitchShow(): Boolean = getShowFlag(31)

/**
 * 快捷模式: 34 公园模式, 15 洗车模式, 36 固定模式
 */
fun VehicleSettingConfigBean.isParkModeOpen(): Boolean =
    configMap?.firstOrNull { it.configType == 34 }?.isOpen() ?: false

fun VehicleSettingConfigBean.isParkModeShow(): Boolean = getShowFlag(34)

/**
 * Unlike its neighbours, this picks the entry by the entry's own isWashMode check instead of a
 * literal code, and it has no matching show helper here.
 */
fun VehicleSettingConfigBean.isWashModeOpen(): Boolean =
    configMap?.firstOrNull { it.isWashMode() }?.isOpen() ?: false

fun VehicleSettingConfigBean.isFixModeOpen(): Boolean =
    configMap?.firstOrNull { it.configType == 36 }?.isOpen() ?: false

fun VehicleSettingConfigBean.isFixModeShow(): Boolean = getShowFlag(36)

/**
 * 普通启动模式: shown with the BLE-connect boot mode entry (configType 17)
 */
fun VehicleSettingConfigBean.isBootModeNormalShow(): Boolean = showFlagForBleConnectBootMode

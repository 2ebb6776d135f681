/*
 * Reports the device maker and model from Build, and answers brand checks by comparing
 * Build.MANUFACTURER to fixed names while ignoring case.
 */
package com.quariria.android.utils

import android.os.Build

object DeviceUtil {
    fun getBrand(): String = Build.MANUFACTURER

    fun getModel(): String = Build.MODEL

    /**
     * Finds the class by reflection and calls getOsBrand with the class as receiver; a missing
     * class or method, or any other throw, gives false.
     */
    fun isHarmonyOS(): Boolean = runCatching {
        val buildExClass = Class.forName("com.huawei.system.BuildEx")
        val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass)
        "harmony".equals(osBrand?.toString(), ignoreCase = true)
    }.getOrDefault(false)

    fun isHuawei() = "HUAWEI".equals(Build.MANUFACTURER, ignoreCase = true)

    fun isHonor() = "HONOR".equals(Build.MANUFACTURER, ignoreCase = true)

    fun isXiaomi() = "Xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)

    fun isVIVO() = "VIVO".equals(Build.MANUFACTURER, ignoreCase = true)

    fun isOPPO() = "OPPO".equals(Build.MANUFACTURER, ignoreCase = true)

    fun isSamsung() = "samsung".equals(Build.MANUFACTURER, ignoreCase = true)
}

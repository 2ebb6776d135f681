/*
 * Looks up three times for a command: its run time on the vehicle, and the shortest and longest
 * loading times. Lookups are by command alias and by channel. One shared instance from getInstance
 * holds the list. updateVehicleCommandInterval changes the list, and the three getters read it
 * through find.
 */
package com.quariria.nokey.ui.control.command

import com.blankj.utilcode.util.GsonUtils
import com.quariria.android.log.LogUtils
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.network.entity.command.CommandTimeBean
import com.quariria.nokey.network.entity.command.CommandTimeConfigBean

/**
 * 车控指令时间：车端运行时间与加载框的最短/最长时间，按指令别名与通道（"ble" 或远程）区分。
 *
 * Starts from the built-in list of CommandTimeConfigBean; a vehicle's vehicleControlTime (a JSON
 * list of the same beans) replaces the entries it names. An alias found nowhere uses
 * CommandTimeConfigBean.initDefault().
 */
class CommandTimeManager private constructor() {

    /**
     * Mutable because updateVehicleCommandInterval swaps entries in place.
     */
    private val configList: MutableList<CommandTimeConfigBean> = CommandTimeConfigBean.initConfigList()

    private val defaultConfig = CommandTimeConfigBean.initDefault()

    fun getRuntime(alias: String, type: String = "ble"): Long = find(alias, type).runtime

    fun getMinLoadingTime(alias: String, type: String = "ble"): Long = find(alias, type).minLoadingTime

    fun getMaxLoadingTime(alias: String, type: String = "ble"): Long = find(alias, type).maxLoadingTime

    /**
     * An empty or unreadable vehicleControlTime keeps the current timings.
     */
    fun updateVehicleCommandInterval(vehicleDetail: VehicleDetailBean?) {
        val json = vehicleDetail?.vehicleControlTime
        // Null or empty JSON returns here, before parsing, and leaves the list as it was.
        if (json.isNullOrEmpty()) return
        val configs = try {
            GsonUtils.fromJson(json, Array<CommandTimeConfigBean>::class.java)
        } catch (e: Exception) {
            LogUtils.logw(TAG, "updateVehicleCommandInterval $json", e)
            null
        } ?: return
        configs.forEach { config ->
            configList.removeAll { it.alias == config.alias }
            configList.add(config)
        }
    }

    private fun find(alias: String, type: String): CommandTimeBean {
        // Takes the first entry with the alias; an alias that matches no entry falls back to
        // defaultConfig.
        val config = configList.firstOrNull { it.alias == alias } ?: defaultConfig
        return config.getCommandTimeBean(type)
    }

    companion object {
        private const val TAG = "CommandTimeManager"

        /**
         * Built on the first getInstance call. Kotlin's default lazy is synchronized, so
         * concurrent first calls still share one instance.
         */
        private val holder: CommandTimeManager by lazy { CommandTimeManager() }

        @JvmStatic
        fun getInstance(): CommandTimeManager = holder
    }
}

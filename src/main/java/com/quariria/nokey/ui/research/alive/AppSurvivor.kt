/*
 * Stores a vehicle's sn and MAC address in XCache under fixed keys, and reads them back later
 * through one lazily created process-wide instance. saveVehicle writes both keys.
 * restoreSnFromCache returns early while the alive flag is set; otherwise it reads both keys back
 * and compares the sn with the cached default vehicle sn.
 */
package com.quariria.nokey.ui.research.alive

import com.quariria.android.log.LogUtils
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.architecture.cache.XCache

class AppSurvivor private constructor() {

    //非线程安全
    private var alive = false

    fun saveVehicle(item: VehicleDetailBean) {
        XCache.saveValue("alive_sn",item.sn)
        XCache.saveValue("alive_mac_address",item.macAddress)
    }

    fun restoreSnFromCache() {
        if (alive) {
            LogUtils.logd(TAG,"i'm alive return")
            return
        }
        val aliveSn = XCache.getString("alive_sn", "")
        val aliveMacAddress = XCache.getString("alive_mac_address", "")
        // Both values must be non-empty, so a vehicle saved without a MAC address is skipped.
        if (aliveSn.isNotEmpty() && aliveMacAddress.isNotEmpty()){
            // The result of this comparison is currently not used
            aliveSn == XCache.getString("default_vehicle_sn", "")
        }
    }

    companion object {

        private const val TAG = "AppSurvivor"
        private object SurvivorInitializer : () -> AppSurvivor {
            override fun invoke(): AppSurvivor {
                return AppSurvivor()
            }
        }

        /**
         * SYNCHRONIZED mode makes the first access construct the instance under a lock; every
         * later access returns that same object.
         */
        val instance: AppSurvivor by lazy(LazyThreadSafetyMode.SYNCHRONIZED, SurvivorInitializer)
    }
}

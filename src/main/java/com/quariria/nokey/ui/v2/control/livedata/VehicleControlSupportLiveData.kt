/*
 * Publishes an MD5 string that changes when the current vehicle's command list, air condition data
 * or setting config change, so observers can compare strings instead of the beans. Both sources
 * call the same refresh, which hashes through the companion's computeHash once both values are
 * present.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.setValueData
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokey.app.App

/**
 * Emits an MD5 hash of the current vehicle's control commands, air condition and setting config,
 * so observers can tell when the supported controls have changed.
 */
class VehicleControlSupportLiveData(
    private val vehicleSettingConfigData: LiveData<VehicleSettingConfigBean>
) : MediatorLiveData<String?>() {

    init {
        addSource(vehicleSettingConfigData) { refreshSupport() }
        addSource(App.instance().currentVehicle) { refreshSupport() }
    }

    private fun refreshSupport() {
        val vehicle = App.instance().currentVehicle.value
        val settingConfig = vehicleSettingConfigData.value
        // Nothing is emitted until both values exist, so observers keep the previous hash in the
        // meantime.
        if (vehicle == null || settingConfig == null) return
        setValueData(computeHash(vehicle, settingConfig))
    }

    companion object {
        fun computeHash(
            detailBean: VehicleDetailBean,
            configBean: VehicleSettingConfigBean
        ): String {
            // The three JSON strings are concatenated, so a change in any serialized field alters
            // the hash.
            val hashKey = runCatching {
                    GsonUtils.toJson(detailBean.vehicleCtrlCmdList) +
                        GsonUtils.toJson(detailBean.airCondition) +
                        GsonUtils.toJson(configBean)
            }.onFailure {
                LogUtils.logw("TAG", "runCatchingAndLog", it)
            }.getOrNull()
            // If serialization throws, the current time in milliseconds is hashed instead, which
            // usually produces a new value that observers see as a change.
            return EncryptUtils.encryptMD5ToString(hashKey ?: System.currentTimeMillis().toString())
        }
    }
}

/*
 * Configures the XKey SDK when the provider is created. It turns off SDK logging, sends log
 * callbacks to LogUtils, and sets the app key and cloud base URL. Next it registers the global
 * connect and command listeners, then applies the BLE peripheral, profile, activation and RTC
 * settings. onCreate returns true only when each of the final four setters returns 0. Because &&
 * short-circuits, a non-zero result skips the setters after it, and the provider reports failure.
 */
package com.quariria.nokey.component.provider

import com.quariria.android.log.LogUtils
import com.quariria.environment.EnvironmentService
import com.quariria.nokeeu.key.config.ble.BlePeripheralProperty
import com.quariria.nokeeu.key.config.log.QuaririaLogListener
import com.quariria.nokeeu.key.xplan.XKeyApi
import com.quariria.nokey.ui.global.CommandEventDispatcher
import com.quariria.nokey.ui.global.VehicleConnectEventHandler

/**
 * XKey初始化
 */
class XKeyApiInitProvider : BaseInitProvider() {

    override fun onCreate(): Boolean {
        XKeyApi.enableLog(false)
        XKeyApi.setLogListener(XKeyApiLogListener())

        XKeyApi.configKey("YOUR_XKEY_APP_KEY", EnvironmentService.getCloudBaseUrl())

        //BLE设备属性配置参数
        val bleBuilder = BlePeripheralProperty.Builder()
            .setBleNamePrefix("iKey")//钥匙设备的ble广播名称的前缀
            .setBleMtuSize(203)//配置BLE的MTU的长度
            .setLocationType(2)//配置位置的类型
            .setBleNameType(2)//配置BLE广播中的名称的类型
            .setBleAdvertisingType(1)//配置BLE的宣传模式

        XKeyApi.setGattVersion(1)
        XKeyApi.setVehicleConnectListener(VehicleConnectEventHandler.instance.connectListener)
        XKeyApi.setVehicleCommandListener(CommandEventDispatcher.instance.listener)
        // 各项配置依次进行，返回0表示成功
        return XKeyApi.setBlePeripheralProperty(bleBuilder.build()) == 0 &&
                XKeyApi.enableProfileSetting(false) == 0 &&
                XKeyApi.setVehicleActivationType(2) == 0 &&
                XKeyApi.setRtcCalibrationType(1) == 0
    }

    /**
     * Passes each log level first to the base listener, then to the matching LogUtils method, so
     * every SDK message appears in the app's log.
     */
    private class XKeyApiLogListener : QuaririaLogListener() {
        override fun v(tag: String, msg: String) {
            super.v(tag, msg)
            LogUtils.logv(tag, msg)
        }

        override fun d(tag: String, msg: String) {
            super.d(tag, msg)
            LogUtils.logd(tag, msg)
        }

        override fun i(tag: String, msg: String) {
            super.i(tag, msg)
            LogUtils.logi(tag, msg)
        }

        override fun w(tag: String, msg: String) {
            super.w(tag, msg)
            LogUtils.logw(tag, msg)
        }

        override fun e(tag: String, msg: String) {
            super.e(tag, msg)
            LogUtils.loge(tag, msg)
        }
    }
}

package com.quariria.nokey.component.provider

import com.quariria.key.config.ble.BlePeripheralProperty
import com.quariria.key.config.log.QuaririaLogListener
import com.quariria.key.xplan.XKeyApi
import com.quariria.nokey.common.Constant

import lib.shared.app.base.log.LogHelper
import lib.shared.app.component.provider.BaseInitProvider
import lib.shared.app.vehicle.listener.VehicleCommandManager
import lib.shared.app.vehicle.listener.VehicleConnectManager

/**
 * XKey初始化
 */
class XKeyApiInitProvider : BaseInitProvider() {

    override fun onCreate(): Boolean {
        XKeyApi.enableLog(false)
        // Every message handed to this listener goes to the default handling and to LogHelper.
        XKeyApi.setLogListener(XKeyApiLogListener())

        // The key and server URL are set before any BLE or listener configuration.
        XKeyApi.configKey("YOUR_XKEY_APP_KEY", Constant.URL.appServerUrl)

        //BLE设备属性配置参数
        val bleBuilder = BlePeripheralProperty.Builder()
            .setBleNamePrefix("iKey")//钥匙设备的ble广播名称的前缀
            .setBleMtuSize(203)//配置BLE的MTU的长度
            .setLocationType(2)//配置位置的类型
            .setBleNameType(2)//配置BLE广播中的名称的类型
            .setBleAdvertisingType(1)//配置BLE的宣传模式

        // The listeners are registered unconditionally. The && chain below stops at the first
        // non-zero status, leaves later settings unapplied, and makes onCreate return false.
        XKeyApi.setGattVersion(1)
        XKeyApi.setVehicleConnectListener(VehicleConnectManager.get().get())
        XKeyApi.setVehicleCommandListener(VehicleCommandManager.get().get())
        // 各项配置依次进行，返回0表示成功
        return XKeyApi.setBlePeripheralProperty(bleBuilder.build()) == 0 &&
                XKeyApi.enableProfileSetting(false) == 0 &&
                XKeyApi.setVehicleActivationType(2) == 0 &&
                XKeyApi.setRtcCalibrationType(1) == 0
    }

    /**
     * Each override calls super first, then copies the same tag and message into LogHelper at the
     * matching level.
     */
    private class XKeyApiLogListener : QuaririaLogListener() {
        override fun v(tag: String, msg: String) {
            super.v(tag, msg)
            LogHelper.verbose(tag, msg)
        }

        override fun d(tag: String, msg: String) {
            super.d(tag, msg)
            LogHelper.debug(tag, msg)
        }

        override fun i(tag: String, msg: String) {
            super.i(tag, msg)
            LogHelper.info(tag, msg)
        }

        override fun w(tag: String, msg: String) {
            super.w(tag, msg)
            LogHelper.warn(tag, msg)
        }

        override fun e(tag: String, msg: String) {
            super.e(tag, msg)
            LogHelper.error(tag, msg)
        }
    }
}

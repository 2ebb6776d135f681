/*
 * Stateless static facade for SDK settings. Most getters forward to QuaririaSdkConfig, feature
 * switches come from SdkFeatureFlags, and vehicle debug logging comes from DebugLogSettings. The
 * BLE UUIDs are fixed constants that the getters at the end return unchanged, and a few other
 * values are hard-coded.
 */
package com.quariria.key.config;

import com.quariria.key.components.dependence.debug.DebugLogSettings;
import com.quariria.key.sdk.SdkFeatureFlags;
import com.quariria.key.sdk.SdkSecurity;

/**
 * SdkConfig数据获取接口类
 */
public class SDKConfigManager {

    /**
     * Fixed strings that are never read from configuration; the main service pairs with its write
     * and notify characteristics and the descriptor constant.
     */
    public static final String BLE_SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String BLE_CHARACTERISTIC_WRITE_UUID="0000fff1-0000-1000-8000-00805f9b34fb";
    public static final String BLE_CHARACTERISTIC_NOTIFY_UUID="0000fff2-0000-1000-8000-00805f9b34fb";
    public static final String BLE_CHARACTERISTIC_DESCRIPTOR_UUID="00002902-0000-1000-8000-00805f9b34fb";
    /**
     * The pair-status service and characteristic form a second, separate service/characteristic
     * pair from the main one above.
     */
    public static final String BLE_PAIR_STATUS_SERVICE_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb";
    public static final String BLE_PAIR_STATUS_CHARACTERISTIC_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb";
    //stb ble
    public static final String STB_BLE_SERVICE_UUID = "0000ffa0-0000-1000-8000-00805f9b34fb";


    public static int getPersonalizationSettingType() {
        return QuaririaSdkConfig.getPersonalizationSettingType();
    }

    /**
     * 获取SDK服务端路径
     *
     * @return String
     */
    public static String getSdkServerPath() {
        return QuaririaSdkConfig.getSdkServerPath();
    }
    /**
     * 蓝牙定位类型是否为多外设多连接
     * @return
     */
    public static boolean isMultiPeripheralMultiConnect(){
        // Derived from getBleLocationType: a location type of 4 gives true and any other value
        // gives false.
        return getBleLocationType() == 4;
    }

    /**
     * gatt version
     * @return
     */
    public static int getGattVersion(){
        return QuaririaSdkConfig.getGattVersion();
    }
    /**
     * mtu
     * @return
     */
    public static int getMTUSize(){
        return QuaririaSdkConfig.getBleMtuSize();
    }

    /**
     * 是否允许读取蓝牙设备
     *
     * @return boolean
     */
    public static boolean isEnableReadBleDevice() {
        // Feature switches come from SdkFeatureFlags, not from QuaririaSdkConfig.
        return SdkFeatureFlags.isReadBleDeviceEnabled();
    }


    public static int getBleNameType(){
        return QuaririaSdkConfig.getBleNameType();
    }
    /**
     * Forwards to QuaririaSdkConfig.getBleNamePrefix; only the getter name differs.
     */
    public static String getBlePeripheralPrefix(){
        return QuaririaSdkConfig.getBleNamePrefix();
    }

    /**
     * 获取是否获取车机状态
     *
     * @return boolean
     */
    public static boolean isEnableVehicleStatus() {
        // Like isEnableReadBleDevice, this is a feature switch read from SdkFeatureFlags.
        return SdkFeatureFlags.isVehicleStatusEnabled();
    }

    /**
     * 获取SecurityType
     *
     * @return SdkSecurity.SecurityType
     */
    public static SdkSecurity.SecurityType getSecurityType() {
        return QuaririaSdkConfig.getSecurityType();
    }

    /**
     * 获取解析车机端返回的版本是否过老
     *
     * @return true 是的
     * false 不是的
     */
    public static boolean isLegacyVersion() {
        return QuaririaSdkConfig.isLegacyVersion();
    }

    /**
     * 是否支持调试
     *
     * @return true 支持 false不支持
     */
    public static boolean isSupportDebug() {
        return QuaririaSdkConfig.isSupportDebug();
    }

    /**
     * 是否支持车机日志的打印
     *
     * @return true 支持 false不支持
     */
    public static boolean isEnableVehicleDebug() {
        // Read from DebugLogSettings at call time, unlike isSupportDebug, which comes from
        // QuaririaSdkConfig.
        return DebugLogSettings.getInstance().isVehicleDebugEnabled();
    }

    public static int getVehicleDebugLogLevel() {
        DebugLogSettings.getInstance();
        return 0;
    }


    /**
     * 获取SDK 校准校准类型接口
     *
     * @return int
     */
    public static int getRtcCalibrateType() {
        return QuaririaSdkConfig.getRtcCalibrateType();
    }

    /**
     * 获取SDK服务端请求HTTP请求消息类型
     *
     * @return int
     */
    public static int getHttpSignatureType() {
        // Fixed value, not read from QuaririaSdkConfig.
        return 0;
    }

    public static int getEventTrackType() {
        // Fixed value, not read from QuaririaSdkConfig.
        return 2;
    }

    /**
     *获取离线csk可使用时长
     *
     * @return int
     */
    public static int getOfflineUsageTime() {
        return QuaririaSdkConfig.getOfflineUsageTime();
    }

    /**
     * 获取SDK中Ble广播类型
     *
     * @return int
     */
    public static int getBleAdvertisingType() {
        return QuaririaSdkConfig.getBleAdvertisingType();
    }

    /**
     * 获取激活类型
     *
     * @return int
     */
    public static int getActivateType() {
        return QuaririaSdkConfig.getActivationType();
    }

    /**
     * 获取蓝牙定位类型
     *
     * @return int
     */
    public static int getBleLocationType() {
        // isMultiPeripheralMultiConnect compares this value against 4.
        return  QuaririaSdkConfig.getBleLocationType();
    }

    /**
     * The getters from here down return the class constants directly, so changing a UUID means
     * editing the constant above.
     */
    public static String getBleCharacteristicNotifyUUID(){
        return BLE_CHARACTERISTIC_NOTIFY_UUID;
    }


    public static String getBleCharacteristicWriteUUID(){
        return BLE_CHARACTERISTIC_WRITE_UUID;
    }

    public static String getBlePairStatusCharacteristicUuid() {
        return BLE_PAIR_STATUS_CHARACTERISTIC_UUID;
    }


    public static String getBlePairStatusServiceUuid() {
        return BLE_PAIR_STATUS_SERVICE_UUID;
    }


    public static String getBleServiceUUID(){
        return BLE_SERVICE_UUID;
    }


    public static String getStbBleServiceUUID() {
        return STB_BLE_SERVICE_UUID;
    }
}

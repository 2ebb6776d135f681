/*
 * Gives the rest of the SDK one static place to read BLE UUIDs and SDK settings. The UUIDs are
 * fixed constants. Most other getters delegate straight to QuaririaSdkConfig, a few return values
 * fixed in this class, and the test-mode and vehicle-status switches come from SdkFlags.
 * isMultiPeripheralMultiConnect is derived from the location type rather than stored.
 */
package com.quariria.nokeeu.key.config;

import com.quariria.nokeeu.key.sdk.SdkFlags;
import com.quariria.nokeeu.key.sdk.TrustAppTypes;

/**
 * SDK配置管理类
 */
public class SDKConfigManager {

    // BLE UUIDs
    public static final String BLE_CHARACTERISTIC_DESCRIPTOR_UUID = "00002901-0000-1000-8000-00805f9b34fb";

    /**
     * Every UUID here uses the Bluetooth Base UUID suffix, so each one differs only in the 16-bit
     * value in its first group.
     */
    private static final String BLE_CHARACTERISTIC_NOTIFY_UUID = "0000fff2-0000-1000-8000-00805f9b34fb";

    private static final String BLE_CHARACTERISTIC_WRITE_UUID = "0000fff1-0000-1000-8000-00805f9b34fb";

    private static final String BLE_PAIR_STATUS_CHARACTERISTIC_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb";
    private static final String BLE_PAIR_STATUS_SERVICE_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb";

    private static final String BLE_SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";

    private static final String STB_BLE_SERVICE_UUID = "0000ffa0-0000-1000-8000-00805f9b34fb";

    /**
     * 获取激活方式
     */
    public static int getActivateType() {
        // Configurable values are read from QuaririaSdkConfig on every call, and nothing is cached
        // here. Only the UUIDs are constants of this class.
        return QuaririaSdkConfig.getActivationType();
    }

    public static int getBleAdvertisingType() {
        return QuaririaSdkConfig.getBleAdvertisingType();
    }

    public static String getBleCharacteristicNotifyUUID() {
        return BLE_CHARACTERISTIC_NOTIFY_UUID;
    }

    public static String getBleCharacteristicWriteUUID() {
        return BLE_CHARACTERISTIC_WRITE_UUID;
    }

    public static int getBleLocationType() {
        return QuaririaSdkConfig.getBleLocationType();
    }

    /**
     * 获取蓝牙广播名字配置方式
     *
     * @return 蓝牙广播名字配置方式
     */
    public static int getBleNameType() {
        // The name type read here is a separate setting from the prefix returned by
        // getBlePeripheralPrefix, and this class never combines the two.
        return QuaririaSdkConfig.getBleNameType();
    }

    public static String getBlePairStatusCharacteristicUuid() {
        return BLE_PAIR_STATUS_CHARACTERISTIC_UUID;
    }

    public static String getBlePairStatusServiceUuid() {
        return BLE_PAIR_STATUS_SERVICE_UUID;
    }

    /**
     * 获取蓝牙广播名字拼接的前缀
     *
     * @return 获取蓝牙广播名字拼接的前缀
     */
    public static String getBlePeripheralPrefix() {
        // Delegates to getBleNamePrefix, so the peripheral prefix and the BLE name prefix are one
        // setting.
        return QuaririaSdkConfig.getBleNamePrefix();
    }

    /**
     * Only the descriptor UUID is public; the other UUIDs are reached through getters like this
     * one.
     */
    public static String getBleServiceUUID() {
        return BLE_SERVICE_UUID;
    }

    /**
     * 获取埋点方式
     *
     * @return 埋点方式
     */
    public static int getEventTrackType() {
        // Fixed at 2 and not read from QuaririaSdkConfig, so changing the tracking type means
        // editing this line.
        int type = 2;
        return type;
    }

    /**
     * 获取BLE广播版本号
     */
    public static int getGattVersion() {
        return QuaririaSdkConfig.getGattVersion();
    }

    /**
     * 获取http签名类型
     *
     * @return http签名类型
     */
    public static int getHttpSignatureType() {
        // Fixed at 0 regardless of QuaririaSdkConfig.
        int type = 0;
        return type;
    }

    /**
     * 获取BLE MTU 的大小
     *
     * @return MTU大小
     */
    public static int getMTUSize() {
        // BlePeripheralProperty.Builder reads this in a field initializer, so each builder
        // captures the MTU configured at the moment the builder is created.
        return QuaririaSdkConfig.getBleMtuSize();
    }

    public static int getOfflineUsageTime() {
        return QuaririaSdkConfig.getOfflineUsageTime();
    }

    public static int getPersonalizationSettingType() {
        return QuaririaSdkConfig.getPersonalizationSettingType();
    }

    /**
     * 获取是否开启rtc矫正
     *
     * @return rtc矫正配置
     */
    public static int getRtcCalibrateType() {
        return QuaririaSdkConfig.getRtcCalibrateType();
    }

    /**
     * 获取sdk后台服务器地址
     *
     * @return http地址
     */
    public static String getSdkServerPath() {
        return QuaririaSdkConfig.getSdkServerPath();
    }

    /**
     * Returns the TrustAppType held by QuaririaSdkConfig with no default or check applied here.
     */
    public static TrustAppTypes.TrustAppType getSecurityType() {
        return QuaririaSdkConfig.getSecurityType();
    }

    public static String getStbBleServiceUUID() {
        return STB_BLE_SERVICE_UUID;
    }

    public static boolean isEnableReadBleDevice() {
        // Tied to the test-mode flag, so reading BLE devices is enabled exactly when SdkFlags
        // reports test mode, independent of isSupportDebug.
        return SdkFlags.isTestMode();
    }

    /**
     * 是否开启车辆状态
     */
    public static boolean isEnableVehicleStatus() {
        // Follows SdkFlags.isEnabled() rather than QuaririaSdkConfig.
        return SdkFlags.isEnabled();
    }

    public static boolean isLegacyVersion() {
        return QuaririaSdkConfig.isLegacyVersion();
    }

    /**
     * 是否支持多peripheral的多连接方式
     *
     * @return 是否是多peripheral的多连接方式
     */
    public static boolean isMultiPeripheralMultiConnect() {
        // Computed from the location type on each call rather than configured separately. It is
        // true only when that type equals 4, and every other type gives false.
        return SDKConfigManager.getBleLocationType() == 4;
    }

    public static boolean isSupportDebug() {
        return QuaririaSdkConfig.isSupportDebug();
    }
}

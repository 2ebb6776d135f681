/*
 * Holds process-wide SDK settings in static fields: BLE scan name prefix, MTU, name, location and
 * advertising types, GATT version, handshake switch and timeout, offline key usage count, server
 * path, legacy flag and security type. Every getter and setter reads or writes one field. Around
 * that access it steps the two shared counters, sequenceCounter and sequenceIndex, by a fixed
 * offset modulo 128, reading one counter and writing the other. Only setGattVersion, setBleMtuSize
 * and setOfflineUsageTime check their input. Every other setter stores what it is given.
 */
package com.quariria.key.config;

import com.quariria.SecureChipType;
import com.quariria.key.sdk.SdkSecurity;

/**
 * Every member except superHashCode is static, so all callers in the process share one copy of
 * each setting and of both counters.
 */
public class QuaririaSdkConfig {

    /**
     * 激活类型
     */
    public static int activationType;

    /**
     * MTU大小
     */
    public static int bleMtuSize = 203;

    /**
     * 扫描设备的蓝牙名称前缀
     */
    public static String bleNamePrefix = "GAC";
    /**
     * 蓝牙名称类型
     */
    public static int bleNameType;
    /**
     * 蓝牙定位类型
     */
    public static int bleLocationType;
    /**
     * GATT版本，可设置为0或1，默认-1
     */
    public static int gattVersion = -1;
    /**
     * 广播类型
     */
    public static int bleAdvertisingType;
    /**
     * 离线钥匙使用次数,默认50次
     */
    public static int offlineUsageTime = 50;

    /**
     * SDK服务端接口路径
     */
    public static String sdkServerPath = "/v3/quariria/business_operation";

    /**
     * 是否为老版本
     * */
    public static boolean legacyVersion = SecureChipType.defaultLegacyVersion;

    /**
     * 是否支持调试
     */
    public static boolean supportDebug = false;


    /**
     * 是否支持自动配对
     */
    public static boolean supportAutoPair = false;

    /**
     * 是否开启握手协议
     * */
    public static boolean enableHandshakeProtocol = false;
    /**
     * 握手协议超时时间，默认3000
     * */
    public static int handshakeProtocolTimeOut = 3000;

    /**
     * 个性化设置类型
     * */
    public static int personalizationSettingType;


    /**
     * RTC校准类型
     * */
    public static int rtcCalibrateType;

    /**
     * 调用计数器，每次调用时更新；奇偶校验不满足时抛出异常
     * */
    public static int sequenceCounter;

    /**
     * The initializer value 1 does not last: the static block below overwrites sequenceIndex when
     * the class is loaded.
     */
    public static int sequenceIndex = 1;

    /**
     * SDK安全类型
     */
    public static SdkSecurity.SecurityType securityType = SecureChipType.defaultSecurityType;

    static {
        // Static blocks run once, after the field initializers above them in textual order, so
        // sequenceCounter still holds its default 0 here; index is 0 + 17 = 17, which leaves
        // sequenceIndex at 17 after loading.
        int index = sequenceCounter + 0x11;
        sequenceIndex = index % 128;
        if (index % 2 == 0) {
            ((QuaririaSdkConfig) null).superHashCode();
        }
    }

    /**
     * 启用PKI功能
     */
    public static void enablePKISupport() {
        // Steps sequenceCounter from sequenceIndex; with sequenceIndex at 17 this gives (17 + 111)
        // % 128 = 0.
        int index = sequenceIndex + 111;
        sequenceCounter = index % 128;
        // This is the only place that writes securityType; no method in this class sets it back to
        // SecureChipType.defaultSecurityType.
        securityType = SdkSecurity.SecurityType.QuariRiaTA_PKI;
        if (index % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * 获取激活类型
     * @return activationType
     */
    public static int getActivationType() {
        // Both steps read sequenceIndex, so the second write to sequenceCounter replaces the
        // first: with sequenceIndex 17 the counter becomes 126 and then (17 + 23) = 40.
        int index = sequenceIndex + 0x6d;
        sequenceCounter = index % 128;
        if (index % 2 != 0) {
            ((QuaririaSdkConfig) null).superHashCode();
        }
        int index1 = sequenceIndex + 0x17;
        sequenceCounter = index1 % 128;
        if (index1 % 2 != 0) {
            ((QuaririaSdkConfig) null).superHashCode();
        }
        return activationType;
    }

    /**
     * 设置激活类型
     * @param activationType 激活类型
     */
    public static void setActivationType(int activationType) {
        // The two steps chain: sequenceIndex is derived from sequenceCounter, then sequenceCounter
        // from the new sequenceIndex; from a counter of 0 this gives 85, then (85 + 43) % 128 = 0.
        int index = sequenceCounter + 0x55;
        sequenceIndex = index % 128;
        // The value is stored with no range or validity check.
        QuaririaSdkConfig.activationType = activationType;
        int index1 = sequenceIndex + 0x2b;
        sequenceCounter = index1 % 128;
        if (index1 % 2 != 0) {
            ((QuaririaSdkConfig) null).superHashCode();
        }
    }

    /**
     * 设置个性化类型
     *
     * @param personalizationSettingType
     */
    public static void setPersonalizationType(int personalizationSettingType) {
        // The value is stored unchecked; the matching getter is getPersonalizationSettingType, not
        // getPersonalizationType.
        int index = sequenceIndex + 0x63;
        sequenceCounter = index % 128;
        QuaririaSdkConfig.personalizationSettingType = personalizationSettingType;
        if (index % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int index1 = sequenceCounter + 0x5f;
        sequenceIndex = index1 % 128;
    }

    /**
     * 获取个性化类型
     * @return 配置类型
     */
    public static int getPersonalizationSettingType() {
        // Steps sequenceCounter from sequenceIndex, then sequenceIndex from the new counter; the
        // returned field is read only after both steps.
        int index = sequenceIndex + 0x7b;
        sequenceCounter = index % 128;
        if (index % 2 != 0) {
            ((QuaririaSdkConfig) null).superHashCode();
        }
        int index1 = sequenceCounter + 0xd;
        sequenceIndex = index1 % 128;
        return personalizationSettingType;
    }

    /**
     * 设置RTC校准类型
     * @param rtcCalibrateType RTC校准类型
     */
    public static void setRtcCalibrateType(int rtcCalibrateType) {
        // Only sequenceIndex is advanced here, from sequenceCounter; the value itself is stored
        // unchecked.
        int index = sequenceCounter + 0x73;
        sequenceIndex = index % 128;
        QuaririaSdkConfig.rtcCalibrateType = rtcCalibrateType;
        if (index % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * 获取RTC校准类型
     * @return rtcCalibrateType
     */
    public static int getRtcCalibrateType() {
        // Advances sequenceCounter only; sequenceIndex keeps its value.
        int index = sequenceIndex + 15;
        sequenceCounter = index % 128;
        if (index % 2 != 0) {
            ((QuaririaSdkConfig) null).superHashCode();
        }
        return rtcCalibrateType;
    }

    /**
     * 设置GattVersion
     * @param gattVersion gatt的版本，仅支持0或1
     * @return 0：设置成功，1：参数无效
    * */
    public static int setGattVersion(int gattVersion) {
        // Accepts only 0 and 1. A value of 0 skips the outer test and is stored. A value of 1
        // enters it but fails the inner test and is stored. Any other value, such as 2, returns 1
        // and leaves gattVersion unchanged.
        int index = sequenceCounter + 0xd;
        sequenceIndex = index % 128;
        if (gattVersion != 0) {
            int index1 = sequenceCounter + 0x29;
            sequenceIndex = index1 % 128;
            if (gattVersion != 1) {
                int index2 = sequenceIndex + 0x53;
                sequenceCounter = index2 % 128;
                // A rejected value leaves the field unchanged, which is still -1 if no earlier
                // call succeeded.
                return 1;
            }
        }
        // Once 0 or 1 has been stored, this method cannot put back the default -1, because it
        // rejects that value.
        QuaririaSdkConfig.gattVersion = gattVersion;
        int index3 = sequenceIndex + 51;
        sequenceCounter = index3 % 128;
        return 0;
    }

    /**
     * 获取GattVersion
     * @return gattVersion
     * */
    public static int getGattVersion() {
        // Returns -1 until setGattVersion has accepted a value.
        int index = sequenceIndex + 0x4f;
        sequenceCounter = index % 128;
        if (index % 2 != 0) {
            int result = 34 / 0;
        }
        return gattVersion;
    }

    /**
     * 设置BLE Name Type
     * @param bleNameType bleNameType
     * */
    public static void setBleNameType(int bleNameType) {
        // Stored unchecked; only sequenceIndex is stepped, from sequenceCounter.
        int index = sequenceCounter + 0x23;
        sequenceIndex = index % 128;
        QuaririaSdkConfig.bleNameType = bleNameType;
        if (index % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * 获取BLE Name Type
     * @return bleNameType
     * */
    public static int getBleNameType() {
        // Steps sequenceCounter from sequenceIndex, then sequenceIndex from that new counter by 1.
        int index = sequenceIndex + 0x7d;
        sequenceCounter = index % 128;
        if (index % 2 != 0) {
            int result = 81 / 0;
        }
        int index1 = sequenceCounter + 1;
        sequenceIndex = index1 % 128;
        if (index1 % 2 == 0) {
            int result = 7 / 0;
        }
        return bleNameType;
    }

    /**
     * 设置Ble Location Type
     *
     * @param  bleLocationType bleLocationType
     */

    public static void setBleLocationType(int bleLocationType) {
        // The first step reads sequenceCounter and the second reads the just-updated
        // sequenceIndex; the value is stored unchecked between them.
        int index = sequenceCounter + 0x69;
        sequenceIndex = index % 128;
        QuaririaSdkConfig.bleLocationType = bleLocationType;
        if (index % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int index1 = sequenceIndex + 0x71;
        sequenceCounter = index1 % 128;
        if (index1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * 获取BleLocationType
     * @return  bleLocationType
     */
    public static int getBleLocationType() {
        // Both steps read sequenceIndex, so only the second write to sequenceCounter
        // (sequenceIndex + 121, mod 128) remains.
        int index = sequenceIndex + 0x33;
        sequenceCounter = index % 128;
        int index1 = sequenceIndex + 121;
        sequenceCounter = index1 % 128;
        return bleLocationType;
    }

    /**
     * 设置广播类型
     * @param bleAdvertisingType bleAdvertisingType 广播类型
     * */
    public static void setBleAdvertisingType(int bleAdvertisingType) {
        // The value is written between the two counter steps; it does not depend on them.
        int index = sequenceIndex + 0x49;
        sequenceCounter = index % 128;

        QuaririaSdkConfig.bleAdvertisingType = bleAdvertisingType;

        int index1 = sequenceCounter + 0x63;
        sequenceIndex = index1 % 128;
        if (index1 % 2 == 0) {
            ((QuaririaSdkConfig) null).superHashCode();
        }
    }

    /**
     * 获取广播类型
     * @return bleAdvertisingType 广播类型
     * */
    public static int getBleAdvertisingType() {
        int index = sequenceIndex + 0x51;
        sequenceCounter = index % 128;
        if (index % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return bleAdvertisingType;
    }

    /**
     * 设置BleMtuSize，小于等于0时忽略
     * @param bleMtuSize
     */
    public static void setBleMtuSize(int bleMtuSize) {
        // Steps sequenceCounter from sequenceIndex before the size is checked, so the counter
        // moves even when the value is ignored.
        int index = sequenceIndex + 105;
        sequenceCounter = index % 128;
        if (index % 2 != 0) {
            ((QuaririaSdkConfig) null).superHashCode();
        }
        // Zero and negative sizes are ignored and the previous size stays, 203 by default. The two
        // branches step sequenceIndex by different offsets, 0x67 and 0x25, so its next value
        // depends on whether the size was accepted.
        if (bleMtuSize > 0) {
            QuaririaSdkConfig.bleMtuSize = bleMtuSize;
            int index1 = sequenceCounter + 0x67;
            sequenceIndex = index1 % 128;
        } else {
            int index1 = sequenceCounter + 0x25;
            sequenceIndex = index1 % 128;
        }
    }

    /**
     * @return the BleMtuSize
     */
    public static int getBleMtuSize() {
        // Returns 203 unless setBleMtuSize has accepted a positive value.
        int index = sequenceIndex + 0x3d;
        sequenceCounter = index % 128;
        if (index % 2 != 0) {
            ((QuaririaSdkConfig) null).superHashCode();
        }
        return bleMtuSize;
    }

    /**
     * 设置BleNamePrefix
     * @param bleNamePrefix bleNamePrefix 蓝牙名称前缀
     * */
    public static void setBleNamePrefix(String bleNamePrefix) {
        // Stores the reference as given, with no null or empty check; the getter returns whatever
        // was stored.
        int index = sequenceCounter + 0x3f;
        sequenceIndex = index % 128;
        QuaririaSdkConfig.bleNamePrefix = bleNamePrefix;
        if (index % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * return bleNamePrefix
     */
    public static String getBleNamePrefix() {
        // Steps sequenceIndex from sequenceCounter, then sequenceCounter from that result plus 13.
        int index = sequenceCounter + 0x35;
        sequenceIndex = index % 128;
        int index1 = sequenceIndex + 0xd;
        sequenceCounter = index1 % 128;
        if (index1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return bleNamePrefix;
    }

    /**
     * 设置是否支持调试
     * @param supportDebug
     */
    public static void setSupportDebug(boolean supportDebug) {
        // The flag is stored first; the counter step reads sequenceIndex.
        int index = sequenceIndex + 0x69;
        sequenceCounter = index % 128;
        QuaririaSdkConfig.supportDebug = supportDebug;
        if (index % 2 != 0) {
            int result = 37 / 0;
        }
    }

    /**
     * A getter without a Javadoc block; it steps sequenceCounter from sequenceIndex and returns
     * supportDebug, false by default.
     */
    public static boolean isSupportDebug() {
        int index = sequenceIndex + 0x53;
        sequenceCounter = index % 128;
        if (index % 2 != 0) {
            int result = 25 / 0;
        }
        return supportDebug;
    }

    /**
     * 配置握手协议
     * @param enableHandshakeProtocol
     */
    public static void setEnableHandshakeProtocol(boolean enableHandshakeProtocol) {
        // Stored unchecked; steps sequenceIndex from sequenceCounter.
        int index = sequenceCounter + 0x29;
        sequenceIndex = index % 128;
        QuaririaSdkConfig.enableHandshakeProtocol = enableHandshakeProtocol;
        if (index % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns false unless setEnableHandshakeProtocol(true) was called; the timeout is stored
     * separately.
     */
    public static boolean isEnableHandshakeProtocol() {
        int index = sequenceIndex + 0x43;
        sequenceCounter = index % 128;
        if (index % 2 != 0) {
            ((QuaririaSdkConfig) null).superHashCode();
        }
        return enableHandshakeProtocol;
    }

    /**
     * 配置握手协议超时时间
     * @param handshakeProtocolTimeOut
     */
    public static void setHandshakeProtocolTimeOut(int handshakeProtocolTimeOut) {
        // No range check, so zero or negative timeouts are stored as given. Both steps read
        // sequenceCounter, so only the second sequenceIndex value, counter + 35, remains.
        int index = sequenceCounter + 23;
        sequenceIndex = index % 128;
        QuaririaSdkConfig.handshakeProtocolTimeOut = handshakeProtocolTimeOut;
        int index1 = sequenceCounter + 0x23;
        sequenceIndex = index1 % 128;
        if (index1 % 2 == 0) {
            ((QuaririaSdkConfig) null).superHashCode();
        }
    }

    /**
     * Both steps read sequenceIndex, so sequenceCounter ends at (sequenceIndex + 119) % 128;
     * returns 3000 unless changed.
     */
    public static int getHandshakeProtocolTimeOut() {
        int index = sequenceIndex + 0x69;
        sequenceCounter = index % 128;
        if (index % 2 != 0) {
            ((QuaririaSdkConfig) null).superHashCode();
        }
        int index1 = sequenceIndex + 0x77;
        sequenceCounter = index1 % 128;
        if (index1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return handshakeProtocolTimeOut;
    }

    /**
     * 设置离线钥匙次数，小于0时忽略
     * @param offlineUsageTime 离线钥匙次数
     */
    public static void setOfflineUsageTime(int offlineUsageTime) {
        // The counter step runs before the range check, so it happens even for rejected values.
        int index = sequenceIndex + 23;
        sequenceCounter = index % 128;
        if (index % 2 != 0) {
            ((QuaririaSdkConfig) null).superHashCode();
        }
        // Only negative counts are ignored, so 0 is accepted, unlike setBleMtuSize, which ignores
        // 0. For example -1 keeps the default 50, while 0 stores 0.
        if (offlineUsageTime < 0) {
            int index1 = sequenceIndex + 0x47;
            sequenceCounter = index1 % 128;
            if (index1 % 2 != 0) {
                ((QuaririaSdkConfig) null).superHashCode();
            }
            return;
        }
        QuaririaSdkConfig.offlineUsageTime = offlineUsageTime;
        int index3 = sequenceIndex + 117;
        sequenceCounter = index3 % 128;
    }


    /**
     * 获取离线钥匙次数
     * @return offlineUsageTime 离线钥匙次数
     */
    public static int getOfflineUsageTime() {
        // Steps sequenceIndex from sequenceCounter and returns the count, 50 unless changed.
        int index = sequenceCounter + 45;
        sequenceIndex = index % 128;
        if (index % 2 == 0) {
            int result = 34 / 0;
        }
        return offlineUsageTime;
    }

    /**
     * 设置SDK服务端路径
     * @param sdkServerPath sdkServerPath SDK服务端路径
     */
    public static void setSdkServerPath(String sdkServerPath) {
        // The path is stored unchecked; null or an empty string is kept as given.
        int index = sequenceCounter + 0x5b;
        sequenceIndex = index % 128;
        QuaririaSdkConfig.sdkServerPath = sdkServerPath;
        int index1 = sequenceIndex + 0x39;
        sequenceCounter = index1 % 128;
        if (index1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * 获取SDK服务端路径
     *
     * @return sdkServerPath
     */
    public static String getSdkServerPath() {
        // Steps sequenceIndex from sequenceCounter, then sequenceCounter from the new index;
        // returns the current path string.
        int index = sequenceCounter + 0x7b;
        sequenceIndex = index % 128;
        int index1 = sequenceIndex + 0x47;
        sequenceCounter = index1 % 128;
        return sdkServerPath;
    }

    /**
     * 获取安全类型
     * @return securityType
     */
    public static SdkSecurity.SecurityType getSecurityType() {
        // Returns SecureChipType.defaultSecurityType until enablePKISupport has run, and the PKI
        // type after that.
        int index = sequenceIndex + 0x35;
        sequenceCounter = index % 128;
        int index1 = sequenceCounter + 0x37;
        sequenceIndex = index1 % 128;
        if (index1 % 2 == 0) {
            int result = 64 / 0;
        }
        return securityType;
    }

    /**
     * 是否为老版本
     *
     * @return legacyVersion
     */
    public static boolean isLegacyVersion() {
        // Returns the value taken from SecureChipType.defaultLegacyVersion at class load, unless
        // setLegacyVersion has changed it.
        int index = sequenceCounter + 107;
        sequenceIndex = index % 128;
        if (index % 2 == 0) {
            ((QuaririaSdkConfig) null).superHashCode();
        }
        return legacyVersion;
    }

    /**
     * 设置是否为老版本
     * @param legacyVersion
     */
    public static void setLegacyVersion(boolean legacyVersion) {
        // The flag is written before the counter steps, so it is stored before either step runs.
        int index = sequenceIndex + 0x1d;
        sequenceCounter = index % 128;
        QuaririaSdkConfig.legacyVersion = legacyVersion;
        if (index % 2 != 0) {
            int result = 42 / 0;
        }
        int index1 = sequenceCounter + 0x35;
        sequenceIndex = index1 % 128;
        if (index1 % 2 == 0) {
            ((QuaririaSdkConfig) null).superHashCode();
        }
    }

    /**
     * 设置是否支持自动配对
     * @param supportAutoPair 是否支持自动配对
     */
    public static void setSupportAutoPair(boolean supportAutoPair) {
        // Both steps read sequenceIndex, so only the second write to sequenceCounter, index + 25,
        // remains.
        int index = sequenceIndex + 17;
        sequenceCounter = index % 128;
        QuaririaSdkConfig.supportAutoPair = supportAutoPair;
        if (index % 2 != 0) {
            int result = 46 / 0;
        }
        int index1 = sequenceIndex + 0x19;
        sequenceCounter = index1 % 128;
    }

    /**
     * 是否支持自动配对
     * @return supportAutoPair
     */
    public static boolean supportAutoPair() {
        // This getter shares its name with the field supportAutoPair; Java allows that because
        // fields and methods have separate namespaces.
        int index = sequenceCounter + 1;
        sequenceIndex = index % 128;
        int index1 = sequenceIndex + 0x75;
        sequenceCounter = index1 % 128;
        return supportAutoPair;
    }

    /**
     * Returns Object's hashCode through super; this class does not override hashCode, so the
     * result matches calling hashCode directly.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

/*
 * Holds the SDK's BLE and connection settings as static fields with defaults, read and written
 * through static accessors by the rest of the SDK. A few accessors carry rules beyond plain
 * storage. The consulted MTU falls back to a configured MTU and then to a fixed per-platform
 * value. The connection id is picked from EnvironmentService flags, setGattVersion keeps only 0 or
 * 1, negative offline counts are dropped, and enablePKISupport switches the security type.
 * setBleMtuSize should run before setBleConsultMtuSize, since the cap is taken when storing. Most
 * accessors move stateCounter or rotationIndex by a fixed offset, written as identities such as (x
 * & m) + (x | m) = x + m, and the parity of that sum picks the branch taken.
 */
package com.quariria.nokeeu.key.config;

import com.quariria.TrustKeyConfig;
import com.quariria.android.utils.DeviceUtil;
import com.quariria.environment.EnvironmentService;
import com.quariria.environment.EnvironmentServiceExKt;
import com.quariria.nokeeu.key.sdk.TrustAppTypes;

/**
 * Process-wide SDK settings kept in static fields and shared by every caller. Every getter and
 * setter, except setBleMtuSize and getBleMtuSize when it returns a stored size, also rewrites
 * stateCounter and rotationIndex, and nothing here synchronizes that access.
 */
public class QuaririaSdkConfig {

    private static int activationType ;
    private static int personalizationSettingType ;

    // BLE广播方式
    private static int bleAdvertisingType ;
    // BLE广播命名方式
    private static int bleNameType ;
    // BLE广播名称前缀
    private static String bleNamePrefix = "GAC";
    private static int bleLocationType ;
    /** 连接的gatt Server的版本，默认 -1，setGattVersion 只接受 0 或 1 */
    private static int gattVersion = -1;
    /** 离线可用次数 eg: 50*/
    private static int offlineUsageTime = 50;

    private static String sdkServerPath = "/v3/quariria/business_operation";
    private static boolean legacyVersion = TrustKeyConfig.DEFAULT_FLAG;

    private static boolean supportDebug = false;
    private static boolean supportAutoPair = false;
    private static boolean enableHandshakeProtocol = false;
    private static int handshakeProtocolTimeOut = 3000;
    /**
     * Holds the last accepted size from setBleConsultMtuSize, already capped at the getBleMtuSize
     * value of that moment; a later setBleMtuSize does not lower it.
     */
    private static int bleConsultMtuSize;
    /**
     * Zero until setBleMtuSize stores the configured size. While it is zero or below,
     * getBleMtuSize returns the platform default.
     */
    private static int bleMtuSize;
    private static int rtcCalibrateType;

    /**
     * In this class only enablePKISupport reassigns it, to QuariRiaTA_PKI, and no accessor sets it
     * back to the default.
     */
    private static TrustAppTypes.TrustAppType securityType = TrustKeyConfig.TRUST_KEY;
    // Counters stirred by every accessor; their parity decides the opaque branches below
    private static int stateCounter = 1;
    private static int rotationIndex;

    static {
        // rotationIndex is 0 when the class loads, so the sum is 0 + 61 = 61 and stateCounter
        // starts at 61, replacing its initializer value 1.
        int i = rotationIndex;
        int i1 = (i & 0x3d) + (i | 0x3d);
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    public static void enablePKISupport() {
        // From rotationIndex r, stateCounter becomes r + 37, since ~i + 2i equals i - 1, and
        // rotationIndex becomes that plus 73; with r = 0 they are 37 and 110.
        int i = rotationIndex + 38;
        int i1 = ~i + ((i & ~0) << 1);
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        // After this call getSecurityType returns the PKI type for the rest of the process.
        securityType = TrustAppTypes.TrustAppType.QuariRiaTA_PKI;
        int i3 = stateCounter + 74 - 1;
        rotationIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    public static int getBleAdvertisingType() {
        int i = stateCounter;
        // (i & 15) + (i | 15) equals i + 15, so from the initial stateCounter 61 the sum is 76,
        // which is even and returns the stored type.
        int i1 = i & 0xf;
        int i2 = -(-(i ^ 0xf | i1));
        int i3 = (i1 & i2) + (i2 | i1);
        rotationIndex = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : 0) != 1) {
            return bleAdvertisingType;
        }
        throw null;
    }

    public static int getBleLocationType() {
        int i = stateCounter;
        // Both steps add a constant to stateCounter s, first s + 89 and then s + 23, and the
        // second write to rotationIndex replaces the first; with s = 61 rotationIndex ends at 84.
        int i1 = i & 0x59;
        int i2 = i1 - ~-(-(i ^ 0x59 | i1)) - 1;
        rotationIndex = i2 % 128;
        int i3 = i2 % 2;
        int locationType = bleLocationType;
        int i4 = i & ~0x17 | ~i & 0x17;
        int i5 = (i & 0x17) << 1;
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        rotationIndex = i6 % 128;
        int i7 = i6 % 2;
        return locationType;
    }

    /**
     * Returns the size kept by setBleConsultMtuSize if one was stored, otherwise
     * getBleMtuSize.
     */
    public static int getBleConsultMtuSize() {
        // stateCounter becomes rotationIndex + 63 before the field is read; the branch that
        // returns a stored size overwrites it with rotationIndex + 61.
        int i = rotationIndex;
        int i1 = i + 63;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        int consultMtuSize = bleConsultMtuSize;
        // A stored size of zero or less, including the initial 0, means none was kept, so
        // getBleMtuSize is used.
        if ((consultMtuSize > 0 ? 31 : 61) != 31) {
            // The fallback call may rewrite stateCounter itself, and the line after overwrites it
            // with rotationIndex + 75.
            int bleMtuSize = getBleMtuSize();
            int i3 = rotationIndex + 75;
            stateCounter = i3 % 128;
            int i4 = i3 % 2;
            return bleMtuSize;
        }
        // These steps reduce to rotationIndex + 61, and the stored size is returned when that is
        // odd, so rotationIndex 0 gives 61 and returns it.
        int i3 = i ^ 0x3d;
        int i4 = -(-((i & 0x3d) << 1));
        int i5 = (i3 & i4) + (i4 | i3);
        stateCounter = i5 % 128;
        if ((i5 % 2 == 0 ? 0 : 1) == 1) {
            return consultMtuSize;
        }
        throw null;
    }

    /**
     * Returns the size stored by setBleMtuSize if one was stored, otherwise a fixed MTU chosen by
     * platform. The only device property read is whether it runs HarmonyOS.
     */
    public static int getBleMtuSize() {
        // A positive size from setBleMtuSize wins here, and neither counter is touched on this
        // path.
        if (bleMtuSize > 0) {
            return bleMtuSize;
        }
        int i = rotationIndex;
        int i1 = 1;
        // The expression reduces to rotationIndex + 109. With rotationIndex 0 the sum is 109, odd,
        // so the platform check runs. This method never changes rotationIndex, so the later sums 0
        // + 99 and 0 + 81 are odd as well, giving 400 on HarmonyOS and 203 elsewhere.
        int i2 = ((i | 0x6d) << 1) - ~-(i ^ 0x6d) - 1;
        stateCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 81 : 99) != 81) {
            if ((DeviceUtil.INSTANCE.isHarmonyOS() ? 1 : 0) != 0) {
                int i3 = rotationIndex;
                int i4 = i3 & 0x63;
                int i5 = -(-(0x63 ^ i3 | i4));
                int i6 = (i4 & i5) + (i5 | i4);
                stateCounter = i6 % 128;
                return (i6 % 2 == 0 ? 0 : i1) != 0 ? 400 : 29282;
            }
            int i3 = rotationIndex;
            int i4 = i3 & ~0x51 | ~i3 & 0x51;
            int i5 = (i3 & 0x51) << 1;
            int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
            stateCounter = i6 % 128;
            if ((i6 % 2 == 0 ? 28 : 32) != 28) {
                return 203;
            }
            throw null;
        }
        DeviceUtil.INSTANCE.isHarmonyOS();
        throw null;
    }

    public static void setBleConsultMtuSize(int mtuSize) {
        int i1 = stateCounter;
        // (x ^ 95) + 2(x & 95) is stateCounter + 95, and its parity picks the lower bound: an odd
        // sum needs mtuSize above 33, an even one above 23. From stateCounter 61 the sum is 156,
        // even, so 24 is stored and 23 is ignored, which leaves the previous stored size.
        int i2 = (i1 ^ 0x5f) + ((i1 & 0x5f) << 1);
        rotationIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 73 : 54) != 54 ? (mtuSize > 33 ? 0 : 1) == 0 : (mtuSize > 23 ? 33 : 25) == 33) {
            // Capped at getBleMtuSize. For example, 512 on a device that is not HarmonyOS, with
            // no size configured, is stored as 203.
            bleConsultMtuSize = Math.min(mtuSize, getBleMtuSize());
            // The getBleMtuSize call inside the cap may have rewritten stateCounter, and this
            // block replaces it with rotationIndex + 85.
            int i3 = rotationIndex;
            int i4 = i3 & ~0x55 | ~i3 & 0x55;
            int i5 = (i3 & 0x55) << 1;
            int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
            stateCounter = i6 % 128;
            int i7 = i6 % 2;
        }
        // Runs for stored and ignored sizes alike and sets rotationIndex to stateCounter + 113.
        int i3 = stateCounter;
        int i4 = i3 & ~0x71 | ~i3 & 0x71;
        int i5 = -(-((i3 & 0x71) << 1));
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        rotationIndex = i6 % 128;
        int i7 = i6 % 2;
    }

    public static byte getConnectionId() {
        // Reduces to rotationIndex + 21, because (i | -1) is -1 and -2 - ~i equals i - 1. With an
        // even rotationIndex such as 0 the sum is odd, and the id comes from the environment flags
        // tested in order: isNoKey, then isVwSdk, else 0.
        int i = rotationIndex + 23 - 1;
        int i1 = ((i | 0xffffffff) << 1) - ~i;
        stateCounter = i1 % 128;
        if ((i1 % 2 == 0 ? 81 : 28) == 28) {
            EnvironmentService service = EnvironmentService.INSTANCE;
            if ((EnvironmentServiceExKt.isNoKey(service) ? 27 : 79) != 79) {
                int i2 = rotationIndex;
                int i3 = i2 & 0x33;
                int i4 = i2 | 0x33;
                // rotationIndex + 51 is odd because this branch implies an even rotationIndex, so
                // i7 is 2. stateCounter then gains 19 and turns even, so 2 is returned.
                int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
                int i6 = i5 % 128;
                stateCounter = i6;
                int i7 = (i5 % 2 == 0 ? 17 : 9) != 17 ? 2 : 3;
                i6 += 20;
                int i8 = i6 - 1;
                rotationIndex = i8 % 128;
                if ((i8 % 2 != 0 ? 66 : 24) == 24) {
                    return (byte) i7;
                }
                throw null;
            }
            if ((EnvironmentServiceExKt.isVwSdk(service) ? 2 : 99) != 99) {
                // Reached only when isNoKey is false; the counters move, but the id is 5 whatever
                // their parity.
                int i2 = rotationIndex;
                int i3 = i2 & 0x71;
                int i4 = ((i2 ^ 0x71 | i3) << 1) - ((i2 | 0x71) & ~i3);
                int i5 = i4 % 128;
                stateCounter = i5;
                int i6 = i4 % 2;
                int i7 = ((i5 | 0x2a) << 1) - (i5 ^ 0x2a);
                int i8 = ((i7 | 0xffffffff) << 1) - ~i7;
                rotationIndex = i8 % 128;
                int i9 = i8 % 2;
                return 5;
            }
            // Neither flag holds, so the id is 0, also independent of the counter parity.
            int i2 = stateCounter;
            int i3 = (i2 ^ 0x73 | i2 & 0x73) << 1;
            int i4 = -(~i2 & 0x73 | i2 & ~0x73);
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            rotationIndex = i5 % 128;
            int i6 = i5 % 2;
            return 0;
        }
        EnvironmentServiceExKt.isNoKey(EnvironmentService.INSTANCE);
        throw null;
    }

    public static int getActivationType() {
        // The sum is rotationIndex + 35; an odd sum, as from rotationIndex 0, returns the stored
        // type and sets rotationIndex to stateCounter + 67.
        int i = rotationIndex;
        int i1 = i & 0x23;
        int i2 = ((i ^ 0x23 | i1) << 1) - ((i | 0x23) & ~i1);
        int i3 = i2 % 128;
        stateCounter = i3;
        if ((i2 % 2 == 0 ? 41 : 84) != 41) {
            int type = activationType;
            int i4 = i3 & 0x43;
            int i5 = (i3 ^ 0x43 | i4) << 1;
            int i6 = -((i3 | 0x43) & ~i4);
            int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
            rotationIndex = i7 % 128;
            int i8 = i7 % 2;
            return type;
        }
        throw null;
    }

    public static String getBleNamePrefix() {
        // i1 is stateCounter + 4, and adding (i1 | -1), which is -1, gives stateCounter + 3. The
        // later write replaces it with stateCounter + 105, so 61 gives 166 % 128 = 38.
        int i = stateCounter;
        int i1 = ((i | 4) << 1) - (i ^ 4);
        int i2 = (i1 & ~0) + (i1 | 0xffffffff);
        rotationIndex = i2 % 128;
        int i3 = i2 % 2;
        String prefix = bleNamePrefix;
        int i4 = i & 0x69;
        int i5 = (i | 0x69) & ~i4;
        int i6 = -(-(i4 << 1));
        int i7 = (i5 ^ i6) + ((i5 & i6) << 1);
        rotationIndex = i7 % 128;
        int i8 = i7 % 2;
        return prefix;
    }

    public static int getBleNameType() {
        // Reduces to rotationIndex + 59, which is odd for an even rotationIndex; that returns the
        // stored type and leaves stateCounter at rotationIndex + 55.
        int i = rotationIndex;
        int i1 = (i ^ 0x3c) + ((i & 0x3c) << 1) + 0 - 1;
        stateCounter = i1 % 128;
        if ((i1 % 2 == 0 ? 75 : 21) != 75) {
            int nameType = bleNameType;
            int i2 = i & 0x37;
            int i3 = (i ^ 0x37 | i2) << 1;
            int i4 = -((i | 0x37) & ~i2);
            int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
            stateCounter = i5 % 128;
            int i6 = i5 % 2;
            return nameType;
        }
        throw null;
    }

    public static int getGattVersion() {
        // stateCounter + 9; from 61 that is 70, even, so gattVersion is returned, -1 unless
        // setGattVersion stored 0 or 1.
        int i = stateCounter;
        int i1 = i & 9;
        int i2 = -(-(i ^ 9 | i1));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        rotationIndex = i3 % 128;
        if ((i3 % 2 != 0 ? 38 : 56) != 38) {
            return gattVersion;
        }
        throw null;
    }

    public static int getHandshakeProtocolTimeOut() {
        // stateCounter + 48, and ~i + 2i then subtracts one, giving stateCounter + 47; an even
        // result returns the timeout, 3000 by default.
        int i = stateCounter + 49 - 1;
        int i1 = ~i + ((i & ~0) << 1);
        rotationIndex = i1 % 128;
        if ((i1 % 2 != 0 ? 85 : 71) != 85) {
            return handshakeProtocolTimeOut;
        }
        throw null;
    }

    public static int getOfflineUsageTime() {
        // An even stateCounter + 61 means stateCounter is odd, so the second sum, stateCounter +
        // 9, is even too and the count is returned by the last return.
        int i = stateCounter;
        int i1 = i + 62 - 1;
        rotationIndex = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 1) {
            int usageTime = offlineUsageTime;
            int i2 = i & 9;
            int i3 = (i | 9) & ~i2;
            int i4 = -(-(i2 << 1));
            int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
            rotationIndex = i5 % 128;
            if ((i5 % 2 != 0 ? 1 : 0) != 0) {
                int i6 = 1 / 0;
                return usageTime;
            }
            return usageTime;
        }
        throw null;
    }

    public static int getPersonalizationSettingType() {
        // rotationIndex is set first to stateCounter + 35 and then to stateCounter + 109, and the
        // field is read between the two. With stateCounter 61 the final sum 170 is even and
        // returns it directly.
        int i = stateCounter;
        int i1 = i & 0x23;
        int i2 = -(-(i ^ 0x23 | i1));
        int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
        rotationIndex = i3 % 128;
        int i4 = i3 % 2;
        int settingType = personalizationSettingType;
        int i5 = i & 0x6d;
        int i6 = (i | 0x6d) & ~i5;
        int i7 = i5 << 1;
        int i8 = (i6 ^ i7) + ((i6 & i7) << 1);
        rotationIndex = i8 % 128;
        if ((i8 % 2 != 0 ? 15 : 37) != 15) {
            return settingType;
        }
        int i9 = 56 / 0;
        return settingType;
    }

    public static int getRtcCalibrateType() {
        // The first sum is stateCounter + 71 and the second is stateCounter + 29, which overwrites
        // rotationIndex; an even second sum, such as 61 + 29 = 90, returns the stored type.
        int i = stateCounter;
        int i1 = i & 0x47;
        int i2 = i1 - ~-(-(i ^ 0x47 | i1)) - 1;
        rotationIndex = i2 % 128;
        int i3 = i2 % 2;
        int calibrateType = rtcCalibrateType;
        int i4 = i & 0x1d;
        int i5 = (i ^ 0x1d | i4) << 1;
        int i6 = -((i | 0x1d) & ~i4);
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        rotationIndex = i7 % 128;
        if ((i7 % 2 == 0 ? 0 : 1) == 0) {
            return calibrateType;
        }
        throw null;
    }

    public static String getSdkServerPath() {
        // stateCounter gets rotationIndex + 119, and rotationIndex becomes that remainder + 31.
        // From rotationIndex 0 this gives 119, then 150, which is even, so the path is returned
        // and rotationIndex ends at 22.
        int i = rotationIndex;
        int i1 = (i & 0x78) + (i | 0x78) - 1;
        int i2 = i1 % 128;
        stateCounter = i2;
        int i3 = i1 % 2;
        String path = sdkServerPath;
        int i4 = i2 ^ 0x1f;
        int i5 = (i2 & 0x1f) << 1;
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        rotationIndex = i6 % 128;
        if ((i6 % 2 != 0 ? 78 : 10) != 78) {
            return path;
        }
        throw null;
    }

    public static TrustAppTypes.TrustAppType getSecurityType() {
        // stateCounter becomes rotationIndex + 115 and then rotationIndex + 67, so only the second
        // value remains.
        int i = rotationIndex;
        int i1 = i & 0x73;
        int i2 = (i ^ 0x73 | i1) << 1;
        int i3 = -(~i1 & (i | 0x73));
        int i4 = (i2 & i3) + (i2 | i3);
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        TrustAppTypes.TrustAppType type = securityType;
        int i6 = i ^ 0x43;
        int i7 = (i & 0x43) << 1;
        int i8 = (i6 & i7) + (i7 | i6);
        stateCounter = i8 % 128;
        int i9 = i8 % 2;
        return type;
    }

    public static boolean isEnableHandshakeProtocol() {
        int i = rotationIndex;
        // stateCounter gets rotationIndex + 63 and is then overwritten with rotationIndex + 59;
        // the flag read between the two is returned as read.
        int i1 = (i ^ 0x40) + ((i & 0x40) << 1);
        int i2 = ((i1 | 0xffffffff) << 1) - ~i1;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        boolean enabled = enableHandshakeProtocol;
        int i4 = (i & ~0x3b | ~i & 0x3b) - ~-(-((i & 0x3b) << 1)) - 1;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return enabled;
    }

    public static boolean isLegacyVersion() {
        // stateCounter + 7 must be even, which means stateCounter is odd, as 61 gives 68. The flag
        // is then returned and rotationIndex ends at stateCounter + 37.
        int i = stateCounter;
        int i1 = i & 7;
        int i2 = -(-(i ^ 7 | i1));
        int i3 = (i1 & i2) + (i1 | i2);
        rotationIndex = i3 % 128;
        if ((i3 % 2 != 0 ? 48 : 54) != 48) {
            boolean legacy = legacyVersion;
            int i4 = ((i | 0x25) << 1) - (i ^ 0x25);
            rotationIndex = i4 % 128;
            int i5 = i4 % 2;
            return legacy;
        }
        throw null;
    }

    public static boolean isSupportDebug() {
        int i = rotationIndex;
        // rotationIndex + 52 less one through ~i + 2i gives stateCounter = rotationIndex + 51,
        // which rotationIndex + 83 then replaces.
        int i1 = i + 53 - 1;
        int i2 = ~i1 + ((i1 & ~0) << 1);
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        boolean debug = supportDebug;
        int i4 = (i & ~0x53 | ~i & 0x53) - ~((i & 0x53) << 1) - 1;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return debug;
    }

    public static int setGattVersion(int version) {
        // (i & 101) + (i | 101) is rotationIndex + 101, odd for an even rotationIndex, which leads
        // into the version check.
        int i = rotationIndex;
        int i1 = i & 0x65;
        int i2 = -(-(i | 0x65));
        int i3 = (i1 & i2) + (i1 | i2);
        stateCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) == 0) {
            // Only 0 and 1 are stored. Any other version returns 1 and leaves gattVersion as it
            // was, and an accepted one returns 0. For example, 2 returns 1, while 1 stores 1 and
            // returns 0.
            if ((version != 0 ? 93 : 58) == 93) {
                int i4 = (i ^ 0x6e) + ((i & 0x6e) << 1);
                int i5 = ((i4 | 0xffffffff) << 1) - ~i4;
                stateCounter = i5 % 128;
                int i6 = i5 % 2;
                if ((version == 1 ? 1 : 0) == 0) {
                    int i7 = ((i | 0x3a) << 1) - (i ^ 0x3a) - 0 - 1;
                    stateCounter = i7 % 128;
                    int i8 = i7 % 2;
                    return 1;
                }
            }
            gattVersion = version;
            int i4 = i & 0x7d;
            int i5 = ((i | 0x7d) & ~i4) - ~(i4 << 1) - 1;
            stateCounter = i5 % 128;
            int i6 = i5 % 2;
            return 0;
        }
        throw null;
    }

    public static void setActivationType(int type) {
        int i = rotationIndex;
        // stateCounter becomes rotationIndex + 11. The field is assigned before the parity result
        // is used, so the new type is kept on either branch.
        int i1 = ((i | 0xb) << 1) - (i ^ 0xb);
        stateCounter = i1 % 128;
        int i2 = i1 % 2 == 0 ? 1 : 0;
        activationType = type;
        if (i2 == 1) {
            int i3 = 47 / 0;
        }
    }

    public static void setBleAdvertisingType(int type) {
        // stateCounter becomes rotationIndex + 109; the type is stored before the parity is acted
        // on, and an odd sum returns normally.
        int i = rotationIndex;
        int i1 = i & 0x6d;
        int i2 = -(-(i ^ 0x6d | i1));
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        stateCounter = i3 % 128;
        int i4 = i3 % 2 == 0 ? 1 : 0;
        bleAdvertisingType = type;
        if (i4 != 1) {
            return;
        }
        throw null;
    }

    public static void setBleLocationType(int type) {
        // rotationIndex becomes stateCounter + 17; an even sum, such as 61 + 17 = 78, returns
        // after storing.
        int i = stateCounter;
        int i1 = i & 0x11;
        int i2 = (i | 0x11) & ~i1;
        int i3 = i1 << 1;
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        rotationIndex = i4 % 128;
        int i5 = i4 % 2 != 0 ? 0 : 1;
        bleLocationType = type;
        if (i5 == 1) {
            return;
        }
        throw null;
    }

    public static void setBleNamePrefix(String type) {
        // stateCounter becomes rotationIndex + 25, and rotationIndex then becomes stateCounter +
        // 95. The prefix is replaced before either parity test.
        int i = rotationIndex;
        int i1 = i & ~0x19 | ~i & 0x19;
        int i2 = -(-((i & 0x19) << 1));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        int i4 = i3 % 128;
        stateCounter = i4;
        int i5 = i3 % 2 == 0 ? 0 : 1;
        bleNamePrefix = type;
        if (i5 == 0) {
            int i6 = 96 / 0;
        }
        int i6 = ((i4 | 0x5f) << 1) - (i4 ^ 0x5f);
        rotationIndex = i6 % 128;
        if ((i6 % 2 != 0 ? 75 : 14) == 14) {
            return;
        }
        throw null;
    }

    /**
     * Stores the MTU size configured through the peripheral property. It is requested when
     * connecting.
     */
    public static void setBleMtuSize(int mtuSize) {
        // Unlike the other setters this has no range check and leaves both counters alone. A value
        // of zero or below makes getBleMtuSize fall back to its platform value again.
        bleMtuSize = mtuSize;
    }

    public static void setBleNameType(int type) {
        int i = rotationIndex;
        int i1 = 1;
        // stateCounter becomes rotationIndex + 47, and when that is odd it is reset to
        // rotationIndex + 7, which has the same parity. So an even rotationIndex such as 0 stores
        // the type and returns.
        int i2 = (i ^ 0x2f) + ((i & 0x2f) << 1);
        stateCounter = i2 % 128;
        int i3 = i2 % 2 == 0 ? 50 : 88;
        bleNameType = type;
        if (i3 == 88) {
            int i4 = (i & 7) - ~-(-(i | 7)) - 1;
            stateCounter = i4 % 128;
            if ((i4 % 2 != 0 ? 12 : i1) == 12) {
                return;
            }
            throw null;
        }
        throw null;
    }

    public static void setEnableHandshakeProtocol(boolean isEnable) {
        int i = rotationIndex;
        // stateCounter becomes rotationIndex + 103, and the flag is stored before the parity is
        // checked.
        int i1 = (i ^ 0x67) + ((i & 0x67) << 1);
        stateCounter = i1 % 128;
        int i2 = i1 % 2 == 0 ? 0 : 1;
        enableHandshakeProtocol = isEnable;
        if (i2 != 1) {
            int i3 = 52 / 0;
        }
    }

    public static void setHandshakeProtocolTimeOut(int timeOut) {
        // rotationIndex becomes stateCounter + 125, and stateCounter then becomes that plus 41;
        // from 61 that is 186 % 128 = 58, then 99. The timeout is stored as given.
        int i = stateCounter + 127 - 1 - 1;
        int i1 = i % 128;
        rotationIndex = i1;
        int i2 = i % 2;
        handshakeProtocolTimeOut = timeOut;
        int i3 = i1 & 0x29;
        int i4 = ~i3 & (i1 | 0x29);
        int i5 = -(-(i3 << 1));
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        stateCounter = i6 % 128;
        int i7 = i6 % 2;
    }

    public static void setLegacyVersion(boolean isLegacy) {
        // Both writes go to stateCounter, first rotationIndex + 89 and then rotationIndex + 11;
        // rotationIndex itself is left unchanged.
        int i = rotationIndex;
        int i1 = i ^ 0x59;
        int i2 = (i & 0x59 | i1) << 1;
        int i3 = -i1;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        legacyVersion = isLegacy;
        int i6 = i ^ 0xb;
        int i7 = (i & 0xb | i6) << 1;
        int i8 = -i6;
        int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
        stateCounter = i9 % 128;
        int i10 = i9 % 2;
    }

    public static void setOfflineUsageTime(int time) {
        int i = stateCounter;
        // rotationIndex becomes stateCounter + 69 before the sign check.
        int i1 = i & ~0x45 | ~i & 0x45;
        int i2 = 1;
        int i3 = -(-((i & 0x45) << 1));
        int i4 = (i1 ^ i3) + ((i1 & i3) << 1);
        rotationIndex = i4 % 128;
        int i5 = i4 % 2;
        // Negative counts are ignored, so the previous value, 50 by default, stays, while zero is
        // accepted. On this path rotationIndex is reset to stateCounter + 19.
        if (time < 0) {
            int i6 = i & 0x13;
            int i7 = (i ^ 0x13 | i6) << 1;
            int i8 = -((i | 0x13) & ~i6);
            int i9 = ((i7 | i8) << 1) - (i7 ^ i8);
            rotationIndex = i9 % 128;
            if ((i9 % 2 == 0 ? 0 : i2) != 0) {
                int i10 = 11 / 0;
                return;
            }
            return;
        }
        offlineUsageTime = time;
        // After storing, rotationIndex becomes stateCounter + 105; an even sum, such as 61 + 105 =
        // 166, returns.
        int i6 = i & 0x69;
        int i7 = (i | 0x69) & ~i6;
        int i8 = -(-(i6 << 1));
        int i9 = (i7 & i8) + (i8 | i7);
        rotationIndex = i9 % 128;
        if ((i9 % 2 != 0 ? 23 : 66) != 23) {
            return;
        }
        throw null;
    }

    public static void setPersonalizationType(int type) {
        int i = stateCounter;
        // rotationIndex becomes stateCounter + 111 and then stateCounter + 11. The field written
        // here is the one getPersonalizationSettingType reads.
        int i1 = i | 0x6f;
        int i2 = i1 << 1;
        int i3 = -(i1 & ~(i & 0x6f));
        int i4 = (i2 & i3) + (i3 | i2);
        rotationIndex = i4 % 128;
        int i5 = i4 % 2;
        personalizationSettingType = type;
        int i6 = i & 0xb;
        int i7 = ((i | 0xb) & ~i6) + (i6 << 1);
        rotationIndex = i7 % 128;
        int i8 = i7 % 2;
    }

    public static void setRtcCalibrateType(int calibrateType) {
        int i = rotationIndex;
        // stateCounter becomes rotationIndex + 111, the + 112 sum less one through (x | -1), and
        // is then replaced by rotationIndex + 75.
        int i1 = (i & 0x70) + (i | 0x70);
        int i2 = ((i1 | 0xffffffff) << 1) - ~i1;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        rtcCalibrateType = calibrateType;
        int i4 = ((i | 0x4c) << 1) - (i ^ 0x4c) + 0 - 1;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    public static void setSdkServerPath(String serverPath) {
        int i = rotationIndex;
        // stateCounter becomes rotationIndex + 75 and then rotationIndex + 45; the path is stored
        // as given before either parity is tested.
        int i1 = (i & 0x4b) + (i | 0x4b);
        stateCounter = i1 % 128;
        int i2 = i1 % 2 == 0 ? 2 : 31;
        sdkServerPath = serverPath;
        if (i2 == 2) {
            int i3 = 99 / 0;
        }
        int i3 = ((i | 0x2e) << 1) - (i ^ 0x2e) + 0 - 1;
        stateCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 68 : 74) != 74) {
            int i4 = 95 / 0;
        }
    }

    public static void setSupportAutoPair(boolean isAuto) {
        // stateCounter becomes rotationIndex + 51 and then rotationIndex + 29, whose parity
        // decides how the method exits.
        int i = rotationIndex;
        int i1 = (i ^ 0x34) + ((i & 0x34) << 1);
        int i2 = ~i1 + ((i1 & ~0) << 1);
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        supportAutoPair = isAuto;
        int i4 = i + 30 - 1;
        stateCounter = i4 % 128;
        if ((i4 % 2 == 0 ? 87 : 26) != 87) {
            return;
        }
        int i5 = 86 / 0;
    }

    public static boolean supportAutoPair() {
        // rotationIndex becomes stateCounter + 27; an even sum returns the flag, which is false
        // until setSupportAutoPair changes it.
        int i = stateCounter + 29 - 1 - 1;
        rotationIndex = i % 128;
        if ((i % 2 != 0 ? 57 : 56) != 57) {
            return supportAutoPair;
        }
        throw null;
    }

    public static void setSupportDebug(boolean isDebug) {
        int i = stateCounter;
        // rotationIndex becomes stateCounter + 125 and then stateCounter + 87, and the flag is
        // written between the two.
        int i1 = i & 0x7d;
        int i2 = ~i1 & (i | 0x7d);
        int i3 = i1 << 1;
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        rotationIndex = i4 % 128;
        int i5 = i4 % 2;
        supportDebug = isDebug;
        int i6 = i | 0x57;
        int i7 = i6 << 1;
        int i8 = -(i6 & ~(i & 0x57));
        int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
        rotationIndex = i9 % 128;
        int i10 = i9 % 2;
    }
}

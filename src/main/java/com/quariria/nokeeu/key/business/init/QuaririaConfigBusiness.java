/*
 * Static setters check SDK options and copy them into QuaririaSdkConfig. Each returns 0 when the
 * value is applied and 3000 when it is rejected. Because all of them are static and synchronized,
 * they share the class lock, so concurrent configuration calls run one at a time.
 */
package com.quariria.nokeeu.key.business.init;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quariria.nokeeu.key.config.QuaririaSdkConfig;
import com.quariria.nokeeu.key.config.ble.BlePeripheralProperty;

public class QuaririaConfigBusiness {

    /**
     * Both the name prefix and the MTU are checked before anything is written, so rejected input
     * leaves every existing setting unchanged. For example, a prefix with MTU 0 returns 3000 and
     * writes nothing.
     */
    public synchronized static int setBlePeripheralProperty(@NonNull BlePeripheralProperty blePeripheralProperty) {
        if (TextUtils.isEmpty(blePeripheralProperty.getBleNamePrefix())) {
            return 3000;
        }
        if (blePeripheralProperty.getBleMtuSize() <= 0) {
            return 3000;
        }
        QuaririaSdkConfig.setBleNamePrefix(blePeripheralProperty.getBleNamePrefix());
        QuaririaSdkConfig.setBleMtuSize(blePeripheralProperty.getBleMtuSize());
        QuaririaSdkConfig.setBleNameType(blePeripheralProperty.getBleNameType());
        QuaririaSdkConfig.setBleLocationType(blePeripheralProperty.getLocationType());
        QuaririaSdkConfig.setBleAdvertisingType(blePeripheralProperty.getBleAdvertisingType());
        return 0;
    }

    //有效期
    public synchronized static int setShareKeyOfflineUsageTime(int offlineUsageTime) {
        // Zero is accepted; only negative times are rejected.
        if (offlineUsageTime < 0) {
            return 3000;
        }
        QuaririaSdkConfig.setOfflineUsageTime(offlineUsageTime);
        return 0;
    }

    /**
     * 车辆激活信息类型
     */
    public synchronized static int setVehicleActivationType(int activationType) {
        // The value is not checked, so any int is stored and 0 is always returned.
        QuaririaSdkConfig.setActivationType(activationType);
        return 0;
    }

    public synchronized static int enableProfileSetting(boolean enable) {
        // Maps the flag to the stored type: true becomes 2 and false becomes 1.
        QuaririaSdkConfig.setPersonalizationType(enable ? 2 : 1);
        return 0;
    }

    /**
     * 本地时钟校准类型
     *
     * @param rtcCalibrateType 校准类型
     */
    public synchronized static int setRtcCalibrateType(int rtcCalibrateType) {
        QuaririaSdkConfig.setRtcCalibrateType(rtcCalibrateType);
        return 0;
    }
}

/*
 * Builds a snapshot of identifying data for the security engine: app id, device id, a Base64
 * public key, and TA and SDK version strings. create fills every field once and the getters only
 * read them back, so the values never change after creation. The public key falls back to an empty
 * string when the key store lookup or the encoding fails.
 */
package com.quariria.nokeeu.security;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.quariria.nokeeu.security.storage.DeviceIdHelper;
import com.quariria.nokeeu.security.keystore.KeyStoreHelper;

import java.security.KeyPair;

public class TAInfo {
    private String appId;
    private String deviceId;
    private String publicKey;
    private String sdkVersion;
    private String taVersion;

    public static TAInfo create(Context context) {
        TAInfo info = new TAInfo();
        info.publicKey = encodePublicKey();
        info.appId = "AABBCCDDAABBCCDDEEFF200000000020";
        info.deviceId = DeviceIdHelper.getDeviceId(context);
        info.taVersion = "4.3.15";
        info.sdkVersion = "4.3.15";
        return info;
    }

    private static String encodePublicKey() {
        String pubKey = "";
        try {
            KeyStoreHelper keyStoreHelper = KeyStoreHelper.getInstance();
            KeyPair hasAlias = keyStoreHelper.getWrappingKeyPair("BAo0O01I532oil");
            // Base64.DEFAULT wraps long output and ends it with a newline, so the string is not a
            // single bare line.
            pubKey = Base64.encodeToString(hasAlias.getPublic().getEncoded(), Base64.DEFAULT);
        } catch (Exception exception) {
            // Any failure, including a missing key pair that surfaces as a null dereference, is
            // logged and leaves pubKey empty.
            Log.e("QuaririaTAInfo", "catch exception when checkImportResult " + exception.getMessage());
        }
        return pubKey;
    }

    /**
     * 获取公钥
     *
     * @return 公钥
     */
    public final String getPublicKey() {
        return publicKey;
    }

    /**
     * 获取应用ID
     *
     * @return 应用ID
     */
    public final String getAppId() {
        return appId;
    }

    /**
     * 获取设备ID
     *
     * @return 设备ID
     */
    public final String getDeviceId() {
        return deviceId;
    }

    /**
     * 获取SDK版本
     *
     * @return SDK版本
     */
    public final String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * 获取TA版本
     *
     * @return TA版本
     */
    public final String getTaVersion() {
        return taVersion;
    }
}

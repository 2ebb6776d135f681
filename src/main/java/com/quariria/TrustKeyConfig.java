/*
 * Holds two compile-time constants, the trusted-app type and a default false flag; the private
 * constructor prevents instances.
 */
package com.quariria;

import com.quariria.nokeeu.key.sdk.TrustAppTypes;

/**
 * 本版本使用的安全组件配置：TrustKey 安全组件，非旧版协议
 */
public final class TrustKeyConfig {

    /**
     * 安全组件类型，CryptoManager 使用 TrustKeyTa
     */
    public static final TrustAppTypes.TrustAppType TRUST_KEY = TrustAppTypes.TrustAppType.QuariRiaTA_TRUST_KEY;

    /**
     * 是否旧版协议的默认值
     */
    public static final boolean DEFAULT_FLAG = false;

    private TrustKeyConfig() {
    }
}

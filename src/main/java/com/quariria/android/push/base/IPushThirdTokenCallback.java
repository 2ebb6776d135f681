package com.quariria.android.push.base;

/**
 * Receives the token of a vendor push channel (Xiaomi, Huawei, OPPO, vivo ...) and its type.
 */
public interface IPushThirdTokenCallback {
    void onToken(String type, String token);
}

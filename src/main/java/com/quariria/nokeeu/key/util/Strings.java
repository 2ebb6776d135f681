/*
 * Turns key store ids into lowercase hex text and builds the storage label for a trust key by
 * prefixing its id.
 */
package com.quariria.nokeeu.key.util;

/**
 * 密钥存储id与标签的转换
 */
public class Strings {

    private static final String TRUST_KEY_LABEL_PREFIX = "quariria_trust_key_";

    /**
     * 将存储id转换为十六进制字符串
     */
    public static String storeIdToString(byte[] storeId) {
        if (storeId == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(storeId.length * 2);
        for (byte b : storeId) {
            // Masking makes each byte 0..255 so it prints as exactly two digits, e.g. -1 gives ff;
            // an empty id yields an empty string.
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * 根据密钥id生成TrustKey的存储标签
     */
    public static String getTrustKeyLabel(String keyId) {
        return TRUST_KEY_LABEL_PREFIX + keyId;
    }
}

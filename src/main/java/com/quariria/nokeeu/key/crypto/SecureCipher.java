/*
 * Defines the cipher operations callers use, with base bodies that do no cryptography: each data
 * method returns a successful CipherResult, and initialize and release call onComplete at once on
 * the calling thread. CryptoManager stores a TrustKeyTa under this type, so callers reach it
 * through these signatures. The algorithm field is public and also settable through setAlgorithm,
 * but the base methods never read it.
 */
package com.quariria.nokeeu.key.crypto;

import android.content.Context;

import com.quariria.nokeeu.key.security.callback2.StatusCallback;

/**
 * 密码学操作的基础实现。
 * <p>各操作默认直接返回成功结果，由子类提供具体实现。</p>
 */
public class SecureCipher {

    /**
     * 加密算法标识。
     */
    public enum Algorithm {
        /** 无效算法 */
        ALGORITHM_INVALID(0),
        /** AES128-CBC + HMAC-SHA256 */
        ALGORITHM_AES128_CBC_HMAC_SHA256(3),
        /** AES128-CBC + HMAC-SHA256-80 */
        ALGORITHM_AES128_CBC_HMAC_SHA256_80(8);

        private int code;

        Algorithm(int code) {
            this.code = code;
        }
    }

    /**
     * Starts as code 3, AES128-CBC with HMAC-SHA256.
     */
    public Algorithm algorithm = Algorithm.ALGORITHM_AES128_CBC_HMAC_SHA256;

    /**
     * 初始化加密服务，默认直接回调完成。
     */
    public void initialize(Context context, StatusCallback statusCallback) {
        // Runs synchronously, so onComplete fires before initialize returns; a null callback
        // throws NullPointerException.
        statusCallback.onComplete();
    }

    public CipherResult encryptWithPayload(byte[] data, Payload payload) {
        return CipherResult.createSuccess();
    }

    /**
     * 检查设备是否支持加密服务。
     */
    public boolean isSupported(Context context) {
        return true;
    }

    /**
     * 释放加密服务资源，默认直接回调完成。
     */
    public void release(StatusCallback statusCallback) {
        statusCallback.onComplete();
    }

    public CipherResult buildRequest(byte[] data) {
        return CipherResult.createSuccess();
    }

    public CipherResult parseResponse(byte[] data) {
        return CipherResult.createSuccess();
    }

    public CipherResult signPayload(byte[] data) {
        return CipherResult.createSuccess();
    }

    /**
     * 创建空的会话数据。
     */
    public SessionData createSessionData() {
        // Every field of the returned object is null.
        return new SessionData();
    }

    public CipherResult computeMac(byte[] data, byte[] key) {
        return CipherResult.createSuccess();
    }

    /**
     * 默认返回空载荷的成功结果。
     */
    public CipherResult encryptPayload(byte[] data) {
        // The payload is a zero-length array, the same value CipherResult already starts with.
        return CipherResult.createSuccess().setPayload(new byte[0]);
    }

    /**
     * 默认返回空载荷的成功结果。
     */
    public CipherResult decryptPayload(byte[] data) {
        return CipherResult.createSuccess().setPayload(new byte[0]);
    }

    public CipherResult encryptBlock(byte[] data, byte[] key) {
        return CipherResult.createSuccess();
    }

    public CipherResult decryptBlock(byte[] data, byte[] key) {
        return CipherResult.createSuccess();
    }

    public CipherResult wrapFrame(byte[] data) {
        return CipherResult.createSuccess();
    }

    public CipherResult unwrapFrame(byte[] data) {
        return CipherResult.createSuccess();
    }

    public CipherResult verifyMac(byte[] data) {
        return CipherResult.createSuccess();
    }

    /**
     * Ignores both arguments and returns success with the default empty payload.
     */
    public CipherResult deriveKey(byte[] randomBytes, byte[] key) {
        return CipherResult.createSuccess();
    }

    /**
     * 设置算法类型。
     *
     * @param algorithm 算法标识
     */
    public final void setAlgorithm(Algorithm algorithm) {
        this.algorithm = algorithm;
    }
}

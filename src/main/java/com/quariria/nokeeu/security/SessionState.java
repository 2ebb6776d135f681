/*
 * Holds the state of one secure session: local key pair, peer EC public key, nonce, shared secret,
 * the encryption, MAC, IV and auth values, and a counter. Everything starts null or 0. Most fields
 * have their own setter, but encryptionKey, iv and authKey can only be set together through
 * initSession. SecureSession extends this class and sets the protected counter directly.
 */
package com.quariria.nokeeu.security;

import java.security.KeyPair;
import java.security.interfaces.ECPublicKey;

/**
 * 会话状态类，用于存储会话相关的状态信息
 */
class SessionState {

    /**
     * 本地密钥对
     */
    private KeyPair localKeyPair = null;

    /**
     * 对端公钥
     */
    private ECPublicKey peerPublicKey = null;

    /**
     * 随机数
     */
    private byte[] nonce = null;

    /**
     * 共享密钥
     */
    private byte[] sharedSecret = null;

    /**
     * 加密密钥
     */
    private byte[] encryptionKey = null;

    /**
     * MAC密钥
     */
    private byte[] macKey = null;

    /**
     * 初始化向量
     */
    private byte[] iv = null;

    /**
     * 认证密钥
     */
    private byte[] authKey = null;

    /**
     * 计数器
     */
    protected int counter = 0;

    public SessionState() {}

    public void setPeerPublicKey(ECPublicKey publicKey) {
        this.peerPublicKey = publicKey;
    }

    public void setLocalKeyPair(KeyPair keyPair) {
        localKeyPair = keyPair;
    }

    public KeyPair getLocalKeyPair() {
        return localKeyPair;
    }

    public void setNonce(byte[] nonce) {
        this.nonce = nonce;
    }

    public byte[] getEncryptionKey() {
        return encryptionKey;
    }

    public ECPublicKey getPeerPublicKey() {
        return peerPublicKey;
    }

    /**
     * Replaces only the MAC key and leaves counter and the other values untouched, unlike
     * initSession.
     */
    public void setMacKey(byte[] macKey) {
        this.macKey = macKey;
    }

    public byte[] getSharedSecret() {
        return sharedSecret;
    }

    public void setSharedSecret(byte[] sharedSecret) {
        this.sharedSecret = sharedSecret;
    }

    /**
     * Stores all four values at once and resets counter to 0, so calling it again starts a new
     * count with the new values.
     */
    public void initSession(byte[] encryptionKey, byte[] macKey, byte[] iv, byte[] authKey) {
        this.encryptionKey = encryptionKey;
        this.macKey = macKey;
        this.iv = iv;
        this.authKey = authKey;
        this.counter = 0;
    }

    public byte[] getNonce() {
        return nonce;
    }

    public byte[] getMacKey() {
        return macKey;
    }

    public byte[] getAuthKey() {
        return authKey;
    }

    public byte[] getIv() {
        return iv;
    }
}

/*
 * Hands out one process-wide SecureCipher, a TrustKeyTa created with the manager and created again
 * by getCipher if the field is ever null.
 */
package com.quariria.nokeeu.key.crypto;

import com.quariria.nokeeu.key.trustkey.TrustKeyTa;

/**
 * 密码学管理器。
 * <p>
 * 持有SecureCipher实例，采用双重校验锁单例模式。
 * </p>
 */
public class CryptoManager {

    private static volatile CryptoManager instance;

    private SecureCipher cipher;

    private CryptoManager() {
        cipher = new TrustKeyTa();
    }

    public static CryptoManager getInstance() {
        // The volatile field lets this unlocked first check see only a fully built instance, and
        // the lock stops two threads from both constructing one.
        if (instance == null) {
            synchronized (CryptoManager.class) {
                if (instance == null) {
                    instance = new CryptoManager();
                }
            }
        }
        return instance;
    }

    public final SecureCipher getCipher() {
        if (cipher == null) {
            cipher = new TrustKeyTa();
        }
        return cipher;
    }
}

/*
 * Reads certificates, public keys and private keys from a KeyStore by alias, using the store's
 * direct certificate and key lookups rather than its entry objects. Each lookup first asks the
 * inherited hasAlias whether the alias exists, then fetches through this class's own weak
 * reference, so a collected store gives null. Failures are logged through logException and
 * returned as null. Public-key lookup through a private-key entry is left to the base class.
 */
package com.quariria.nokeeu.security.keystore;

import java.lang.ref.WeakReference;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;

/**
 * 基于证书存储的密钥管理器。
 *
 */
public class CertificateKeyStore extends KeyStoreManager {

    /**
     * Weak reference to the same KeyStore the base class holds, so it does not keep the store
     * alive; callers must keep their own strong reference.
     */
    private WeakReference<KeyStore> certStoreRef;

    public CertificateKeyStore(KeyStore keyStore) {
        super(keyStore);
        certStoreRef = new WeakReference<>(keyStore);
    }

    /**
     * Returns null when the alias is absent, the store has been collected, or getCertificate
     * throws KeyStoreException, which is logged.
     */
    @Override
    public final Certificate getCertificate2(String alias) {
        Certificate cert = null;
        try {
            if (hasAlias(alias) && certStoreRef.get() != null) {
                cert = certStoreRef.get().getCertificate(alias);
            }
        } catch (KeyStoreException e) {
            logException(e, "getCertificate");
        }
        return cert;
    }

    /**
     * Takes the public key from the certificate stored under the alias; a missing certificate
     * returns null early, and any exception is logged and yields null.
     */
    @Override
    public final PublicKey loadPublicKey(String alias) {
        PublicKey publicKey = null;
        if (hasAlias(alias) && certStoreRef.get() != null) {
            try {
                Certificate cert = certStoreRef.get().getCertificate(alias);
                if (cert == null) {
                    return null;
                }
                publicKey = cert.getPublicKey();
            } catch (Exception e) {
                logException(e, "getPublicKeyByCert");
            }
        }
        return publicKey;
    }

    /**
     * getKey is called with a null password, so only keys that need none can be read; a key that
     * is not a PrivateKey, such as a secret key, yields null.
     */
    @Override
    public PrivateKey getPrivateKey2(String alias) {
        PrivateKey privateKey = null;
        if (hasAlias(alias) && certStoreRef.get() != null) {
            try {
                Key key = certStoreRef.get().getKey(alias, null);
                if (key == null) {
                    return null;
                }
                if (key instanceof PrivateKey) {
                    privateKey = (PrivateKey) key;
                }
            } catch (Exception e) {
                logException(e, "getPrivateKey");
            }
        }

        return privateKey;
    }

    /**
     * Only delegates; the base version reads the public key from a private-key entry's
     * certificate.
     */
    @Override
    public PublicKey getPublicKey2(String alias) {
        return super.getPublicKey2(alias);
    }
}

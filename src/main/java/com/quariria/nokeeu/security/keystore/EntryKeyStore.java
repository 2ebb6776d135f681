/*
 * Reads certificates, public keys and private keys through KeyStore.getEntry, choosing the value
 * by the type of entry stored under the alias. Certificate and public-key lookups accept only
 * trusted-certificate entries, while private-key lookup accepts only private-key entries. Each
 * method checks hasAlias, then fetches through its own weak reference with null protection
 * parameters. It returns null on an absent alias, a collected store, a mismatched entry type or a
 * logged exception.
 */
package com.quariria.nokeeu.security.keystore;

import java.lang.ref.WeakReference;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;

/**
 * 基于条目存储的密钥管理器。
 *
 */
public final class EntryKeyStore extends KeyStoreManager {


    /**
     * Weak reference to the KeyStore the base class also holds; once the store is collected, every
     * lookup returns null.
     */
    private WeakReference<KeyStore> entryStoreRef;

    public EntryKeyStore(KeyStore keyStore) {
        super(keyStore);
        entryStoreRef = new WeakReference<>(keyStore);
    }

    /**
     * Example: an alias holding a PrivateKeyEntry passes hasAlias but fails the
     * TrustedCertificateEntry test, so null comes back even though that entry also carries a
     * certificate.
     */
    @Override
    public final Certificate getCertificate2(String alias) {
        Certificate cert = null;
        if (hasAlias(alias) && entryStoreRef.get() != null) {
            try {
                KeyStore.Entry cer = entryStoreRef.get().getEntry(alias, null);
                if (cer == null) {
                    return null;
                }
                if (cer instanceof KeyStore.TrustedCertificateEntry) {
                    cert = ((KeyStore.TrustedCertificateEntry) cer).getTrustedCertificate();
                }
            } catch (Exception e) {
                logException(e, "getCertificate");
            }
        }
        return cert;
    }

    /**
     * Applies the same entry-type test as getCertificate2, then reads the key from the trusted
     * certificate, so a private-key entry gives null here.
     */
    @Override
    public final PublicKey loadPublicKey(String alias) {
        PublicKey publicKey = null;
        if (hasAlias(alias) && entryStoreRef.get() != null) {
            try {
                KeyStore.Entry cer = entryStoreRef.get().getEntry(alias, null);
                if (cer == null) {
                    return null;
                }
                if (cer instanceof KeyStore.TrustedCertificateEntry) {
                    publicKey = ((KeyStore.TrustedCertificateEntry) cer).getTrustedCertificate().getPublicKey();
                }
            } catch (Exception e) {

                logException(e, "getPublicKeyByCert");
            }
        }
        return publicKey;
    }

    /**
     * getEntry gets null protection, so an entry that needs a password throws, and that is logged
     * and returned as null.
     */
    @Override
    public final PrivateKey getPrivateKey2(String alias) {
        PrivateKey privateKey = null;
        if (hasAlias(alias) && entryStoreRef.get() != null) {
            try {
                KeyStore.Entry cer = entryStoreRef.get().getEntry(alias, null);
                if (cer == null) {
                    return null;
                }
                if (cer instanceof KeyStore.PrivateKeyEntry) {
                    privateKey = ((KeyStore.PrivateKeyEntry) cer).getPrivateKey();
                }
            } catch (Exception e) {
                logException(e, "getPrivateKey");
            }
        }

        return privateKey;
    }

    /**
     * Delegates to the base class, which accepts private-key entries, unlike loadPublicKey in this
     * class.
     */
    @Override
    public final PublicKey getPublicKey2(String alias) {
        return super.getPublicKey2(alias);
    }

}

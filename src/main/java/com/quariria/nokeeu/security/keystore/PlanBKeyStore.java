/*
 * Keeps EC key pairs and one HMAC key as Base64 strings in SharedPreferences, preferring an
 * encrypted preferences file and falling back to a plain one. Each EC alias uses two entries:
 * alias + "_pub" holds the X.509 public encoding and alias + "_pri" holds the PKCS#8 private
 * encoding. The HMAC key lives under one fixed entry name, which hasAlias and deleteAlias treat
 * specially. generateECKeyPair writes a pair that getPublicKey2, getPrivateKey2 and signByAlias
 * later decode; failures are logged through KeyStoreManager.logException and reported as null or
 * -1.
 */
package com.quariria.nokeeu.security.keystore;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.blankj.utilcode.util.Utils;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * planB's store
 */
public final class PlanBKeyStore extends CertificateKeyStore {

    /**
     * The fallback file adds a "plaintext_" prefix, so it never shares a file with the encrypted
     * one.
     */
    private final String prefsFileName;
    private SharedPreferences prefs;

    public PlanBKeyStore(KeyStore keyStore) {
        super(keyStore);
        prefsFileName = "nokey_key_planb.sp";
        try {
            // The MasterKey is created or loaded under a fixed alias in the Android Keystore.
            // EncryptedSharedPreferences encrypts entry names with deterministic AES-SIV, so
            // contains and getString can still look them up.
            MasterKey masterKey = new MasterKey.Builder(Utils.getApp(), "QuaririaKeyPlanBImpl")
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
            prefs = EncryptedSharedPreferences.create(Utils.getApp(),
                    prefsFileName, masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e) {
            // Encrypted preferences unavailable: fall back to a plain preferences file
            prefs = Utils.getApp().getSharedPreferences("plaintext_" + prefsFileName,
                    Context.MODE_PRIVATE);
        }
    }

    @Override
    public boolean hasAlias(String selectAlias) {
        if (TextUtils.equals("gataAerew0o1hi", selectAlias)) {
            return prefs.contains("gataAerew0o1hi");
        }
        // A pair counts only when both halves exist; if just "_pub" is stored, this returns false.
        return prefs.contains(selectAlias + "_pub") && prefs.contains(selectAlias + "_pri");
    }

    @Override
    public byte[] createHmacSignature(byte[] message) {
        // Returns null when no HMAC key has been imported or when hmacSha256 fails.
        String privateKeyString = prefs.getString("gataAerew0o1hi", null);
        if (privateKeyString != null) {
            byte[] buffer = Base64.decode(privateKeyString, Base64.NO_WRAP);
            return hmacSha256(buffer, message);
        }
        return null;
    }

    @Override
    public void deleteAlias(String selectAlias) {
        if (TextUtils.equals("gataAerew0o1hi", selectAlias)) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so hasAlias sees the removal immediately.
            prefs.edit().remove("gataAerew0o1hi").apply();
        } else {
            prefs.edit().remove(selectAlias + "_pri").remove(selectAlias + "_pub").apply();
        }
    }

    @Override
    public int importHmacSignatureKey(byte[] nodeKey) {
        // Replaces any earlier HMAC key; NO_WRAP matches the decode in createHmacSignature.
        // Returns 0 without waiting for the disk write.
        prefs.edit().putString("gataAerew0o1hi", Base64.encodeToString(nodeKey, Base64.NO_WRAP)).apply();
        return 0;
    }

    @Override
    public PrivateKey getPrivateKey2(String selectAlias) {
        try {
            byte[] privateKeyBytes = null;
            String privateKeyString = prefs.getString(selectAlias + "_pri", null);
            if (privateKeyString != null) {
                privateKeyBytes = Base64.decode(privateKeyString, Base64.NO_WRAP);
            }
            if (privateKeyBytes == null) {
                // A missing entry is turned into an exception, so the single catch below logs it
                // and returns null, the same as a decoding failure.
                throw new IllegalStateException("privateKeyBytes is null");
            }
            PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("EC");
            return keyFactory.generatePrivate(privateKeySpec);
        } catch (Exception e) {
            KeyStoreManager.logException(e, "getPrivateKey");
            return null;
        }
    }

    @Override
    public int generateECKeyPair(String selectAlias) {
        try {
            // An existing pair is removed before generating; if generation then fails, the alias
            // is left with no keys and -1 is returned.
            if (hasAlias(selectAlias)) {
                deleteAlias(selectAlias);
            }
            // The P-256 (secp256r1) pair is generated in process memory by the AndroidOpenSSL
            // provider, so its private encoding is available to store.
            KeyPairGenerator kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidOpenSSL");
            ECGenParameterSpec sp = new ECGenParameterSpec("secp256r1");
            kpg.initialize(sp);

            KeyPair kp = kpg.generateKeyPair();
            byte[] publicKeyBytes = kp.getPublic().getEncoded();
            byte[] privateKeyBytes = kp.getPrivate().getEncoded();
            // Both halves go through one editor, so apply commits them together.
            prefs.edit().putString(selectAlias + "_pub", Base64.encodeToString(publicKeyBytes, Base64.NO_WRAP))
                    .putString(selectAlias + "_pri", Base64.encodeToString(privateKeyBytes, Base64.NO_WRAP)).apply();

        } catch (Exception e) {
            KeyStoreManager.logException(e, "genECKeyPairAndSave");
            return -1;
        }
        return 0;
    }

    @Override
    public PublicKey getPublicKey2(String selectAlias) {
        try {
            byte[] publicKeyBytes = null;
            String publicKeyString = prefs.getString(selectAlias + "_pub", null);
            if (publicKeyString != null) {
                publicKeyBytes = Base64.decode(publicKeyString, Base64.NO_WRAP);
            }
            if (publicKeyBytes == null) {
                throw new IllegalStateException("publicKeyBytes is null");
            }
            // Decodes the X.509 SubjectPublicKeyInfo bytes written by generateECKeyPair; any
            // failure is logged with the alias and gives null.
            X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(publicKeyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("EC");
            return keyFactory.generatePublic(publicKeySpec);
        } catch (Exception e) {
            KeyStoreManager.logException(e, "getPublicKeyByAlias(" + selectAlias + ")");
            return null;
        }
    }

    /**
     * Any failure, such as a rejected key or an unavailable algorithm, is logged and gives null
     * instead of an exception.
     */
    private static byte[] hmacSha256(byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secretKey = new SecretKeySpec(key, "HmacSHA256");
            mac.init(secretKey);
            return mac.doFinal(data);
        } catch (Exception ex) {
            KeyStoreManager.logException(ex, "signWithSHA256");
            return null;
        }
    }

    @Override
    public byte[] signByAlias(String alias, byte[] message) {
        try {
            // A missing or undecodable key reaches sign as null rather than stopping here; any
            // exception thrown while signing is logged and yields null.
            PrivateKey privateKey = getPrivateKey2(alias);
            return sign(privateKey, message);
        } catch (Exception e) {
            KeyStoreManager.logException(e, "signWithECDSA " + alias);
            return null;
        }
    }

    @Override
    public byte[] sign(PrivateKey privateKey, byte[] message) {
        // Delegates unchanged to CertificateKeyStore.sign.
        return super.sign(privateKey, message);
    }
}

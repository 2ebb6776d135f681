/*
 * Manages one KeyStore and a KeyStoreOps backend that are chosen once, and exposes key generation,
 * import, signing, verification, certificate and attestation lookup, plus static AES, HMAC,
 * SHA-256 and EC point helpers. The private constructor runs init, which checks for the
 * AndroidKeyStore provider and for HMAC key import, then picks CertificateKeyStore on API 28 and
 * up, EntryKeyStore below that, or PlanBKeyStore on the platform default store type. Most instance
 * methods just forward to that backend. Some algorithm, class and method names are built at run
 * time by decodeString, decodeName and decodeText and are then called by reflection. Those
 * decoders read the static tables, so the static initializer must fill them before any decoder
 * runs.
 */
package com.quariria.nokeeu.security.keystore;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.security.keystore.KeyProtection;
import android.security.keystore.WrappedKeyEntry;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import reflect.ReflectionCache;

import com.guard.runtime.DecodeState;
import com.quariria.android.log.LogUtils;
import com.quariria.nokeeu.key.security.reflect.SecurityReflection;
import com.quariria.nokeeu.security.attestation.KeyDescription;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.ASN1Sequence;

public class KeyStoreHelper {

    /**
     * Log tag shared by every log call in this class.
     */
    private static final String TAG = "TKeyStore";
    /**
     * Volatile so that a thread reading a non-null value in getInstance's unlocked first check
     * sees a fully built helper.
     */
    private static volatile KeyStoreHelper instance;

    // Tables and keys used by the string decoders
    private static byte[] encodedBytes;
    private static int encodedSeed;
    private static byte[] lookupBytes;
    private static int intKey;
    private static long longKey;
    private static int intKey2;
    private static char charKey;

    /**
     * Store opened by init; getKeyStore rebuilds it lazily while it is null.
     */
    private KeyStore keyStore;
    /**
     * Strategy that most public instance methods forward to; it shares the same KeyStore object as
     * keyStore.
     */
    private KeyStoreOps backend;

    static {
        // Fills the decoder tables and key values before anything can call a decoder, since class
        // initialization finishes before getInstance or any static method runs.
        initEncodedData();
        initKeyMaterial();
        initLookupTable();
    }

    /**
     * Private so that getInstance is the only way to get a helper; init picks the store and
     * backend here.
     */
    private KeyStoreHelper() {
        init();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building a helper.
     */
    public static KeyStoreHelper getInstance() {
        if (instance == null) {
            synchronized (KeyStoreHelper.class) {
                if (instance == null) {
                    instance = new KeyStoreHelper();
                }
            }
        }
        return instance;
    }

    private void init() {
        try {
            // Both checks must pass. The HMAC import check also writes a real entry, so the
            // AndroidKeyStore path is used only where a secret key can be stored there.
            if (isAndroidKeyStoreSupported() && isHmacKeyImportSupported()) {
                // AndroidKeyStore is available
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                // load(null) must be called before a KeyStore can be used; for AndroidKeyStore it
                // just opens the store.
                keyStore.load(null);
                // API 28 and up gets the certificate-based backend; older releases get the
                // entry-based one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    backend = new CertificateKeyStore(keyStore);
                } else {
                    backend = new EntryKeyStore(keyStore);
                }
            } else {
                // Fall back to the default key store type
                keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null);
                // Without AndroidKeyStore or HMAC import, every backend call goes to
                // PlanBKeyStore.
                backend = new PlanBKeyStore(keyStore);
            }
        } catch (Exception e) {
            // Any failure above, including an unknown store type or a load error, is logged and
            // the default-type store is tried instead.
            logException(e, "init()");
            initFallbackKeyStore();
        }
    }

    /**
     * Second try after init fails: opens the default-type store and picks the backend by API level
     * as init does. If this throws too, the error is only logged and the fields keep their
     * previous values.
     */
    private void initFallbackKeyStore() {
        try {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                backend = new CertificateKeyStore(keyStore);
            } else {
                backend = new EntryKeyStore(keyStore);
            }
        } catch (Exception exp) {
            logException(exp, "initPlanB");
        }
    }

    /**
     * Scans the installed security providers for one named AndroidKeyStore and stops at the first
     * match.
     */
    private static boolean isAndroidKeyStoreSupported() {
        boolean isSupport = false;
        for (Provider provider : Security.getProviders()) {
            if (TextUtils.equals(provider.getName(), "AndroidKeyStore")) {
                isSupport = true;
                break;
            }
        }
        LogUtils.INSTANCE.logi(TAG, "isSupportAndroidKeyStore isSupport:" + isSupport);
        return isSupport;
    }

    /**
     * Checks support by writing an HMAC-SHA256 secret entry with sign purpose under the alias
     * support_check. Any exception gives false. When the write succeeds the entry stays in the
     * store, because nothing here deletes it. The boxed result is unboxed where init uses it in
     * its condition.
     */
    private static Boolean isHmacKeyImportSupported() {
        try {
            KeyStore store = KeyStore.getInstance("AndroidKeyStore");
            store.load(null);
            byte[] keyBytes = Base64.decode("", Base64.NO_WRAP);
            store.setEntry("support_check",
                    new KeyStore.SecretKeyEntry(new SecretKeySpec(keyBytes, KeyProperties.KEY_ALGORITHM_HMAC_SHA256)),
                    new KeyProtection.Builder(KeyProperties.PURPOSE_SIGN).build());
        } catch (Exception e) {
            LogUtils.INSTANCE.logi(TAG, "isSupportHmacKeyImport isSupport:false");
            return false;
        }
        return true;
    }

    /**
     * Generates an RSA pair for the wrap-key purpose under the alias test_wrap_key and returns
     * true only if both halves come back. Any exception is logged and gives false. A pair that is
     * generated stays under that alias in AndroidKeyStore.
     */
    @TargetApi(Build.VERSION_CODES.P)
    private static boolean isWrapKeySupported() {
        try {
            KeyPair kp;
            KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder("test_wrap_key",
                    KeyProperties.PURPOSE_WRAP_KEY)
                    .setEncryptionPaddings("OAEPPadding")
                    .setBlockModes("ECB");
            // Three OAEP digests; the middle one is decoded at run time, the same way as in
            // importWrappedKey and createWrapKeyPair.
            String[] digests = new String[3];
            digests[0] = "SHA-1";
            int shift = -1920383515 - TextUtils.indexOf("", "", 0);
            char param = (char) TextUtils.getOffsetBefore("", 0);
            Object[] decoded = new Object[1];
            decodeString("", shift, "\0\0\0\0", "", param, decoded);
            digests[1] = ((String) decoded[0]).intern();
            digests[2] = "SHA-512";
            kpg.initialize(builder.setDigests(digests).build());
            kp = kpg.generateKeyPair();
            if (kp != null && kp.getPrivate() != null && kp.getPublic() != null)
                return true;
        } catch (Exception exp) {
            logException(exp, "isSupportWrapKey");
        }
        return false;
    }

    // Decodes an obfuscated string into result[0]
    private static void decodeString(String str0, int length, String str1, String str2, char param, Object[] result) {
        // Builds result[0] one char per char of str0. str1 and str2 are copied into working
        // arrays, and both must be non-null, since the copies are made without a check. The first
        // char of the str2 copy is XORed with param and the third char of the str1 copy is raised
        // by length, so str1 needs at least three chars. A fresh DecodeState carries the running
        // index and output char between the helper calls in each step.
        try {
            char[] chars2 = str2 != null ? str2.toCharArray() : null;
            char[] chars3 = str1 != null ? str1.toCharArray() : null;
            char[] chars4 = str0 != null ? str0.toCharArray() : null;
            DecodeState state = new DecodeState();
            char[] tmpArr4 = new char[chars2.length];
            char[] tmpArr5 = new char[chars3.length];
            System.arraycopy(chars2, 0, tmpArr4, 0, chars2.length);
            System.arraycopy(chars3, 0, tmpArr5, 0, chars3.length);
            tmpArr4[0] = (char) (tmpArr4[0] ^ param);
            tmpArr5[2] = (char) (tmpArr5[2] + (char) length);

            char[] resultArr = new char[chars4.length];
            state.index = 0;
            // Each step calls four static helpers, found once by reflection and then cached in
            // ReflectionCache.methodCache under fixed integer keys. The first two return indices
            // into the working arrays, the third updates the state, and the fourth returns a char.
            while (state.index < chars4.length) {
                Map<Integer, Object> methodCache;
                int keyIndex;
                try {
                    Object[] args = {state};
                    methodCache = ReflectionCache.methodCache;
                    Object method = methodCache.get(-806192355);
                    if (method == null) {
                        // Class lookup arguments are built from platform calls, and the method
                        // name comes from decodeText; this is done only the first time, when the
                        // cache has no entry.
                        char classKey = (char) (KeyEvent.keyCodeFromString("") + 40626);
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        long cpuTime2 = android.os.Process.getElapsedCpuTime();
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(classKey,
                                536 - Long.signum(cpuTime), 20 - Long.signum(cpuTime2));
                        byte nameStart = (byte) -1;
                        byte nameKey = (byte) (nameStart + 3);
                        Object[] name = new Object[1];
                        decodeText(nameStart, nameKey, (byte) (nameKey - 2), name);
                        method = owner.getMethod((String) name[0], Object.class);
                        methodCache.put(-806192355, method);
                    }
                    keyIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                int swapIndex;
                try {
                    Object[] args = {state};
                    Object method = methodCache.get(1575238380);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (Color.red(0) + 59641),
                                (ViewConfiguration.getEdgeSlop() >> 16) + 1389, AndroidCharacter.getMirror('0') - 30);
                        byte nameKey = encodedBytes[3];
                        Object[] name = new Object[1];
                        decodeText((byte) -1, nameKey, (byte) (nameKey - 3), name);
                        method = owner.getMethod((String) name[0], Object.class);
                        methodCache.put(1575238380, method);
                    }
                    swapIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // The index modulo 4 picks one of the first four chars of the str2 copy, so that
                // copy needs at least four chars.
                int i5 = tmpArr4[state.index % 4] * 32718;
                char c = tmpArr5[keyIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) c;
                    args[1] = i5;
                    args[0] = state;
                    Object method = methodCache.get(1903125283);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(
                                (char) (Long.signum(packedPosition) + 57832),
                                554 - Gravity.getAbsoluteGravity(0, 0), TextUtils.lastIndexOf("", '0', 0) + 26);
                        byte nameStart = (byte) -1;
                        byte nameKey = (byte) (nameStart + 1);
                        Object[] name = new Object[1];
                        decodeText(nameStart, nameKey, nameKey, name);
                        method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                        methodCache.put(1903125283, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                int i6 = tmpArr4[swapIndex] * 32718;
                char c2 = tmpArr5[keyIndex];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) c2;
                    args[0] = i6;
                    Object method = methodCache.get(-1868967883);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(
                                (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 20416),
                                887 - Long.signum(packedPosition), TextUtils.indexOf("", "") + 26);
                        byte nameStart = (byte) -1;
                        byte nameKey = (byte) -nameStart;
                        Object[] name = new Object[1];
                        decodeText(nameStart, nameKey, (byte) (nameKey - 1), name);
                        method = owner.getMethod((String) name[0], int.class, int.class);
                        methodCache.put(-1868967883, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // Stores the mixed char back into the str1 copy and the state's output char into
                // the str2 copy, so each later step sees the changes made by earlier ones.
                tmpArr5[swapIndex] = mixed;
                char keyChar = tmpArr4[swapIndex] = state.output;
                int index = state.index;
                // The output char is the state's output char XORed with the input char at this
                // index and with values taken from longKey, intKey2 and charKey.
                resultArr[index] = (char) (int) (keyChar ^ chars4[index] ^ (longKey ^ 0x7dbf372c56321c19L)
                        ^ (int) (intKey2 ^ 0x7dbf372c56321c19L)
                        ^ (char) (int) (charKey ^ 0x7dbf372c56321c19L));
                state.index = index + 1;
            }
            result[0] = new String(resultArr);
        } catch (Throwable t) {
            // sneakyThrow passes on any throwable, checked or not, without this method declaring
            // it.
            throw sneakyThrow(t);
        }
    }

    public final KeyPair getWrappingKeyPair(String alias) throws KeyStoreException {
        KeyPair keyPair = null;
        try {
            // A null protection parameter is passed. An alias that is absent yields no
            // PrivateKeyEntry, so it ends up at the type check below.
            KeyStore.Entry entry = getKeyStore().getEntry(alias, null);

            if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                throw new KeyStoreException("Not an instance of a PrivateKeyEntry");
            }

            Certificate cert = ((KeyStore.PrivateKeyEntry) entry).getCertificate();
            // The public half comes from the certificate stored with the entry, not from the
            // private key.
            PublicKey pubKey = cert.getPublicKey();
            PrivateKey priKey = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
            keyPair = new KeyPair(pubKey, priKey);
        } catch (Exception e) {
            logException(e, "getWrappingKeyPair");
            // Every failure, including the type check above, is logged and rethrown as a
            // KeyStoreException that carries only the message; the original cause is not attached.
            throw new KeyStoreException(e.getMessage());
        }
        return keyPair;
    }

    /**
     * Forwarded to the backend, so the answer comes from the store that init picked.
     */
    public final boolean hasAlias(String keyAlias) {
        return backend.hasAlias(keyAlias);
    }

    /**
     * Re-runs init while the store field is null, so callers get a store whenever one can be
     * opened.
     */
    public final KeyStore getKeyStore() {
        if (keyStore == null) {
            init();
        }

        return keyStore;
    }

    public final Certificate getCertificate(String keyAlias) {
        // Forwarded to the backend's getCertificate2.
        return backend.getCertificate2(keyAlias);
    }

    /**
     * Any failure, such as the digest algorithm not being found, is logged and gives null, so
     * callers must check for null.
     */
    public static byte[] sha256(byte[] keyMaterial) {
        byte[] result;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA256");
            result = md.digest(keyMaterial);
        } catch (Exception e) {
            logException(e, "sha256");
            result = null;
        }

        return result;
    }

    /**
     * Returns the backend's integer status unchanged; this class gives its values no meaning.
     */
    public final int importHmacSignatureKey(byte[] aai_slicePubKey) {
        return backend.importHmacSignatureKey(aai_slicePubKey);
    }

    public final boolean verifyByAlias(String alias, byte[] digest, byte[] signature) {
        return backend.verifyByAlias(alias, digest, signature);
    }

    /**
     * Casts to X509Certificate, reads the attestation sequence from it and wraps that in a
     * KeyDescription. Any failure, including a certificate of another type, is logged and gives
     * null.
     */
    public static KeyDescription getAttestationRecord(Certificate certificate) {
        try {
            ASN1Sequence sequence = KeyDescription.parseAttestationSequence((X509Certificate) certificate);
            return new KeyDescription(sequence);
        } catch (Exception e) {
            logException(e, "getAttestationRecord");
            return null;
        }
    }

    public final void createSecretKey(String alias) {
        try {
            // An alias that already exists is left alone, and no new key is made.
            if (hasAlias(alias)) {
                return;
            }

            Log.d(TAG, "createSecretKey start");
            byte[] table;
            Object keyGenerator;
            // Calls a static factory with AES and AndroidKeyStore as arguments on a class whose
            // name is decoded from lookupBytes. The object it returns is used in the next two
            // steps.
            try {
                Object[] args = new Object[2];
                args[1] = "AndroidKeyStore";
                args[0] = "AES";
                table = lookupBytes;
                byte classStart = table[4];
                byte classKey = (byte) (classStart | 8);
                Object[] className = new Object[1];
                decodeName(classStart, classKey, (byte) (classKey | 0x41), className);
                Class<?> generatorClass = Class.forName((String) className[0]);
                byte nameStart = table[15];
                byte nameKey = (byte) -table[13];
                Object[] methodName = new Object[1];
                decodeName(nameStart, nameKey, (byte) 45, methodName);
                keyGenerator = generatorClass.getMethod((String) methodName[0], String.class, String.class)
                        .invoke(null, args);
            } catch (Throwable e) {
                try {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Exception inner) {
                    logException(inner, "createSecretKey()");
                    return;
                }
            }

            KeyGenParameterSpec keyGenParameterSpec;
            try {
                // Spec for an encrypt-and-decrypt key with CBC and no padding. Randomized
                // encryption is turned off, so callers may supply their own IV.
                KeyGenParameterSpec.Builder paramsBuilder =
                        new KeyGenParameterSpec.Builder(alias,
                                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);

                keyGenParameterSpec =
                        paramsBuilder.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                                .setRandomizedEncryptionRequired(false)
                                .build();
            } catch (Exception e) {
                logException(e, "createSecretKey()");
                return;
            }

            // Hands the spec to the object created above, through a method taking an
            // AlgorithmParameterSpec on the same decoded class; this must come before the final
            // call below.
            try {
                Object[] args = {keyGenParameterSpec};
                byte classStart = table[4];
                byte classKey = (byte) (classStart | 8);
                Object[] className = new Object[1];
                decodeName(classStart, classKey, (byte) (classKey | 0x41), className);
                Class<?> generatorClass = Class.forName((String) className[0]);
                byte nameStart = table[30];
                byte nameKey = table[45];
                byte nameEnd = (byte) (table[105] - 1);
                Object[] methodName = new Object[1];
                decodeName(nameStart, nameKey, nameEnd, methodName);
                generatorClass.getMethod((String) methodName[0], AlgorithmParameterSpec.class)
                        .invoke(keyGenerator, args);
            } catch (Throwable e) {
                try {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Exception inner) {
                    logException(inner, "createSecretKey()");
                    return;
                }
            }

            // Calls a no-argument method on the same object. Its result is only logged, and
            // nothing is returned to the caller.
            Object secretKey;
            try {
                byte classStart = table[4];
                byte classKey = (byte) (classStart | 8);
                Object[] className = new Object[1];
                decodeName(classStart, classKey, (byte) (classKey | 0x41), className);
                Class<?> generatorClass = Class.forName((String) className[0]);
                byte nameStart = table[15];
                byte nameKey = (byte) -table[13];
                byte nameEnd = table[4];
                Object[] methodName = new Object[1];
                decodeName(nameStart, nameKey, nameEnd, methodName);
                secretKey = generatorClass.getMethod((String) methodName[0]).invoke(keyGenerator);
            } catch (Throwable e) {
                try {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Exception inner) {
                    logException(inner, "createSecretKey()");
                    return;
                }
            }

            try {
                LogUtils.INSTANCE.logi(TAG, "createSecretKey result " + secretKey);
            } catch (Exception e) {
                logException(e, "createSecretKey()");
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sets the table that decodeName reads and the intKey value. Calling it again resets both.
     */
    public static void initLookupTable() {
        lookupBytes = new byte[]{};
        intKey = 140;
    }

    // Decodes a class or method name from lookupBytes into result[0]
    private static void decodeName(short length, int s2, byte initial, Object[] result) {
        // Writes 33 - s2 bytes, so s2 = 30 gives three. The first byte is 106 - length, and each
        // later byte is the previous one minus the next table byte minus 2, reading from index
        // initial + 4 onward.
        int tableIndex = initial + 4;
        byte[] bytes1 = lookupBytes;
        int value = 106 - length;
        int size = 33 - s2;
        byte[] tmpArr3 = new byte[size];
        int index = 0;
        // If there is no table, the start value and index are changed instead. The loop still
        // reads the table after the first byte, so a null table only works when a single byte is
        // written.
        if (bytes1 == null) {
            value = size - tableIndex - 2;
            tableIndex++;
        }

        while (true) {
            int j1 = index + 1;
            tmpArr3[index] = (byte) value;
            if (j1 == size) {
                // The hibyte constructor with 0 maps each byte to a char in the range 0 to 255.
                result[0] = new String(tmpArr3, 0);
                return;
            }
            byte current = bytes1[tableIndex];
            index = j1;
            value = value - current - 2;
            tableIndex++;
        }
    }

    // Decodes a reflected method name from encodedBytes into result[0]
    private static void decodeText(byte b, short s, short s1, Object[] result) {
        // Writes 1 - 3 * s1 bytes, so s1 = -2 gives seven. The first byte is s + 103, and each
        // later byte is the previous one minus a table byte. pos is raised before each read, so
        // the first byte read is encodedBytes[b + 5].
        byte[] bytes = encodedBytes;
        int size = 1 - s1 * 3;
        int value = s + 103;
        int pos = b + 4;
        byte[] tmpArr2 = new byte[size];
        int index = 0;
        if (bytes == null) {
            value = -value + size;
        }

        while (true) {
            int j1 = index + 1;
            tmpArr2[index] = (byte) value;
            pos++;
            if (j1 == size) {
                result[0] = new String(tmpArr2, 0);
                return;
            }
            value = -bytes[pos] + value;
            index = j1;
        }
    }

    /**
     * Sets the table that decodeText reads, and encodedSeed. Calling it again resets both.
     */
    public static void initEncodedData() {
        encodedBytes = new byte[]{};
        encodedSeed = 82;
    }

    /**
     * Sets the values that decodeString XORs into each output char.
     */
    public static void initKeyMaterial() {
        intKey2 = 1446124569;
        charKey = '\u72d1';
        longKey = 9061021638856940569L;
    }

    /**
     * Logs at warning level with the caller's label and the whole stack trace.
     */
    private static void logException(Exception exp, String msg) {
        LogUtils.INSTANCE.logw(TAG, "logException " + msg + " " + Log.getStackTraceString(exp));
    }

    // Strips the 0x80 padding marker and everything after it
    private static byte[] removePadding(byte[] bytes) {
        // Scans back from the last byte for the first 0x80, which is -128 as a signed byte, and
        // keeps only the bytes before it. A marker found only at index 0, or no marker at all,
        // gives null.
        int hackPos = bytes.length - 1;
        while (bytes[hackPos] != -128 && hackPos > 0) {
            hackPos--;
        }
        if (hackPos <= 0) {
            return null;
        }
        byte[] realBytes = Arrays.copyOf(bytes, hackPos);

        return realBytes;
    }

    public static byte[] cipherAes(byte[] content, byte[] key, byte[] iv, boolean isEnc) {
        try {
            // Kept in a local because it is the parameter type for both reflective calls that take
            // a byte array.
            Class<?> byteArrayClass = byte[].class;
            if (isEnc) {
                // Encryption pads first, so the length passed to the cipher is always a multiple
                // of 16. For example, 20 bytes become 32.
                content = padToBlock(content);
            }

            int opmode = Cipher.ENCRYPT_MODE;
            if (!isEnc) {
                opmode = Cipher.DECRYPT_MODE;
            }

            byte[] table;
            Object cipher;
            SecretKey secretKey;
            Object ivSpec;
            try {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int shift = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) - 1471481145;
                char param = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 19547);
                Object[] decoded = new Object[1];
                // The transformation string is decoded at run time, and the cipher object comes
                // from a static factory on a class whose name is decoded from lookupBytes.
                decodeString("", shift, "\0\0\0\0", "", param, decoded);
                String transformation = ((String) decoded[0]).intern();
                try {
                    Object[] args = {transformation};
                    table = lookupBytes;
                    byte classStart = table[4];
                    byte classKey = table[0];
                    byte classEnd = (byte) -table[22];
                    Object[] className = new Object[1];
                    decodeName(classStart, classKey, classEnd, className);
                    Class<?> cipherClass = Class.forName((String) className[0]);
                    byte nameStart = table[15];
                    byte nameKey = (byte) -table[13];
                    Object[] methodName = new Object[1];
                    decodeName(nameStart, nameKey, (byte) 45, methodName);
                    cipher = cipherClass.getMethod((String) methodName[0], String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // The raw key bytes are used as given. An unsupported key length fails when the
                // cipher is set up, and that gives null.
                secretKey = new SecretKeySpec(key, "AES");
                try {
                    Object[] args = {iv};
                    byte classStart = table[4];
                    byte classEnd = table[10];
                    Object[] className = new Object[1];
                    decodeName(classStart, classStart, classEnd, className);
                    // The IV parameter object is built through a decoded class's byte-array
                    // constructor, with iv as the only argument.
                    ivSpec = Class.forName((String) className[0]).getDeclaredConstructor(byteArrayClass)
                            .newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (Exception e) {
                logException(e, "doCipherWithNoPadding");
                return null;
            }

            // Sets up the cipher with the mode, key and IV object; this must run before the final
            // call below.
            try {
                Object[] args = new Object[3];
                args[2] = ivSpec;
                args[1] = secretKey;
                args[0] = opmode;
                byte classStart = table[4];
                byte classKey = table[0];
                byte classEnd = (byte) -table[22];
                Object[] className = new Object[1];
                decodeName(classStart, classKey, classEnd, className);
                Class<?> cipherClass = Class.forName((String) className[0]);
                byte nameStart = table[30];
                byte nameKey = table[45];
                byte nameEnd = (byte) (table[105] - 1);
                Object[] methodName = new Object[1];
                decodeName(nameStart, nameKey, nameEnd, methodName);
                cipherClass.getMethod((String) methodName[0], int.class, Key.class, AlgorithmParameterSpec.class)
                        .invoke(cipher, args);
            } catch (Throwable e) {
                try {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Exception inner) {
                    logException(inner, "doCipherWithNoPadding");
                    return null;
                }
            }

            // Runs the whole content through one reflective call that takes a byte array and
            // returns the output.
            byte[] realBytes;
            try {
                Object[] args = {content};
                byte classStart = table[4];
                byte classKey = table[0];
                byte classEnd = (byte) -table[22];
                Object[] className = new Object[1];
                decodeName(classStart, classKey, classEnd, className);
                Class<?> cipherClass = Class.forName((String) className[0]);
                byte nameStart = table[41];
                Object[] methodName = new Object[1];
                decodeName(nameStart, 26, (byte) 97, methodName);
                realBytes = (byte[]) cipherClass.getMethod((String) methodName[0], byteArrayClass)
                        .invoke(cipher, args);
            } catch (Throwable e) {
                try {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Exception inner) {
                    logException(inner, "doCipherWithNoPadding");
                    return null;
                }
            }

            if (realBytes == null) {
                return null;
            }

            byte[] finalBytes;
            // Only decrypted output has padding to remove. Decrypted data with no 0x80 marker
            // gives null.
            if (!isEnc) { // strip the padding after decryption
                finalBytes = removePadding(realBytes);
            } else {
                finalBytes = realBytes;
            }
            return finalBytes;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Appends 0x80 and zero-fills to the next 16-byte block
    private static byte[] padToBlock(byte[] srcData) {
        // Always adds 1 to 16 bytes. A length of 20 gets 12 more, for 32 in all, while 16 and 0
        // each get a whole extra block, for 32 and 16.
        int pad = (srcData.length) % 16 != 0 ? ((srcData.length / 16 + 1) << 4) - srcData.length : 16;
        byte[] dstData = new byte[srcData.length + pad];

        System.arraycopy(srcData, 0, dstData, 0, srcData.length);

        // The marker goes right after the data. The remaining bytes stay zero because new arrays
        // are filled with zeros, and removePadding looks for this marker.
        dstData[srcData.length] = (byte) 0x80;

        return dstData;
    }

    @TargetApi(Build.VERSION_CODES.P)
    public final void importWrappedKey(Context context, byte[] encryptedKey, String wrapAlias, String alias) throws Exception {
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 28 the call returns without doing anything and without an error.
        if (sdkInt < Build.VERSION_CODES.P) {
            // Wrapped key import needs API 28
            return;
        }

        // These parameters describe how the wrapped material is unwrapped with RSA/ECB/OAEP.
        // wrapAlias must already name a wrapping key in the store.
        KeyGenParameterSpec.Builder builder =
                new KeyGenParameterSpec.Builder(wrapAlias, KeyProperties.PURPOSE_WRAP_KEY)
                        .setEncryptionPaddings("OAEPPadding")
                        .setBlockModes("ECB");
        String[] digests = new String[3];
        digests[0] = "SHA-1";
        int shift = Color.blue(0) - 1920383515;
        char param = (char) TextUtils.indexOf("", "");
        Object[] decoded = new Object[1];
        decodeString("", shift, "\0\0\0\0", "", param, decoded);
        digests[1] = ((String) decoded[0]).intern();
        digests[2] = "SHA-512";
        builder = builder.setDigests(digests);

        // StrongBox backing is asked for only if the device reports the StrongBox keystore
        // feature.
        boolean isSupportStrongBox = context.getPackageManager()
                .hasSystemFeature("android.hardware.strongbox_keystore");
        if (sdkInt >= Build.VERSION_CODES.P && isSupportStrongBox) {
            builder.setIsStrongBoxBacked(true);
        }

        KeyGenParameterSpec keyparams = builder.build();
        WrappedKeyEntry entry = new WrappedKeyEntry(encryptedKey, wrapAlias, "RSA/ECB/OAEPPadding", keyparams);
        // Stores the unwrapped key under alias. Failures are passed to the caller, not logged.
        getKeyStore().setEntry(alias, entry, null);
    }

    /**
     * Reads the keyStore field directly, not through getKeyStore. Any exception gives null, and
     * KeyStore also returns null for an alias that is absent.
     */
    public final Certificate[] getCertificateChain(String alias) { // 证书链
        Certificate[] certificateChain;
        try {
            certificateChain = keyStore.getCertificateChain(alias);
        } catch (Exception exp) {
            certificateChain = null;
        }
        return certificateChain;
    }

    public final byte[] getECPublicKeyData(String aliasGenNew) {
        try {
            // The backend's key is cast to ECPublicKey. Any failure, a cast error included, is
            // logged and gives null, as does a missing key.
            PublicKey tempPublicKey = backend.getPublicKey2(aliasGenNew);
            if (tempPublicKey != null) {
                return encodeECPublicKey((ECPublicKey) tempPublicKey);
            }
        } catch (Exception e) {
            logException(e, "getECPubKeyData");
        }

        return null;
    }

    /**
     * Returns the backend's HMAC signature of the input, as produced by createHmacSignature.
     */
    public final byte[] encryptRaw(byte[] plainTextBytes) {
        byte[] result = backend.createHmacSignature(plainTextBytes);
        return result;
    }

    /**
     * Uses the AndroidOpenSSL provider, so the pair is not stored under any keystore alias. A
     * failure is logged and gives null.
     */
    public static KeyPair generateEphemeralKeyPair() {
        KeyPair generate = null;
        try {
            KeyPairGenerator kpg = KeyPairGenerator.getInstance("", "AndroidOpenSSL");
            kpg.initialize(new ECGenParameterSpec(""));
            generate = kpg.generateKeyPair();
        } catch (Exception exp) {
            logException(exp, "genEphemeralECKeyPair");
        }

        return generate;
    }

    /**
     * Returns the backend's integer status unchanged.
     */
    public final int generateECKeyPair(String alias) {
        return backend.generateECKeyPair(alias);
    }

    /**
     * Reverses encodeECPublicKey: a 0x04 byte, then X and Y, each n bytes long, big-endian and
     * unsigned.
     */
    public static ECPublicKey decodeECPublicKey(byte[] uncompressedPoint, ECParameterSpec params) throws Exception {
        if (uncompressedPoint[0] != 0x04)
            throw new IllegalArgumentException("Invalid uncompressedPoint encoding, no uncompressed point indicator");

        // n is the bit length of the curve order rounded up to whole bytes, so a 256-bit order
        // gives 32 and a 65-byte input.
        int n = (params.getOrder().bitLength() + Byte.SIZE - 1) / Byte.SIZE;

        if (uncompressedPoint.length != 1 + 2 * n)
            throw new IllegalArgumentException("Invalid uncompressedPoint encoding, not the correct size");

        // The signum of 1 keeps coordinates that have their top bit set from reading as negative.
        final BigInteger x = new BigInteger(1, Arrays.copyOfRange(uncompressedPoint, 1, 1 + n));
        final BigInteger y = new BigInteger(1, Arrays.copyOfRange(uncompressedPoint, 1 + n, 1 + 2 * n));

        ECPoint w = new ECPoint(x, y);
        ECPublicKeySpec ecPublicKeySpec = new ECPublicKeySpec(w, params);
        KeyFactory keyFactory = KeyFactory.getInstance("");

        return (ECPublicKey) keyFactory.generatePublic(ecPublicKeySpec);
    }

    /**
     * Forwarded to the backend; a failure there reaches the caller as a KeyStoreException.
     */
    public final void deleteAlias(String alias) throws KeyStoreException {
        backend.deleteAlias(alias);
    }

    public final byte[] signData(String alias, byte[] digest) {
        return backend.signByAlias(alias, digest);
    }

    public final KeyPair createWrapKeyPair(Context context, String alias, byte[] challenge) {
        try {
            try {
                // An alias that already exists returns its stored pair, and challenge is not used
                // in that case.
                if (hasAlias(alias)) {
                    return getWrappingKeyPair(alias);
                }

                KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");

                boolean isSupportStrongBox;
                try {
                    // A reflective helper, cached in SecurityReflection.methodCache, decides from
                    // the context whether StrongBox is requested.
                    Object[] args = {context};
                    Map<Integer, Object> methodCache = SecurityReflection.methodCache;
                    Object method = methodCache.get(-729056145);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class<?>) SecurityReflection.loadClass(Long.signum(packedPosition) + 46,
                                KeyEvent.keyCodeFromString("") + 47, (char) (7711 - View.resolveSize(0, 0))))
                                .getMethod("", Context.class);
                        methodCache.put(-729056145, method);
                    }
                    isSupportStrongBox = (Boolean) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                int sdkInt = Build.VERSION.SDK_INT;
                // The wrap-key purpose is added only on API 28 and up when isWrapKeySupported
                // succeeds. That check generates its own test pair every time this runs.
                int purpose = sdkInt >= Build.VERSION_CODES.P && isWrapKeySupported()
                        ? KeyProperties.PURPOSE_WRAP_KEY | KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
                        : KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT;
                KeyGenParameterSpec.Builder builder =
                        new KeyGenParameterSpec.Builder(alias, purpose)
                                .setEncryptionPaddings("OAEPPadding")
                                .setBlockModes("ECB");
                String[] digests = new String[3];
                digests[0] = "SHA-1";
                int shift = -1920383515 + Color.argb(0, 0, 0, 0);
                char param = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] decoded = new Object[1];
                decodeString("", shift, "\0\0\0\0", "", param, decoded);
                digests[1] = ((String) decoded[0]).intern();
                digests[2] = "SHA-512";
                builder = builder.setDigests(digests);

                if (sdkInt >= Build.VERSION_CODES.P)
                    builder.setIsStrongBoxBacked(isSupportStrongBox);

                // A non-null challenge asks AndroidKeyStore to attest the key, which puts an
                // attestation record in the certificate chain that getAttestationRecord can read.
                if (challenge != null) {
                    builder.setAttestationChallenge(challenge);
                }

                kpg.initialize(builder.build());

                KeyPair kp = kpg.generateKeyPair();

                PublicKey publicKey = kp.getPublic();

                // The Base64 form of the encoded public key is written to the log at warning
                // level.
                LogUtils.INSTANCE.logw(TAG, "public key is " + Base64.encodeToString(publicKey.getEncoded(), Base64.DEFAULT));
                return kp;
            } catch (Exception e) {
                // Any Exception is logged and gives null. Other throwables are rethrown by the
                // outer catch.
                logException(e, "createWrapKeyPair");
                return null;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static byte[] encodeECPublicKey(ECPublicKey publicKey) {
        // The field size in bytes comes from the curve order, so a 256-bit order gives 32 and a
        // 65-byte result.
        int fieldSize = (publicKey.getParams().getOrder().bitLength() + 8 - 1) / 8;
        byte[] encodedECKey = new byte[1 + 2 * fieldSize];
        // Uncompressed point indicator
        encodedECKey[0] = 0x04;
        // Get x coordinate
        byte[] x = publicKey.getW().getAffineX().toByteArray();
        // toByteArray gives two's complement, so a value with its top bit set gets an extra
        // leading zero byte, which is dropped here. Any other extra length is refused.
        if (x.length > fieldSize) {
            // Only a leading zero sign byte may exceed the field size
            if (x.length != fieldSize + 1 || x[0] != 0) {
                throw new IllegalStateException("x value is too large");
            }
            System.arraycopy(x, 1, encodedECKey, 1, fieldSize);
        } else {
            // Pad with 0 at front as needed
            System.arraycopy(x, 0, encodedECKey, 1 + fieldSize - x.length, x.length);
        }
        // Get Y coordinate
        byte[] y = publicKey.getW().getAffineY().toByteArray();
        if (y.length > fieldSize) {
            if (y.length != fieldSize + 1 || y[0] != 0) {
                throw new IllegalStateException("y value is too large");
            }
            System.arraycopy(y, 1, encodedECKey, 1 + fieldSize, fieldSize);
            return encodedECKey;
        }
        // Pad with 0 at front as needed
        System.arraycopy(y, 0, encodedECKey, 1 + fieldSize + fieldSize - y.length, y.length);
        return encodedECKey;
    }

    /**
     * Imports the raw bytes under aliasDstAES for encrypt and decrypt with CBC, no padding and
     * randomized encryption off. Any failure, such as a key length AES cannot use, is logged and
     * gives false.
     */
    public final boolean importAESKey(String aliasDstAES, byte[] initKey) {
        try {
            SecretKey secretKey = new SecretKeySpec(initKey, "AES");

            KeyProtection keyProtection = new KeyProtection.Builder(
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(false)
                    .build();

            KeyStore.SecretKeyEntry secretKeyEntry = new KeyStore.SecretKeyEntry(secretKey);
            getKeyStore().setEntry(aliasDstAES, secretKeyEntry, keyProtection);
        } catch (Exception exp) {
            logException(exp, "importAESKey");
            return false;
        }

        return true;
    }

    /**
     * Computes the HMAC in software with the given key bytes, not through the store. Any failure
     * is logged and gives null.
     */
    public static byte[] hmacSha256(byte[] msgIn, byte[] keyMaterial) {
        byte[] result;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret = new SecretKeySpec(keyMaterial, "HmacSHA256");
            mac.init(secret);
            result = mac.doFinal(msgIn);
        } catch (Exception e) {
            logException(e, "");
            result = null;
        }

        return result;
    }

    /**
     * Forwarded to the backend with the arguments in this same order: key, signature, then digest.
     */
    public final boolean verifyPublicKey(PublicKey publicKey, byte[] signature, byte[] digest) {
        return backend.verify(publicKey, signature, digest);
    }

    /**
     * One agreement phase between the given private key and the peer public key; lastPhase is true
     * because only two parties take part. Any failure is logged and gives null.
     */
    public static byte[] deriveSharedSecret(PrivateKey privateKey, PublicKey publicKey) {
        KeyAgreement keyAgreement = null;
        try {
            keyAgreement = KeyAgreement.getInstance("");
            keyAgreement.init(privateKey);
            keyAgreement.doPhase(publicKey, true);

            return keyAgreement.generateSecret();
        } catch (Exception exp) {
            logException(exp, "");
            return null;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged,
        // and T is taken as RuntimeException at each call site. The RuntimeException return type
        // only lets callers write throw sneakyThrow(t); the method never returns.
        throw (T) thrown;
    }
}

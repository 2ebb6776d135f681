/*
 * Wraps a KeyStore held by weak reference and implements alias checks and deletion, signing and
 * verification through java.security.Signature, HMAC-SHA256 keys kept in the store, and EC key
 * generation in the AndroidKeyStore provider. The key lookups loadPublicKey, getPrivateKey2 and
 * getCertificate2 return null here and are overridden by subclasses, so signByAlias and
 * verifyByAlias depend on the subclass in use. A static initializer sets a shared byte table, seed
 * and key before any instance exists. decryptString uses them to build strings at run time,
 * resolving helper methods by reflection and caching them in a shared map. Errors become null,
 * false or negative codes, except in decryptString.
 */
package com.quariria.nokeeu.security.keystore;

import android.graphics.ImageFormat;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.security.keystore.KeyProtection;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import bootstrap.ReflectionCache;

import com.text.cipher.CipherState;
import com.quariria.android.log.LogUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * KeyStore 管理器。
 *
 */
public class KeyStoreManager implements KeyStoreOps {

    /**
     * Shared by every instance; set once by the static initializer and read by decodeName as its
     * lookup table.
     */
    private static byte[] nameBytes;
    /**
     * Its low three bits choose the seed used to resolve the first reflected helper in
     * decryptString.
     */
    private static int nameSeed;
    /**
     * Read on every decryptString call: it is mixed into the buffer preparation and also passed to
     * the per-character helper.
     */
    private static long cipherKey;

    private static final String logTag = KeyStoreManager.class.getSimpleName();
    /**
     * Weak, so this manager never keeps the KeyStore alive; each method reads it again and treats
     * a collected store as absent.
     */
    private WeakReference<KeyStore> keyStoreRef;

    static {
        // Runs before any constructor or static call, so decryptString and decodeName never see
        // unset fields.
        initNameTable();
        initCipherKey();
    }

    public KeyStoreManager(KeyStore keyStore) {
        this.keyStoreRef = new WeakReference<>(keyStore);
    }

    /**
     * 解密运行时字符串，结果写入 out[0]。
     */
    private static void decryptString(String encrypted, int salt, Object[] out) {
        // Works in place on a buffer from CipherState.prepare whose first four chars act as a
        // header. Each later char is combined with the header char at index % 4 and passed, with
        // its offset and cipherKey, to a reflected helper, and the char it returns replaces it. A
        // second helper then moves the shared state forward. A buffer of length 10 yields a 6-char
        // result.
        try {
            char[] input = encrypted != null ? encrypted.toCharArray() : null;
            CipherState state = new CipherState();
            char[] buffer = CipherState.prepare(cipherKey ^ 0xd0e1dce4b9fd7f0dL, input, salt);
            // Starts past the header. The loop itself never increments index, so it ends only when
            // the second helper moves state.index to buffer.length.
            state.index = 4;
            while (state.index < buffer.length) {
                int index = state.index;
                int offset = state.offset = index - 4;
                long mixed = buffer[index] ^ buffer[index % 4];
                long position = offset;
                long key = cipherKey;
                Map<Integer, Object> cache;
                char decoded;
                try {
                    Object[] args = new Object[]{mixed, position, key};
                    // Resolved Method objects are cached in a shared map under fixed integer keys,
                    // so the class loading and name building below run once per key.
                    cache = ReflectionCache.methodCache;
                    Object method = cache.get(-2131692890);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass((char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                295 - TextUtils.indexOf("", "", 0), (android.os.Process.myTid() >> 22) + 40);
                        byte seed = (byte) (nameSeed & 7);
                        byte negated = (byte) -seed;
                        Object[] name = new Object[1];
                        decodeName(seed, negated, (byte) (negated + 1), name);
                        method = type.getMethod((String) name[0], long.class, long.class, long.class);
                        cache.put(-2131692890, method);
                    }
                    // The helper is static, so the receiver is null; its result is unboxed from
                    // Character.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Unwraps the exception thrown inside the reflected helper, so callers see
                    // that cause rather than the reflection wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                buffer[index] = decoded;
                try {
                    // The same state object is passed twice, and the helper updates index and
                    // offset for the next round.
                    Object[] args = new Object[]{state, state};
                    Object method = cache.get(776753469);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                KeyEvent.keyCodeFromString("") + 1105,
                                26 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        byte seed = (byte) 0;
                        byte negated = (byte) (seed - 1);
                        Object[] name = new Object[1];
                        decodeName(seed, negated, (byte) (negated + 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(776753469, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Drops the four header chars.
            out[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable e) {
            // Rethrows any throwable, checked ones included, without wrapping, even though this
            // method declares none.
            throw sneakyThrow(e);
        }
    }

    /**
     * Gives false both when the alias is absent and when the store has been collected or is not
     * initialized; a KeyStoreException is logged.
     */
    @Override
    public boolean hasAlias(String alias) {
        boolean ret = false;
        try {
            if (keyStoreRef.get() != null) {
                ret = keyStoreRef.get().containsAlias(alias);
            }
        } catch (KeyStoreException e) {
            logException(e, "hasAlias");
        }

        return ret;
    }

    /**
     * 根据别名验证数字签名。
     *
     * @param alias    别名
     * @param dataByte 待验证数据。
     * @param sigBytes 数字签名。
     * @return 验证结果。
     */
    @Override
    public final boolean verifyByAlias(String alias, byte[] dataByte, byte[] sigBytes) {
        boolean ret = false;
        if (hasAlias(alias) && keyStoreRef.get() != null) {
            try {
                // A non-EC key fails the cast and a null key fails in verify, and both end as
                // false. With the base loadPublicKey, which returns null, the result stays false
                // until a subclass overrides it.
                ECPublicKey publicKey = (ECPublicKey) loadPublicKey(alias);

                ret = verify(publicKey, dataByte, sigBytes);
            } catch (Exception e) {
                Log.e(logTag, e.toString());
            }
        }

        return ret;
    }

    @Override
    public void deleteAlias(String alias) {
        // Does not check hasAlias first; any failure from deleteEntry is logged and ignored.
        KeyStore keyStore = keyStoreRef.get();
        if (keyStore != null) {
            try {
                keyStore.deleteEntry(alias);
            } catch (Exception e) {
                logException(e, "deleteAlias");
            }
        }
    }

    @Override
    @Nullable
    public PublicKey getPublicKey2(String alias) {
        // Reads the certificate attached to a private-key entry; trusted-certificate and
        // secret-key entries give null.
        if (hasAlias(alias) && keyStoreRef.get() != null) {
            try {
                KeyStore.Entry entry = keyStoreRef.get().getEntry(alias, null);
                if (entry != null && entry instanceof KeyStore.PrivateKeyEntry) {
                    return ((KeyStore.PrivateKeyEntry) entry).getCertificate().getPublicKey();
                }
            } catch (Exception e) {
                logException(e, "getPublicKeyByPrivateKey");
            }
        }
        return null;
    }

    /**
     * 根据别名使用私钥计算数字签名。
     *
     * @param alias    别名
     * @param dataByte 待计算数据。
     * @return 数字签名。
     */
    @Override
    public byte[] signByAlias(String alias, byte[] dataByte) {
        byte[] signData = null;

        if (hasAlias(alias) && keyStoreRef.get() != null) {
            try {
                // getPrivateKey2 comes from the subclass. A null key makes initSign throw inside
                // sign, which then returns null.
                signData = sign(getPrivateKey2(alias), dataByte);
            } catch (Exception e) {
                Log.e(logTag, e.toString());
            }
        }

        return signData;
    }

    @Override
    public final boolean verify(PublicKey publicKey, byte[] dataByte, byte[] sigBytes) {
        // Any failure, including an unusable key or a malformed signature, yields false, so
        // callers cannot tell an error from a rejected signature.
        boolean ret = false;
        try {
            Signature sig = Signature.getInstance("");
            sig.initVerify(publicKey);
            sig.update(dataByte);

            ret = sig.verify(sigBytes);
        } catch (Exception e) {
            Log.e(logTag, e.toString());
        }

        return ret;
    }

    @Override
    public int importHmacSignatureKey(byte[] key) {
        // Returns 0 on success, -2 on any failure while storing, and -6 when the store has been
        // collected.
        int res = 0;
        KeyStore keyStore = keyStoreRef.get();
        if (keyStore != null) {
            try {
                // SecretKeySpec rejects a null or empty array, which reaches the catch and gives
                // -2.
                SecretKeySpec hmacSigKey = new SecretKeySpec(key, "HmacSHA256");
                KeyStore.SecretKeyEntry keyEntry = new KeyStore.SecretKeyEntry(hmacSigKey);
                // Limits the imported key to signing, which is the only way createHmacSignature
                // uses it through Mac.
                KeyProtection param = new KeyProtection.Builder(KeyProperties.PURPOSE_SIGN).build();
                // Uses the same fixed alias that createHmacSignature reads. Under the KeyStore
                // contract, an existing entry there is replaced.
                keyStore.setEntry("", keyEntry, param);
            } catch (Exception e) {
                res = -2;
                logException(e, "importHmacSignatureKey");
            }
        } else {
            res = -6;
        }
        return res;
    }

    /**
     * Logs at warning level with the full stack trace, prefixed by the method name the caller
     * passes in.
     */
    public static void logException(Exception e, String methodName) {
        LogUtils.INSTANCE.logw(logTag, "logException " + methodName + " " + Log.getStackTraceString(e));
    }

    /**
     * Returns null on any failure, including a null private key.
     */
    public byte[] sign(PrivateKey privateKey, byte[] dataByte) {
        byte[] sigBytes = null;
        try {
            // 计算签名值
            Signature dsa = Signature.getInstance("");
            // 初始化签名
            dsa.initSign(privateKey);
            dsa.update(dataByte);
            sigBytes = dsa.sign();

        } catch (Exception e) {
            Log.e(logTag, e.toString());
        }

        return sigBytes;
    }

    @Override
    public byte[] createHmacSignature(byte[] data) {
        byte[] ret = null;
        KeyStore keyStore = keyStoreRef.get();
        if (keyStore != null) {
            try {
                // An entry of another type under this alias fails the cast and is logged, giving
                // null; a missing entry also gives null.
                KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) keyStore.getEntry("", null);
                if (entry != null) {
                    SecretKey secretKey = entry.getSecretKey();
                    Mac mac = Mac.getInstance("HmacSHA256");
                    mac.init(secretKey);
                    ret = mac.doFinal(data);
                }
            } catch (Exception e) {
                logException(e, "createHmacSignature");
            }
        }
        return ret;
    }


    @Override
    public int generateECKeyPair(String alias) {
        int res = 0;
        try {
            // Removes the old entry first so that generating again replaces the key.
            if (hasAlias(alias)) {// 删除可能存在的老签名密钥
                deleteAlias(alias);
            }

            // The AndroidKeyStore provider stores the generated pair itself under the alias, which
            // is why the KeyPair returned at the end is not kept.
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("", "AndroidKeyStore");
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY
            )
                    .setAlgorithmParameterSpec(new ECGenParameterSpec(""));
            Object[] digest = new Object[1];
            // One of the two allowed digests is built at run time by decryptString, salted with
            // the process id shifted right by 22; the other is SHA-384.
            decryptString("", android.os.Process.myPid() >> 22, digest);
            keyPairGenerator.initialize(
                    builder
                            .setDigests(((String) digest[0]).intern(), KeyProperties.DIGEST_SHA384)
                            .build());

            keyPairGenerator.generateKeyPair();

        } catch (Exception e) {
            // An exception from generator lookup, spec building, string building or generation
            // gives -1.
            res = -1;
            logException(e, "genECKeyPair");
        }
        return res;
    }

    /**
     * Called only from the static initializer, after initNameTable.
     */
    public static void initCipherKey() {
        cipherKey = -7679082738354183799L;
    }

    /**
     * 由字节表还原反射用的方法名，结果写入 out[0]。
     */
    private static void decodeName(int seed, byte start, int length, Object[] out) {
        // The first output byte comes from the seed alone. Each later byte adds the next table
        // byte to the previous value, so the output is a running sum over the table.
        int value = seed * 2 + 114;
        byte[] table = nameBytes;
        int tableIndex = start + 4;
        // A length of n gives 3n + 1 bytes and reads 3n table bytes starting at start + 5. For
        // example, length 1 gives 4 bytes, read from start + 5 through start + 7.
        int size = length * 3 + 1;
        byte[] result = new byte[size];
        int last = size - 1;
        int position = 0;
        if (table == null) {
            value = tableIndex + last;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // This constructor sets each char's high byte to 0, so every char lies between 0
                // and 255.
                out[0] = new String(result, 0);
                return;
            }
            tableIndex++;
            position++;
            // The value keeps growing as an int and is only cut to a byte when stored, so each
            // stored byte equals the running sum mod 256.
            value = table[tableIndex] + value;
        }
    }

    public static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 49;
    }

    /**
     * The base returns null; CertificateKeyStore and EntryKeyStore supply the real lookups.
     */
    @Override
    public Certificate getCertificate2(String alias) {
        return null;
    }

    /**
     * verifyByAlias calls this, so with the base null it always verifies as false.
     */
    public PublicKey loadPublicKey(String alias) {
        return null;
    }

    /**
     * signByAlias calls this, so with the base null it always signs as null.
     */
    public PrivateKey getPrivateKey2(String alias) {
        return null;
    }

    /**
     * Type erasure makes the cast unchecked, so a checked throwable escapes without a throws
     * clause. The RuntimeException return type only lets callers write throw, and it is never
     * reached.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

package com.quariria.nokeeu.key.util;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;

import com.codec.core.NameCipher;
import com.codec.core.TextCursor;
import com.codec.core.loader.MethodRegistry;
import com.quariria.android.log.LogUtils;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Map;

import javax.crypto.spec.SecretKeySpec;

/**
 * 本地AES加密工具 - V2版本
 * <p>
 * 密钥首次使用时生成并缓存，后续复用。
 * 每次加密生成随机16字节IV，IV存储在返回的Base64数据最前16字节中，解密时从中提取。
 * </p>
 */

public class LocalCryptoUtilV2 {
    private static final String PREFIX = "";
    private static final String TAG = "";
    /**
     * Size in bytes of the IV at the front of every payload; encrypt writes exactly this many
     * bytes there and decrypt splits off exactly this many.
     */
    private static final int IV_LENGTH = 16;
    /**
     * These four counters start at 0 or 1 in the static initializer and are only ever updated as a
     * non-negative sum taken % 128, so they stay in 0..127. Their parity picks branches in
     * decodeText, encrypt, decrypt and the initializer.
     */
    private static int rotorA;
    private static int rotorB;
    private static int phaseOut;
    private static int phaseIn;

    /**
     * Fills the delta table that unscrambleString walks. The static initializer calls it first, so
     * the table is set before any worker method is looked up by name.
     */
    public static void initScrambleData() {
        scrambledBytes = new byte[]{};
        scrambleOffset = 168;
    }

    private static long xorSeed;

    public static void initXorSeed() {
        xorSeed = 7052433649986124632L;
    }

    /**
     * Source characters that decodeText maps, slices and reorders; set during class initialization
     * by initCharTable.
     */
    private static char[] charTable;

    public static void initCharTable() {
        charTable = new char[]{};
    }

    /**
     * Turns an encoded string into plain text. NameCipher.unwrap yields a char array whose first
     * four chars serve as a key. Each later char is XORed with one key char and sent, together
     * with its offset past the key and xorSeed, to a registry method that returns the final char.
     * After each char a second registry method receives keyVal, and the loop then re-reads
     * keyVal.cursor; it never increments the cursor itself. result[0] receives all chars after the
     * key. Reflective failures are unwrapped to their cause and rethrown.
     */
    private static void deobfuscateName(String encoded, int type, Object[] result) {
        try {
            Integer advanceKey = -754517120;
            Integer decodeKey = 515978175;
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            NameCipher keyVal = new NameCipher();
            // The unwrap key mixes xorSeed with a fixed mask, so changing either one changes every
            // decoded name; a null input is handed on as a null array.
            char[] decoded = NameCipher.unwrap(xorSeed ^ 0x372eab640f5fae3cL, chars, type);
            // 前4个字符为密钥，从第5个字符开始逐个解码
            keyVal.cursor = 4;
            while (true) {
                int index = keyVal.cursor;
                if (index >= decoded.length) {
                    break;
                }
                // offset counts from zero at the first char after the key, so index 4 gives offset
                // 0 and index 9 gives offset 5.
                int offset = keyVal.offset = index - 4;
                // Key chars are reused in turn: index 4 pairs with key char 0, index 7 with key
                // char 3, and index 8 with key char 0 again.
                long mixed = decoded[index] ^ decoded[index % 4];
                long offsetValue = offset;
                long seed = xorSeed;
                Throwable error;
                failed: {
                    Map map;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = seed;
                        args[1] = offsetValue;
                        args[0] = mixed;
                        map = MethodRegistry.methods;
                        // The decode method is looked up in the shared map under decodeKey and is
                        // resolved and stored only on a miss, so later chars and later calls reuse
                        // it.
                        Object method = map.get(decodeKey);
                        if (method == null) {
                            // The sign test maps the length to -1, 0 or 1 before the cast to char
                            // that forms the first loadClass argument.
                            float length = PointF.length(0.0F, 0.0F);
                            Class<?> cls = (Class<?>) MethodRegistry.loadClass(
                                    (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 1355,
                                    26 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte zero = (byte) 0;
                            String name = unscrambleString(zero, zero, (byte) (zero | 8));
                            Class<Long> longType = long.class;
                            method = cls.getMethod(name, longType, longType, longType);
                            map.put(decodeKey, method);
                        }
                        // The invoked method must return a Character. Any failure, including a
                        // failed cast, is caught just below and ends the whole decode.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        // Leaving the labeled block skips the store and the cursor step and lands
                        // on the cause-unwrapping code after it.
                        break failed;
                    }
                    decoded[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = keyVal;
                        args[0] = keyVal;
                        // The method under advanceKey receives keyVal as both of its Object
                        // arguments and is expected to move keyVal.cursor forward.
                        Object method = map.get(advanceKey);
                        if (method == null) {
                            Class<?> cls = (Class<?>) MethodRegistry.loadClass((char) View.MeasureSpec.getMode(0),
                                    (android.os.Process.myPid() >> 22) + 511, Gravity.getAbsoluteGravity(0, 0) + 32);
                            byte zero = (byte) 0;
                            method = cls.getMethod(unscrambleString(zero, zero, (byte) (zero | 7)),
                                    Object.class, Object.class);
                            map.put(advanceKey, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Goes back to the loop head, which re-reads the cursor as the call above
                        // left it; only an exception falls through to the rethrow code.
                        continue;
                    } catch (Throwable t) {
                        error = t;
                    }
                }
                // Reflection wraps exceptions thrown by the target, so the cause is thrown when
                // there is one and the wrapper itself otherwise.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Drops the four key chars. If unwrap returned fewer than four chars, the loop exits
            // at once and the negative length makes this constructor throw.
            result[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable t) {
            // rethrow lets a checked throwable leave this method even though it declares none.
            throw rethrow(t);
        }
    }

    /**
     * Builds a string from charTable in steps. First every char goes through a registry method.
     * Then a slice of params[1] chars starting at params[0] is copied. When skipMask is set, each
     * char is reworked together with the previous output char. The slice is then rotated left by
     * params[3], reversed when isSensor is true, and params[2] is subtracted from each char when
     * it is positive. The final text is stored in result[0].
     */
    private static void decodeText(boolean isSensor, int[] params, String skipHex, Object[] result) {
        try {
            Integer stepKey = 1381759318;
            Integer maskedKey = 1793105227;
            Integer plainKey = -1846885044;
            Integer charKey = -1994314063;
            byte[] skipMask = null;
            // A non-null skipHex turns on the masked pass; its bytes give one selector per char of
            // the slice.
            if (skipHex != null) {
                rotorB = (rotorA + 45) % 128;
                skipMask = skipHex.getBytes("");
            }
            TextCursor ctx = new TextCursor();
            // params must hold at least four ints, in this order: slice start, slice length,
            // amount to subtract and left-rotation distance.
            int cs = params[0];
            int cl = params[1];
            int swapS = params[2];
            int swapL = params[3];
            char[] src = charTable;
            Class<Integer> intType = int.class;
            Throwable error;
            failed: {
                // A null table skips the mapping pass, and the slice is then taken straight from
                // src.
                if (src != null) {
                    int length = src.length;
                    char[] dst = new char[length];
                    int i = 0;
                    while (i < length) {
                        // Both branches send the char to the same method, stored under charKey,
                        // with the same int argument. The parity of rotorB + 41 only picks which
                        // branch runs, and that sum % 128 is written into rotorA.
                        int phase = rotorB + 41;
                        rotorA = phase % 128;
                        if (phase % 2 != 0) {
                            char c = src[i];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Map map = MethodRegistry.methods;
                                // The method under charKey is shared by both branches and by later
                                // calls, so it is resolved only on the first miss.
                                Object method = map.get(charKey);
                                if (method == null) {
                                    Class<?> cls = (Class<?>) MethodRegistry.loadClass(
                                            (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                            (ViewConfiguration.getLongPressTimeout() >> 16) + 1090,
                                            KeyEvent.keyCodeFromString("") + 22);
                                    byte zero = (byte) 0;
                                    method = cls.getMethod(unscrambleString(zero, zero, (byte) (zero + 3)), intType);
                                    map.put(charKey, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            dst[i] = charValue;
                        } else {
                            char c = src[i];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Map map = MethodRegistry.methods;
                                Object method = map.get(charKey);
                                if (method == null) {
                                    char loaderKey = (char) (-1 - android.text.TextUtils.indexOf("", '0', 0, 0));
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class<?> cls = (Class<?>) MethodRegistry.loadClass(loaderKey,
                                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 1089, 22 - Color.argb(0, 0, 0, 0));
                                    byte zero = (byte) 0;
                                    method = cls.getMethod(unscrambleString(zero, zero, (byte) (zero + 3)), intType);
                                    map.put(charKey, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            dst[i] = charValue;
                            i++;
                        }
                    }
                    // The mapped copy replaces src from here on, and charTable itself is left
                    // unchanged.
                    src = dst;
                }
                char[] sub = new char[cl];
                // Throws when cs or cl is negative or when cs + cl runs past the end of the table.
                System.arraycopy(src, cs, sub, 0, cl);
                if (skipMask != null) {
                    char[] dst = new char[cl];
                    ctx.position = 0;
                    // horizon holds the previous output char and starts at '\0', so each char is
                    // transformed together with the result produced just before it.
                    char horizon = '\0';
                    while (true) {
                        int i = ctx.position;
                        if (i >= cl) {
                            sub = dst;
                            break;
                        }
                        // A mask byte of 1 selects the method under maskedKey and any other value
                        // selects plainKey. Both take (char, previous output char), and a mask
                        // shorter than cl throws.
                        if (skipMask[i] == 1) {
                            char c = sub[i];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) horizon;
                                args[0] = (int) c;
                                Map map = MethodRegistry.methods;
                                Object method = map.get(maskedKey);
                                if (method == null) {
                                    Class<?> cls = (Class<?>) MethodRegistry.loadClass(
                                            (char) View.resolveSizeAndState(0, 0, 0),
                                            View.MeasureSpec.getMode(0) + 1355, Color.rgb(0, 0, 0) + 16777242);
                                    byte zero = (byte) 0;
                                    method = cls.getMethod(unscrambleString(zero, zero, (byte) (zero + 2)),
                                            intType, intType);
                                    map.put(maskedKey, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            dst[i] = charValue;
                        } else {
                            char c = sub[i];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) horizon;
                                args[0] = (int) c;
                                Map map = MethodRegistry.methods;
                                Object method = map.get(plainKey);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class<?> cls = (Class<?>) MethodRegistry.loadClass((char) (19698
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                            android.text.TextUtils.getCapsMode("", 0, 0) + 791, 24 - Color.blue(0));
                                    byte zero = (byte) 0;
                                    method = cls.getMethod(unscrambleString(zero, zero, (byte) (zero + 1)),
                                            intType, intType);
                                    map.put(plainKey, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            dst[i] = charValue;
                            rotorA = (rotorB + 87) % 128;
                        }
                        // Carries this char's output into the next iteration as its partner value.
                        horizon = dst[ctx.position];
                        // 推进游标位置
                        try {
                            // The method under stepKey receives ctx twice and must move
                            // ctx.position; the loop ends only when the position reaches cl.
                            Object[] args = new Object[2];
                            args[1] = ctx;
                            args[0] = ctx;
                            Map map = MethodRegistry.methods;
                            Object method = map.get(stepKey);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                char loaderKey = (char) (-1
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                int loaderOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1237;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class<?> cls = (Class<?>) MethodRegistry.loadClass(loaderKey, loaderOffset,
                                        27
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                                byte zero = (byte) 0;
                                method = cls.getMethod(unscrambleString(zero, zero, zero), Object.class, Object.class);
                                map.put(stepKey, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                    }
                }
                // Rotates left by swapL through a temporary copy. For example, "ABCDE" with swapL
                // 2 puts "CDE" first and becomes "CDEAB".
                if (swapL > 0) {
                    rotorB = (rotorA + 103) % 128;
                    char[] dst = new char[cl];
                    System.arraycopy(sub, 0, dst, 0, cl);
                    System.arraycopy(dst, 0, sub, cl - swapL, swapL);
                    System.arraycopy(dst, swapL, sub, 0, cl - swapL);
                }
                // Reverses the slice in place of the old one, so "CDEAB" becomes "BAEDC".
                if (isSensor) {
                    char[] dst = new char[cl];
                    for (ctx.position = 0; ctx.position < cl; ctx.position++)
                        dst[ctx.position] = sub[cl - ctx.position - 1];
                    sub = dst;
                }
                if (swapS > 0) {
                    rotorA = (rotorB + 37) % 128;
                    for (ctx.position = 0; ctx.position < cl; ctx.position++)
                        sub[ctx.position] -= params[2];
                }
                result[0] = new String(sub);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Delta table that unscrambleString reads; it is copied into a local at the start of each
     * call.
     */
    private static byte[] scrambledBytes;
    private static int scrambleOffset;
    /**
     * Key built from the local password on first use. It is null until preComputeKey sets it, and
     * encrypt and decrypt check it before every use.
     */
    private static SecretKeySpec cachedAesKey;
    /**
     * Guards the check-then-set in preComputeKey, so concurrent first calls build the key only
     * once.
     */
    private static final Object keyLock;
    private static final String ALGORITHM;

    /**
     * Supplies a fresh IV on every encrypt call.
     */
    private static final SecureRandom secureRandom;

    /**
     * 加密文本
     *
     * @param cleartext 明文
     * @return Base64 编码的 "IV(16字节) + 密文" 字符串；输入为 null 时返回 null
     */
    @Nullable
    public static String encrypt(String cleartext) {
        // The byte[] class literal is kept for the reflective constructor and method lookups
        // below.
        try {
            Class<?> byteArrayType = byte[].class;
            if (cleartext == null) {
                return null;
            }
            // The noKey label is left when no key is available; that path skips the logging code
            // placed at the end of the failed block.
            noKey: {
                Exception e;
                failed: {
                    byte[] iv;
                    try {
                        // 1. 首次调用自动获取密码并缓存密钥
                        if (cachedAesKey == null) {
                            // Builds the key under the lock; the second null check guards the
                            // key's use before any cipher object is created.
                            preComputeKey();
                            if (cachedAesKey == null) {
                                break noKey;
                            }
                        }
                        // 2. 每次生成随机 16 字节 IV
                        iv = new byte[IV_LENGTH];
                        // Because the IV is new on each call, encrypting the same text twice gives
                        // different outputs.
                        secureRandom.nextBytes(iv);
                    } catch (Exception e1) {
                        e = e1;
                        break failed;
                    }
                    phaseIn = (phaseOut + 115) % 128;
                    // 3. AES 加密
                    Object ivSpec;
                    try {
                        Object[] args = {iv};
                        Object[] cst3 = new Object[1];
                        deobfuscateName("", Color.blue(0), cst3);
                        ivSpec = Class.forName((String) cst3[0]).getDeclaredConstructor(byteArrayType).newInstance(args);
                    } catch (Throwable sgxwlo) {
                        // Only Exceptions are caught here for logging; a cause that is an Error
                        // escapes to the outer rethrow.
                        try {
                            Throwable cause = sgxwlo.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw sgxwlo;
                        } catch (Exception e2) {
                            e = e2;
                            break failed;
                        }
                    }
                    String transformation;
                    try {
                        int[] params = {};
                        Object[] out = new Object[1];
                        // The transformation string is rebuilt by decodeText on each call and
                        // interned.
                        decodeText(true, params, "", out);
                        transformation = ((String) out[0]).intern();
                    } catch (Exception e1) {
                        e = e1;
                        break failed;
                    }
                    phaseOut = (phaseIn + 119) % 128;
                    Object cipher;
                    try {
                        Object[] args = {transformation};
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int classOffset = degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1;
                        Object[] className = new Object[1];
                        deobfuscateName("", classOffset, className);
                        Class<?> cipherClass = Class.forName((String) className[0]);
                        int methodOffset = -1 - android.text.TextUtils.lastIndexOf("", '0', 0);
                        Object[] methodName = new Object[1];
                        deobfuscateName("", methodOffset, methodName);
                        // The factory method is looked up with a single String parameter and
                        // invoked with a null receiver, so it must be static.
                        cipher = cipherClass.getMethod((String) methodName[0], String.class).invoke(null, args);
                    } catch (Throwable t) {
                        try {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        } catch (Exception e2) {
                            e = e2;
                            break failed;
                        }
                    }
                    SecretKeySpec key = cachedAesKey;
                    try {
                        // 1 = 加密模式
                        Object[] args = new Object[3];
                        args[2] = ivSpec;
                        args[1] = key;
                        args[0] = 1;
                        // The init method is resolved with the signature (int, Key,
                        // AlgorithmParameterSpec) and invoked on the cipher object made just
                        // above.
                        int classOffset = ExpandableListView.getPackedPositionType(0L);
                        Object[] className = new Object[1];
                        deobfuscateName("", classOffset, className);
                        Class<?> cipherClass = Class.forName((String) className[0]);
                        int methodOffset = View.getDefaultSize(0, 0);
                        Object[] methodName = new Object[1];
                        deobfuscateName("", methodOffset, methodName);
                        cipherClass.getMethod((String) methodName[0], int.class, Key.class, AlgorithmParameterSpec.class)
                                .invoke(cipher, args);
                    } catch (Throwable t) {
                        try {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        } catch (Exception e2) {
                            e = e2;
                            break failed;
                        }
                    }
                    try {
                        // The text is encoded as UTF-8, which is the same charset decrypt uses to
                        // rebuild it.
                        byte[] bytes = cleartext.getBytes(StandardCharsets.UTF_8);
                        byte[] encrypted;
                        try {
                            Object[] args = {bytes};
                            int classOffset = KeyEvent.keyCodeFromString("");
                            Object[] className = new Object[1];
                            deobfuscateName("", classOffset, className);
                            Class<?> cipherClass = Class.forName((String) className[0]);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int methodOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
                            Object[] methodName = new Object[1];
                            deobfuscateName("", methodOffset, methodName);
                            // The one-argument final method takes the whole plaintext and returns
                            // all the cipher output at once.
                            encrypted = (byte[]) cipherClass.getMethod((String) methodName[0], byteArrayType)
                                    .invoke(cipher, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        // Bytes 0 to 15 hold the IV and the rest hold the cipher output. For
                        // example, a 32-byte output gives a 48-byte array, which encodes to 64
                        // Base64 chars with no line breaks.
                        byte[] combined = new byte[encrypted.length + IV_LENGTH];
                        System.arraycopy(iv, 0, combined, 0, IV_LENGTH);
                        System.arraycopy(encrypted, 0, combined, IV_LENGTH, encrypted.length);
                        return "".concat(String.valueOf(Base64.encodeToString(combined, Base64.NO_WRAP)));
                    } catch (Exception e1) {
                        e = e1;
                    }
                }
                // Every Exception raised by the steps above ends up here, is logged with its stack
                // trace, and makes the call return null.
                LogUtils.INSTANCE.logw("",
                        new StringBuilder("").append(Log.getStackTraceString(e)).toString());
                return null;
            }
            int phase = (phaseOut = (phaseIn + 1) % 128) + 51;
            phaseIn = phase % 128;
            if (phase % 2 == 0) {
                throw null;
            }
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Reverses encrypt. It drops two leading characters, Base64-decodes the rest and splits off
     * the first 16 bytes as the IV. The remaining bytes are run through a cipher set to mode 2
     * with the cached key, and the output is returned as UTF-8 text. Null input, an empty body or
     * a missing key give null. Exceptions are logged and also give null.
     */
    @Nullable
    public static String decrypt(String ciphertext) {
        try {
            Class<?> byteArrayType = byte[].class;
            int phase = phaseIn + 73;
            phaseOut = phase % 128;
            Exception e;
            failed: {
                if (phase % 2 != 0) {
                    try {
                        int trap = 4 / 0;
                        if (ciphertext == null) {
                            return null;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break failed;
                    }
                } else if (ciphertext == null) {
                    return null;
                }
                byte[] iv;
                byte[] encrypted;
                try {
                    if (!ciphertext.startsWith("")) {
                        return null;
                    }
                    // Drops the first two characters. Input shorter than two characters throws
                    // here and is logged, while exactly two leaves an empty body and returns null.
                    String body = ciphertext.substring(2);
                    if (body.isEmpty()) {
                        return null;
                    }
                    // The key is checked after the body is found to be non-empty, so input that
                    // decrypt rejects early never triggers key creation.
                    if (cachedAesKey == null) {
                        preComputeKey();
                        if (cachedAesKey == null) {
                            return null;
                        }
                    }
                    // 前16字节为IV，其余为密文
                    byte[] combined = Base64.decode(body, Base64.NO_WRAP);
                    iv = new byte[IV_LENGTH];
                    // Decoded input shorter than 16 bytes makes this length negative, so the
                    // allocation throws and the call logs and returns null. Exactly 16 bytes
                    // leaves an empty ciphertext.
                    int encryptedLength = combined.length - IV_LENGTH;
                    encrypted = new byte[encryptedLength];
                    System.arraycopy(combined, 0, iv, 0, IV_LENGTH);
                    System.arraycopy(combined, IV_LENGTH, encrypted, 0, encryptedLength);
                } catch (Exception e1) {
                    e = e1;
                    break failed;
                }
                phaseIn = (phaseOut + 65) % 128;
                Object ivSpec;
                try {
                    Object[] args = {iv};
                    // Builds the IV parameter object the same way encrypt does, from the 16 bytes
                    // just split off.
                    int classOffset = Drawable.resolveOpacity(0, 0);
                    Object[] className = new Object[1];
                    deobfuscateName("", classOffset, className);
                    ivSpec = Class.forName((String) className[0]).getDeclaredConstructor(byteArrayType).newInstance(args);
                } catch (Throwable t) {
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (Exception e2) {
                        e = e2;
                        break failed;
                    }
                }
                try {
                    int[] params = {};
                    Object[] out = new Object[1];
                    // Uses the same decodeText transformation as encrypt, so both sides build a
                    // cipher for the same algorithm and mode.
                    decodeText(true, params, "", out);
                    String transformation = ((String) out[0]).intern();
                    Object cipher;
                    try {
                        Object[] args = {transformation};
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int classOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1;
                        Object[] className = new Object[1];
                        deobfuscateName("", classOffset, className);
                        Class<?> cipherClass = Class.forName((String) className[0]);
                        int methodOffset = KeyEvent.normalizeMetaState(0);
                        Object[] methodName = new Object[1];
                        deobfuscateName("", methodOffset, methodName);
                        // As in encrypt, the factory method is static and takes only the
                        // transformation string.
                        cipher = cipherClass.getMethod((String) methodName[0], String.class).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    SecretKeySpec key = cachedAesKey;
                    try {
                        // 2 = 解密模式
                        Object[] args = new Object[3];
                        args[2] = ivSpec;
                        args[1] = key;
                        args[0] = 2;
                        int classOffset = ViewConfiguration.getFadingEdgeLength() >> 16;
                        Object[] className = new Object[1];
                        deobfuscateName("", classOffset, className);
                        Class<?> cipherClass = Class.forName((String) className[0]);
                        int methodOffset = Color.green(0);
                        Object[] methodName = new Object[1];
                        deobfuscateName("", methodOffset, methodName);
                        cipherClass.getMethod((String) methodName[0], int.class, Key.class, AlgorithmParameterSpec.class)
                                .invoke(cipher, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    byte[] decrypted;
                    try {
                        Object[] args = {encrypted};
                        int classOffset = -16777216 - Color.rgb(0, 0, 0);
                        Object[] className = new Object[1];
                        deobfuscateName("", classOffset, className);
                        Class<?> cipherClass = Class.forName((String) className[0]);
                        int methodOffset = android.os.Process.myPid() >> 22;
                        Object[] methodName = new Object[1];
                        deobfuscateName("", methodOffset, methodName);
                        // The whole ciphertext goes to the one-argument final method in a single
                        // call.
                        decrypted = (byte[]) cipherClass.getMethod((String) methodName[0], byteArrayType)
                                .invoke(cipher, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // UTF-8 matches the encoding that encrypt used on the plaintext.
                    return new String(decrypted, StandardCharsets.UTF_8);
                } catch (Exception e1) {
                    e = e1;
                }
            }
            // Reached from any failed step; the stack trace is logged and null is returned.
            LogUtils.INSTANCE.logw("",
                    new StringBuilder("").append(Log.getStackTraceString(e)).toString());
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Builds the key at most once. The check inside keyLock makes a second caller return after the
     * first has stored the key. The UTF-8 bytes of the password are used directly as key material,
     * with no hashing or padding, so a 16-byte password gives a 128-bit key.
     */
    private static void preComputeKey() {
        synchronized (keyLock) {
            if (cachedAesKey != null) {
                return;
            }
            byte[] passwordBytes = AppConstants.getLocalPasswordV2().getBytes(StandardCharsets.UTF_8);
            cachedAesKey = new SecretKeySpec(passwordBytes, "AES");
        }
    }

    static {
        // The tables and the seed are set before decodeText runs below, and the rotor and phase
        // counters get their starting values here.
        initScrambleData();
        rotorA = 0;
        rotorB = 1;
        phaseOut = 0;
        phaseIn = 1;
        initXorSeed();
        initCharTable();
        int[] xorParams = {};
        Object[] xorResult = new Object[1];
        // ALGORITHM is computed once here by the same decodeText call that encrypt and decrypt
        // repeat on each call.
        decodeText(true, xorParams, "", xorResult);
        ALGORITHM = ((String) xorResult[0]).intern();
        cachedAesKey = null;
        keyLock = new Object();
        // Created during class initialization, so every encrypt call draws its IV from this one
        // shared instance.
        secureRandom = new SecureRandom();
        int phase = phaseIn + 33;
        phaseOut = phase % 128;
        if (phase % 2 != 0) {
            throw null;
        }
    }

    /**
     * Rebuilds a string as a running byte sum. The first byte is 117 - shift, and each later byte
     * adds the next delta from scrambledBytes, read from index offset * 3 + 4 onward. There are
     * len * 4 + 1 bytes in all. For example, offset 0 with len 1 yields five bytes and reads the
     * deltas at indexes 4 to 7.
     */
    private static String unscrambleString(short offset, int len, short shift) {
        int key = 117 - shift;
        byte[] data = scrambledBytes;
        int i = offset * 3 + 4;
        int last = len * 4;
        byte[] result = new byte[last + 1];
        int resultIndex;
        // With no table, the first byte is set to last plus the start index instead of 117 -
        // shift, and the start index moves up by one.
        if (data == null) {
            int previous = i;
            i++;
            key = last + previous;
            resultIndex = 0;
        } else {
            resultIndex = 0;
        }
        while (true) {
            // Each byte is stored before the end check, so the byte at index last is written too.
            result[resultIndex] = (byte) key;
            int next = resultIndex + 1;
            if (resultIndex == last) {
                // This two-argument constructor turns each byte into a char whose high byte is 0.
                return new String(result, 0);
            }
            byte delta = data[i];
            i++;
            // key is an int, so the running sum is cut to 8 bits only when it is stored as a byte.
            key += delta;
            resultIndex = next;
        }
    }

    /**
     * The cast targets a type variable that erases to Throwable, so any throwable, checked or not,
     * is thrown as it is. The RuntimeException return type lets callers write throw rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

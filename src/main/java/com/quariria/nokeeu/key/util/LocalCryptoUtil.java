/*
 * Encrypts and decrypts strings with an AES key derived from a locally supplied password, and
 * signs request bytes through ByteTools. A key is derived once by preComputeKey, cached in
 * cachedAesKey, and reused by encrypt and decrypt. encrypt writes a random 16-byte IV in front of
 * the cipher output and Base64-encodes the whole; decrypt splits that prefix off again. Class
 * names, method names and algorithm names used through reflection are built at run time by
 * decodeChars and decodeText, whose helper methods are looked up once and kept in
 * MethodCache.methods. Failures inside the public methods are logged and turned into null or an
 * empty array.
 */
package com.quariria.nokeeu.key.util;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;

import com.decoder.state.IndexCursor;
import com.decoder.state.PairCursor;
import com.decoder.state.reflect.MethodCache;
import com.quariria.android.log.LogUtils;
import com.quariria.nokeeu.key.tools.ByteTools;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.KeySpec;
import java.util.Map;

import javax.crypto.SecretKey;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class LocalCryptoUtil {
    /**
     * Final with no initializer, so the second static block must assign it; it receives the
     * interned output of decodeChars.
     */
    private static final String ALGORITHM;
    /**
     * Assigned in the second static block from decodeChars output, before ALGORITHM, through the
     * same out-array pattern.
     */
    private static final String KEY_DERIVATION_ALGORITHM;
    /**
     * Passed to PBEKeySpec in preComputeKey; changing it changes every derived key, so data
     * encrypted before the change no longer decrypts.
     */
    private static final int ITERATION_COUNT  = 65536;
    /**
     * Key length in bits for PBEKeySpec, so the derived secret is 32 bytes long.
     */
    private static final int KEY_SIZE = 256;
    private static String TAG = "";
    /**
     * Computed from TAG during class initialization, so TAG must stay declared above it; later
     * assignments to TAG do not change the salt. Because the salt is the same for every
     * derivation, the same password always yields the same key.
     */
    private static final byte[] FIXED_SALT = TAG.getBytes(StandardCharsets.UTF_8);
    private static final int SALT_LENGTH = 16;
    /**
     * Both encrypt and decrypt use this as the length of the IV prefix in the Base64 payload, so
     * the two must agree.
     */
    private static final int IV_LENGTH = 16;
    /**
     * Read by decodeChars together with longKey; both are set in initCharsB.
     */
    private static char[] charTable;
    private static long longKey;
    /**
     * keyCharA to keyCharD are the four round constants that decodeText mixes into each half of a
     * character pair.
     */
    private static char keyCharA;
    private static char keyCharB;
    private static char keyCharC;
    private static char keyCharD;
    /**
     * Null until preComputeKey succeeds; encrypt and decrypt check it and trigger derivation on
     * demand.
     */
    private static SecretKeySpec cachedAesKey = null;
    /**
     * Source of the per-call IV in encrypt.
     */
    private static final SecureRandom secureRandom = new SecureRandom();

    /**
     * encodedSeed feeds the base argument of one decodeString call in decodeText; encodedBytes is
     * the data array decodeString reads.
     */
    private static int encodedSeed;
    private static byte[] encodedBytes;
    static {
        // Static blocks and field initializers run in textual order, so this block runs before the
        // later one whose decodeChars calls may reach decodeString, which reads encodedBytes.
        encodedBytes = null;
        initEncoded();
    }

    /**
     * cursorA, cursorB, modCounterA and modCounterB are bookkeeping counters, each updated as
     * another counter plus a constant modulo 128, so they stay in 0..127; the modCounter pair
     * decides some branches through parity.
     */
    private static int cursorA = 0;

    private static int cursorB = 1;

    private static int modCounterA = 0;
    private static int modCounterB = 1;
    static {
        // Must run before decodeChars, which reads charTable, longKey and the key characters set
        // here.
        initCharsA();
        initCharsB();
        long uptimeMillis = SystemClock.uptimeMillis();
        // uptimeMillis counts from boot and is positive once the device runs, so the sign term is
        // 1 and the length comes to 20.
        int derivationLength = 21 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1));
        // lastIndexOf on an empty string finds nothing and returns -1, so the offset is -1 - (-1)
        // = 0.
        int derivationOffset = -1 - TextUtils.lastIndexOf("", '0', 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The key is 56644 minus the sign of the scroll friction, so it depends only on whether
        // the friction is positive, zero or negative.
        char derivationKey = (char) (56644 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)));
        Object[] decodedDerivation = new Object[1];
        decodeChars(derivationLength, derivationOffset, derivationKey, decodedDerivation);
        // The decoded string is read from slot 0 of the out-array that decodeChars fills.
        KEY_DERIVATION_ALGORITHM = ((String) decodedDerivation[0]).intern();

        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int, so the
        // length is -16777196 + 16777216 = 20.
        int algorithmLength = -16777196 - Color.rgb(0, 0, 0);
        int algorithmOffset = ImageFormat.getBitsPerPixel(0) + 21;
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        char algorithmKey = (char) (1 - (scrollFriction1 > 0.0f ? 1 : (scrollFriction1 == 0.0f ? 0 : -1)));
        Object[] decodedAlgorithm = new Object[1];
        decodeChars(algorithmLength, algorithmOffset, algorithmKey, decodedAlgorithm);
        ALGORITHM = ((String) decodedAlgorithm[0]).intern();

        // At this point modCounterA is still 0, so modCounterB becomes 41, the value the first
        // decrypt call starts from.
        modCounterB = (modCounterA + 41) % 128;
    }

    /**
     * Builds a string from encodedBytes: the first byte is 108 minus base, and each later byte
     * subtracts the next data byte read from index offset*4+4 onward. The result array has 1 -
     * 3*length bytes, so length must be 0 or negative; with 0 it holds one byte and the loop
     * returns at once. When encodedBytes is null the start index is also subtracted from the value
     * and the index moves on one; that case works only for length 0, since any further step would
     * read the null array.
     */
    private static String decodeString(int base, byte length, short offset) {
        int index = offset * 4 + 4;
        int scaledLength = length * 3;
        int value = 108 - base;
        byte[] dataBytes = encodedBytes;
        byte[] result = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int position;
        if (dataBytes == null) {
            value += -index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // This String constructor takes each byte as the low 8 bits of a char and the
                // second argument, 0 here, as the high 8 bits.
                return new String(result, 0);
            }

            position++;
            value += -dataBytes[index];
            index++;
        }
    }

    /**
     * Sets the four round constants read by decodeText; called from the second static block.
     */
    public static void initCharsA() {
        keyCharA = '\u6d7e';
        keyCharB = '\u7e6c';
        keyCharC = '\u9ca4';
        keyCharD = '\u5113';
    }

    /**
     * Sets the table and long key read by decodeChars; it must run before any decodeChars call.
     */
    public static void initCharsB() {
        charTable = new char[]{};
        longKey = -170371955564113808L;
    }

    // Maps each table character through reflectively resolved helpers and builds the decoded string.
    private static void decodeChars(int length, int offset, char key, Object[] outArray) {
        try {
            // Each Integer is the cache key under which one reflected helper is stored in
            // MethodCache.methods, so class loading and getMethod happen only on the first miss.
            Integer transformKey = 962286652;
            Integer lookupKey = -949517687;
            Integer advanceKey = 1356770902;
            IndexCursor cursor = new IndexCursor();
            // One transformed long per output character, filled in the first pass and narrowed to
            // chars in the second.
            long[] values = new long[length];
            cursor.index = 0;
            cursorB = (cursorA + 123) % 128;
            while (cursor.index < length) {
                int position = cursor.index;
                // offset + length must stay within charTable, since each position reads
                // charTable[offset + position].
                char tableChar = charTable[offset + position];
                long looked;
                try {
                    Object[] args = new Object[]{(int) tableChar};
                    Map map = MethodCache.methods;
                    Object method = map.get(lookupKey);
                    // The owner class is loaded through MethodCache.loadClass from arguments
                    // computed from platform calls, and the Method is cached so later iterations
                    // and later calls reuse it.
                    if (method == null) {
                        Class ownerClass = (Class) MethodCache.loadClass((char) (Color.red(0) + 25497),
                                1430 - TextUtils.indexOf("", '0', 0), Drawable.resolveOpacity(0, 0) + 25);
                        method = ownerClass.getMethod(decodeString(1, (byte) 0, (byte) 0), int.class);
                        map.put(lookupKey, method);
                    }
                    looked = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    if (e.getCause() != null) {
                        throw e.getCause();
                    } else {
                        throw e;
                    }
                }

                long transformed;
                try {
                    // Arguments are the looked-up value, the current index, longKey and the key
                    // character, in the order of the long, long, long, int parameters requested
                    // from getMethod.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = longKey;
                    args[1] = (long) cursor.index;
                    args[0] = looked;
                    Map map = MethodCache.methods;
                    Object method = map.get(transformKey);
                    if (method == null) {
                        char ownerKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4851);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class ownerClass = (Class) MethodCache.loadClass(ownerKey,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 714,
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 26);
                        method = ownerClass.getMethod(decodeString(0, (byte) 0, (byte) 0),
                                long.class, long.class, long.class, int.class);
                        map.put(transformKey, method);
                    }
                    transformed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    if (e.getCause() != null) {
                        throw e.getCause();
                    } else {
                        throw e;
                    }
                }
                // Stored at the position read before the call, because the helper below is what
                // moves the cursor.
                values[position] = transformed;

                try {
                    Object[] args = new Object[2];
                    // The same cursor object is passed as both arguments. The loop never
                    // increments cursor.index itself, so it ends only because this helper advances
                    // the index.
                    args[1] = cursor;
                    args[0] = cursor;
                    Map map = MethodCache.methods;
                    Object method = map.get(advanceKey);
                    if (method == null) {
                        method = ((Class) MethodCache.loadClass((char) (-1 - TextUtils.lastIndexOf("", '0')),
                                Color.blue(0) + 208, 23 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        map.put(advanceKey, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    if (e.getCause() != null) {
                        throw e.getCause();
                    } else {
                        throw e;
                    }
                }
            }

            // Second pass reuses the same cursor after resetting it to 0 and the same advance
            // helper, so the loop again relies on the helper to move the index.
            char[] chars = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                int position = cursor.index;
                cursorA = (cursorB + 19) % 128;
                // Narrowing a long to char keeps only its low 16 bits.
                chars[position] = (char) (int) values[position];
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Map map = MethodCache.methods;
                    Object method = map.get(advanceKey);
                    if (method == null) {
                        char ownerKey = (char) (-1 - TextUtils.indexOf("", '0'));
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) MethodCache.loadClass(ownerKey,
                                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 208,
                                23 - View.resolveSizeAndState(0, 0, 0)))
                                .getMethod("", Object.class, Object.class);
                        map.put(advanceKey, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    if (e.getCause() != null) {
                        throw e.getCause();
                    } else {
                        throw e;
                    }
                }
            }
            // Callers read the result from slot 0; the method returns nothing directly.
            outArray[0] = new String(chars);
        } catch (Throwable e) {
            // Any checked or unchecked throwable leaves the method unchanged in type, without a
            // throws clause.
            throw sneakyThrow(e);
        }
    }

    // Decodes the text two characters at a time over 16 rounds, using reflectively resolved round helpers.
    private static void decodeText(String data, int arrayOffset, Object[] outArray) {
        try {
            // Cache keys for the pair advance helper and the round helper.
            Integer advanceKey = 181148037;
            Integer roundKey = -1242238073;
            // A null data leaves source null, so source.length throws a NullPointerException that
            // leaves through sneakyThrow.
            char[] source = data != null ? data.toCharArray() : null;
            PairCursor cursor = new PairCursor();
            char[] res = new char[source.length];
            cursor.position = 0;

            char[] pair = new char[2];
            // Each step reads source[position] and source[position + 1], so the input length must
            // be even or the last step goes out of bounds.
            while (cursor.position < source.length) {
                int position = cursor.position;
                pair[0] = source[position];
                pair[1] = source[position + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, in int
                // arithmetic: 17721 after the first, -22782 after the second.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = pair[1];
                    char left = pair[0];
                    // Java gives + a higher precedence than ^, so this is (left + sum) XOR ((left
                    // << 4) + the low 16 bits of keyCharC XOR the long constant).
                    int mixedLeft = left + sum ^ (left << 4) + (char) (int) (keyCharC ^ 0x972D887F863B4625L);
                    // Unsigned shift; left is a char and so is never negative, so the result is
                    // left divided by 32.
                    int shiftedLeft = left >>> 5;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyCharD;
                        args[2] = shiftedLeft;
                        args[1] = mixedLeft;
                        args[0] = (int) right;
                        Map map = MethodCache.methods;
                        Object method = map.get(roundKey);
                        if (method == null) {
                            Class ownerClass = (Class) MethodCache.loadClass((char) TextUtils.getOffsetBefore("", 0),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1505,
                                    KeyEvent.getDeadChar(0, 0) + 25);
                            method = ownerClass.getMethod(decodeString(3, (byte) 0, (byte) 0),
                                    int.class, int.class, int.class, int.class);
                            map.put(roundKey, method);
                        }
                        // The helper returns the new right half, which is written back before the
                        // left half is computed, so the second half of the round mixes in the
                        // updated right value; swapping the two steps changes the output.
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        if (e.getCause() != null) {
                            throw e.getCause();
                        } else {
                            throw e;
                        }
                    }
                    pair[1] = newRight;

                    char currentLeft = pair[0];
                    // Same mixing as for the left half, but from the new right value and keyCharA,
                    // with keyCharB passed to the helper.
                    int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (keyCharA ^ 0x972D887F863B4625L);
                    int shiftedRight = newRight >>> 5;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyCharB;
                        args[2] = shiftedRight;
                        args[1] = mixedRight;
                        args[0] = (int) currentLeft;
                        Map map = MethodCache.methods;
                        Object method = map.get(roundKey);
                        if (method == null) {
                            Class ownerClass = (Class) MethodCache.loadClass(
                                    (char) (-1 - android.os.Process.getGidForName("")),
                                    1505 - (ViewConfiguration.getEdgeSlop() >> 16),
                                    25 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            method = ownerClass.getMethod(decodeString(3, (byte) 0, (byte) 0),
                                    int.class, int.class, int.class, int.class);
                            map.put(roundKey, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        if (e.getCause() != null) {
                            throw e.getCause();
                        } else {
                            throw e;
                        }
                    }
                    pair[0] = newLeft;
                    // The decrement closes the round, so each round sees a different sum.
                    sum -= 40503;
                }

                // The transformed pair goes back to the same two positions it was read from, so
                // res has the same layout as source.
                int writePosition = cursor.position;
                res[writePosition] = pair[0];
                res[writePosition + 1] = pair[1];
                // As in decodeChars, the while loop relies on this helper to move cursor.position
                // forward.
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Map map = MethodCache.methods;
                    Object method = map.get(advanceKey);
                    if (method == null) {
                        char ownerKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class ownerClass = (Class) MethodCache.loadClass(ownerKey,
                                1136 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                26 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                        // encodedSeed is 78 after initEncoded, and 78 & 0x17 is 6, so 6 is the
                        // base passed to decodeString.
                        method = ownerClass.getMethod(decodeString((byte) (encodedSeed & 0x17), (byte) 0, (byte) 0),
                                Object.class, Object.class);
                        map.put(advanceKey, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    if (e.getCause() != null) {
                        throw e.getCause();
                    } else {
                        throw e;
                    }
                }
            }

            // arrayOffset serves as the output length: the string is the first arrayOffset
            // characters of res, so it must not exceed res.length.
            outArray[0] = new String(res, 0, arrayOffset);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Nullable
    public static byte[] createHMACSignature(byte[] requests) {
        // 55 + 61 = 116 is even and taking a value modulo 128 keeps its parity, so whether the
        // throw below runs follows the parity of modCounterA on entry.
        int counter = (modCounterA + 55) % 128;
        modCounterB = counter;
        if (requests != null) {
            counter += 61;
            modCounterA = counter % 128;
            if (counter % 2 != 0) {
                // throw null raises a NullPointerException.
                throw null;
            }
            // An empty array skips signing and falls through to the empty result.
            if (requests.length != 0) {
                try {
                    return ByteTools.signWithSHA256(ByteTools.getSHA256(AppConstants.getLocalHttpSignKey().getBytes(StandardCharsets.UTF_8)), requests);
                } catch (Exception e) {
                    // The stack trace goes to the log under TAG; the caller only sees the empty
                    // array.
                    LogUtils.INSTANCE.logw(TAG, Log.getStackTraceString(e) + "");
                    return new byte[0];
                }
            }
        }

        return new byte[0];
    }

    @Nullable
    public static String decrypt(String encryptedData) {
        try {
            // After class initialization modCounterB is 41, so the first call computes 82, which
            // is even, and takes the plain null check.
            int counter = modCounterB + 41;
            modCounterA = counter % 128;
            try {
                boolean keyReady;
                if (counter % 2 == 0) {
                    keyReady = cachedAesKey != null;
                } else {
                    SecretKeySpec currentKey = cachedAesKey;
                    // always throws; the handler below logs it
                    int quotient = 23 / 0;
                    keyReady = currentKey != null;
                }
                // preComputeKey catches its own exceptions, so a failed derivation shows up only
                // as cachedAesKey still being null.
                if (!keyReady) {
                    preComputeKey();
                }
            } catch (Exception e) {
                LogUtils.INSTANCE.logw(TAG, Log.getStackTraceString(e) + "");
                return null;
            }
            // Covers a derivation that ran but failed; the method then returns null.
            if (cachedAesKey == null) {
                int next = modCounterB + 55;
                modCounterA = next % 128;
                if (next % 2 != 0) {
                    int quotient = 21 / 0;
                }
                return null;
            }

            try {
                // Android's Base64.decode throws IllegalArgumentException on malformed input,
                // which the handler below turns into a null result.
                byte[] combined = Base64.decode(encryptedData, Base64.NO_WRAP);
                byte[] iv = new byte[IV_LENGTH];
                // Input that decodes to fewer than 16 bytes gives a negative size and a
                // NegativeArraySizeException, which is also caught and turned into null.
                byte[] encrypted = new byte[combined.length - IV_LENGTH];
                System.arraycopy(combined, 0, iv, 0, IV_LENGTH);
                System.arraycopy(combined, IV_LENGTH, encrypted, 0, encrypted.length);
                modCounterB = (modCounterA + 95) % 128;

                Object ivSpecInstance;
                try {
                    // The IV object is created through a constructor taking byte[] on a class
                    // whose name decodeText builds.
                    Object[] args = {iv};
                    // getPackedPositionGroup(0L) extracts group 0 from a packed value of 0, so the
                    // length is 33.
                    int classNameLength = 33 - ExpandableListView.getPackedPositionGroup(0L);
                    Object[] decodedClassName = new Object[1];
                    decodeText("", classNameLength, decodedClassName);
                    Class<?> ivSpecClass = Class.forName((String) decodedClassName[0]);
                    Constructor<?> constructor = ivSpecClass.getDeclaredConstructor(byte[].class);
                    ivSpecInstance = constructor.newInstance(args);
                } catch (Throwable e) {
                    if (e.getCause() != null) {
                        throw e.getCause();
                    } else {
                        throw e;
                    }
                }

                // indexOf finds no '0' in an empty string and returns -1, so the length is 20.
                int algorithmLength = 19 - TextUtils.indexOf("", '0', 0, 0);
                int algorithmOffset = 20 - (android.os.Process.myPid() >> 22);
                float complexValue = TypedValue.complexToFloat(0);
                char algorithmKey = (char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                Object[] decodedAlgorithm = new Object[1];
                decodeChars(algorithmLength, algorithmOffset, algorithmKey, decodedAlgorithm);
                String algorithmName = ((String) decodedAlgorithm[0]).intern();

                Object cipherObj;
                try {
                    Object[] args = {algorithmName};
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    int classNameLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 19;
                    Object[] decodedClassName = new Object[1];
                    decodeText("", classNameLength, decodedClassName);
                    Class<?> cipherClass = Class.forName((String) decodedClassName[0]);
                    int methodNameLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11;
                    Object[] decodedMethodName = new Object[1];
                    decodeText("", methodNameLength, decodedMethodName);
                    // A static method taking the algorithm name is invoked with a null receiver;
                    // its result is the object that the next two calls act on.
                    cipherObj = cipherClass.getMethod((String) decodedMethodName[0], String.class).invoke(null, args);
                } catch (Throwable e) {
                    if (e.getCause() != null) {
                        throw e.getCause();
                    } else {
                        throw e;
                    }
                }

                SecretKeySpec skeyObj = cachedAesKey;
                modCounterB = (modCounterA + 7) % 128;
                try {
                    // The three arguments match the int, Key, AlgorithmParameterSpec parameters;
                    // the integer is 2 here and 1 in encrypt, and the IV object built above is
                    // passed in.
                    Object[] args = {2, skeyObj, ivSpecInstance};
                    int classNameLength = KeyEvent.normalizeMetaState(0) + 19;
                    Object[] decodedClassName = new Object[1];
                    decodeText("", classNameLength, decodedClassName);
                    Class<?> cipherClass = Class.forName((String) decodedClassName[0]);
                    int methodNameLength = View.MeasureSpec.getMode(0) + 4;
                    Object[] decodedMethodName = new Object[1];
                    decodeText("", methodNameLength, decodedMethodName);
                    cipherClass.getMethod((String) decodedMethodName[0], int.class, Key.class, AlgorithmParameterSpec.class)
                            .invoke(cipherObj, args);
                } catch (Throwable e) {
                    if (e.getCause() != null) {
                        throw e.getCause();
                    } else {
                        throw e;
                    }
                }

                modCounterB = (modCounterA + 39) % 128;
                byte[] decrypted;
                try {
                    Object[] args = {encrypted};
                    int classNameLength = 19 - View.resolveSizeAndState(0, 0, 0);
                    Object[] decodedClassName = new Object[1];
                    decodeText("", classNameLength, decodedClassName);
                    Class<?> cipherClass = Class.forName((String) decodedClassName[0]);
                    int methodNameLength = 7 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    Object[] decodedMethodName = new Object[1];
                    decodeText("", methodNameLength, decodedMethodName);
                    // The call taking the ciphertext bytes returns the plaintext bytes.
                    decrypted = (byte[]) cipherClass.getMethod((String) decodedMethodName[0], byte[].class)
                            .invoke(cipherObj, args);
                } catch (Throwable e) {
                    if (e.getCause() != null) {
                        throw e.getCause();
                    } else {
                        throw e;
                    }
                }

                // Decoding with an explicit charset replaces malformed UTF-8 sequences rather than
                // throwing.
                return new String(decrypted, StandardCharsets.UTF_8);
            } catch (Exception e) {
                LogUtils.INSTANCE.logw(TAG, Log.getStackTraceString(e) + "");
                return null;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Nullable
    public static String encrypt(String plainData) {
        try {
            boolean keyMissing = false;
            try {
                // keyMissing becomes true only when derivation was attempted and left the key
                // null.
                if (cachedAesKey == null) {
                    preComputeKey();
                    keyMissing = cachedAesKey == null;
                }
            } catch (Exception e) {
                LogUtils.INSTANCE.logw(TAG, Log.getStackTraceString(e) + "");
                return null;
            }
            if (keyMissing) {
                // The parity of modCounterB + 29 decides whether the divide-by-zero path runs and
                // returns null from its handler.
                int counter = modCounterB + 29;
                int next = counter % 128;
                modCounterA = next;
                if (counter % 2 != 0) {
                    try {
                        // always throws; logged below
                        int quotient = 23 / 0;
                    } catch (Exception e) {
                        LogUtils.INSTANCE.logw(TAG, Log.getStackTraceString(e) + "");
                        return null;
                    }
                }
                next += 47;
                modCounterB = next % 128;
                // After adding 47, an even counter throws a NullPointerException; an odd one
                // returns null.
                if (next % 2 == 0) {
                    throw null;
                }
                return null;
            }

            try {
                byte[] iv = new byte[IV_LENGTH];
                // A fresh random IV on each call means the same plaintext gives different output
                // each time.
                secureRandom.nextBytes(iv);
                Object ivSpecInstance;
                try {
                    Object[] args = {iv};
                    // TextUtils.lastIndexOf on an empty string returns -1, so the length is 33,
                    // the same value decrypt uses for the IV class.
                    int classNameLength = 32 - TextUtils.lastIndexOf("", '0', 0, 0);
                    Object[] decodedClassName = new Object[1];
                    decodeText("", classNameLength, decodedClassName);
                    Class<?> ivSpecClass = Class.forName((String) decodedClassName[0]);
                    Constructor<?> constructor = ivSpecClass.getDeclaredConstructor(byte[].class);
                    ivSpecInstance = constructor.newInstance(args);
                } catch (Throwable e) {
                    if (e.getCause() != null) {
                        throw e.getCause();
                    } else {
                        throw e;
                    }
                }

                // Computes the length, offset and key for the algorithm name that is then passed
                // to the static factory call below.
                int algorithmLength = 20 - TextUtils.indexOf("", "", 0, 0);
                int algorithmOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 20;
                char algorithmKey = (char) (-1 - android.os.Process.getGidForName(""));
                Object[] decodedAlgorithm = new Object[1];
                decodeChars(algorithmLength, algorithmOffset, algorithmKey, decodedAlgorithm);
                String algorithmName = ((String) decodedAlgorithm[0]).intern();
                modCounterB = (modCounterA + 59) % 128;

                Object cipherObj;
                try {
                    Object[] args = {algorithmName};
                    float maxVolume = AudioTrack.getMaxVolume();
                    int classNameLength = 20 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    Object[] decodedClassName = new Object[1];
                    decodeText("", classNameLength, decodedClassName);
                    Class<?> cipherClass = Class.forName((String) decodedClassName[0]);
                    int methodNameLength = 11 - Color.red(0);
                    Object[] decodedMethodName = new Object[1];
                    decodeText("", methodNameLength, decodedMethodName);
                    cipherObj = cipherClass.getMethod((String) decodedMethodName[0], String.class).invoke(null, args);
                } catch (Throwable e) {
                    if (e.getCause() != null) {
                        throw e.getCause();
                    } else {
                        throw e;
                    }
                }

                // Reads the cached key once into a local, so this call uses that same object
                // throughout.
                SecretKeySpec skeyObj = cachedAesKey;
                modCounterA = (modCounterB + 59) % 128;

                try {
                    Object[] args = {1, skeyObj, ivSpecInstance};
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int classNameLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 18;
                    Object[] decodedClassName = new Object[1];
                    decodeText("", classNameLength, decodedClassName);
                    Class<?> cipherClass = Class.forName((String) decodedClassName[0]);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int methodNameLength = 5 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    Object[] decodedMethodName = new Object[1];
                    decodeText("", methodNameLength, decodedMethodName);
                    cipherClass.getMethod((String) decodedMethodName[0], int.class, Key.class, AlgorithmParameterSpec.class)
                            .invoke(cipherObj, args);
                } catch (Throwable e) {
                    if (e.getCause() != null) {
                        throw e.getCause();
                    } else {
                        throw e;
                    }
                }

                // A null plainData throws a NullPointerException here; it is an Exception, so it
                // is logged and null is returned.
                byte[] plainBytes = plainData.getBytes(StandardCharsets.UTF_8);
                modCounterB = (modCounterA + 95) % 128;

                byte[] encrypted;
                try {
                    Object[] args = {plainBytes};
                    int classNameLength = TextUtils.indexOf("", '0', 0) + 20;
                    Object[] decodedClassName = new Object[1];
                    decodeText("", classNameLength, decodedClassName);
                    Class<?> cipherClass = Class.forName((String) decodedClassName[0]);
                    int methodNameLength = 7 - TextUtils.indexOf("", "", 0);
                    Object[] decodedMethodName = new Object[1];
                    decodeText("", methodNameLength, decodedMethodName);
                    encrypted = (byte[]) cipherClass.getMethod((String) decodedMethodName[0], byte[].class)
                            .invoke(cipherObj, args);
                } catch (Throwable e) {
                    if (e.getCause() != null) {
                        throw e.getCause();
                    } else {
                        throw e;
                    }
                }

                // Layout is IV then cipher output, the order decrypt assumes when it copies the
                // first IV_LENGTH bytes.
                byte[] combined = new byte[iv.length + encrypted.length];
                System.arraycopy(iv, 0, combined, 0, iv.length);
                System.arraycopy(encrypted, 0, combined, iv.length, encrypted.length);
                // NO_WRAP leaves out line breaks, so the result can be passed back to decrypt,
                // which decodes with the same flag.
                String res1 = Base64.encodeToString(combined, Base64.NO_WRAP);
                modCounterB = (modCounterA + 53) % 128;
                return res1;
            } catch (Exception e) {
                LogUtils.INSTANCE.logw(TAG, Log.getStackTraceString(e) + "");
                return null;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Called from the first static block; being public, a later call resets encodedBytes and
     * encodedSeed to these same values.
     */
    public static void initEncoded() {
        encodedBytes = new byte[]{};
        encodedSeed = 78;
    }

    /**
     * Builds a PBEKeySpec from the local password, FIXED_SALT, ITERATION_COUNT and KEY_SIZE,
     * resolves a factory through reflection, generates the secret and caches its encoded bytes as
     * an AES key. Any Exception, including a null password, is logged and leaves cachedAesKey
     * unchanged.
     */
    private static void preComputeKey() {
        try {
            String keyStr = AppConstants.getLocalPassword();
            try {
                // The password's chars are copied into the spec; a null password throws here
                // inside the inner try, so the key stays unset.
                PBEKeySpec spec = new PBEKeySpec(keyStr.toCharArray(), FIXED_SALT, ITERATION_COUNT, KEY_SIZE);
                int algorithmLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 20;
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int algorithmOffset = degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1;
                char algorithmKey = (char) (56642 - TextUtils.indexOf("", '0'));
                Object[] decodedAlgorithm = new Object[1];
                decodeChars(algorithmLength, algorithmOffset, algorithmKey, decodedAlgorithm);
                String algorithmName = ((String) decodedAlgorithm[0]).intern();
                modCounterA = (modCounterB + 69) % 128;

                Object keyFactoryObj;
                try {
                    Object[] args = {algorithmName};
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int classNameLength = 30 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    Object[] decodedClassName = new Object[1];
                    decodeText("", classNameLength, decodedClassName);
                    Class<?> keyFactoryClass = Class.forName((String) decodedClassName[0]);
                    int methodNameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 11;
                    Object[] decodedMethodName = new Object[1];
                    decodeText("", methodNameLength, decodedMethodName);
                    // A static method taking the decoded algorithm name returns the factory object
                    // used in the next step.
                    keyFactoryObj = keyFactoryClass.getMethod((String) decodedMethodName[0], String.class).invoke(null, args);
                } catch (Throwable e) {
                    if (e.getCause() != null) {
                        throw e.getCause();
                    } else {
                        throw e;
                    }
                }

                modCounterB = (modCounterA + 121) % 128;
                Key secret;
                try {
                    Object[] args = {spec};
                    int classNameLength = 29 - TextUtils.getOffsetAfter("", 0);
                    Object[] decodedClassName = new Object[1];
                    decodeText("", classNameLength, decodedClassName);
                    Class<?> keyFactoryClass = Class.forName((String) decodedClassName[0]);
                    int methodNameLength = Color.alpha(0) + 14;
                    Object[] decodedMethodName = new Object[1];
                    decodeText("", methodNameLength, decodedMethodName);
                    // The returned object is cast to SecretKey, so a result of any other type
                    // throws ClassCastException, which is caught and logged.
                    secret = (SecretKey) keyFactoryClass.getMethod((String) decodedMethodName[0], KeySpec.class)
                            .invoke(keyFactoryObj, args);
                } catch (Throwable e) {
                    if (e.getCause() != null) {
                        throw e.getCause();
                    } else {
                        throw e;
                    }
                }

                // Only the encoded bytes are kept, labelled "AES"; with KEY_SIZE 256 they are 32
                // bytes, which selects a 256-bit AES key.
                cachedAesKey = new SecretKeySpec(secret.getEncoded(), "AES");
            } catch (Exception e) {
                LogUtils.INSTANCE.logw(TAG, Log.getStackTraceString(e) + "");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the compiler asks for no throws
        // clause. The RuntimeException return type lets callers write throw sneakyThrow(e), which
        // shows the compiler that the path ends there.
        throw (T) thrown;
    }
}

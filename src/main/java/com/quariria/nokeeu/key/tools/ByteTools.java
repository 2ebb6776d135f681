/*
 * Static helpers that convert between byte arrays and primitives, strings, hex text and SHA-256
 * digests, plus HMAC-SHA256 signing. Most public helpers share the static counters flowIndexA and
 * flowIndexB: each call adds a constant to one, stores the result modulo 128 in the other, and in
 * several helpers the parity of that step chooses between two branches, so results depend on the
 * calls made before. decodeString and decodeKeyedString build strings at run time, and
 * decodeString reaches its per-character steps through methods it looks up by reflection and
 * caches in ReflectionCache.methodCache. The static initializer calls initKeys, which sets
 * decodeKey and decodeOffset. getSHA256 gets its digest algorithm name from decodeString.
 */
package com.quariria.nokeeu.key.tools;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import guard.ReflectionCache;

import com.guard.support.IntCounter;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class ByteTools {
    /**
     * Key bytes that decodeKeyedString adds, one per output byte, to its running seed; initKeys
     * assigns them.
     */
    private static byte[] decodeKey = null;
    /**
     * Base for the key indices in decodeString: with initKeys setting it to 4, decodeOffset - 4
     * gives 0.
     */
    private static int decodeOffset;
    /**
     * 数组的默认编码
     */
    public static final String DEF_CHARSET = "utf-8";
    /**
     * decodeString reads flowCounterA and writes the stepped value modulo 128 into flowCounterB.
     */
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * Shared by the public helpers: each call adds a constant to one of these and stores the sum
     * modulo 128 in the other.
     */
    private static int flowIndexA;
    private static int flowIndexB;
    /**
     * Encoded characters that decodeString reads from its offset argument onward.
     */
    private static char[] charTable;
    /**
     * Passed unchanged as the third argument of the second reflective call in decodeString.
     */
    private static long seedValue;

    static {
        // decodeOffset is first set to 0 and then overwritten by initKeys, so decoding sees the
        // value initKeys assigns.
        decodeOffset = 0;
        initKeys();
        flowCounterA = 0;
        flowCounterB = 1;
        flowIndexA = 0;
        flowIndexB = 1;
        charTable = new char[]{};
        seedValue = 6254469341065323889L;
    }

    // Decodes a string from the character table through reflectively resolved helpers
    private static void decodeString(int length, char seed, int offset, Object[] target) {
        // Hands back its result through target[0], not a return value. The first loop turns each
        // charTable entry into a long with two reflective calls; the second narrows those longs to
        // chars. In both loops index.value changes only through the reflective call cached under
        // 514745881, so that call must advance it or the loop does not end.
        try {
            // A mutable holder is passed as an Object into the reflective call, so that call can
            // change the loop position in place.
            IntCounter index = new IntCounter();
            long[] charCodes = new long[length];
            index.value = 0;
            while (index.value < length) {
                int position = index.value;
                int flowStep = flowCounterA + 109;
                flowCounterB = flowStep % 128;
                int flowFlag = flowStep % 2;
                char encoded = charTable[offset + position];
                Map<Integer, Object> cache;
                long mapped;
                try {
                    Object[] args = {(int) encoded};
                    cache = ReflectionCache.methodCache;
                    // Lookups are cached by integer key, so findClass, name decoding and getMethod
                    // run only on the first miss; later iterations just invoke the cached Method.
                    Object method = cache.get(-961370791);
                    if (method == null) {
                        char classSeed = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                        long elapsed = SystemClock.elapsedRealtimeNanos();
                        // The middle argument adds the sign of elapsedRealtimeNanos (-1, 0 or 1)
                        // to 1186.
                        Class holder = (Class) ReflectionCache.findClass(classSeed,
                                (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 1186,
                                TextUtils.indexOf("", "", 0) + 19);
                        // These go to decodeKeyedString as strLength, cipherChar and arrayLength;
                        // with decodeOffset 4 they are 0, 1 and 0, so arrayLength 0 makes a
                        // one-byte name and no key byte is read.
                        byte keyIndex = (byte) (decodeOffset - 4);
                        byte keyLength = (byte) (keyIndex + 1);
                        Object[] name = new Object[1];
                        decodeKeyedString(keyIndex, keyLength, (byte) (keyLength - 1), name);
                        method = holder.getMethod((String) name[0], int.class);
                        cache.put(-961370791, method);
                    }
                    // invoke with a null receiver calls a static method; its boxed Long result is
                    // unboxed here.
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps a thrown exception in InvocationTargetException; rethrowing
                    // the cause surfaces the helper's own exception, and anything without a cause
                    // is rethrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long numIndex = index.value;
                long scramble = seedValue;
                long decoded;
                try {
                    // Filled last to first, but the final order is mapped, position, seedValue,
                    // seed, matching the long, long, long, int parameter types below.
                    Object[] args = new Object[4];
                    args[3] = (int) seed;
                    args[2] = scramble;
                    args[1] = numIndex;
                    args[0] = mapped;
                    Object method = cache.get(-1522854776);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class holder = (Class) ReflectionCache.findClass((char) (fraction > 0.0F ? 1
                                : fraction == 0.0F ? 0 : -1), 1540 - KeyEvent.keyCodeFromString(""),
                                24 - Color.alpha(0));
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        method = holder.getMethod("", parameterTypes);
                        cache.put(-1522854776, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Kept as a long until the second loop narrows it.
                charCodes[position] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = index;
                    args[0] = index;
                    Object method = cache.get(514745881);
                    if (method == null) {
                        char classSeed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                        int classId = 1225 - (ViewConfiguration.getEdgeSlop() >> 16);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class holder = (Class) ReflectionCache.findClass(classSeed, classId,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 24);
                        byte keyIndex = (byte) (decodeOffset - 4);
                        byte keyLength = keyIndex;
                        Object[] name = new Object[1];
                        decodeKeyedString(keyIndex, keyLength, keyLength, name);
                        method = holder.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(514745881, method);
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
            // The cast keeps only the low 16 bits of each long, e.g. 0x10041 becomes the char
            // 0x0041.
            char[] realChars = new char[length];
            // index is reset so the same counter drives the second pass.
            index.value = 0;
            while (index.value < length) {
                int position = index.value;
                int flowStep = flowCounterA + 57;
                flowCounterB = flowStep % 128;
                int flowFlag = flowStep % 2;
                realChars[position] = (char) (int) charCodes[position];
                try {
                    Object[] args = new Object[2];
                    args[1] = index;
                    args[0] = index;
                    Map<Integer, Object> cache = ReflectionCache.methodCache;
                    Object method = cache.get(514745881);
                    if (method == null) {
                        Class holder = (Class) ReflectionCache.findClass((char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                                ExpandableListView.getPackedPositionType(0L) + 1225,
                                (ViewConfiguration.getEdgeSlop() >> 16) + 25);
                        byte keyIndex = (byte) (decodeOffset - 4);
                        byte keyLength = keyIndex;
                        Object[] name = new Object[1];
                        decodeKeyedString(keyIndex, keyLength, keyLength, name);
                        method = holder.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(514745881, method);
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
            // Builds the string from exactly length chars.
            target[0] = new String(realChars);
        } catch (Throwable t) {
            // Rethrows whatever was caught, checked or not, with its original type and without a
            // throws clause.
            throw sneakyThrow(t);
        }
    }

    /**
     * byte转成0和1组成的字符串
     *
     * @param b byte
     * @return String
     */
    public static String byte2Bits(byte b) {
        // The flow step's parity picks the branch; the even branch is the bit conversion.
        int flowStep = flowIndexB + 29;
        flowIndexA = flowStep % 128;
        String z;
        int length;
        int start;
        if (flowStep % 2 == 0) {
            // OR-ing 0x100 sets bit 8, so the binary text has at least 9 digits and keeps leading
            // zeros; the last 8 are kept. For b = 5, 0x105 is "100000101" and the result is
            // "00000101"; for b = -1, sign extension gives 32 ones and the result is "11111111".
            z = Integer.toBinaryString(b | 0x100);
            length = z.length();
            start = length - 8;
        } else {
            z = Integer.toBinaryString(b | 0x5999);
            length = z.length();
            start = length >> 26;
        }
        String result = z.substring(start, length);
        int nextStep = flowIndexB + 45;
        flowIndexA = nextStep % 128;
        int flowFlag = nextStep % 2;
        return result;
    }

    /**
     * byte 转成string（utf-8）
     *
     * @param data byte[]
     * @return String
     */
    public static String byteToASCIIString(byte[] data) {
        String result;
        try {
            // Decodes as UTF-8; if the charset is unsupported the stack trace is printed and "" is
            // returned.
            result = new String(data, DEF_CHARSET);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            result = "";
            int flowStep = flowIndexA + 119;
            flowIndexB = flowStep % 128;
            int flowFlag = flowStep % 2;
            return result;
        }
        int flowStep = flowIndexB + 111;
        flowIndexA = flowStep % 128;
        int flowFlag = flowStep % 2;
        int nextStep = flowIndexA + 119;
        flowIndexB = nextStep % 128;
        int nextFlag = nextStep % 2;
        return result;
    }

    /**
     * Reads a big-endian short from the first two bytes; null input or fewer than two bytes gives
     * 0.
     */
    public static short bytesToShort(byte[] bytes) {
        int flowStep = flowIndexA + 57;
        int flowValue = flowStep % 128;
        flowIndexB = flowValue;
        if (flowStep % 2 != 0) {
            if (bytes == null) {
                flowValue += 3;
                flowIndexA = flowValue % 128;
                int flowFlag = flowValue % 2;
                return 0;
            }
        } else {
            int trap = 88 / 0;
            if (bytes == null) {
                flowValue += 3;
                flowIndexA = flowValue % 128;
                int flowFlag = flowValue % 2;
                return 0;
            }
        }
        if (bytes.length >= 2) {
            int high = bytes[0] << 8;
            // The low byte is masked to 0..255 so its sign bit does not spread into the high byte:
            // {0x01, 0xFF} gives 0x01FF rather than -1, and {0x12, 0x34} gives 0x1234.
            return (short) (bytes[1] & 0xff | high);
        }
        flowValue += 3;
        flowIndexA = flowValue % 128;
        int flowFlag = flowValue % 2;
        return 0;
    }

    /**
     * byte 转成string
     *
     * @param data byte[]
     * @return String
     */
    public static String bytesToString(byte[] data) {
        int base = flowIndexA;
        int flowStep = base + 117;
        flowIndexB = flowStep % 128;
        boolean odd = flowStep % 2 != 0;
        String result = "";
        if (!odd) {
            int trap = 2 / 0;
        }
        // Null input returns "" instead of failing in the String constructor.
        if (data == null) {
            base += 67;
            flowIndexB = base % 128;
            if (base % 2 == 0) {
                int trap = 34 / 0;
            }
            return "";
        }
        try {
            // Uses the platform default charset, unlike byteToASCIIString, which names UTF-8.
            result = new String(data);
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns a new array with the same contents, so changes to the copy do not reach the input;
     * null yields null.
     */
    public static byte[] cloneBytes(byte[] data) {
        if (data != null) {
            int length = data.length;
            byte[] bytes = new byte[length];
            System.arraycopy(data, 0, bytes, 0, length);
            int flowStep = flowIndexB + 95;
            flowIndexA = flowStep % 128;
            int flowFlag = flowStep % 2;
            return bytes;
        }
        int flowStep = flowIndexB + 105;
        flowIndexA = flowStep % 128;
        int flowFlag = flowStep % 2;
        return null;
    }

    /**
     * Reads a big-endian int from the four bytes at startIndex through bytesToInt; null data, or
     * data shorter than startIndex + 4, gives 0. A negative startIndex makes arraycopy throw.
     */
    public static int getInt(byte[] data, int startIndex) {
        if (data != null) {
            int flowStep = flowIndexA + 75;
            flowIndexB = flowStep % 128;
            int flowFlag = flowStep % 2;
            if (data.length >= startIndex + 4) {
                byte[] word = new byte[4];
                System.arraycopy(data, startIndex, word, 0, 4);
                int value = bytesToInt(word);
                int nextStep = flowIndexA + 63;
                flowIndexB = nextStep % 128;
                if (nextStep % 2 == 0) {
                    int trap = 57 / 0;
                    return value;
                }
                return value;
            }
        }
        int flowStep = flowIndexB + 23;
        flowIndexA = flowStep % 128;
        int flowFlag = flowStep % 2;
        return 0;
    }

    public static byte[] getSHA256(byte[] data) {
        int flowStep = flowIndexA + 17;
        flowIndexB = flowStep % 128;
        int flowFlag = flowStep % 2;
        // Stays empty and is returned if the algorithm is not available.
        byte[] result = new byte[0];
        try {
            // getThreadPriority returns a value from -20 to 19, so adding 20 gives 0..39, the
            // shift by 6 gives 0, and nameLength is 7.
            int nameLength = 7 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            char nameSeed = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 6421);
            int nameOffset = TextUtils.indexOf("", '0', 0) + 1;
            Object[] name = new Object[1];
            // The digest algorithm name is built by decodeString, which needs charTable and the
            // reflective helpers to be usable.
            decodeString(nameLength, nameSeed, nameOffset, name);
            MessageDigest instance = MessageDigest.getInstance(((String) name[0]).intern());
            instance.update(data);
            // digest() finishes the hash and resets the MessageDigest, whose instance is local to
            // this call anyway.
            result = instance.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return result;
        }
        int nextStep = flowIndexA + 65;
        flowIndexB = nextStep % 128;
        int nextFlag = nextStep % 2;
        return result;
    }

    /**
     * Computes an HMAC-SHA256 over data with the given key and returns 32 bytes; SecretKeySpec
     * rejects a null or empty key with IllegalArgumentException.
     */
    public static byte[] signWithSHA256(byte[] key, byte[] data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data);
    }

    /**
     * 截取其实截止字节数
     *
     * @param bytes byte[]
     * @param size  int
     * @return byte[]
     */
    public static byte[] getStartBytes(byte[] bytes, int size) {
        // Returns the first size bytes as a new array, with size clamped into 0..bytes.length: for
        // {1, 2, 3}, size 5 gives {1, 2, 3} and size -2 gives an empty array.
        int base = flowIndexB;
        int flowStep = base + 121;
        flowIndexA = flowStep % 128;
        int flowFlag = flowStep % 2;
        if (bytes != null) {
            base += 65;
            int flowValue = base % 128;
            flowIndexA = flowValue;
            int baseFlag = base % 2;
            // Null or empty input skips the copy and falls through to the empty-array path.
            if (bytes.length != 0) {
                if (size > bytes.length) {
                    flowValue += 85;
                    flowIndexB = flowValue % 128;
                    if (flowValue % 2 == 0) {
                        throw null;
                    }
                    size = bytes.length;
                }
                if (size < 0) {
                    size = 0;
                }
                byte[] result = new byte[size];
                System.arraycopy(bytes, 0, result, 0, size);
                return result;
            }
        }
        byte[] empty = new byte[0];
        int nextStep = flowIndexA + 71;
        flowIndexB = nextStep % 128;
        if (nextStep % 2 != 0) {
            return empty;
        }
        throw null;
    }

    /**
     * byte转成字符串
     *
     * @param data byte
     * @return String
     */
    public static String hexByte2String(byte data) {
        // A fresh Formatter is used, so the result holds only this byte's formatted text.
        String result = new Formatter().format("", Byte.valueOf(data)).toString();
        int flowStep = flowIndexB + 101;
        flowIndexA = flowStep % 128;
        int flowFlag = flowStep % 2;
        return result;
    }

    /**
     * byte数组转成字符串
     *
     * @param data byte[]
     * @return String
     */
    public static String hexBytes2String(byte[] data) {
        int base = flowIndexB;
        int flowStep = base + 89;
        flowIndexA = flowStep % 128;
        int flowFlag = flowStep % 2;
        String result = "";
        // Null input returns "" without formatting.
        if (data == null) {
            int nullStep = base + 73;
            flowIndexA = nullStep % 128;
            int nullFlag = nullStep % 2;
            base += 65;
            flowIndexA = base % 128;
            int baseFlag = base % 2;
            return "";
        }
        // One Formatter is shared by the loop; each format call appends to it and toString returns
        // everything formatted so far, so after the last byte the result is all the bytes' text
        // joined in order.
        Formatter formatter = new Formatter();
        for (byte b : data) {
            result = formatter.format("", Byte.valueOf(b)).toString();
        }
        return result;
    }

    /**
     * 将hex字符串转换成byte数组
     *
     * @param data String
     * @return byte[]
     */
    @SuppressLint("DefaultLocale")
    public static byte[] hexStringToBytes(String data) {
        int flowStep = flowIndexB + 25;
        flowIndexA = flowStep % 128;
        if (flowStep % 2 == 0) {
            // Null or empty input yields an empty array.
            if (data != null && data.length() != 0) {
                // Upper-casing lets lowercase digits match the uppercase table.
                String upper = data.toUpperCase();
                // Each byte takes two characters, so an odd trailing character is ignored; "1aF0"
                // becomes {0x1A, (byte) 0xF0}.
                int len = upper.length() / 2;
                byte[] result = new byte[len];
                char[] chars = upper.toCharArray();
                int i = 0;
                while (i < len) {
                    int a = i << 1;
                    // The first character of each pair gives the high nibble and the second the
                    // low one.
                    int b = "0123456789ABCDEF".indexOf(chars[a]) << 4;
                    result[i] = (byte) ("0123456789ABCDEF".indexOf(chars[a + 1]) | b);
                    i++;
                    int loopStep = flowIndexA + 49;
                    flowIndexB = loopStep % 128;
                    int loopFlag = loopStep % 2;
                }
                return result;
            }
            byte[] empty = new byte[0];
            int emptyStep = flowIndexA + 67;
            flowIndexB = emptyStep % 128;
            int emptyFlag = emptyStep % 2;
            return empty;
        }
        throw null;
    }

    /**
     * Writes s big-endian into bytes at index and index + 1; the caller must leave room for both.
     */
    public static void putShort(byte[] bytes, short s, int index) {
        int flowStep = flowIndexB + 63;
        flowIndexA = flowStep % 128;
        if (flowStep % 2 == 0) {
            // The high byte goes first, then the cast keeps the low 8 bits.
            bytes[index] = (byte) (s >> 8);
            bytes[index + 1] = (byte) s;
        } else {
            bytes[index] = (byte) (s / 38);
            bytes[index / 0] = (byte) s;
        }
    }

    // Builds a string from the key bytes, used for reflective method names
    private static void decodeKeyedString(int strLength, short cipherChar, short arrayLength, Object[] dest) {
        // Writes arrayLength * 3 + 1 bytes into dest[0]: the first byte is 111 - 3 * cipherChar
        // and each later one adds the next key byte, starting at key[strLength * 2 + 4], to the
        // running seed. With arrayLength 0 only the seed byte is written and the key is not read.
        int seed = 111 - cipherChar * 3;
        byte[] key = decodeKey;
        int start = strLength * 2 + 4;
        int size = arrayLength * 3 + 1;
        byte[] plain = new byte[size];
        int limit = size - 1;
        int index = 0;
        // With no key the seed becomes start + limit and reading starts one place later.
        if (key == null) {
            seed = start + limit;
            start++;
        }
        while (true) {
            plain[index] = (byte) seed;
            if (index == limit) {
                // This String constructor turns each byte into a char with a zero high byte, so
                // values read as 0..255 and no charset is involved.
                dest[0] = new String(plain, 0);
                return;
            }
            index++;
            byte step = key[start];
            start++;
            seed = step + seed;
        }
    }

    /**
     * Reads a big-endian int from data[0] to data[3], each byte masked to 0..255; {0, 0, 1, (byte)
     * 0xFF} gives 511. The array needs at least four bytes.
     */
    public static int byteArrayToInt(byte[] data) {
        int base = flowIndexA;
        int flowStep = base + 55;
        flowIndexB = flowStep % 128;
        int flowFlag = flowStep % 2;
        int c = data[3] & 0xFF | (data[2] & 0xFF) << 8 | (data[1] & 0xFF) << 16;
        int d = (data[0] & 0xFF) << 24 | c;
        int nextStep = base + 27;
        flowIndexB = nextStep % 128;
        int nextFlag = nextStep % 2;
        return d;
    }

    public static int byteToInt(byte data) {
        int base = flowIndexA;
        int flowStep = base + 121;
        flowIndexB = flowStep % 128;
        int flowFlag = flowStep % 2;
        // Unsigned value of the byte, so -1 becomes 255.
        int result = data & 0xFF;
        int nextStep = base + 65;
        flowIndexB = nextStep % 128;
        if (nextStep % 2 != 0) {
            return result;
        }
        throw null;
    }

    public static int bytesToInt(byte[] bytes) {
        int flowStep = flowIndexA + 15;
        flowIndexB = flowStep % 128;
        int flowFlag = flowStep % 2;
        // ByteBuffer is big-endian by default and reads the first four bytes; fewer throw
        // BufferUnderflowException.
        int result = ByteBuffer.wrap(bytes).getInt();
        int nextStep = flowIndexA + 85;
        flowIndexB = nextStep % 128;
        if (nextStep % 2 != 0) {
            return result;
        }
        throw null;
    }

    public static long bytesToLong(byte[] bytes) {
        int flowStep = flowIndexB + 87;
        flowIndexA = flowStep % 128;
        int flowFlag = flowStep % 2;
        // Same as bytesToInt with eight bytes, most significant first.
        long result = ByteBuffer.wrap(bytes).getLong();
        int nextStep = flowIndexA + 45;
        flowIndexB = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 61 / 0;
            return result;
        }
        return result;
    }

    public static String getSHA256String(byte[] data) {
        int flowStep = flowIndexB + 31;
        flowIndexA = flowStep % 128;
        boolean even = flowStep % 2 == 0;
        // Hex text of the SHA-256 digest, built by hexBytes2String.
        byte[] bytes = getSHA256(data);
        if (even) {
            return hexBytes2String(bytes);
        }
        hexBytes2String(bytes);
        throw null;
    }

    public static short getShort(byte[] data, int startIndex) {
        int flowStep = flowIndexA + 23;
        flowIndexB = flowStep % 128;
        int high;
        int low;
        if (flowStep % 2 == 0) {
            high = data[startIndex] >>> 96;
            low = data[startIndex - 0] ^ 0x40c6;
        } else {
            // Big-endian read of the bytes at startIndex and startIndex + 1, like bytesToShort but
            // with no null or length check.
            high = data[startIndex] << 8;
            low = data[startIndex + 1] & 0xFF;
        }
        return (short) (low | high);
    }

    /**
     * Sets decodeKey and decodeOffset for decodeKeyedString and decodeString; the static
     * initializer calls it, and being public it can be run again to reset them.
     */
    public static void initKeys() {
        decodeKey = new byte[]{};
        decodeOffset = 4;
    }

    public static byte[] intToBytes(int value) {
        int flowStep = flowIndexB + 25;
        flowIndexA = flowStep % 128;
        // putInt writes value big-endian, and array() returns the buffer's backing array directly.
        return ByteBuffer.allocate(flowStep % 2 != 0 ? 3 : 4).putInt(value).array();
    }

    public static boolean isEmpty(byte[] data) {
        int flowStep = flowIndexA + 27;
        int flowValue = flowStep % 128;
        flowIndexB = flowValue;
        if (flowStep % 2 == 0) {
            int trap = 69 / 0;
        }
        // Null and zero-length arrays both count as empty.
        if (data != null && data.length != 0) {
            return false;
        }
        flowValue += 87;
        flowIndexA = flowValue % 128;
        if (flowValue % 2 == 0) {
            return true;
        }
        throw null;
    }

    /**
     * True only for a non-null array with at least one byte.
     */
    public static boolean isNotEmpty(byte[] data) {
        int base = flowIndexB;
        int flowStep = base + 75;
        flowIndexA = flowStep % 128;
        int flowFlag = flowStep % 2;
        if (data != null) {
            base += 25;
            flowIndexA = base % 128;
            int baseFlag = base % 2;
            if (data.length > 0) {
                return true;
            }
        }
        return false;
    }

    public static byte[] longToBytes(long value) {
        int flowStep = flowIndexB + 1;
        flowIndexA = flowStep % 128;
        int flowFlag = flowStep % 2;
        // Eight bytes, most significant first: 1 gives seven zeros then 0x01.
        byte[] bytes = ByteBuffer.allocate(8).putLong(value).array();
        int nextStep = flowIndexB + 47;
        flowIndexA = nextStep % 128;
        int nextFlag = nextStep % 2;
        return bytes;
    }

    public static byte[] shortToBytes(short s) {
        int flowStep = flowIndexB + 113;
        flowIndexA = flowStep % 128;
        byte[] bytes;
        if (flowStep % 2 != 0) {
            bytes = new byte[2];
            bytes[1] = (byte) (s >> 117);
            bytes[1] = (byte) s;
        } else {
            // Big-endian pair: the high byte from s >> 8, then the low byte from the cast; 0x1234
            // gives {0x12, 0x34}.
            bytes = new byte[]{(byte) (s >> 8), (byte) s};
        }
        return bytes;
    }

    /**
     * The cast to T is unchecked and T is inferred as an unchecked type at the call site, so any
     * Throwable goes out unchanged; the RuntimeException return type only lets callers write throw
     * sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
    {
        throw (T) t;
    }
}

/*
 * Encrypts strings to hex and decrypts hex back to strings with an AES SecretKeySpec, reaching the
 * cipher class and its methods through names built at run time by decodeClassName and resolved by
 * reflection. The static initializer fills the shared tables (initMethodNameData, initXorKeys,
 * initClassNameData) in the order the decoders need them. Each constructor run derives the key
 * bytes through xorWithKey and stores them in the static secretKey, which all instances share.
 * xorWithKey steps a CipherState through four reflected helper methods, cached in
 * ReflectionCache.methodCache and named by decodeMethodName, to produce one output char per input
 * char. encrypt and decrypt run the same chain: obtain a cipher object, wrap the iv, initialise
 * with mode 1 or 2, transform the bytes, and on an Exception fall back to an empty string or to
 * the unchanged input.
 */
package com.quariria.nokeeu.key.security;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import reflection.ReflectionCache;

import com.engine.state.CipherState;
import org.bouncycastle.util.encoders.Hex;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Map;

import javax.crypto.spec.SecretKeySpec;

public final class CipherUtils {
    /**
     * Per-character deltas that decodeMethodName adds to its running byte value; filled by
     * initMethodNameData during class initialisation.
     */
    private static byte[] methodNameData = null;
    /**
     * Masked with 0xb to form the base for one method-name decode: 70 & 11 is 2, so that decode
     * starts from 106 - 2 = 104.
     */
    private static int methodNameSeed;
    /**
     * Source bytes for decodeClassName; encrypt and decrypt also read fixed positions of it (17,
     * 35, 45, 5, 25, 21, 0) as the index, value and length arguments, so its length must exceed
     * 45.
     */
    private static byte[] classNameData;
    /**
     * Used only as classNameOffset & 6 to pick the IV class name start; both values
     * initClassNameData can store (219 and 4979) give 2.
     */
    private static int classNameOffset;
    /**
     * These three constants are each XORed with 0x7dbf372c56321c19L inside xorWithKey's output
     * formula; set by initXorKeys before any decode runs.
     */
    private static long xorLong;
    private static int xorInt;
    private static char xorChar;
    /**
     * Rolling counters kept modulo 128; xorWithKey reads decodeCounter and writes decodeState,
     * then writes decodeCounter back each loop iteration.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * Second pair of rolling counters modulo 128, advanced by the static initializer, getInstance,
     * encrypt, decrypt, toHexString, initClassNameData and decodeClassName, whose branch choices
     * depend on their parity.
     */
    private static int branchCounter;
    private static int branchState;
    /**
     * Static, so every constructor call overwrites the key seen by all existing instances; encrypt
     * and decrypt read it when building the SecretKeySpec.
     */
    private static byte[] secretKey;
    /**
     * Interned result of the first xorWithKey call in the constructor.
     */
    private final String provider;
    /**
     * Sixteen bytes handed to the byte[] constructor of the parameter class in encrypt and
     * decrypt; encrypt and decrypt use the same bytes, so data from one can be read back by the
     * other.
     */
    private final byte[] iv;

    static {
        methodNameSeed = 0;
        classNameData = null;
        classNameOffset = 0;
        // Runs first so methodNameData and methodNameSeed exist before any reflected helper name
        // is decoded.
        initMethodNameData();
        decodeCounter = 0;
        decodeState = 1;
        branchCounter = 0;
        // branchState must be set before initClassNameData reads it: 1 + 115 = 116 is even, so
        // class initialisation takes the branch storing offset 219, then leaves branchState at
        // (116 + 47) % 128 = 35.
        branchState = 1;
        // The XOR constants must be in place before any instance is built, since the constructor
        // calls xorWithKey.
        initXorKeys();
        initClassNameData();
        ViewConfiguration.getEdgeSlop();
        android.os.Process.myPid();
        // Starts as an empty array; the constructor replaces it, and stays empty only if no
        // constructor has yet finished its key step.
        secretKey = new byte[0];
        int next = branchState + 79;
        branchCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private CipherUtils() {
        long threadTime = SystemClock.currentThreadTimeMillis();
        // Maps the thread time to 0, 1 or 2: a positive time gives 1 - 1 = 0, exactly 0 gives 1,
        // and -1 gives 1.
        int shift = 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char mask = (char) (1 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1));
        Object[] providerResult = new Object[1];
        // xorWithKey returns its result through providerResult[0] rather than a return value.
        xorWithKey("",
                shift, "", "", mask, providerResult);
        provider = ((String) providerResult[0]).intern();
        iv = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        try {
            int offset = TextUtils.getOffsetBefore("", 0);
            // The shift by 16 leaves 0 for any duration below 65536, so the mask is then 17211.
            char keyMask = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 17211);
            Object[] keyResult = new Object[1];
            xorWithKey("",
                    offset, "", "", keyMask, keyResult);
            // Replaces the shared static key for all instances.
            secretKey = ((String) keyResult[0]).intern().getBytes("");
            return;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
    }

    public static CipherUtils getInstance() {
        // Builds a fresh instance on every call, so each call reruns the constructor and rewrites
        // the shared secretKey.
        CipherUtils instance = new CipherUtils();
        int next = branchState + 121;
        branchCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return instance;
        }
        try {
            int unused = 21 / 0;
            return instance;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string into out[0], resolving helper methods by reflection.
    private static void xorWithKey(String input, int offset, String table, String keyText, char keyMask, Object[] out) {
        // Copies the key and table chars, perturbs key[0] and shuffled[2], then for each input
        // char asks the reflected helpers for two indices, updates the state, writes a new char
        // into shuffled, takes state.current into key, and XORs it with the input char. A null
        // keyText or input flows through as null and fails at its .length read, which the outer
        // catch rethrows.
        try {
            int counter = decodeCounter;
            int next = counter + 63;
            decodeState = next % 128;
            Object keySource;
            resolveKey: {
                // Both parity branches end the same way for non-null keyText: keySource becomes
                // its char array, or null passes straight through.
                if (next % 2 == 0) {
                    try {
                        int unused = 48 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (keyText == null) {
                        keySource = keyText;
                        break resolveKey;
                    }
                } else if (keyText == null) {
                    keySource = keyText;
                    break resolveKey;
                }
                counter += 55;
                decodeState = counter % 128;
                if (counter % 2 == 0) {
                    keyText.toCharArray();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                keySource = keyText.toCharArray();
            }
            char[] keyChars = (char[]) keySource;
            // The 83/44 test only selects between table and table.toCharArray(); a non-null table
            // is always converted.
            char[] tableChars = (char[]) ((table != null ? 83 : 44) != 83 ? table : table.toCharArray());
            char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
            CipherState state = new CipherState();
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            int tableLength = tableChars.length;
            char[] shuffled = new char[tableLength];
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(tableChars, 0, shuffled, 0, tableLength);
            // Needs keyText to have at least one char and table at least three, or these writes
            // throw ArrayIndexOutOfBoundsException.
            key[0] ^= keyMask;
            shuffled[2] += (char) offset;
            int inputLength = inputChars.length;
            char[] output = new char[inputLength];
            state.position = 0;
            while (true) {
                // Exits once position reaches the input length; an empty input therefore yields an
                // empty string without calling any helper.
                if ((state.position < inputLength ? 16 : 32) != 16) {
                    out[0] = new String(output);
                    return;
                }
                int step = decodeState + 37;
                decodeCounter = step % 128;
                int parity = step % 2;
                Map<Integer, Object> cache;
                int firstIndex;
                try {
                    Object[] args = {state};
                    // Each helper Method is looked up once per integer key and stored in the
                    // shared cache, so later iterations and later calls skip the class load and
                    // name decode.
                    cache = ReflectionCache.methodCache;
                    Object method = cache.get(-806192355);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass((char) (android.os.Process.getGidForName("") + 40627),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 535,
                                View.combineMeasuredStates(0, 0) + 19);
                        // halfLength here is 0, so decodeMethodName builds a one-byte name and
                        // never reads methodNameData.
                        byte base = (byte) 1;
                        byte start = (byte) (base - 1);
                        Object[] name = new Object[1];
                        decodeMethodName(base, start, (byte) (start - 1), name);
                        method = owner.getMethod((String) name[0], Object.class);
                        cache.put(-806192355, method);
                    }
                    // The first helper returns the index into shuffled used for this character.
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause lets callers see the helper's own exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int secondIndex;
                try {
                    Object[] args = {state};
                    Object method = cache.get(1575238380);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("", '0', 0, 0) + 59642),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 1390,
                                (byte) KeyEvent.getModifierMetaStateMask() + 19);
                        byte base = (byte) 0;
                        byte start = base;
                        Object[] name = new Object[1];
                        decodeMethodName(base, start, (byte) (start - 1), name);
                        method = owner.getMethod((String) name[0], Object.class);
                        cache.put(1575238380, method);
                    }
                    // The second helper returns the index into key that is rewritten at the end of
                    // this iteration.
                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Cycles through the first four key chars, so key needs at least four: position 5
                // reads key[1].
                int scaledKey = key[state.position % 4] * 32718;
                char tableChar = shuffled[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = scaledKey;
                    args[0] = state;
                    Object method = cache.get(1903125283);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char classSeed = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 57831);
                        int classIndex = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 554;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class owner = (Class) ReflectionCache.loadClass(classSeed, classIndex,
                                26 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        byte base = (byte) 3;
                        byte start = (byte) (base - 3);
                        Object[] name = new Object[1];
                        decodeMethodName(base, start, (byte) (start - 1), name);
                        String methodName = (String) name[0];
                        Class[] paramTypes = new Class[3];
                        paramTypes[0] = Object.class;
                        paramTypes[2] = paramTypes[1] = int.class;
                        method = owner.getMethod(methodName, paramTypes);
                        cache.put(1903125283, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int scaledSecond = key[secondIndex] * 32718;
                // Reads the table char at firstIndex again, after the previous helper ran, so any
                // change it made to shuffled is seen here.
                char secondChar = shuffled[firstIndex];
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) secondChar;
                    args[0] = scaledSecond;
                    Object method = cache.get(-1868967883);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass((char) (20416 - (KeyEvent.getMaxKeyCode() >> 16)),
                                ExpandableListView.getPackedPositionGroup(0L) + 888,
                                KeyEvent.normalizeMetaState(0) + 26);
                        // methodNameSeed 70 & 0xb gives 2, and start is 0, so this name is also a
                        // single byte.
                        byte base = (byte) (methodNameSeed & 0xb);
                        byte start = (byte) (base - 2);
                        Object[] name = new Object[1];
                        decodeMethodName(base, start, (byte) (start - 1), name);
                        String methodName = (String) name[0];
                        Class[] paramTypes = new Class[2];
                        paramTypes[1] = paramTypes[0] = int.class;
                        method = owner.getMethod(methodName, paramTypes);
                        cache.put(-1868967883, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The table and key are rewritten as decoding proceeds, so each char's result
                // depends on all earlier chars.
                shuffled[secondIndex] = charValue;
                char current = key[secondIndex] = state.current;
                int position = state.position;
                // The XOR is computed as a long, then cast to int and to char, so only the low 16
                // bits of the combined value survive.
                output[position] = (char) (int) (current ^ inputChars[position] ^ (xorLong ^ 0x7dbf372c56321c19L)
                        ^ (int) (xorInt ^ 0x7dbf372c56321c19L) ^ (char) (int) (xorChar ^ 0x7dbf372c56321c19L));
                // Advancing position in the shared state is what moves both this loop and the
                // helpers' view of the current character forward.
                state.position = position + 1;
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions from reflection leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    public final String decrypt(String meterReading) {
        try {
            Class byteArrayType = byte[].class;
            Throwable error;
            // Every failing step stores its exception in error and breaks out of this block; the
            // only successful exit is the return inside it, so error is never null at the
            // printStackTrace below.
            decode: {
                String transformation;
                try {
                    int shift = ViewConfiguration.getDoubleTapTimeout() >> 16;
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    char mask = (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                    Object[] result = new Object[1];
                    xorWithKey("",
                            shift, "", "", mask, result);
                    transformation = ((String) result[0]).intern();
                } catch (Exception e) {
                    error = e;
                    break decode;
                }
                byte[] names;
                Object cipher;
                try {
                    Object[] args = {transformation};
                    // The same table snapshot supplies the name arguments for all later steps of
                    // this call.
                    names = classNameData;
                    byte value = names[17];
                    byte length = names[35];
                    Object[] className = new Object[1];
                    // The class name is rebuilt and Class.forName is called again in each step;
                    // nothing here caches it.
                    decodeClassName(44, value, length, className);
                    Class<?> cipherClass = Class.forName((String) className[0]);
                    byte nameValue = names[45];
                    byte nameLength = names[5];
                    Object[] methodName = new Object[1];
                    decodeClassName(34, nameValue, nameLength, methodName);
                    // Invoked with a null receiver, so the looked-up method must be static and
                    // take one String.
                    cipher = cipherClass.getMethod((String) methodName[0], String.class).invoke(null, args);
                } catch (Throwable e) {
                    try {
                        Throwable cause = e.getCause();
                        // Unwrapping the cause means a failure inside the invoked method, not the
                        // InvocationTargetException wrapper, becomes the stored error; a cause
                        // that is an Error, not an Exception, escapes to the outer catch.
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    } catch (Exception inner) {
                        error = inner;
                        break decode;
                    }
                }
                SecretKeySpec keySpec;
                byte[] ivBytes;
                try {
                    // Built from the current shared secretKey, so a later constructor call changes
                    // the key used by existing instances.
                    keySpec = new SecretKeySpec(secretKey, "AES");
                    ivBytes = iv;
                } catch (Exception e) {
                    error = e;
                    break decode;
                }
                int next = branchCounter + 45;
                branchState = next % 128;
                int parity = next % 2;
                Object ivSpec;
                try {
                    Object[] args = {ivBytes};
                    // classNameOffset & 6 is 2 for either stored offset.
                    byte index = (byte) (classNameOffset & 6);
                    byte value = names[17];
                    byte length = names[25];
                    Object[] className = new Object[1];
                    decodeClassName(index, value, length, className);
                    // The parameter object comes from a constructor of the decoded class taking a
                    // single byte[], given the iv.
                    ivSpec = Class.forName((String) className[0]).getDeclaredConstructor(byteArrayType).newInstance(args);
                } catch (Throwable e) {
                    try {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    } catch (Exception inner) {
                        error = inner;
                        break decode;
                    }
                }
                int step = branchCounter + 73;
                branchState = step % 128;
                int stepParity = step % 2;
                try {
                    Object[] args = new Object[3];
                    args[2] = ivSpec;
                    args[1] = keySpec;
                    // The int argument of the (int, Key, AlgorithmParameterSpec) method is 2 here
                    // and 1 in encrypt; that difference alone sets the direction.
                    args[0] = 2;
                    byte value = names[17];
                    byte length = names[35];
                    Object[] className = new Object[1];
                    decodeClassName(44, value, length, className);
                    Class<?> cipherClass = Class.forName((String) className[0]);
                    byte initIndex = names[21];
                    byte nameLength = names[0];
                    Object[] methodName = new Object[1];
                    decodeClassName(initIndex, (byte) (initIndex & 5), nameLength, methodName);
                    cipherClass.getMethod((String) methodName[0], int.class, Key.class, AlgorithmParameterSpec.class).invoke(cipher, args);
                } catch (Throwable e) {
                    try {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    } catch (Exception inner) {
                        error = inner;
                        break decode;
                    }
                }
                try {
                    // Bouncy Castle's Hex.decode throws a runtime exception on malformed hex such
                    // as an odd length, which is caught below and leads to the input being
                    // returned as is.
                    byte[] encrypted = Hex.decode(meterReading);
                    byte[] plain;
                    try {
                        Object[] args = {encrypted};
                        byte value = names[17];
                        byte length = names[35];
                        Object[] className = new Object[1];
                        decodeClassName(44, value, length, className);
                        Class<?> cipherClass = Class.forName((String) className[0]);
                        byte nameValue = names[0];
                        byte nameLength = names[45];
                        Object[] methodName = new Object[1];
                        decodeClassName(62, nameValue, nameLength, methodName);
                        // The byte[] to byte[] method transforms the whole buffer in one call.
                        plain = (byte[]) cipherClass.getMethod((String) methodName[0], byteArrayType).invoke(cipher, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Converts the plaintext bytes with a charset given by name; an unknown name
                    // throws UnsupportedEncodingException, caught below.
                    return new String(plain, "");
                } catch (Exception e) {
                    error = e;
                }
            }
            error.printStackTrace();
            // On any caught Exception the caller receives its own input unchanged, so a value that
            // fails to decrypt is indistinguishable here from one that was never encrypted.
            return meterReading;
        } catch (Throwable undeclared) {
            // Errors and non-Exception throwables are not turned into a fallback value; they
            // propagate unchecked.
            throw rethrow(undeclared);
        }
    }

    public final String encrypt(String meterReading) {
        try {
            Class byteArrayType = byte[].class;
            Throwable error;
            encode: {
                String transformation;
                try {
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    // shift and mask each reduce the packed position to -1, 0 or 1 by its sign.
                    int shift = groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1;
                    long groupPositionAgain = ExpandableListView.getPackedPositionForGroup(0);
                    char mask = (char) (groupPositionAgain < 0L ? -1 : groupPositionAgain == 0L ? 0 : 1);
                    Object[] result = new Object[1];
                    xorWithKey("",
                            shift, "", "", mask, result);
                    transformation = ((String) result[0]).intern();
                } catch (Exception e) {
                    error = e;
                    break encode;
                }
                byte[] names;
                Object cipher;
                try {
                    Object[] args = {transformation};
                    names = classNameData;
                    byte value = names[17];
                    byte length = names[35];
                    Object[] className = new Object[1];
                    decodeClassName(44, value, length, className);
                    Class<?> cipherClass = Class.forName((String) className[0]);
                    byte nameValue = names[45];
                    byte nameLength = names[5];
                    Object[] methodName = new Object[1];
                    decodeClassName(34, nameValue, nameLength, methodName);
                    cipher = cipherClass.getMethod((String) methodName[0], String.class).invoke(null, args);
                } catch (Throwable e) {
                    try {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    } catch (Exception inner) {
                        error = inner;
                        break encode;
                    }
                }
                SecretKeySpec keySpec;
                byte[] ivBytes;
                try {
                    keySpec = new SecretKeySpec(secretKey, "AES");
                    ivBytes = iv;
                } catch (Exception e) {
                    error = e;
                    break encode;
                }
                int next = branchCounter + 29;
                branchState = next % 128;
                int parity = next % 2;
                Object ivSpec;
                try {
                    Object[] args = {ivBytes};
                    byte index = (byte) (classNameOffset & 6);
                    byte value = names[17];
                    byte length = names[25];
                    Object[] className = new Object[1];
                    decodeClassName(index, value, length, className);
                    ivSpec = Class.forName((String) className[0]).getDeclaredConstructor(byteArrayType).newInstance(args);
                } catch (Throwable e) {
                    try {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    } catch (Exception inner) {
                        error = inner;
                        break encode;
                    }
                }
                int step = branchState + 83;
                branchCounter = step % 128;
                int stepParity = step % 2;
                try {
                    Object[] args = new Object[3];
                    args[2] = ivSpec;
                    args[1] = keySpec;
                    // Mode 1 here against 2 in decrypt; the rest of the setup chain is the same as
                    // decrypt's.
                    args[0] = 1;
                    byte value = names[17];
                    byte length = names[35];
                    Object[] className = new Object[1];
                    decodeClassName(44, value, length, className);
                    Class<?> cipherClass = Class.forName((String) className[0]);
                    byte initIndex = names[21];
                    byte nameLength = names[0];
                    Object[] methodName = new Object[1];
                    decodeClassName(initIndex, (byte) (initIndex & 5), nameLength, methodName);
                    cipherClass.getMethod((String) methodName[0], int.class, Key.class, AlgorithmParameterSpec.class).invoke(cipher, args);
                } catch (Throwable e) {
                    try {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    } catch (Exception inner) {
                        error = inner;
                        break encode;
                    }
                }
                try {
                    // The plaintext bytes come from a charset given by name; an unknown name is
                    // caught below and yields the empty result.
                    byte[] bytes = meterReading.getBytes("");
                    byte[] encrypted;
                    try {
                        Object[] args = {bytes};
                        byte value = names[17];
                        byte length = names[35];
                        Object[] className = new Object[1];
                        decodeClassName(44, value, length, className);
                        Class<?> cipherClass = Class.forName((String) className[0]);
                        byte nameValue = names[0];
                        byte nameLength = names[45];
                        Object[] methodName = new Object[1];
                        decodeClassName(62, nameValue, nameLength, methodName);
                        encrypted = (byte[]) cipherClass.getMethod((String) methodName[0], byteArrayType).invoke(cipher, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Hex-encodes the ciphertext so decrypt can take it back through Hex.decode.
                    return toHexString(encrypted);
                } catch (Exception e) {
                    error = e;
                }
            }
            error.printStackTrace();
            // Failure returns an empty string, unlike decrypt, which returns its input.
            return "";
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static String toHexString(byte[] bytes) {
        // Two hex digits per byte, so the builder never has to grow.
        StringBuilder builder = new StringBuilder(bytes.length << 1);
        int length = bytes.length;
        int i = 0;
        while ((i < length ? 0 : 1) != 1) {
            int next = branchState + 51;
            branchCounter = next % 128;
            if ((next % 2 != 0 ? 82 : 19) != 19) {
                builder.append(String.format("", Integer.valueOf(bytes[i] & 0x4167)));
                i += 116;
                continue;
            }
            // Masking with 0xff makes the byte unsigned before formatting: a byte of -1 is passed
            // as 255.
            builder.append(String.format("", Integer.valueOf(bytes[i] & 0xff)));
            i++;
        }
        String hex = builder.toString();
        int step = branchCounter + 97;
        branchState = step % 128;
        int parity = step % 2;
        return hex;
    }

    public static void initClassNameData() {
        // Chooses the stored offset by the parity of branchState + 115 and then advances both
        // rolling counters.
        int next = branchState + 115;
        int counter = next % 128;
        branchCounter = counter;
        int offset;
        if ((next % 2 != 0 ? 73 : 59) != 59) {
            classNameData = new byte[]{};
            offset = 4979;
        } else {
            classNameData = new byte[]{};
            offset = 219;
        }
        classNameOffset = offset;
        counter += 47;
        branchState = counter % 128;
        int parity = counter % 2;
    }

    public static void initXorKeys() {
        // The three XOR constants read by xorWithKey's output formula.
        xorInt = 1446124569;
        xorChar = '\u1c19';
        xorLong = 4872565238662159442L;
    }

    // Builds a class or method name from classNameData into out[0].
    private static void decodeClassName(int index, short value, int length, Object[] out) {
        // Picks the setup branch by the parity of branchState + 33. In the even branch the name
        // has length + 4 bytes: the first is value + 100, and each later byte is the previous one
        // plus the next table byte minus 2.
        int state = branchState;
        int next = state + 33;
        branchCounter = next % 128;
        byte[] decoded;
        decode: {
            byte[] source;
            int cursor;
            int lastIndex;
            int delta;
            int outIndex;
            int readIndex;
            prepare: {
                int current;
                start: {
                    if ((next % 2 != 0 ? 0 : 1) != 1) {
                        source = classNameData;
                        current = value + 5;
                        cursor = index + 82;
                        int size = length + 39;
                        decoded = new byte[size];
                        lastIndex = size + 124;
                        // When classNameData is null neither branch breaks out of start, so setup
                        // continues below with delta taken from the starting value instead of the
                        // table.
                        if (source != null) {
                            break start;
                        }
                    } else {
                        source = classNameData;
                        current = value + 100;
                        cursor = index + 5;
                        int size = length + 4;
                        decoded = new byte[size];
                        lastIndex = size - 1;
                        if ((source == null ? 17 : 3) == 3) {
                            break start;
                        }
                    }
                    state += 93;
                    branchCounter = state % 128;
                    int parity = state % 2;
                    delta = current;
                    outIndex = 0;
                    readIndex = cursor;
                    break prepare;
                }
                int first = 0;
                // The first output byte is written directly from the starting value, before any
                // table byte is read.
                decoded[first] = (byte) current;
                readIndex = cursor + 1;
                outIndex = first + 1;
                // Stops after one byte when lastIndex is 0, meaning length + 4 is 1.
                if (first == lastIndex) {
                    break decode;
                }
                // The first delta comes from classNameData[index + 6], one past the cursor set to
                // index + 5.
                delta = source[readIndex];
                cursor = current;
            }
            while (true) {
                // Recurrence: with value 10 the first byte is 110, and if the next table byte is 3
                // the second is 110 + 3 - 2 = 111.
                cursor = cursor + delta - 2;
                int step = branchCounter + 7;
                branchState = step % 128;
                int parity = step % 2;
                int position = outIndex;
                decoded[position] = (byte) cursor;
                readIndex++;
                outIndex = position + 1;
                // Stops once the byte at lastIndex is written, so exactly size bytes are produced.
                if (position == lastIndex) {
                    break;
                }
                delta = source[readIndex];
            }
        }
        // String(byte[], int) with a high byte of 0 maps each byte b to the char b & 0xff.
        out[0] = new String(decoded, 0);
    }

    // Builds a method name from methodNameData into out[0].
    private static void decodeMethodName(short base, int halfLength, int start, Object[] out) {
        // Starts at 106 - base and builds halfLength * 2 + 1 bytes, each the previous value plus
        // the next methodNameData byte. With base 2 and halfLength 1 the name has 3 bytes starting
        // at 104.
        int current = 106 - base;
        byte[] source = methodNameData;
        int size = halfLength * 2 + 1;
        int readIndex = start + 4;
        byte[] decoded = new byte[size];
        int lastIndex = size - 1;
        int position;
        // With no table the first byte becomes lastIndex + start + 4; a one-byte name still
        // returns before the table would be read.
        if (source == null) {
            current = lastIndex + readIndex;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // readIndex is advanced before use, so the first delta read is methodNameData[start +
            // 5].
            readIndex++;
            decoded[position] = (byte) current;
            if (position == lastIndex) {
                out[0] = new String(decoded, 0);
                return;
            }
            position++;
            // Bytes wrap on the cast above, so the running value may grow past 255 without error.
            current += source[readIndex];
        }
    }

    public static void initMethodNameData() {
        methodNameData = new byte[]{};
        // 70 is the seed masked with 0xb in xorWithKey to form one method name's base.
        methodNameSeed = 70;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at call sites, so a checked
        // throwable leaves without a throws clause; the method always throws and never returns.
        throw (T) thrown;
    }
}

/*
 * Holds an app id and secret pair for each of two environments, plus a local HTTP sign key and two
 * local passwords, each produced once at class load by decodeString and then handed out by static
 * getters. The static block fills keyBytes and keyChars first, because decodeString maps keyChars
 * and decodeMethodName reads keyBytes to name the helper methods it resolves by reflection.
 * decodeString runs a fixed pipeline: an optional per-char mapping, a slice, a chained flag-driven
 * transform, rotation, reversal and salt subtraction. Resolved Method objects are kept in the
 * shared ReflectionCache.methodCache, so later calls reuse them instead of looking them up again.
 */
package com.quariria.nokeeu.key.util;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;

import runtime.ReflectionCache;

import com.obfuscation.support.IndexHolder;
import com.quariria.environment.EnvironmentService;
import com.quariria.environment.EnvironmentServiceExKt;

import java.lang.reflect.Method;
import java.util.Map;

public class AppConstants {

    private static byte[] keyBytes = null;
    private static int keySeed = 0;
    private static char[] keyChars;
    /**
     * stateA and stateB are set from each other's value plus a constant, modulo 128, while
     * decodeString runs, and the parity of stateB plus 111 decides which rotation branch is taken.
     */
    static int stateA;
    static int stateB;
    private static int callCount;
    private static int callCountMirror;

    private static String ptWeChatAppId;
    private static String ptWeChatSecret;
    private static String noKeyWeChatAppId;
    private static String noKeyWeChatSecret;
    private static String localHttpSignKey;
    private static String localPassword;
    private static String localPasswordV2;

    static {
        // Key material must exist before any decodeString call, since each decode below reads
        // keyChars and, when it resolves a helper method, keyBytes.
        initKeyBytes();
        stateA = 0;
        stateB = 1;
        callCount = 0;
        callCountMirror = 1;
        initKeyChars();
        int[] params = {};
        Object[] out = new Object[1];
        decodeString(false, "", params, out);
        // Interning makes each constant the JVM's canonical instance for its text.
        ptWeChatAppId = ((String) out[0]).intern();
        int[] params1 = {};
        Object[] out1 = new Object[1];
        decodeString(true, "", params1, out1);
        ptWeChatSecret = ((String) out1[0]).intern();
        int[] params2 = {};
        Object[] out2 = new Object[1];
        decodeString(false, "", params2, out2);
        noKeyWeChatAppId = ((String) out2[0]).intern();
        int[] params3 = {};
        Object[] out3 = new Object[1];
        decodeString(false, "", params3, out3);
        noKeyWeChatSecret = ((String) out3[0]).intern();
        int[] params4 = {};
        Object[] out4 = new Object[1];
        decodeString(false, "", params4, out4);
        localHttpSignKey = ((String) out4[0]).intern();
        int[] params5 = {};
        Object[] out5 = new Object[1];
        decodeString(false, "", params5, out5);
        localPassword = ((String) out5[0]).intern();
        int[] params6 = {};
        Object[] out6 = new Object[1];
        decodeString(false, "", params6, out6);
        localPasswordV2 = ((String) out6[0]).intern();
        int next = callCount + 17;
        callCountMirror = next % 128;
        int parity = next % 2;
    }

    /**
     * The no-key environment is checked before the Paton one, so if both report true the no-key id
     * wins, and any other environment gets null.
     */
    @Nullable
    public static String getWeChatAppId() {
        int next = callCount + 55;
        callCountMirror = next % 128;
        int parity = next % 2;
        if (EnvironmentServiceExKt.isNoKey(EnvironmentService.INSTANCE)) {
            return noKeyWeChatAppId;

        } else if (EnvironmentServiceExKt.isPaton(EnvironmentService.INSTANCE)) {
            int next1 = callCount + 85;
            callCountMirror = next1 % 128;
            int parity1 = next1 % 2;
            return ptWeChatAppId;
        }

        return null;
    }

    /**
     * Checks environments in the same order as getWeChatAppId and returns the matching secret, or
     * null when neither applies.
     */
    @Nullable
    public static String getWeChatSecret() {
        if (EnvironmentServiceExKt.isNoKey(EnvironmentService.INSTANCE)) {
            int next = callCountMirror + 19;
            callCount = next % 128;
            if (next % 2 == 0) {
                return noKeyWeChatSecret;
            }
            throw null;
        } else if (EnvironmentServiceExKt.isPaton(EnvironmentService.INSTANCE)) {
            int next = callCountMirror + 19;
            callCount = next % 128;
            int parity = next % 2;
            return ptWeChatSecret;
        }
        int next = callCount + 33;
        callCountMirror = next % 128;
        int parity = next % 2;
        return null;
    }

    /**
     * Returns the value decoded once at class load, with no environment check.
     */
    public static String getLocalHttpSignKey() {
        return localHttpSignKey;
    }

    public static String getLocalPassword() {
        return localPassword;
    }

    public static String getLocalPasswordV2() {
        return localPasswordV2;
    }

    /**
     * decodeString skips its per-char mapping pass only when keyChars is null, so assigning any
     * array here turns that pass on.
     */
    public static void initKeyChars() {
        keyChars = new char[]{};
    }

    /**
     * Must run before decodeMethodName, which indexes keyBytes directly.
     */
    public static void initKeyBytes() {
        keyBytes = new byte[]{};
        keySeed = 225;
    }

    // Builds a reflected method name from the key bytes.
    private static void decodeMethodName(short base, short start, short size, Object[] out) {
        byte[] data = keyBytes;
        // Reading starts at start*3+4 in keyBytes, and the output holds 1-size*3 bytes; with size
        // 0 that is one byte, so the loop returns right after writing the seed and never reads
        // data.
        int index = start * 3 + 4;
        int length = 1 - size * 3;
        // The first output byte is 115 minus base, so base 3 gives 112, and each later byte adds
        // the next keyBytes entry to this running value.
        int value = 115 - base;
        byte[] result = new byte[length];
        int position = 0;
        if (data == null) {
            value = index + value;
            index++;
        }
        while (true) {
            int nextPosition = position + 1;
            result[position] = (byte) value;
            if (nextPosition == length) {
                // The hibyte constructor with 0 turns each byte into a char in the range 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            value += data[index];
            index++;
            position = nextPosition;
        }
    }

    // Decodes a protected string from the key chars; params are offset, length, salt and shift.
    private static void decodeString(boolean _reverse, String _str,
            int[] _params, Object[] out) {
        try {
            byte[] _enCryFlags = _str != null ? _str.getBytes("") : null;
            IndexHolder i = new IndexHolder();
            // Four entries are read, so params must hold at least four elements.
            int _offset = _params[0], _len = _params[1], _salt = _params[2], _shift = _params[3];
            char[] _chars = keyChars;
            // When keyChars is set, every char first goes through a reflected one-int method, and
            // the mapped array replaces _chars for the slice below.
            if (_chars != null) {
                int next = stateB + 69;
                stateA = next % 128;
                char[] _decStrs;
                int v;
                if (next % 2 != 0) {
                    v = _chars.length;
                    _decStrs = new char[v];
                } else {
                    v = _chars.length;
                    _decStrs = new char[v];
                }

                for (int j = 0; j < v; j++) {
                    char c = _chars[j];
                    char v1;
                    try {
                        Object[] args = {(int) c};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        // The Method is fetched by a fixed key and stored on the first miss, so
                        // reflection runs once and every later char reuses it.
                        Object method = cache.get(1356012447);
                        if (method == null) {
                            char classKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                            int classOffset = android.text.TextUtils.lastIndexOf("", '0', 0, 0) + 871;
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass(classKey, classOffset,
                                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 19);
                            byte nameBase = keyBytes[3];
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            // The helper's method name comes from decodeMethodName seeded with
                            // keyBytes[3].
                            decodeMethodName(nameBase, zero, zero, name);
                            method = owner.getMethod((String) name[0], int.class);
                            cache.put(1356012447, method);
                        }
                        v1 = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    _decStrs[j] = v1;
                }
                _chars = _decStrs;
            }
            // Takes _len chars starting at _offset; a range past the end of the array throws
            // IndexOutOfBoundsException, which reaches the caller through rethrow.
            char[] _temp = new char[_len];
            System.arraycopy(_chars, _offset, _temp, 0, _len);
            if (_enCryFlags != null) {
                char[] _decStrs = new char[_len];
                i.index = 0;
                // _enCryFlag carries the previous output char into the next step, starting at '\0'
                // for position 0, so each char depends on every char before it.
                char _enCryFlag = '\0';
                while (i.index < _len) {
                    int position = i.index;
                    int next = stateA + 53;
                    stateB = next % 128;
                    // A flag byte of 1 picks one reflected two-int transform and any other value
                    // picks the other; both take the current char and the previous output char.
                    if (_enCryFlags[position] == 1) {
                        char v = _temp[position];
                        char v1;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) _enCryFlag;
                            args[0] = (int) v;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(-1645657427);
                            if (method == null) {
                                char classKey = (char) (36838 - (android.os.Process.myTid() >> 22));
                                float maxVolume = AudioTrack.getMaxVolume();
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class<?> owner = (Class<?>) ReflectionCache.loadClass(classKey,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 465,
                                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 25);
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeMethodName((byte) 8, zero, zero, name);
                                method = owner.getMethod((String) name[0], int.class, int.class);
                                cache.put(-1645657427, method);
                            }
                            v1 = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        _decStrs[position] = v1;
                    } else {
                        char v = _temp[position];
                        char v1;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) _enCryFlag;
                            args[0] = (int) v;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(-1941333587);
                            if (method == null) {
                                Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) Color.blue(0),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1288,
                                        17 - (byte) KeyEvent.getModifierMetaStateMask());
                                byte nameBase = (byte) 3;
                                byte zero = (byte) (nameBase - 3);
                                Object[] name = new Object[1];
                                decodeMethodName(nameBase, zero, zero, name);
                                method = owner.getMethod((String) name[0], int.class, int.class);
                                cache.put(-1941333587, method);
                            }
                            v1 = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        _decStrs[position] = v1;
                    }

                    // Taken from the char just written, before the index moves, so the next
                    // position chains on it.
                    _enCryFlag = _decStrs[i.index];
                    // Advances the holder's index.
                    try {
                        Object[] args = new Object[2];
                        // The same holder is passed as both arguments; the loop relies on this
                        // call to advance i.index, since nothing else in the loop changes it, and
                        // without it the loop would never end.
                        args[1] = i;
                        args[0] = i;
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(-954350543);
                        if (method == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass(
                                    (char) (16034 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                    KeyEvent.getDeadChar(0, 0) + 192,
                                    android.text.TextUtils.getOffsetBefore("", 0) + 32);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeMethodName(zero, zero, zero, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(-954350543, method);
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

                _temp = _decStrs;
            }
            if (_shift > 0) {
                int next = stateB + 111;
                stateA = next % 128;
                if (next % 2 != 0) {
                    char[] _copy = new char[_len];
                    System.arraycopy(_temp, 1, _copy, 1, _len);
                    int _split = _len + _shift;
                    System.arraycopy(_copy, 0, _temp, _split, _shift);
                    System.arraycopy(_copy, _shift, _temp, 0, _split);
                } else {
                    // Rotates left by _shift, moving the first _shift chars to the end: with len 5
                    // and shift 2, abcde becomes cdeab.
                    char[] _copy = new char[_len];
                    System.arraycopy(_temp, 0, _copy, 0, _len);
                    int _split = _len - _shift;
                    System.arraycopy(_copy, 0, _temp, _split, _shift);
                    System.arraycopy(_copy, _shift, _temp, 0, _split);
                }
            }
            // Reversal runs after rotation, and swapping these two steps would give a different
            // result.
            if (_reverse) {
                char[] _newtemp = new char[_len];
                for (i.index = 0; i.index < _len; i.index++) {
                    _newtemp[i.index] = _temp[_len - i.index - 1];
                }
                _temp = _newtemp;
            }
            // Subtracts the salt from every char; compound char arithmetic wraps modulo 65536, so
            // with salt 1 'A' becomes '@'.
            if (_salt > 0) {
                int next = stateB + 5;
                stateA = next % 128;
                for (i.index = 0; i.index < _len; i.index++) {
                    _temp[i.index] -= _params[2];
                }
            }
            out[0] = new String(_temp);
        } catch (Throwable _t) {
            // Any failure, checked or not, leaves unwrapped through rethrow.
            throw rethrow(_t);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause; the method
     * never returns, and its RuntimeException return type only lets callers write throw rethrow(t)
     * so the enclosing method needs no return after it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

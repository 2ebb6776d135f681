package com.quariria.nokeeu.security.keystore;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import loader.ClassCache;

import com.runtime.strings.CharCipherState;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Holds the result callback, TA info, a message handler and a weak context. All static tables and
 * counters are filled once, in the static block, before any instance exists.
 */
public final class TaInstaller implements com.quariria.nokeeu.security.ta.TaApi {
    private static byte[] lookupBytes = null;
    private static final int lookupSeed = 0;
    private static long decodeKey;
    private static byte[] stringTable = null;
    private static final int stringTableSeed = 0;
    private static int flowCounterA;
    private static int flowCounterB;
    private static int stateCounterA;
    private static int stateCounterB;
    private static final byte[] encodedBytes;
    private static final int encodedKey;
    private com.quariria.nokeeu.security.callback.KeyCallback callback;
    private com.quariria.nokeeu.security.TAInfo info;
    private Handler handler;
    private WeakReference<Context> contextRef;

    static {
        initLookupTable();
        flowCounterA = 0;
        flowCounterB = 1;
        initDecodeKey();
        stateCounterA = 0;
        stateCounterB = 1;
        initStringTable();
        encodedBytes = new byte[]{63, 97, 38, -91, -7, 3, -13, 7, -23, 19, -25, 72, -55, -17, -9, 7, -6, 3, 63, -71, 1, 9,
                0, 51, -29, -47, 36, -19, -19, 15, -14, 6, -17, 13, -15, 29, -31, 9, 0, 0, -17, 41, -39, -7, -3, 17,
                -15, 9, -4, 7, -23, 19, -25, 72, -55, -17, -9, 7, -6, 3, 63, -23, -40, -9, 6, 1, -15, -13, 39, -37, -7,
                11, -13};
        encodedKey = 247;
        // stateCounterA is still 0 here, so stateCounterB becomes 55 % 128 = 55, replacing the 1
        // set just above.
        int i = stateCounterA + 55;
        stateCounterB = i % 128;
        int i1 = i % 2;
    }

    public TaInstaller(Context context) {
        TaInstaller self = this;
        // Handler(Callback) binds to the Looper of the constructing thread and throws if that
        // thread has none. Every message is routed to processMessage.
        handler = new Handler(message -> self.processMessage(message));
        // Held weakly so the installer does not keep the Context alive. Readers must expect get()
        // to return null once it is collected.
        contextRef = new WeakReference<>(context);
    }

    // Decodes an obfuscated string char by char through reflectively resolved cipher steps.
    private static void decodeChars(String s, int i, Object[] os) {
        // A null s reaches cs.length as a null array and throws NullPointerException. An empty s
        // skips both loops and yields an empty string.
        try {
            int i1 = flowCounterA + 25;
            flowCounterB = i1 % 128;
            Object o;
            if (i1 % 2 == 0) {
                int i2;
                try {
                    int i3 = 27 / 0;
                    i2 = s != null ? 10 : 77;
                } catch (Throwable e) {
                    throw e;
                }
                if (i2 != 10) {
                    o = s;
                } else {
                    o = s.toCharArray();
                }
            } else if ((s != null ? 1 : 0) == 0) {
                o = s;
            } else {
                o = s.toCharArray();
            }
            // The counter updates throughout keep values in 0..127 by taking % 128 and never
            // affect the decoded text.
            char[] cs = (char[]) o;
            CharCipherState state = new CharCipherState();
            state.key = i;
            int length = cs.length;
            long[] ls = new long[length];
            state.index = 0;
            int i2 = flowCounterB + 97;
            flowCounterA = i2 % 128;
            // First pass: one cipher step per char into ls. This loop never increments state.index
            // itself, so it relies on the second reflective call to advance it.
            while (true) {
                int i3 = i2 % 2;
                int i4 = state.index;
                if (i4 < cs.length) {
                    char c = cs[i4];
                    Map<Integer, Object> cache;
                    long longValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = state;
                        os1[1] = state;
                        os1[0] = (int) c;
                        // Resolved Methods are cached by integer key, so the class lookup happens
                        // only on first use. Both passes share key 676798529.
                        cache = ClassCache.methodCache;
                        Object o1 = cache.get(565576279);
                        if (o1 == null) {
                            // Each shift yields 0 on a device: the tap timeout is below 65536 ms
                            // and a pid is below 2^22. The arguments therefore come to (0, 1426,
                            // 23).
                            o1 = ((Class) ClassCache.loadClass((char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    1426 - (android.os.Process.myPid() >> 22),
                                    23 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                    .getMethod("a", int.class, Object.class, Object.class);
                            cache.put(565576279, o1);
                        }
                        longValue = (Long) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e) {
                        // Unwraps InvocationTargetException so callers see the step's own
                        // exception, not the reflection wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The raw step result is XORed with decodeKey and a fixed mask before being
                    // stored.
                    ls[i4] = longValue ^ (decodeKey ^ 0xc567f33c5123d859L);
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = state;
                        os1[0] = state;
                        Object o1 = cache.get(676798529);
                        if (o1 == null) {
                            // indexOf on "" returns -1 and a thread priority lies in -20..19. The
                            // arguments therefore come to (0, 1168, 19), the same class that the
                            // second pass loads under this key.
                            Class decoderClass = (Class) ClassCache.loadClass((char) (TextUtils.indexOf("", '0', 0) + 1),
                                    TextUtils.lastIndexOf("", '0', 0) + 1169,
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 19);
                            // The same lookupBytes[0] value is passed for all three decodeLookup
                            // arguments to get the method name.
                            byte b = (byte) lookupBytes[0];
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeLookup(b, b1, (byte) b1, os2);
                            o1 = decoderClass.getMethod((String) os2[0], Object.class, Object.class);
                            cache.put(676798529, o1);
                        }
                        ((Method) o1).invoke(null, os1);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    i2 = flowCounterA + 119;
                    flowCounterB = i2 % 128;
                    continue;
                }
                // Second pass: narrows each stored long to a char, keeping only its low 16 bits.
                char[] cs1 = new char[length];
                state.index = 0;
                int i5 = flowCounterA + 23;
                flowCounterB = i5 % 128;
                int i6 = i5 % 2;
                while (true) {
                    int i7 = state.index;
                    if (i7 < cs.length) {
                        int i8 = flowCounterA + 43;
                        flowCounterB = i8 % 128;
                        int i9 = i8 % 2;
                        cs1[i7] = (char) (int) ls[i7];
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = state;
                            os1[0] = state;
                            Map<Integer, Object> cache = ClassCache.methodCache;
                            Object o1 = cache.get(676798529);
                            if (o1 == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                // getMinVolume is 0.0, and makeMeasureSpec(0, 0) and
                                // getDefaultSize(0, 0) are both 0. This gives (0, 1168, 19),
                                // matching the first pass, so either pass may fill the cache
                                // entry.
                                Class c = (Class) ClassCache.loadClass((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        1168 - View.MeasureSpec.makeMeasureSpec(0, 0), View.getDefaultSize(0, 0) + 19);
                                byte b = (byte) lookupBytes[0];
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeLookup(b, b1, (byte) b1, os2);
                                o1 = c.getMethod((String) os2[0], Object.class, Object.class);
                                cache.put(676798529, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // The result is returned through os[0], not as a return value.
                    os[0] = new String(cs1);
                    return;
                }
            }
        } catch (Throwable undeclared$) {
            // Every failure, checked or not, leaves through rethrow, because the method declares
            // no exceptions.
            throw rethrow(undeclared$);
        }
    }

    // Resolves the script opcodes reflectively and runs them through the stack interpreter.
    private void executeScript(Context context) {
        try {
            // The flow is to fetch the opcode array reflectively, convert each element to an int,
            // then run a program-counter loop over it.
            StackInterpreter interpreter = new StackInterpreter(this, context);
            byte[] bs = stringTable;
            short s = (short) bs[1643];
            byte b = (byte) -bs[16];
            Object[] os = new Object[1];
            decodeText(s, (short) 2872, b, os);
            String s1 = (String) os[0];
            short s2 = (short) bs[36];
            Object[] os1 = new Object[1];
            decodeText(s2, (short) (s2 | 0x7f9), (byte) 75, os1);
            String s3 = (String) os1[0];
            short s4;
            Object[] os2;
            try {
                Object[] os3 = {s3};
                short s5 = (short) bs[1243];
                s4 = (short) 2941;
                byte b1 = (byte) bs[66];
                Object[] os4 = new Object[1];
                decodeText(s5, s4, b1, os4);
                Class<?> c = Class.forName((String) os4[0]);
                byte b2 = bs[90];
                Object[] os5 = new Object[1];
                decodeText((short) b2, (short) 1265, (byte) b2, os5);
                String s6 = (String) os5[0];
                Class[] cs = new Class[1];
                short s7 = (short) bs[1243];
                byte b4 = (byte) bs[66];
                Object[] os6 = new Object[1];
                // These are the same arguments as the decode above, so the single parameter type
                // is the class c itself.
                decodeText(s7, s4, b4, os6);
                cs[0] = Class.forName((String) os6[0]);
                os2 = (Object[]) c.getMethod(s6, cs).invoke(s1, os3);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // There is one opcode per fetched element. An empty result leaves is empty, and is[0]
            // below throws ArrayIndexOutOfBoundsException.
            int[] is = new int[os2.length];
            for (int i = 0; i < os2.length; i++) {
                Object o = os2[i];
                byte[] bs1;
                short s5;
                Object o1;
                try {
                    Object[] os3 = {o};
                    bs1 = stringTable;
                    short s6 = (short) bs1[1194];
                    s5 = (short) 1196;
                    byte b1 = (byte) bs1[66];
                    Object[] os4 = new Object[1];
                    decodeText(s6, s5, b1, os4);
                    Class<?> c = Class.forName((String) os4[0]);
                    short s7 = (short) bs1[15];
                    byte b2 = (byte) bs1[74];
                    Object[] os5 = new Object[1];
                    decodeText(s7, (short) 3088, b2, os5);
                    String s8 = (String) os5[0];
                    Class[] cs = new Class[1];
                    short s9 = (short) bs1[1243];
                    byte b4 = (byte) bs1[66];
                    Object[] os6 = new Object[1];
                    // s4 is reused from the first block, so this decodes the same class name as
                    // the parameter type there.
                    decodeText(s9, s4, b4, os6);
                    cs[0] = Class.forName((String) os6[0]);
                    o1 = c.getMethod(s8, cs).invoke(null, os3);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int intValue;
                try {
                    short s6 = (short) bs1[1194];
                    byte b1 = (byte) bs1[66];
                    Object[] os3 = new Object[1];
                    // Re-decodes the same class as the block above, because c is scoped to that
                    // try.
                    decodeText(s6, s5, b1, os3);
                    Class<?> c = Class.forName((String) os3[0]);
                    short s7 = (short) bs1[30];
                    byte b2 = (byte) bs1[103];
                    Object[] os4 = new Object[1];
                    decodeText(s7, (short) 3094, b2, os4);
                    intValue = (Integer) c.getMethod((String) os4[0], null).invoke(o1, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                is[i] = intValue;
            }
            int i = 0;
            while (true) {
                // By default the counter advances by one. Negative results from execute are
                // control codes, and all jump targets are absolute indexes into is. Jumping to 22
                // requires at least 23 opcodes.
                int i1 = i + 1;
                switch (interpreter.execute(is[i])) {
                    case -12:
                        i1 = 10;
                        break;
                    case -11:
                        i1 = 22;
                        break;
                    // Conditional jump: it goes to index 21 only when opcode 16 leaves intResult
                    // at 0.
                    case -10:
                        {
                            interpreter.execute(16);
                            if (interpreter.intResult == 0) {
                                i1 = 21;
                            }
                            break;
                        }
                    case -9:
                        {
                            interpreter.frameSize = 1;
                            interpreter.execute(2);
                            interpreter.execute(14);
                            // Saves the computed value into the static stateCounterA, which later
                            // scripts and decodes see.
                            stateCounterA = interpreter.intResult;
                            break;
                        }
                    case -8:
                        {
                            // Uses the current stateCounterB as the frame size, so changing that
                            // counter changes how many operands opcode 11 takes.
                            interpreter.frameSize = stateCounterB;
                            interpreter.execute(11);
                            break;
                        }
                    // The only normal exit from the loop.
                    case -7:
                        return;
                    // These cases set i directly and use continue, bypassing the i = i1 step
                    // below.
                    case -6:
                        i = 1;
                        continue;
                    case -5:
                        i = 12;
                        continue;
                    case -4:
                        {
                            interpreter.frameSize = 1;
                            interpreter.execute(2);
                            interpreter.execute(3);
                            Object o = interpreter.objectValue;
                            try {
                                byte[] bs1 = stringTable;
                                short s5 = (short) bs1[1243];
                                byte b1 = (byte) bs1[66];
                                Object[] os3 = new Object[1];
                                decodeText(s5, (short) 1557, b1, os3);
                                Class<?> c = Class.forName((String) os3[0]);
                                byte b2 = bs1[90];
                                Object[] os4 = new Object[1];
                                decodeText((short) b2, (short) 3114, (byte) b2, os4);
                                c.getMethod((String) os4[0], null).invoke(o, null);
                                break;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                    case -3:
                        {
                            interpreter.frameSize = 1;
                            interpreter.execute(2);
                            interpreter.execute(3);
                            Object o = interpreter.objectValue;
                            Object o1;
                            try {
                                Object[] os3 = {o};
                                byte[] bs1 = stringTable;
                                short s5 = (short) bs1[1243];
                                byte b1 = (byte) bs1[66];
                                Object[] os4 = new Object[1];
                                decodeText(s5, (short) 1557, b1, os4);
                                Class<?> c = Class.forName((String) os4[0]);
                                Class[] cs = new Class[1];
                                short s6 = (short) bs1[2434];
                                byte b2 = (byte) bs1[66];
                                Object[] os5 = new Object[1];
                                decodeText(s6, (short) 1219, b2, os5);
                                cs[0] = Class.forName((String) os5[0]);
                                o1 = c.getDeclaredConstructor(cs).newInstance(os3);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            interpreter.inputValue = o1;
                            interpreter.execute(6);
                            break;
                        }
                    case -2:
                        {
                            interpreter.frameSize = 2;
                            interpreter.execute(2);
                            interpreter.execute(3);
                            // Operands come out in order: the installer first, then the context.
                            // Swapping them breaks the casts.
                            TaInstaller installer = (TaInstaller) interpreter.objectValue;
                            interpreter.execute(3);
                            Context context1 = (Context) interpreter.objectValue;
                            // The Runnable is handed back to the interpreter through inputValue
                            // and consumed by opcode 6. It re-enters runScript with the captured
                            // context.
                            interpreter.inputValue = (Runnable) () -> installer.runScript(context1);
                            interpreter.execute(6);
                            break;
                        }
                    case -1:
                        i = 7;
                        continue;
                    default:
                        break;
                }
                i = i1;
            }
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }
}

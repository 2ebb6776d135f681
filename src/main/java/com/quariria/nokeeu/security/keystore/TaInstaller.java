/*
 * Implements the TaApi operations by running small opcode programs on a StackInterpreter. Each
 * public method, plus runStateMachine, executeScript and callTA, builds its own interpreter around
 * this instance and its arguments. It turns a decoded program text into an int array through
 * reflective calls whose class and method names come from decodeText over the shared static
 * stringTable. A dispatch loop then passes each code to execute, and negative results become
 * jumps, reflective calls, KeyStoreHelper calls or values handed back through the interpreter's
 * fields. install reaches runStateMachine and executeScript, encrypt and decrypt reach callTA, and
 * callTA can reach decodeChars. The static stateCounterA and stateCounterB carry ints between
 * these programs, so results depend on call order, and the install outcome reaches the KeyCallback
 * through the Handler built in the constructor.
 */
package com.quariria.nokeeu.security.keystore;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import loader.ClassCache;

import com.quariria.nokeeu.key.security.reflect.ReflectionCache;
import com.quariria.nokeeu.security.AttestationSession;
import com.quariria.nokeeu.security.TAInfo;
import com.quariria.nokeeu.security.callback.KeyCallback;
import com.quariria.nokeeu.security.exception.ErrorCodeException;
import com.quariria.nokeeu.security.ta.TaApi;

import com.runtime.strings.CharCipherState;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.PrivateKey;
import java.util.Map;

/**
 * Per-instance state is limited to the callback, the cached TAInfo, the Handler, the weak Context
 * reference and the session field. The tables, keys and counters are static and shared by every
 * instance, so two installers in one process see each other's stores into stateCounterA and
 * stateCounterB. The programs reach instance fields only through cases that first read the
 * installer back from the interpreter as an operand and then touch its field directly.
 */
public final class TaInstaller implements com.quariria.nokeeu.security.ta.TaApi {
    /**
     * Only entry 0 is read, in decodeChars, and it supplies all three decodeLookup arguments when
     * the name of the method cached under key 676798529 is resolved. initLookupTable runs first in
     * the static block, so whatever it leaves here is what the first cache miss uses. The read
     * happens only on a miss, so once the Method is cached this array is no longer touched.
     */
    private static byte[] lookupBytes = null;
    private static final int lookupSeed = 0;
    /**
     * decodeChars XORs this value with a fixed 64-bit constant and then XORs the result into every
     * long returned by the cached cipher call. Nothing in decodeChars changes it, so the mask is
     * the same for every char of every call once the static block has run initDecodeKey. Because
     * XOR is its own inverse, applying the same mask twice gives back the original long.
     */
    private static long decodeKey;
    /**
     * runStateMachine and the other script methods read this without a null check and index it
     * up to position 3101. It must therefore hold at least 3102 entries before the first run, or
     * the run fails on the first lookup.
     */
    private static byte[] stringTable = null;
    private static int stringTableSeed = 0;
    private static long seed;
    /**
     * flowCounterA and flowCounterB are written only in decodeChars, each from the other plus a
     * constant, reduced modulo 128, so both stay in 0..127. The static block starts them at 0 and
     * 1. The parity of flowCounterA + 25 on entry decides which of the two char-array branches at
     * the top of decodeChars runs. They are static, so concurrent decodeChars calls share and
     * overwrite them.
     */
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * stateCounterB is written by install's -12 case and read by decrypt's -6 case. stateCounterA
     * is written by decrypt's -7 case and read by install's -11 case. Each method therefore
     * sees whatever the other one stored last, so the order of calls matters.
     */
    private static int stateCounterA;
    /**
     * Besides the pair named in the comment above, stateCounterB is stored by the -57 case of
     * callTA, -7 of encrypt and -28 of getInfo. It is pushed as an int by -8 of executeScript, -31
     * of runStateMachine, -51 of callTA, -11 of encrypt, -18 of getInfo and -27 of verify. The
     * static block ends by setting it to 55, so a push that runs before any store pushes 55.
     */
    private static int stateCounterB;
    /**
     * The array literal in the static block fixes these bytes. callTA's -18 case hands this same
     * array object to the interpreter; this side neither reads nor decodes it.
     */
    private static final byte[] encodedBytes;
    /**
     * Set to 247 in the static block and pushed as an int by callTA's -21 case, through frameSize
     * and execute(11) like every other int push.
     */
    private static final int encodedKey;
    /**
     * Stored only by install's -2 case, on the installer it reads as an operand, and read by
     * processMessage without a null check. A result message must therefore not reach the Handler
     * before install's program has run that case on the same instance, or processMessage throws
     * NullPointerException on the Handler's thread.
     */
    private com.quariria.nokeeu.security.callback.KeyCallback callback;
    /**
     * getInfo's -13 case stores a TAInfo here and its -2 case pushes it back. The field lives on
     * the instance, so a later getInfo call on the same installer can see what an earlier one
     * stored; until a -13 has run it holds null.
     */
    private com.quariria.nokeeu.security.TAInfo info;
    /**
     * Created in the constructor with processMessage as its callback. The Handler(Callback)
     * constructor binds to the Looper of the thread that builds this installer, and runScript
     * posts to it from another thread, which moves the KeyCallback calls onto the constructing
     * thread.
     */
    private Handler handler;
    /**
     * A weak reference, so the installer does not keep the Context alive. The -3 case of
     * runStateMachine, -6 of getInfo, -4 of install and -7 of verify push this WeakReference
     * object itself, not the Context it holds.
     */
    private WeakReference<Context> contextRef;
    private AttestationSession session;

    static {
        // Initialisation order matters here. The lookup table and decode key are filled before
        // anything can decode, the counters are reset, and initStringTable fills the table every
        // script reads. The last lines then overwrite stateCounterB, so the value 1 stored a few
        // steps earlier does not survive class initialisation.
        initLookupTable();
        flowCounterA = 0;
        flowCounterB = 1;
        initDecodeKey();
        // stateCounterA starts at 0. It is stored by -9 of executeScript, -32 of runStateMachine,
        // -52 of callTA, -12 of encrypt, -19 of getInfo, -7 of decrypt and -28 of verify. It is
        // pushed as an int by -56 of callTA, -6 of encrypt, -27 of getInfo and -11 of install.
        stateCounterA = 0;
        stateCounterB = 1;
        // This runs after the counters are set and before encodedBytes. The table is therefore in
        // place before any constructor or script method can run, since all of them need a loaded
        // and initialised class.
        initStringTable();
        encodedBytes = new byte[]{63, 97, 38, -91, -7, 3, -13, 7, -23, 19, -25, 72, -55, -17, -9, 7, -6, 3, 63, -71, 1, 9,
                0, 51, -29, -47, 36, -19, -19, 15, -14, 6, -17, 13, -15, 29, -31, 9, 0, 0, -17, 41, -39, -7, -3, 17,
                -15, 9, -4, 7, -23, 19, -25, 72, -55, -17, -9, 7, -6, 3, 63, -23, -40, -9, 6, 1, -15, -13, 39, -37, -7,
                11, -13};
        encodedKey = 247;
        // stateCounterA is 0 at this point, so i is 0 + 55 = 55 and stateCounterB becomes 55 % 128
        // = 55. That value replaces the 1 assigned above and is what the push cases see until some
        // program stores another value.
        int i = stateCounterA + 55;
        stateCounterB = i % 128;
        int i1 = i % 2;
    }

    /**
     * The Handler is built here, so the constructor must run on a thread that has a Looper. The
     * Handler(Callback) constructor throws a RuntimeException on a thread without one, and the
     * KeyCallback calls made later through processMessage run on that same thread.
     */
    public TaInstaller(Context context) {
        TaInstaller self = this;
        // self is the same object as this. The lambda passes each Message to processMessage and
        // returns its boolean, which tells the Handler whether the message was consumed.
        handler = new Handler(message -> self.processMessage(message));
        // Only a weak reference to the Context is kept. Once the Context has been collected, the
        // reference that the scripts push yields null from get, so code that unwraps it must cope
        // with that.
        contextRef = new WeakReference<>(context);
    }

    // Decodes an obfuscated string char by char through reflectively resolved cipher steps.
    private static void decodeChars(String s, int i, Object[] os) {
        // The result goes back through os[0], the same out-array convention the other decoders
        // use. Each char is passed, together with the shared CharCipherState, to the method cached
        // under 565576279, and its long result is masked with decodeKey and a constant. A second
        // pass narrows each long to a char. state.index is the cursor of both passes, and this
        // method only ever resets it, so the cached two-argument method has to move it.
        try {
            // On the first call flowCounterA is 0, so i1 is 25: odd, so the second branch below
            // runs, and flowCounterB becomes 25. Further down, flowCounterA becomes (25 + 97) %
            // 128 = 122, so the next call starts from i1 = 147 and takes the odd branch again.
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
            char[] cs = (char[]) o;
            CharCipherState state = new CharCipherState();
            // state.key carries the caller's int into every cipher call, and each call receives
            // the state object twice. This method never reads key back, so any effect of it stays
            // inside the cached methods.
            state.key = i;
            int length = cs.length;
            // ls holds one long per input char. The first pass fills it and the second reads it,
            // so both passes must visit the same positions, 0 to length - 1. An empty string gives
            // zero-length arrays, both loops end at once, and os[0] becomes an empty String.
            long[] ls = new long[length];
            state.index = 0;
            int i2 = flowCounterB + 97;
            flowCounterA = i2 % 128;
            while (true) {
                int i3 = i2 % 2;
                // The loop test rereads state.index on each pass. Nothing in this method
                // increments it, so the call through the method cached under 676798529, made after
                // each char, is what must advance it; if that call leaves the index unchanged, the
                // loop never ends.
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
                        // ClassCache.methodCache maps int keys to reflective Method objects. On a
                        // miss the class is loaded, the method is looked up and then stored, so
                        // later chars and later calls reuse the cached Method without loading the
                        // class again.
                        cache = ClassCache.methodCache;
                        Object o1 = cache.get(565576279);
                        if (o1 == null) {
                            // The loadClass arguments are computed from ViewConfiguration and
                            // process values at run time. They are evaluated only on a cache miss,
                            // so once the entry is stored they are never computed again in this
                            // process.
                            o1 = ((Class) ClassCache.loadClass((char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    1426 - (android.os.Process.myPid() >> 22),
                                    23 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                    .getMethod("a", int.class, Object.class, Object.class);
                            cache.put(565576279, o1);
                        }
                        // The cipher call gets the char widened to int and the state object twice.
                        // Its result must be a Long, because any other type fails the cast and a
                        // null return fails the unboxing to long.
                        longValue = (Long) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions thrown by the target, so rethrowing the
                        // cause passes the original exception up. This unwrapping applies to any
                        // throwable that has a cause, not only to the invoke wrapper, and the same
                        // pattern recurs at every reflective call site below.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The stored value is longValue XOR decodeKey XOR the constant. The combined
                    // mask is the same for every position because neither decodeKey nor the
                    // constant changes during the call.
                    ls[i4] = longValue ^ (decodeKey ^ 0xc567f33c5123d859L);
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = state;
                        os1[0] = state;
                        // This cache key is also used in the second pass. Whichever pass misses
                        // first stores the Method, and the other reuses it, even though the two
                        // miss paths compute their loadClass arguments with different expressions.
                        Object o1 = cache.get(676798529);
                        if (o1 == null) {
                            Class decoderClass = (Class) ClassCache.loadClass((char) (TextUtils.indexOf("", '0', 0) + 1),
                                    TextUtils.lastIndexOf("", '0', 0) + 1169,
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 19);
                            // lookupBytes[0] is used as the start, length and key for
                            // decodeLookup. The name it yields is the method looked up with two
                            // Object parameters on the loaded class.
                            byte b = lookupBytes[0];
                            byte b1 = b;
                            Object[] os2 = new Object[1];
                            decodeLookup(b, b1, b1, os2);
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
                    // The counters move once per char, each from the other. This keeps them in
                    // step with the number of chars processed but does not affect the result
                    // string.
                    i2 = flowCounterA + 119;
                    flowCounterB = i2 % 128;
                    continue;
                }
                // Second pass: cs1 has the input's length, and each long is narrowed to int and
                // then to char, which keeps its low 16 bits. For example a stored 0x10041 becomes
                // 0x0041, the char 'A'.
                char[] cs1 = new char[length];
                // The cursor is reset to 0 so the same advance call can walk the array again from
                // the start. Without the reset, the loop test would fail at once and cs1 would
                // stay all zero chars.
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
                                Class c = (Class) ClassCache.loadClass((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        1168 - View.MeasureSpec.makeMeasureSpec(0, 0), View.getDefaultSize(0, 0) + 19);
                                byte b = lookupBytes[0];
                                byte b1 = b;
                                Object[] os2 = new Object[1];
                                decodeLookup(b, b1, b1, os2);
                                o1 = c.getMethod((String) os2[0], Object.class, Object.class);
                                cache.put(676798529, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                            // This continue sits inside the try. It returns to the loop test,
                            // which rereads state.index after the cached call has moved it.
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // os[0] is written only after both passes complete. If anything throws before
                    // that, os[0] keeps whatever the caller had put there, and the failure leaves
                    // through rethrow.
                    os[0] = new String(cs1);
                    return;
                }
            }
        } catch (Throwable undeclared$) {
            // rethrow lets any checked throwable from the reflective calls leave a method that
            // declares none.
            throw rethrow(undeclared$);
        }
    }

    // Resolves the script opcodes reflectively and runs them through the stack interpreter.
    private void executeScript(Context context) {
        // The program text is turned into int codes the same way as in the other script methods,
        // then run with i as the current position and i1 as the default next one. Cases that
        // assign i and continue jump directly, while cases that break fall through to i = i1.
        try {
            // The interpreter is given this instance and the Context, which the -2 case later
            // reads back as its two operands.
            StackInterpreter interpreter = new StackInterpreter(this, context);
            byte[] bs = stringTable;
            short s = (short) bs[1643];
            byte b = (byte) -bs[16];
            Object[] os = new Object[1];
            // The first decoded text is the program. The second, whose end bound is its start ORed
            // with 0x7f9, is passed as the single argument of the reflective call that returns the
            // program's parts as an Object[].
            decodeText(s, (short) 2872, b, os);
            String s1 = (String) os[0];
            short s2 = (short) bs[36];
            Object[] os1 = new Object[1];
            decodeText(s2, (short) (s2 | 0x7f9), (byte) 75, os1);
            String s3 = (String) os1[0];
            short s4;
            Object[] os2;
            // s4 is assigned inside this try but read later in the conversion loop. That compiles
            // because every catch path rethrows, so control only continues past the try after the
            // assignment has run.
            try {
                Object[] os3 = {s3};
                short s5 = (short) bs[1243];
                s4 = (short) 2941;
                byte b1 = bs[66];
                Object[] os4 = new Object[1];
                decodeText(s5, s4, b1, os4);
                Class<?> c = Class.forName((String) os4[0]);
                byte b2 = bs[90];
                Object[] os5 = new Object[1];
                decodeText((short) b2, (short) 1265, b2, os5);
                String s6 = (String) os5[0];
                Class[] cs = new Class[1];
                short s7 = (short) bs[1243];
                byte b4 = bs[66];
                Object[] os6 = new Object[1];
                decodeText(s7, s4, b4, os6);
                cs[0] = Class.forName((String) os6[0]);
                // The method is called on the program string s1 with s3 as its one argument, and
                // its result must be an Object[], or the cast throws ClassCastException. The owner
                // class and the parameter type are decoded from the same entries and bound.
                os2 = (Object[]) c.getMethod(s6, cs).invoke(s1, os3);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Each part becomes an int in two reflective steps. A static one-argument method turns
            // the part into an object, then a no-argument method on that object returns an
            // Integer, which is unboxed into is[i].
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
                    byte b1 = bs1[66];
                    Object[] os4 = new Object[1];
                    decodeText(s6, s5, b1, os4);
                    Class<?> c = Class.forName((String) os4[0]);
                    short s7 = (short) bs1[15];
                    byte b2 = bs1[74];
                    Object[] os5 = new Object[1];
                    decodeText(s7, (short) 3088, b2, os5);
                    String s8 = (String) os5[0];
                    Class[] cs = new Class[1];
                    short s9 = (short) bs1[1243];
                    byte b4 = bs1[66];
                    Object[] os6 = new Object[1];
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
                    byte b1 = bs1[66];
                    Object[] os3 = new Object[1];
                    decodeText(s6, s5, b1, os3);
                    // Same class name as the first step, decoded from the same entries and bound,
                    // so the no-argument method is looked up on the class whose static method
                    // produced o1. A non-Integer result fails the cast, and a null one fails the
                    // unboxing.
                    Class<?> c = Class.forName((String) os3[0]);
                    short s7 = (short) bs1[30];
                    byte b2 = bs1[103];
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
            // Execution starts at position 0. A jump past the end, or running off the last code
            // without reaching -7, makes is[i] throw ArrayIndexOutOfBoundsException. This method
            // has no handler routing, so that exception, like any other failure, leaves through
            // rethrow.
            int i = 0;
            while (true) {
                // i1 defaults to the following position. Only cases that break reach the
                // assignment i = i1 at the bottom; the cases that continue have already stored
                // their target in i.
                int i1 = i + 1;
                switch (interpreter.execute(is[i])) {
                    // -12 and -11 only change i1, so the jump still goes through the common i = i1
                    // at the bottom. -6, -5 and -1 assign i and continue instead.
                    case -12:
                        i1 = 10;
                        break;
                    case -11:
                        i1 = 22;
                        break;
                    // -10 runs opcode 16 and goes to 21 when the result is 0; any other result
                    // keeps the default next position.
                    case -10:
                        {
                            interpreter.execute(16);
                            if (interpreter.result == 0) {
                                i1 = 21;
                            }
                            break;
                        }
                    // -9 reads one int operand through execute(14) and stores it in the shared
                    // stateCounterA, where later programs in this or other methods can read it.
                    case -9:
                        {
                            interpreter.frameSize = 1;
                            interpreter.execute(2);
                            interpreter.execute(14);
                            stateCounterA = interpreter.result;
                            break;
                        }
                    // -8 pushes the shared stateCounterB as an int. After class initialisation
                    // that is 55, until some program stores another value.
                    case -8:
                        {
                            interpreter.frameSize = stateCounterB;
                            interpreter.execute(11);
                            break;
                        }
                    // -7 is the only normal exit from this loop; every other way out is an
                    // exception through rethrow.
                    case -7:
                        return;
                    case -6:
                        i = 1;
                        continue;
                    case -5:
                        i = 12;
                        continue;
                    // -4 reads one object and calls a no-argument method on it. The class is named
                    // by the same table entries and bound as in -3, so the call suits objects that
                    // -3 builds. The return value is dropped and nothing is pushed.
                    case -4:
                        {
                            interpreter.frameSize = 1;
                            interpreter.execute(2);
                            interpreter.execute(3);
                            Object o = interpreter.objectValue;
                            try {
                                byte[] bs1 = stringTable;
                                short s5 = (short) bs1[1243];
                                byte b1 = bs1[66];
                                Object[] os3 = new Object[1];
                                decodeText(s5, (short) 1557, b1, os3);
                                Class<?> c = Class.forName((String) os3[0]);
                                byte b2 = bs1[90];
                                Object[] os4 = new Object[1];
                                decodeText((short) b2, (short) 3114, b2, os4);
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
                    // -3 builds an object through a one-argument declared constructor, passing the
                    // operand, and pushes it. getDeclaredConstructor also finds non-public
                    // constructors, but newInstance still enforces access, so an inaccessible one
                    // throws IllegalAccessException.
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
                                byte b1 = bs1[66];
                                Object[] os4 = new Object[1];
                                decodeText(s5, (short) 1557, b1, os4);
                                Class<?> c = Class.forName((String) os4[0]);
                                Class[] cs = new Class[1];
                                short s6 = (short) bs1[2434];
                                byte b2 = bs1[66];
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
                    // -2 reads this installer and then the Context, and pushes a Runnable that
                    // calls runScript with them. The lambda captures both values, so runScript
                    // uses them whenever that Runnable is finally run.
                    case -2:
                        {
                            interpreter.frameSize = 2;
                            interpreter.execute(2);
                            interpreter.execute(3);
                            TaInstaller installer = (TaInstaller) interpreter.objectValue;
                            interpreter.execute(3);
                            Context context1 = (Context) interpreter.objectValue;
                            interpreter.inputValue = (Runnable) () -> installer.runScript(context1);
                            interpreter.execute(6);
                            break;
                        }
                    // Jump cases store the target in i and continue; the next pass starts from
                    // that position.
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

    // Copies the embedded payload bytes into the static table.
    public static void initStringTable() {
        try {
            // The buffer length is the table length. The highest index read by the script methods
            // is 3101, which lies inside these 3396 bytes.
            byte[] buf = new byte[3396];
            System.arraycopy(""
            .getBytes("ISO-8859-1"), 0, buf, 0, 3396);
            // stringTable and its seed are assigned only after the copy has completed. Any failure
            // goes up through rethrow, which inside the static block surfaces as
            // ExceptionInInitializerError.
            stringTable = buf;
            stringTableSeed = 221;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Decodes the opcode program from the table and runs it on a {@link StackInterpreter}.
     * Each opcode result selects a jump, a reflective call or a constant pushed back to the
     * interpreter; failures are handed back to the interpreter or rethrown.
     */
    private void runStateMachine() {
        try {
            // This interpreter receives only this instance. The program therefore reaches other
            // objects through opcodes such as -2, which pushes KeyStoreHelper.getInstance, and -3,
            // which pushes contextRef.
            StackInterpreter interp = new StackInterpreter(this);
            byte[] initKeys = stringTable;
            Object[] textOut = new Object[1];
            // The program text here uses the constant start bound 312. The argument text is
            // decoded from the same entries as in every other script method.
            decodeText((short) 312, (short) 2114, (byte) -initKeys[16], textOut);
            String opcodeText = (String) textOut[0];
            short argKey = (short) initKeys[36];
            Object[] argOut = new Object[1];
            decodeText(argKey, (short) (argKey | 0x7f9), (byte) 75, argOut);
            String textArg = (String) argOut[0];

            // typeKey is set to 2941 inside the try and reused after it as the bound of most
            // one-parameter type names in the cases below. The later reads compile because every
            // catch path rethrows.
            short typeKey;
            Object[] parts;
            try {
                Object[] args = {textArg};
                Object[] ownerName = new Object[1];
                short ownerKey = (short) initKeys[1243];
                typeKey = (short) 2941;
                decodeText(ownerKey, typeKey, initKeys[66], ownerName);
                Class<?> owner = Class.forName((String) ownerName[0]);
                byte methodKey = initKeys[90];
                Object[] methodName = new Object[1];
                decodeText((short) methodKey, (short) 1265, methodKey, methodName);
                Object[] paramName = new Object[1];
                decodeText((short) initKeys[1243], typeKey, initKeys[66], paramName);
                Class<?>[] paramTypes = {Class.forName((String) paramName[0])};
                // The reflective call runs on the program text with one argument, and its result
                // must be an Object[]. The owner class and the parameter type come from the same
                // entries and bound.
                parts = (Object[]) owner.getMethod((String) methodName[0], paramTypes).invoke(opcodeText, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Each part is turned into a boxed number and then into an int opcode.
            int[] opcodes = new int[parts.length];
            for (int n = 0; n < parts.length; n++) {
                Object part = parts[n];
                byte[] partKeys;
                short ownerTypeKey;
                Object boxed;
                try {
                    Object[] args = {part};
                    partKeys = stringTable;
                    short ownerKey = (short) partKeys[1194];
                    ownerTypeKey = (short) 1196;
                    Object[] ownerName = new Object[1];
                    decodeText(ownerKey, ownerTypeKey, partKeys[66], ownerName);
                    Class<?> owner = Class.forName((String) ownerName[0]);
                    Object[] methodName = new Object[1];
                    decodeText((short) partKeys[15], (short) 3088, partKeys[74], methodName);
                    Object[] paramName = new Object[1];
                    decodeText((short) partKeys[1243], typeKey, partKeys[66], paramName);
                    Class<?>[] paramTypes = {Class.forName((String) paramName[0])};
                    boxed = owner.getMethod((String) methodName[0], paramTypes).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int value;
                try {
                    Object[] ownerName = new Object[1];
                    // Same owner class as the first step, so the no-argument call is made on the
                    // kind of object that the static method returned. A non-Integer result fails
                    // the cast, and null fails the unboxing.
                    decodeText((short) partKeys[1194], ownerTypeKey, partKeys[66], ownerName);
                    Class<?> owner = Class.forName((String) ownerName[0]);
                    Object[] methodName = new Object[1];
                    decodeText((short) partKeys[30], (short) 3094, partKeys[103], methodName);
                    value = (Integer) owner.getMethod((String) methodName[0], (Class<?>[]) null)
                            .invoke(boxed, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                opcodes[n] = value;
            }

            // pc indexes opcodes, and next is pc + 1 unless a case overrides it. The handler in
            // the catch decides where to resume from next, not from pc, so a failure is placed by
            // the position that would have run after it.
            int pc = 0;
            while (true) {
                int next = pc + 1;
                try {
                    switch (interp.execute(opcodes[pc])) {
                        // -43 and -41 only change next and then take the common pc = next step at
                        // the bottom. -39, -38, -35, -34 and the other continue cases assign pc
                        // directly.
                        case -43:
                            next = 87;
                            break;
                        // -42: a result of 9 from opcode 22 goes to 28, and any other value goes
                        // to 64. For example a result of 0 lands on 64.
                        case -42:
                            interp.execute(22);
                            // execute(22) runs for its effect on result, and the branch reads
                            // result right after it. Nothing may be inserted between them.
                            if (interp.result != 9) {
                                next = 64;
                                break;
                            }
                            next = 28;
                            break;
                        case -41:
                            next = 82;
                            break;
                        // -40: a nonzero result from opcode 22 goes to 33, and zero goes to 53.
                        // Both targets go through next, so they reach pc by the common step.
                        case -40:
                            interp.execute(22);
                            if (interp.result != 0) {
                                next = 33;
                                break;
                            }
                            next = 53;
                            break;
                        case -39:
                            pc = 1;
                            continue;
                        case -38:
                            pc = 81;
                            continue;
                        case -37:
                            // This is a conditional jump: an result of zero goes to 80, and
                            // anything else continues with the next instruction.
                            interp.execute(31);
                            if (interp.result == 0) {
                                pc = 80;
                                continue;
                            }
                            pc = next;
                            continue;
                        case -36:
                            interp.execute(17);
                            // execute(17) must leave a Throwable in objectValue. Anything else fails
                            // the cast with a ClassCastException, which enters the handler just
                            // like the intended throw.
                            throw (Throwable) interp.objectValue;
                        case -35:
                            pc = 88;
                            continue;
                        case -34:
                            pc = 90;
                            continue;
                        // -33 is a conditional jump like -37, but its target is 62. A nonzero
                        // result from opcode 31 continues with the next instruction.
                        case -33:
                            interp.execute(31);
                            if (interp.result == 0) {
                                pc = 62;
                                continue;
                            }
                            pc = next;
                            continue;
                        case -32:
                            // Every case below takes its operands the same way. frameSize is set to
                            // the operand count before execute(2). Each following execute(3) then
                            // yields one operand in objectValue, in the order the reads are made.
                            interp.frameSize = 1;
                            interp.execute(2);
                            interp.execute(14);
                            stateCounterA = interp.result;
                            break;
                        case -31:
                            // This pushes the static stateCounterB as an int, with whatever value it
                            // holds when the opcode runs.
                            interp.frameSize = stateCounterB;
                            interp.execute(11);
                            break;
                        // -30, -21, -18, -17, -8 and -1 are plain jumps that assign pc and
                        // continue without touching the interpreter.
                        case -30:
                            pc = 71;
                            continue;
                        // -29 is the only normal exit. It returns nothing, so the program's
                        // effects are whatever its calls did along the way.
                        case -29:
                            return;
                        // -28 reads two objects and passes them to a static two-parameter method,
                        // then pushes the Integer result as an int. Both parameter types are
                        // decoded from the same entries and typeKey, so both parameters are
                        // declared with the same type.
                        case -28: {
                            interp.frameSize = 2;
                            interp.execute(2);
                            interp.execute(3);
                            Object first = interp.objectValue;
                            interp.execute(3);
                            Object second = interp.objectValue;
                            int value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = second;
                                args[0] = first;
                                byte[] keys = stringTable;
                                Object[] ownerName = new Object[1];
                                decodeText((short) keys[1243], (short) 1655, keys[5], ownerName);
                                Class<?> owner = Class.forName((String) ownerName[0]);
                                short nameKey = (short) keys[36];
                                Object[] methodName = new Object[1];
                                decodeText(nameKey, (short) (nameKey | 0xc37), keys[103], methodName);
                                Object[] firstParam = new Object[1];
                                decodeText((short) keys[1243], typeKey, keys[66], firstParam);
                                Object[] secondParam = new Object[1];
                                decodeText((short) keys[1243], typeKey, keys[66], secondParam);
                                Class<?>[] paramTypes = {
                                        Class.forName((String) firstParam[0]),
                                        Class.forName((String) secondParam[0])
                                };
                                value = (Integer) owner.getMethod((String) methodName[0], paramTypes).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Int results go back through frameSize and execute(11), while object
                            // results use inputValue and execute(6).
                            interp.frameSize = value;
                            interp.execute(11);
                            break;
                        }
                        // -27 calls a one-argument instance method on the first operand with the
                        // second as its argument and pushes whatever it returns. A null result is
                        // pushed as it is.
                        case -27: {
                            interp.frameSize = 2;
                            interp.execute(2);
                            interp.execute(3);
                            Object target = interp.objectValue;
                            interp.execute(3);
                            Object arg = interp.objectValue;
                            Object result;
                            try {
                                Object[] args = {arg};
                                byte[] keys = stringTable;
                                Object[] ownerName = new Object[1];
                                decodeText((short) keys[1243], typeKey, keys[66], ownerName);
                                Class<?> owner = Class.forName((String) ownerName[0]);
                                Object[] methodName = new Object[1];
                                decodeText((short) keys[24], (short) 2036, (byte) keys[1254], methodName);
                                Object[] paramName = new Object[1];
                                decodeText((short) keys[1243], typeKey, (byte) keys[66], paramName);
                                Class<?>[] paramTypes = {Class.forName((String) paramName[0])};
                                result = owner.getMethod((String) methodName[0], paramTypes).invoke(target, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            interp.inputValue = result;
                            interp.execute(6);
                            break;
                        }
                        // -26 passes its operand to a static one-argument method and pushes the
                        // result. The parameter type here is decoded with the bound 3371 rather
                        // than typeKey.
                        case -26: {
                            interp.frameSize = 1;
                            interp.execute(2);
                            interp.execute(3);
                            Object arg = interp.objectValue;
                            Object result;
                            try {
                                Object[] args = {arg};
                                byte[] keys = stringTable;
                                Object[] ownerName = new Object[1];
                                decodeText((short) keys[1243], typeKey, (byte) keys[66], ownerName);
                                Class<?> owner = Class.forName((String) ownerName[0]);
                                Object[] methodName = new Object[1];
                                decodeText((short) keys[15], (short) 3088, (byte) keys[74], methodName);
                                Object[] paramName = new Object[1];
                                decodeText((short) keys[1243], (short) 3371, (byte) keys[66], paramName);
                                Class<?>[] paramTypes = {Class.forName((String) paramName[0])};
                                result = owner.getMethod((String) methodName[0], paramTypes).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            interp.inputValue = result;
                            interp.execute(6);
                            break;
                        }
                        case -25:
                            // String literals are pushed unchanged through inputValue and
                            // execute(6).
                            interp.inputValue = "publicKeyStr = ";
                            interp.execute(6);
                            break;
                        case -24: {
                            interp.frameSize = 2;
                            interp.execute(2);
                            interp.execute(3);
                            // The first operand must be a byte array, or the cast fails. The count
                            // comes from result after execute(14), not from objectValue.
                            byte[] bytes = (byte[]) interp.objectValue;
                            interp.execute(14);
                            int count = interp.result;
                            Object result;
                            try {
                                Object[] args = new Object[2];
                                args[1] = count;
                                args[0] = bytes;
                                byte[] keys = stringTable;
                                Object[] ownerName = new Object[1];
                                decodeText((short) keys[21], (short) 3353, (byte) keys[5], ownerName);
                                Class<?> owner = Class.forName((String) ownerName[0]);
                                short nameKey = (short) keys[66];
                                Object[] methodName = new Object[1];
                                decodeText(nameKey, (short) (nameKey | 0xc10), (byte) keys[21], methodName);
                                result = owner.getMethod((String) methodName[0], byte[].class, int.class)
                                        .invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            interp.inputValue = result;
                            interp.execute(6);
                            break;
                        }
                        // -23 and -22 each read one object, call a no-argument method on it and
                        // push the result. They decode their class and method names from different
                        // entries.
                        case -23: {
                            interp.frameSize = 1;
                            interp.execute(2);
                            interp.execute(3);
                            Object target = interp.objectValue;
                            Object result;
                            try {
                                byte[] keys = stringTable;
                                Object[] ownerName = new Object[1];
                                decodeText((short) keys[5], (short) 3137, (byte) keys[66], ownerName);
                                Class<?> owner = Class.forName((String) ownerName[0]);
                                Object[] methodName = new Object[1];
                                decodeText((short) keys[22], (short) 1996, (byte) keys[1194], methodName);
                                result = owner.getMethod((String) methodName[0], (Class<?>[]) null)
                                        .invoke(target, (Object[]) null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            interp.inputValue = result;
                            interp.execute(6);
                            break;
                        }
                        // -22's class name has an end bound that is itself read from the table,
                        // entry 10, rather than a constant.
                        case -22: {
                            interp.frameSize = 1;
                            interp.execute(2);
                            interp.execute(3);
                            Object target = interp.objectValue;
                            Object result;
                            try {
                                byte[] keys = stringTable;
                                Object[] ownerName = new Object[1];
                                decodeText((short) keys[1254], (short) keys[10], (byte) keys[66], ownerName);
                                Class<?> owner = Class.forName((String) ownerName[0]);
                                Object[] methodName = new Object[1];
                                decodeText((short) keys[35], (short) 1188, (byte) keys[1194], methodName);
                                result = owner.getMethod((String) methodName[0], (Class<?>[]) null)
                                        .invoke(target, (Object[]) null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            interp.inputValue = result;
                            interp.execute(6);
                            break;
                        }
                        case -21:
                            pc = 51;
                            continue;
                        // -20 follows the same steps as -28. Its method name, however, is decoded
                        // with key entry 21 and end bound start | 0xc10, instead of entry 103 and
                        // start | 0xc37, so it can select another static int method of the same
                        // class.
                        case -20: {
                            interp.frameSize = 2;
                            interp.execute(2);
                            interp.execute(3);
                            Object first = interp.objectValue;
                            interp.execute(3);
                            Object second = interp.objectValue;
                            int value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = second;
                                args[0] = first;
                                byte[] keys = stringTable;
                                Object[] ownerName = new Object[1];
                                decodeText((short) keys[1243], (short) 1655, (byte) keys[5], ownerName);
                                Class<?> owner = Class.forName((String) ownerName[0]);
                                short nameKey = (short) keys[36];
                                Object[] methodName = new Object[1];
                                decodeText(nameKey, (short) (nameKey | 0xc10), (byte) keys[21], methodName);
                                Object[] firstParam = new Object[1];
                                decodeText((short) keys[1243], typeKey, (byte) keys[66], firstParam);
                                Object[] secondParam = new Object[1];
                                decodeText((short) keys[1243], typeKey, (byte) keys[66], secondParam);
                                Class<?>[] paramTypes = {
                                        Class.forName((String) firstParam[0]),
                                        Class.forName((String) secondParam[0])
                                };
                                value = (Integer) owner.getMethod((String) methodName[0], paramTypes).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            interp.frameSize = value;
                            interp.execute(11);
                            break;
                        }
                        // -19, -25 and -10 push fixed message strings that later opcodes take as
                        // operands; nothing here writes them anywhere.
                        case -19:
                            interp.inputValue = "can't create wrapped key pair";
                            interp.execute(6);
                            break;
                        case -18:
                            pc = 83;
                            continue;
                        case -17:
                            pc = 85;
                            continue;
                        // -16 tests opcode 39: a zero result goes to 27, and anything else
                        // continues at the next position.
                        case -16:
                            interp.execute(39);
                            if (interp.result == 0) {
                                pc = 27;
                                continue;
                            }
                            pc = next;
                            continue;
                        // -15 differs from -20 only in the key byte for the method name, entry 11
                        // instead of 21, and pushes the Integer result as an int.
                        case -15: {
                            interp.frameSize = 2;
                            interp.execute(2);
                            interp.execute(3);
                            Object first = interp.objectValue;
                            interp.execute(3);
                            Object second = interp.objectValue;
                            int value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = second;
                                args[0] = first;
                                byte[] keys = stringTable;
                                Object[] ownerName = new Object[1];
                                decodeText((short) keys[1243], (short) 1655, (byte) keys[5], ownerName);
                                Class<?> owner = Class.forName((String) ownerName[0]);
                                short nameKey = (short) keys[36];
                                Object[] methodName = new Object[1];
                                decodeText(nameKey, (short) (nameKey | 0xc10), (byte) keys[11], methodName);
                                Object[] firstParam = new Object[1];
                                decodeText((short) keys[1243], typeKey, (byte) keys[66], firstParam);
                                Object[] secondParam = new Object[1];
                                decodeText((short) keys[1243], typeKey, (byte) keys[66], secondParam);
                                Class<?>[] paramTypes = {
                                        Class.forName((String) firstParam[0]),
                                        Class.forName((String) secondParam[0])
                                };
                                value = (Integer) owner.getMethod((String) methodName[0], paramTypes).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            interp.frameSize = value;
                            interp.execute(11);
                            break;
                        }
                        // -14 replaces an object with its toString text. A null operand throws
                        // NullPointerException here, and the catch below routes it like any other
                        // failure.
                        case -14:
                            interp.frameSize = 1;
                            interp.execute(2);
                            interp.execute(3);
                            interp.inputValue = interp.objectValue.toString();
                            interp.execute(6);
                            break;
                        // -13 calls a one-argument method on the first operand. Its class is
                        // decoded from the same entries and bound as -11's constructor, so the
                        // program can call it on an object that -11 built.
                        case -13: {
                            interp.frameSize = 2;
                            interp.execute(2);
                            interp.execute(3);
                            Object target = interp.objectValue;
                            interp.execute(3);
                            Object arg = interp.objectValue;
                            Object result;
                            try {
                                Object[] args = {arg};
                                byte[] keys = stringTable;
                                Object[] ownerName = new Object[1];
                                decodeText((short) keys[5], (short) 2441, (byte) keys[66], ownerName);
                                Class<?> owner = Class.forName((String) ownerName[0]);
                                Object[] methodName = new Object[1];
                                decodeText((short) keys[24], (short) 3386, (byte) keys[5], methodName);
                                Object[] paramName = new Object[1];
                                decodeText((short) keys[1243], typeKey, (byte) keys[66], paramName);
                                Class<?>[] paramTypes = {Class.forName((String) paramName[0])};
                                result = owner.getMethod((String) methodName[0], paramTypes).invoke(target, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            interp.inputValue = result;
                            interp.execute(6);
                            break;
                        }
                        // -12 calls a no-argument method on its operand and pushes the return. Its
                        // class is decoded from the same entries and bound as in verify's -21
                        // case.
                        case -12: {
                            interp.frameSize = 1;
                            interp.execute(2);
                            interp.execute(3);
                            Object target = interp.objectValue;
                            Object result;
                            try {
                                byte[] keys = stringTable;
                                Object[] ownerName = new Object[1];
                                decodeText((short) keys[21], (short) 2563, (byte) keys[66], ownerName);
                                Class<?> owner = Class.forName((String) ownerName[0]);
                                Object[] methodName = new Object[1];
                                decodeText((short) keys[22], (short) 3118, (byte) keys[1194], methodName);
                                result = owner.getMethod((String) methodName[0], (Class<?>[]) null)
                                        .invoke(target, (Object[]) null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            interp.inputValue = result;
                            interp.execute(6);
                            break;
                        }
                        // -11 builds an object through a declared one-argument constructor of that
                        // class, with the operand as the argument, and pushes the new instance.
                        case -11: {
                            interp.frameSize = 1;
                            interp.execute(2);
                            interp.execute(3);
                            Object arg = interp.objectValue;
                            Object instance;
                            try {
                                Object[] args = {arg};
                                byte[] keys = stringTable;
                                Object[] ownerName = new Object[1];
                                decodeText((short) keys[5], (short) 2441, (byte) keys[66], ownerName);
                                Class<?> owner = Class.forName((String) ownerName[0]);
                                Object[] paramName = new Object[1];
                                decodeText((short) keys[1243], typeKey, (byte) keys[66], paramName);
                                Class<?>[] paramTypes = {Class.forName((String) paramName[0])};
                                instance = owner.getDeclaredConstructor(paramTypes).newInstance(args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            interp.inputValue = instance;
                            interp.execute(6);
                            break;
                        }
                        case -10:
                            interp.inputValue = "catch error when genWrapKeyPair, cause ";
                            interp.execute(6);
                            break;
                        // -9 pushes a fixed string, the same one verify's -18 pushes.
                        case -9:
                            interp.inputValue = "KeyStoreTA";
                            interp.execute(6);
                            break;
                        case -8:
                            pc = 24;
                            continue;
                        // -7 reads four operands in this order: the KeyStoreHelper, the Context,
                        // the alias string and the byte array. It pushes what createWrapKeyPair
                        // returns. If the program supplies them in another order, one of the casts
                        // throws ClassCastException, which goes to the routing below.
                        case -7: {
                            interp.frameSize = 4;
                            interp.execute(2);
                            interp.execute(3);
                            KeyStoreHelper provider = (KeyStoreHelper) interp.objectValue;
                            interp.execute(3);
                            Context context = (Context) interp.objectValue;
                            interp.execute(3);
                            String name = (String) interp.objectValue;
                            interp.execute(3);
                            interp.inputValue = provider.createWrapKeyPair(context, name, (byte[]) interp.objectValue);
                            interp.execute(6);
                            break;
                        }
                        // -6 pushes the same alias literal that isInstalled checks and that
                        // verify's -10 pushes. Changing one copy without the others would make the
                        // install and the installed check use different aliases.
                        case -6:
                            interp.inputValue = "BAo0O01I532oil";
                            interp.execute(6);
                            break;
                        // -5 reads one object and pushes it straight back unchanged, moving it
                        // from objectValue to inputValue.
                        case -5:
                            interp.frameSize = 1;
                            interp.execute(2);
                            interp.execute(3);
                            interp.inputValue = interp.objectValue;
                            interp.execute(6);
                            break;
                        // -4 calls a no-argument method on its operand. The class and method are
                        // decoded from the same entries and bounds as getInfo's invoke path,
                        // install's call path and verify's -8 case.
                        case -4: {
                            interp.frameSize = 1;
                            interp.execute(2);
                            interp.execute(3);
                            Object target = interp.objectValue;
                            Object result;
                            try {
                                byte[] keys = stringTable;
                                Object[] ownerName = new Object[1];
                                decodeText((short) keys[5], (short) 2059, (byte) keys[66], ownerName);
                                Class<?> owner = Class.forName((String) ownerName[0]);
                                short nameKey = (short) keys[26];
                                Object[] methodName = new Object[1];
                                decodeText(nameKey, (short) (nameKey | 0xb34), (byte) keys[1194], methodName);
                                result = owner.getMethod((String) methodName[0], (Class<?>[]) null)
                                        .invoke(target, (Object[]) null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            interp.inputValue = result;
                            interp.execute(6);
                            break;
                        }
                        // -3 pushes the installer's WeakReference itself. -7 casts its second
                        // operand to Context, so later opcodes must unwrap the reference before
                        // that point.
                        case -3:
                            interp.frameSize = 1;
                            interp.execute(2);
                            interp.execute(3);
                            interp.inputValue = ((TaInstaller) interp.objectValue).contextRef;
                            interp.execute(6);
                            break;
                        // -2 pushes the KeyStoreHelper singleton that -7 expects as its first
                        // operand.
                        case -2:
                            interp.inputValue = KeyStoreHelper.getInstance();
                            interp.execute(6);
                            break;
                        case -1:
                            pc = 47;
                            continue;
                        default:
                            break;
                    }
                } catch (Throwable e) {
                    // Failures of the matching type inside the guarded ranges are handed back to the program.
                    byte[] keys = stringTable;
                    Object[] typeName = new Object[1];
                    decodeText((short) keys[21], (short) 2041, (byte) keys[66], typeName);
                    // Example: a failure while pc is 5 has next 6, and if it matches the decoded
                    // type, execution resumes at 13. A failure at pc 69 has next 70 and resumes at
                    // 63, whatever its type.
                    if (Class.forName((String) typeName[0]).isInstance(e) && next >= 3 && next <= 13) {
                        next = 13;
                    } else {
                        // The 68 to 71 range has no type check. Any Throwable there, including an
                        // Error or the ClassCastException from -36, is handed back to the program.
                        if (next < 68 || next > 71) {
                            throw e;
                        }
                        next = 63;
                    }
                    // The caught exception is handed to the interpreter through inputValue and
                    // execute(25) before execution resumes at the chosen point.
                    interp.inputValue = e;
                    interp.execute(25);
                }
                // This is reached after a case breaks or after the handler has chosen a resume
                // point. Cases that continue have already set pc themselves.
                pc = next;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Reads the opcode list through reflective calls resolved from the encoded table and runs it
    // on a StackInterpreter until an opcode returns the result.
    private byte[] callTA(String cmd, byte[] params, byte[] session, int timeout) {
        try {
            // it is this. Reading the static stringTable through it is legal Java and reaches the
            // same class field.
            TaInstaller it = this;
            // index is the next position to fetch. The loop takes pc = index++, so a case that
            // sets index and breaks jumps exactly like one that sets index and continues.
            int index = 0;

            // The interpreter receives this instance and all four arguments. The int timeout is
            // the value that encrypt's and decrypt's -2 cases read with opcode 14.
            StackInterpreter interp = new StackInterpreter(it, cmd, params, session, timeout);
            short s1 = (short) it.stringTable[11];
            byte b1 = (byte) -it.stringTable[16];
            Object[] output = new Object[1];
            // Unlike the other script methods, the start bound here is the constant 868 and the
            // end bound comes from entry 11.
            decodeText((short) 868, s1, b1, output);
            String cmdName = (String) output[0];

            short s2 = (short) it.stringTable[36];
            Object[] output2 = new Object[1];
            decodeText(s2, (short) (s2 | 0x7f9), (byte) 75, output2);
            String originalTag = (String) output2[0];

            Object[] value;
            try {
                short s3 = (short) it.stringTable[1243];
                short s4 = (short) 2941;
                byte b4 = (byte) it.stringTable[66];

                Object[] output3 = new Object[1];
                decodeText(s3, s4, b4, output3);
                Class<?> cls = Class.forName((String) output3[0]);

                short s5 = (short) it.stringTable[90];
                byte b5 = (byte) it.stringTable[90];

                Object[] output4 = new Object[1];
                decodeText(s5, (short) 1265, b5, output4);
                String methodName2 = (String) output4[0];

                short s6 = (short) it.stringTable[1243];
                byte b6 = (byte) it.stringTable[66];
                Object[] output5 = new Object[1];
                decodeText(s6, s4, b6, output5);

                Class<?> argCls = Class.forName((String) output5[0]);
                Class<?>[] origins = new Class[]{argCls};
                // The owner class and the parameter type are decoded from the same entries and
                // bound, 1243, 2941 and 66, as in the other script methods.
                Method method = cls.getMethod(methodName2, origins);
                Object obj = cmdName;
                String tag = originalTag;
                // tag is passed as the single vararg element, so the method receives originalTag
                // as its only argument, and the result must be an Object[].
                value = (Object[]) method.invoke(obj, tag);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) throw cause;
                throw e;
            }

            int[] opcodes = new int[value.length];

            // Each part becomes an int in two reflective steps, the same way as in the other
            // script methods: a static call turns the part into an object, and a no-argument call
            // on that object returns an Integer.
            for (int i = 0; i < value.length; i++) {
                Object tag = value[i];
                Object obj4;

                try {
                    short s7 = (short) it.stringTable[1194];
                    byte b7 = (byte) it.stringTable[66];

                    Object[] output5 = new Object[1];
                    decodeText(s7, (short) 1196, b7, output5);
                    Class<?> cls2 = Class.forName((String) output5[0]);

                    short s8 = (short) it.stringTable[15];
                    byte b8 = (byte) it.stringTable[74];
                    Object[] output6 = new Object[1];
                    decodeText(s8, (short) 3088, b8, output6);
                    String methodName3 = (String) output6[0];
                    Class[] array2 = new Class[1];
                    short s9 = (short) it.stringTable[1243];
                    byte b9 = (byte) it.stringTable[66];
                    Object[] arrayOfObject2 = new Object[1];
                    // This passes the literal 2941 where the other methods reuse a variable
                    // holding that value, so the parameter type decodes from the same inputs.
                    decodeText(s9, (short) 2941, b9, arrayOfObject2);

                    Class<?> cls3 = Class.forName((String) arrayOfObject2[0]);
                    array2[0] = cls3;
                    Method method2 = cls2.getMethod(methodName3, array2);

                    obj4 = method2.invoke(null, tag);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }

                try {
                    short s13 = (short) it.stringTable[1194];
                    byte b10 = (byte) it.stringTable[66];
                    Object[] arrayOfObject3 = new Object[1];

                    decodeText(s13, (short) 1196, b10, arrayOfObject3);

                    Class<?> cls4 = Class.forName((String) arrayOfObject3[0]);
                    short s15 = (short) it.stringTable[30];
                    byte b11 = (byte) it.stringTable[103];
                    Object[] output7 = new Object[1];

                    decodeText(s15, (short) 3094, b11, output7);
                    String methodName4 = (String) output7[0];

                    Method method3 = cls4.getMethod(methodName4, (Class<?>[]) null);
                    // A non-Integer result fails the cast, and a null one fails the unboxing.
                    // Either goes to rethrow, since this loop runs before the handler routing
                    // applies.
                    int i2 = (Integer) method3.invoke(obj4, (Object[]) null);
                    opcodes[i] = i2;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
            }

            while (true) {
                // pc is the position being run, and index already points past it. The catch reads
                // index as next, so its value at the time of a failure decides the resume point.
                int pc = index++;

                try {
                    int opcode = interp.execute(opcodes[pc]);
                    switch (opcode) {
                        // Jump cases store their target in index; the following pass fetches
                        // opcodes at that position.
                        case -1 :
                            index = 205;
                            continue;

                        case -2 : {
                                interp.inputValue = KeyStoreHelper.getInstance();
                                interp.execute(6);
                                break;
                        }

                        // -3 reads a KeyStoreHelper and pushes the result of its getKeyStore.
                        case -3 : {
                                interp.frameSize = 1;
                                interp.execute(2);
                                interp.execute(3);
                                KeyStoreHelper n = (KeyStoreHelper) interp.objectValue;
                                interp.inputValue = n.getKeyStore();
                                interp.execute(6);
                                break;
                        }

                        // -4 reads three operands: a receiver, a first argument and a char array.
                        // It calls a two-parameter method whose second parameter is char[] on the
                        // receiver and pushes the result. The receiver's class name is decoded
                        // from entry 19 with end bound start | 0x7c0.
                        case -4 : {
                                interp.frameSize = 3;
                                interp.execute(2);
                                interp.execute(3);
                                Object arg0 = interp.objectValue;
                                interp.execute(3);
                                Object arg1 = interp.objectValue;
                                interp.execute(3);
                                char[] v6 = (char[]) interp.objectValue;

                                try {
                                    Object[] array = new Object[2];
                                    array[1] = v6;
                                    array[0] = arg1;
                                    short s17 = (short) it.stringTable[19];
                                    byte b13 = (byte) it.stringTable[66];
                                    Object[] output9 = new Object[1];
                                    decodeText(s17, (short) (s17 | 0x7c0), b13, output9);

                                    Class<?> cls6 = Class.forName((String) output9[0]);
                                    short s19 = (short) it.stringTable[24];
                                    byte b14 = (byte) it.stringTable[1194];
                                    Object[] output10 = new Object[1];
                                    decodeText(s19, (short) 1820, b14, output10);
                                    String methodName6 = (String) output10[0];

                                    Class[] array6 = new Class[2];
                                    short s20 = (short) it.stringTable[1243];
                                    byte b16 = (byte) it.stringTable[66];
                                    Object[] arrayOfObject7 = new Object[1];
                                    decodeText(s20, (short) 2941, b16, arrayOfObject7);

                                    Class<?> cls7 = Class.forName((String) arrayOfObject7[0]);
                                    array6[0] = cls7;
                                    array6[1] = char[].class;
                                    Method method5 = cls6.getMethod(methodName6, array6);
                                    Object v5 = method5.invoke(arg0, array);
                                    interp.inputValue = v5;
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) throw cause;
                                    throw e;
                                }
                                interp.execute(6);
                                break;
                        }

                        // -5 reads one object and pushes it back unchanged.
                        case -5 : {
                                interp.frameSize = 1;
                                interp.execute(2);
                                interp.execute(3);
                                interp.inputValue = interp.objectValue;
                                interp.execute(6);
                                break;
                        }

                        case -6 : {
                                interp.inputValue = "";
                                interp.execute(6);
                                break;
                        }

                        // -7 pushes the int 54767. frameSize here is the value slot for
                        // execute(11), not a count of operands.
                        case -7 : {
                                interp.frameSize = 54767;
                                interp.execute(11);
                                break;
                        }

                        // -8 calls a static no-argument method and pushes its Integer result as an
                        // int. The class name's start bound is the negated entry 3101, the highest
                        // table index read anywhere in this class.
                        case -8 : {
                                int frameValue;
                                try {
                                    short s36 = (short) -it.stringTable[3101];
                                    byte b46 = (byte) it.stringTable[5];
                                    Object[] output26 = new Object[1];
                                    decodeText(s36, (short) 1236, b46, output26);
                                    Class<?> cls18 = Class.forName((String) output26[0]);
                                    short s37 = (short) it.stringTable[1243];
                                    byte b47 = (byte) it.stringTable[1194];
                                    Object[] output27 = new Object[1];
                                    decodeText(s37, (short) 2426, b47, output27);
                                    frameValue = (Integer) cls18.getMethod((String) output27[0], (Class<?>[]) null)
                                            .invoke(null, (Object[]) null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) throw cause;
                                    throw e;
                                }
                                interp.frameSize = frameValue;
                                interp.execute(11);
                                break;
                        }

                        // -9 reads a String and an int and pushes decodeChars of them. A null
                        // string throws NullPointerException inside decodeChars, which the catch
                        // below then routes.
                        case -9 : {
                                interp.frameSize = 2;
                                interp.execute(2);
                                interp.execute(3);
                                String v9 = (String) interp.objectValue;
                                interp.execute(14);
                                int i7 = interp.result;

                                Object[] output11 = new Object[1];
                                decodeChars(v9, i7, output11);
                                interp.inputValue = (String) output11[0];
                                interp.execute(6);
                                break;
                        }

                        // -10 calls a no-argument method on its operand, on the class decoded from
                        // entries 1243 and 66 with bound 2941, and pushes the return.
                        case -10 : {
                                interp.frameSize = 1;
                                interp.execute(2);
                                interp.execute(3);
                                Object arg12 = interp.objectValue;
                                try {
                                    short s21 = (short) it.stringTable[1243];
                                    byte b19 = (byte) it.stringTable[66];
                                    Object[] output12 = new Object[1];
                                    decodeText(s21, (short) 2941, b19, output12);
                                    Class<?> cls8 = Class.forName((String) output12[0]);

                                    short s22 = (short) it.stringTable[24];
                                    byte b20 = (byte) it.stringTable[103];
                                    Object[] output13 = new Object[1];
                                    decodeText(s22, (short) 3083, b20, output13);
                                    Method method6 = cls8.getMethod((String) output13[0], (Class<?>[]) null);
                                    interp.inputValue = method6.invoke(arg12, (Object[]) null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) throw cause;
                                    throw e;
                                }
                                interp.execute(6);
                                break;
                        }

                        // -12 calls a no-argument method on its operand, on the class decoded with
                        // bound 2563, and pushes the return.
                        case -12 : {
                                interp.frameSize = 1;
                                interp.execute(2);
                                interp.execute(3);
                                Object arg11 = interp.objectValue;
                                try {
                                    short s21 = (short) it.stringTable[21];
                                    byte b19 = (byte) it.stringTable[66];
                                    Object[] output12 = new Object[1];
                                    decodeText(s21, (short) 2563, b19, output12);
                                    Class<?> cls8 = Class.forName((String) output12[0]);

                                    short s22 = (short) it.stringTable[30];
                                    byte b21 = (byte) it.stringTable[1194];
                                    Object[] output13 = new Object[1];
                                    decodeText(s22, (short) 1212, b21, output13);
                                    Method method6 = cls8.getMethod((String) output13[0], (Class<?>[]) null);
                                    Object v4 = method6.invoke(arg11, (Object[]) null);
                                    interp.inputValue = v4;
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) throw cause;
                                    throw e;
                                }
                                interp.execute(6);
                                break;
                        }

                        // -13 tests opcode 66: a zero result jumps to 22, and anything else
                        // continues at the following position.
                        case -13 :
                                interp.execute(66);
                                if (interp.result == 0) {
                                    index = 22;
                                    continue;
                                }
                                break;

                        // -14, -15 and -11 are plain jumps to 23, 25 and 27.
                        case -14 :
                                index = 23;
                                continue;

                        case -15 :
                                index = 25;
                                continue;

                        case -11 :
                                index = 27;
                                continue;

                        // -17 reads an int length and pushes a new array of the decoded element
                        // type. A negative length throws NegativeArraySizeException, which the
                        // handler below routes.
                        case -17 : {
                                interp.frameSize = 1;
                                interp.execute(2);
                                interp.execute(14);
                                int v9 = interp.result;

                                short s21 = (short) it.stringTable[1243];
                                byte b21 = (byte) it.stringTable[66];
                                Object[] output12 = new Object[1];
                                decodeText(s21, (short) 3371, b21, output12);
                                Class<?> cls9 = Class.forName((String) output12[0]);

                                interp.inputValue = Array.newInstance(cls9, v9);
                                interp.execute(6);
                                break;
                        }

                        // -16 throws the object left by opcode 17. If that object is not a
                        // Throwable, the cast throws ClassCastException instead, and both kinds go
                        // through the handler.
                        case -16 :
                                interp.execute(17);
                                throw (Throwable) interp.objectValue;

                        case -18 : {
                                interp.inputValue = encodedBytes;
                                interp.execute(6);
                                break;
                        }

                        // -20 loads a class by the name it reads. Class.forName(String) uses this
                        // class's loader and initialises the class it loads.
                        case -20 : {
                                interp.frameSize = 1;
                                interp.execute(2);
                                interp.execute(3);
                                String v10 = (String) interp.objectValue;

                                interp.inputValue = Class.forName(v10);
                                interp.execute(6);
                                break;
                        }

                        // -19 reads three ints and pushes decodeText's output for them. The first
                        // two are narrowed to short and the third to byte, so for example an int
                        // of 300 becomes the byte 44.
                        case -19 : {
                                interp.frameSize = 3;
                                interp.execute(2);
                                interp.execute(14);
                                short s32 = (short) interp.result;
                                interp.execute(14);

                                short s31 = (short) interp.result;
                                interp.execute(14);

                                int length = interp.result;
                                Object[] output14 = new Object[1];
                                decodeText(s32, s31, (byte) length, output14);
                                interp.inputValue = (String) output14[0];
                                interp.execute(6);
                                break;
                        }

                        // -22 pushes a new Class array whose length is the int operand; its slots
                        // start out null.
                        case -22 : {
                                interp.frameSize = 1;
                                interp.execute(2);
                                interp.execute(14);
                                interp.inputValue = new Class[interp.result];
                                interp.execute(6);
                                break;
                        }

                        case -23 : {
                                short v13 = (short) it.stringTable[1243];
                                short v14 = (short) 2941;
                                byte b66 = (byte) it.stringTable[66];

                                Object[] output15 = new Object[1];
                                decodeText(v13, v14, b66, output15);
                                String v11 = (String) output15[0];

                                interp.inputValue = Class.forName(v11);
                                interp.execute(6);
                                break;
                        }

                        // -24 reads a Class, a method name and a Class array and pushes the public
                        // Method found by getMethod. A missing method throws NoSuchMethodException
                        // into the handler.
                        case -24 : {
                                interp.frameSize = 3;
                                interp.execute(2);
                                interp.execute(3);
                                Class<?> cls10 = (Class<?>) interp.objectValue;
                                interp.execute(3);

                                String v14 = (String) interp.objectValue;
                                interp.execute(3);

                                Class[] arrayOfClass4 = (Class[]) interp.objectValue;
                                interp.inputValue = cls10.getMethod(v14, arrayOfClass4);
                                interp.execute(6);
                                break;
                        }

                        // -25 reads three operands and calls a two-parameter method on the first,
                        // passing the second and third, then pushes the result. The second
                        // parameter type is decoded from entry 21 with bound 3332.
                        case -25 : {
                                interp.frameSize = 3;
                                interp.execute(2);
                                interp.execute(3);
                                Object arg22 = interp.objectValue;
                                interp.execute(3);
                                Object arg3 = interp.objectValue;
                                interp.execute(3);

                                Object arg4 = interp.objectValue;
                                try {
                                    Object[] array = new Object[2];
                                    array[1] = arg4;
                                    array[0] = arg3;
                                    short s24 = (short) it.stringTable[2443];
                                    byte b33 = (byte) it.stringTable[66];
                                    Object[] output16 = new Object[1];
                                    decodeText(s24, (short) 1629, b33, output16);

                                    Class<?> cls11 = Class.forName((String) output16[0]);
                                    short s25 = (short) it.stringTable[24];
                                    byte b35 = (byte) it.stringTable[103];
                                    Object[] output17 = new Object[1];
                                    decodeText(s25, (short) (s25 | 0x49a), b35, output17);

                                    String methodName9 = (String) output17[0];

                                    Class[] array13 = new Class[2];
                                    short s26 = (short) it.stringTable[1243];
                                    byte b36 = (byte) it.stringTable[66];
                                    Object[] output18 = new Object[1];
                                    decodeText(s26, (short) 3371, b36, output18);

                                    Class<?> cls12 = Class.forName((String) output18[0]);
                                    array13[0] = cls12;
                                    short s27 = (short) it.stringTable[21];
                                    byte b38 = (byte) it.stringTable[1210];
                                    Object[] output19 = new Object[1];
                                    decodeText(s27, (short) 3332, b38, output19);

                                    Class<?> cls13 = Class.forName((String) output19[0]);
                                    array13[1] = cls13;
                                    Method method10 = cls11.getMethod(methodName9, array13);
                                    Object v7 = method10.invoke(arg22, array);
                                    interp.inputValue = v7;
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) throw cause;
                                    throw e;
                                }
                                interp.execute(6);
                                break;
                        }

                        // -26, -28, -29 and -41 are plain jumps.
                        case -26 :
                                index = 229;
                                continue;

                        // -27 tests opcode 66: a zero result goes to 73, and anything else
                        // continues at the following position.
                        case -27 :
                                interp.execute(66);
                                if (interp.result == 0) {
                                    index = 73;
                                    continue;
                                }
                                break;

                        case -28 :
                                index = 74;
                                continue;

                        case -29 :
                                index = 77;
                                continue;

                        // -21 pushes encodedKey, 247, as an int.
                        case -21 : {
                                interp.frameSize = encodedKey;
                                interp.execute(11);
                                break;
                        }

                        // -30 pushes the Class object for byte[].
                        case -30 : {
                                interp.inputValue = byte[].class;
                                interp.execute(6);
                                break;
                        }

                        // -31 reads a Class and a Class array and pushes the matching declared
                        // constructor, which may be public or not.
                        case -31 : {
                                interp.frameSize = 2;
                                interp.execute(2);
                                interp.execute(3);
                                Class<?> cls14 = (Class<?>) interp.objectValue;
                                interp.execute(3);

                                Class<?>[] arrayOfClass5 = (Class<?>[]) interp.objectValue;
                                interp.inputValue = cls14.getDeclaredConstructor(arrayOfClass5);
                                interp.execute(6);
                                break;
                        }

                        // -32 calls a one-argument method on the first operand with the second as
                        // its argument and pushes the return. The parameter type is decoded from
                        // the same inputs as -25's second parameter.
                        case -32 : {
                                interp.frameSize = 2;
                                interp.execute(2);
                                interp.execute(3);
                                Object v24 = interp.objectValue;
                                interp.execute(3);

                                Object v2 = interp.objectValue;
                                try {
                                    Object[] array = {v2};
                                    short s29 = (short) it.stringTable[1210];
                                    byte b39 = (byte) it.stringTable[66];
                                    Object[] output20 = new Object[1];
                                    decodeText(s29, (short) 2842, b39, output20);
                                    Class<?> cls15 = Class.forName((String) output20[0]);

                                    short s30 = (short) it.stringTable[23];
                                    byte b40 = (byte) it.stringTable[22];
                                    Object[] output21 = new Object[1];
                                    decodeText(s30, (short) (s30 | 0x7e0), b40, output21);
                                    String methodName10 = (String) output21[0];
                                    Class[] array17 = new Class[1];
                                    short s31 = (short) it.stringTable[21];
                                    byte b41 = (byte) it.stringTable[1210];
                                    Object[] output22 = new Object[1];
                                    decodeText(s31, (short) 3332, b41, output22);

                                    Class<?> cls16 = Class.forName((String) output22[0]);
                                    array17[0] = cls16;
                                    Method method11 = cls15.getMethod(methodName10, array17);
                                    Object v3 = method11.invoke(v24, array);
                                    interp.inputValue = v3;
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) throw cause;
                                    throw e;
                                }
                                interp.execute(6);
                                break;
                        }

                        // -34 tests opcode 66: zero goes to 109, and anything else continues at
                        // the following position.
                        case -34 :
                                interp.execute(66);
                                if (interp.result == 0) {
                                    index = 109;
                                    continue;
                                }
                                break;

                        case -35 :
                                index = 110;
                                continue;

                        case -36 :
                                index = 113;
                                continue;

                        case -33 :
                                index = 212;
                                continue;

                        // -37 reads an int and passes it, boxed, to a static method declared with
                        // a primitive int parameter, on the class decoded from entry 1194, and
                        // pushes the return.
                        case -37 : {
                                interp.frameSize = 1;
                                interp.execute(2);
                                interp.execute(14);
                                int v9 = interp.result;
                                try {
                                    Object[] array = {v9};
                                    short s21 = (short) it.stringTable[1194];
                                    byte b21 = (byte) it.stringTable[66];
                                    Object[] output12 = new Object[1];
                                    decodeText(s21, (short) 1196, b21, output12);
                                    Class<?> cls9 = Class.forName((String) output12[0]);

                                    short s22 = (short) it.stringTable[15];
                                    byte b23 = (byte) it.stringTable[74];
                                    Object[] output13 = new Object[1];
                                    decodeText(s22, (short) 3088, b23, output13);
                                    Method method7 = cls9.getMethod((String) output13[0], Integer.TYPE);

                                    Object v8 = method7.invoke(null, array);
                                    interp.inputValue = v8;
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) throw cause;
                                    throw e;
                                }
                                interp.execute(6);
                                break;
                        }

                        // -38 pushes the value of a public static field. Field.get(null) works
                        // only for static fields, and a missing field throws NoSuchFieldException.
                        case -38 : {
                                short s33 = (short) it.stringTable[1194];
                                byte b42 = (byte) it.stringTable[66];
                                Object[] output23 = new Object[1];
                                decodeText(s33, (short) 1196, b42, output23);

                                Class<?> cls17 = Class.forName((String) output23[0]);
                                short s34 = (short) it.stringTable[86];
                                byte b44 = (byte) it.stringTable[2589];
                                Object[] output24 = new Object[1];
                                decodeText(s34, (short) 1652, b44, output24);

                                Field v22 = cls17.getField((String) output24[0]);
                                interp.inputValue = v22.get(null);
                                interp.execute(6);
                                break;
                        }

                        // -39 and -40 push Class objects loaded by decoded names; Class.forName
                        // initialises those classes as a side effect.
                        case -39 : {
                                short s35 = (short) it.stringTable[1194];
                                byte b45 = (byte) it.stringTable[66];
                                Object[] output25 = new Object[1];
                                decodeText(s35, (short) 2081, b45, output25);
                                interp.inputValue = Class.forName((String) output25[0]);
                                interp.execute(6);
                                break;
                        }

                        case -40 : {
                                short s38 = (short) -it.stringTable[20];
                                byte b48 = (byte) it.stringTable[66];
                                Object[] output28 = new Object[1];
                                decodeText(s38, (short) 1589, b48, output28);
                                interp.inputValue = Class.forName((String) output28[0]);
                                interp.execute(6);
                                break;
                        }

                        case -41 :
                                index = 209;
                                continue;

                        // -42 tests opcode 66: zero goes to 165, and anything else continues at
                        // the following position.
                        case -42 :
                                interp.execute(66);
                                if (interp.result == 0) {
                                    index = 165;
                                    continue;
                                }
                                break;

                        case -43 :
                                index = 166;
                                continue;

                        case -44 :
                                index = 169;
                                continue;

                        // -45 reads one operand and pushes it back after a byte[] cast, so an
                        // operand of another type fails here rather than later.
                        case -45 : {
                                interp.frameSize = 1;
                                interp.execute(2);
                                interp.execute(3);
                                interp.inputValue = (byte[]) interp.objectValue;
                                interp.execute(6);
                                break;
                        }

                        // -46 is the only normal exit. The object left by opcode 17 must be a byte
                        // array or null, or the cast throws ClassCastException. That cast happens
                        // inside the try, so the handler below routes the exception.
                        case -46 :
                                interp.execute(17);
                                return (byte[]) interp.objectValue;

                        case -47 :
                                index = 244;
                                continue;

                        case -48 :
                                index = 171;
                                continue;

                        case -49 :
                                index = 115;
                                continue;

                        case -50 :
                                index = 218;
                                continue;

                        // -51 pushes stateCounterB and -56 pushes stateCounterA; -52 and -57 store
                        // into them. These let callTA's program exchange ints with the programs of
                        // other methods.
                        case -51 :
                                interp.frameSize = stateCounterB;
                                interp.execute(11);
                                break;

                        case -52 :
                                interp.frameSize = 1;
                                interp.execute(2);
                                interp.execute(14);
                                stateCounterA = interp.result;
                                break;

                        case -53 :
                                interp.execute(31);
                                if (interp.result == 0) {
                                    index = 227;
                                    continue;
                                }
                                break;

                        case -54 :
                                index = 228;
                                continue;

                        case -55 :
                                index = 79;
                                continue;

                        case -56 :
                                interp.frameSize = stateCounterA;
                                interp.execute(11);
                                break;

                        case -57 :
                                interp.frameSize = 1;
                                interp.execute(2);
                                interp.execute(14);
                                stateCounterB = interp.result;
                                break;

                        // -58 uses break rather than continue. A zero result sets index to 239,
                        // and any other result leaves index at the position after this one.
                        case -58 :
                                interp.execute(16);
                                if (interp.result == 0) {
                                    index = 239;
                                }
                                break;

                        // -59, -60, -62 and -65 set index and break. Because the loop fetches from
                        // index, this jumps the same way a continue would.
                        case -59 :
                                index = 258;
                                break;

                        case -60 :
                                index = 256;
                                break;

                        // -61 tests opcode 31: zero goes to 253, and anything else continues at
                        // the following position.
                        case -61 :
                                interp.execute(31);
                                if (interp.result == 0) {
                                    index = 253;
                                }
                                break;

                        case -62 :
                                index = 254;
                                break;

                        case -63 :
                                index = 1;
                                continue;

                        // -64 first copies opcode 22's result into index and then overwrites it. A
                        // result of 34 goes to 215, and any other value, including 0, goes to 240.
                        case -64 :
                                interp.execute(22);
                                index = interp.result;
                                if (index != 0 && index == 34) {
                                    index = 215;
                                    break;
                                }
                                index = 240;
                                break;

                        case -65 :
                                index = 255;
                                break;

                        // Codes not listed, and any non-negative result, fall through, so
                        // execution goes on at index.
                        default :
                                break;
                    }

                } catch (Throwable throwable) {
                    // Choose the handler address from the address that followed the failing instruction
                    int next = index;
                    byte[] tableBytes = it.stringTable;
                    short s50 = (short) tableBytes[21];
                    short s51 = (short) 2041;
                    byte b50 = (byte) tableBytes[66];
                    Object[] check1 = new Object[1];
                    decodeText(s50, s51, b50, check1);
                    boolean isInstance = Class.forName((String) check1[0]).isInstance(throwable);
                    // 203 is the resume point unless a range below chooses another. Every type
                    // check decodes the same entries, 21, 2041 and 66, so they all test one type.
                    // A matching failure with next in 1 to 27, 65 to 79, 104 to 115 or 158 to 171
                    // resumes at 203.
                    index = 203;
                    if (!isInstance || next < 1 || next > 17) {
                        Object[] check2 = new Object[1];
                        decodeText((short) tableBytes[21], s51, (byte) tableBytes[66], check2);
                        if (!Class.forName((String) check2[0]).isInstance(throwable) || next < 17 || next > 23) {
                            Object[] check3 = new Object[1];
                            decodeText((short) tableBytes[21], s51, (byte) tableBytes[66], check3);
                            if (!Class.forName((String) check3[0]).isInstance(throwable) || next < 23 || next > 25) {
                                Object[] check4 = new Object[1];
                                decodeText((short) tableBytes[21], s51, (byte) tableBytes[66], check4);
                                if (!Class.forName((String) check4[0]).isInstance(throwable) || next < 25 || next > 27) {
                                    // Any Throwable with next 27 to 64 resumes at 17, with no type
                                    // check. next 27 is caught first by the typed 25 to 27 check,
                                    // so a matching failure there goes to 203 instead.
                                    if (next >= 27 && next <= 64) {
                                        index = 17;
                                    } else {
                                        Object[] check5 = new Object[1];
                                        decodeText((short) tableBytes[21], s51, (byte) tableBytes[66], check5);
                                        if (!Class.forName((String) check5[0]).isInstance(throwable) || next < 27 || next > 68) {
                                            Object[] check6 = new Object[1];
                                            decodeText((short) tableBytes[21], s51, (byte) tableBytes[66], check6);
                                            if (!Class.forName((String) check6[0]).isInstance(throwable) || next < 68 || next > 74) {
                                                Object[] check7 = new Object[1];
                                                decodeText((short) tableBytes[21], s51, (byte) tableBytes[66], check7);
                                                if (!Class.forName((String) check7[0]).isInstance(throwable) || next < 74 || next > 77) {
                                                    Object[] check8 = new Object[1];
                                                    decodeText((short) tableBytes[21], s51, (byte) tableBytes[66], check8);
                                                    if (!Class.forName((String) check8[0]).isInstance(throwable) || next < 77 || next > 79) {
                                                        // Any Throwable with next 79 to 104 resumes at 68. A
                                                        // matching failure with next 79 was already sent to
                                                        // 203 by the check before.
                                                        if (next >= 79 && next <= 104) {
                                                            index = 68;
                                                        } else {
                                                            Object[] check9 = new Object[1];
                                                            decodeText((short) tableBytes[21], s51, (byte) tableBytes[66], check9);
                                                            if (!Class.forName((String) check9[0]).isInstance(throwable) || next < 79 || next > 104) {
                                                                Object[] check10 = new Object[1];
                                                                decodeText((short) tableBytes[21], s51, (byte) tableBytes[66], check10);
                                                                if (!Class.forName((String) check10[0]).isInstance(throwable) || next < 104 || next > 110) {
                                                                    Object[] check11 = new Object[1];
                                                                    decodeText((short) tableBytes[21], s51, (byte) tableBytes[66], check11);
                                                                    if (!Class.forName((String) check11[0]).isInstance(throwable) || next < 110 || next > 113) {
                                                                        Object[] check12 = new Object[1];
                                                                        decodeText((short) tableBytes[21], s51, (byte) tableBytes[66], check12);
                                                                        if (!Class.forName((String) check12[0]).isInstance(throwable) || next < 113 || next > 115) {
                                                                            // Any Throwable with next 115 to 157 resumes at 104.
                                                                            // next 115 with a matching type was already sent to
                                                                            // 203, as are matching failures with next 158 to
                                                                            // 171.
                                                                            if (next >= 115 && next <= 157) {
                                                                                index = 104;
                                                                            } else {
                                                                                Object[] check13 = new Object[1];
                                                                                decodeText((short) tableBytes[21], s51, (byte) tableBytes[66], check13);
                                                                                if (!Class.forName((String) check13[0]).isInstance(throwable) || next < 115 || next > 160) {
                                                                                    Object[] check14 = new Object[1];
                                                                                    decodeText((short) tableBytes[21], s51, (byte) tableBytes[66], check14);
                                                                                    if (!Class.forName((String) check14[0]).isInstance(throwable) || next < 160 || next > 166) {
                                                                                        Object[] check15 = new Object[1];
                                                                                        decodeText((short) tableBytes[21], s51, (byte) tableBytes[66], check15);
                                                                                        if (!Class.forName((String) check15[0]).isInstance(throwable) || next < 166 || next > 169) {
                                                                                            Object[] check16 = new Object[1];
                                                                                            decodeText((short) tableBytes[21], s51, (byte) tableBytes[66], check16);
                                                                                            if (!Class.forName((String) check16[0]).isInstance(throwable) || next < 169 || next > 171) {
                                                                                                // Any Throwable with next 171 to 203 resumes at 160,
                                                                                                // except next 171 with a matching type, which went
                                                                                                // to 203. A failure outside every range is rethrown
                                                                                                // and leaves callTA through rethrow; for example
                                                                                                // next 205 always is.
                                                                                                if (next >= 171 && next <= 203) {
                                                                                                    index = 160;
                                                                                                } else {
                                                                                                    Object[] check17 = new Object[1];
                                                                                                    decodeText((short) tableBytes[21], s51, (byte) tableBytes[66], check17);
                                                                                                    if (!Class.forName((String) check17[0]).isInstance(throwable) || next < 171 || next > 203) {
                                                                                                        throw throwable;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Once a resume point is chosen, the failure is first handed to the
                    // interpreter, and index then holds that point for the next fetch.
                    interp.inputValue = throwable;
                    interp.execute(25);
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final byte[] encrypt(String name, byte[] data, byte[] extra) {
        try {
            // The interpreter receives this instance and the three arguments. The -2 case reads
            // them back, after the installer, to call callTA.
            StackInterpreter vm = new StackInterpreter(this, name, data, extra);
            byte[] table = stringTable;
            byte firstKey = (byte) -table[16];
            Object[] firstOut = new Object[1];
            // The program text here uses start bound 127 and end 2956. The argument text is
            // decoded from the same entries as in the other script methods.
            decodeText((short) 127, (short) 2956, firstKey, firstOut);
            int pc = 0;
            String target = (String) firstOut[0];
            short argOffset = (short) table[36];
            Object[] argOut = new Object[1];
            decodeText(argOffset, (short) (argOffset | 0x7f9), (byte) 75, argOut);
            String argument = (String) argOut[0];
            // paramClassIndex is set to 2941 inside the try and reused in the conversion loop. The
            // read compiles because every catch path rethrows.
            short paramClassIndex;
            Object[] elements;
            // Decode the opcode list through reflective calls whose names are stored encoded.
            try {
                Object[] callArgs = {argument};
                short ownerStart = (short) table[1243];
                paramClassIndex = (short) 2941;
                byte ownerKey = (byte) table[66];
                Object[] ownerOut = new Object[1];
                decodeText(ownerStart, paramClassIndex, ownerKey, ownerOut);
                Class<?> owner = Class.forName((String) ownerOut[0]);
                byte methodKey = table[90];
                Object[] methodOut = new Object[1];
                decodeText((short) methodKey, (short) 1265, (byte) methodKey, methodOut);
                String methodName = (String) methodOut[0];
                Class[] paramTypes = new Class[1];
                short paramStart = (short) table[1243];
                byte paramKey = (byte) table[66];
                Object[] paramOut = new Object[1];
                decodeText(paramStart, paramClassIndex, paramKey, paramOut);
                paramTypes[0] = Class.forName((String) paramOut[0]);
                elements = (Object[]) owner.getMethod(methodName, paramTypes).invoke(target, callArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int[] codes = new int[elements.length];
            int index = 0;
            // pc = 0 inside this loop keeps the start position at 0 whatever the element count. An
            // empty program leaves codes empty, and the first fetch then throws
            // ArrayIndexOutOfBoundsException through rethrow.
            while (index < elements.length) {
                Object element = elements[index];
                byte[] loopTable;
                short classIndex;
                Object converted;
                try {
                    Object[] callArgs = {element};
                    loopTable = stringTable;
                    short classStart = (short) loopTable[1194];
                    classIndex = (short) 1196;
                    byte classKey = (byte) loopTable[66];
                    Object[] classOut = new Object[1];
                    decodeText(classStart, classIndex, classKey, classOut);
                    Class<?> owner = Class.forName((String) classOut[0]);
                    short methodStart = (short) loopTable[15];
                    byte methodKey = (byte) loopTable[74];
                    Object[] methodOut = new Object[1];
                    decodeText(methodStart, (short) 3088, methodKey, methodOut);
                    String methodName = (String) methodOut[0];
                    Class[] paramTypes = new Class[1];
                    short paramStart = (short) loopTable[1243];
                    byte paramKey = (byte) loopTable[66];
                    Object[] paramOut = new Object[1];
                    decodeText(paramStart, paramClassIndex, paramKey, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    converted = owner.getMethod(methodName, paramTypes).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int intValue;
                try {
                    short classStart = (short) loopTable[1194];
                    byte classKey = (byte) loopTable[66];
                    Object[] classOut = new Object[1];
                    decodeText(classStart, classIndex, classKey, classOut);
                    Class<?> owner = Class.forName((String) classOut[0]);
                    short methodStart = (short) loopTable[30];
                    byte methodKey = (byte) loopTable[103];
                    Object[] methodOut = new Object[1];
                    decodeText(methodStart, (short) 3094, methodKey, methodOut);
                    intValue = (Integer) owner.getMethod((String) methodOut[0], null).invoke(converted, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                codes[index] = intValue;
                index++;
                pc = 0;
            }
            // Dispatch loop over the decoded opcodes.
            while (true) {
                // next is taken before execute, and pc is then set to 31. A case that continues
                // without assigning pc therefore resumes at 31, while cases that break resume at
                // next.
                int next = pc + 1;
                int opcode = vm.execute(codes[pc]);
                pc = 31;
                int savedGuard;
                switch (opcode) {
                    case -17:
                        pc = 36;
                        continue;
                    // -16 relies on that default: a zero result from opcode 22 goes to 1, and any
                    // other value goes to 31.
                    case -16:
                        {
                            vm.execute(22);
                            if (vm.result == 0) {
                                pc = 1;
                            }
                            continue;
                        }
                    // -15 and -14 change next to 37 and 39, then take the common pc = next step at
                    // the bottom.
                    case -15:
                        next = 37;
                        break;
                    case -14:
                        next = 39;
                        break;
                    // -13: a zero result from opcode 16 goes to 30, and anything else goes to the
                    // following position.
                    case -13:
                        {
                            vm.execute(16);
                            if (vm.result == 0) {
                                next = 30;
                            }
                            break;
                        }
                    case -12:
                        {
                            // With one argument, the int left by execute(14) is stored as
                            // stateCounterA. Opcode -6 later uses it as an argument count.
                            vm.frameSize = 1;
                            vm.execute(2);
                            vm.execute(14);
                            stateCounterA = vm.result;
                            break;
                        }
                    case -11:
                        {
                            savedGuard = stateCounterB;
                            // The stored guard, not a constant, becomes the argument count for
                            // execute(11). Running -11 before any -7 uses whatever stateCounterB last
                            // held, which is 0 if it was never set.
                            vm.frameSize = savedGuard;
                            vm.execute(11);
                            break;
                        }
                    case -10:
                        pc = 9;
                        continue;
                    case -9:
                        pc = 22;
                        continue;
                    // -8: a zero result from opcode 31 goes to 21, and anything else advances to
                    // the following position.
                    case -8:
                        {
                            vm.execute(31);
                            if (vm.result == 0) {
                                pc = 21;
                                continue;
                            }
                            break;
                        }
                    // -7 reads one int and stores it in the shared stateCounterB, which this
                    // program's -11 and other methods' push cases read back.
                    case -7:
                        {
                            vm.frameSize = 1;
                            vm.execute(2);
                            vm.execute(14);
                            stateCounterB = vm.result;
                            break;
                        }
                    // -6 pushes stateCounterA, whichever -12 of this program or a store in another
                    // method set it last.
                    case -6:
                        {
                            savedGuard = stateCounterA;
                            vm.frameSize = savedGuard;
                            vm.execute(11);
                            break;
                        }
                    // -5 is the only normal exit. The object left by opcode 17 must be a byte
                    // array or null.
                    case -5:
                        {
                            vm.execute(17);
                            return (byte[]) vm.objectValue;
                        }
                    case -4:
                        pc = 23;
                        continue;
                    case -3:
                        pc = 11;
                        continue;
                    // -2 reads five operands in this order: installer, name, data, extra and an
                    // int. It calls callTA with the int as the timeout. encrypt has no handler
                    // routing, so a cast failure from a wrong order, or any failure inside callTA
                    // that callTA does not route, leaves encrypt through rethrow.
                    case -2:
                        {
                            vm.frameSize = 5;
                            vm.execute(2);
                            vm.execute(3);
                            TaInstaller self = (TaInstaller) vm.objectValue;
                            vm.execute(3);
                            String nameArg = (String) vm.objectValue;
                            vm.execute(3);
                            byte[] dataArg = (byte[]) vm.objectValue;
                            vm.execute(3);
                            byte[] extraArg = (byte[]) vm.objectValue;
                            vm.execute(14);
                            // The callTA result is placed in vm.inputValue, and execute(6) then
                            // hands it back to the interpreter.
                            vm.inputValue = self.callTA(nameArg, dataArg, extraArg, vm.result);
                            vm.execute(6);
                            break;
                        }
                    case -1:
                        pc = 6;
                        continue;
                    default:
                        break;
                }
                pc = next;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final TAInfo getInfo() {
        try {
            // The interpreter receives only this instance. The program reaches the Context through
            // contextRef (-6) and the TAInfo through TAInfo.create (-12) or the cached info field
            // (-2).
            StackInterpreter vm = new StackInterpreter(this);
            byte[] table = stringTable;
            byte firstKey = (byte) -table[16];
            Object[] firstOut = new Object[1];
            // The program text here uses start bound 296 and end 887.
            decodeText((short) 296, (short) 887, firstKey, firstOut);
            String target = (String) firstOut[0];
            short argOffset = (short) table[36];
            Object[] argOut = new Object[1];
            decodeText(argOffset, (short) (argOffset | 0x7f9), (byte) 75, argOut);
            String argument = (String) argOut[0];
            short paramClassIndex;
            Object[] elements;
            // Decode the opcode list through reflective calls whose names are stored encoded.
            try {
                Object[] callArgs = {argument};
                short ownerStart = (short) table[1243];
                paramClassIndex = (short) 2941;
                byte ownerKey = (byte) table[66];
                Object[] ownerOut = new Object[1];
                decodeText(ownerStart, paramClassIndex, ownerKey, ownerOut);
                Class<?> owner = Class.forName((String) ownerOut[0]);
                byte methodKey = table[90];
                Object[] methodOut = new Object[1];
                decodeText((short) methodKey, (short) 1265, (byte) methodKey, methodOut);
                String methodName = (String) methodOut[0];
                Class[] paramTypes = new Class[1];
                short paramStart = (short) table[1243];
                byte paramKey = (byte) table[66];
                Object[] paramOut = new Object[1];
                decodeText(paramStart, paramClassIndex, paramKey, paramOut);
                paramTypes[0] = Class.forName((String) paramOut[0]);
                elements = (Object[]) owner.getMethod(methodName, paramTypes).invoke(target, callArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int[] codes = new int[elements.length];
            for (int index = 0; index < elements.length; index++) {
                Object element = elements[index];
                byte[] loopTable;
                short classIndex;
                Object converted;
                try {
                    Object[] callArgs = {element};
                    loopTable = stringTable;
                    short classStart = (short) loopTable[1194];
                    classIndex = (short) 1196;
                    byte classKey = (byte) loopTable[66];
                    Object[] classOut = new Object[1];
                    decodeText(classStart, classIndex, classKey, classOut);
                    Class<?> owner = Class.forName((String) classOut[0]);
                    short methodStart = (short) loopTable[15];
                    byte methodKey = (byte) loopTable[74];
                    Object[] methodOut = new Object[1];
                    decodeText(methodStart, (short) 3088, methodKey, methodOut);
                    String methodName = (String) methodOut[0];
                    Class[] paramTypes = new Class[1];
                    short paramStart = (short) loopTable[1243];
                    byte paramKey = (byte) loopTable[66];
                    Object[] paramOut = new Object[1];
                    decodeText(paramStart, paramClassIndex, paramKey, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    converted = owner.getMethod(methodName, paramTypes).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int intValue;
                try {
                    short classStart = (short) loopTable[1194];
                    byte classKey = (byte) loopTable[66];
                    Object[] classOut = new Object[1];
                    decodeText(classStart, classIndex, classKey, classOut);
                    Class<?> owner = Class.forName((String) classOut[0]);
                    short methodStart = (short) loopTable[30];
                    byte methodKey = (byte) loopTable[103];
                    Object[] methodOut = new Object[1];
                    decodeText(methodStart, (short) 3094, methodKey, methodOut);
                    intValue = (Integer) owner.getMethod((String) methodOut[0], null).invoke(converted, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                codes[index] = intValue;
            }
            // Dispatch loop over the decoded opcodes; failures in the guarded range go to the handler at 41.
            int pc = 0;
            while (true) {
                // failure is assigned on every path that leaves by break caught or break
                // caughtOuter, so the routing after the blocks always has a value to hand over or
                // rethrow.
                int next = pc + 1;
                Throwable failure;
                // The labelled blocks choose what follows an opcode. break advance moves to next,
                // and break push runs execute(6) and then advances. break invoke reads a receiver,
                // calls a no-argument method on it and pushes the return. break jump goes to 19.
                // break caught and break caughtOuter both reach the error routing at the bottom.
                caughtOuter: {
                    caught: {
                        jump: {
                            advance: {
                                push: {
                                    invoke: {
                                        // branch is assigned only by -37, the one case that leaves
                                        // the switch with a plain break. The compiler accepts the
                                        // later read because every other case leaves by continue,
                                        // return, throw or a labelled break.
                                        int branch;
                                        try {
                                            switch (vm.execute(codes[pc])) {
                                                case -38:
                                                    pc = 84;
                                                    continue;
                                                // -37: a result of 1 from opcode 22 goes to 6, and
                                                // any other value, including 0, goes to 19 through
                                                // break jump.
                                                case -37:
                                                    {
                                                        vm.execute(22);
                                                        branch = vm.result;
                                                        break;
                                                    }
                                                case -36:
                                                    pc = 79;
                                                    continue;
                                                // -35: a nonzero result from opcode 22 goes to 42,
                                                // and zero goes to 26.
                                                case -35:
                                                    {
                                                        vm.execute(22);
                                                        if (vm.result != 0) {
                                                            pc = 42;
                                                            continue;
                                                        }
                                                        pc = 26;
                                                        continue;
                                                    }
                                                case -34:
                                                    pc = 12;
                                                    continue;
                                                case -33:
                                                    pc = 78;
                                                    continue;
                                                // -32 and -29 test opcode 31: zero goes to 77 or 66,
                                                // and anything else advances.
                                                case -32:
                                                    {
                                                        vm.execute(31);
                                                        if (vm.result == 0) {
                                                            pc = 77;
                                                            continue;
                                                        }
                                                        break advance;
                                                    }
                                                case -31:
                                                    pc = 28;
                                                    continue;
                                                case -30:
                                                    pc = 67;
                                                    continue;
                                                case -29:
                                                    {
                                                        vm.execute(31);
                                                        if (vm.result == 0) {
                                                            pc = 66;
                                                            continue;
                                                        }
                                                        break advance;
                                                    }
                                                // -28 stores one int in stateCounterB, and -19
                                                // stores one in stateCounterA. -27 and -18 push
                                                // those counters back as ints.
                                                case -28:
                                                    {
                                                        vm.frameSize = 1;
                                                        vm.execute(2);
                                                        vm.execute(14);
                                                        stateCounterB = vm.result;
                                                        break advance;
                                                    }
                                                case -27:
                                                    {
                                                        vm.frameSize = stateCounterA;
                                                        vm.execute(11);
                                                        break advance;
                                                    }
                                                case -26:
                                                    pc = 1;
                                                    continue;
                                                case -25:
                                                    pc = 56;
                                                    continue;
                                                // -24 and -20 test opcode 16: zero goes to 55 or 40,
                                                // and anything else advances.
                                                case -24:
                                                    {
                                                        vm.execute(16);
                                                        if (vm.result == 0) {
                                                            pc = 55;
                                                            continue;
                                                        }
                                                        break advance;
                                                    }
                                                // -23 throws the object left by opcode 17. It is
                                                // routed back only when next falls in 43 to 46;
                                                // elsewhere getInfo ends with that throwable.
                                                case -23:
                                                    {
                                                        vm.execute(17);
                                                        throw (Throwable) vm.objectValue;
                                                    }
                                                case -22:
                                                    pc = 80;
                                                    continue;
                                                case -21:
                                                    pc = 82;
                                                    continue;
                                                case -20:
                                                    {
                                                        vm.execute(16);
                                                        if (vm.result == 0) {
                                                            pc = 40;
                                                            continue;
                                                        }
                                                        break advance;
                                                    }
                                                case -19:
                                                    {
                                                        vm.frameSize = 1;
                                                        vm.execute(2);
                                                        vm.execute(14);
                                                        stateCounterA = vm.result;
                                                        break advance;
                                                    }
                                                case -18:
                                                    {
                                                        vm.frameSize = stateCounterB;
                                                        vm.execute(11);
                                                        break advance;
                                                    }
                                                // -17 is the only normal exit. The object left by
                                                // opcode 17 must be a TAInfo or null.
                                                case -17:
                                                    {
                                                        vm.execute(17);
                                                        return (TAInfo) vm.objectValue;
                                                    }
                                                case -16:
                                                    pc = 46;
                                                    continue;
                                                case -15:
                                                    pc = 31;
                                                    continue;
                                                case -14:
                                                    pc = 57;
                                                    continue;
                                                case -13:
                                                    {
                                                        // Two operands are read in order, the TaInstaller
                                                        // first and then the TAInfo stored into its info
                                                        // field.
                                                        vm.frameSize = 2;
                                                        vm.execute(2);
                                                        vm.execute(3);
                                                        TaInstaller self = (TaInstaller) vm.objectValue;
                                                        vm.execute(3);
                                                        self.info = (TAInfo) vm.objectValue;
                                                        break advance;
                                                    }
                                                // -12 builds a TAInfo from its operand and pushes it
                                                // through break push. The operand must already be a
                                                // Context, not the WeakReference that -6 pushes.
                                                case -12:
                                                    {
                                                        vm.frameSize = 1;
                                                        vm.execute(2);
                                                        vm.execute(3);
                                                        vm.inputValue = TAInfo.create((Context) vm.objectValue);
                                                        break push;
                                                    }
                                                // -11 reads one object and pushes it back unchanged
                                                // through break push.
                                                case -11:
                                                    {
                                                        vm.frameSize = 1;
                                                        vm.execute(2);
                                                        vm.execute(3);
                                                        vm.inputValue = vm.objectValue;
                                                        break push;
                                                    }
                                                case -10:
                                                    break jump;
                                                case -9:
                                                    pc = 68;
                                                    continue;
                                                // -8 tests opcode 41: zero goes to 11, and anything
                                                // else advances.
                                                case -8:
                                                    {
                                                        vm.execute(41);
                                                        if (vm.result == 0) {
                                                            pc = 11;
                                                            continue;
                                                        }
                                                        break advance;
                                                    }
                                                case -7:
                                                    break invoke;
                                                // -6 pushes the installer's WeakReference itself,
                                                // not the Context it holds.
                                                case -6:
                                                    {
                                                        vm.frameSize = 1;
                                                        vm.execute(2);
                                                        vm.execute(3);
                                                        vm.inputValue = ((TaInstaller) vm.objectValue).contextRef;
                                                        vm.execute(6);
                                                        break advance;
                                                    }
                                                case -5:
                                                    pc = 85;
                                                    continue;
                                                case -4:
                                                    pc = 87;
                                                    continue;
                                                // -3 tests opcode 39: zero goes to 5, and anything
                                                // else advances.
                                                case -3:
                                                    {
                                                        vm.execute(39);
                                                        if (vm.result == 0) {
                                                            pc = 5;
                                                            continue;
                                                        }
                                                        break advance;
                                                    }
                                                // -2 pushes the cached info field, which is null
                                                // until a -13 on this instance has stored one.
                                                case -2:
                                                    {
                                                        vm.frameSize = 1;
                                                        vm.execute(2);
                                                        vm.execute(3);
                                                        vm.inputValue = ((TaInstaller) vm.objectValue).info;
                                                        vm.execute(6);
                                                        break advance;
                                                    }
                                                case -1:
                                                    pc = 22;
                                                    continue;
                                                default:
                                                    break advance;
                                            }
                                        } catch (Throwable e) {
                                            failure = e;
                                            break caught;
                                        }
                                        // The jump to 6 happens only when branch is exactly 1. Any
                                        // other value leaves through break jump and resumes at 19.
                                        if (branch != 0 && branch == 1) {
                                            pc = 6;
                                            continue;
                                        }
                                        break jump;
                                    }
                                    // Invoke path: one receiver is read. A failure while reading
                                    // it uses break caughtOuter, which reaches the same routing as
                                    // break caught.
                                    Object receiver;
                                    try {
                                        vm.frameSize = 1;
                                        vm.execute(2);
                                        vm.execute(3);
                                        receiver = vm.objectValue;
                                    } catch (Throwable e) {
                                        failure = e;
                                        break caughtOuter;
                                    }
                                    Object invoked;
                                    try {
                                        byte[] invokeTable = stringTable;
                                        short classStart = (short) invokeTable[5];
                                        byte classKey = (byte) invokeTable[66];
                                        Object[] classOut = new Object[1];
                                        decodeText(classStart, (short) 2059, classKey, classOut);
                                        Class<?> owner = Class.forName((String) classOut[0]);
                                        short methodStart = (short) invokeTable[26];
                                        byte methodKey = (byte) invokeTable[1194];
                                        Object[] methodOut = new Object[1];
                                        decodeText(methodStart, (short) (methodStart | 0xb34), methodKey, methodOut);
                                        // Calls a no-argument method on the receiver. Its return
                                        // value becomes vm.inputValue, which falls through to
                                        // execute(6).
                                        invoked = owner.getMethod((String) methodOut[0], null).invoke(receiver, null);
                                    } catch (Throwable e) {
                                        // The inner try unwraps the cause like the other call
                                        // sites, but it records the result in failure rather than
                                        // throwing it out of the loop.
                                        try {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        } catch (Throwable inner) {
                                            failure = inner;
                                            break caught;
                                        }
                                    }
                                    try {
                                        vm.inputValue = invoked;
                                    } catch (Throwable e) {
                                        failure = e;
                                        break caught;
                                    }
                                }
                                // Push tail, reached by break push and by the invoke path:
                                // inputValue goes to execute(6), and control then falls into the
                                // advance tail.
                                try {
                                    vm.execute(6);
                                } catch (Throwable e) {
                                    failure = e;
                                    break caught;
                                }
                            }
                            // Advance tail: execution moves to the position after the one just
                            // run.
                            try {
                                pc = next;
                                continue;
                            } catch (Throwable e) {
                                failure = e;
                                break caught;
                            }
                        }
                        // Jump tail, reached by break jump from -10 and from -37: execution
                        // resumes at 19.
                        try {
                            pc = 19;
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                }
                // Only failures raised while pc is 42 through 45 (next 43 through 46) are handled.
                // Those are stored as vm.inputValue, passed through execute(25), and execution resumes
                // at code 41. Failures anywhere else propagate to rethrow.
                if (next < 43 || next > 46) {
                    // Example: a failure at pc 46 has next 47, which is outside the range, so
                    // getInfo rethrows it unchanged, checked or not.
                    throw failure;
                }
                vm.inputValue = failure;
                vm.execute(25);
                pc = 41;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final byte[] decrypt(String name, byte[] data, byte[] params) {
        try {
            // The interpreter receives this instance and the three arguments. The -2 case reads
            // them back to call callTA.
            StackInterpreter interpreter = new StackInterpreter(this, name, data, params);
            // Built the same way as encrypt, with its own program text decoded with start bound
            // 100 and end 2463.
            byte[] bytes = stringTable;
            byte textKey = (byte) -bytes[16];
            Object[] textHolder = new Object[1];
            decodeText((short) 100, (short) 2463, textKey, textHolder);
            // position stays 0 while the codes are built, so the program starts at its first code.
            int position = 0;
            String text = (String) textHolder[0];
            short argBase = (short) bytes[36];
            Object[] argHolder = new Object[1];
            decodeText(argBase, (short) (argBase | 0x7f9), (byte) 75, argHolder);
            String argument = (String) argHolder[0];
            // typeCode is set to 2941 inside the try and reused in the conversion loop. The read
            // compiles because every catch path rethrows.
            short typeCode;
            Object[] items;
            // Decode the opcode list by reflection
            try {
                Object[] callArgs = {argument};
                short typeBase = (short) bytes[1243];
                typeCode = (short) 2941;
                byte typeKey = (byte) bytes[66];
                Object[] typeHolder = new Object[1];
                decodeText(typeBase, typeCode, typeKey, typeHolder);
                Class<?> type = Class.forName((String) typeHolder[0]);
                byte methodSeed = bytes[90];
                Object[] methodHolder = new Object[1];
                decodeText((short) methodSeed, (short) 1265, (byte) methodSeed, methodHolder);
                String methodName = (String) methodHolder[0];
                Class[] paramTypes = new Class[1];
                short paramBase = (short) bytes[1243];
                byte paramKey = (byte) bytes[66];
                Object[] paramHolder = new Object[1];
                decodeText(paramBase, typeCode, paramKey, paramHolder);
                paramTypes[0] = Class.forName((String) paramHolder[0]);
                items = (Object[]) type.getMethod(methodName, paramTypes).invoke(text, callArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int[] codes = new int[items.length];
            int itemIndex = 0;
            while (itemIndex < items.length) {
                Object item = items[itemIndex];
                byte[] itemBytes;
                short itemTypeCode;
                Object converted;
                try {
                    Object[] convertArgs = {item};
                    itemBytes = stringTable;
                    short itemTypeBase = (short) itemBytes[1194];
                    itemTypeCode = (short) 1196;
                    byte itemTypeKey = (byte) itemBytes[66];
                    Object[] itemTypeHolder = new Object[1];
                    decodeText(itemTypeBase, itemTypeCode, itemTypeKey, itemTypeHolder);
                    Class<?> itemType = Class.forName((String) itemTypeHolder[0]);
                    short convertBase = (short) itemBytes[15];
                    byte convertKey = (byte) itemBytes[74];
                    Object[] convertHolder = new Object[1];
                    decodeText(convertBase, (short) 3088, convertKey, convertHolder);
                    String convertName = (String) convertHolder[0];
                    Class[] convertTypes = new Class[1];
                    short convertTypeBase = (short) itemBytes[1243];
                    byte convertTypeKey = (byte) itemBytes[66];
                    Object[] convertTypeHolder = new Object[1];
                    decodeText(convertTypeBase, typeCode, convertTypeKey, convertTypeHolder);
                    convertTypes[0] = Class.forName((String) convertTypeHolder[0]);
                    converted = itemType.getMethod(convertName, convertTypes).invoke(null, convertArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int code;
                try {
                    short valueTypeBase = (short) itemBytes[1194];
                    byte valueTypeKey = (byte) itemBytes[66];
                    Object[] valueTypeHolder = new Object[1];
                    decodeText(valueTypeBase, itemTypeCode, valueTypeKey, valueTypeHolder);
                    Class<?> valueType = Class.forName((String) valueTypeHolder[0]);
                    short valueBase = (short) itemBytes[30];
                    byte valueKey = (byte) itemBytes[103];
                    Object[] valueHolder = new Object[1];
                    decodeText(valueBase, (short) 3094, valueKey, valueHolder);
                    code = (Integer) valueType.getMethod((String) valueHolder[0], null).invoke(converted, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                codes[itemIndex] = code;
                itemIndex++;
                position = 0;
            }
            // Run the opcodes on the interpreter; negative results are control-flow commands
            while (true) {
                // next is taken before execute. Cases that break resume at the following code, and
                // jump cases set position and continue.
                int next = position + 1;
                switch (interpreter.execute(codes[position])) {
                    // -12, -10, -9, -4, -3 and -1 are plain jumps that set position and continue.
                    case -12:
                        position = 30;
                        continue;
                    // -11: a nonzero result from opcode 22 goes to 24, and zero goes to 1.
                    case -11:
                        {
                            interpreter.execute(22);
                            if (interpreter.result != 0) {
                                position = 24;
                                continue;
                            }
                            position = 1;
                            continue;
                        }
                    case -10:
                        position = 31;
                        continue;
                    case -9:
                        position = 33;
                        continue;
                    // -8: a zero result from opcode 31 goes to 23, and anything else advances to
                    // the following code.
                    case -8:
                        {
                            interpreter.execute(31);
                            if (interpreter.result == 0) {
                                position = 23;
                                continue;
                            }
                            break;
                        }
                    case -7:
                        {
                            // One value is popped, and the int from opcode 14 is kept in
                            // stateCounterA for install's -11 case.
                            interpreter.frameSize = 1;
                            interpreter.execute(2);
                            interpreter.execute(14);
                            stateCounterA = interpreter.result;
                            break;
                        }
                    // -6 pushes stateCounterB as an int. If install's -12 has not run yet, that
                    // value is whatever the last store left, 55 after class initialisation.
                    case -6:
                        {
                            interpreter.frameSize = stateCounterB;
                            interpreter.execute(11);
                            break;
                        }
                    case -5:
                        {
                            interpreter.execute(17);
                            // This is the only normal exit from decrypt. The program must
                            // reach it, or position runs past the end of codes.
                            return (byte[]) interpreter.objectValue;
                        }
                    case -4:
                        position = 13;
                        continue;
                    case -3:
                        position = 11;
                        continue;
                    case -2:
                        {
                            // Five values are popped: the instance, then the name, the two arrays,
                            // and the int mode from opcode 14, in the order the opcodes read them.
                            // The result of callTA is pushed with opcode 6.
                            interpreter.frameSize = 5;
                            interpreter.execute(2);
                            interpreter.execute(3);
                            TaInstaller installer = (TaInstaller) interpreter.objectValue;
                            interpreter.execute(3);
                            String keyName = (String) interpreter.objectValue;
                            interpreter.execute(3);
                            byte[] first = (byte[]) interpreter.objectValue;
                            interpreter.execute(3);
                            byte[] second = (byte[]) interpreter.objectValue;
                            interpreter.execute(14);
                            interpreter.inputValue = installer.callTA(keyName, first, second, interpreter.result);
                            interpreter.execute(6);
                            break;
                        }
                    case -1:
                        position = 6;
                        continue;
                    default:
                        break;
                }
                position = next;
            }
        } catch (Throwable undeclared) {
            // decrypt has no handler routing, so any failure in the dispatch loop, including one
            // that callTA does not route itself, leaves through rethrow.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void install(KeyCallback keyCallback) {
        try {
            // The interpreter receives this instance and the callback. The -2 case reads both back
            // and stores the callback on the installer for processMessage.
            StackInterpreter interpreter = new StackInterpreter(this, keyCallback);
            byte[] bytes = stringTable;
            byte textKey = (byte) -bytes[16];
            Object[] textHolder = new Object[1];
            // The program text here uses start bound 150 and end 1670.
            decodeText((short) 150, (short) 1670, textKey, textHolder);
            String text = (String) textHolder[0];
            short argBase = (short) bytes[36];
            Object[] argHolder = new Object[1];
            decodeText(argBase, (short) (argBase | 0x7f9), (byte) 75, argHolder);
            String argument = (String) argHolder[0];
            short typeCode;
            Object[] items;
            // Decode the opcode list by reflection
            try {
                Object[] callArgs = {argument};
                short typeBase = (short) bytes[1243];
                typeCode = (short) 2941;
                byte typeKey = (byte) bytes[66];
                Object[] typeHolder = new Object[1];
                decodeText(typeBase, typeCode, typeKey, typeHolder);
                Class<?> type = Class.forName((String) typeHolder[0]);
                byte methodSeed = bytes[90];
                Object[] methodHolder = new Object[1];
                decodeText((short) methodSeed, (short) 1265, (byte) methodSeed, methodHolder);
                String methodName = (String) methodHolder[0];
                Class[] paramTypes = new Class[1];
                short paramBase = (short) bytes[1243];
                byte paramKey = (byte) bytes[66];
                Object[] paramHolder = new Object[1];
                decodeText(paramBase, typeCode, paramKey, paramHolder);
                paramTypes[0] = Class.forName((String) paramHolder[0]);
                items = (Object[]) type.getMethod(methodName, paramTypes).invoke(text, callArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int[] codes = new int[items.length];
            for (int index = 0; index < items.length; index++) {
                Object item = items[index];
                byte[] itemBytes;
                short itemTypeCode;
                Object converted;
                try {
                    Object[] convertArgs = {item};
                    itemBytes = stringTable;
                    short itemTypeBase = (short) itemBytes[1194];
                    itemTypeCode = (short) 1196;
                    byte itemTypeKey = (byte) itemBytes[66];
                    Object[] itemTypeHolder = new Object[1];
                    decodeText(itemTypeBase, itemTypeCode, itemTypeKey, itemTypeHolder);
                    Class<?> itemType = Class.forName((String) itemTypeHolder[0]);
                    short convertBase = (short) itemBytes[15];
                    byte convertKey = (byte) itemBytes[74];
                    Object[] convertHolder = new Object[1];
                    decodeText(convertBase, (short) 3088, convertKey, convertHolder);
                    String convertName = (String) convertHolder[0];
                    Class[] convertTypes = new Class[1];
                    short convertTypeBase = (short) itemBytes[1243];
                    byte convertTypeKey = (byte) itemBytes[66];
                    Object[] convertTypeHolder = new Object[1];
                    decodeText(convertTypeBase, typeCode, convertTypeKey, convertTypeHolder);
                    convertTypes[0] = Class.forName((String) convertTypeHolder[0]);
                    converted = itemType.getMethod(convertName, convertTypes).invoke(null, convertArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int code;
                try {
                    short valueTypeBase = (short) itemBytes[1194];
                    byte valueTypeKey = (byte) itemBytes[66];
                    Object[] valueTypeHolder = new Object[1];
                    decodeText(valueTypeBase, itemTypeCode, valueTypeKey, valueTypeHolder);
                    Class<?> valueType = Class.forName((String) valueTypeHolder[0]);
                    short valueBase = (short) itemBytes[30];
                    byte valueKey = (byte) itemBytes[103];
                    Object[] valueHolder = new Object[1];
                    decodeText(valueBase, (short) 3094, valueKey, valueHolder);
                    code = (Integer) valueType.getMethod((String) valueHolder[0], null).invoke(converted, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                codes[index] = code;
            }
            // Run the opcodes; failures at positions 29 to 33 go to the program's own handler
            int position = 0;
            while (true) {
                int next = position + 1;
                Throwable failure;
                // The labelled blocks choose what follows an opcode. break step moves to next.
                // break testFlag runs opcode 16 and moves to next on a nonzero result, otherwise
                // it resumes at 26. break callTarget reads a receiver, calls a no-argument method
                // on it and pushes the return. break pushResult pushes inputValue, and break
                // failed and break handler reach the routing at the bottom.
                handler: {
                    failed: {
                        step: {
                            jump: {
                                testFlag: {
                                    pushResult: {
                                        callTarget: {
                                            int flag;
                                            try {
                                                int result = interpreter.execute(codes[position]);
                                                // position is set to 26 before the switch. Any path
                                                // that continues without assigning position
                                                // therefore resumes at 26, which is what the zero
                                                // branch of -13 does.
                                                position = 26;
                                                switch (result) {
                                                    case -21:
                                                        position = 43;
                                                        continue;
                                                    // -20 sets position to 16 first. A nonzero result
                                                    // from opcode 22 keeps that value and continues
                                                    // there through break jump, while zero goes to 28.
                                                    case -20:
                                                        {
                                                            position = 16;
                                                            interpreter.execute(22);
                                                            flag = interpreter.result;
                                                            break;
                                                        }
                                                    // -19, -18, -15, -14, -9, -8, -1 and -21 are plain
                                                    // jumps that set position and continue.
                                                    case -19:
                                                        position = 1;
                                                        continue;
                                                    case -18:
                                                        position = 42;
                                                        continue;
                                                    // -17 tests opcode 16: zero goes to 41, and anything
                                                    // else advances.
                                                    case -17:
                                                        {
                                                            interpreter.execute(16);
                                                            if (interpreter.result == 0) {
                                                                position = 41;
                                                                continue;
                                                            }
                                                            break step;
                                                        }
                                                    // -16 throws the object left by opcode 17. It is
                                                    // routed back only when next falls in 29 to 33.
                                                    case -16:
                                                        {
                                                            interpreter.execute(17);
                                                            throw (Throwable) interpreter.objectValue;
                                                        }
                                                    case -15:
                                                        position = 44;
                                                        continue;
                                                    case -14:
                                                        position = 46;
                                                        continue;
                                                    case -13:
                                                        break testFlag;
                                                    case -12:
                                                        {
                                                            // One value is popped, and the int from opcode 14 is
                                                            // kept in stateCounterB for decrypt's -6 case.
                                                            interpreter.frameSize = 1;
                                                            interpreter.execute(2);
                                                            interpreter.execute(14);
                                                            stateCounterB = interpreter.result;
                                                            break step;
                                                        }
                                                    case -11:
                                                        {
                                                            // The pop count comes from decrypt's -7 case.
                                                            interpreter.frameSize = stateCounterA;
                                                            interpreter.execute(11);
                                                            break step;
                                                        }
                                                    // -10 is the only normal exit of install.
                                                    case -10:
                                                        return;
                                                    case -9:
                                                        position = 33;
                                                        continue;
                                                    case -8:
                                                        position = 18;
                                                        continue;
                                                    case -7:
                                                        {
                                                            // Two values are popped: the instance, then the
                                                            // context passed to executeScript.
                                                            interpreter.frameSize = 2;
                                                            interpreter.execute(2);
                                                            interpreter.execute(3);
                                                            TaInstaller installer = (TaInstaller) interpreter.objectValue;
                                                            interpreter.execute(3);
                                                            installer.executeScript((Context) interpreter.objectValue);
                                                            break step;
                                                        }
                                                    // -6 reads one object and pushes it back unchanged
                                                    // through break pushResult.
                                                    case -6:
                                                        {
                                                            interpreter.frameSize = 1;
                                                            interpreter.execute(2);
                                                            interpreter.execute(3);
                                                            interpreter.inputValue = interpreter.objectValue;
                                                            break pushResult;
                                                        }
                                                    // -5 enters the call path below.
                                                    case -5:
                                                        break callTarget;
                                                    // -4 pushes the installer's WeakReference itself; -7
                                                    // casts to Context, so the program must unwrap the
                                                    // reference before that point.
                                                    case -4:
                                                        {
                                                            interpreter.frameSize = 1;
                                                            interpreter.execute(2);
                                                            interpreter.execute(3);
                                                            interpreter.inputValue = ((TaInstaller) interpreter.objectValue).contextRef;
                                                            interpreter.execute(6);
                                                            break step;
                                                        }
                                                    // -3 runs runStateMachine on the installer operand,
                                                    // on this same thread. An exception from it reaches
                                                    // the routing below like any other failure.
                                                    case -3:
                                                        {
                                                            interpreter.frameSize = 1;
                                                            interpreter.execute(2);
                                                            interpreter.execute(3);
                                                            ((TaInstaller) interpreter.objectValue).runStateMachine();
                                                            break step;
                                                        }
                                                    // -2 reads the installer and then a KeyCallback, and
                                                    // stores the callback on that installer for
                                                    // processMessage.
                                                    case -2:
                                                        {
                                                            interpreter.frameSize = 2;
                                                            interpreter.execute(2);
                                                            interpreter.execute(3);
                                                            TaInstaller installer = (TaInstaller) interpreter.objectValue;
                                                            interpreter.execute(3);
                                                            installer.callback = (KeyCallback) interpreter.objectValue;
                                                            break step;
                                                        }
                                                    case -1:
                                                        position = 12;
                                                        continue;
                                                    default:
                                                        break step;
                                                }
                                            } catch (Throwable e) {
                                                failure = e;
                                                break failed;
                                            }
                                            // Only -20 reaches this test. A nonzero flag keeps
                                            // position 16, and zero resumes at 28.
                                            if (flag != 0) {
                                                break jump;
                                            }
                                            position = 28;
                                            continue;
                                        }
                                        Object target;
                                        try {
                                            interpreter.frameSize = 1;
                                            interpreter.execute(2);
                                            interpreter.execute(3);
                                            target = interpreter.objectValue;
                                        } catch (Throwable e) {
                                            failure = e;
                                            break handler;
                                        }
                                        Object returned;
                                        try {
                                            byte[] callBytes = stringTable;
                                            short callTypeBase = (short) callBytes[5];
                                            byte callTypeKey = (byte) callBytes[66];
                                            Object[] callTypeHolder = new Object[1];
                                            decodeText(callTypeBase, (short) 2059, callTypeKey, callTypeHolder);
                                            Class<?> callType = Class.forName((String) callTypeHolder[0]);
                                            short callNameBase = (short) callBytes[26];
                                            byte callNameKey = (byte) callBytes[1194];
                                            Object[] callNameHolder = new Object[1];
                                            decodeText(callNameBase, (short) (callNameBase | 0xb34), callNameKey, callNameHolder);
                                            // The class and method are decoded from the same
                                            // entries and bounds as getInfo's invoke path and
                                            // runStateMachine's -4 case. The return is pushed
                                            // through the pushResult tail.
                                            returned = callType.getMethod((String) callNameHolder[0], null).invoke(target, null);
                                        } catch (Throwable e) {
                                            try {
                                                Throwable cause = e.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw e;
                                            } catch (Throwable inner) {
                                                failure = inner;
                                                break failed;
                                            }
                                        }
                                        try {
                                            interpreter.inputValue = returned;
                                        } catch (Throwable e) {
                                            failure = e;
                                            break failed;
                                        }
                                    }
                                    try {
                                        interpreter.execute(6);
                                        break step;
                                    } catch (Throwable e) {
                                        failure = e;
                                        break failed;
                                    }
                                }
                                // testFlag tail: a failure of opcode 16 here uses break handler,
                                // which reaches the same routing as break failed.
                                try {
                                    interpreter.execute(16);
                                } catch (Throwable e) {
                                    failure = e;
                                    break handler;
                                }
                                try {
                                    if (interpreter.result != 0) {
                                        break step;
                                    }
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                            }
                            // Reached from testFlag on a zero result or from -20 with a nonzero
                            // flag. position already holds 26 or 16, so continue resumes there.
                            try {
                                continue;
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                        }
                        // Step tail: execution moves to the position after the one just run.
                        try {
                            position = next;
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                }
                // Example: a failure at position 30 has next 31, inside 29 to 33, so it is handed
                // back and execution resumes at 27. A failure at position 33 has next 34 and is
                // rethrown.
                if (next < 29 || next > 33) {
                    throw failure;
                }
                interpreter.inputValue = failure;
                interpreter.execute(25);
                position = 27;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

	@Override
	public final boolean verify(String keyAlias, byte[] signature) {
		try {
			// The interpreter receives this instance, the alias and the signature. The program
			// reaches KeyStoreHelper through -6 and the context reference through -7.
			StackInterpreter helper = new StackInterpreter(this, keyAlias, signature);
			byte[] data = stringTable;
			byte encodedKey = (byte) -data[16];
			Object[] encodedOut = new Object[1];
			// The program text here uses start bound 288 and end 1269.
			decodeText((short) 288, (short) 1269, encodedKey, encodedOut);
			String encoded = (String) encodedOut[0];
			short separatorOffset = (short) data[36];
			Object[] separatorOut = new Object[1];
			decodeText(separatorOffset, (short) (separatorOffset | 0x7f9), (byte) 75, separatorOut);
			String separator = (String) separatorOut[0];
			// typeNameLength is set to 2941 inside the try and reused by later cases. The reads
			// compile because every catch path rethrows.
			short typeNameLength;
			Object[] parts;
			try {
				Object[] args = {separator};
				short classOffset = (short) data[1243];
				typeNameLength = (short) 2941;
				byte classKey = (byte) data[66];
				Object[] classOut = new Object[1];
				decodeText(classOffset, typeNameLength, classKey, classOut);
				Class<?> c = Class.forName((String) classOut[0]);
				byte methodKey = data[90];
				Object[] methodOut = new Object[1];
				decodeText((short) methodKey, (short) 1265, (byte) methodKey, methodOut);
				String methodName = (String) methodOut[0];
				Class[] paramTypes = new Class[1];
				short typeOffset = (short) data[1243];
				byte typeKey = (byte) data[66];
				Object[] typeOut = new Object[1];
				decodeText(typeOffset, typeNameLength, typeKey, typeOut);
				paramTypes[0] = Class.forName((String) typeOut[0]);
				parts = (Object[]) c.getMethod(methodName, paramTypes).invoke(encoded, args);
			} catch (Throwable ex) {
				Throwable cause = ex.getCause();
				if (cause != null) {
					throw cause;
				}
				throw ex;
			}
			// turn the decoded parts into opcodes
			int[] codes = new int[parts.length];
			for (int i = 0; i < parts.length; i++) {
				Object part = parts[i];
				byte[] bytes;
				short boxClassLength;
				Object boxed;
				try {
					Object[] args = {part};
					bytes = stringTable;
					short classOffset = (short) bytes[1194];
					boxClassLength = (short) 1196;
					byte classKey = (byte) bytes[66];
					Object[] classOut = new Object[1];
					decodeText(classOffset, boxClassLength, classKey, classOut);
					Class<?> c = Class.forName((String) classOut[0]);
					short methodOffset = (short) bytes[15];
					byte methodKey = (byte) bytes[74];
					Object[] methodOut = new Object[1];
					decodeText(methodOffset, (short) 3088, methodKey, methodOut);
					String methodName = (String) methodOut[0];
					Class[] paramTypes = new Class[1];
					short typeOffset = (short) bytes[1243];
					byte typeKey = (byte) bytes[66];
					Object[] typeOut = new Object[1];
					decodeText(typeOffset, typeNameLength, typeKey, typeOut);
					paramTypes[0] = Class.forName((String) typeOut[0]);
					boxed = c.getMethod(methodName, paramTypes).invoke(null, args);
				} catch (Throwable ex) {
					Throwable cause = ex.getCause();
					if (cause != null) {
						throw cause;
					}
					throw ex;
				}
				int intValue;
				try {
					short classOffset = (short) bytes[1194];
					byte classKey = (byte) bytes[66];
					Object[] classOut = new Object[1];
					decodeText(classOffset, boxClassLength, classKey, classOut);
					Class<?> c = Class.forName((String) classOut[0]);
					short methodOffset = (short) bytes[30];
					byte methodKey = (byte) bytes[103];
					Object[] methodOut = new Object[1];
					decodeText(methodOffset, (short) 3094, methodKey, methodOut);
					intValue = (Integer) c.getMethod((String) methodOut[0], null).invoke(boxed, null);
				} catch (Throwable ex) {
					Throwable cause = ex.getCause();
					if (cause != null) {
						throw cause;
					}
					throw ex;
				}
				codes[i] = intValue;
			}
			// interpreter loop over the opcodes
			int i = 0;
			while (true) {
				// next is taken before execute. A failure is routed by the position that would
				// have run after the failing one.
				int next = i + 1;
				Throwable error;
				// The labelled blocks set what happens after an opcode. "break advance" moves to
				// the next position. "break pushInt" runs execute(11) and then advances. "break
				// compare" takes two popped values and pushes the int from a reflective call.
				// "break caught" and "break failed" both end at the error routing below. A plain
				// break from the switch hands inputValue to execute(6) before advancing.
				failed: {
					caught: {
						advance: {
							pushInt: {
								compare: {
									try {
										switch (helper.execute(codes[i])) {
											case -39:
												i = 78;
												continue;
											// -38: a result other than 43 from opcode 22 goes to
											// 44, and exactly 43 goes to 68.
											case -38:
												{
													helper.execute(22);
													if (helper.result != 43) {
														i = 44;
														continue;
													}
													i = 68;
													continue;
												}
											case -37:
												i = 73;
												continue;
											// -36: a nonzero result from opcode 22 goes to 5, and
											// zero goes to 15.
											case -36:
												{
													helper.execute(22);
													if (helper.result != 0) {
														i = 5;
														continue;
													}
													i = 15;
													continue;
												}
											// -35 throws the object left by opcode 17, and the
											// routing below treats it like any other failure.
											case -35:
												{
													helper.execute(17);
													throw (Throwable) helper.objectValue;
												}
											case -34:
												i = 79;
												continue;
											case -33:
												i = 81;
												continue;
											// -32 and -29 test opcode 16: zero goes to 66 or 55,
											// and anything else advances.
											case -32:
												{
													helper.execute(16);
													if (helper.result == 0) {
														i = 66;
														continue;
													}
													break advance;
												}
											case -31:
												i = 1;
												continue;
											case -30:
												i = 56;
												continue;
											case -29:
												{
													helper.execute(16);
													if (helper.result == 0) {
														i = 55;
														continue;
													}
													break advance;
												}
											case -28:
												{
													helper.frameSize = 1;
													helper.execute(2);
													helper.execute(14);
													// stateCounterA is static, so every instance sees the
													// value stored here.
													stateCounterA = helper.result;
													break advance;
												}
											case -27:
												// stateCounterB is static and is pushed as an int
												// through execute(11).
												helper.frameSize = stateCounterB;
												break pushInt;
											case -26:
												i = 46;
												continue;
											// -25 is the only normal exit. Any nonzero result from
											// opcode 27 means true; for example a result of 2
											// returns true, and 0 returns false.
											case -25:
												{
													helper.execute(27);
													return helper.result != 0;
												}
											// -24 leaves through break compare. That path reads
											// two operands and pushes the Integer from a static
											// two-parameter method whose parameters are both of
											// the type decoded from entry 1243 with
											// typeNameLength.
											case -24:
												break compare;
											// -23 replaces an object with its toString text; a
											// null operand throws NullPointerException into the
											// routing.
											case -23:
												{
													helper.frameSize = 1;
													helper.execute(2);
													helper.execute(3);
													helper.inputValue = helper.objectValue.toString();
													break;
												}
											case -22:
												{
													// This pattern recurs in every case: frameSize is
													// set to the number of execute(3) calls that follow,
													// and each execute(3) leaves the next value in
													// objectValue. If the count and the calls disagree,
													// the values land in the wrong variables.
													helper.frameSize = 2;
													helper.execute(2);
													helper.execute(3);
													Object receiver = helper.objectValue;
													helper.execute(3);
													Object argument = helper.objectValue;
													Object value;
													try {
														Object[] args = {argument};
														byte[] bytes = stringTable;
														short classOffset = (short) bytes[5];
														byte classKey = (byte) bytes[66];
														Object[] classOut = new Object[1];
														decodeText(classOffset, (short) 2441, classKey, classOut);
														Class<?> c = Class.forName((String) classOut[0]);
														short methodOffset = (short) bytes[24];
														byte methodKey = (byte) bytes[5];
														Object[] methodOut = new Object[1];
														decodeText(methodOffset, (short) 3386, methodKey, methodOut);
														String methodName = (String) methodOut[0];
														Class[] paramTypes = new Class[1];
														short typeOffset = (short) bytes[1243];
														byte typeKey = (byte) bytes[66];
														Object[] typeOut = new Object[1];
														decodeText(typeOffset, typeNameLength, typeKey, typeOut);
														paramTypes[0] = Class.forName((String) typeOut[0]);
														value = c.getMethod(methodName, paramTypes).invoke(receiver, args);
													} catch (Throwable ex) {
														Throwable cause = ex.getCause();
														if (cause != null) {
															throw cause;
														}
														throw ex;
													}
													helper.inputValue = value;
													break;
												}
											// -21 calls a no-argument method on its operand and
											// pushes the return. Its class is decoded from the
											// same entries and bound as runStateMachine's -12
											// case.
											case -21:
												{
													helper.frameSize = 1;
													helper.execute(2);
													helper.execute(3);
													Object target = helper.objectValue;
													Object value;
													try {
														byte[] bytes = stringTable;
														short classOffset = (short) bytes[21];
														byte classKey = (byte) bytes[66];
														Object[] classOut = new Object[1];
														decodeText(classOffset, (short) 2563, classKey, classOut);
														Class<?> c = Class.forName((String) classOut[0]);
														short methodOffset = (short) bytes[22];
														byte methodKey = (byte) bytes[1194];
														Object[] methodOut = new Object[1];
														decodeText(methodOffset, (short) 3118, methodKey, methodOut);
														value = c.getMethod((String) methodOut[0], null).invoke(target, null);
													} catch (Throwable ex) {
														Throwable cause = ex.getCause();
														if (cause != null) {
															throw cause;
														}
														throw ex;
													}
													helper.inputValue = value;
													break;
												}
											// -20 builds an object through a declared one-argument
											// constructor and pushes it. Its class is decoded from
											// the same entries and bound as -22's receiver class.
											case -20:
												{
													helper.frameSize = 1;
													helper.execute(2);
													helper.execute(3);
													Object argument = helper.objectValue;
													Object instance;
													try {
														Object[] args = {argument};
														byte[] bytes = stringTable;
														short classOffset = (short) bytes[5];
														byte classKey = (byte) bytes[66];
														Object[] classOut = new Object[1];
														decodeText(classOffset, (short) 2441, classKey, classOut);
														Class<?> c = Class.forName((String) classOut[0]);
														Class[] paramTypes = new Class[1];
														short typeOffset = (short) bytes[1243];
														byte typeKey = (byte) bytes[66];
														Object[] typeOut = new Object[1];
														decodeText(typeOffset, typeNameLength, typeKey, typeOut);
														paramTypes[0] = Class.forName((String) typeOut[0]);
														instance = c.getDeclaredConstructor(paramTypes).newInstance(args);
													} catch (Throwable ex) {
														Throwable cause = ex.getCause();
														if (cause != null) {
															throw cause;
														}
														throw ex;
													}
													helper.inputValue = instance;
													break;
												}
											// -19 and -18 push fixed strings that later opcodes
											// take as operands.
											case -19:
												helper.inputValue = "catch exception when importWrappedKey ";
												break;
											case -18:
												helper.inputValue = "KeyStoreTA";
												break;
											case -17:
												i = 57;
												continue;
											// -16 reads a KeyStoreHelper, an alias and a byte
											// array, in that order.
											case -16:
												{
													helper.frameSize = 3;
													helper.execute(2);
													helper.execute(3);
													KeyStoreHelper keyStore = (KeyStoreHelper) helper.objectValue;
													helper.execute(3);
													String alias = (String) helper.objectValue;
													helper.execute(3);
													// The boolean from importAESKey is pushed as 1 or 0.
													helper.frameSize = keyStore.importAESKey(alias, (byte[]) helper.objectValue) ? 1 : 0;
													helper.execute(11);
													break advance;
												}
											// -15 reads a PrivateKey and then a byte array and
											// passes them to a static method cached in
											// ReflectionCache.methodCache under its own key. The
											// class is resolved and the method looked up only on
											// the first miss, and the result is pushed.
											case -15:
												{
													helper.frameSize = 2;
													helper.execute(2);
													helper.execute(3);
													PrivateKey key = (PrivateKey) helper.objectValue;
													helper.execute(3);
													byte[] payload = (byte[]) helper.objectValue;
													Object value;
													try {
														Object[] args = new Object[2];
														args[1] = payload;
														args[0] = key;
														Map<Integer, Object> cache = ReflectionCache.methodCache;
														Object method = cache.get(-2049933616);
														if (method == null) {
															// The resolveClass arguments are computed from
															// platform values only on a cache miss. After that
															// the cached Method is reused.
															method = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.makeMeasureSpec(0,
																	0) + 45, -16777169 - Color.rgb(0, 0, 0),
																	(char) (7711
																	- (ViewConfiguration.getLongPressTimeout() >> 16))))
																	.getMethod("O000000o", PrivateKey.class,
																	byte[].class);
															cache.put(-2049933616, method);
														}
														value = ((Method) method).invoke(null, args);
													} catch (Throwable ex) {
														Throwable cause = ex.getCause();
														if (cause != null) {
															throw cause;
														}
														throw ex;
													}
													helper.inputValue = value;
													break;
												}
											// -14 calls a no-argument method on its operand and
											// pushes the return. Its class name's end bound is
											// read from entry 10, not a constant.
											case -14:
												{
													helper.frameSize = 1;
													helper.execute(2);
													helper.execute(3);
													Object target = helper.objectValue;
													Object value;
													try {
														byte[] bytes = stringTable;
														short classOffset = (short) bytes[1254];
														short classLength = (short) bytes[10];
														byte classKey = (byte) bytes[66];
														Object[] classOut = new Object[1];
														decodeText(classOffset, classLength, classKey, classOut);
														Class<?> c = Class.forName((String) classOut[0]);
														short methodOffset = (short) bytes[22];
														byte methodKey = (byte) bytes[1194];
														Object[] methodOut = new Object[1];
														decodeText(methodOffset, (short) 2581, methodKey, methodOut);
														value = c.getMethod((String) methodOut[0], null).invoke(target, null);
													} catch (Throwable ex) {
														Throwable cause = ex.getCause();
														if (cause != null) {
															throw cause;
														}
														throw ex;
													}
													helper.inputValue = value;
													break;
												}
											// -13 reads a KeyStoreHelper and an alias and pushes
											// what getWrappingKeyPair returns for that alias.
											case -13:
												{
													helper.frameSize = 2;
													helper.execute(2);
													helper.execute(3);
													KeyStoreHelper keyStore = (KeyStoreHelper) helper.objectValue;
													helper.execute(3);
													helper.inputValue = keyStore.getWrappingKeyPair((String) helper.objectValue);
													break;
												}
											case -12:
												i = 28;
												continue;
											case -11:
												{
													// Five values are popped in a fixed order: keystore,
													// context, payload, alias, then the final string
													// passed to importWrappedKey. Reordering the pops changes the
													// meaning of importWrappedKey's arguments.
													helper.frameSize = 5;
													helper.execute(2);
													helper.execute(3);
													KeyStoreHelper keyStore = (KeyStoreHelper) helper.objectValue;
													helper.execute(3);
													Context context = (Context) helper.objectValue;
													helper.execute(3);
													byte[] payload = (byte[]) helper.objectValue;
													helper.execute(3);
													String alias = (String) helper.objectValue;
													helper.execute(3);
													// Nothing is pushed after importWrappedKey. A
													// failure inside it goes to the routing below, and
													// next decides whether it is handed back.
													keyStore.importWrappedKey(context, payload, alias, (String) helper.objectValue);
													break advance;
												}
											// -10 pushes the same alias literal that isInstalled
											// checks and runStateMachine's -6 pushes.
											case -10:
												helper.inputValue = "BAo0O01I532oil";
												break;
											case -9:
												{
													helper.frameSize = 1;
													helper.execute(2);
													helper.execute(3);
													helper.inputValue = helper.objectValue;
													break;
												}
											// -8 calls a no-argument method on its operand and
											// pushes the return. It uses the same decoded names as
											// getInfo's invoke path.
											case -8:
												{
													helper.frameSize = 1;
													helper.execute(2);
													helper.execute(3);
													Object target = helper.objectValue;
													Object value;
													try {
														byte[] bytes = stringTable;
														short classOffset = (short) bytes[5];
														byte classKey = (byte) bytes[66];
														Object[] classOut = new Object[1];
														decodeText(classOffset, (short) 2059, classKey, classOut);
														Class<?> c = Class.forName((String) classOut[0]);
														short methodOffset = (short) bytes[26];
														byte methodKey = (byte) bytes[1194];
														Object[] methodOut = new Object[1];
														decodeText(methodOffset, (short) (methodOffset | 0xb34), methodKey, methodOut);
														value = c.getMethod((String) methodOut[0], null).invoke(target, null);
													} catch (Throwable ex) {
														Throwable cause = ex.getCause();
														if (cause != null) {
															throw cause;
														}
														throw ex;
													}
													helper.inputValue = value;
													break;
												}
											// -7 pushes the installer's WeakReference itself, not
											// the Context it holds.
											case -7:
												{
													helper.frameSize = 1;
													helper.execute(2);
													helper.execute(3);
													helper.inputValue = ((TaInstaller) helper.objectValue).contextRef;
													break;
												}
											// -6 pushes the KeyStoreHelper singleton that -16, -13
											// and -11 expect as their first operand.
											case -6:
												helper.inputValue = KeyStoreHelper.getInstance();
												break;
											case -5:
												i = 74;
												continue;
											case -4:
												i = 76;
												continue;
											// -3: a failure of opcode 16 goes straight to the
											// routing through break failed. A zero result jumps to
											// 4, and anything else goes to next.
											case -3:
												try {
													helper.execute(16);
												} catch (Throwable ex) {
													error = ex;
													break failed;
												}
												if (helper.result == 0) {
													i = 4;
													continue;
												}
												i = next;
												continue;
											// -2 calls a cached static no-argument method whose
											// Boolean result is pushed as 1 or 0. A null return
											// fails the unboxing and goes to the routing.
											case -2:
												{
													int flag;
													try {
														Map<Integer, Object> cache = ReflectionCache.methodCache;
														Object method = cache.get(329030845);
														if (method == null) {
															int classIndex = (ViewConfiguration.getJumpTapTimeout() >> 16) + 45;
															float scrollFriction = ViewConfiguration.getScrollFriction();
															method = ((Class) ReflectionCache.resolveClass(classIndex,
																	48 - (scrollFriction > 0.0F ? 1
																	: scrollFriction == 0.0F ? 0 : -1),
																	(char) (7711 - View.MeasureSpec.getMode(0))))
																	.getMethod("O00000Oo", null);
															cache.put(329030845, method);
														}
														flag = ((Boolean) ((Method) method).invoke(null, null))
																.booleanValue() ? 1 : 0;
													} catch (Throwable ex) {
														Throwable cause = ex.getCause();
														if (cause != null) {
															throw cause;
														}
														throw ex;
													}
													helper.frameSize = flag;
													helper.execute(11);
													break advance;
												}
											case -1:
												i = 41;
												continue;
											// Codes not listed, and non-negative results, advance
											// without pushing anything.
											default:
												break advance;
										}
										// Values stored in inputValue by the cases above are
										// consumed here.
										helper.execute(6);
										break advance;
									} catch (Throwable ex) {
										error = ex;
										break caught;
									}
								}
								// Compare path: two operands are read, left first. A failure while
								// reading them uses break failed, which reaches the same routing
								// as break caught.
								Object left;
								Object right;
								try {
									helper.frameSize = 2;
									helper.execute(2);
									helper.execute(3);
									left = helper.objectValue;
									helper.execute(3);
									right = helper.objectValue;
								} catch (Throwable ex) {
									error = ex;
									break failed;
								}
								int intValue;
								try {
									Object[] args = new Object[2];
									args[1] = right;
									args[0] = left;
									byte[] bytes = stringTable;
									short classOffset = (short) bytes[1243];
									byte classKey = (byte) bytes[5];
									Object[] classOut = new Object[1];
									decodeText(classOffset, (short) 1655, classKey, classOut);
									Class<?> c = Class.forName((String) classOut[0]);
									short methodOffset = (short) bytes[36];
									byte methodKey = (byte) bytes[21];
									Object[] methodOut = new Object[1];
									decodeText(methodOffset, (short) (methodOffset | 0xc10), methodKey, methodOut);
									String methodName = (String) methodOut[0];
									Class[] paramTypes = new Class[2];
									short firstTypeOffset = (short) bytes[1243];
									byte firstTypeKey = (byte) bytes[66];
									Object[] firstTypeOut = new Object[1];
									decodeText(firstTypeOffset, typeNameLength, firstTypeKey, firstTypeOut);
									paramTypes[0] = Class.forName((String) firstTypeOut[0]);
									short secondTypeOffset = (short) bytes[1243];
									byte secondTypeKey = (byte) bytes[66];
									Object[] secondTypeOut = new Object[1];
									decodeText(secondTypeOffset, typeNameLength, secondTypeKey, secondTypeOut);
									paramTypes[1] = Class.forName((String) secondTypeOut[0]);
									intValue = (Integer) c.getMethod(methodName, paramTypes).invoke(null, args);
								} catch (Throwable ex) {
									try {
										Throwable cause = ex.getCause();
										if (cause != null) {
											throw cause;
										}
										throw ex;
									} catch (Throwable inner) {
										error = inner;
										break caught;
									}
								}
								// frameSize carries the Integer result as the value that
								// execute(11) pushes in the pushInt tail.
								try {
									helper.frameSize = intValue;
								} catch (Throwable ex) {
									error = ex;
									break caught;
								}
							}
							// pushInt tail, reached by -27 and by the compare path: the int in
							// frameSize is pushed, and control then falls into the advance tail.
							try {
								helper.execute(11);
							} catch (Throwable ex) {
								error = ex;
								break caught;
							}
						}
						// Advance tail: execution moves to the position after the one just run.
						try {
							i = next;
							continue;
						} catch (Throwable ex) {
							error = ex;
						}
					}
				}
				// route the error to the handler that covers the current position
				byte[] bytes = stringTable;
				short errorClassOffset = (short) bytes[21];
				short errorClassLength = (short) 2041;
				byte errorClassKey = (byte) bytes[66];
				Object[] errorClassOut = new Object[1];
				decodeText(errorClassOffset, errorClassLength, errorClassKey, errorClassOut);
				// The four typed checks decode the same entries, so they test one type, and each
				// sends a matching failure to 30; together they cover next 1 through 30. For
				// example, a matching failure at position 10, with next 11, resumes at 30.
				if (!Class.forName((String) errorClassOut[0]).isInstance(error) || next < 1 || next > 5) {
					short secondOffset = (short) bytes[21];
					byte secondKey = (byte) bytes[66];
					Object[] secondOut = new Object[1];
					decodeText(secondOffset, errorClassLength, secondKey, secondOut);
					if (!Class.forName((String) secondOut[0]).isInstance(error) || next < 5 || next > 15) {
						short thirdOffset = (short) bytes[21];
						byte thirdKey = (byte) bytes[66];
						Object[] thirdOut = new Object[1];
						decodeText(thirdOffset, errorClassLength, thirdKey, thirdOut);
						if (!Class.forName((String) thirdOut[0]).isInstance(error) || next < 15 || next > 28) {
							short fourthOffset = (short) bytes[21];
							byte fourthKey = (byte) bytes[66];
							Object[] fourthOut = new Object[1];
							decodeText(fourthOffset, errorClassLength, fourthKey, fourthOut);
							if (Class.forName((String) fourthOut[0]).isInstance(error) && next >= 28 && next <= 30) {
								i = 30;
							} else {
								// Outside those, any Throwable with next 69 to 73 resumes at 67,
								// and anything else is rethrown and ends verify through rethrow.
								if (next < 69 || next > 73) {
									throw error;
								}
								i = 67;
							}
						} else {
							i = 30;
						}
					} else {
						i = 30;
					}
				} else {
					i = 30;
				}
				// The caught error is handed to the helper through inputValue and execute(25)
				// before the loop resumes at the chosen position.
				helper.inputValue = error;
				helper.execute(25);
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

    /**
     * Nothing is cached on this side: each call asks KeyStoreHelper again, so the answer follows
     * the key store's state at the moment of the call.
     */
    @Override
    public final boolean isInstalled() {
        // The TA counts as installed once the wrapping key pair that install creates stands in
        // the key store under its alias.
        return KeyStoreHelper.getInstance().hasAlias("BAo0O01I532oil");
    }

    // Handler callback: reports the outcome posted by runScript to the callback set by install.
    // what 0 means the key stands; anything else is reported as an error.
    private boolean processMessage(Message message) {
        // Returning true below tells the Handler the message is consumed, so Handler.handleMessage
        // is not called for it. what is 0 when isInstalled was true at the moment runScript ran.
        if (message.what == 0) {
            callback.onComplete();
        } else {
            // The exception carries no detail from here, so the callback learns only that the
            // alias was missing when runScript checked.
            callback.onError(new ErrorCodeException());
        }
        return true;
    }

    // Runs on the worker that executeScript starts, then posts the outcome to the handler, so
    // the callback is called on the thread that created this installer.
    private void runScript(Context context) {
        // isInstalled runs on the calling thread. Only the 0 or 1 result crosses to the Handler's
        // thread, so the KeyCallback never runs on this one.
        handler.sendEmptyMessage(isInstalled() ? 0 : 1);
    }

    // Stand-in that decodes nothing: the hidden-string decoder is absent from this tree. out[0]
    // is left as the caller set it (null), so every path that needs a decoded name fails.
    private static void decodeText(short start, short end, byte key, Object[] out) {
    }

    // Stand-in that decodes nothing: the lookup-name decoder is absent from this tree. out[0]
    // is left as the caller set it (null).
    private static void decodeLookup(byte start, byte length, byte key, Object[] out) {
    }

    // Stand-in that decodes nothing: lookupBytes is left as it is.
    private static void initLookupTable() {
    }

    // Stand-in that decodes nothing: decodeKey is left as it is.
    private static void initDecodeKey() {
    }

    // Rethrows any Throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // T is inferred as RuntimeException at each call site, so callers need no throws clause.
        // The cast is erased and never checked, so the original Throwable, checked or not,
        // propagates unchanged. The return type only lets callers write throw rethrow(e); the
        // method never returns normally.
        throw (T) t;
    }
}

package com.quariria.nokeeu.security.keystore;

import android.content.Context;
import android.os.Handler;

import com.quariria.nokeeu.security.TAInfo;
import com.quariria.nokeeu.security.ta.TaApi;
import com.quariria.nokeeu.security.callback.KeyCallback;

import java.lang.ref.WeakReference;

/**
 * Implements TaApi. Per-instance state is a callback, a handler, a weakly held context and a
 * TAInfo. The static table, savedState and cachedValueB are shared by all instances, and the
 * opcode program in runStateMachine reads or writes them.
 */
public final class TaInstaller implements TaApi {

    private KeyCallback callback;
    private Handler handler;
    /**
     * Held weakly so this object does not keep the context alive. Anything that reads it must
     * allow for a cleared reference.
     */
    private WeakReference<Context> contextRef;
    private TAInfo delegate;

    /**
     * runStateMachine reads this without a null check and indexes it up to position 1254. It must
     * therefore hold at least 1255 entries before the first run, or the run fails on the first
     * lookup.
     */
    private static byte[] table = null;

    private static int savedState;
    private static long seed;
    private static int cachedValueB;
    /**
     * It is final with no initializer here, so the language requires exactly one assignment in a
     * static initializer before the class is used.
     */
    private static final int BASE_VALUE;

    /**
     * Decodes the opcode program from the table and runs it on a {@link StackInterpreter}.
     * Each opcode result selects a jump, a reflective call or a constant pushed back to the
     * interpreter; failures are handed back to the interpreter or rethrown.
     */
    private void runStateMachine() {
        try {
            // The interpreter receives this instance; opcodes that read instance state go through
            // it.
            StackInterpreter interp = new StackInterpreter(this);
            byte[] initKeys = table;
            Object[] textOut = new Object[1];
            // Negating the byte promotes it to int before the cast back. A table value of -128
            // gives 128 as an int, and the byte cast turns it back into -128.
            decode((short) 312, (short) 2114, (byte) -initKeys[16], textOut);
            String opcodeText = (String) textOut[0];
            short argKey = (short) initKeys[36];
            Object[] argOut = new Object[1];
            // The second key is the first one OR-ed with 0x7f9 (2041). For example, a key of 6
            // gives 6 | 2041 = 2047. A negative key stays negative, because its sign bits survive
            // the OR.
            decode(argKey, (short) (argKey | 0x7f9), (byte) 75, argOut);
            String textArg = (String) argOut[0];

            // typeKey and parts are assigned only inside the try below. The compiler accepts their
            // later use because every catch path ends in a throw. typeKey is also reused by later
            // cases for their parameter type lookups, so changing 2941 changes those lookups too.
            short typeKey;
            Object[] parts;
            try {
                Object[] args = {textArg};
                Object[] ownerName = new Object[1];
                short ownerKey = (short) initKeys[1243];
                typeKey = (short) 2941;
                decode(ownerKey, typeKey, (byte) initKeys[66], ownerName);
                Class<?> owner = Class.forName((String) ownerName[0]);
                byte methodKey = initKeys[90];
                Object[] methodName = new Object[1];
                decode((short) methodKey, (short) 1265, (byte) methodKey, methodName);
                Object[] paramName = new Object[1];
                decode((short) initKeys[1243], typeKey, (byte) initKeys[66], paramName);
                Class<?>[] paramTypes = {Class.forName((String) paramName[0])};
                // The decoded text is the receiver and textArg the only argument. The call must
                // return an Object[]; otherwise the cast fails and the exception leaves through
                // the outer handler.
                parts = (Object[]) owner.getMethod((String) methodName[0], paramTypes).invoke(opcodeText, args);
            } catch (Throwable e) {
                // An exception with a non-null cause is replaced by that cause. A failure inside
                // the reflectively called method then surfaces with its own type rather than
                // wrapped by reflection. This matters inside the loop, where the handler decides
                // by type; at this step it only changes what reaches rethrow.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Each part is turned into a boxed number and then into an int opcode.
            int[] opcodes = new int[parts.length];
            // The program has exactly one opcode per part. An empty result gives an empty program,
            // and the first fetch of opcodes[0] then fails inside the loop's try.
            for (int n = 0; n < parts.length; n++) {
                Object part = parts[n];
                byte[] partKeys;
                short ownerTypeKey;
                Object boxed;
                try {
                    Object[] args = {part};
                    // partKeys is assigned inside the try but read by the second lookup below.
                    // This compiles only because the catch always rethrows.
                    partKeys = table;
                    short ownerKey = (short) partKeys[1194];
                    ownerTypeKey = (short) 1196;
                    Object[] ownerName = new Object[1];
                    decode(ownerKey, ownerTypeKey, (byte) partKeys[66], ownerName);
                    Class<?> owner = Class.forName((String) ownerName[0]);
                    Object[] methodName = new Object[1];
                    decode((short) partKeys[15], (short) 3088, (byte) partKeys[74], methodName);
                    Object[] paramName = new Object[1];
                    // This reuses typeKey from the parse step above, so that step must run first.
                    decode((short) partKeys[1243], typeKey, (byte) partKeys[66], paramName);
                    Class<?>[] paramTypes = {Class.forName((String) paramName[0])};
                    // This is a static call: the receiver is null and the part is the single
                    // argument.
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
                    decode((short) partKeys[1194], ownerTypeKey, (byte) partKeys[66], ownerName);
                    Class<?> owner = Class.forName((String) ownerName[0]);
                    Object[] methodName = new Object[1];
                    decode((short) partKeys[30], (short) 3094, (byte) partKeys[103], methodName);
                    // The no-argument method must return an Integer. A null result fails on
                    // unboxing with a NullPointerException.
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

            // pc indexes opcodes. For each result of execute, the loop takes one of three paths.
            // It falls through to next = pc + 1. Or it sets next and breaks, so the assignment at
            // the end of the loop applies. Or it assigns pc directly and continues, which skips
            // that assignment.
            int pc = 0;
            while (true) {
                int next = pc + 1;
                try {
                    // An index past the end of the program raises inside this try, so it passes
                    // through the same handler as any other failure.
                    switch (interp.execute(opcodes[pc])) {
                        case -43:
                            next = 87;
                            break;
                        case -42:
                            interp.execute(22);
                            // execute(22) runs for its effect on intOut, and the branch reads
                            // intOut right after it. Nothing may be inserted between them.
                            if (interp.intOut != 9) {
                                next = 64;
                                break;
                            }
                            next = 28;
                            break;
                        case -41:
                            next = 82;
                            break;
                        case -40:
                            interp.execute(22);
                            if (interp.intOut != 0) {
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
                            // This is a conditional jump: an intOut of zero goes to 80, and
                            // anything else continues with the next instruction.
                            interp.execute(31);
                            if (interp.intOut == 0) {
                                pc = 80;
                                continue;
                            }
                            pc = next;
                            continue;
                        case -36:
                            interp.execute(17);
                            // execute(17) must leave a Throwable in objectOut. Anything else fails
                            // the cast with a ClassCastException, which enters the handler just
                            // like the intended throw.
                            throw (Throwable) interp.objectOut;
                        case -35:
                            pc = 88;
                            continue;
                        case -34:
                            pc = 90;
                            continue;
                        case -33:
                            interp.execute(31);
                            if (interp.intOut == 0) {
                                pc = 62;
                                continue;
                            }
                            pc = next;
                            continue;
                        case -32:
                            // Every case below takes its operands the same way. intIn is set to
                            // the operand count before execute(2). Each following execute(3) then
                            // yields one operand in objectOut, in the order the reads are made.
                            interp.intIn = 1;
                            interp.execute(2);
                            interp.execute(14);
                            // This stores into the shared static field, so every instance and
                            // every later run sees the value.
                            cachedValueB = interp.intOut;
                            break;
                        case -31:
                            // This pushes the static savedState as an int, with whatever value it
                            // holds when the opcode runs.
                            interp.intIn = savedState;
                            interp.execute(11);
                            break;
                        case -30:
                            pc = 71;
                            continue;
                        case -29:
                            // This is the only normal exit from the loop; every other way out is a
                            // thrown exception.
                            return;
                        case -28: {
                            interp.intIn = 2;
                            interp.execute(2);
                            interp.execute(3);
                            Object first = interp.objectOut;
                            interp.execute(3);
                            Object second = interp.objectOut;
                            int value;
                            try {
                                Object[] args = new Object[2];
                                // The first operand read becomes argument 0 and the second becomes
                                // argument 1. Swapping the two execute(3) reads swaps the
                                // arguments.
                                args[1] = second;
                                args[0] = first;
                                byte[] keys = table;
                                Object[] ownerName = new Object[1];
                                decode((short) keys[1243], (short) 1655, (byte) keys[5], ownerName);
                                Class<?> owner = Class.forName((String) ownerName[0]);
                                short nameKey = (short) keys[36];
                                Object[] methodName = new Object[1];
                                decode(nameKey, (short) (nameKey | 0xc37), (byte) keys[103], methodName);
                                Object[] firstParam = new Object[1];
                                decode((short) keys[1243], typeKey, (byte) keys[66], firstParam);
                                Object[] secondParam = new Object[1];
                                decode((short) keys[1243], typeKey, (byte) keys[66], secondParam);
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
                            // Int results go back through intIn and execute(11), while object
                            // results use objectIn and execute(6).
                            interp.intIn = value;
                            interp.execute(11);
                            break;
                        }
                        case -27: {
                            interp.intIn = 2;
                            interp.execute(2);
                            interp.execute(3);
                            Object target = interp.objectOut;
                            interp.execute(3);
                            Object arg = interp.objectOut;
                            Object result;
                            try {
                                Object[] args = {arg};
                                byte[] keys = table;
                                Object[] ownerName = new Object[1];
                                decode((short) keys[1243], typeKey, (byte) keys[66], ownerName);
                                Class<?> owner = Class.forName((String) ownerName[0]);
                                Object[] methodName = new Object[1];
                                decode((short) keys[24], (short) 2036, (byte) keys[1254], methodName);
                                Object[] paramName = new Object[1];
                                decode((short) keys[1243], typeKey, (byte) keys[66], paramName);
                                Class<?>[] paramTypes = {Class.forName((String) paramName[0])};
                                // This is an instance call on the first operand, with the second
                                // operand as its argument.
                                result = owner.getMethod((String) methodName[0], paramTypes).invoke(target, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            interp.objectIn = result;
                            interp.execute(6);
                            break;
                        }
                        case -26: {
                            interp.intIn = 1;
                            interp.execute(2);
                            interp.execute(3);
                            Object arg = interp.objectOut;
                            Object result;
                            try {
                                Object[] args = {arg};
                                byte[] keys = table;
                                Object[] ownerName = new Object[1];
                                decode((short) keys[1243], typeKey, (byte) keys[66], ownerName);
                                Class<?> owner = Class.forName((String) ownerName[0]);
                                Object[] methodName = new Object[1];
                                decode((short) keys[15], (short) 3088, (byte) keys[74], methodName);
                                Object[] paramName = new Object[1];
                                // Unlike the neighbouring cases, the parameter type here is
                                // decoded with key 3371 rather than typeKey.
                                decode((short) keys[1243], (short) 3371, (byte) keys[66], paramName);
                                Class<?>[] paramTypes = {Class.forName((String) paramName[0])};
                                result = owner.getMethod((String) methodName[0], paramTypes).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            interp.objectIn = result;
                            interp.execute(6);
                            break;
                        }
                        case -25:
                            // String literals are pushed unchanged through objectIn and
                            // execute(6).
                            interp.objectIn = "publicKeyStr = ";
                            interp.execute(6);
                            break;
                        case -24: {
                            interp.intIn = 2;
                            interp.execute(2);
                            interp.execute(3);
                            // The first operand must be a byte array, or the cast fails. The count
                            // comes from intOut after execute(14), not from objectOut.
                            byte[] bytes = (byte[]) interp.objectOut;
                            interp.execute(14);
                            int count = interp.intOut;
                            Object result;
                            try {
                                Object[] args = new Object[2];
                                // count is boxed to Integer for invoke, which unboxes it again for
                                // the int parameter.
                                args[1] = count;
                                args[0] = bytes;
                                byte[] keys = table;
                                Object[] ownerName = new Object[1];
                                decode((short) keys[21], (short) 3353, (byte) keys[5], ownerName);
                                Class<?> owner = Class.forName((String) ownerName[0]);
                                short nameKey = (short) keys[66];
                                Object[] methodName = new Object[1];
                                decode(nameKey, (short) (nameKey | 0xc10), (byte) keys[21], methodName);
                                result = owner.getMethod((String) methodName[0], byte[].class, int.class)
                                        .invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            interp.objectIn = result;
                            interp.execute(6);
                            break;
                        }
                        case -23: {
                            interp.intIn = 1;
                            interp.execute(2);
                            interp.execute(3);
                            Object target = interp.objectOut;
                            Object result;
                            try {
                                byte[] keys = table;
                                Object[] ownerName = new Object[1];
                                decode((short) keys[5], (short) 3137, (byte) keys[66], ownerName);
                                Class<?> owner = Class.forName((String) ownerName[0]);
                                Object[] methodName = new Object[1];
                                decode((short) keys[22], (short) 1996, (byte) keys[1194], methodName);
                                result = owner.getMethod((String) methodName[0], (Class<?>[]) null)
                                        .invoke(target, (Object[]) null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            interp.objectIn = result;
                            interp.execute(6);
                            break;
                        }
                        case -22: {
                            interp.intIn = 1;
                            interp.execute(2);
                            interp.execute(3);
                            Object target = interp.objectOut;
                            Object result;
                            try {
                                byte[] keys = table;
                                Object[] ownerName = new Object[1];
                                // Unlike the other lookups, the second key here comes from the
                                // table instead of a constant.
                                decode((short) keys[1254], (short) keys[10], (byte) keys[66], ownerName);
                                Class<?> owner = Class.forName((String) ownerName[0]);
                                Object[] methodName = new Object[1];
                                decode((short) keys[35], (short) 1188, (byte) keys[1194], methodName);
                                result = owner.getMethod((String) methodName[0], (Class<?>[]) null)
                                        .invoke(target, (Object[]) null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            interp.objectIn = result;
                            interp.execute(6);
                            break;
                        }
                        case -21:
                            pc = 51;
                            continue;
                        case -20: {
                            interp.intIn = 2;
                            interp.execute(2);
                            interp.execute(3);
                            Object first = interp.objectOut;
                            interp.execute(3);
                            Object second = interp.objectOut;
                            int value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = second;
                                args[0] = first;
                                byte[] keys = table;
                                Object[] ownerName = new Object[1];
                                decode((short) keys[1243], (short) 1655, (byte) keys[5], ownerName);
                                Class<?> owner = Class.forName((String) ownerName[0]);
                                short nameKey = (short) keys[36];
                                Object[] methodName = new Object[1];
                                decode(nameKey, (short) (nameKey | 0xc10), (byte) keys[21], methodName);
                                Object[] firstParam = new Object[1];
                                decode((short) keys[1243], typeKey, (byte) keys[66], firstParam);
                                Object[] secondParam = new Object[1];
                                decode((short) keys[1243], typeKey, (byte) keys[66], secondParam);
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
                            interp.intIn = value;
                            interp.execute(11);
                            break;
                        }
                        case -19:
                            interp.objectIn = "can't create wrapped key pair";
                            interp.execute(6);
                            break;
                        case -18:
                            pc = 83;
                            continue;
                        case -17:
                            pc = 85;
                            continue;
                        case -16:
                            interp.execute(39);
                            if (interp.intOut == 0) {
                                pc = 27;
                                continue;
                            }
                            pc = next;
                            continue;
                        case -15: {
                            interp.intIn = 2;
                            interp.execute(2);
                            interp.execute(3);
                            Object first = interp.objectOut;
                            interp.execute(3);
                            Object second = interp.objectOut;
                            int value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = second;
                                args[0] = first;
                                byte[] keys = table;
                                Object[] ownerName = new Object[1];
                                decode((short) keys[1243], (short) 1655, (byte) keys[5], ownerName);
                                Class<?> owner = Class.forName((String) ownerName[0]);
                                short nameKey = (short) keys[36];
                                Object[] methodName = new Object[1];
                                decode(nameKey, (short) (nameKey | 0xc10), (byte) keys[11], methodName);
                                Object[] firstParam = new Object[1];
                                decode((short) keys[1243], typeKey, (byte) keys[66], firstParam);
                                Object[] secondParam = new Object[1];
                                decode((short) keys[1243], typeKey, (byte) keys[66], secondParam);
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
                            interp.intIn = value;
                            interp.execute(11);
                            break;
                        }
                        case -14:
                            interp.intIn = 1;
                            interp.execute(2);
                            interp.execute(3);
                            // A null operand fails here with a NullPointerException.
                            interp.objectIn = interp.objectOut.toString();
                            interp.execute(6);
                            break;
                        case -13: {
                            interp.intIn = 2;
                            interp.execute(2);
                            interp.execute(3);
                            Object target = interp.objectOut;
                            interp.execute(3);
                            Object arg = interp.objectOut;
                            Object result;
                            try {
                                Object[] args = {arg};
                                byte[] keys = table;
                                Object[] ownerName = new Object[1];
                                decode((short) keys[5], (short) 2441, (byte) keys[66], ownerName);
                                Class<?> owner = Class.forName((String) ownerName[0]);
                                Object[] methodName = new Object[1];
                                decode((short) keys[24], (short) 3386, (byte) keys[5], methodName);
                                Object[] paramName = new Object[1];
                                decode((short) keys[1243], typeKey, (byte) keys[66], paramName);
                                Class<?>[] paramTypes = {Class.forName((String) paramName[0])};
                                result = owner.getMethod((String) methodName[0], paramTypes).invoke(target, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            interp.objectIn = result;
                            interp.execute(6);
                            break;
                        }
                        case -12: {
                            interp.intIn = 1;
                            interp.execute(2);
                            interp.execute(3);
                            Object target = interp.objectOut;
                            Object result;
                            try {
                                byte[] keys = table;
                                Object[] ownerName = new Object[1];
                                decode((short) keys[21], (short) 2563, (byte) keys[66], ownerName);
                                Class<?> owner = Class.forName((String) ownerName[0]);
                                Object[] methodName = new Object[1];
                                decode((short) keys[22], (short) 3118, (byte) keys[1194], methodName);
                                result = owner.getMethod((String) methodName[0], (Class<?>[]) null)
                                        .invoke(target, (Object[]) null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            interp.objectIn = result;
                            interp.execute(6);
                            break;
                        }
                        case -11: {
                            interp.intIn = 1;
                            interp.execute(2);
                            interp.execute(3);
                            Object arg = interp.objectOut;
                            Object instance;
                            try {
                                Object[] args = {arg};
                                byte[] keys = table;
                                Object[] ownerName = new Object[1];
                                decode((short) keys[5], (short) 2441, (byte) keys[66], ownerName);
                                Class<?> owner = Class.forName((String) ownerName[0]);
                                Object[] paramName = new Object[1];
                                decode((short) keys[1243], typeKey, (byte) keys[66], paramName);
                                Class<?>[] paramTypes = {Class.forName((String) paramName[0])};
                                // This builds a new instance through the one-argument constructor.
                                // An exception thrown by that constructor reaches the loop handler
                                // unwrapped.
                                instance = owner.getDeclaredConstructor(paramTypes).newInstance(args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            interp.objectIn = instance;
                            interp.execute(6);
                            break;
                        }
                        case -10:
                            interp.objectIn = "catch error when genWrapKeyPair, cause ";
                            interp.execute(6);
                            break;
                        case -9:
                            interp.objectIn = "KeyStoreTA";
                            interp.execute(6);
                            break;
                        case -8:
                            pc = 24;
                            continue;
                        case -7: {
                            interp.intIn = 4;
                            interp.execute(2);
                            interp.execute(3);
                            // The four operands are read as provider, context, name and byte
                            // array, in that order. A value of the wrong type fails its cast with
                            // a ClassCastException.
                            KeyStoreProvider provider = (KeyStoreProvider) interp.objectOut;
                            interp.execute(3);
                            Context context = (Context) interp.objectOut;
                            interp.execute(3);
                            String name = (String) interp.objectOut;
                            interp.execute(3);
                            interp.objectIn = provider.process(context, name, (byte[]) interp.objectOut);
                            interp.execute(6);
                            break;
                        }
                        case -6:
                            interp.objectIn = "BAo0O01I532oil";
                            interp.execute(6);
                            break;
                        case -5:
                            interp.intIn = 1;
                            interp.execute(2);
                            interp.execute(3);
                            interp.objectIn = interp.objectOut;
                            interp.execute(6);
                            break;
                        case -4: {
                            interp.intIn = 1;
                            interp.execute(2);
                            interp.execute(3);
                            Object target = interp.objectOut;
                            Object result;
                            try {
                                byte[] keys = table;
                                Object[] ownerName = new Object[1];
                                decode((short) keys[5], (short) 2059, (byte) keys[66], ownerName);
                                Class<?> owner = Class.forName((String) ownerName[0]);
                                short nameKey = (short) keys[26];
                                Object[] methodName = new Object[1];
                                decode(nameKey, (short) (nameKey | 0xb34), (byte) keys[1194], methodName);
                                result = owner.getMethod((String) methodName[0], (Class<?>[]) null)
                                        .invoke(target, (Object[]) null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            interp.objectIn = result;
                            interp.execute(6);
                            break;
                        }
                        case -3:
                            interp.intIn = 1;
                            interp.execute(2);
                            interp.execute(3);
                            // The operand must be a TaInstaller. This pushes the WeakReference
                            // itself, not the Context, so whatever reads it may find the referent
                            // already cleared.
                            interp.objectIn = ((TaInstaller) interp.objectOut).contextRef;
                            interp.execute(6);
                            break;
                        case -2:
                            interp.objectIn = KeyStoreProvider.getInstance();
                            interp.execute(6);
                            break;
                        case -1:
                            pc = 47;
                            continue;
                        // Any other result just advances to the next instruction.
                        default:
                            break;
                    }
                } catch (Throwable e) {
                    // Failures of the matching type inside the guarded ranges are handed back to the program.
                    byte[] keys = table;
                    Object[] typeName = new Object[1];
                    decode((short) keys[21], (short) 2041, (byte) keys[66], typeName);
                    // The range tests use next, which is pc + 1 unless the case changed it before
                    // failing. For example, a failure at pc 5 gives next 6 and resumes at 13. Only
                    // failures of the decoded type with next from 3 to 13 resume at 13.
                    if (Class.forName((String) typeName[0]).isInstance(e) && next >= 3 && next <= 13) {
                        next = 13;
                    } else {
                        // A failure of any type with next from 68 to 71 resumes at 63. This
                        // includes a failure of the decoded type that falls outside the first
                        // range. Everything else leaves the method.
                        if (next < 68 || next > 71) {
                            throw e;
                        }
                        next = 63;
                    }
                    // The caught exception is handed to the interpreter through objectIn and
                    // execute(25) before execution resumes at the chosen point.
                    interp.objectIn = e;
                    interp.execute(25);
                }
                pc = next;
            }
        } catch (Throwable undeclared) {
            // Every Throwable, checked or not, leaves through rethrow. Throwing its result tells
            // the compiler this path does not complete normally.
            throw rethrow(undeclared);
        }
    }
}

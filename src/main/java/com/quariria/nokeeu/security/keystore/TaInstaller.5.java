package com.quariria.nokeeu.security.keystore;

import android.content.Context;
import android.os.Handler;

import com.quariria.nokeeu.security.TAInfo;
import com.quariria.nokeeu.security.ta.TaApi;
import com.quariria.nokeeu.security.callback.KeyCallback;

import java.lang.ref.WeakReference;

/**
 * Implements TaApi by running each method's operations through an Interpreter driven by an integer
 * code list. The static fields are shared by every instance and every call, so a guard value
 * stored by one call is what the next call reads.
 */
public final class TaInstaller implements TaApi {
    private static long seed;
    /**
     * Starts as null, and the methods below index it up to position 1243. It must therefore hold
     * at least 1244 bytes before encrypt or getInfo runs, or the first read throws and the error
     * leaves through rethrow.
     */
    private static byte[] keyTable = null;
    private static int prevGuard;
    private static int lastGuard;
    private static final int checkValue;
    private KeyCallback keyCallback;
    private TAInfo taInfo;
    private Handler handler;
    private WeakReference<Context> contextRef;

    @Override
    public final byte[] encrypt(String name, byte[] data, byte[] extra) {
        try {
            Interpreter vm = new Interpreter(this, name, data, extra);
            byte[] table = keyTable;
            // The table byte is negated and then narrowed back to a byte. For example, 5 gives -5,
            // while -128 gives 128, which wraps back to -128.
            byte firstKey = (byte) -table[16];
            Object[] firstOut = new Object[1];
            decodeString((short) 127, (short) 2956, firstKey, firstOut);
            int pc = 0;
            String target = (String) firstOut[0];
            short argOffset = (short) table[36];
            Object[] argOut = new Object[1];
            // The end index is the start with bits 0x7f9 forced on. A start of 4 gives 0x7fd
            // (2045). A negative table byte sign-extends and stays negative after the OR, so -1
            // stays -1.
            decodeString(argOffset, (short) (argOffset | 0x7f9), (byte) 75, argOut);
            String argument = (String) argOut[0];
            short paramClassIndex;
            Object[] elements;
            // Decode the opcode list through reflective calls whose names are stored encoded.
            try {
                Object[] callArgs = {argument};
                short ownerStart = (short) table[1243];
                // Kept outside the try block because the per-element loop below reuses it to
                // resolve the parameter type.
                paramClassIndex = (short) 2941;
                byte ownerKey = (byte) table[66];
                Object[] ownerOut = new Object[1];
                decodeString(ownerStart, paramClassIndex, ownerKey, ownerOut);
                Class<?> owner = Class.forName((String) ownerOut[0]);
                byte methodKey = table[90];
                Object[] methodOut = new Object[1];
                // The same table byte serves as both the start index and the key.
                decodeString((short) methodKey, (short) 1265, (byte) methodKey, methodOut);
                String methodName = (String) methodOut[0];
                Class[] paramTypes = new Class[1];
                short paramStart = (short) table[1243];
                byte paramKey = (byte) table[66];
                Object[] paramOut = new Object[1];
                decodeString(paramStart, paramClassIndex, paramKey, paramOut);
                paramTypes[0] = Class.forName((String) paramOut[0]);
                // The result must be an Object[]. Its length fixes the number of codes, so an
                // empty array leaves codes empty and the first dispatch at codes[0] throws
                // ArrayIndexOutOfBoundsException.
                elements = (Object[]) owner.getMethod(methodName, paramTypes).invoke(target, callArgs);
            } catch (Throwable e) {
                // Any throwable with a cause is replaced by that cause. An exception from the
                // reflectively invoked method therefore surfaces as itself rather than as
                // InvocationTargetException. This also unwraps other failures that happen to carry
                // a cause.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int[] codes = new int[elements.length];
            int index = 0;
            while (index < elements.length) {
                Object element = elements[index];
                byte[] loopTable;
                short classIndex;
                Object converted;
                try {
                    // Each element is turned into a code in two reflective steps: a static call
                    // that takes the element, then a no-argument call on its result that must
                    // return an Integer.
                    Object[] callArgs = {element};
                    loopTable = keyTable;
                    short classStart = (short) loopTable[1194];
                    classIndex = (short) 1196;
                    byte classKey = (byte) loopTable[66];
                    Object[] classOut = new Object[1];
                    decodeString(classStart, classIndex, classKey, classOut);
                    Class<?> owner = Class.forName((String) classOut[0]);
                    short methodStart = (short) loopTable[15];
                    byte methodKey = (byte) loopTable[74];
                    Object[] methodOut = new Object[1];
                    decodeString(methodStart, (short) 3088, methodKey, methodOut);
                    String methodName = (String) methodOut[0];
                    Class[] paramTypes = new Class[1];
                    short paramStart = (short) loopTable[1243];
                    byte paramKey = (byte) loopTable[66];
                    Object[] paramOut = new Object[1];
                    // Uses the same start, end and key as the parameter type of the first call, so
                    // it resolves to the same class.
                    decodeString(paramStart, paramClassIndex, paramKey, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    // A null receiver means the target must be a static method.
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
                    // Reuses loopTable and classIndex from the previous try block, so both blocks
                    // must stay in this order and share these variables.
                    short classStart = (short) loopTable[1194];
                    byte classKey = (byte) loopTable[66];
                    Object[] classOut = new Object[1];
                    decodeString(classStart, classIndex, classKey, classOut);
                    Class<?> owner = Class.forName((String) classOut[0]);
                    short methodStart = (short) loopTable[30];
                    byte methodKey = (byte) loopTable[103];
                    Object[] methodOut = new Object[1];
                    decodeString(methodStart, (short) 3094, methodKey, methodOut);
                    // A null parameter-type array and a null argument array both mean a method
                    // with no parameters. Unboxing to int throws NullPointerException if the call
                    // returns null.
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
                // By default execution advances one code. Each negative opcode overrides this,
                // either through next (then falling to pc = next) or by setting pc directly and
                // continuing.
                int next = pc + 1;
                int opcode = vm.execute(codes[pc]);
                // This value is the target when opcode -16 finds a non-zero result, because that
                // case continues without assigning pc. Every other path overwrites it.
                pc = 31;
                int savedGuard;
                switch (opcode) {
                    case -17:
                        pc = 36;
                        continue;
                    case -16:
                        {
                            // Zero jumps to code 1. Any other result continues at code 31.
                            vm.execute(22);
                            if (vm.intResult == 0) {
                                pc = 1;
                            }
                            continue;
                        }
                    case -15:
                        next = 37;
                        break;
                    case -14:
                        next = 39;
                        break;
                    case -13:
                        {
                            // Zero sends execution to code 30. Otherwise it proceeds to pc + 1.
                            vm.execute(16);
                            if (vm.intResult == 0) {
                                next = 30;
                            }
                            break;
                        }
                    case -12:
                        {
                            // With one argument, the int left by execute(14) is stored as
                            // prevGuard. Opcode -6 later uses it as an argument count.
                            vm.argumentCount = 1;
                            vm.execute(2);
                            vm.execute(14);
                            prevGuard = vm.intResult;
                            break;
                        }
                    case -11:
                        {
                            savedGuard = lastGuard;
                            // The stored guard, not a constant, becomes the argument count for
                            // execute(11). Running -11 before any -7 uses whatever lastGuard last
                            // held, which is 0 if it was never set.
                            vm.argumentCount = savedGuard;
                            vm.execute(11);
                            break;
                        }
                    case -10:
                        pc = 9;
                        continue;
                    case -9:
                        pc = 22;
                        continue;
                    case -8:
                        {
                            vm.execute(31);
                            // Zero jumps to code 21. Otherwise execution falls through to pc + 1.
                            if (vm.intResult == 0) {
                                pc = 21;
                                continue;
                            }
                            break;
                        }
                    case -7:
                        {
                            vm.argumentCount = 1;
                            vm.execute(2);
                            vm.execute(14);
                            lastGuard = vm.intResult;
                            break;
                        }
                    case -6:
                        {
                            savedGuard = prevGuard;
                            vm.argumentCount = savedGuard;
                            vm.execute(11);
                            break;
                        }
                    case -5:
                        {
                            // The value after execute(17) must be a byte array or null, or the
                            // cast throws ClassCastException.
                            vm.execute(17);
                            return (byte[]) vm.value;
                        }
                    case -4:
                        pc = 23;
                        continue;
                    case -3:
                        pc = 11;
                        continue;
                    case -2:
                        {
                            // Five operands are consumed in a fixed order: the TaInstaller
                            // receiver, the name, the data, the extra bytes, and finally an int
                            // through execute(14). The codes must supply them in that order, or
                            // the casts fail.
                            vm.argumentCount = 5;
                            vm.execute(2);
                            vm.execute(3);
                            TaInstaller self = (TaInstaller) vm.value;
                            vm.execute(3);
                            String nameArg = (String) vm.value;
                            vm.execute(3);
                            byte[] dataArg = (byte[]) vm.value;
                            vm.execute(3);
                            byte[] extraArg = (byte[]) vm.value;
                            vm.execute(14);
                            // The interpret result is placed in vm.result, and execute(6) then
                            // hands it back to the interpreter.
                            vm.result = self.interpret(nameArg, dataArg, extraArg, vm.intResult);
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
            // Every failure, including checked ones and those from resolving names, leaves through
            // whatever rethrow returns.
            throw rethrow(thrown);
        }
    }

    @Override
    public final TAInfo getInfo() {
        try {
            // Only this instance is passed, because getInfo takes no arguments.
            Interpreter vm = new Interpreter(this);
            byte[] table = keyTable;
            byte firstKey = (byte) -table[16];
            Object[] firstOut = new Object[1];
            decodeString((short) 296, (short) 887, firstKey, firstOut);
            String target = (String) firstOut[0];
            short argOffset = (short) table[36];
            Object[] argOut = new Object[1];
            decodeString(argOffset, (short) (argOffset | 0x7f9), (byte) 75, argOut);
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
                decodeString(ownerStart, paramClassIndex, ownerKey, ownerOut);
                Class<?> owner = Class.forName((String) ownerOut[0]);
                byte methodKey = table[90];
                Object[] methodOut = new Object[1];
                decodeString((short) methodKey, (short) 1265, (byte) methodKey, methodOut);
                String methodName = (String) methodOut[0];
                Class[] paramTypes = new Class[1];
                short paramStart = (short) table[1243];
                byte paramKey = (byte) table[66];
                Object[] paramOut = new Object[1];
                decodeString(paramStart, paramClassIndex, paramKey, paramOut);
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
                    loopTable = keyTable;
                    short classStart = (short) loopTable[1194];
                    classIndex = (short) 1196;
                    byte classKey = (byte) loopTable[66];
                    Object[] classOut = new Object[1];
                    decodeString(classStart, classIndex, classKey, classOut);
                    Class<?> owner = Class.forName((String) classOut[0]);
                    short methodStart = (short) loopTable[15];
                    byte methodKey = (byte) loopTable[74];
                    Object[] methodOut = new Object[1];
                    decodeString(methodStart, (short) 3088, methodKey, methodOut);
                    String methodName = (String) methodOut[0];
                    Class[] paramTypes = new Class[1];
                    short paramStart = (short) loopTable[1243];
                    byte paramKey = (byte) loopTable[66];
                    Object[] paramOut = new Object[1];
                    decodeString(paramStart, paramClassIndex, paramKey, paramOut);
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
                    decodeString(classStart, classIndex, classKey, classOut);
                    Class<?> owner = Class.forName((String) classOut[0]);
                    short methodStart = (short) loopTable[30];
                    byte methodKey = (byte) loopTable[103];
                    Object[] methodOut = new Object[1];
                    decodeString(methodStart, (short) 3094, methodKey, methodOut);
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
                int next = pc + 1;
                Throwable failure;
                caughtOuter: {
                    caught: {
                        jump: {
                            advance: {
                                push: {
                                    invoke: {
                                        int branch;
                                        try {
                                            switch (vm.execute(codes[pc])) {
                                                case -38:
                                                    pc = 84;
                                                    continue;
                                                case -37:
                                                    {
                                                        vm.execute(22);
                                                        // Only a value of exactly 1 jumps to code 6. Zero
                                                        // and every other value take the jump to code 19.
                                                        branch = vm.intResult;
                                                        break;
                                                    }
                                                case -36:
                                                    pc = 79;
                                                    continue;
                                                case -35:
                                                    {
                                                        vm.execute(22);
                                                        // Non-zero jumps to code 42 and zero jumps to code
                                                        // 26, so this opcode never falls through.
                                                        if (vm.intResult != 0) {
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
                                                case -32:
                                                    {
                                                        vm.execute(31);
                                                        if (vm.intResult == 0) {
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
                                                        if (vm.intResult == 0) {
                                                            pc = 66;
                                                            continue;
                                                        }
                                                        break advance;
                                                    }
                                                case -28:
                                                    {
                                                        vm.argumentCount = 1;
                                                        vm.execute(2);
                                                        vm.execute(14);
                                                        lastGuard = vm.intResult;
                                                        break advance;
                                                    }
                                                case -27:
                                                    {
                                                        vm.argumentCount = prevGuard;
                                                        vm.execute(11);
                                                        break advance;
                                                    }
                                                case -26:
                                                    pc = 1;
                                                    continue;
                                                case -25:
                                                    pc = 56;
                                                    continue;
                                                case -24:
                                                    {
                                                        vm.execute(16);
                                                        if (vm.intResult == 0) {
                                                            pc = 55;
                                                            continue;
                                                        }
                                                        break advance;
                                                    }
                                                case -23:
                                                    {
                                                        vm.execute(17);
                                                        // The throw happens inside the try block, so it is
                                                        // handled like any other failure. It is caught only
                                                        // when the current position lies in the guarded
                                                        // range; otherwise it propagates.
                                                        throw (Throwable) vm.value;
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
                                                        if (vm.intResult == 0) {
                                                            pc = 40;
                                                            continue;
                                                        }
                                                        break advance;
                                                    }
                                                case -19:
                                                    {
                                                        vm.argumentCount = 1;
                                                        vm.execute(2);
                                                        vm.execute(14);
                                                        prevGuard = vm.intResult;
                                                        break advance;
                                                    }
                                                case -18:
                                                    {
                                                        vm.argumentCount = lastGuard;
                                                        vm.execute(11);
                                                        break advance;
                                                    }
                                                case -17:
                                                    {
                                                        vm.execute(17);
                                                        // The only normal return. The value after
                                                        // execute(17) must be a TAInfo or null.
                                                        return (TAInfo) vm.value;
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
                                                        // first and then the TAInfo stored into its taInfo
                                                        // field.
                                                        vm.argumentCount = 2;
                                                        vm.execute(2);
                                                        vm.execute(3);
                                                        TaInstaller self = (TaInstaller) vm.value;
                                                        vm.execute(3);
                                                        self.taInfo = (TAInfo) vm.value;
                                                        break advance;
                                                    }
                                                case -12:
                                                    {
                                                        vm.argumentCount = 1;
                                                        vm.execute(2);
                                                        vm.execute(3);
                                                        // Uses the single operand as the Context for
                                                        // TAInfo.create, then pushes the result through the
                                                        // push exit.
                                                        vm.result = TAInfo.create((Context) vm.value);
                                                        break push;
                                                    }
                                                case -11:
                                                    {
                                                        vm.argumentCount = 1;
                                                        vm.execute(2);
                                                        vm.execute(3);
                                                        vm.result = vm.value;
                                                        break push;
                                                    }
                                                case -10:
                                                    break jump;
                                                case -9:
                                                    pc = 68;
                                                    continue;
                                                case -8:
                                                    {
                                                        vm.execute(41);
                                                        if (vm.intResult == 0) {
                                                            pc = 11;
                                                            continue;
                                                        }
                                                        break advance;
                                                    }
                                                case -7:
                                                    break invoke;
                                                case -6:
                                                    {
                                                        vm.argumentCount = 1;
                                                        vm.execute(2);
                                                        vm.execute(3);
                                                        // The contextRef field itself is handed to the
                                                        // interpreter, not the Context it refers to.
                                                        vm.result = ((TaInstaller) vm.value).contextRef;
                                                        vm.execute(6);
                                                        break advance;
                                                    }
                                                case -5:
                                                    pc = 85;
                                                    continue;
                                                case -4:
                                                    pc = 87;
                                                    continue;
                                                case -3:
                                                    {
                                                        vm.execute(39);
                                                        if (vm.intResult == 0) {
                                                            pc = 5;
                                                            continue;
                                                        }
                                                        break advance;
                                                    }
                                                case -2:
                                                    {
                                                        vm.argumentCount = 1;
                                                        vm.execute(2);
                                                        vm.execute(3);
                                                        vm.result = ((TaInstaller) vm.value).taInfo;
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
                                        // The non-zero test adds nothing beyond the check for 1.
                                        if (branch != 0 && branch == 1) {
                                            pc = 6;
                                            continue;
                                        }
                                        break jump;
                                    }
                                    // A failure while reading the receiver exits through
                                    // caughtOuter. Failures in the reflective call exit through
                                    // caught. Both reach the same range check.
                                    Object receiver;
                                    try {
                                        vm.argumentCount = 1;
                                        vm.execute(2);
                                        vm.execute(3);
                                        receiver = vm.value;
                                    } catch (Throwable e) {
                                        failure = e;
                                        break caughtOuter;
                                    }
                                    Object invoked;
                                    try {
                                        byte[] invokeTable = keyTable;
                                        short classStart = (short) invokeTable[5];
                                        byte classKey = (byte) invokeTable[66];
                                        Object[] classOut = new Object[1];
                                        decodeString(classStart, (short) 2059, classKey, classOut);
                                        Class<?> owner = Class.forName((String) classOut[0]);
                                        short methodStart = (short) invokeTable[26];
                                        byte methodKey = (byte) invokeTable[1194];
                                        Object[] methodOut = new Object[1];
                                        decodeString(methodStart, (short) (methodStart | 0xb34), methodKey, methodOut);
                                        // Calls a no-argument method on the receiver. Its return
                                        // value becomes vm.result, which falls through to
                                        // execute(6).
                                        invoked = owner.getMethod((String) methodOut[0], null).invoke(receiver, null);
                                    } catch (Throwable e) {
                                        try {
                                            // Unwraps as in the earlier reflective calls. The
                                            // inner try exists so the unwrapped throwable is
                                            // recorded as failure instead of escaping the dispatch
                                            // loop.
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
                                        vm.result = invoked;
                                    } catch (Throwable e) {
                                        failure = e;
                                        break caught;
                                    }
                                }
                                try {
                                    vm.execute(6);
                                } catch (Throwable e) {
                                    failure = e;
                                    break caught;
                                }
                            }
                            try {
                                pc = next;
                                continue;
                            } catch (Throwable e) {
                                failure = e;
                                break caught;
                            }
                        }
                        try {
                            pc = 19;
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                }
                // Only failures raised while pc is 42 through 45 (next 43 through 46) are handled.
                // Those are stored as vm.result, passed through execute(25), and execution resumes
                // at code 41. Failures anywhere else propagate to rethrow.
                if (next < 43 || next > 46) {
                    throw failure;
                }
                vm.result = failure;
                vm.execute(25);
                pc = 41;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}

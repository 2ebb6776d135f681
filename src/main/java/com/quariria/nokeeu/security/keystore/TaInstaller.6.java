package com.quariria.nokeeu.security.keystore;

import android.content.Context;
import android.os.Handler;

import com.quariria.nokeeu.security.TAInfo;
import com.quariria.nokeeu.security.ta.TaApi;
import com.quariria.nokeeu.security.callback.KeyCallback;

import java.lang.ref.WeakReference;

/**
 * Both public methods work the same way. They decode an opcode list from a string held in the
 * table, turn each entry into an int, and run the codes one by one on a StackInterpreter. A
 * negative result from execute is a command handled by the method's own switch. Any other result
 * just moves on to the next position. The command numbers differ between the two methods, so a
 * case from one cannot be copied into the other.
 */
public final class TaInstaller implements TaApi {
    private static long seed;
    private static byte[] table = null;
    /**
     * savedState is written by install's -12 case and read by processData's -6 case. cachedValueB
     * is written by processData's -7 case and read by install's -11 case. Each method therefore
     * sees whatever the other one stored last, so the order of calls matters.
     */
    private static int savedState;
    private static int cachedValueB;
    private static final byte[] emptyBytes;
    private static final int tableLength;
    private KeyCallback callback;
    private TAInfo delegate;
    private Handler handler;
    private WeakReference<Context> contextRef;

    @Override
    public final byte[] processData(String name, byte[] data, byte[] params) {
        try {
            // The interpreter receives this instance and the three arguments. The -2 case reads
            // them back to call processWithMode.
            StackInterpreter interpreter = new StackInterpreter(this, name, data, params);
            // The table is read once here. The per-item loop below reads it again for each item.
            byte[] bytes = table;
            byte textKey = (byte) -bytes[16];
            Object[] textHolder = new Object[1];
            decodeString((short) 100, (short) 2463, textKey, textHolder);
            int position = 0;
            String text = (String) textHolder[0];
            short argBase = (short) bytes[36];
            Object[] argHolder = new Object[1];
            // The argument string is decoded with base table[36], code base|0x7f9 and the fixed
            // key 75. install uses the same call, so both methods decode it the same way.
            decodeString(argBase, (short) (argBase | 0x7f9), (byte) 75, argHolder);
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
                decodeString(typeBase, typeCode, typeKey, typeHolder);
                Class<?> type = Class.forName((String) typeHolder[0]);
                byte methodSeed = bytes[90];
                Object[] methodHolder = new Object[1];
                decodeString((short) methodSeed, (short) 1265, (byte) methodSeed, methodHolder);
                String methodName = (String) methodHolder[0];
                Class[] paramTypes = new Class[1];
                short paramBase = (short) bytes[1243];
                byte paramKey = (byte) bytes[66];
                Object[] paramHolder = new Object[1];
                decodeString(paramBase, typeCode, paramKey, paramHolder);
                paramTypes[0] = Class.forName((String) paramHolder[0]);
                items = (Object[]) type.getMethod(methodName, paramTypes).invoke(text, callArgs);
            } catch (Throwable e) {
                // When a reflective call fails, the exception it wraps is thrown instead of the
                // wrapper. A throwable without a cause is thrown unchanged.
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
                    itemBytes = table;
                    short itemTypeBase = (short) itemBytes[1194];
                    itemTypeCode = (short) 1196;
                    byte itemTypeKey = (byte) itemBytes[66];
                    Object[] itemTypeHolder = new Object[1];
                    decodeString(itemTypeBase, itemTypeCode, itemTypeKey, itemTypeHolder);
                    Class<?> itemType = Class.forName((String) itemTypeHolder[0]);
                    short convertBase = (short) itemBytes[15];
                    byte convertKey = (byte) itemBytes[74];
                    Object[] convertHolder = new Object[1];
                    decodeString(convertBase, (short) 3088, convertKey, convertHolder);
                    String convertName = (String) convertHolder[0];
                    Class[] convertTypes = new Class[1];
                    short convertTypeBase = (short) itemBytes[1243];
                    byte convertTypeKey = (byte) itemBytes[66];
                    Object[] convertTypeHolder = new Object[1];
                    decodeString(convertTypeBase, typeCode, convertTypeKey, convertTypeHolder);
                    convertTypes[0] = Class.forName((String) convertTypeHolder[0]);
                    // Each item is passed to a static method (invoked with a null receiver) whose
                    // single parameter type is again the class decoded from code 2941.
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
                    decodeString(valueTypeBase, itemTypeCode, valueTypeKey, valueTypeHolder);
                    Class<?> valueType = Class.forName((String) valueTypeHolder[0]);
                    short valueBase = (short) itemBytes[30];
                    byte valueKey = (byte) itemBytes[103];
                    Object[] valueHolder = new Object[1];
                    decodeString(valueBase, (short) 3094, valueKey, valueHolder);
                    // A null parameter list means the method takes no arguments. The result must
                    // be a non-null Integer, because a null result would fail on unboxing.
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
                // This resets the position on every item, so the run always starts at code 0
                // whatever the list length.
                position = 0;
            }
            // Run the opcodes on the interpreter; negative results are control-flow commands
            while (true) {
                int next = position + 1;
                switch (interpreter.execute(codes[position])) {
                    case -12:
                        position = 30;
                        continue;
                    case -11:
                        {
                            interpreter.execute(22);
                            if (interpreter.intValue != 0) {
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
                    case -8:
                        {
                            // When opcode 31 leaves zero, execution jumps to 23. Otherwise it
                            // moves to the next position.
                            interpreter.execute(31);
                            if (interpreter.intValue == 0) {
                                position = 23;
                                continue;
                            }
                            break;
                        }
                    case -7:
                        {
                            // One value is popped, and the int from opcode 14 is kept in
                            // cachedValueB for install's -11 case.
                            interpreter.argCount = 1;
                            interpreter.execute(2);
                            interpreter.execute(14);
                            cachedValueB = interpreter.intValue;
                            break;
                        }
                    case -6:
                        {
                            // The pop count comes from install's -12 case. It is whatever value
                            // that case last stored.
                            interpreter.argCount = savedState;
                            interpreter.execute(11);
                            break;
                        }
                    case -5:
                        {
                            interpreter.execute(17);
                            // This is the only normal exit from processData. The program must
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
                            // The result of processWithMode is pushed with opcode 6.
                            interpreter.argCount = 5;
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
                            interpreter.returnValue = installer.processWithMode(keyName, first, second, interpreter.intValue);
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
            // Every throwable, checked or not, goes through rethrow. Because the line is a throw
            // statement, the compiler treats it as an exit and the method needs no trailing
            // return.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void install(KeyCallback keyCallback) {
        try {
            // The interpreter receives this instance and the callback. The -2 and -7 cases read
            // them back.
            StackInterpreter interpreter = new StackInterpreter(this, keyCallback);
            byte[] bytes = table;
            byte textKey = (byte) -bytes[16];
            Object[] textHolder = new Object[1];
            decodeString((short) 150, (short) 1670, textKey, textHolder);
            String text = (String) textHolder[0];
            short argBase = (short) bytes[36];
            Object[] argHolder = new Object[1];
            decodeString(argBase, (short) (argBase | 0x7f9), (byte) 75, argHolder);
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
                decodeString(typeBase, typeCode, typeKey, typeHolder);
                Class<?> type = Class.forName((String) typeHolder[0]);
                byte methodSeed = bytes[90];
                Object[] methodHolder = new Object[1];
                decodeString((short) methodSeed, (short) 1265, (byte) methodSeed, methodHolder);
                String methodName = (String) methodHolder[0];
                Class[] paramTypes = new Class[1];
                short paramBase = (short) bytes[1243];
                byte paramKey = (byte) bytes[66];
                Object[] paramHolder = new Object[1];
                decodeString(paramBase, typeCode, paramKey, paramHolder);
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
                    itemBytes = table;
                    short itemTypeBase = (short) itemBytes[1194];
                    itemTypeCode = (short) 1196;
                    byte itemTypeKey = (byte) itemBytes[66];
                    Object[] itemTypeHolder = new Object[1];
                    decodeString(itemTypeBase, itemTypeCode, itemTypeKey, itemTypeHolder);
                    Class<?> itemType = Class.forName((String) itemTypeHolder[0]);
                    short convertBase = (short) itemBytes[15];
                    byte convertKey = (byte) itemBytes[74];
                    Object[] convertHolder = new Object[1];
                    decodeString(convertBase, (short) 3088, convertKey, convertHolder);
                    String convertName = (String) convertHolder[0];
                    Class[] convertTypes = new Class[1];
                    short convertTypeBase = (short) itemBytes[1243];
                    byte convertTypeKey = (byte) itemBytes[66];
                    Object[] convertTypeHolder = new Object[1];
                    decodeString(convertTypeBase, typeCode, convertTypeKey, convertTypeHolder);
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
                    decodeString(valueTypeBase, itemTypeCode, valueTypeKey, valueTypeHolder);
                    Class<?> valueType = Class.forName((String) valueTypeHolder[0]);
                    short valueBase = (short) itemBytes[30];
                    byte valueKey = (byte) itemBytes[103];
                    Object[] valueHolder = new Object[1];
                    decodeString(valueBase, (short) 3094, valueKey, valueHolder);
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
                // next is taken before the opcode runs. The range check below relies on this, even
                // though position is reassigned inside the switch.
                int next = position + 1;
                Throwable failure;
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
                                                // Position is set to 26 before the switch. Cases
                                                // that continue overwrite it. The -13 path reaches
                                                // the continue below with 26 still in place, so a
                                                // zero flag there jumps to 26.
                                                position = 26;
                                                switch (result) {
                                                    case -21:
                                                        position = 43;
                                                        continue;
                                                    case -20:
                                                        {
                                                            // Position 16 is set before opcode 22 runs. A
                                                            // non-zero flag then jumps to 16 through the
                                                            // continue after the jump block. A zero flag sends
                                                            // execution to 28 instead.
                                                            position = 16;
                                                            interpreter.execute(22);
                                                            flag = interpreter.intValue;
                                                            break;
                                                        }
                                                    case -19:
                                                        position = 1;
                                                        continue;
                                                    case -18:
                                                        position = 42;
                                                        continue;
                                                    case -17:
                                                        {
                                                            interpreter.execute(16);
                                                            if (interpreter.intValue == 0) {
                                                                position = 41;
                                                                continue;
                                                            }
                                                            break step;
                                                        }
                                                    case -16:
                                                        {
                                                            interpreter.execute(17);
                                                            // This throw is inside the try. It is caught below
                                                            // and goes through the same 29 to 33 range check as
                                                            // any other failure, so the program can handle its
                                                            // own exception.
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
                                                            // kept in savedState for processData's -6 case.
                                                            interpreter.argCount = 1;
                                                            interpreter.execute(2);
                                                            interpreter.execute(14);
                                                            savedState = interpreter.intValue;
                                                            break step;
                                                        }
                                                    case -11:
                                                        {
                                                            // The pop count comes from processData's -7 case.
                                                            interpreter.argCount = cachedValueB;
                                                            interpreter.execute(11);
                                                            break step;
                                                        }
                                                    case -10:
                                                        // This is the only normal exit from install. The
                                                        // program must end with this command, or position
                                                        // runs past the end of codes.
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
                                                            // context passed to runRegister.
                                                            interpreter.argCount = 2;
                                                            interpreter.execute(2);
                                                            interpreter.execute(3);
                                                            TaInstaller installer = (TaInstaller) interpreter.objectValue;
                                                            interpreter.execute(3);
                                                            installer.runRegister((Context) interpreter.objectValue);
                                                            break step;
                                                        }
                                                    case -6:
                                                        {
                                                            // The popped value is pushed back as the result
                                                            // through opcode 6, after the pushResult block.
                                                            interpreter.argCount = 1;
                                                            interpreter.execute(2);
                                                            interpreter.execute(3);
                                                            interpreter.returnValue = interpreter.objectValue;
                                                            break pushResult;
                                                        }
                                                    case -5:
                                                        break callTarget;
                                                    case -4:
                                                        {
                                                            interpreter.argCount = 1;
                                                            interpreter.execute(2);
                                                            interpreter.execute(3);
                                                            // This pushes the WeakReference field itself, not
                                                            // the Context it refers to.
                                                            interpreter.returnValue = ((TaInstaller) interpreter.objectValue).contextRef;
                                                            interpreter.execute(6);
                                                            break step;
                                                        }
                                                    case -3:
                                                        {
                                                            interpreter.argCount = 1;
                                                            interpreter.execute(2);
                                                            interpreter.execute(3);
                                                            ((TaInstaller) interpreter.objectValue).register();
                                                            break step;
                                                        }
                                                    case -2:
                                                        {
                                                            // Two values are popped: the instance, then the
                                                            // callback stored into its callback field.
                                                            interpreter.argCount = 2;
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
                                            // This is reached only from the -20 case, which is the
                                            // only case that assigns flag.
                                            if (flag != 0) {
                                                break jump;
                                            }
                                            position = 28;
                                            continue;
                                        }
                                        // The -5 case pops one object and calls a no-argument
                                        // method on it, found by reflection from decoded names.
                                        // The result is pushed with opcode 6, and then execution
                                        // moves to the next position.
                                        Object target;
                                        try {
                                            interpreter.argCount = 1;
                                            interpreter.execute(2);
                                            interpreter.execute(3);
                                            target = interpreter.objectValue;
                                        } catch (Throwable e) {
                                            failure = e;
                                            // A failure while popping the target skips the failed
                                            // label but lands at the same range check as all other
                                            // failures.
                                            break handler;
                                        }
                                        Object returned;
                                        try {
                                            byte[] callBytes = table;
                                            short callTypeBase = (short) callBytes[5];
                                            byte callTypeKey = (byte) callBytes[66];
                                            Object[] callTypeHolder = new Object[1];
                                            decodeString(callTypeBase, (short) 2059, callTypeKey, callTypeHolder);
                                            Class<?> callType = Class.forName((String) callTypeHolder[0]);
                                            short callNameBase = (short) callBytes[26];
                                            byte callNameKey = (byte) callBytes[1194];
                                            Object[] callNameHolder = new Object[1];
                                            decodeString(callNameBase, (short) (callNameBase | 0xb34), callNameKey, callNameHolder);
                                            // A null parameter list and a null argument list mean
                                            // a no-argument method is called on target.
                                            returned = callType.getMethod((String) callNameHolder[0], null).invoke(target, null);
                                        } catch (Throwable e) {
                                            // Unwrapping happens inside its own try so that the
                                            // unwrapped throwable still reaches the range check
                                            // below.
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
                                            interpreter.returnValue = returned;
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
                                // The -13 case goes to the next position when opcode 16 leaves a
                                // non-zero value. Otherwise it jumps to 26.
                                try {
                                    interpreter.execute(16);
                                } catch (Throwable e) {
                                    failure = e;
                                    break handler;
                                }
                                try {
                                    if (interpreter.intValue != 0) {
                                        break step;
                                    }
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                            }
                            try {
                                // This resumes at whatever position the branch left in place, not
                                // at next.
                                continue;
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                        }
                        try {
                            // This is the normal step to the next opcode. It is reached by every
                            // case that breaks out to step, including default.
                            position = next;
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                }
                // next is the position after the opcode that failed. Only a failure while running
                // positions 28 to 32 is given to the program's handler. Any failure elsewhere
                // leaves install, and the outer catch passes it to rethrow.
                if (next < 29 || next > 33) {
                    throw failure;
                }
                // The handler gets the failure as the return value, then runs opcode 25, and then
                // execution resumes at position 27.
                interpreter.returnValue = failure;
                interpreter.execute(25);
                position = 27;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}

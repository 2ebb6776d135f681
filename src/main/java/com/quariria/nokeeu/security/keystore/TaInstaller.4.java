package com.quariria.nokeeu.security.keystore;

import com.quariria.nokeeu.security.AttestationSession;
import com.quariria.nokeeu.security.ta.TaApi;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class TaInstaller implements TaApi {

    private static long seed;

    private static byte[] table = null;
    private static int savedState = 0;
    private static int cachedValueB = 0;
    private static final byte[] emptyBytes;
    private static final int tableLength;
    private AttestationSession session;

    // Reads the opcode list through reflective calls resolved from the encoded table and runs it
    // on a StackInterpreter until an opcode returns the result.
    private byte[] callTA(String cmd, byte[] params, byte[] session, int timeout) {
        try {
            TaInstaller it = this;
            int index = 0;

            StackInterpreter interp = new StackInterpreter(it, cmd, params, session, timeout);
            short s1 = (short) it.table[11];
            byte b1 = (byte) -it.table[16];
            Object[] output = new Object[1];
            decodeString((short) 868, s1, b1, output);
            String cmdName = (String) output[0];

            short s2 = (short) it.table[36];
            Object[] output2 = new Object[1];
            decodeString(s2, (short) (s2 | 0x7f9), (byte) 75, output2);
            String originalTag = (String) output2[0];

            Object[] value;
            try {
                short s3 = (short) it.table[1243];
                short s4 = (short) 2941;
                byte b4 = (byte) it.table[66];

                Object[] output3 = new Object[1];
                decodeString(s3, s4, b4, output3);
                Class<?> cls = Class.forName((String) output3[0]);

                short s5 = (short) it.table[90];
                byte b5 = (byte) it.table[90];

                Object[] output4 = new Object[1];
                decodeString(s5, (short) 1265, b5, output4);
                String methodName2 = (String) output4[0];

                short s6 = (short) it.table[1243];
                byte b6 = (byte) it.table[66];
                Object[] output5 = new Object[1];
                decodeString(s6, s4, b6, output5);

                Class<?> argCls = Class.forName((String) output5[0]);
                Class<?>[] origins = new Class[]{argCls};
                Method method = cls.getMethod(methodName2, origins);
                Object obj = cmdName;
                String tag = originalTag;
                value = (Object[]) method.invoke(obj, tag);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) throw cause;
                throw e;
            }

            int[] opcodes = new int[value.length];

            for (int i = 0; i < value.length; i++) {
                Object tag = value[i];
                Object obj4;

                try {
                    short s7 = (short) it.table[1194];
                    byte b7 = (byte) it.table[66];

                    Object[] output5 = new Object[1];
                    decodeString(s7, (short) 1196, b7, output5);
                    Class<?> cls2 = Class.forName((String) output5[0]);

                    short s8 = (short) it.table[15];
                    byte b8 = (byte) it.table[74];
                    Object[] output6 = new Object[1];
                    decodeString(s8, (short) 3088, b8, output6);
                    String methodName3 = (String) output6[0];
                    Class[] array2 = new Class[1];
                    short s9 = (short) it.table[1243];
                    byte b9 = (byte) it.table[66];
                    Object[] arrayOfObject2 = new Object[1];
                    decodeString(s9, (short) 2941, b9, arrayOfObject2);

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
                    short s13 = (short) it.table[1194];
                    byte b10 = (byte) it.table[66];
                    Object[] arrayOfObject3 = new Object[1];

                    decodeString(s13, (short) 1196, b10, arrayOfObject3);

                    Class<?> cls4 = Class.forName((String) arrayOfObject3[0]);
                    short s15 = (short) it.table[30];
                    byte b11 = (byte) it.table[103];
                    Object[] output7 = new Object[1];

                    decodeString(s15, (short) 3094, b11, output7);
                    String methodName4 = (String) output7[0];

                    Method method3 = cls4.getMethod(methodName4, (Class<?>[]) null);
                    int i2 = (Integer) method3.invoke(obj4, (Object[]) null);
                    opcodes[i] = i2;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
            }

            while (true) {
                int pc = index++;

                try {
                    int opcode = interp.execute(opcodes[pc]);
                    switch (opcode) {
                        case -1 :
                            index = 205;
                            continue;

                        case -2 : {
                                interp.inputValue = KeyStoreProvider.getInstance();
                                interp.execute(6);
                                break;
                        }

                        case -3 : {
                                interp.frameSize = 1;
                                interp.execute(2);
                                interp.execute(3);
                                KeyStoreProvider n = (KeyStoreProvider) interp.objectValue;
                                interp.inputValue = n.getKeyStore();
                                interp.execute(6);
                                break;
                        }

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
                                    short s17 = (short) it.table[19];
                                    byte b13 = (byte) it.table[66];
                                    Object[] output9 = new Object[1];
                                    decodeString(s17, (short) (s17 | 0x7c0), b13, output9);

                                    Class<?> cls6 = Class.forName((String) output9[0]);
                                    short s19 = (short) it.table[24];
                                    byte b14 = (byte) it.table[1194];
                                    Object[] output10 = new Object[1];
                                    decodeString(s19, (short) 1820, b14, output10);
                                    String methodName6 = (String) output10[0];

                                    Class[] array6 = new Class[2];
                                    short s20 = (short) it.table[1243];
                                    byte b16 = (byte) it.table[66];
                                    Object[] arrayOfObject7 = new Object[1];
                                    decodeString(s20, (short) 2941, b16, arrayOfObject7);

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

                        case -7 : {
                                interp.frameSize = 54767;
                                interp.execute(11);
                                break;
                        }

                        case -8 : {
                                int frameValue;
                                try {
                                    short s36 = (short) -it.table[3101];
                                    byte b46 = (byte) it.table[5];
                                    Object[] output26 = new Object[1];
                                    decodeString(s36, (short) 1236, b46, output26);
                                    Class<?> cls18 = Class.forName((String) output26[0]);
                                    short s37 = (short) it.table[1243];
                                    byte b47 = (byte) it.table[1194];
                                    Object[] output27 = new Object[1];
                                    decodeString(s37, (short) 2426, b47, output27);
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

                        case -9 : {
                                interp.frameSize = 2;
                                interp.execute(2);
                                interp.execute(3);
                                String v9 = (String) interp.objectValue;
                                interp.execute(14);
                                int i7 = interp.result;

                                Object[] output11 = new Object[1];
                                decodeText(v9, i7, output11);
                                interp.inputValue = (String) output11[0];
                                interp.execute(6);
                                break;
                        }

                        case -10 : {
                                interp.frameSize = 1;
                                interp.execute(2);
                                interp.execute(3);
                                Object arg12 = interp.objectValue;
                                try {
                                    short s21 = (short) it.table[1243];
                                    byte b19 = (byte) it.table[66];
                                    Object[] output12 = new Object[1];
                                    decodeString(s21, (short) 2941, b19, output12);
                                    Class<?> cls8 = Class.forName((String) output12[0]);

                                    short s22 = (short) it.table[24];
                                    byte b20 = (byte) it.table[103];
                                    Object[] output13 = new Object[1];
                                    decodeString(s22, (short) 3083, b20, output13);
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

                        case -12 : {
                                interp.frameSize = 1;
                                interp.execute(2);
                                interp.execute(3);
                                Object arg11 = interp.objectValue;
                                try {
                                    short s21 = (short) it.table[21];
                                    byte b19 = (byte) it.table[66];
                                    Object[] output12 = new Object[1];
                                    decodeString(s21, (short) 2563, b19, output12);
                                    Class<?> cls8 = Class.forName((String) output12[0]);

                                    short s22 = (short) it.table[30];
                                    byte b21 = (byte) it.table[1194];
                                    Object[] output13 = new Object[1];
                                    decodeString(s22, (short) 1212, b21, output13);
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

                        case -13 :
                                interp.execute(66);
                                if (interp.result == 0) {
                                    index = 22;
                                    continue;
                                }
                                break;

                        case -14 :
                                index = 23;
                                continue;

                        case -15 :
                                index = 25;
                                continue;

                        case -11 :
                                index = 27;
                                continue;

                        case -17 : {
                                interp.frameSize = 1;
                                interp.execute(2);
                                interp.execute(14);
                                int v9 = interp.result;

                                short s21 = (short) it.table[1243];
                                byte b21 = (byte) it.table[66];
                                Object[] output12 = new Object[1];
                                decodeString(s21, (short) 3371, b21, output12);
                                Class<?> cls9 = Class.forName((String) output12[0]);

                                interp.inputValue = Array.newInstance(cls9, v9);
                                interp.execute(6);
                                break;
                        }

                        case -16 :
                                interp.execute(17);
                                throw (Throwable) interp.objectValue;

                        case -18 : {
                                interp.inputValue = emptyBytes;
                                interp.execute(6);
                                break;
                        }

                        case -20 : {
                                interp.frameSize = 1;
                                interp.execute(2);
                                interp.execute(3);
                                String v10 = (String) interp.objectValue;

                                interp.inputValue = Class.forName(v10);
                                interp.execute(6);
                                break;
                        }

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
                                decodeStringFromTable(s32, s31, length, output14);
                                interp.inputValue = (String) output14[0];
                                interp.execute(6);
                                break;
                        }

                        case -22 : {
                                interp.frameSize = 1;
                                interp.execute(2);
                                interp.execute(14);
                                interp.inputValue = new Class[interp.result];
                                interp.execute(6);
                                break;
                        }

                        case -23 : {
                                short v13 = (short) it.table[1243];
                                short v14 = (short) 2941;
                                byte b66 = (byte) it.table[66];

                                Object[] output15 = new Object[1];
                                decodeString(v13, v14, b66, output15);
                                String v11 = (String) output15[0];

                                interp.inputValue = Class.forName(v11);
                                interp.execute(6);
                                break;
                        }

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
                                    short s24 = (short) it.table[2443];
                                    byte b33 = (byte) it.table[66];
                                    Object[] output16 = new Object[1];
                                    decodeString(s24, (short) 1629, b33, output16);

                                    Class<?> cls11 = Class.forName((String) output16[0]);
                                    short s25 = (short) it.table[24];
                                    byte b35 = (byte) it.table[103];
                                    Object[] output17 = new Object[1];
                                    decodeString(s25, (short) (s25 | 0x49a), b35, output17);

                                    String methodName9 = (String) output17[0];

                                    Class[] array13 = new Class[2];
                                    short s26 = (short) it.table[1243];
                                    byte b36 = (byte) it.table[66];
                                    Object[] output18 = new Object[1];
                                    decodeString(s26, (short) 3371, b36, output18);

                                    Class<?> cls12 = Class.forName((String) output18[0]);
                                    array13[0] = cls12;
                                    short s27 = (short) it.table[21];
                                    byte b38 = (byte) it.table[1210];
                                    Object[] output19 = new Object[1];
                                    decodeString(s27, (short) 3332, b38, output19);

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

                        case -26 :
                                index = 229;
                                continue;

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

                        case -21 : {
                                interp.frameSize = tableLength;
                                interp.execute(11);
                                break;
                        }

                        case -30 : {
                                interp.inputValue = byte[].class;
                                interp.execute(6);
                                break;
                        }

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

                        case -32 : {
                                interp.frameSize = 2;
                                interp.execute(2);
                                interp.execute(3);
                                Object v24 = interp.objectValue;
                                interp.execute(3);

                                Object v2 = interp.objectValue;
                                try {
                                    Object[] array = {v2};
                                    short s29 = (short) it.table[1210];
                                    byte b39 = (byte) it.table[66];
                                    Object[] output20 = new Object[1];
                                    decodeString(s29, (short) 2842, b39, output20);
                                    Class<?> cls15 = Class.forName((String) output20[0]);

                                    short s30 = (short) it.table[23];
                                    byte b40 = (byte) it.table[22];
                                    Object[] output21 = new Object[1];
                                    decodeString(s30, (short) (s30 | 0x7e0), b40, output21);
                                    String methodName10 = (String) output21[0];
                                    Class[] array17 = new Class[1];
                                    short s31 = (short) it.table[21];
                                    byte b41 = (byte) it.table[1210];
                                    Object[] output22 = new Object[1];
                                    decodeString(s31, (short) 3332, b41, output22);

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

                        case -37 : {
                                interp.frameSize = 1;
                                interp.execute(2);
                                interp.execute(14);
                                int v9 = interp.result;
                                try {
                                    Object[] array = {v9};
                                    short s21 = (short) it.table[1194];
                                    byte b21 = (byte) it.table[66];
                                    Object[] output12 = new Object[1];
                                    decodeString(s21, (short) 1196, b21, output12);
                                    Class<?> cls9 = Class.forName((String) output12[0]);

                                    short s22 = (short) it.table[15];
                                    byte b23 = (byte) it.table[74];
                                    Object[] output13 = new Object[1];
                                    decodeString(s22, (short) 3088, b23, output13);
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

                        case -38 : {
                                short s33 = (short) it.table[1194];
                                byte b42 = (byte) it.table[66];
                                Object[] output23 = new Object[1];
                                decodeString(s33, (short) 1196, b42, output23);

                                Class<?> cls17 = Class.forName((String) output23[0]);
                                short s34 = (short) it.table[86];
                                byte b44 = (byte) it.table[2589];
                                Object[] output24 = new Object[1];
                                decodeString(s34, (short) 1652, b44, output24);

                                Field v22 = cls17.getField((String) output24[0]);
                                interp.inputValue = v22.get(null);
                                interp.execute(6);
                                break;
                        }

                        case -39 : {
                                short s35 = (short) it.table[1194];
                                byte b45 = (byte) it.table[66];
                                Object[] output25 = new Object[1];
                                decodeString(s35, (short) 2081, b45, output25);
                                interp.inputValue = Class.forName((String) output25[0]);
                                interp.execute(6);
                                break;
                        }

                        case -40 : {
                                short s38 = (short) -it.table[20];
                                byte b48 = (byte) it.table[66];
                                Object[] output28 = new Object[1];
                                decodeString(s38, (short) 1589, b48, output28);
                                interp.inputValue = Class.forName((String) output28[0]);
                                interp.execute(6);
                                break;
                        }

                        case -41 :
                                index = 209;
                                continue;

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

                        case -45 : {
                                interp.frameSize = 1;
                                interp.execute(2);
                                interp.execute(3);
                                interp.inputValue = (byte[]) interp.objectValue;
                                interp.execute(6);
                                break;
                        }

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

                        case -51 :
                                interp.frameSize = savedState;
                                interp.execute(11);
                                break;

                        case -52 :
                                interp.frameSize = 1;
                                interp.execute(2);
                                interp.execute(14);
                                cachedValueB = interp.result;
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
                                interp.frameSize = cachedValueB;
                                interp.execute(11);
                                break;

                        case -57 :
                                interp.frameSize = 1;
                                interp.execute(2);
                                interp.execute(14);
                                savedState = interp.result;
                                break;

                        case -58 :
                                interp.execute(16);
                                if (interp.result == 0) {
                                    index = 239;
                                }
                                break;

                        case -59 :
                                index = 258;
                                break;

                        case -60 :
                                index = 256;
                                break;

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

                        default :
                                break;
                    }

                } catch (Throwable throwable) {
                    // Choose the handler address from the address that followed the failing instruction
                    int next = index;
                    byte[] tableBytes = it.table;
                    short s50 = (short) tableBytes[21];
                    short s51 = (short) 2041;
                    byte b50 = (byte) tableBytes[66];
                    Object[] check1 = new Object[1];
                    decodeString(s50, s51, b50, check1);
                    boolean isInstance = Class.forName((String) check1[0]).isInstance(throwable);
                    index = 203;
                    if (!isInstance || next < 1 || next > 17) {
                        Object[] check2 = new Object[1];
                        decodeString((short) tableBytes[21], s51, (byte) tableBytes[66], check2);
                        if (!Class.forName((String) check2[0]).isInstance(throwable) || next < 17 || next > 23) {
                            Object[] check3 = new Object[1];
                            decodeString((short) tableBytes[21], s51, (byte) tableBytes[66], check3);
                            if (!Class.forName((String) check3[0]).isInstance(throwable) || next < 23 || next > 25) {
                                Object[] check4 = new Object[1];
                                decodeString((short) tableBytes[21], s51, (byte) tableBytes[66], check4);
                                if (!Class.forName((String) check4[0]).isInstance(throwable) || next < 25 || next > 27) {
                                    if (next >= 27 && next <= 64) {
                                        index = 17;
                                    } else {
                                        Object[] check5 = new Object[1];
                                        decodeString((short) tableBytes[21], s51, (byte) tableBytes[66], check5);
                                        if (!Class.forName((String) check5[0]).isInstance(throwable) || next < 27 || next > 68) {
                                            Object[] check6 = new Object[1];
                                            decodeString((short) tableBytes[21], s51, (byte) tableBytes[66], check6);
                                            if (!Class.forName((String) check6[0]).isInstance(throwable) || next < 68 || next > 74) {
                                                Object[] check7 = new Object[1];
                                                decodeString((short) tableBytes[21], s51, (byte) tableBytes[66], check7);
                                                if (!Class.forName((String) check7[0]).isInstance(throwable) || next < 74 || next > 77) {
                                                    Object[] check8 = new Object[1];
                                                    decodeString((short) tableBytes[21], s51, (byte) tableBytes[66], check8);
                                                    if (!Class.forName((String) check8[0]).isInstance(throwable) || next < 77 || next > 79) {
                                                        if (next >= 79 && next <= 104) {
                                                            index = 68;
                                                        } else {
                                                            Object[] check9 = new Object[1];
                                                            decodeString((short) tableBytes[21], s51, (byte) tableBytes[66], check9);
                                                            if (!Class.forName((String) check9[0]).isInstance(throwable) || next < 79 || next > 104) {
                                                                Object[] check10 = new Object[1];
                                                                decodeString((short) tableBytes[21], s51, (byte) tableBytes[66], check10);
                                                                if (!Class.forName((String) check10[0]).isInstance(throwable) || next < 104 || next > 110) {
                                                                    Object[] check11 = new Object[1];
                                                                    decodeString((short) tableBytes[21], s51, (byte) tableBytes[66], check11);
                                                                    if (!Class.forName((String) check11[0]).isInstance(throwable) || next < 110 || next > 113) {
                                                                        Object[] check12 = new Object[1];
                                                                        decodeString((short) tableBytes[21], s51, (byte) tableBytes[66], check12);
                                                                        if (!Class.forName((String) check12[0]).isInstance(throwable) || next < 113 || next > 115) {
                                                                            if (next >= 115 && next <= 157) {
                                                                                index = 104;
                                                                            } else {
                                                                                Object[] check13 = new Object[1];
                                                                                decodeString((short) tableBytes[21], s51, (byte) tableBytes[66], check13);
                                                                                if (!Class.forName((String) check13[0]).isInstance(throwable) || next < 115 || next > 160) {
                                                                                    Object[] check14 = new Object[1];
                                                                                    decodeString((short) tableBytes[21], s51, (byte) tableBytes[66], check14);
                                                                                    if (!Class.forName((String) check14[0]).isInstance(throwable) || next < 160 || next > 166) {
                                                                                        Object[] check15 = new Object[1];
                                                                                        decodeString((short) tableBytes[21], s51, (byte) tableBytes[66], check15);
                                                                                        if (!Class.forName((String) check15[0]).isInstance(throwable) || next < 166 || next > 169) {
                                                                                            Object[] check16 = new Object[1];
                                                                                            decodeString((short) tableBytes[21], s51, (byte) tableBytes[66], check16);
                                                                                            if (!Class.forName((String) check16[0]).isInstance(throwable) || next < 169 || next > 171) {
                                                                                                if (next >= 171 && next <= 203) {
                                                                                                    index = 160;
                                                                                                } else {
                                                                                                    Object[] check17 = new Object[1];
                                                                                                    decodeString((short) tableBytes[21], s51, (byte) tableBytes[66], check17);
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
                    interp.inputValue = throwable;
                    interp.execute(25);
                }
            }
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

}

package com.quariria.key.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.cipher.grid.CipherGrid;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.util.encoders.Hex;

import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Locale;

import javax.crypto.spec.SecretKeySpec;

@Deprecated
public class SecretKeyHelper {
    public static String sdkSecretKey;


    public static int stateA = 0;


    public static int stateB = 1;

    public static final HashMap<String, String> secretKeyList;

    static {
        initCharTable();
        initByteTable();
        secretKeyList = new HashMap<>();
        secretKeyList.put("", "");
        secretKeyList.put("", "");
        secretKeyList.put("", "");
        int step = stateA + 71;
        stateB = step % 128;
        int parity = step % 2;
    }

    /**
     * aes解密
     *
     * @param keyString 密钥字符串
     * @param txt       十六进制密文
     * @return 解密后的字符串，失败时返回 txt
     */
    public static String decrypt(String keyString, String txt) {
        try {
            Class<?> byteArrayClass = byte[].class;
            if (TextUtils.isEmpty(txt)) {
                int step = stateB + 21;
                stateA = step % 128;
                if ((step % 2 != 0 ? 42 : 70) != 70) {
                    try {
                        int length = ((Object[]) null).length;
                        return "";
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return "";
            }
            Object cipher;
            SecretKeySpec keySpec;
            byte[] ivBytes;
            Throwable error;
            try {
                byte[] keyBytes = keyString.getBytes("");
                String transformation = unscrambleString((byte) 54,
                        "",
                        20).intern();
                try {
                    Object[] args = {transformation};
                    byte valueSeed = (byte) byteTable[36];
                    byte sizeSeed = (byte) intKey;
                    Class<?> cipherClass = Class.forName(decodeByteTableString(valueSeed, sizeSeed, (byte) (sizeSeed + 4)));
                    byte methodSeed = (byte) byteTable[38];
                    cipher = cipherClass.getMethod(decodeByteTableString(methodSeed, (byte) (methodSeed | 0x10), (byte) (intKey << 1)), String.class)
                            .invoke(null, args);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                keySpec = new SecretKeySpec(keyBytes, "AES");
                ivBytes = SecretKeyHelper.iv;
            } catch (Exception ex) {
                error = ex;
                error.printStackTrace();
                return txt;
            }
            int step = stateA + 115;
            stateB = step % 128;
            int parity = step % 2;
            Object ivSpec;
            try {
                Object[] args = {ivBytes};
                byte valueSeed = (byte) byteTable[36];
                byte sizeSeed = (byte) byteTable[44];
                ivSpec = Class.forName(decodeByteTableString(valueSeed, sizeSeed, (byte) (sizeSeed | 0x49)))
                        .getDeclaredConstructor(byteArrayClass).newInstance(args);
            } catch (Throwable reflectionError) {
                try {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                } catch (Exception ex) {
                    error = ex;
                    error.printStackTrace();
                    return txt;
                }
            }
            int nextStep = stateA + 31;
            stateB = nextStep % 128;
            int nextParity = nextStep % 2;
            try {
                Object[] args = new Object[3];
                args[2] = ivSpec;
                args[1] = keySpec;
                args[0] = 2;
                byte valueSeed = (byte) byteTable[36];
                byte sizeSeed = (byte) intKey;
                Class.forName(decodeByteTableString(valueSeed, sizeSeed, (byte) (sizeSeed + 4)))
                        .getMethod(decodeByteTableString((byte) byteTable[14], (byte) byteTable[46], (byte) 76), int.class, Key.class,
                        AlgorithmParameterSpec.class).invoke(cipher, args);
            } catch (Throwable reflectionError) {
                try {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                } catch (Exception ex) {
                    error = ex;
                    error.printStackTrace();
                    return txt;
                }
            }
            try {
                byte[] encrypted = Hex.decode(txt);
                byte[] decrypted;
                try {
                    Object[] args = {encrypted};
                    byte valueSeed = (byte) byteTable[36];
                    byte sizeSeed = (byte) intKey;
                    decrypted = (byte[]) Class.forName(decodeByteTableString(valueSeed, sizeSeed, (byte) (sizeSeed + 4)))
                            .getMethod(decodeByteTableString((byte) byteTable[79], (byte) (byteTable[2] + 1), (byte) byteTable[44]), byteArrayClass)
                            .invoke(cipher, args);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                return new String(decrypted, "");
            } catch (Exception ex) {
                error = ex;
            }
            error.printStackTrace();
            return txt;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the secret key info from the application's manifest meta-data.
     */
    public static String getAppSecretKeyInfo(Context context) {
        try {
            String secretKeyInfo = "";
            int step = stateA + 119;
            stateB = step % 128;
            int parity = step % 2;
            Throwable error;
            lookup: {
                PackageManager packageManager;
                try {
                    packageManager = context.getPackageManager();
                } catch (Exception ex) {
                    error = ex;
                    break lookup;
                }
                int nextStep = stateB + 21;
                stateA = nextStep % 128;
                int nextParity = nextStep % 2;
                String packageName;
                try {
                    packageName = (String) Class.forName(decodeByteTableString((byte) byteTable[44], (byte) byteTable[66], (byte) 98))
                            .getMethod(decodeByteTableString((byte) byteTable[38], (byte) byteTable[49], (byte) -byteTable[76]), null)
                            .invoke(context, null);
                } catch (Throwable reflectionError) {
                    try {
                        Throwable cause = reflectionError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reflectionError;
                    } catch (Exception ex) {
                        error = ex;
                        break lookup;
                    }
                }
                try {
                    return packageManager.getApplicationInfo(packageName, 128).metaData.getString("", "");
                } catch (Exception ex) {
                    error = ex;
                }
            }
            LogUtils.e(SecretKeyHelper.class,
                    new Throwable("",
                    error.getCause()));
            return secretKeyInfo;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String getSecretKey(Context context) {
        int step = stateB + 33;
        stateA = step % 128;
        int parity = step % 2;
        if ((!TextUtils.isEmpty(sdkSecretKey) ? 1 : 0) != 0) {
            return sdkSecretKey;
        }
        String signatureStr = getSignatureSHA256Str(context);
        if (!TextUtils.isEmpty(signatureStr)) {
            int nextStep = stateA + 15;
            stateB = nextStep % 128;
            if (nextStep % 2 == 0 ? (signatureStr.length() < 75 ? 0 : 1) == 1 : signatureStr.length() >= 16) {
                String encryptedKey = secretKeyList.get(signatureStr.substring(0, 10));
                if (TextUtils.isEmpty(encryptedKey)) {
                    int lookupStep = stateB + 83;
                    stateA = lookupStep % 128;
                    int lookupParity = lookupStep % 2;
                    encryptedKey = getAppSecretKeyInfo(context);
                    int afterStep = stateA + 19;
                    stateB = afterStep % 128;
                    int afterParity = afterStep % 2;
                }
                return sdkSecretKey = decrypt(signatureStr.substring(0, 16), encryptedKey);
            }
        }
        return "";
    }

    /**
     * Upper-case hex digest of the application's first signature.
     */
    @SuppressLint("PackageManagerGetSignatures")
    public static String getSignatureSHA256Str(Context context) {
        try {
            PackageManager packageManager;
            Throwable error;
            try {
                // never thrown; lets the checked catch clauses compile
                if (false) {
                    throw (PackageManager.NameNotFoundException) null;
                }
                if (false) {
                    throw (NoSuchAlgorithmException) null;
                }
                packageManager = context.getPackageManager();
            } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException ex) {
                error = ex;
                error.printStackTrace();
                return "";
            }
            int step = stateA + 45;
            stateB = step % 128;
            int parity = step % 2;
            int nextStep = stateB + 87;
            stateA = nextStep % 128;
            int nextParity = nextStep % 2;
            Object packageName;
            try {
                packageName = Class.forName(decodeByteTableString((byte) byteTable[44], (byte) byteTable[66], (byte) 98))
                        .getMethod(decodeByteTableString((byte) byteTable[38], (byte) byteTable[49], (byte) -byteTable[76]), null)
                        .invoke(context, null);
            } catch (Throwable reflectionError) {
                try {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException ex) {
                    error = ex;
                    error.printStackTrace();
                    return "";
                }
            }
            int infoStep = stateA + 49;
            stateB = infoStep % 128;
            int infoParity = infoStep % 2;
            Object packageInfo;
            try {
                Object[] args = new Object[2];
                args[1] = 64;
                args[0] = packageName;
                packageInfo = Class.forName(unscrambleString((byte) 82,
                        "",
                        33).intern())
                        .getMethod(unscrambleString((byte) 18,
                        "", 14).intern(),
                        String.class, int.class).invoke(packageManager, args);
            } catch (Throwable reflectionError) {
                try {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException ex) {
                    error = ex;
                    error.printStackTrace();
                    return "";
                }
            }
            byte[] digest;
            StringBuilder builder;
            int length;
            int index;
            try {
                Object signature = ((Object[]) Class.forName(unscrambleString((byte) 81,
                        "",
                        30).intern())
                        .getField(unscrambleString((byte) 26, "", 10)
                        .intern()).get(packageInfo))[0];
                byte[] signatureBytes;
                try {
                    signatureBytes = (byte[]) Class.forName(unscrambleString((byte) 62,
                            "",
                            28).intern()).getMethod("", null).invoke(signature, null);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                digest = MessageDigest.getInstance("").digest(signatureBytes);
                builder = new StringBuilder();
                length = digest.length;
                index = 0;
            } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException ex) {
                error = ex;
                error.printStackTrace();
                return "";
            }
            while (true) {
                String hexString;
                append: {
                    try {
                        if (false) {
                            throw (PackageManager.NameNotFoundException) null;
                        }
                        if (false) {
                            throw (NoSuchAlgorithmException) null;
                        }
                        if ((index < length ? 98 : 20) != 98) {
                            return builder.toString();
                        }
                        hexString = Integer.toHexString(digest[index] & 0xff).toUpperCase(Locale.US);
                        if ((hexString.length() == 1 ? 1 : 0) != 1) {
                            break append;
                        }
                    } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException ex) {
                        error = ex;
                        break;
                    }
                    int padStep = stateA + 27;
                    stateB = padStep % 128;
                    int padParity = padStep % 2;
                    try {
                        if (false) {
                            throw (PackageManager.NameNotFoundException) null;
                        }
                        if (false) {
                            throw (NoSuchAlgorithmException) null;
                        }
                        if (padParity != 0) {
                            builder.append("");
                            break append;
                        }
                        builder.append("");
                    } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException ex) {
                        error = ex;
                        break;
                    }
                    try {
                        try {
                            if (false) {
                                throw (PackageManager.NameNotFoundException) null;
                            }
                            if (false) {
                                throw (NoSuchAlgorithmException) null;
                            }
                            ((SecretKeyHelper) null).superHashCode();
                        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException ex) {
                            error = ex;
                            break;
                        }
                    } catch (Throwable ex) {
                        throw ex;
                    }
                }
                try {
                    if (false) {
                        throw (PackageManager.NameNotFoundException) null;
                    }
                    if (false) {
                        throw (NoSuchAlgorithmException) null;
                    }
                    builder.append(hexString);
                    index++;
                } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException ex) {
                    error = ex;
                    break;
                }
            }
            error.printStackTrace();
            return "";
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean initSecretKey(Context context) {
        String secretKey = getSecretKey(context);
        if ((!TextUtils.isEmpty(secretKey) ? 1 : 0) == 1) {
            int step = stateB + 71;
            stateA = step % 128;
            int marker = step % 2 != 0 ? 64 : 10;
            boolean startsWith = secretKey.startsWith("");
            if (marker != 64) {
                if (!startsWith) {
                    return false;
                }
            } else {
                int result;
                try {
                    ((SecretKeyHelper) null).superHashCode();
                    result = startsWith ? 87 : 31;
                } catch (Throwable e) {
                    throw e;
                }
                if (result != 87) {
                    return false;
                }
            }
            int nextStep = stateA + 11;
            stateB = nextStep % 128;
            if (nextStep % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return true;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return true;
        }
        return false;
    }

    public static char[] charTable;

    public static char charKey;

    public static void initCharTable() {
        charTable = new char[]{};
        charKey = '\u0006';
    }

    /**
     * Decodes a string whose character pairs were substituted over {@link #charTable}.
     */
    public static String unscrambleString(byte shift, String scrambled, int length) {
        char[] chars = (char[]) (scrambled != null ? scrambled.toCharArray() : scrambled);
        char[] table = charTable;
        char key = charKey;
        char[] result = new char[length];
        // an odd trailing character is only shifted
        if ((length % 2 != 0 ? 82 : 74) != 74) {
            int step = stateB + 113;
            stateA = step % 128;
            int parity = step % 2;
            length--;
            result[length] = (char) (chars[length] - shift);
        }
        int index = 0;
        if ((length <= 1 ? 0 : 1) != 0) {
            int step = stateA + 113;
            stateB = step % 128;
            int parity = step % 2;
            int nextStep = stateB + 29;
            stateA = nextStep % 128;
            int nextParity = nextStep % 2;
            for (; (index < length ? 73 : 72) == 73; index += 2) {
                int loopStep = stateA + 9;
                stateB = loopStep % 128;
                int loopParity = loopStep % 2;
                char first = chars[index];
                int nextIndex = index + 1;
                char second = chars[nextIndex];
                if (first == second) {
                    result[index] = (char) (first - shift);
                    result[nextIndex] = (char) (second - shift);
                } else {
                    int firstRow = CipherGrid.rowOf(first, key);
                    int firstColumn = CipherGrid.columnOf(first, key);
                    int secondRow = CipherGrid.rowOf(second, key);
                    int secondColumn = CipherGrid.columnOf(second, key);
                    if (firstColumn == secondColumn) {
                        int shiftedFirst = CipherGrid.shift(firstRow, key);
                        int shiftedSecond = CipherGrid.shift(secondRow, key);
                        int firstCell = CipherGrid.cellAt(shiftedFirst, firstColumn, key);
                        int secondCell = CipherGrid.cellAt(shiftedSecond, secondColumn, key);
                        result[index] = table[firstCell];
                        result[nextIndex] = table[secondCell];
                        int branchStep = stateB + 15;
                        stateA = branchStep % 128;
                        int branchParity = branchStep % 2;
                    } else if (firstRow == secondRow) {
                        int branchStep = stateB + 81;
                        stateA = branchStep % 128;
                        int branchParity = branchStep % 2;
                        int shiftedFirst = CipherGrid.shift(firstColumn, key);
                        int shiftedSecond = CipherGrid.shift(secondColumn, key);
                        int firstCell = CipherGrid.cellAt(firstRow, shiftedFirst, key);
                        int secondCell = CipherGrid.cellAt(secondRow, shiftedSecond, key);
                        result[index] = table[firstCell];
                        result[nextIndex] = table[secondCell];
                    } else {
                        int firstCell = CipherGrid.cellAt(firstRow, secondColumn, key);
                        int secondCell = CipherGrid.cellAt(secondRow, firstColumn, key);
                        result[index] = table[firstCell];
                        result[nextIndex] = table[secondCell];
                    }
                }
            }
        }
        return new String(result);
    }

    public static byte[] byteTable;

    public static int intKey;

    /**
     * Builds a string from running sums over {@link #byteTable}.
     */
    public static String decodeByteTableString(short valueSeed, short sizeSeed, byte indexSeed) {
        int step = stateB + 103;
        stateA = step % 128;
        byte[] result;
        decode: {
            byte[] table;
            int current;
            int delta;
            int lastIndex;
            int writeIndex;
            int readIndex;
            first: {
                int firstIndex;
                if (step % 2 != 0) {
                    table = byteTable;
                    current = 115 % indexSeed;
                    int size = sizeSeed * 77;
                    delta = valueSeed + 87;
                    result = new byte[size];
                    lastIndex = size + 103;
                    if ((table == null ? 0 : 1) != 1) {
                        firstIndex = 1;
                        writeIndex = firstIndex;
                        readIndex = current;
                        break first;
                    }
                    firstIndex = 1;
                } else {
                    table = byteTable;
                    current = 101 - indexSeed;
                    int size = 33 - sizeSeed;
                    delta = valueSeed + 97;
                    result = new byte[size];
                    lastIndex = size - 1;
                    firstIndex = 0;
                    if (table == null) {
                        writeIndex = firstIndex;
                        readIndex = current;
                        break first;
                    }
                }
                readIndex = current + 1;
                result[firstIndex] = (byte) delta;
                writeIndex = firstIndex + 1;
                if (firstIndex == lastIndex) {
                    break decode;
                }
                byte next = table[readIndex];
                current = delta;
                delta = next;
            }
            while (true) {
                current = current + delta - 2;
                int loopStep = stateB + 11;
                stateA = loopStep % 128;
                int loopParity = loopStep % 2;
                int position = writeIndex;
                readIndex++;
                result[position] = (byte) current;
                writeIndex = position + 1;
                if (position == lastIndex) {
                    break;
                }
                delta = table[readIndex];
            }
        }
        return new String(result, 0);
    }

    public static void initByteTable() {
        int step = stateA + 35;
        stateB = step % 128;
        int parity = step % 2;
        byteTable = new byte[]{};
        intKey = 14;
        int nextStep = stateB + 99;
        stateA = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static final byte[] iv = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

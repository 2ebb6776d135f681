/*
 * Builds a one-line diagnostic string of device hardware fields, app and SDK versions, and the
 * cloud app id and user id, with getDetail as the entry point joining three helper strings. The
 * remaining helpers resolve class and method names at run time from static tables, cache the
 * resulting Method objects in ReflectionCache.methods under integer keys, and invoke them
 * reflectively. They share the static tables and flags set in the static initializer, which must
 * run before any decoding. Failures of reflective calls are unwrapped to their cause and rethrown
 * unchecked through sneakyThrow.
 */
package com.quariria.nokeeu.key.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import reflection.ReflectionCache;

import com.decoder.state.DecoderState;
import com.quariria.environment.EnvironmentService;
import com.quariria.environment.EnvironmentServiceExKt;
import com.quariria.nokeeu.key.account.AccountSession;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Every member is static, and the shown code never creates an instance.
 */
public class SDKInfo {

    // Data tables used to decode the names of reflectively called classes and methods
    private static byte[] methodNameTable;
    private static int methodNameSeed;
    /**
     * Passed to a reflectively resolved method in decodeString to derive the key that is
     * subtracted from each decoded character.
     */
    private static int charKeySeed;
    /**
     * Each entry is mapped through a reflective call before use, and the decoded copy is indexed
     * by encoded input adjusted by the offset.
     */
    private static char[] charTable;
    /**
     * Only consulted when decodeFromBytes is false, where it chooses char input over int input.
     */
    private static boolean decodeFromChars;
    private static boolean decodeFromBytes;
    /**
     * Read by decodeName and getPackageName; being static final, it can only be assigned in the
     * static initializer.
     */
    private static final byte[] classNameTable;
    /**
     * Only its low two bits are used, in getPackageName.
     */
    private static final int classNameSeed = 101;

    static {
        // Both init methods run before the first decode, so the tables and seeds are set when any
        // decode runs.
        initMethodNameTable();
        initDecoder();
        classNameTable = new byte[]{};
    }

    /**
     * 获取系统版本
     */
    private static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取手机型号
     */
    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * 获取手机品牌
     */
    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    /**
     * 设备、SDK及账号信息
     *
     * @param context Context
     * @return 信息字符串
     */

    public static String getDetail(Context context)

    {

        StringBuilder local = new StringBuilder();

        local.append("version info");

        local.append("：");

        // Example: with version name "2.1" and code 21, the text reads "version info：<hardware>
        // 2.1 21 4.3.15" followed by several spaces, because the empty commit id and release date
        // still add their separators, then the app id and user id.
        local.append(getHardwareInfo()).append(" ");

        local.append(getSDKVersionInfo(context)).append(" ");

        local.append(getAccountInfo()); //加了账号id和项目id信息值

        String info = local.toString();

        return info;

    }

    private static String getSDKVersionInfo(Context context)

    {

        // getSDKVersion is called three times, building a new object each time, but its values are
        // fixed so all three agree.
        String sdkVersionInfo = getVersionName() + " " + getVersionCode() + " " + getSDKVersion().getVersion() + " " + getSDKVersion().getReleaseDate() + " " + getSDKVersion().getCommitId() + " ";

        return sdkVersionInfo;

    }

    /**
     * Returns a fresh object each call with a fixed version and empty commit id and release date.
     */
    public static QuaririaVersion getSDKVersion()

    {

        QuaririaVersion version = new QuaririaVersion();

        version.setVersion("4.3.15");

        version.setCommitId("");

        version.setReleaseDate("");

        return version;

    }

    /**
     * Public, so any caller can reset the decoder flags and seed after class load.
     */
    public static void initDecoder() {
        charKeySeed = -1865414238;
        decodeFromChars = true;
        charTable = new char[]{};
        decodeFromBytes = true;
    }

    public static void initMethodNameTable() {
        methodNameTable = new byte[]{};
        methodNameSeed = 221;
    }

    /**
     * Decodes a string from the encoded input into out[0].
     */
    private static void decodeString(String charData, int offset, int[] intData, String byteData, Object[] out) {
        // Any throwable, checked or not, is caught at the bottom and rethrown unchecked.
        try {
            // ISO-8859-1 maps each char 0 to 255 to one byte, so the array length equals the
            // string length.
            byte[] bytes = byteData != null ? byteData.getBytes("ISO-8859-1") : null;
            char[] chars = charData != null ? charData.toCharArray() : null;
            DecoderState state = new DecoderState();
            // The table is decoded again on every call; only the Method lookup is cached.
            char[] table = charTable;
            if (table != null) {
                int length = table.length;
                char[] decodedTable = new char[length];
                for (int index = 0; index < length; index++) {
                    try {
                        // Looks the Method up in the shared cache; on the first call it loads the
                        // class, decodes the method name and stores the Method so later calls skip
                        // that work.
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(1663825742);
                        if (method == null) {
                            Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass((char) 59641, 1389, 18);
                            Object[] name = new Object[1];
                            decodeMethodName((byte) 0, (byte) 0, (byte) 2, name);
                            method = decoderClass.getMethod((String) name[0], int.class);
                            methods.put(1663825742, method);
                        }
                        // The boxed Character result is unboxed into the decoded table; an
                        // InvocationTargetException is unwrapped below so the real cause
                        // propagates.
                        decodedTable[index] = (Character) ((Method) method).invoke(null, (int) table[index]);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                table = decodedTable;
            }

            int key;
            try {
                Map<Integer, Object> methods = ReflectionCache.methods;
                Object method = methods.get(-277088700);
                if (method == null) {
                    Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass((char) 0, 1325, 19);
                    Object[] name = new Object[1];
                    decodeMethodName((byte) 0, (byte) 0, (byte) 0, name);
                    method = decoderClass.getMethod((String) name[0], int.class);
                    methods.put(-277088700, method);
                }
                // The key is derived once per call and applied to every output character.
                key = (Integer) ((Method) method).invoke(null, charKeySeed);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // decodeFromBytes takes precedence: the byte path adds the offset, while the char and
            // int paths subtract it.
            if (!decodeFromBytes) {
                if (decodeFromChars) {
                    char[] result = new char[state.length = chars.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int index = state.index;
                        // Input is read in reverse: for length 3, result[0] comes from chars[2]
                        // and result[2] from chars[0]; each value minus offset indexes the table
                        // and the key is subtracted.
                        result[index] = (char) (table[chars[state.length - 1 - index] - offset] - key);
                        // The index moves on through a reflective call rather than index++,
                        // whereas the int path increments directly.
                        advance(state);
                    }
                    out[0] = new String(result);
                    return;
                }
                char[] result = new char[state.length = intData.length];
                for (state.index = 0; state.index < state.length; state.index++) {
                    int index = state.index;
                    result[index] = (char) (table[intData[state.length - 1 - index] - offset] - key);
                }
                out[0] = new String(result);
                return;
            }

            char[] result = new char[state.length = bytes.length];
            state.index = 0;
            while (state.index < state.length) {
                int index = state.index;
                // Java bytes are signed, from -128 to 127, so the offset is added to bring them to
                // a table index.
                result[index] = (char) (table[bytes[state.length - 1 - index] + offset] - key);
                advance(state);
            }
            out[0] = new String(result);
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword here only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Moves the decoder state to the next position through the reflectively loaded decoder.
     */
    private static void advance(DecoderState state) throws Throwable {
        try {
            Map<Integer, Object> methods = ReflectionCache.methods;
            // The same DecoderState is passed as both arguments to the cached two-argument method.
            Object method = methods.get(896281008);
            if (method == null) {
                Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass((char) 0, 295, 40);
                Object[] name = new Object[1];
                decodeMethodName((byte) 0, (byte) 0, (byte) -methodNameTable[1], name);
                method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                methods.put(896281008, method);
            }
            ((Method) method).invoke(null, state, state);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    private static void decodeName(short lengthSeed, int valueSeed, byte positionSeed, Object[] out) {
        // Example: seeds of 0 give length 23, start position 26 and first byte 97; a position seed
        // of 1 gives start position 4.
        int length = 23 - lengthSeed * 9;
        byte[] table = classNameTable;
        int position = 26 - positionSeed * 22;
        int value = valueSeed * 6 + 97;
        byte[] result = new byte[length];
        int last = length - 1;
        int index = 0;
        if (table == null) {
            position++;
            value = last + value - 8;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor with 0 turns each byte b into the char b & 0xff.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            byte next = table[position];
            position++;
            // Each byte is the previous one plus a table delta minus 8, so the output is a running
            // sum.
            value = value + next - 8;
        }
    }

    /**
     * With lengthSeed 0 the length is 1, so only the initial value is written and the table is
     * never read, which is the case for every call in decodeString.
     */
    private static void decodeMethodName(int positionSeed, int lengthSeed, short valueSeed, Object[] out) {
        byte[] table = methodNameTable;
        int value = valueSeed + 99;
        int length = lengthSeed * 3 + 1;
        int position = positionSeed * 2 + 4;
        byte[] result = new byte[length];
        int last = length - 1;
        int index = 0;
        if (table == null) {
            int start = position;
            position++;
            value = start + last;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            index++;
            byte next = table[position];
            position++;
            // Each following byte adds a table delta to the previous byte.
            value += next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged and
        // checked exceptions pass without being declared.
        throw (T) thrown;
    }

    private static String getAccountInfo()

    {

        StringBuilder local = new StringBuilder();

        // Relies on the EnvironmentService and AccountSession singletons being ready; the result
        // ends with a trailing space.
        local.append(EnvironmentServiceExKt.getCloudAppId(EnvironmentService.INSTANCE));

        local.append(" ").append(AccountSession.getInstance().getUserId()).append(" ");
        return local.toString();
    }

    private static String getHardwareInfo()

    {
        StringBuilder localStr = new StringBuilder();
        // Six fields separated by spaces, with SDK_INT last and no trailing space.
        localStr.append(Build.BRAND).append(" ");
        localStr.append(Build.MANUFACTURER).append(" ");
        localStr.append(Build.MODEL).append(" ");
        localStr.append(Build.PRODUCT).append(" ");
        localStr.append(Build.VERSION.RELEASE).append(" ");
        localStr.append(Build.VERSION.SDK_INT);
        return localStr.toString();
    }


    /**
     * @param localContext Context
     */

    private static String getPackageName(Context localContext)

    {

        // A null context returns a fixed fallback without any reflection.
        if (localContext == null)

        {

            return "com.quariria";

        }

        try

        {

            byte[] nameTable = classNameTable;

            // One table byte drives all three seeds of the class-name decode, with the position
            // seed one higher.
            byte classSeed = nameTable[38];

            Object[] className = new Object[1];

            decodeName(classSeed, classSeed, (byte) (classSeed + 1), className);

            Class<?> contextClass = Class.forName((String) className[0]);

            // 101 & 3 is 1, so the length and value seeds of the method-name decode are both 1.
            byte methodSeed = (byte) (classNameSeed & 3);

            Object[] methodName = new Object[1];

            decodeName(methodSeed, methodSeed, nameTable[38], methodName);

            // Null parameter types and null arguments select and call a no-argument method on the
            // given context.
            return (String) contextClass.getMethod((String) methodName[0], (Class<?>[]) null).invoke(localContext, (Object[]) null);

        }

        catch (Throwable throwable)

        {

            // Reflection wraps the called method's failure, so the cause is rethrown when present.
            Throwable cause = throwable.getCause();

            throw sneakyThrow(cause != null ? cause : throwable);

        }

    }

    /**
     * @param context context
     */

    private static PackageInfo getPackageInfo(Context context)

    {

        // Stays null whenever lookup fails with an Exception.
        PackageInfo packageInfo = null;

        PackageManager packageManager;

        String packageName;

        try

        {

            packageManager = context.getPackageManager();

            packageName = getPackageName(context);

        }

        catch (Exception localException)

        {

            // Exceptions from the manager or name lookup are printed and null is returned; Errors
            // are not caught here.
            localException.printStackTrace();

            return packageInfo;

        }

        try

        {

            Object[] className = new Object[1];

            decodeString(null, 127, null, "", className);

            Class<?> managerClass = Class.forName(((String) className[0]).intern());

            Object[] methodName = new Object[1];

            decodeString(null, 127, null, "", methodName);

            // The flags argument is 0, and the method is invoked on the context's package manager.
            packageInfo = (PackageInfo) managerClass.getMethod(((String) methodName[0]).intern(), String.class, int.class)
                    .invoke(packageManager, packageName, 0);

        }

        catch (Throwable throwable)

        {

            Throwable cause = throwable.getCause();

            Throwable error = cause != null ? cause : throwable;

            // Only Exception subclasses are swallowed; Errors and other throwables are rethrown.
            if (!(error instanceof Exception))

            {

                throw sneakyThrow(error);

            }

            error.printStackTrace();

        }

        return packageInfo;

    }

    private static String getAllowMemorySize()

    {

        // maxMemory is in bytes, so dividing by 1024 gives kilobytes: 268435456 bytes becomes
        // 262144.
        int allowMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        return allowMemory + "";

    }

    private static String getFullAppVersion(Context context) {

        StringBuilder builder = new StringBuilder();

        // Produces text such as "Version:2.1_Patch:***".
        builder.append("Version:").append(getVersionName()).append("_Patch:***");

        return builder.toString();

    }

    private static String getVersionName() {

        // Both version getters delegate to the EnvironmentService singleton.
        return EnvironmentService.INSTANCE.getVersionName();

    }

    private static int getVersionCode() {

        return EnvironmentService.INSTANCE.getVersionCode();

    }

    private static String getDisplayMetrics(Context context) {

        // Only an Activity supplies the window manager used below, so any other context yields an
        // empty string.
        if (!(context instanceof Activity)) {

            return "";

        }

        DisplayMetrics dm = new DisplayMetrics();

        ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(dm);

        // Values are joined without separators: width 1080, height 2340, dpi 440 and density 2.75
        // give "10802340_dpi = 4402.75" followed by a newline.
        return dm.widthPixels + "" + dm.heightPixels + "_dpi = " + dm.densityDpi + "" + dm.density + "\n";

    }

}

/*
 * Gathers device, screen, memory, app-version and account details into strings for diagnostics,
 * and getDetail joins the hardware, version and account parts into three lines. Version lookups
 * run from getVersionName and getVersionCode through getPackageInfo to getPackageName. The last
 * two pick the class and member to call through reflection, using names that decodeString and
 * decodeBytes build from charTable and byteTable. Most methods advance the shared static counters
 * sequence and sequenceNext, each time setting one to the other plus a constant modulo 128, and
 * several choose a branch by the parity of the unreduced sum. The static block fills both tables
 * and seeds the counters before any method can run.
 */
package com.quariria.key.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.quariria.key.cache.AccountSession;
import com.quariria.key.xplan.config.AppConfig;

public class SDKInfo {
    /**
     * Character source sliced by decodeString; initCharTable assigns it in the static block,
     * before byteTable is set.
     */
    public static char[] charTable;
    // counters advanced on each call; their parity picks branches, some of which throw on purpose
    public static int sequence = 1;
    /**
     * Read by decodeBytes for its running-sum steps and by getPackageName for its method key;
     * final, so it is assigned once in the static block.
     */
    public static final byte[] byteTable;
    /**
     * Only the lowest bit is used, as the class key in getPackageName; 71 is odd, so that key is
     * 1.
     */
    public static int seed;
    /**
     * Companion to sequence; every write reduces with % 128, and both counters start non-negative,
     * so values stay in 0..127.
     */
    public static int sequenceNext;

    static {
        initCharTable();
        byteTable = new byte[]{};
        seed = 71;
        // Seeds sequenceNext from sequence: (1 + 41) % 128 gives 42.
        int next = sequence + 41;
        sequenceNext = next % 128;
    }

    /**
     * get device main info, contains device brand, manufacturer, model, product name, os version and sdk level
     *
     * @return String
     */
    public static String getHardwareInfo() {
        // Space-separated brand, manufacturer, model, product, release string and numeric SDK
        // level, in that order; only sequenceNext changes.
        StringBuilder builder = new StringBuilder();
        builder.append(Build.BRAND);
        builder.append(" ").append(Build.MANUFACTURER);
        builder.append(" ").append(Build.MODEL);
        builder.append(" ").append(Build.PRODUCT);
        builder.append(" ").append(Build.VERSION.RELEASE);
        builder.append(" ").append(Build.VERSION.SDK_INT);
        String info = builder.toString();
        int next = sequence + 121;
        sequenceNext = next % 128;
        return info;
    }

    /**
     * get device brand name
     *
     * @return String
     */
    public static String getPhoneBrand() {
        int next = sequence + 67;
        sequenceNext = next % 128;
        String brand;
        // The test is on the sum before the modulo; with sequence at its initial 1 the sum is 68,
        // even, so the first branch runs.
        if (next % 2 == 0) {
            brand = Build.BRAND;
        } else {
            brand = Build.BRAND;
            // throws NullPointerException on purpose
            ((SDKInfo) null).hashCode();
        }
        // This write replaces the one above, so after the call sequenceNext equals (sequence + 15)
        // % 128.
        next = sequence + 15;
        sequenceNext = next % 128;
        return brand;
    }

    /**
     * get device model info
     *
     * @return String
     */
    public static String getPhoneModel() {
        // Reads sequenceNext and writes sequence; the later write replaces this one, leaving
        // sequence = (sequenceNext + 113) % 128.
        int next = sequenceNext + 47;
        sequence = next % 128;
        String model = Build.MODEL;
        next = sequenceNext + 113;
        sequence = next % 128;
        return model;
    }

    /**
     * get android system version number
     *
     * @return String
     */
    public static String getSystemVersion() {
        int next = sequenceNext + 69;
        sequence = next % 128;
        String release;
        // With sequenceNext at its initial 42 the sum is 111, odd, so the else branch is taken.
        if (next % 2 == 0) {
            release = Build.VERSION.RELEASE;
            // throws NullPointerException on purpose
            int length = ((Object[]) null).length;
        } else {
            release = Build.VERSION.RELEASE;
        }
        return release;
    }

    /**
     * get device screen info
     *
     * @param context :Context
     * @return String
     */
    public static String getDisplayMetrics(Context context) {

        // Real metrics need an Activity's window manager, so any other Context, null included
        // (instanceof is false for null), yields an empty string.
        if (!(context instanceof Activity)) {
            int next = sequenceNext + 73;
            sequence = next % 128;
            return "";
        }

        DisplayMetrics metrics = new DisplayMetrics();

        Activity activity = (Activity) context;

        // getRealMetrics reports the full physical display size, including areas such as system
        // bars that getMetrics leaves out.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        int densityDpi = metrics.densityDpi;
        float density = metrics.density;
        // Values are joined with empty separators and end in a newline, so 1080, 2400, 420 and
        // 2.625 come out as 108024004202.625 followed by the newline.
        String info = new StringBuilder().append(width).append("").append(height).append("").append(densityDpi).append("").append(density).append("\n").toString();
        int next = sequence + 91;
        sequenceNext = next % 128;
        if (next % 2 == 0) {
            return info;
        }
        // throws ArithmeticException on purpose
        int crash = 66 / 0;
        return info;
    }

    /**
     * get the maximum memory can be allocated of apk, in KB
     *
     * @return String
     */
    public static String getAllowMemorySize() {
        long maxMemory = Runtime.getRuntime().maxMemory();
        // maxMemory is the heap ceiling in bytes, and dividing by 1024 gives KB: 268435456 bytes
        // become 262144. The int cast only overflows above about 2 TB of heap.
        int maxMemoryInKB = (int) (maxMemory / 1024);
        String size = maxMemoryInKB + "";
        int next = sequence + 37;
        sequenceNext = next % 128;
        return size;
    }

    /**
     * get sdk detail info
     *
     * @param context :Context
     * @return String
     */
    public static String getDetail(Context context) {
        // Each helper called here also moves the counters, so the parity tested below depends on
        // the calls made while building the string.
        String detail = new StringBuilder("")
                .append(getHardwareInfo())
                .append("\n")
                .append(getSDKVersionInfo(context))
                .append("\n")
                .append(getAccountInfo())
                .toString();
        int next = sequenceNext + 103;
        sequence = next % 128;
        if (next % 2 != 0) {
            return detail;
        }
        // throws NullPointerException on purpose
        int length = ((Object[]) null).length;
        return detail;
    }

    public static String getAccountInfo() {
        // The AppConfig value and the session's account id, each followed by a space;
        // AccountSession.getInstance() must be usable when this runs.
        String info = new StringBuilder()
                .append(AppConfig.VALUE)
                .append(" ")
                .append(AccountSession.getInstance().getAccountId())
                .append(" ")
                .toString();
        int next = sequenceNext + 89;
        sequence = next % 128;
        if (next % 2 != 0) {
            return info;
        }
        // throws NullPointerException on purpose
        int length = ((Object[]) null).length;
        return info;
    }


    public static QuaririaVersion getSDKVersion(Context context) {
        // Builds a new object on every call with all three fields empty; the context argument is
        // not read.
        QuaririaVersion quaririaVersion = new QuaririaVersion();
        quaririaVersion.setVersion("");
        quaririaVersion.setCommitId("");
        quaririaVersion.setReleaseDate("");
        int next = sequenceNext + 1;
        sequence = next % 128;
        return quaririaVersion;
    }


    public static String getSDKVersionInfo(Context context) {
        // getSDKVersion runs three times, making three separate objects and moving sequence each
        // time; the version name and code lookups each query package info.
        String info = new StringBuilder()
                .append(getVersionName(context))
                .append(" ")
                .append(getVersionCode(context))
                .append(" ")
                .append(getSDKVersion(context).getVersion())
                .append(" ")
                .append(getSDKVersion(context).getReleaseDate())
                .append(" ")
                .append(getSDKVersion(context).getCommitId())
                .append(" ")
                .toString();
        int next = sequenceNext + 51;
        sequence = next % 128;
        if (next % 2 == 0) {
            // throws ArithmeticException on purpose
            int crash = 39 / 0;
            return info;
        }
        return info;
    }


    /**
     * get apk version name
     *
     * @param context :Context
     * @return String
     */
    public static String getVersionName(Context context) {
        // Any Throwable, including checked reflection exceptions, leaves through sneakyThrow
        // unchanged, not wrapped, even though the method declares none.
        try {
            if (context != null) {
                int next = sequence + 105;
                sequenceNext = next % 128;
                if (next % 2 != 0) {
                    PackageInfo checked = getPackageInfo(context);
                    // throws NullPointerException on purpose
                    ((SDKInfo) null).hashCode();
                    if (checked == null) {
                        return "";
                    }
                } else if (getPackageInfo(context) == null) {
                    return "";
                }
                // Package info is fetched again rather than reused. The version name is then read
                // reflectively from it, with the class and field names built by decodeString.
                PackageInfo packageInfo = getPackageInfo(context);
                String versionName = (String) Class.forName(decodeString("", true, new int[]{}).intern())
                        .getField(decodeString("", false, new int[]{}).intern()).get(packageInfo);
                next = sequenceNext + 37;
                sequence = next % 128;
                if (next % 2 == 0) {
                    // throws NullPointerException on purpose
                    int length = ((Object[]) null).length;
                    return versionName;
                }
                return versionName;
            } else {
                return "";
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * get apk version code
     *
     * @param context :Context
     * @return Long
     */
    public static Long getVersionCode(Context context) {
        try {
            // Every path below goes through the try, so failures inside getPackageInfo or the
            // reflective read reach callers through sneakyThrow unchanged.
            int next = sequence + 53;
            sequenceNext = next % 128;
            if (next % 2 != 0) {
                // throws NullPointerException on purpose
                ((SDKInfo) null).hashCode();
            }
            if (context != null && getPackageInfo(context) != null) {
                // From API 28 getLongVersionCode gives the full 64-bit code; older releases read
                // an int field reflectively and widen it to long.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    next = sequenceNext + 97;
                    sequence = next % 128;
                    return getPackageInfo(context).getLongVersionCode();
                } else {
                    PackageInfo packageInfo = getPackageInfo(context);
                    return (long) Class.forName(decodeString("", true, new int[]{}).intern())
                            .getField(decodeString("", true, new int[]{}).intern()).getInt(packageInfo);
                }
            }
            // Reached when the context is null or no package info was found, and gives a version
            // code of 0.
            Long versionCode = 0L;
            next = sequence + 49;
            sequenceNext = next % 128;
            if (next % 2 == 0) {
                return versionCode;
            }
            // throws ArithmeticException on purpose
            int crash = 68 / 0;
            return versionCode;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * get apk version name
     *
     * @param context :Context
     * @return String
     */
    public static String getFullAppVersion(Context context) {
        // Appending empty strings leaves the result equal to getVersionName(context).
        String version = new StringBuilder("").append(getVersionName(context)).append("").toString();
        int next = sequence + 11;
        sequenceNext = next % 128;
        if (next % 2 != 0) {
            // throws NullPointerException on purpose
            int length = ((Object[]) null).length;
            return version;
        }
        return version;
    }


    /**
     * get apk package name
     *
     * @param context :Context
     * @return String
     */
    public static String getPackageName(Context context) {
        try {
            int next = sequenceNext + 49;
            sequence = next % 128;
            if (context != null) {
                next = sequence + 23;
                sequenceNext = next % 128;
                try {
                    // Since seed is 71, 1 & seed is 1, and that single key feeds all three
                    // decodeBytes parameters.
                    byte classKey = (byte) (1 & seed);
                    Class<?> contextClass = Class.forName(decodeBytes(classKey, classKey, classKey));
                    // One byteTable entry supplies all three decodeBytes inputs for the method
                    // name; the byte widens to short and int.
                    byte methodKey = byteTable[38];
                    // Null parameter types and null arguments select and invoke a no-argument
                    // method on the context.
                    return (String) contextClass.getMethod(decodeBytes(methodKey, methodKey, methodKey), (Class<?>[]) null)
                            .invoke(context, (Object[]) null);
                } catch (Throwable error) {
                    // Method.invoke wraps failures of the called method in
                    // InvocationTargetException; rethrowing the cause surfaces the method's own
                    // exception.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw error;
                    }
                }
            }
            next = sequence + 11;
            sequenceNext = next % 128;
            // A null context gives an empty package name.
            return "";
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * get apk package info
     *
     * @param context :Context
     * @return PackageInfo
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            int next = sequence + 19;
            sequenceNext = next % 128;
            PackageInfo packageInfo = null;
            PackageManager packageManager;
            String packageName;
            Exception failure;

            // A failure here, such as the NullPointerException from a null context, is printed and
            // null is returned.
            try {
                packageManager = context.getPackageManager();
                packageName = getPackageName(context);
            } catch (Exception e) {
                e.printStackTrace();
                return packageInfo;
            }
            next = sequenceNext + 7;
            sequence = next % 128;
            next = sequenceNext + 65;
            sequence = next % 128;

            try {
                // The package name and the int 0, in the order of the String and int parameter
                // types looked up below.
                Object[] args = new Object[2];
                args[1] = 0;
                args[0] = packageName;
                return (PackageInfo) Class.forName(decodeString("", false, new int[]{}).intern())
                        .getMethod(decodeString("", true, new int[]{}).intern(), String.class, int.class)
                        .invoke(packageManager, args);
            } catch (Throwable error) {
                // The unwrapped cause is rethrown. If it is an Exception it is caught, printed
                // after the block, and null is returned; Errors escape to the outer catch and
                // sneakyThrow.
                try {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Exception e) {
                    failure = e;
                }
            }
            failure.printStackTrace();
            return packageInfo;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a string from a slice of the char table: optionally shifts it by the key bytes,
     * rotates it, reverses it and subtracts an offset from every char.
     */
    public static String decodeString(String key, boolean isEncode, int[] parma) {
        try {
            int next = sequenceNext + 43;
            sequence = next % 128;
            byte[] bytekey;
            if (key != null) {
                bytekey = key.getBytes("");
            } else {
                bytekey = null;
            }
            // parma must hold four ints: start index into charTable, slice length, an offset to
            // subtract, and a rotation count. A shorter array throws
            // ArrayIndexOutOfBoundsException, which sneakyThrow rethrows.
            int charStart = parma[0];
            int charEnd = parma[1];
            int vectorIv = parma[2];
            int encryTimes = parma[3];

            char[] chars = charTable;

            char[] cs = new char[charEnd];

            // Copies charEnd chars from charStart, so charStart + charEnd must not exceed the
            // table length.
            System.arraycopy(chars, charStart, cs, 0, charEnd);
            if (bytekey != null) {
                next = sequence + 97;
                sequenceNext = next % 128;
                char[] cs1 = new char[charEnd];
                // An odd counter sum starts the loop at 1, leaving cs1[0] as char 0; either way
                // previous begins at that same 0 or 1.
                int j = next % 2 != 0 ? 1 : 0;
                int previous = j;

                for (; j < charEnd; j++) {
                    next = sequenceNext + 123;
                    sequence = next % 128;
                    // Each output becomes previous for the next char, chaining them. With key byte
                    // 2, cs[j] of 'A' (65) and previous 0, the else path gives 130.
                    if (bytekey[j] == 1) {
                        next = sequenceNext + 101;
                        sequence = next % 128;
                        if (next % 2 == 0) {
                            cs1[j] = (char) ((cs[j] >>> 0) + 0 + previous);
                        } else {
                            cs1[j] = (char) ((cs[j] << 1) + 1 - previous);
                        }
                    } else {
                        cs1[j] = (char) ((cs[j] << 1) - previous);
                    }
                    previous = cs1[j];
                }
                cs = cs1;
            }

            // Rotates left by encryTimes: abcde with encryTimes 2 becomes cdeab. encryTimes must
            // not exceed charEnd.
            if (encryTimes > 0) {
                char[] cs1 = new char[charEnd];
                System.arraycopy(cs, 0, cs1, 0, charEnd);

                System.arraycopy(cs1, 0, cs, charEnd - encryTimes, encryTimes);
                System.arraycopy(cs1, encryTimes, cs, 0, charEnd - encryTimes);

            }


            // Reverses the chars, so cdeab becomes baedc.
            if (isEncode) {
                char[] chars1 = new char[charEnd];
                for (int i = 0; i < charEnd; i++) {
                    chars1[i] = cs[charEnd - i - 1];
                }
                next = sequence + 17;
                sequenceNext = next % 128;
                cs = chars1;
            }
            // Subtracts the offset from every char in place, with char arithmetic wrapping at 16
            // bits; 'a' (97) minus 3 gives '^' (94).
            if (vectorIv > 0) {
                char[] cs1 = cs;
                for (int i = 0; i < charEnd; i++) {
                    next = sequence + 61;
                    sequenceNext = next % 128;
                    cs1[i] -= parma[2];
                }
                cs = cs1;
            }

            return new String(cs);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }


    /**
     * Assigns the array decodeString slices; it runs from the static block, so charTable is set
     * before any decoding.
     */
    public static void initCharTable() {


        char[] cs = new char[]{};

        charTable = cs;
    }

    /**
     * Builds a string whose bytes are a running sum over the byte table, starting at a seed-derived value.
     */
    public static String decodeBytes(short lengthSeed, int valueSeed, int offsetSeed) {
        int next = sequence + 59;
        sequenceNext = next % 128;
        // With all three seeds 1, start is 3, length is 23 and the first byte is 97.
        int start = 25 - offsetSeed * 22;
        int length = lengthSeed * 9 + 14;
        int first = 103 - valueSeed * 6;
        byte[] table = byteTable;
        byte[] key = new byte[length];
        int lastIndex = length - 1;
        int step;
        int value;
        int index;
        int position;
        if (table == null) {
            next = sequence + 75;
            sequenceNext = next % 128;
            value = lastIndex;
            step = start;
            index = start;
            position = -1;
        } else {
            // key[0] is the first value; the steps are read from table[start + 1] onward, so the
            // table needs at least start + length entries.
            index = start + 1;
            position = 0;
            key[position] = (byte) first;
            if (position == lastIndex) {
                return new String(key, 0);
            }
            step = table[index];
            value = first;
        }
        while (true) {
            // Each byte is the previous value plus the current step minus 8, truncated to a byte;
            // a value of 97 with step 10 gives 99.
            value = value + step - 8;
            next = sequence + 51;
            sequenceNext = next % 128;
            index++;
            position++;
            key[position] = (byte) value;
            if (position == lastIndex) {
                break;
            }
            step = table[index];
        }
        // The String(byte[], int hibyte) constructor makes each char from its byte's low 8 bits
        // with a zero high byte, mapping bytes to chars 0..255 without a charset.
        return new String(key, 0);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates undeclared; the RuntimeException return type lets callers write throw
        // sneakyThrow(t) to end a path.
        throw (T) thrown;
    }

}

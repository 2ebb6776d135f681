/*
 * String helpers: masking, equality, locale-aware formatting, dotted version comparison, MAC
 * address detection and fixed-width hex. The toX parsers return 0 for empty or unparsable input.
 * isBigThan relies on toInt, so a non-numeric version field compares as 0.
 */
package com.quariria.nokeeu.key.tools;

import android.text.TextUtils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 关于String的工具类
 */
public class DKString {

    /**
     * 字符串打码（中间部分替换为***）
     */
    public static String captchaString(String string) {
        if (string == null) {
            return "***";
        }
        if (string.length() < 3) {
            return "***";
        }
        // Keeps the first and last third and masks the middle: "13812345678" (length 11) gives i =
        // 3 and "138***678". Lengths 3 to 5 keep one char at each end.
        int i = string.length() / 3;
        StringBuilder masked = new StringBuilder(string.substring(0, i));
        masked.append("***");
        masked.append(string.substring(string.length() - i));
        return masked.toString();
    }

    /**
     * 两字符串比较
     */
    public static boolean equal(String a, String b) {
        // A null or empty a is never equal to anything, not even another empty string.
        if (TextUtils.isEmpty(a)) {
            return false;
        } else {
            return a.equals(b);
        }
    }

    /**
     * 对传入字符串格式化
     */
    public static String format(String format, Object... value) {
        return String.format(Locale.getDefault(), format, value);
    }

    /**
     * 判断是否大于版本
     */
    public static boolean isBigThan(String version, String comparedVersion) {
        if (TextUtils.isEmpty(version) || TextUtils.isEmpty(comparedVersion)) {
            return false;
        }

        // Splits on a literal dot. String.split drops trailing empty fields, so "1.2." has two
        // fields.
        String _version[] = version.split("[.]");
        String _compareVersion[] = comparedVersion.split("[.]");

        int _FieldCount = Math.min(_version.length, _compareVersion.length);

        if(_FieldCount <= 0){
            return false;
        }

        // Only the first three fields are compared numerically.
        if(_FieldCount > 3) {
            _FieldCount = 3;
        }

        boolean isVersionBig = false;
        boolean isAllEqual = true;
        for (int i = 0; i < _FieldCount; i++) {
            String field1 = _version[i];
            String field2 = _compareVersion[i];
            // An empty field, such as the middle one in "1..2", counts as 0.
            if (TextUtils.isEmpty(field1)) {
                field1 = "0";
            }

            if (TextUtils.isEmpty(field2)) {
                field2 = "0";
            }

            int _field1 = toInt(field1);
            int _field2 = toInt(field2);

            if(_field1 == _field2){
                continue;
            }

            isAllEqual = false;
            isVersionBig = _field1 > _field2;
            break;
        }

        if (isAllEqual) {
            isVersionBig = _version.length > _compareVersion.length;
        }

        return isVersionBig;
    }

    /**
     * 输入的字符是否是Mac地址
     */
    public static boolean isMacAddress(final String input) {
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        Pattern macAddressPattern = null;
        // find() matches anywhere in the input, so "x00:11:22:33:44:55y" also returns true.
        macAddressPattern = Pattern.compile("([A-Fa-f0-9]{2}:){5}[A-Fa-f0-9]{2}");
        Matcher matcher = macAddressPattern.matcher(input);
        return matcher.find();
    }

    /**
     * 将长整型转换成String类型的数据
     */
    public static String longToHexString(long value, int width) {
        if (width <= 0) {
            return "";
        } else {
            StringBuilder f = new StringBuilder();
            for (int i = 0; i < width; i++) {
                f.append("0");
            }

            // Lowercase hex; a negative value gives all 16 two's-complement digits. A value longer
            // than width keeps its leading digits (0x12345 with width 4 gives "1234"). A shorter
            // one is left-padded with zeros (0xab with width 4 gives "00ab").
            String w = Long.toHexString(value);
            if (w.length() > width) {
                return w.substring(0, width);
            } else {
                f.replace(width - w.length(), width, w);
                return f.toString();
            }
        }
    }

    /**
     * 将字符串转换成Double
     */
    public static double toDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        } else {
            try {
                // A failed parse returns 0, which callers cannot tell apart from a real 0.
                return Double.valueOf(value);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return 0;
            }
        }
    }

    /**
     * 将字符串转换成Float
     */
    public static float toFloat(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        } else {
            try {
                // A failed parse returns 0, which callers cannot tell apart from a real 0.
                return Float.valueOf(value);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    /**
     * 字符串转化为Int
     */
    public static int toInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        } else {
            try {
                // Parses decimal; a value outside the int range fails and returns 0.
                return Integer.valueOf(value);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    public static long toLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        } else {
            try {
                // Parses decimal; empty, unparsable or out-of-range input gives 0.
                return Long.valueOf(value);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    /**
     * 将字符串转换成Long
     *
     * @param str
     * @param radix 进制
     */
    public static long toLong(String str, int radix) {
        if (str == null || str.length() == 0) {
            return 0L;
        }
        long irt = 0;
        try {
            // Parses in the given radix, so "ff" with radix 16 gives 255. Invalid or out-of-range
            // input leaves irt at 0.
            irt = Long.parseLong(str, radix);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return irt;
    }

}

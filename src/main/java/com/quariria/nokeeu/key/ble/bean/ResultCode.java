/*
 * Turns a vehicle's reason byte into an SDK error code by looking it up in the table of the chosen
 * result category, and turns a success-with-notice reason into a text. Reasons go through
 * Byte.toUnsignedInt before each lookup, so the map keys are 0–255 and are written as hex
 * literals.
 */
package com.quariria.nokeeu.key.ble.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 车端应答的结果原因（reason）与 SDK 错误码的对应关系，按结果类别分组.
 * 只列出 SDK 中出现的原因；未列出的原因给出 9999（未知错误）.
 */
public final class ResultCode {

    private static final int UNKNOWN_ERROR = 9999;

    private ResultCode() {
    }

    /**
     * 按结果类别查找原因对应的错误码
     *
     * @param reason   车端返回的原因
     * @param category 结果类别：{@link Fail} 或 {@link ConditionNotEnough}
     * @return 错误码
     */
    public static int getErrorCode(byte reason, Class<?> category) {
        Map<Integer, Integer> codes = null;
        // The category is compared by identity with the nested classes. Any other class, including
        // SuccessWithNotice or null, leaves codes null and yields UNKNOWN_ERROR.
        if (category == Fail.class) {
            codes = Fail.CODES;
        } else if (category == ConditionNotEnough.class) {
            codes = ConditionNotEnough.CODES;
        }
        if (codes == null) {
            return UNKNOWN_ERROR;
        }
        // Without the unsigned conversion, the byte 0xE0 would read as -32 and miss its key 224.
        Integer code = codes.get(Byte.toUnsignedInt(reason));
        return code == null ? UNKNOWN_ERROR : code;
    }

    /**
     * 执行失败（result 0x03）
     */
    public static final class Fail {
        /**
         * Keyed by unsigned reason and package-visible so getErrorCode can read it; it is filled
         * once in the static block below.
         */
        static final Map<Integer, Integer> CODES = new HashMap<>();

        static {
            // 0xE0 / 0xE1 协议错误：签名错误、解密错误
            CODES.put(0xE0, 5115);
            CODES.put(0xE1, 5116);
        }

        private Fail() {
        }
    }

    /**
     * 执行条件不满足（result 0x02）
     */
    public static final class ConditionNotEnough {
        static final Map<Integer, Integer> CODES = new HashMap<>();

        private ConditionNotEnough() {
        }
    }

    /**
     * 执行成功但带提示（result 0x01）
     */
    public static final class SuccessWithNotice {
        private static final Map<Integer, String> NOTICES = new HashMap<>();

        private SuccessWithNotice() {
        }

        /**
         * 原因对应的提示，没有提示时返回 null
         */
        public static String getNotice(byte reason) {
            // Uses the same unsigned key as getErrorCode; a reason with no entry gives null.
            return NOTICES.get(Byte.toUnsignedInt(reason));
        }
    }
}

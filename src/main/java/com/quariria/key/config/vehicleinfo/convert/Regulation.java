/*
 * Decoding rules for a vehicle status payload, taken per model from the JSON config. Meta holds
 * payload-wide values, and each Item describes one field by bit length, bit position and
 * conversion. An Item reads its raw integer through BytesSplitter, converts it with either an
 * expression in x or an operator and factor, then matches the converted value against state and
 * warning settings. transformToItem honours the caller's endian, while transform and getWarnResult
 * always pass 1. The index argument is a bit offset, because it goes straight to BytesSplitter's
 * bit-index readers.
 */
package com.quariria.key.config.vehicleinfo.convert;

import android.text.TextUtils;

import com.quariria.key.config.vehicleinfo.VehicleInfoItem;

import math.expression.evaluator.ExpressionEvaluator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Regulation {

    public ArrayList<Item> items;
    public Meta meta;

    public ArrayList<Item> getItems() {
        return items;
    }

    public Meta getMeta() {
        return meta;
    }

    /**
     * Valid only with Meta present and at least one item.
     */
    public boolean isValid() {
        return meta != null && items != null && items.size() > 0;
    }

    public static class Meta {
        public int headerLength;
        public int length;
        public int littleEndian;
        public int version;
    }

    public static class Item {
        /**
         * A bit count: readValue reads 1 to 7 bits inside one byte and treats 8, 16 and 32 as one,
         * two and four bytes.
         */
        public int length;
        public String type;
        public String name;
        public String key;
        public String expression;
        public String operator;
        /**
         * Used only when operator is set and expression is empty.
         */
        public double factor;
        public String unit;
        public String comment;
        public int multiState; // >0 有状态，0 无状态
        public int onValue; // 开启状态值
        public int offValue; // 关闭状态值

        public int warnType; // 预警类型，标示某一类预警
        public int[] warnValues; // 预警值列表，符合其中的值属于某一类警

        public boolean isPlaceholder() {
            // The match ignores case and is null-safe, because the literal is the receiver.
            return "placeholder".equalsIgnoreCase(type);
        }

        private boolean needWarn(int input) {
            // A warning needs an exact match against one listed value; a null or empty list never
            // warns.
            if (warnValues == null || warnValues.length == 0) {
                return false;
            }
            for (int value : warnValues) {
                if (value == input) {
                    return true;
                }
            }
            return false;
        }

        private Object operateValue(int src) {
            // 处理 expr 表达式，就用 expr
            if (!TextUtils.isEmpty(expression)) {
                ExpressionEvaluator eval = new ExpressionEvaluator(expression);
                // x is bound to the decimal text of the raw value. Example: expression x*0.5 with
                // type float and raw value 30 gives 15.0f.
                eval.setVariable("x", String.valueOf(src));
                Number result = eval.evaluate();
                // 根据type变量选择合适的类型
                String filterType = type == null ? "" : type.toLowerCase();
                switch (filterType) {
                    case "float":
                        return result.floatValue();
                    case "long":
                        return result.longValue();
                    case "int":
                        return result.intValue();
                    case "double":
                        return result.doubleValue();
                    default:
                        break;
                }
                // Any other type, including null, yields Integer 0 whatever the expression
                // evaluated to.
                return 0;
            }

            // 处理 operator + factor
            if (!TextUtils.isEmpty(operator)) {
                // An unknown operator, or "/" with a zero factor, leaves the result at 0. Example:
                // raw 250 with operator "-" and factor 40 gives 210.0f.
                double result = 0;
                switch (operator) {
                    case "+":
                        result = src + factor;
                        break;
                    case "-":
                        result = src - factor;
                        break;
                    case "*":
                        result = src * factor;
                        break;
                    case "/":
                        if (factor != 0) {
                            result = src / factor;
                        }
                        break;
                    default:
                        break;
                }
                // Results above Float.MAX_VALUE stay Double, so ordinary results reach callers as
                // Float.
                if (result > Float.MAX_VALUE) {
                    return result;
                } else {
                    return (float) result;
                }
            }
            return src;
        }

        private Object getTransformValue(byte[] data, int index, int length, int endian) {
            int srcValue = readValue(data, index, length, endian);
            return operateValue(srcValue);
        }

        private int readValue(byte[] data, int index, int length, int endian) {
            int srcValue = 0;
            // Lengths other than 1 to 7, 8, 16 or 32 (12, for example) read as 0. For 8 and up,
            // bit index 12 starts at byte 2.
            switch (length) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    srcValue = BytesSplitter.getBitValueFromBitIndex(data, index, length);
                    break;
                case 8: // 1 byte
                    srcValue = BytesSplitter.getByteIntFromBitIndex(data, index);
                    break;
                case 16: // 2 bytes
                    srcValue = BytesSplitter.getShortFromBitIndex(data, index, endian);
                    break;
                case 32: // 4 bytes
                    srcValue = BytesSplitter.getIntFromBitIndex(data, index, endian);
                    break;
                default:
                    break;
            }
            return srcValue;
        }

        private VehicleInfoItem.PartState matchState(Object value) {
            // multiState 0 means a plain value with no on/off meaning.
            if (multiState == 0) {
                return VehicleInfoItem.PartState.NO_STATE;
            }
            int tmp = -1;
            // Float and Double are truncated toward zero. A Long (type "long") or any other type
            // is not converted, so it stays -1.
            try {
                if (value instanceof Float) {
                    tmp = ((Float) value).intValue();
                } else if (value instanceof Double) {
                    tmp = ((Double) value).intValue();
                } else if (value instanceof Integer) {
                    tmp = (Integer) value;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // onValue is checked first, so it wins if it equals offValue. With onValue 1 and
            // offValue 0, 1.0f gives ON_STATE and 2 gives INNER_STATE.
            if (tmp == onValue) {
                return VehicleInfoItem.PartState.ON_STATE;
            } else if (tmp == offValue) {
                return VehicleInfoItem.PartState.OFF_STATE;
            } else {
                return VehicleInfoItem.PartState.INNER_STATE;
            }
        }

        /**
         * Uses the same truncation as matchState; -1 means no warning.
         */
        private int matchWarnType(Object value) {
            try {
                int val = -1;
                if (value instanceof Float) {
                    val = ((Float) value).intValue();
                } else if (value instanceof Double) {
                    val = ((Double) value).intValue();
                } else if (value instanceof Integer) {
                    val = (int) value;
                }
                if (needWarn(val)) {
                    return warnType;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return -1; // 无预警
        }

        /**
         * Follows the same path as transformToItem's warning step, but always reads with endian 1;
         * a length of zero or less gives -1.
         */
        public int getWarnResult(byte[] data, int index) {
            if (length <= 0) {
                return -1;
            }
            try {
                Object value = getTransformValue(data, index, length, 1);
                // 根据规则配置来决策最终的预警类型
                int val = -1;
                if (value instanceof Float) {
                    val = ((Float) value).intValue();
                } else if (value instanceof Double) {
                    val = ((Double) value).intValue();
                } else if (value instanceof Integer) {
                    val = (int) value;
                }
                if (needWarn(val)) {
                    return warnType;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return -1; // 无预警
        }

        /**
         * Returns a map with the key value always present and the keys desc and unit only when
         * those strings are non-empty; this path always reads with endian 1.
         */
        public Map<String, Object> transform(byte[] data, int index) {
            // 长度小于等于0的无效，都跳过
            if (length <= 0) {
                return null;
            }
            Map<String, Object> map = new HashMap<>();

            if (!TextUtils.isEmpty(comment)) {
                map.put("desc", comment);
            }
            if (!TextUtils.isEmpty(unit)) {
                map.put("unit", unit);
            }

            Object value = getTransformValue(data, index, length, 1);
            map.put("value", value);
            return map;
        }

        /**
         * key and name are copied even when null, and the warning type and state are both derived
         * from the same converted value.
         */
        public VehicleInfoItem transformToItem(byte[] data, int index, int endian) {
            if (length <= 0) {
                return null;
            }

            VehicleInfoItem item = new VehicleInfoItem();
            item.setKey(key).setName(name);
            if (!TextUtils.isEmpty(unit)) {
                item.setUnit(unit);
            }
            if (!TextUtils.isEmpty(comment)) {
                item.setDescription(comment);
            }

            Object value = getTransformValue(data, index, length, endian);
            item.setValue(value).setWarnType(matchWarnType(value)).setState(matchState(value));
            return item;
        }
    }

}

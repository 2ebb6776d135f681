/*
 * Describes a packed record. Meta gives the header size, byte order and required lengths, and the
 * ordered Items give each field's bit length and how to decode it. A caller walks the items with a
 * running bit offset, and each Item reads its raw unsigned value from the byte array. It converts
 * that value with an EvalEx expression over x, or with an operator and factor, then checks it
 * against minValue..maxValue. It reports the result as a VehicleInfoItem or a map, together with a
 * warning type and an on/off state.
 */
package com.quariria.nokeeu.key.config.vehicleinfo.convert;

import android.text.TextUtils;

import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.udojava.evalex.Expression;

public class Regulation {
    private Meta meta;
    private ArrayList<Item> items;


    /**
     * Scans the whole list without stopping, so with duplicate keys the last match wins. Returns
     * null when nothing matches or the list is empty.
     */
    public Item getItemFromKey(String key) {
        if (items == null || items.size() == 0) {
            return null;
        }
        Item item = null;
        for (Item it : items) {
            if (it.key.equals(key)) item = it;
        }
        return item;
    }

    /**
     * Only items keyed positionP count: the result turns true at a supported one, and the first
     * unsupported one stops the scan, keeping whatever was found before it.
     */
    public boolean supportGear() {
        ArrayList<Item> list = getItems();
        boolean result = false;
        for (Item item : list) {
            if (item.key.equals("positionP")) {
                if (item.notSupport()) {
                    break;
                }
                result = true;
            }
        }
        return result;

    }

    public ArrayList<Item> getItems() {
        return items;
    }

    public Meta getMeta() {
        return meta;
    }

    /**
     * Needs both a Meta and at least one item.
     */
    public boolean isValid() {
        return !(meta == null || items == null || items.size() <= 0);
    }

    public static class Item {
        public String key;
        public String name;
        public int minValue;
        public int maxValue;
        public String expression;
        public int support;
        public String operator;
        public double factor;
        public int multiState;
        public int onValue;
        public int offValue;
        public int warnType;
        public int[] warnValues;
        public int length;
        public String type;
        public String unit;
        public boolean isPercent;
        public int displayOnHome;

        public String comment;

        /**
         * A support value of 0 means supported; any other value marks the field unsupported.
         */
        public boolean notSupport() {
            return support != 0;
        }

        public boolean isPlaceholder() {
            return "placeholder".equalsIgnoreCase(type);
        }

        /**
         * Lengths 1 to 7 read bits inside the byte at startIndex. Lengths 8, 16 and 32 read whole
         * bytes starting at startIndex rounded up to a byte boundary. Any other length yields 0.
         */
        private int readValue(byte[] data, int startIndex, int length, int littleEndian) {
            int value = 0;
            switch (length) {
                case 16:
                    value = BytesSplitter.getShortFromBitIndex(data, startIndex, littleEndian);
                    break;
                case 32:
                    value = BytesSplitter.getIntFromBitIndex(data, startIndex, littleEndian);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    value = BytesSplitter.getBitValueFromBitIndex(data, startIndex, length);
                    break;
                case 8:
                    value = BytesSplitter.getByteIntFromBitIndex(data, startIndex);
                    break;
            }
            return value;
        }

        private Object operateValue(int value) {
            Object result;
            // An expression takes precedence over operator and factor, with the raw value bound to
            // x; for example "x*0.5" with x = 90 gives 45.
            if (!TextUtils.isEmpty(expression)) {
                Number rp = new Expression(expression)
                        .setVariable("x", String.valueOf(value)).eval();

                // type picks the boxed result; placeholder, null or an unknown type gives Integer
                // 0.
                switch (type == null ? "" : type.toLowerCase()) {
                    case "placeholder":
                        result = 0;
                        break;
                    case "float":
                        result = rp.floatValue();
                        break;
                    case "double":
                        result = rp.doubleValue();
                        break;
                    case "int":
                        result = rp.intValue();
                        break;
                    case "long":
                        result = rp.longValue();
                        break;
                    default:
                        result = 0;
                        break;
                }
            } else {
                // Without an operator the raw value is returned as an Integer.
                if(TextUtils.isEmpty(operator)){
                    result = value;
                }else {
                    // Stays 0 for an unknown operator or for division by zero. Example: value 130
                    // with operator "-" and factor 40 gives Float 90.0.
                    double doubleValue=0;
                    switch (operator) {
                        case "+":
                            doubleValue = value + factor;
                            break;
                        case "-":
                            doubleValue = value - factor;
                            break;
                        case "*":
                            doubleValue = value * factor;
                            break;
                        case "/":
                            if (factor != 0) {
                                doubleValue = value / factor;
                            }
                            break;
                    }
                    // Results are returned as a Float unless they exceed Float.MAX_VALUE, in which
                    // case the Double is kept.
                    if(doubleValue > Float.MAX_VALUE){
                        result = doubleValue;
                    }else{
                        result = (float) doubleValue;
                    }
                }
            }
            return result;
        }

        private Object getTransformValue(byte[] data, int startIndex, int length, int littleEndian) {
            int intResult = readValue(data, startIndex, length, littleEndian);
            return operateValue(intResult);
        }

        private boolean valueValidity(Object originalValue) {
            // minValue and maxValue both being 0 disables the range check.
            if (minValue == 0 && minValue == maxValue) {
                return true;
            }
            // Bounds are inclusive; a Long result or any other type is not checked and passes.
            if (originalValue instanceof Float) {
                return ((Float) originalValue >= minValue && (Float) originalValue <= maxValue);
            } else if (originalValue instanceof Double) {
                return ((Double) originalValue >= minValue && (Double) originalValue <= maxValue);
            } else if (originalValue instanceof Integer) {
                return ((Integer) originalValue >= minValue && (Integer) originalValue <= maxValue);
            }
            return true;
        }

        private boolean needWarn(int realValue) {

            if (warnValues == null || warnValues.length==0) {
                return false;
            }
            // Each configured warning value is compared exactly with the decoded int.
            for (int warnValue : warnValues) {
                if (warnValue == realValue) {
                    return true;
                }
            }

            return false;
        }

        /**
         * Float and Double values are truncated toward zero before matching, while a Long leaves
         * the value at -1. Returns warnType on a match, else -1.
         */
        private int matchWarnType(Object obj) {
            try {
                int intValue = -1;
                if (obj instanceof Float) {
                    intValue = ((Float) obj).intValue();
                } else if (obj instanceof Double) {
                    intValue = ((Double) obj).intValue();
                } else if (obj instanceof Integer) {
                    intValue = (Integer) obj;
                }

                if (needWarn(intValue)) {
                    return warnType;
                } else {
                    return -1;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return -1;
        }

        private VehicleInfoItem.PartState matchState(Object obj) {
            if (multiState == 0) {  //not dual state
                return VehicleInfoItem.PartState.NO_STATE;
            }
            int intValue = -1;
            try {
                if (obj instanceof Float) {
                    intValue = ((Float) obj).intValue();
                } else if (obj instanceof Double) {
                    intValue = ((Double) obj).intValue();
                } else if (obj instanceof Integer) {
                    intValue = (Integer) obj;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // onValue is tested first, so if onValue equals offValue the state is ON. Values
            // matching neither give INNER_STATE.
            if (intValue == onValue) {
                return VehicleInfoItem.PartState.ON_STATE;
            } else if (intValue == offValue) {
                return VehicleInfoItem.PartState.OFF_STATE;
            } else {
                return VehicleInfoItem.PartState.INNER_STATE;
            }
        }

        /**
         * Returns an item that always has key, name and displayOnHome set. It starts invalid with
         * value 0 and unit "", and only a supported field whose bits lie fully inside data is
         * decoded.
         */
        public VehicleInfoItem transformToItem(byte[] data, int startIndex, int littleEndian) {
            VehicleInfoItem vehicleInfoItem = new VehicleInfoItem();
            vehicleInfoItem.setKey(key).setName(name).setUnit("").setDisplayOnHome(displayOnHome);
            vehicleInfoItem.setValue(0);
            vehicleInfoItem.setValid(false);
            if (notSupport()) {
                vehicleInfoItem.setSupport(false);
                return vehicleInfoItem;
            }
            if (length <= 0) {
                return vehicleInfoItem;
            }
            // data.length << 3 is the size in bits. For example, 10 bytes give 80 bits, so
            // startIndex 72 with length 16 (ending at bit 88) is rejected.
            if (startIndex >= (data.length << 3)) {
                return vehicleInfoItem;
            }
            if (startIndex + length > (data.length << 3)) {
                return vehicleInfoItem;
            }
            if (!TextUtils.isEmpty(unit)) {
                vehicleInfoItem.setUnit(unit);
            }
            if (!TextUtils.isEmpty(comment)) {
                vehicleInfoItem.setDescription(comment);
            }
            Object value = getTransformValue(data, startIndex, length, littleEndian);

            // Out-of-range values leave the item invalid with value 0, without setting a warning
            // type or state.
            if (valueValidity(value)) {
                vehicleInfoItem.setValid(true)
                        .setValue(value)
                        .setWarnType(matchWarnType(value))
                        .setState(matchState(value));
            } else {
                vehicleInfoItem.setValid(false)
                        .setValue(0);
            }

            return vehicleInfoItem;

        }

        /**
         * Decodes the field as little-endian regardless of Meta and returns warnType when the
         * value is in warnValues, else -1. Exceptions thrown while decoding, such as from
         * expression evaluation, also give -1.
         */
        public int getWarnResult(byte[] data, int startIndex) {
            if (length <= 0) {
                return -1;
            }
            try {
                Object value = getTransformValue(data, startIndex, length, 1);
                int intValue = -1;
                if (value instanceof Float) {
                    intValue = ((Float) value).intValue();
                } else if (value instanceof Double) {
                    intValue = ((Double) value).intValue();
                } else if (value instanceof Integer) {
                    intValue = (Integer) value;
                }

                if (needWarn(intValue)) {
                    return warnType;
                } else {
                    return -1;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return -1;
        }

        /**
         * Returns null when length is not positive or the value fails the range check. Otherwise
         * returns a map with value and, when set, desc and unit; the bytes are read little-endian.
         */
        public Map<String, Object> transform(byte[] data, int startIndex) {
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
            Object value = getTransformValue(data, startIndex, length, 1);
            if (valueValidity(value)) {
                map.put("value", value);
            } else {

                return null;
            }
            return map;
        }

    }

    /**
     * Lengths here are in bits. headerLength is also divided by 8 by the convertor to get the
     * header's byte size, and only littleEndian 1 selects little-endian order.
     */
    public static class Meta {
        public int version;
        public int minLength;
        public int headerLength;
        public int length;     //bit length
        public int littleEndian;
    }

    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}

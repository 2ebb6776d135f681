/*
 * Holds one vehicle reading for display: a value with its key, name, unit, description, warning
 * type and part state, plus flags for validity, support and home display. All setters but
 * setDisplayOnHome return the item, so calls chain. The value text getters fall back to a default
 * the caller gives when the reading is marked invalid or has no value.
 */
package com.quariria.nokeeu.key.config.vehicleinfo;

import android.text.TextUtils;

import com.quariria.nokeeu.key.tools.DKString;

public class VehicleInfoItem {
    public String key = "";
    public String name = "";
    /**
     * Starts as Integer 0, so an item whose value is never set still gives text from the value
     * getters instead of the default.
     */
    public Object value = 0;
    public String unit = "";
    public String description = "";
    public int warnType = -1;
    public boolean valid = true;
    public boolean support = true;
    public int displayOnHome = 0;

    public boolean isPercent = false;
    public PartState state = PartState.NO_STATE;

    //获取浮点类型文本
    public String getFloatValueText(String defaultValue) {
        // Returns defaultValue if valid is false or value is null. Otherwise the value's text is
        // parsed with DKString.toFloat and printed again by Float.toString, so a parsed 12 comes
        // out as "12.0".
        return valid && null != value ? Float.toString(DKString.toFloat(value.toString())) : defaultValue;
    }

    //获取字符串类型文本
    public String getStringValueText(String defaultValue) {
        return valid && null != value ? value.toString() : defaultValue;
    }

    //获取单位文本
    public String getUnitText(String defaultValue) {
        // TextUtils.isEmpty is true for both null and "", so either one gives defaultValue.
        return TextUtils.isEmpty(unit) ? defaultValue : unit;
    }

    // 打开的状态
    public boolean isOnState() {
        // Only ON_STATE counts as on; NO_STATE, INNER_STATE and OFF_STATE all return false.
        return state == PartState.ON_STATE;
    }

    public boolean isValid() {
        return valid;
    }

    public VehicleInfoItem setDescription(String description) {
        this.description = description;
        return this;
    }
    /**
     * Returns void, unlike the other setters, so it cannot sit inside a call chain.
     */
    public void setDisplayOnHome(int displayOnHome) {
        this.displayOnHome = displayOnHome;
    }
    public VehicleInfoItem setKey(String key) {
        this.key = key;
        return this;
    }

    public VehicleInfoItem setName(String name) {
        this.name = name;
        return this;
    }

    public VehicleInfoItem setPercent(boolean percent) {
        isPercent = percent;
        return this;
    }

    public VehicleInfoItem setState(PartState state) {
        this.state = state;
        return this;
    }
    public VehicleInfoItem setSupport(boolean support) {
        this.support = support;
        return this;
    }
    public VehicleInfoItem setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public VehicleInfoItem setValid(boolean valid) {
        this.valid = valid;
        return this;
    }

    public VehicleInfoItem setValue(Object value) {
        this.value = value;
        return this;
    }

    public VehicleInfoItem setWarnType(int warnType) {
        this.warnType = warnType;
        return this;
    }

    // 部件的状态
    public enum PartState {
        NO_STATE, ON_STATE, INNER_STATE, OFF_STATE
    }

}

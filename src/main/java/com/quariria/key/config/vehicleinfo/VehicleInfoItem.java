/*
 * Mutable result record for one decoded vehicle field, carrying a display value, unit, warning
 * type and on/off state. Regulation.Item fills it through the chaining setters.
 */
package com.quariria.key.config.vehicleinfo;

/**
 * 车辆信息属性实体类
 */
public class VehicleInfoItem {
    public String key;
    public String name;
    public String description;

    public String unit;
    public Object value;

    public int warnType;
    public VehicleInfoItem.PartState state;

    /**
     * Defaults to NO_STATE, so an item built without setState reads as a plain value.
     */
    public VehicleInfoItem() {
        state = VehicleInfoItem.PartState.NO_STATE;
    }

    /**
     * Only ON_STATE counts as on; INNER_STATE and OFF_STATE both give false.
     */
    public boolean isOnState() {
        return state == VehicleInfoItem.PartState.ON_STATE;
    }

    /**
     * Each setter returns this, so calls can be chained as in Regulation.transformToItem.
     */
    public VehicleInfoItem setDescription(String description) {
        this.description = description;
        return this;
    }

    public VehicleInfoItem setKey(String key) {
        this.key = key;
        return this;
    }

    public VehicleInfoItem setName(String name) {
        this.name = name;
        return this;
    }

    public VehicleInfoItem setState(VehicleInfoItem.PartState state) {
        this.state = state;
        return this;
    }

    public VehicleInfoItem setUnit(String unit) {
        this.unit = unit;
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

    public enum PartState {
        NO_STATE   /*属性项没有状态，表示本Item是一定有值的单纯的数值*/,
        ON_STATE   /*属性项开启状态*/,
        INNER_STATE  /*属性项正常状态*/,
        OFF_STATE    /*属性项关闭状态*/,
    }
}

/*
 * Immutable pair of a vehicle VIN and the raw bytes meant for that vehicle. The constructor stores
 * the given array and the getter returns that same reference.
 */
package com.quariria.nokeeu.key.business.bean;

/**
 * 发给车辆的自定义数据
 */
public class QuaririaVehicleCustomData {
    /**
     * 车辆vin码
     */
    private final String vin;
    /**
     * 自定义数据
     */
    private final byte[] customData;

    public QuaririaVehicleCustomData(String vin, byte[] customData) {
        this.vin = vin;
        this.customData = customData;
    }

    public String getVin() {
        return vin;
    }

    public byte[] getCustomData() {
        return customData;
    }
}

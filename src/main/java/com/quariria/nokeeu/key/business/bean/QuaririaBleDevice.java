/*
 * Holds a vehicle device's BLE name and signal strength as a mutable, serializable value. Equality
 * and hashing use both fields, so two readings of the same name with different RSSI values are
 * different objects.
 */
package com.quariria.nokeeu.key.business.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * 车辆设备
 */
public class QuaririaBleDevice implements Serializable {
    /**
     * 车辆设备蓝牙名称
     */
    private String bleName;
    /**
     * 车辆设备蓝牙信号值
     */
    private int bleRssi;

    public QuaririaBleDevice(String bleName, int bleRssi) {
        this.bleName = bleName;
        this.bleRssi = bleRssi;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        QuaririaBleDevice other = (QuaririaBleDevice) o;
        // Both fields take part. A device stored in a HashSet or used as a HashMap key can no
        // longer be found there after either setter changes it.
        return bleRssi == other.bleRssi && Objects.equals(bleName, other.bleName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(bleName, bleRssi);
    }

    /**
     * 获取车辆蓝牙名称
     */
    public String getBleName() {
        return bleName;
    }

    /**
     * 获取车辆蓝牙信号值
     */
    public int getBleRssi() {
        return bleRssi;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public void setBleRssi(int bleRssi) {
        this.bleRssi = bleRssi;
    }

    @Override
    public String toString() {
        return "QuaririaBleDevice{" +
                "bleName='" + bleName + '\'' +
                ", bleRssi=" + bleRssi +
                '}';
    }
}

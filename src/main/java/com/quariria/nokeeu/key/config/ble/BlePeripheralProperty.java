/*
 * Immutable set of BLE peripheral settings made through its nested Builder. The builder starts
 * from defaults and its setters chain by returning the builder. build copies the current values
 * into a new instance that exposes them only through getters.
 */
package com.quariria.nokeeu.key.config.ble;

import com.quariria.nokeeu.key.config.SDKConfigManager;

public class BlePeripheralProperty {
    private String bleNamePrefix;//蓝牙广播名称前缀

    private int bleNameType;//蓝牙广播名称的配置策略

    private int locationType;//蓝牙组网方式

    private int bleMtuSize;

    private int bleAdvertisingType;

    public int getBleAdvertisingType() {
        return bleAdvertisingType;
    }

    public int getBleMtuSize() {
        return bleMtuSize;
    }

    public String getBleNamePrefix() {
        return bleNamePrefix;
    }

    public int getBleNameType() {
        return bleNameType;
    }

    public int getLocationType() {
        return locationType;
    }

    private BlePeripheralProperty() {

    }

    /**
     * Values are copied, so changing the builder after build does not alter instances already
     * built.
     */
    private BlePeripheralProperty(Builder builder) {
        this.bleNamePrefix = builder.bleNamePrefix;
        this.bleNameType = builder.bleNameType;
        this.locationType = builder.locationType;
        this.bleMtuSize = builder.bleMtuSize;
        this.bleAdvertisingType = builder.bleAdvertisingType;
    }

    public static class Builder {
        /**
         * Left null unless setBleNamePrefix is called; the int fields below start from the
         * defaults shown.
         */
        private String bleNamePrefix;//蓝牙广播名称前缀

        private int bleNameType = 2;//蓝牙广播名称的配置策略

        private int locationType = 3;//蓝牙组网方式

        /**
         * Read from SDKConfigManager when the Builder is constructed, not at build time, so later
         * config changes reach only builders created afterwards.
         */
        private int bleMtuSize = SDKConfigManager.getMTUSize();

        private int bleAdvertisingType = 0;

        public Builder setBleAdvertisingType(int bleAdvertisingType) {
            this.bleAdvertisingType = bleAdvertisingType;
            return this;
        }

        public Builder setBleMtuSize(int bleMtuSize) {
            this.bleMtuSize = bleMtuSize;
            return this;
        }

        public Builder setBleNamePrefix(String namePrefix) {
            this.bleNamePrefix = namePrefix;
            return this;
        }

        public Builder setBleNameType(int nameType) {
            this.bleNameType = nameType;
            return this;
        }

        public Builder setLocationType(int locationType) {
            this.locationType = locationType;
            return this;
        }

        /**
         * Can be called more than once; each call returns a separate instance holding the
         * builder's values at that moment.
         */
        public BlePeripheralProperty build() {
            return new BlePeripheralProperty(this);
        }
    }
}

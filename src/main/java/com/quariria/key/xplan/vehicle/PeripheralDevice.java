/*
 * Holds one BleDevice reference, readable and replaceable through the getter and setter or
 * directly through the public field.
 */
package com.quariria.key.xplan.vehicle;

import com.quariria.key.components.dependence.dkble.fastble.data.BleDevice;

public class PeripheralDevice {

    public BleDevice bleDevice;

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }
}

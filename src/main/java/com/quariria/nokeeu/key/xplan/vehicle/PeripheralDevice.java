/*
 * Holds one BleDevice reference that subclasses such as VehicleDevice share, read and replace
 * through the accessors.
 */
package com.quariria.nokeeu.key.xplan.vehicle;

import com.quariria.nokeeu.key.ble.BleDevice;

public class PeripheralDevice {

    protected BleDevice bleDevice;

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }
}

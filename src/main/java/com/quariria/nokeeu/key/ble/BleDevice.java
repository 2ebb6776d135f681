/*
 * Wraps an Android BluetoothDevice as the library's BleDevice and caches its address and name at
 * construction. The two factories return null instead of throwing when the source device or the
 * Bluetooth adapter is missing. The bond check and the bond request both look the device up again
 * through the adapter by the cached address. They therefore report the system's current bond state
 * rather than a stored one, and give false when the address is empty or no adapter is available.
 */
package com.quariria.nokeeu.key.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.quariria.environment.EnvironmentService;
import com.quariria.nokeeu.key.tools.BleTool;

@SuppressWarnings("unused")
public class BleDevice extends com.quariria.nokeeu.key.components.dependence.dkble.fastble.device.BleDevice {
    private String address = "";
    private String name = "";

    /**
     * Private so that instances come only from the factories; the superclass still receives a null
     * device, in which case address and name stay as empty strings.
     */
    private BleDevice(BluetoothDevice device) {
        super(device);
        if (device == null) {
            return;
        }
        this.address = device.getAddress();
        this.name = device.getName();
    }

    public static BleDevice fromDevice(com.quariria.nokeeu.key.components.dependence.dkble.fastble.device.BleDevice bleDevice) {
        if (bleDevice == null) {
            return null;
        }
        BluetoothDevice device = bleDevice.getDevice();
        if (device == null) {
            return null;
        }
        return new BleDevice(device);
    }

    public static BleDevice fromAddress(String address) {
        BluetoothAdapter adapter = BleTool.getBluetoothAdapter(EnvironmentService.INSTANCE.getAppContext());
        if (adapter == null) {
            return null;
        }

        BluetoothDevice remoteDevice = adapter.getRemoteDevice(address);
        if (remoteDevice == null) {
            return null;
        }
        return new BleDevice(remoteDevice);
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    @Override
    public final boolean isBonded() {
        // The inner ternary turns null into an empty string, so this returns false when the cached
        // address is null or empty.
        if (TextUtils.isEmpty((TextUtils.isEmpty(this.address)) ? "" : this.address)) {
            return false;
        }
        BluetoothAdapter adapter = BleTool.getBluetoothAdapter(EnvironmentService.INSTANCE.getAppContext());
        if (adapter == null) {
            return false;
        }
        BluetoothDevice bluetoothDevice = adapter.getRemoteDevice((TextUtils.isEmpty(address)) ? "" : address);
        if (bluetoothDevice == null) {
            return false;
        }
        // Only BOND_BONDED counts; a device still in BOND_BONDING is reported as not bonded.
        return BluetoothDevice.BOND_BONDED == bluetoothDevice.getBondState();
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    @Override
    public final boolean bond() {
        if (TextUtils.isEmpty((TextUtils.isEmpty(this.address)) ? "" : this.address)) {
            return false;
        }
        BluetoothAdapter adapter = BleTool.getBluetoothAdapter(EnvironmentService.INSTANCE.getAppContext());
        if (adapter == null) {
            return false;
        }
        BluetoothDevice bluetoothDevice = adapter.getRemoteDevice((TextUtils.isEmpty(address)) ? "" : address);
        if (bluetoothDevice == null) {
            return false;
        }
        // createBond returning true means bonding has started, not that it has finished, so
        // isBonded must be checked later.
        return bluetoothDevice.createBond();
    }

    public final String getAddress2() {
        return (TextUtils.isEmpty(this.address)) ? "" : this.address;
    }

    @SuppressWarnings("MethodDoesntCallSuperMethod")
    @Override
    public final String getName() {
        // device.getName() can be null for an unnamed device, so this maps null to an empty
        // string.
        return (TextUtils.isEmpty(this.name)) ? "" : this.name;
    }
}

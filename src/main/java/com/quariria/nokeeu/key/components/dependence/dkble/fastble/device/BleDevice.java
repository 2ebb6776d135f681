/*
 * Wraps one Android BluetoothDevice together with scan fields (scan record, signal strength,
 * timestamp, vin), which this class itself never fills past its constructor defaults. The device
 * may be null, so every accessor first checks hasDevice and falls back to null, false or an empty
 * string instead of throwing. Besides address and name lookups, it can start bonding and derives a
 * short display name from the address.
 */
package com.quariria.nokeeu.key.components.dependence.dkble.fastble.device;

import android.bluetooth.BluetoothDevice;

import com.quariria.nokeeu.key.util.TextUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/**
 * Description ble设备
 */
public class BleDevice implements Serializable {
    private BluetoothDevice mDevice;
    private byte[] mScanRecord;
    private int mRssi;
    private long mTimestampNanos;
    private String vin;

    /**
     * A null device is accepted, and the scan record starts null with RSSI and timestamp at zero.
     */
    public BleDevice(BluetoothDevice device) {
        mDevice = device;
        mScanRecord = null;
        mRssi = 0;
        mTimestampNanos = 0;
    }

    /**
     * 获取 Address
     *
     * @return String Address
     */
    public final String getAddress() {
        return hasDevice() ? mDevice.getAddress() : null;
    }

    /**
     * 绑定
     *
     * @return 绑定结果
     */
    public boolean bond() {
        if (!hasDevice()) {
            return false;
        }

        // The platform returns false on an immediate error, and true only means bonding has begun,
        // not that it has finished.
        return mDevice.createBond();
    }

    /**
     * 获取 Name
     *
     * @return String 返回Name
     */
    public String getName() {
        return hasDevice() ? mDevice.getName() : null;
    }

    /**
     * 获取 getKeyName
     *
     * @return String
     */
    public final String getKeyName() {
        if (hasDevice()) {
            String address = mDevice.getAddress();
            if (TextUtils.isNotEmpty(address)) {
                int length = address.length();
                // Only the last five characters are kept, so a colon-separated address ending
                // "1A:2B" becomes "iKey_1A2B". An address of five characters or fewer is used
                // whole.
                if (length > 5) {
                    address = address.substring(length - 5);
                }
                address = address.replace(":", "");
                return "iKey_" + address;
            }
        }
        // Returns an empty string, not null, when there is no device or the address fails
        // TextUtils.isNotEmpty.
        return "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BleDevice bleDevice = (BleDevice) o;
        return mTimestampNanos == bleDevice.mTimestampNanos &&
                Objects.equals(mDevice, bleDevice.mDevice) &&
                Arrays.equals(mScanRecord, bleDevice.mScanRecord) &&
                Objects.equals(vin, bleDevice.vin);
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(mDevice, mRssi, mTimestampNanos, vin);
        result = 31 * result + Arrays.hashCode(mScanRecord);
        return result;
    }

    @Override
    public String toString() {
        return "BleDevice{" +
                "mDevice=" + mDevice +
                ", mScanRecord=" + Arrays.toString(mScanRecord) +
                ", mRssi=" + mRssi +
                ", mTimestampNanos=" + mTimestampNanos +
                ", mVin='" + vin + '\'' +
                '}';
    }

    /**
     * mDevice是否存在
     *
     * @return 是否存在
     */
    public final boolean hasDevice() {
        return mDevice != null;
    }

    /**
     * 是否已经绑定
     *
     * @return 标志
     */
    public boolean isBonded() {
        // A device that is still bonding counts as not bonded here.
        return hasDevice() && (BluetoothDevice.BOND_BONDED == mDevice.getBondState());
    }

    /**
     * @return 返回BluetoothDevice
     */
    public final BluetoothDevice getDevice() {
        return mDevice;
    }
}

/*
 * Wraps one characteristic of a BleConnection and starts notify, indicate or write on it through
 * the connection's current BluetoothGatt. The characteristic is null when the lookup found
 * nothing. Before each operation it registers the callback in the connection under the
 * characteristic UUID, so BleConnection's GATT callbacks can route the asynchronous result back to
 * it. When an operation cannot even start, the failure is reported at once on the caller's thread
 * instead.
 */
package com.quariria.nokeeu.key.components.dependence.dkble.fastble.connection;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback.IndicateCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback.NotifyCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback.WriteCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleNotifyServiceException;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.OtherException;

import java.util.UUID;

/**
 * 一个特征值上的操作：打开 notify / indicate、写数据.
 */
public class BleCharacteristicConnector {

    /**
     * 客户端特征配置描述符
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final BleConnection connection;

    private final BluetoothGattCharacteristic characteristic;

    BleCharacteristicConnector(BleConnection connection, BluetoothGattCharacteristic characteristic) {
        this.connection = connection;
        this.characteristic = characteristic;
    }

    /**
     * 特征值属性，特征值不存在时为 -1
     */
    public int getProperties() {
        return characteristic == null ? -1 : characteristic.getProperties();
    }

    public void enableNotify(NotifyCallback callback, String characteristicUuid) {
        // Registered before the descriptor write starts, because onDescriptorWrite looks the
        // callback up by UUID when the result arrives.
        connection.putNotifyCallback(characteristicUuid, callback);
        if (!writeConfig(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
            callback.onFailure(new BleNotifyServiceException(BleNotifyServiceException.ERROR_CODE_API, "enable notify fail"));
        }
    }

    public void enableIndicate(IndicateCallback callback, String characteristicUuid) {
        // Indications use the same descriptor path as notify; they differ only in the value
        // written and the map the callback goes into.
        connection.putIndicateCallback(characteristicUuid, callback);
        if (!writeConfig(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)) {
            callback.onFailure(new BleNotifyServiceException(BleNotifyServiceException.ERROR_CODE_API, "enable indicate fail"));
        }
    }

    /**
     * Sets the value on the characteristic and starts an asynchronous write. The result arrives
     * later through BleConnection's onCharacteristicWrite, which removes the callback before
     * calling it.
     */
    public void write(byte[] data, WriteCallback callback, String characteristicUuid) {
        BluetoothGatt gatt = connection.getBluetoothGatt();
        if (gatt == null || characteristic == null) {
            callback.onFailure(new OtherException("this characteristic not found"));
            return;
        }
        connection.putWriteCallback(characteristicUuid, callback);
        characteristic.setValue(data);
        if (!gatt.writeCharacteristic(characteristic)) {
            // The write never started, so no onCharacteristicWrite will follow. Removing the
            // callback keeps a later write result on this UUID from reaching it.
            connection.removeWriteCallback(characteristicUuid);
            callback.onFailure(new OtherException("gatt writeCharacteristic fail"));
        }
    }

    /**
     * First turns on local delivery with setCharacteristicNotification, then writes the enable
     * value into the client characteristic configuration descriptor. A true result only means the
     * descriptor write was started; its outcome comes through onDescriptorWrite.
     */
    private boolean writeConfig(byte[] value) {
        BluetoothGatt gatt = connection.getBluetoothGatt();
        if (gatt == null || characteristic == null || !gatt.setCharacteristicNotification(characteristic, true)) {
            return false;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor == null) {
            return false;
        }
        descriptor.setValue(value);
        return gatt.writeDescriptor(descriptor);
    }
}

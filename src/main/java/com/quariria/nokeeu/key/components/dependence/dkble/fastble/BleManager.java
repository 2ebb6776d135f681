/*
 * Process-wide entry point for BLE work: a lazily created singleton that owns a
 * MultipleBluetoothController. It routes connect, MTU, notify/indicate and write requests to the
 * device's BleConnection. Callers connect a BleDevice first. The later calls look that device's
 * connection up in the controller and report failure through their callback when none exists.
 * Connection-state queries combine the controller's bookkeeping with the system BluetoothManager's
 * GATT state. Each connect call decides autoConnect from the Android version, a device-maker check
 * and an environment override.
 */
package com.quariria.nokeeu.key.components.dependence.dkble.fastble;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.quariria.android.utils.DeviceUtil;
import com.quariria.environment.EnvironmentService;
import com.quariria.environment.EnvironmentServiceExKt;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback.MtuChangedCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback.WriteCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback.NotifyCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback.IndicateCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback.GattCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.scan.BleScanner;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.connection.BleCharacteristicConnector;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.connection.BleConnection;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.connection.MultipleBluetoothController;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.device.BleDevice;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleGattException;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleMtuException;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleNotifyServiceException;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.OtherException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.tools.BleTool;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BleManager {

    /**
     * Private so that instances come only from getInstance; builds the scanner and the controller
     * that every device operation goes through.
     */
    private BleManager() {
        new BleScanner.ScanOptions();
        scanner = new BleScanner();
        multipleBluetoothController = new MultipleBluetoothController();
    }

    public static boolean isBleAutoConnect(){

        // The default is on for API 34 and later, and on API 33 only when DeviceUtil's maker check
        // passes. For example, API 33 on another maker gives false, while API 34 gives true on any
        // device.
        boolean isSamsNew = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ||
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU && DeviceUtil.INSTANCE.isSamsung());
        boolean isAutoConnect = isSamsNew;

        try {
            // An environment setting, when present, overrides the version-based default in either
            // direction; if reading it throws, the exception is logged and the default stands.
            if (EnvironmentServiceExKt.hasBleAutoConnect(EnvironmentService.INSTANCE)) {
                isAutoConnect = EnvironmentServiceExKt.isBleAutoConnect(EnvironmentService.INSTANCE);
            }
        }catch (Exception exception) {
            exception.printStackTrace();
            LogUtils.e("BleManager",exception);
        }

        return isAutoConnect;
    }


    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed manager.
     */
    private static volatile BleManager instance;

    private BleScanner scanner;//扫描

    private int maxConnectionCount = 6 + 1;
    private final MultipleBluetoothController multipleBluetoothController;
    private int connectTimeout = 10000;
    private int retryCount = 0;
    private long reconnectInterval = 5000;
    private int packetSize = 20;
    private long scanTimeout = 10000;

    public static BleManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check, inside the
        // lock, stops two threads that both saw null from each creating a manager.
        if (instance == null) {
            synchronized (BleManager.class) {
                if (instance == null) {
                    instance = new BleManager();
                }
            }
        }
        return instance;
    }

    public static Context getAppContext() {
        return EnvironmentService.INSTANCE.getAppContext();
    }

    public void addDevice(BleDevice bleDevice) {
        if (multipleBluetoothController != null) {
            multipleBluetoothController.addDevice(bleDevice);
        } else {
            LogUtils.e(TAG, "multipleBluetoothController is null");
        }
    }


    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void stopAll() {
        if (multipleBluetoothController != null) {
            multipleBluetoothController.destroy();
        }
    }

    public boolean isConnected(BleDevice bleDevice) {
        // A device the controller does not track is reported as not connected, even if the system
        // still holds a GATT link to it.
        if (multipleBluetoothController == null) return false;
        if (!multipleBluetoothController.hasDevice(bleDevice)) return false;
        // A null device, or one without an underlying BluetoothDevice, is treated as
        // STATE_DISCONNECTED; otherwise the system GATT state must be exactly STATE_CONNECTED.
        return (bleDevice != null && bleDevice.hasDevice() ? BleTool.getBluetoothManager(EnvironmentService.INSTANCE.getAppContext()).getConnectionState(bleDevice.getDevice(), BluetoothProfile.GATT) : BluetoothProfile.STATE_DISCONNECTED) == BluetoothProfile.STATE_CONNECTED;
    }

    public void setMtu(BleDevice bleDevice, int requiredMtu, MtuChangedCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleMtuChangedCallback can not be Null!");
        }
        // Accepts MTU values from 23 to 515 inclusive. Values outside that range, such as 20 or
        // 600, fail with BleMtuException code 4 before any device is contacted.
        if (requiredMtu > 515) {
            com.quariria.android.log.LogUtils.INSTANCE.loge("FastBle", "requiredMtu should lower than 512 !");
            callback.onFailure(new BleMtuException(4));
            return;
        }
        if (requiredMtu < 23) {
            com.quariria.android.log.LogUtils.INSTANCE.loge("FastBle", "requiredMtu should higher than 23 !");
            callback.onFailure(new BleMtuException(4));
            return;
        }
        // Without a connection in the controller the request fails with code 1; otherwise the GATT
        // operator issues it and reports through the same callback.
        BleConnection bleConnection = multipleBluetoothController.getBleConnection(bleDevice);
        if (bleConnection==null) {
            callback.onFailure(new BleMtuException(1, "This device is not connected!"));
            return;
        }
        bleConnection.getGattOperator().requestMtu(requiredMtu, callback);
    }

    public boolean isConnecting(BleDevice bleDevice) {
        if (multipleBluetoothController == null) return false;
        // Checks the controller's active-device set instead of hasDevice, then requires the system
        // GATT state to be exactly STATE_CONNECTING.
        if (!multipleBluetoothController.hasActiveDevice(bleDevice)) return false;
        return (bleDevice != null && bleDevice.hasDevice() ? BleTool.getBluetoothManager(EnvironmentService.INSTANCE.getAppContext()).getConnectionState(bleDevice.getDevice(), BluetoothProfile.GATT) : BluetoothProfile.STATE_DISCONNECTED) == BluetoothProfile.STATE_CONNECTING;
    }

    public void startNotify(BleDevice bleDevice,
                            String serviceUuid,
                            String characteristicUuid,
                            NotifyCallback callback, IndicateCallback indicateCallback) {
        // Every failure goes to callback, even for a characteristic that would use indicate;
        // indicateCallback is only handed to enableIndicate.
        BleConnection bleConnection = multipleBluetoothController.getBleConnection(bleDevice);
        if (bleConnection==null) {
            callback.onFailure(new BleNotifyServiceException(4, "This device not connect!"));
            return;
        }
        BleCharacteristicConnector bleConnector = bleConnection.getGattOperator().findCharacteristicConnector(serviceUuid, characteristicUuid);
        int property = bleConnector.getProperties();

        // A negative property marks a missing connector or unreadable properties. When both bits
        // are set, notify wins: properties 0x30 (NOTIFY 0x10 plus INDICATE 0x20) enable notify
        // only.
        if (property < 0) {
            callback.onFailure(new BleNotifyServiceException(4, "The bleConnector is null or property is invalid！！！！！"));
        } else if ((property & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
            bleConnector.enableNotify(callback, characteristicUuid);
        }else if((property & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0){
            bleConnector.enableIndicate(indicateCallback, characteristicUuid);
        } else {
            callback.onFailure(new BleNotifyServiceException(4, "The Characteristic Properties is invalid！！！！！"));
        }
    }

    public BluetoothGatt connect(@NonNull BleDevice bleDevice, @NonNull GattCallback callback) {
        // With Bluetooth off, the failure goes through the callback and null is returned, so
        // callers see both signals.
        if (BleTool.isBleNotEnable(EnvironmentService.INSTANCE.getAppContext())) {
            com.quariria.android.log.LogUtils.INSTANCE.loge("FastBle", "Bluetooth not enable!");
            callback.onFailure(new BleGattException(3, "Bluetooth not enable!"));
            return null;
        }
        // A call off the main thread only logs a warning and still goes ahead.
        if (Looper.myLooper() == null || Looper.myLooper() != Looper.getMainLooper()) {
            com.quariria.android.log.LogUtils.INSTANCE.logw(TAG, "Be careful: currentThread is not MainThread!");
        }
        BluetoothGatt gatt = null;
        // An invalid device returns null without calling the callback, unlike the Bluetooth-off
        // case above.
        if (bleDevice.hasDevice()) {
            // The autoConnect flag is recomputed from isBleAutoConnect on every connect call, so
            // an environment change applies to the next connection.
            gatt = multipleBluetoothController.createConnection(bleDevice).connect(bleDevice, BleManager.isBleAutoConnect(), callback);
        } else {
            com.quariria.android.log.LogUtils.INSTANCE.loge(TAG, "bleDevice is not valid");
        }
        return gatt;
    }

    private static final String TAG = "BleManager";

    public void write(BleDevice bleDevice,
                      String serviceUuid,
                      String characteristicUuid,
                      byte[] data,
                      WriteCallback callback) {
        // A null callback throws at once; every later problem, including null data or no
        // connection, is reported through the callback instead.
        if (callback == null) {
            throw new IllegalArgumentException("BleWriteCallback can not be Null!");
        }
        if (data == null) {
            com.quariria.android.log.LogUtils.INSTANCE.loge("FastBle", "data is Null!");
            callback.onFailure(new OtherException("data is Null!"));
            return;
        }
        BleConnection bleConnection = multipleBluetoothController.getBleConnection(bleDevice);
        if (bleConnection == null) {
            callback.onFailure(new OtherException("This device not connect!"));
            return;
        }
        bleConnection.getGattOperator()
                .findCharacteristicConnector(serviceUuid, characteristicUuid)
                .write(data, callback, characteristicUuid);
    }

    public MultipleBluetoothController getMultipleBluetoothController() {
        return multipleBluetoothController;
    }

    public long getReconnectInterval() {
        return reconnectInterval;
    }


    public long getScanTimeout() {
        return scanTimeout;
    }

    public int getRetryCount() {
        return retryCount;
    }
}

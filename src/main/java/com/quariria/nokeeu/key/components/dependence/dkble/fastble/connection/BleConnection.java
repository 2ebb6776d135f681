/*
 * Drives one GATT connection from connectGatt through service discovery to ready. It forwards the
 * callbacks the platform delivers off the main thread to listeners on the main thread via
 * MainHandler. connect starts the link and a timeout. onConnectionStateChange triggers
 * discoverServices, and onServicesDiscovered marks the connection ready, tells the
 * MultipleBluetoothController and calls onConnectSuccess. BleCharacteristicConnector and
 * GattOperator register per-characteristic listeners in maps keyed by lower-case UUID, where the
 * GATT callbacks look them up. close releases the BluetoothGatt and detaches from the controller;
 * the timeout, failures, drops and callers all reach it.
 */
package com.quariria.nokeeu.key.components.dependence.dkble.fastble.connection;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import androidx.annotation.NonNull;

import com.quariria.environment.EnvironmentService;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.BleManager;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback.GattCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback.IndicateCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback.MtuChangedCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback.NotifyCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback.WriteCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.device.BleDevice;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleGattException;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleMtuException;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleNotifyServiceException;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.OtherException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.tools.MainHandler;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 一个设备的 GATT 连接：连接、服务发现、MTU、notify/indicate 和写特征值，结果在主线程回调.
 */
public class BleConnection {

    private static final String TAG = "BleConnection";

    private final BleDevice bleDevice;

    private final MultipleBluetoothController controller;

    private final GattOperator gattOperator = new GattOperator();

    private final MainHandler handler = MainHandler.getInstance();

    /**
     * Listeners keyed by lower-cased characteristic UUID. These are concurrent maps because
     * callers fill them on their own threads while GATT callback threads read them.
     */
    private final Map<String, NotifyCallback> notifyCallbacks = new ConcurrentHashMap<>();

    private final Map<String, IndicateCallback> indicateCallbacks = new ConcurrentHashMap<>();

    /**
     * A write listener is removed when its result arrives. A second write on the same UUID before
     * the first result replaces the first listener.
     */
    private final Map<String, WriteCallback> writeCallbacks = new ConcurrentHashMap<>();

    /**
     * Current GATT handle, null before connect and after close. It is volatile because callback
     * threads read it while other threads set or clear it.
     */
    private volatile BluetoothGatt bluetoothGatt;

    private volatile GattCallback gattCallback;

    private volatile MtuChangedCallback mtuCallback;

    /**
     * Set to true on the main thread once services are discovered, and reset by close. The timeout
     * and the drop handling use it to tell a ready link from one still connecting.
     */
    private volatile boolean connected;

    /**
     * Set by disconnect, so a later drop is reported as onDisconnect with true even if the link
     * never became ready.
     */
    private volatile boolean activeDisconnect;

    /**
     * Posted by connect with BleManager's connect timeout, and removed by close or by successful
     * discovery. If it runs before the link is ready, it closes the GATT and reports
     * ERROR_CODE_TIMEOUT to the current listener.
     */
    private final Runnable connectTimeout = new Runnable() {
        @Override
        public void run() {
            if (connected) {
                return;
            }
            LogUtils.e(TAG, "connect timeout");
            close();
            GattCallback callback = gattCallback;
            if (callback != null) {
                callback.onConnectFailure(new BleGattException(BleGattException.ERROR_CODE_TIMEOUT, null));
            }
        }
    };

    private final BluetoothGattCallback callbackImpl = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, int newState) {
            LogUtils.d(TAG, "onConnectionStateChange status:" + status + " newState:" + newState);
            // Only a successful change to connected moves on to service discovery.
            // discoverServices is posted to the main thread rather than called on the callback
            // thread.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!gatt.discoverServices()) {
                            onConnectFailed(new BleGattException(BleGattException.ERROR_CODE_OTHER, "discoverServices fail"));
                        }
                    }
                });
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                // Both flags are read before close, because close resets connected to false and
                // the choice below depends on the earlier value.
                final boolean wasConnected = connected;
                final boolean active = activeDisconnect;
                // Closed right away on the callback thread, so the handle and the controller entry
                // are gone before any listener hears of the drop.
                close();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        GattCallback callback = gattCallback;
                        if (callback == null) {
                            return;
                        }
                        // A link that was ready, or one dropped on request, counts as a
                        // disconnect. Any other drop, such as a non-success status before
                        // discovery finished, is reported as a connect failure.
                        if (wasConnected || active) {
                            callback.onDisconnect(active, status);
                        } else {
                            callback.onConnectFailure(new BleGattException(BleGattException.ERROR_CODE_API, "gatt status " + status));
                        }
                    }
                });
            }
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                onConnectFailed(new BleGattException(BleGattException.ERROR_CODE_OTHER, "service discover status " + status));
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Ignores a discovery result from a GATT that has since been closed or
                    // replaced, since close sets bluetoothGatt to null.
                    if (bluetoothGatt != gatt) {
                        return;
                    }
                    // The timeout is stopped first, so it cannot close a connection that is now
                    // ready.
                    handler.removeCallbacks(connectTimeout);
                    connected = true;
                    controller.onConnected(BleConnection.this);
                    GattCallback callback = gattCallback;
                    if (callback != null) {
                        callback.onConnectSuccess(bleDevice);
                    }
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            onDataChanged(characteristic, characteristic.getValue());
        }

        // Platforms that pass the value directly call this three-argument overload; older ones
        // call the two-argument one above, which reads the value from the characteristic. Both
        // feed onDataChanged.
        @Override
        public void onCharacteristicChanged(@NonNull BluetoothGatt gatt,
                                            @NonNull BluetoothGattCharacteristic characteristic,
                                            @NonNull byte[] value) {
            onDataChanged(characteristic, value);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, final int status) {
            // Maps the descriptor back to its characteristic UUID in the same lower-case form the
            // put methods use.
            String key = key(descriptor.getCharacteristic().getUuid().toString());
            final NotifyCallback notifyCallback = notifyCallbacks.get(key);
            final IndicateCallback indicateCallback = indicateCallbacks.get(key);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // If one UUID has both a notify and an indicate listener, only the notify
                    // listener hears the result.
                    if (notifyCallback != null) {
                        if (status == BluetoothGatt.GATT_SUCCESS) {
                            notifyCallback.onNotifySuccess();
                        } else {
                            notifyCallback.onNotifyFailure(new BleNotifyServiceException(BleNotifyServiceException.ERROR_CODE_API, "descriptor write status " + status));
                        }
                    } else if (indicateCallback != null) {
                        if (status == BluetoothGatt.GATT_SUCCESS) {
                            indicateCallback.onIndicateSuccess();
                        } else {
                            indicateCallback.onIndicateFailure(new BleNotifyServiceException(BleNotifyServiceException.ERROR_CODE_API, "descriptor write status " + status));
                        }
                    }
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, final int status) {
            // Uses remove, not get, so each write result is consumed once. A result with no
            // waiting listener is dropped.
            final WriteCallback callback = writeCallbacks.remove(key(characteristic.getUuid().toString()));
            if (callback == null) {
                return;
            }
            // Read before posting, while the characteristic still holds the value this result
            // belongs to.
            final byte[] value = characteristic.getValue();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        callback.onWriteSuccess(value);
                    } else {
                        callback.onWriteFailure(new OtherException("write status " + status));
                    }
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, final int mtu, final int status) {
            // The listener is taken and cleared together, so each requestMtu gets at most one
            // answer. An MTU change with no pending request is ignored.
            final MtuChangedCallback callback = mtuCallback;
            mtuCallback = null;
            if (callback == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        callback.onMtuChanged(mtu);
                    } else {
                        callback.onSetMTUFailure(new BleMtuException(BleMtuException.ERROR_CODE_OTHER, "mtu status " + status));
                    }
                }
            });
        }
    };

    BleConnection(BleDevice bleDevice, MultipleBluetoothController controller) {
        this.bleDevice = bleDevice;
        this.controller = controller;
    }

    public BleDevice getDevice() {
        return bleDevice;
    }

    public GattOperator getGattOperator() {
        return gattOperator;
    }

    /**
     * 发起 GATT 连接，超过 BleManager 的连接超时时间未完成服务发现则按超时失败
     */
    public BluetoothGatt connect(BleDevice bleDevice, boolean autoConnect, GattCallback callback) {
        // Stored before connectGatt because the platform may call back as soon as the connection
        // attempt starts.
        this.gattCallback = callback;
        // Forces the LE transport; autoConnect is passed through to the platform unchanged.
        BluetoothGatt gatt = bleDevice.getDevice().connectGatt(EnvironmentService.INSTANCE.getAppContext(),
                autoConnect, callbackImpl, BluetoothDevice.TRANSPORT_LE);
        // When there is no handle, no timeout is posted and the failure is reported synchronously
        // on the caller's thread.
        if (gatt == null) {
            controller.onClosed(this);
            callback.onConnectFailure(new BleGattException(BleGattException.ERROR_CODE_API, "connectGatt return null"));
            return null;
        }
        bluetoothGatt = gatt;
        // The timeout is measured from here. Only onServicesDiscovered or close removes it.
        handler.postDelayed(connectTimeout, BleManager.getInstance().getConnectTimeout());
        return gatt;
    }

    /**
     * 主动断开，断开结果经 GattCallback.onDisconnect 回调
     */
    public void disconnect() {
        // Set before gatt.disconnect so the resulting state change already sees it. Without a
        // handle nothing is sent and no callback follows.
        activeDisconnect = true;
        BluetoothGatt gatt = bluetoothGatt;
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    /**
     * 关闭 GATT 并从连接管理中移除，不再回调
     */
    public void close() {
        // Order matters: stop the timeout, then clear the handle so a discovery result still
        // queued fails its bluetoothGatt check, then close the old handle and tell the controller.
        handler.removeCallbacks(connectTimeout);
        connected = false;
        BluetoothGatt gatt = bluetoothGatt;
        bluetoothGatt = null;
        if (gatt != null) {
            gatt.close();
        }
        controller.onClosed(this);
    }

    /**
     * Closes at once, then reports on the main thread. Both a refused discoverServices and a
     * failed discovery status take this path.
     */
    private void onConnectFailed(final BleGattException exception) {
        close();
        handler.post(new Runnable() {
            @Override
            public void run() {
                GattCallback callback = gattCallback;
                if (callback != null) {
                    callback.onConnectFailure(exception);
                }
            }
        });
    }

    /**
     * Both listeners are read on the callback thread, and the value is captured before posting;
     * delivery then follows the same notify-before-indicate rule as onDescriptorWrite.
     */
    private void onDataChanged(BluetoothGattCharacteristic characteristic, final byte[] value) {
        String key = key(characteristic.getUuid().toString());
        final NotifyCallback notifyCallback = notifyCallbacks.get(key);
        final IndicateCallback indicateCallback = indicateCallbacks.get(key);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (notifyCallback != null) {
                    notifyCallback.onDataReceived(value);
                } else if (indicateCallback != null) {
                    indicateCallback.onDataReceived(value);
                }
            }
        });
    }

    BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    void putNotifyCallback(String characteristicUuid, NotifyCallback callback) {
        notifyCallbacks.put(key(characteristicUuid), callback);
    }

    void putIndicateCallback(String characteristicUuid, IndicateCallback callback) {
        indicateCallbacks.put(key(characteristicUuid), callback);
    }

    void putWriteCallback(String characteristicUuid, WriteCallback callback) {
        writeCallbacks.put(key(characteristicUuid), callback);
    }

    void removeWriteCallback(String characteristicUuid) {
        writeCallbacks.remove(key(characteristicUuid));
    }

    /**
     * Lower-cases with Locale.ROOT so an upper-case UUID string from a caller matches the
     * lower-case form UUID.toString gives inside callbacks. Null maps to the empty string.
     */
    private static String key(String uuid) {
        return uuid == null ? "" : uuid.toLowerCase(Locale.ROOT);
    }

    /**
     * 已连接 GATT 上的操作
     */
    public class GattOperator {

        /**
         * 请求 MTU，结果经 callback 回调
         */
        public void requestMtu(int requiredMtu, MtuChangedCallback callback) {
            BluetoothGatt gatt = bluetoothGatt;
            // Stored before requestMtu because onMtuChanged may arrive on another thread before
            // requestMtu returns. If the request is refused, the listener is cleared and the
            // failure is reported synchronously.
            mtuCallback = callback;
            if (gatt == null || !gatt.requestMtu(requiredMtu)) {
                mtuCallback = null;
                callback.onFailure(new BleMtuException(BleMtuException.ERROR_CODE_API, null));
            }
        }

        /**
         * 查找服务下的特征值，找不到时返回的连接器 getProperties 为 -1
         */
        public BleCharacteristicConnector findCharacteristicConnector(String serviceUuid, String characteristicUuid) {
            // Never returns null. A missing GATT, a null UUID, or an unknown service or
            // characteristic gives a connector wrapping null, and its write and enable calls
            // report failure. A malformed UUID string makes UUID.fromString throw
            // IllegalArgumentException.
            BluetoothGattCharacteristic characteristic = null;
            BluetoothGatt gatt = bluetoothGatt;
            if (gatt != null && serviceUuid != null && characteristicUuid != null) {
                BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
                if (service != null) {
                    characteristic = service.getCharacteristic(UUID.fromString(characteristicUuid));
                }
            }
            return new BleCharacteristicConnector(BleConnection.this, characteristic);
        }
    }
}

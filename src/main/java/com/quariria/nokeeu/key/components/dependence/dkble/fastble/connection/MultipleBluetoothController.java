/*
 * Tracks one BLE connection per device address in two maps: connecting holds links still being set
 * up, and connected holds links moved there by onConnected. createConnection replaces any earlier
 * link for the address. BleConnection calls onConnected and onClosed to move or drop entries, and
 * destroy closes everything. Every read and write of the maps holds this controller's lock.
 */
package com.quariria.nokeeu.key.components.dependence.dkble.fastble.connection;

import com.quariria.nokeeu.key.components.dependence.dkble.fastble.device.BleDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 按设备地址管理 GATT 连接：连接中的放在 connecting，服务发现完成后移入 connected.
 */
public class MultipleBluetoothController {

    private final HashMap<String, BleConnection> connecting = new HashMap<>();

    private final HashMap<String, BleConnection> connected = new HashMap<>();

    /**
     * 为设备新建连接并记为连接中；同一地址已有的连接先断开
     */
    public synchronized BleConnection createConnection(BleDevice bleDevice) {
        String key = bleDevice.getAddress();
        // The old link is taken out of the maps before it is disconnected. Its later onClosed
        // callback then finds a different object under the key and leaves the new connection in
        // place.
        BleConnection old = connecting.remove(key);
        if (old == null) {
            old = connected.remove(key);
        }
        if (old != null) {
            old.disconnect();
        }
        BleConnection connection = new BleConnection(bleDevice, this);
        connecting.put(key, connection);
        return connection;
    }

    /**
     * 主动断开设备（已连接或连接中），断开结果经 GattCallback.onDisconnect 回调
     */
    public synchronized void addDevice(BleDevice bleDevice) {
        if (bleDevice == null) {
            return;
        }
        // Checks connected before connecting, and at most one link is disconnected. Neither map is
        // touched here; entries are dropped when onClosed is called.
        BleConnection connection = connected.get(bleDevice.getAddress());
        if (connection == null) {
            connection = connecting.get(bleDevice.getAddress());
        }
        if (connection != null) {
            connection.disconnect();
        }
    }

    /**
     * 设备是否已连接
     */
    public synchronized boolean hasDevice(BleDevice bleDevice) {
        return bleDevice != null && connected.containsKey(bleDevice.getAddress());
    }

    /**
     * 设备是否正在连接
     */
    public synchronized boolean hasActiveDevice(BleDevice bleDevice) {
        return bleDevice != null && connecting.containsKey(bleDevice.getAddress());
    }

    /**
     * 已连接设备的连接，未连接时返回 null
     */
    public synchronized BleConnection getBleConnection(BleDevice bleDevice) {
        return bleDevice == null ? null : connected.get(bleDevice.getAddress());
    }

    synchronized void onConnected(BleConnection connection) {
        String key = connection.getDevice().getAddress();
        // Identity check, so a late callback from a replaced link cannot remove the newer link
        // stored under the same address.
        if (connecting.get(key) == connection) {
            connecting.remove(key);
        }
        connected.put(key, connection);
    }

    synchronized void onClosed(BleConnection connection) {
        String key = connection.getDevice().getAddress();
        if (connecting.get(key) == connection) {
            connecting.remove(key);
        }
        if (connected.get(key) == connection) {
            connected.remove(key);
        }
    }

    /**
     * 断开并释放所有连接
     */
    public void destroy() {
        List<BleConnection> all;
        // The maps are copied and cleared under the lock, but close runs outside it. onClosed from
        // those links then finds nothing left to remove.
        synchronized (this) {
            all = new ArrayList<>(connected.values());
            all.addAll(connecting.values());
            connected.clear();
            connecting.clear();
        }
        for (BleConnection connection : all) {
            connection.close();
        }
    }
}

/*
 * Keeps one process-wide pool of VehicleConnector objects keyed by string, and counts how many of
 * them report a connection. That count drives two things. onConnectStateUpdate starts the
 * keep-alive timer while at least one connector is connected and stops it at zero.
 * unregisterBleAclConnectedReceiver removes the Bluetooth ACL-connected receiver only once no
 * connector is connected. The receiver's own registered flag prevents it from being registered or
 * unregistered twice.
 */
package com.quariria.nokeeu.key.business.connect;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;

import com.quariria.environment.EnvironmentService;
import com.quariria.nokeeu.key.alive.KeepAliveTimer;
import com.quariria.nokeeu.key.ble.receiver.StateReceiver;
import com.quariria.nokeeu.key.business.VehicleConnector;
import com.quariria.nokeeu.key.cache.KeyedPool;

import java.util.Map;
import java.util.Set;

public class VehicleConnectManager extends KeyedPool<VehicleConnector> {

    /**
     * Three connected connectors are still within the limit; isOverConnectLimit becomes true only
     * at four or more.
     */
    private static final int MAX_CONNECT_COUNT = 3;
    /**
     * Volatile is required for the double-checked locking in getInstance, so other threads never
     * see a half-built instance.
     */
    private static volatile VehicleConnectManager instance = null;

    private KeepAliveTimer heartBeatMaker;
    private StateReceiver bleDeviceConnectedReceiver;

    private VehicleConnectManager() {
        super();
        heartBeatMaker = new KeepAliveTimer();
        bleDeviceConnectedReceiver = new StateReceiver();
    }

    /**
     * The first null check skips the lock once the instance exists, and the second check, made
     * under the lock, stops two racing threads from each creating a manager.
     */
    public static VehicleConnectManager getInstance() {
        if (null == instance) {
            synchronized (VehicleConnectManager.class) {
                if (null == instance) {
                    instance = new VehicleConnectManager();
                }
            }
        }
        return instance;
    }

    public void logout() {
        Set<Map.Entry<String, VehicleConnector>> entrySet = getMultitonPool().entrySet();
        for (Map.Entry<String, VehicleConnector> vehicleConnectorEntry : entrySet) {
            VehicleConnector connector = vehicleConnectorEntry.getValue();
            // The instanceof test also skips null values in the pool, since null is never an
            // instance of any type.
            if (connector instanceof VehicleConnector) {
                connector.logout();
            }
        }
    }

    private int getConnectedCount() {
        Set<Map.Entry<String, VehicleConnector>> entrySet = getMultitonPool().entrySet();
        int count = 0;
        for (Map.Entry<String, VehicleConnector> vehicleConnectorEntry : entrySet) {
            VehicleConnector connector = vehicleConnectorEntry.getValue();
            if (connector instanceof VehicleConnector && connector.isConnected()) {
                count++;
            }
        }
        return count;
    }

    public boolean isOverConnectLimit() {
        return getConnectedCount() > MAX_CONNECT_COUNT;
    }

    @Override
    public VehicleConnector generate() {
        return new VehicleConnector();
    }

    public void onConnectStateUpdate() {
        // This runs on every state change, so start can be called again while the timer is already
        // running. Only a count of exactly zero stops it.
        if (getConnectedCount() == 0) {
            heartBeatMaker.stop();
        } else {
            heartBeatMaker.start(EnvironmentService.INSTANCE.getAppContext());
        }
    }


    public void registerBleAclConnectedReceiver() {
        // Re-creates the receiver if it has been cleared, so registration can always go ahead.
        if (bleDeviceConnectedReceiver == null) {
            bleDeviceConnectedReceiver = new StateReceiver();
        }

        if (bleDeviceConnectedReceiver.isRegistered()) {
            return;
        }
        Context context = EnvironmentService.INSTANCE.getAppContext();
        // With no context, nothing is registered and the flag stays false, so a later call can try
        // again.
        if(context==null) return;

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        // SYSTEM_HIGH_PRIORITY asks the system to deliver ACL-connected broadcasts to this
        // receiver ahead of lower-priority receivers.
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        // The flag is set before registering, so an early return in a repeated call sees the
        // receiver as already registered.
        bleDeviceConnectedReceiver.setRegistered(true);
        context.registerReceiver(bleDeviceConnectedReceiver, intentFilter);
    }

    public void unregisterBleAclConnectedReceiver() {
        // While any connector is connected the receiver is kept. For example, with one of three
        // connectors connected this returns without unregistering.
        if (getConnectedCount() > 0) {
            return;
        }
        if (bleDeviceConnectedReceiver != null) {
            Context context = EnvironmentService.INSTANCE.getAppContext();
            if(context==null) return;
            // Unregistering a receiver that was never registered would throw, so the flag guards
            // this call.
            if (bleDeviceConnectedReceiver.isRegistered() == false) {
                return;
            }
            bleDeviceConnectedReceiver.setRegistered(false);
            context.unregisterReceiver(bleDeviceConnectedReceiver);
        }
    }

}

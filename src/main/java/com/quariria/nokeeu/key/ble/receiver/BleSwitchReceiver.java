/*
 * Reacts to Bluetooth adapter state broadcasts. Every transition is logged, but only a switch to
 * fully off is passed on: it goes out as false to each connector in BleConnectorFactory's multiton
 * pool. The registered flag is only stored and read here, for callers that register and unregister
 * the receiver.
 */
package com.quariria.nokeeu.key.ble.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quariria.nokeeu.key.ble.BleBizConnector;
import com.quariria.nokeeu.key.ble.BleConnectorFactory;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;

import java.util.Collection;

/**
 * 类描述: 监听蓝牙开关的广播(关闭或打开)
 * @hide
 */
public class BleSwitchReceiver extends BroadcastReceiver {
    /**
     * 是否注册
     */
    private boolean registered = false;

    @Override
    public void onReceive(Context context, Intent intent) {

        // A null context or intent ends handling without even logging the action.
        if (context == null || intent == null) return;

        String action = intent.getAction();
        LogUtils.d(BleSwitchReceiver.class, "action:" + action);

        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // A missing extra reads as 0, which matches none of the listed states, so it falls
            // through to default and does nothing.
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (blueState) {
                case BluetoothAdapter.STATE_ON:
                    LogUtils.d(BleSwitchReceiver.class, "blueState: STATE_ON");
                    break;
                case BluetoothAdapter.STATE_OFF:
                    LogUtils.d(BleSwitchReceiver.class, "blueState: STATE_OFF");
                    // Only STATE_OFF reaches the connectors; STATE_ON is logged but sends them
                    // nothing.
                    Collection<BleBizConnector> allBleBizConnector =
                            BleConnectorFactory.getInstance().getMultitonPool().values();
                    for (BleBizConnector bleBizConnector : allBleBizConnector) {
                        bleBizConnector.onBleStateChanged(Boolean.FALSE); // 传递蓝牙是否打开的值
                    }
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    LogUtils.d(BleSwitchReceiver.class, "blueState: STATE_TURNING_ON");
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    LogUtils.d(BleSwitchReceiver.class, "blueState: STATE_TURNING_OFF");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns whatever setRegistered last stored, false until then.
     */
    public boolean isRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }
}

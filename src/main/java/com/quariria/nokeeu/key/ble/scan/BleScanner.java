/*
 * Lazily created singleton that holds the Context weakly and tracks whether a scan is running. Its
 * Handler stops the scan on message 256. When Bluetooth is on, it asks the platform scanner to
 * stop the shared scanCallback and logs a missing scanner or any exception. In every case it
 * clears the scanning flag.
 */
package com.quariria.nokeeu.key.ble.scan;

import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.quariria.nokeeu.key.tools.BleTool;
import com.quariria.nokeeu.key.util.DLog;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class BleScanner {

    private static volatile BleScanner instance;
    /**
     * Held weakly so the scanner does not keep the Context alive, which means context.get() may
     * return null before setContext is called or after collection.
     */
    private WeakReference<Context> context = new WeakReference<>(null);
    private final AtomicBoolean scanning = new AtomicBoolean(false);

    private final BleScanCallback scanCallback = new BleScanCallback();

    // Message 256 stops the running scan
    private final Handler handler = new Handler(handler -> {
        if (handler.what == 256) {
            if (!BleTool.isBleNotEnable(context.get())) {
                BluetoothLeScanner leScanner = BleTool.getBluetoothLeScanner(context.get());
                if (leScanner == null) {
                    DLog.e("TBleScanner" , "stop scan failed cause of no leScanner");
                } else {
                    try {
                        leScanner.stopScan(scanCallback);
                    } catch (Exception e) {
                        DLog.e("TBleScanner" , "stop scan failed cause of " + e.toString());
                    }
                }
            }
            scanning.set(false);
            return true;
        }
        // Other message codes fall through to the Handler's default handling.
        return false;
    });

    private BleScanner() {

    }
    public static BleScanner getInstance() {
        if (instance == null) {
            synchronized (BleScanner.class) {
                if (instance == null) {
                    instance = new BleScanner();
                }
            }
        }
        return instance;
    }
    /**
     * 设置Context<br>
     * setContext<br>
     * @param context 上下文对象<br>The Context object
     */
    public final void setContext(Context context) {
        this.context = new WeakReference<>(context);
    }

}

/*
 * Reaches Bluetooth through the system service: the manager yields the adapter, which yields the
 * LE scanner, and each step returns null when the one before it is missing. The enable checks
 * build on that chain and treat a null context or a missing adapter as disabled. removeBonded
 * calls the device's removeBond method by reflection.
 */
package com.quariria.nokeeu.key.tools;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.content.pm.PackageManager;

import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.util.DLog;

import java.lang.reflect.Method;

public class BleTool {
    private static final String TAG = "BleTool";

    /**
     * @param context 蓝牙相关服务的获取 上下文环境
     * @return 获取蓝牙适配器
     */
    public static BluetoothAdapter getBluetoothAdapter(Context context) {
        BluetoothManager bluetoothManager = getBluetoothManager(context);
        // The system service may be absent, so null is logged and passed on rather than
        // dereferenced.
        if (null == bluetoothManager) {
            DLog.e(TAG, "BluetoothManager is null ！！！");
            return null;
        }
        return bluetoothManager.getAdapter();
    }

    /**
     * @param context 蓝牙相关服务的获取 上下文环境
     * @return 获取蓝牙扫描仪
     */
    public static BluetoothLeScanner getBluetoothLeScanner(Context context) {
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter(context);
        // Passes null on from a missing manager or adapter instead of throwing.
        if (null == bluetoothAdapter) return null;
        return bluetoothAdapter.getBluetoothLeScanner();
    }

    /**
     * @param context 蓝牙相关服务的获取 上下文环境
     * @return 获取蓝牙相关系统服务
     */
    public static BluetoothManager getBluetoothManager(Context context) {
        // Context must be non-null; a null one throws NullPointerException here.
        return (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    /**
     * @return 检测当前Andriod设备是否已开启蓝牙
     */
    public static boolean isBleEnable(Context context) {
        if (context == null) {
            DLog.e(TAG, "Context is null ！！！");
            return false;
        }
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter(context);
        // Short-circuits so isEnabled is called only on a real adapter.
        return ((bluetoothAdapter != null) && (bluetoothAdapter.isEnabled()));
    }

    /**
     * @param context 蓝牙相关服务的获取 上下文环境
     * @return 检测当前设备是否支持BLE
     */
    public static boolean isBleSupport(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * @param context 蓝牙相关服务的获取 上下文环境
     * @return 检测当前Andriod设备是否未开启蓝牙
     */
    public static boolean isBleNotEnable(Context context) {
        // Also true when context is null or no adapter exists, since isBleEnable returns false in
        // those cases.
        return !isBleEnable(context);
    }

    /**
     * @return 始终返回 true
     */
    public static boolean isBleSDKSupport() {
        return true;
    }

    public static boolean removeBonded(BluetoothDevice device) {
        try {
            LogUtils.d(TAG, "try to removeBond");
            // The method is looked up by name on the runtime class, so a device class without a
            // public removeBond ends in the catch and returns false.
            Method removeMethod = device.getClass().getMethod("removeBond");
            Boolean result = (Boolean) removeMethod.invoke(device);
            LogUtils.d(TAG, "removeBond " + result);
            // Unboxing happens inside the try, so a null result also lands in the catch and
            // returns false.
            return result;
        } catch (Exception e) {
            LogUtils.e(TAG, "removeBond fail " + e.getMessage());
            return false;
        }
    }
}

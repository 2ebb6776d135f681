/*
 * Decides, after a keep-alive wake-up, whether a vehicle should count as connected or connecting,
 * and lets a widget ask for a disconnect. Both methods give up early when the VIN is empty or the
 * business layer is not initialized. Otherwise they look up the vehicle's connection object by VIN
 * in the shared VehicleConnectManager.
 */
package com.quariria.nokeeu.key.alive;

import android.content.Context;
import android.text.TextUtils;

import com.quariria.nokeeu.key.business.InitBusiness;
import com.quariria.nokeeu.key.business.bean.QuaririaVehicleProperty;
import com.quariria.nokeeu.key.business.connect.VehicleConnectManager;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;

/**
 * 保活服务唤醒后，连接车辆帮助类
 */
public class AliveToConnectHelper {

    private static final String TAG = "AliveToConnectHelper";

    /**
     * 保活服务唤醒后，判断是否继续连接车辆
     *
     * @param context 上下文
     * @param vin     车辆标识
     */
    public static boolean tryToConnect(Context context, String vin) {
        LogUtils.d(TAG, "保活服务唤醒的自动连接 " + vin);
        boolean ret = false;
        if (TextUtils.isEmpty(vin)) {
            return ret;
        }

        if (!InitBusiness.isInitialized()) {
            LogUtils.d(TAG, "未安全初始化，保活服务唤醒的行为不连接");
            return ret;
        }
        // A null property means the vehicle data is incomplete, and the method answers false.
        QuaririaVehicleProperty quaririaVehicleProperty =
                VehicleConnectManager.getInstance().get(vin).getVehicleProperty();

        if (quaririaVehicleProperty == null) {
            LogUtils.d(TAG, "数据不完成，保活服务唤醒的行为不连接");
            return ret;
        }
        // Returns true when the link is already up, or when the stored serial number equals the
        // VIN ignoring case. Any other case returns false.
        if (VehicleConnectManager.getInstance().get(vin).isConnected()) {
            LogUtils.d(TAG, "车辆已经连接，保活服务唤醒的行为不连接");
            ret = true;
        } else if (vin.equalsIgnoreCase(quaririaVehicleProperty.getSn())) {
            LogUtils.d(TAG, "保活服务唤醒的连接正在进行...");
            ret = true;
        }

        return ret;
    }


    /**
     * 尝试主动断开连接
     *
     * @param context 上下文
     * @param vin     车辆标识
     */
    public static void tryToDisConnect(Context context, String vin) {
        LogUtils.d(TAG, "widget尝试主动断开车辆");
        if (TextUtils.isEmpty(vin)) {
            LogUtils.d(TAG, "vin is null，widget尝试主动断开车辆失败");
            return;
        }

        if (!InitBusiness.isInitialized()) {
            LogUtils.d(TAG, "未安全初始化，widget尝试主动断开车辆失败");
            return;
        }
        VehicleConnectManager.getInstance().get(vin).disconnectVehicle(vin);
    }
}

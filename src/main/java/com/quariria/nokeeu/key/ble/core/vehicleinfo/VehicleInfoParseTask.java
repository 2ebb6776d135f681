/*
 * Decodes vehicle-information bytes for one vehicle and passes the result on. run checks the
 * serial, has DKTAHelper.parseCmd decode the data, and hands the decoded bytes to the
 * VehicleConnectManager entry for that serial. Each failed step logs or returns early.
 */
package com.quariria.nokeeu.key.ble.core.vehicleinfo;

import android.text.TextUtils;

import com.quariria.nokeeu.key.business.connect.VehicleConnectManager;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;

public final class VehicleInfoParseTask implements Runnable {

    private final String vin;
    private final byte[] data;

    public VehicleInfoParseTask(String vin, byte[] data) {
        this.data = data;
        this.vin = vin;
    }

    @Override
    public final void run() {
        // An empty or null serial stops the task before any decoding.
        if (TextUtils.isEmpty(vin)) {
            LogUtils.e("ParseVehicleInfoRunnable", "车辆未连接，无法解析车辆信息");
            return;
        }
        TAResult result = DKTAHelper.getInstance().parseCmd(vin, data);
        if (!result.isSuccess() || result.getResData() == null) {
            LogUtils.e("ParseVehicleInfoRunnable", "解析车辆信息出错");
            return;
        }
        byte[] vehiclePublicArry = (byte[]) result.getResData();
        // Decoded results shorter than three bytes are dropped without a log.
        if (vehiclePublicArry == null || vehiclePublicArry.length < 3) {
            return;
        }
        VehicleConnectManager.getInstance().get(vin).onVehicleInfoUpdated(vin, vehiclePublicArry);
    }
}

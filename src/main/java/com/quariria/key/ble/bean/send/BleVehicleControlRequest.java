/*
 * Encrypts a caller-supplied vehicle control command under the VIN and wraps the ciphertext with
 * the fixed message URI 00 04. The constructor rejects an empty VIN or an empty command. The
 * timeout is 0 until it is set through the chainable setter.
 */
package com.quariria.key.ble.bean.send;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quariria.key.ble.bean.ITimeoutProtocol;
import com.quariria.key.ble.bean.recv.BleVehicleControlResponse;
import com.quariria.key.business.protocol.annotation.Protocol;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.security.SecureInitHelper;
import com.quariria.key.security.result.CipherResult;
import com.quariria.key.tools.ByteTools;

/**
 * 车辆控制指令
 */
@Protocol(response = BleVehicleControlResponse.class)
public class BleVehicleControlRequest extends BleBaseRequest implements ITimeoutProtocol {

    public long timeoutMillisecond = 0;
    public String vin;
    public byte[] commandData;

    /**
     * 取车辆控制 MessageUri
     *
     * @return 车辆Uri信息
     */
    @Override
    public byte[] getMessageUri() {
        // Overrides the base URI so that withUri prefixes this command with 00 04.
        return new byte[]{0x00, 0x04};
    }

    @Override
    public long getTimeoutMillisecond() {
        return timeoutMillisecond;
    }

    @Override
    public void byte2proto(byte[] values, int offset, String tag) {
    }

    @Override
    public byte[] proto2byte() {

        super.proto2byte();

        byte[] tempData = new byte[0];

        SecureInitHelper.init();

        // If encryption fails, the URI is wrapped around an empty payload instead of an exception
        // being thrown.
        CipherResult cipherResult = SecureInitHelper.encrypt(vin, commandData);

        if (cipherResult.isSuccess()) {
            tempData = (byte[]) cipherResult.getData();
        }

        // Logs the plaintext and the ciphertext in hex at debug level.
        LogUtils.d(BleVehicleControlRequest.class, "control command package：\nplain：" + ByteTools.hexBytes2String(commandData) + "\nsecret：" + ByteTools.hexBytes2String(tempData));

        return withUri(tempData);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public BleVehicleControlRequest setTimeoutMillisecond(long timeoutMillisecond) {
        this.timeoutMillisecond = timeoutMillisecond;
        return this;
    }

    public BleVehicleControlRequest(String vin, byte[] commandData) {

        // Null and empty values are both rejected with IllegalArgumentException, so proto2byte can
        // rely on vin and commandData being set.
        if (TextUtils.isEmpty(vin) || commandData == null || commandData.length == 0) {
            throw new IllegalArgumentException("车控指令传参不合法");
        }

        this.vin = vin;
        this.commandData = commandData;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

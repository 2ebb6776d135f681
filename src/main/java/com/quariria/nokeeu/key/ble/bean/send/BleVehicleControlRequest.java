/*
 * Wraps any vehicle-control command for a VIN. The constructor rejects an empty VIN or command,
 * proto2byte has DKTAHelper package the command and wraps it with the message URI, and
 * getMessageUri picks the URI from that vehicle's compat flag. The timeout is set per request
 * through a chaining setter.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.ble.bean.recv.BleVehicleControlResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.xplan.vehicle.XVehicleManager;

/**
 * 描述：车控请求帧
 */
@ProtocolSpec(
        protocolClass = BleVehicleControlResponse.class)
public class BleVehicleControlRequest extends BleBaseRequest {

    //region 属性
    private static final String TAG = "BleVehicleControlRequest";
    private final String vin;
    private final byte[] commandData;
    private long timeoutMillisecond = 0;

//endregion


    public BleVehicleControlRequest(String vin, byte[] commandData) {
        // Both checks throw IllegalArgumentException, so no instance can exist with an empty VIN
        // or command.
        if (TextUtils.isEmpty(vin)) {
            throw new IllegalArgumentException("车控指令传参不合法");
        }
        if (commandData == null || commandData.length == 0) {
            throw new IllegalArgumentException("车控指令传参不合法");
        }
        this.vin = vin;
        // The array reference is kept as given, so later changes by the caller appear in the
        // packaged command.
        this.commandData = commandData;
    }

    //region 组包解包

    /**
     * 协议解析，对象组包
     *
     * @return 帧数据
     */
    @Override
    public byte[] proto2byte() {
        super.proto2byte();

        TAResult result = DKTAHelper.getInstance().packageCmd(vin, commandData);
        byte[] payload = new byte[0];
        // If packaging fails, the empty payload is still wrapped with the URI.
        if (result.isSuccess()) {
            payload = (byte[]) result.getResData();
        }

        return withUri(payload);
    }

    /**
     * 协议解析，对象解包
     */
    @Override
    public void byte2proto(byte[] data, int code, String sn) {
        //do nothing
    }

    @Override
    public long getTimeoutMillisecond() {
        // Stays 0 unless setTimeoutMillisecond was called.
        return timeoutMillisecond;
    }

    public BleVehicleControlRequest setTimeoutMillisecond(long timeoutMillisecond) {
        // Returns this so the call can be chained, for example new BleVehicleControlRequest(vin,
        // cmd).setTimeoutMillisecond(5000).
        this.timeoutMillisecond = timeoutMillisecond;
        return this;
    }

    //endregion


    @NonNull
    @Override
    public String toString() {
        // The Gson output includes the VIN and the raw command bytes.
        return new Gson().toJson(this);
    }

    @Override
    public byte[] getMessageUri() {
        // Looks the vehicle up by VIN on every call. Compat-command vehicles get the URI 0x0004
        // and all others get 0x0040.
        if (XVehicleManager.getIns().get(vin).isCompatCommand()) {
            return new byte[]{0x00, 0x04};
        } else {
            return new byte[]{0x00, 0x40};
        }
    }
}

/*
 * Accepts the reply to a random-number write without keeping any payload. After super.byte2proto
 * it only logs how many bytes follow the two after protoIdx, and toString renders the object as
 * JSON through Gson.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;

/**
 * 写入随机数的响应，仅打印数据长度
 */
@ProtocolSpec(protocols = {@ProtocolOption(value = -112)})
public class BleWriteRandomResponse extends BleBaseResponse {

    @Override
    public void byte2proto(byte[] protoData, int protoIdx, String vin) throws BleBizException {
        super.byte2proto(protoData, protoIdx, vin);
        // The logged count is zero or negative when the frame ends at or before protoIdx + 2.
        LogUtils.i(this, "BleWriteRandomResponse : dataLen : " + String.valueOf(protoData.length - (protoIdx + 2)));
    }

    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}

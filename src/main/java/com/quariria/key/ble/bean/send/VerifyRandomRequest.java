/*
 * Builds the outgoing frame for a random-number check result: the constructor stores the payload,
 * and proto2byte writes an id byte 0x01, one length byte and then the payload. byte2proto has an
 * empty body.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.recv.VerifyRandomResponse;
import com.quariria.key.business.protocol.annotation.BleProtocol;
import com.quariria.key.business.protocol.annotation.ResultCode;
import com.quariria.key.components.dependence.dkble.exception.BleBizException;

/**
 * 校验随机数返回结果请求实体类.
 */
@BleProtocol(responseClass = VerifyRandomResponse.class, resultCodes = {@ResultCode(code = 1)})
public class VerifyRandomRequest implements IBaseProtocol {

    // proto2byte reads data.length, so this must be non-null when the frame is built.
    public byte[] data;

    /**
     * 构造一个请求实体
     *
     * @param data 校验随机数返回结果请求数据.
     */
    public VerifyRandomRequest(byte[] data) {
        this.data = data;
    }

    @Override
    public void byte2proto(byte[] protoByte, int loadLen, String controlPoint) throws BleBizException {

    }

    @Override
    public byte[] proto2byte() {
        int startLen = 2;
        // The frame is two header bytes plus the payload. For example, 16 data bytes give an
        // 18-byte array.
        byte[] protoByte = new byte[startLen + data.length];
        int start = 0;
        //eid
        protoByte[start++] = 0x01;
        //len
        protoByte[start] = (byte) data.length;
        //data
        System.arraycopy(data, 0, protoByte, startLen, data.length);

        return protoByte;
    }
}

/*
 * Builds the unencrypted verify-random frame: tag 0x01, one length byte, then the raw data.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.recv.VerifyRandomResponse;
import com.quariria.key.business.protocol.annotation.Condition;
import com.quariria.key.business.protocol.annotation.Protocol;
import com.quariria.key.components.dependence.dkble.exception.BleBizException;

/**
 * verify random
 */
@Protocol(conditions = @Condition(code = 0x01), response = VerifyRandomResponse.class)
public class BleVerifyRandomRequest extends BleBaseRequest {

    public byte[] data;

    public BleVerifyRandomRequest(byte[] data) {
        this.data = data;
    }

    @Override
    public void byte2proto(byte[] values, int offset, String tag) throws BleBizException {

    }

    @Override
    public byte[] proto2byte() {

        // data must be non-null. A 16-byte array gives an 18-byte frame, 01 10 followed by the
        // data. Lengths above 255 wrap in the length byte; for example, 256 becomes 0x00.
        byte[] tempData = new byte[2 + data.length];

        tempData[0] = 0x01;
        tempData[1] = (byte) data.length;

        System.arraycopy(data, 0, tempData, 2, data.length);

        return tempData;
    }
}

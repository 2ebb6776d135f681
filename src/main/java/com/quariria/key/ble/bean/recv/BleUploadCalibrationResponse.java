/*
 * Registers a reply type for header id 18, version 1. byte2proto reads nothing and proto2byte
 * returns an empty array.
 */
package com.quariria.key.ble.bean.recv;

import com.quariria.key.business.protocol.annotation.BleHeader;
import com.quariria.key.business.protocol.annotation.BleMessage;

@BleMessage(info = @BleHeader(id = 18, version = 1))
public class BleUploadCalibrationResponse extends BleBaseResponse {

    @Override
    public void byte2proto(byte[] bytes, int startIndex, String ktsuuid) {

    }

    @Override
    public byte[] proto2byte() {
        return new byte[0];
    }
}

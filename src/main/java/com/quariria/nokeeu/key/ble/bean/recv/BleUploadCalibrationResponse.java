/*
 * Reply type registered under ProtocolOption value 0x12 at index 1. Both byte2proto and proto2byte
 * do no work, so the object holds no decoded fields and encodes to an empty array.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;

@ProtocolSpec(protocols = {@ProtocolOption(value = 0x12, index = 1)})
public class BleUploadCalibrationResponse extends BleBaseResponse {
    @Override
    public void byte2proto(byte[] eValue, int bValue, String tag) {
    }

    @Override
    public byte[] proto2byte() {
        return new byte[0];
    }
}

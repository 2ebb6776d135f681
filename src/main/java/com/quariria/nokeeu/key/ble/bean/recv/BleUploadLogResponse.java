/*
 * Reply for uploading the vehicle log, registered under ProtocolOption value 0x12 at index 1.
 * byte2proto ignores the packet and proto2byte returns an empty array, so only the type itself
 * carries meaning.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;

/**
 * <p>Describe: 上传汽车日志
 */
@ProtocolSpec(protocols = {@ProtocolOption(value = 0x12, index = 1)})
public class BleUploadLogResponse extends BleBaseResponse {
    @Override
    public void byte2proto(byte[] eValue, int bValue, String tag) {
    }

    @Override
    public byte[] proto2byte() {
        return new byte[0];
    }
}

/*
 * Captures every byte from protoIdx to the end as plaintext, unchanged and without calling
 * super.byte2proto; getData returns it through ByteTools.cloneBytes.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * 单片机将UDP通信的消息前后拼接的请求数据，统一用此解析
 */
@ProtocolSpec(protocols = {@ProtocolOption(value = -48)})
public class BleVehicleUDPPlaintextResponse extends BleBaseResponse {

    private byte[] data = null;     //明文

    @Override
    public void byte2proto(byte[] protoData, int protoIdx, String vin) {
        // The copy begins at protoIdx, so length 6 and protoIdx 2 give four bytes; a null frame or
        // nothing from protoIdx on leaves data null.
        if (protoData == null || protoData.length <= (protoIdx)) {
            return;
        }
        data = new byte[protoData.length - (protoIdx)];
        System.arraycopy(protoData, protoIdx, data, 0, data.length);
    }

    public byte[] getData() {
        return ByteTools.cloneBytes(data);
    }

    @Override
    public byte[] proto2byte() {
        return new byte[0];
    }
}

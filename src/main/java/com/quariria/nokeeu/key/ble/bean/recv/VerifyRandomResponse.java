/*
 * Checks only that a key-verification reply is long enough after super.byte2proto; it keeps no
 * data, and result stays 0.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;

/**
 * key验证
 */
@ProtocolSpec(protocols = {@ProtocolOption(value = -112)})
public class VerifyRandomResponse extends BleBaseResponse {
    private int result = 0;

    @Override
    public void byte2proto(byte[] protoData, int protoIdx, String vin) throws BleBizException {
        super.byte2proto(protoData, protoIdx, vin);
        // Counts from protoIdx itself, not two bytes past it: length 10 and protoIdx 5 give 5,
        // which throws code 302.
        int num = protoData.length - protoIdx;
        //随机数校验
        if (num < 6) {
            throw new BleBizException(302);
        }
    }

    @Override
    public byte[] proto2byte() {
        return super.proto2byte();
    }
}

/*
 * Builds the outgoing frame for a random-value check: proto2byte puts a type byte of 1 and a
 * one-byte length in front of the stored payload, byte2proto does nothing, and the annotation
 * pairs the request with VerifyRandomResponse.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import com.quariria.nokeeu.key.ble.bean.recv.VerifyRandomResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;

@ProtocolSpec(
        protocols = {
                @ProtocolOption(1)
        },
        protocolClass = VerifyRandomResponse.class
)
public class BleVerifyRandomRequest extends BleBaseRequest {

    private byte[] data;

    public BleVerifyRandomRequest(byte[] data) {
        this.data = data;
    }

    @Override
    public byte[] proto2byte() {
        // Layout: type (1), length, payload
        byte[] b = data;
        // Two header bytes plus the payload, so a 16-byte payload gives an 18-byte frame: 1, 16,
        // then the payload; a null payload throws here.
        byte[] arr = new byte[2 + b.length];
        arr[0] = 1;
        arr[1] = (byte) b.length;
        System.arraycopy(b, 0, arr, 2, b.length);
        return arr;
    }

    @Override
    public void byte2proto(byte[] data, int offset, String key) throws BleBizException {

    }
}

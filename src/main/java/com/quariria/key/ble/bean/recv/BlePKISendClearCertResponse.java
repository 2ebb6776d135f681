/*
 * Receives a plaintext certificate reply. byte2proto copies everything from two bytes past offset
 * into data without decrypting it, and isSuccess checks the inherited result for zero.
 */
package com.quariria.key.ble.bean.recv;

import com.quariria.key.business.protocol.annotation.Cmd;
import com.quariria.key.business.protocol.annotation.Protocol;
import com.quariria.key.components.dependence.dkble.exception.BleBizException;

/**
 * pki发送证书明文回复
 */
@Protocol(cmd = @Cmd((byte) 0x90))
public class BlePKISendClearCertResponse extends BleBaseResponse {
    //明文的证书
    public byte[] data = new byte[0];

    @Override
    public void byte2proto(byte[] src, int offset, String keyId) throws BleBizException {
        super.byte2proto(src, offset, keyId);
        // With src of 8 bytes and offset 2, offset becomes 4 and bytes 4..7 are copied; len 0 or
        // less leaves data as the empty array.
        offset += 2;
        int len = src.length - offset;
        if (len > 0) {
            byte[] clearData = new byte[len];
            System.arraycopy(src, offset, clearData, 0, clearData.length);
            data = clearData;
        }
    }

    public byte[] getData() {
        return this.data;
    }

    @Override
    public boolean isSuccess() {
        return this.getResult() == 0x00;
    }
}

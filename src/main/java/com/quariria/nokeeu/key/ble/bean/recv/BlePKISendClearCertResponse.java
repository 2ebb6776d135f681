/*
 * Keeps the raw, undecrypted body of a PKI certificate-clear reply. byte2proto runs the base-class
 * parse and copies every byte from two past pos into data. isSuccess is true only when getResult()
 * is 0.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;

/**
 * @Description PKI清除数字证书发送响应
 */
@ProtocolSpec(protocols = @ProtocolOption(value = -112))
public class BlePKISendClearCertResponse extends BleBaseResponse {

    private byte[] data = new byte[0];

    public byte[] getData() {
        return this.data;
    }

    @Override
    public boolean isSuccess() {
        return getResult() == 0;
    }

    @Override
    public void byte2proto(byte[] bytes, int pos, String bleAddress) throws BleBizException {
        super.byte2proto(bytes, pos, bleAddress);
        // When len is zero or less, nothing is copied and data stays the initial empty array.
        int len = bytes.length - pos - 2;
        if (len > 0) {
            byte[] datain = new byte[len];
            this.data = new byte[datain.length];
            System.arraycopy(bytes, pos + 2, datain, 0, len);
            System.arraycopy(datain, 0, this.data, 0, datain.length);
        }
    }
}

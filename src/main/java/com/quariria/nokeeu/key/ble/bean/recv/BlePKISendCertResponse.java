/*
 * Holds the decrypted body of a PKI certificate-send reply. byte2proto runs the base-class parse,
 * decrypts everything from two bytes past pos with DKTAHelper.pkiDecrypt, and copies the plaintext
 * into data. isSuccess is true only when getResult() from the base class is 0.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;

/**
 * @Description PKI数字证书发送响应
 */
@ProtocolSpec(protocols = @ProtocolOption(value = -112))
public class BlePKISendCertResponse extends BleBaseResponse {

    /**
     * Starts as an empty array, not null. It stays empty when the body is missing or decryption
     * fails, because neither case reports an error here.
     */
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
        int len = bytes.length - pos - 2;
        if (len > 0) {
            byte[] datain = new byte[len];
            System.arraycopy(bytes, pos + 2, datain, 0, len);
            TAResult<byte[]> result =
                    DKTAHelper.getInstance().pkiDecrypt(bleAddress, datain);
            if (result.isSuccess()) {
                byte[] resData = result.getResData();
                this.data = new byte[resData.length];
                // Copies into a fresh array, so data does not share storage with the array that
                // getResData returned.
                System.arraycopy(resData, 0, this.data, 0, resData.length);
            }
        }
    }
}

/*
 * Receives the reply to a PKI certificate send. byte2proto skips two bytes after offset, decrypts
 * the rest with pkiDecrypt and copies the plaintext into data. isSuccess compares the inherited
 * getResult with zero.
 */
package com.quariria.key.ble.bean.recv;

import com.quariria.key.business.protocol.annotation.Cmd;
import com.quariria.key.business.protocol.annotation.Protocol;
import com.quariria.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.result.CryptoResult;

/**
 * pki发送证书回复
 */
@Protocol(cmd = @Cmd((byte) 0x90))
public class BlePKISendCertResponse extends BleBaseResponse {
    // Starts as an empty array, so it stays empty and non-null when the reply has no payload or
    // decryption fails.
    public byte[] data = new byte[0];

    @Override
    public void byte2proto(byte[] src, int offset, String keyId) throws BleBizException {
        super.byte2proto(src, offset, keyId);
        offset += 2;
        int len = src.length - offset;
        if (len > 0) {
            byte[] encData = new byte[len];
            System.arraycopy(src, offset, encData, 0, encData.length);

            SecureInitHelper.init();
            CryptoResult cryptoResult = SecureInitHelper.pkiDecrypt(keyId, encData);
            if (cryptoResult.isSuccess()) {
                // The plaintext is copied into a fresh array instead of keeping the payload
                // reference.
                byte[] decryptData = (byte[]) cryptoResult.getPayload();
                data = new byte[decryptData.length];
                System.arraycopy(decryptData, 0, data, 0, decryptData.length);
            }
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

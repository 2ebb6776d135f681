/*
 * Decrypts the payload of a PKI activation issue response and keeps the plaintext. byte2proto
 * copies the bytes after the header and length into a ciphertext array and runs
 * DKTAHelper.pkiDecrypt on them. It stores either a copy of the decrypted bytes or an empty array,
 * and isSuccess is true only when the stored array is non-empty.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * Ble PKI激活发行响应.
 * header                       1byte
 * -dataLength                  1byte
 * -cmdData
 */
@ProtocolSpec(protocols = @ProtocolOption(value = -112))
public class BlePKIActivateIssueResponse extends BleBaseResponse {

    /**
     * Starts empty, so isSuccess stays false when no payload arrives.
     */
    private byte[] data = new byte[0];

    @Override
    public void byte2proto(byte[] data, int start, String deviceId) throws BleBizException {
        super.byte2proto(data, start, deviceId);
        final int offset = start + 2;
        int len = data.length - offset;
        // When len is 0 or less nothing is changed and data keeps whatever value it already had.
        if (len > 0) {
            byte[] ciphertext = new byte[len];
            System.arraycopy(data, offset, ciphertext, 0, len);
            // The raw ciphertext is kept first. If decryption fails it is cleared, so isSuccess is
            // false.
            this.data = ciphertext;

            TAResult result = DKTAHelper.getInstance().pkiDecrypt(deviceId, ciphertext);

            // Logs the method parameter, which is the whole incoming frame, not the field.
            LogUtils.i(this, "BlePKIActivateIssueResponse result = " + ByteTools.hexBytes2String(data));
            if (result.isSuccess()) {
                byte[] d = (byte[]) result.getResData();
                // Stores a private copy so the field does not share its array with the TA result.
                byte[] copy = new byte[d.length];
                System.arraycopy(d, 0, copy, 0, d.length);
                this.data = copy;
            } else {
                this.data = new byte[0];
            }
        }
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public boolean isSuccess() {
        return getData() != null && getData().length > 0;
    }

}

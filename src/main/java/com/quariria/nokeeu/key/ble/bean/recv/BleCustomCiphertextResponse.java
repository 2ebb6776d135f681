/*
 * Handles response frames registered under protocol byte 0x90 whose body is ciphertext. byte2proto
 * lets the base class read the frame first. It then skips two bytes past offset and decrypts the
 * remainder through DKTAHelper.parseCmd with the VIN. On success it stores the plaintext and sets
 * result to 0xF3. Failures, exceptions included, are only logged, so result then stays 0 and data
 * stays null.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

@ProtocolSpec(protocols = {
        @ProtocolOption((byte) 0x90)
})
public class BleCustomCiphertextResponse extends BleBaseResponse {

    private static final String TAG = "BleInnerCustomCiphertextResponse";

    private byte[] data = null;
    private byte result = 0;


    @Override
    public void byte2proto(byte[] pack, int offset, String vin) throws BleBizException {
        super.byte2proto(pack, offset, vin);
        // With offset 3 and a 10-byte pack, the body starts at index 5 and is 5 bytes long; a body
        // of zero or fewer bytes skips decryption.
        int front_length = offset + 2;
        int data_length = pack.length - front_length;
        if (data_length > 0) {
            byte[] data = new byte[data_length];
            System.arraycopy(pack, front_length, data, 0, data_length);
            // Any exception from decryption or result handling is caught here and only logged, so
            // it never leaves this method.
            try {
                TAResult result = DKTAHelper.getInstance().parseCmd(vin, data);
                if (result.isSuccess()) {
                    setData((byte[]) result.getResData());
                    LogUtils.e(TAG, "parse result success : " + ByteTools.hexBytes2String(getData()));
                    parseResult();
                } else {
                    LogUtils.e(TAG, "parse result failed ：" + result.toString());
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "parse result error : " + e.toString());
            }
        } else {
            LogUtils.e(TAG, "onReceivePack data is Empty");
        }
    }

    private void parseResult() {
        setResult((byte) 0xF3);
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public byte getResult() {
        return result;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setResult(byte result) {
        this.result = result;
    }
}

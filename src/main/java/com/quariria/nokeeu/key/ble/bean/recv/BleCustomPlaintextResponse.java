/*
 * Handles protocol byte 0x90 frames with the same layout as the ciphertext variant, but stores the
 * body after the two bytes past offset as is, with no decryption. It then sets result to 0xF3.
 * action changes only through setAction; byte2proto leaves it at 0.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.tools.ByteTools;

@ProtocolSpec(protocols = {
        @ProtocolOption((byte) 0x90)
})
public class BleCustomPlaintextResponse extends BleBaseResponse {

    private static final String TAG = "BleInnerCustomPlaintextResponse";

    private byte[] data = null;
    private byte action = 0;
    private byte result = 0;

    @Override
    public void byte2proto(byte[] pack, int offset, String oldFlag) throws BleBizException {
        super.byte2proto(pack, offset, oldFlag);

        // The body begins two bytes after offset; for offset 1 and a 6-byte pack it is bytes 3..5.
        int front_length = offset + 2;
        int data_length = pack.length - front_length;

        // An empty body leaves data null and result 0, and is only logged.
        if (data_length > 0) {
            byte[] data = new byte[data_length];
            System.arraycopy(pack, front_length, data, 0, data_length);

            try {
                setData(data);
                parseResult();
            } catch (Exception e) {
                LogUtils.e(TAG, "parseResult err : " + ByteTools.hexBytes2String(data));
            }
            // Logs this.data, which is the same array as the local data once setData has run.
            LogUtils.i(TAG, "parseResult data" + ByteTools.hexBytes2String(this.data));
        } else {
            LogUtils.e(TAG, "onReceivePack data is Empty");
        }
    }

    private void parseResult() {
        setResult((byte) 0xF3);
    }

    public byte getAction() {
        return action;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public byte getResult() {
        return result;
    }

    public void setAction(byte action) {
        this.action = action;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setResult(byte result) {
        this.result = result;
    }
}

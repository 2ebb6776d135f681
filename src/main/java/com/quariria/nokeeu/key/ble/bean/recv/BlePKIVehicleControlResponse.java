/*
 * Decodes a PKI-encrypted vehicle-control reply into action, result and reason bytes. byte2proto
 * runs the base-class parse and decrypts the body after pos plus two with DKTAHelper.pkiDecrypt.
 * Both an empty body and a failed decryption throw BleBizException(302) rather than calling
 * onProtocolParseError. parseResult reads bytes 0, 1 and 2 with no GATT version check, and its
 * exceptions are not caught.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

@ProtocolSpec(protocols = @ProtocolOption(value = -112))
public class BlePKIVehicleControlResponse extends BleBaseResponse {
    /**
     * Holds the decrypted plaintext. It is null until byte2proto decrypts a body, after which
     * parseResult fills the three status bytes.
     */
    private byte[] data = null;
    private byte action = 0;
    private byte result = 0;
    private byte reason = 0;

    public byte getAction() {
        return action;
    }

    public byte[] getData() {
        return data;
    }

    public byte getReason() {
        return reason;
    }

    @Override
    public byte getResult() {
        // Returns the byte parseResult took from index 1, not the base implementation's value.
        return result;
    }

    private void parseResult() {
        // A payload under three bytes is logged without throwing, so the status fields keep their
        // previous values.
        if (getData().length < 3) {
            LogUtils.e(this, "车控返回结果长度小于3，有可能是非标准数据");
            return;
        }

        // The fixed layout means {03,00,01} gives action 3, result 0 and reason 1.
        setAction(getData()[0]);
        setResult(getData()[1]);
        setReason(getData()[2]);

    }

    public void setAction(byte action) {
        this.action = action;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setReason(byte reason) {
        this.reason = reason;
    }

    public void setResult(byte result) {
        this.result = result;
    }

    @Override
    public void byte2proto(byte[] bytes, int pos, String bleMac)
            throws BleBizException {
        super.byte2proto(bytes, pos, bleMac);

        // A 10-byte frame with pos 4 gives len 4, copied from indexes 6 to 9.
        int len = bytes.length - pos - 2;
        if (len > 0) {
            byte[] datain = new byte[len];
            System.arraycopy(bytes, pos + 2, datain, 0, len);

            LogUtils.i(this,
                    "PKI车控返回数据密文 : " + ByteTools.hexBytes2String(datain));

            TAResult<byte[]> result =
                    DKTAHelper.getInstance().pkiDecrypt(bleMac, datain);
            // A failed decryption stops parsing with an exception, so the caller gets
            // BleBizException instead of a partly filled response.
            if (!result.isSuccess()) {
                LogUtils.e(this, "PKI车控返回数据解密失败");
                throw new BleBizException(302);
            }
            byte[] data = result.getResData();
            setData(data);
            LogUtils.i(this,
                    "PKI车控返回数据明文 : " + ByteTools.hexBytes2String(getData()));
            parseResult();
        } else {
            LogUtils.e(this, "PKI车控返回数据为空");
            throw new BleBizException(302);
        }
    }

}

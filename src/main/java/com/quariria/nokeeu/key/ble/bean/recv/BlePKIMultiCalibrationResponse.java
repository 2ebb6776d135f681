/*
 * Decodes a PKI-encrypted BLE calibration reply into action, result and reason bytes. byte2proto
 * first lets the base class process the frame. It then passes everything after pos plus two bytes
 * to DKTAHelper.pkiDecrypt for the given device address, stores the plaintext and calls
 * parseResult. The byte layout that parseResult uses depends on SDKConfigManager.getGattVersion().
 * After the base-class step, an empty body, a failed decryption or a parse exception goes to
 * onProtocolParseError instead of being thrown.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * @Description PKI蓝牙校准响应
 */
@ProtocolSpec(protocols = @ProtocolOption(value = -112))
public class BlePKIMultiCalibrationResponse extends BleBaseResponse {

    /**
     * Holds the decrypted plaintext. It is null until a decrypt succeeds, and the three status
     * bytes stay 0 unless parseResult finds at least three bytes here.
     */
    private byte[] data = null;
    private byte action = 0;
    private byte result = 0;
    private byte reason = 0;

    /**
     * @return the action
     */
    public byte getAction() {
        return action;
    }

    /**
     * @return the data
     */
    public byte[] getData() {
        return data;
    }

    /**
     * @return the reason
     */
    public byte getReason() {
        return reason;
    }

    /**
     * @return the result
     */
    @Override
    public byte getResult() {
        // Reads the field set by parseResult instead of calling the base implementation.
        return result;
    }

    private void parseResult() {
        LogUtils.d(this, "蓝牙校准返回数据:" + ByteTools.hexBytes2String(getData()));

        // A short payload is only logged and no parse error is reported, so a two-byte plaintext
        // leaves action, result and reason unchanged.
        if (getData().length < 3) {
            LogUtils.e(this, "指令返回结果长度小于3，有可能是非标准数据");
            return;
        }

        if (SDKConfigManager.getGattVersion() == 1) {
            parseResultV1();
            return;
        }
        // The default layout reads bytes 0, 1 and 2 in order, so {01,00,05} gives action 1, result
        // 0 and reason 5.
        setAction(getData()[0]);
        setResult(getData()[1]);
        setReason(getData()[2]);
    }

    /**
     * The GATT version 1 layout skips byte 1 and fixes reason at 0, so {01,00,05} gives action 1,
     * result 5 and reason 0.
     */
    private void parseResultV1() {
        setAction(getData()[0]);
        setResult(getData()[2]);
        setReason((byte) 0);
    }

    /**
     * @param action the action to set
     */
    public void setAction(byte action) {
        this.action = action;
    }

    /**
     * @param data the data to set
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * @param reason the reason to set
     */
    public void setReason(byte reason) {
        this.reason = reason;
    }

    /**
     * @param result the result to set
     */
    public void setResult(byte result) {
        this.result = result;
    }

    @Override
    public void byte2proto(byte[] bytes, int pos, String bleAddress) throws BleBizException {
        super.byte2proto(bytes, pos, bleAddress);
        // Skips two bytes after pos. For example, a 10-byte frame with pos 3 gives len 5, copied
        // from indexes 5 to 9; zero or less counts as an empty body.
        int len = bytes.length - pos - 2;
        if (len > 0) {
            byte[] datain = new byte[len];
            System.arraycopy(bytes, pos + 2, datain, 0, len);

            TAResult<byte[]> result =
                    DKTAHelper.getInstance().pkiDecrypt(bleAddress, datain);
            LogUtils.i(this,
                    "data : BleMultiCalibrationResponse : " + result.isSuccess());

            if (result.isSuccess()) {
                // Any runtime exception thrown while reading the decrypted bytes is caught here
                // and reported as a parse error instead of leaving byte2proto.
                try {
                    byte[] data = result.getResData();
                    setData(data);
                    parseResult();
                } catch (Exception e) {
                    onProtocolParseError("parseResult error");
                }
            } else {
                onProtocolParseError("parseCmd not success");
            }
        } else {
            LogUtils.e(this, "BleMultiCalibrationResponse onReceivePack data is Empty");
            onProtocolParseError("onReceivePack data is Empty");
        }
    }

    @NonNull
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}

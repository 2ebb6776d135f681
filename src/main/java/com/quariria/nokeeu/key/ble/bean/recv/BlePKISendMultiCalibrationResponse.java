/*
 * Decodes a PKI-encrypted BLE reply to a multi-calibration send into action, result and reason
 * bytes. byte2proto lets the base class parse the frame and decrypts the bytes after pos plus two
 * with DKTAHelper.pkiDecrypt for the device address. It then stores the plaintext and calls
 * parseResult, which chooses a byte layout from SDKConfigManager.getGattVersion(). An empty body,
 * a failed decryption or an exception during parsing is passed to onProtocolParseError rather than
 * thrown.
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

@ProtocolSpec(protocols = @ProtocolOption(value = -112))
public class BlePKISendMultiCalibrationResponse extends BleBaseResponse {

    /**
     * Holds the decrypted payload. It is null until pkiDecrypt succeeds, and the status bytes keep
     * 0 until parseResult sees at least three bytes.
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
        // Returns the value parseResult stored, not the base class result.
        return result;
    }

    private void parseResult() {

        // Logs the plaintext as bare hex, with no label.
        LogUtils.d(this, ByteTools.hexBytes2String(getData()));

        // A payload under three bytes is logged only, leaving the status fields as they were and
        // reporting no parse error.
        if (getData().length < 3) {
            LogUtils.e(this, "指令返回结果长度小于3，有可能是非标准数据");
            return;
        }

        if (SDKConfigManager.getGattVersion() == 1) {
            parseResultV1();
            return;
        }
        // In the layout used for GATT versions other than 1, {04,00,09} gives action 4, result 0
        // and reason 9.
        setAction(getData()[0]);
        setResult(getData()[1]);
        setReason(getData()[2]);
    }

    /**
     * GATT version 1 places the result at byte 2 and has no reason byte, so {04,00,09} gives
     * action 4, result 9 and reason 0.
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
        // Everything past pos and two further bytes is the body. A 9-byte frame with pos 2 gives
        // len 5, taken from indexes 4 to 8.
        int len = bytes.length - pos - 2;
        if (len > 0) {
            byte[] datain = new byte[len];
            System.arraycopy(bytes, pos + 2, datain, 0, len);
            TAResult<byte[]> result =
                    DKTAHelper.getInstance().pkiDecrypt(bleAddress, datain);
            LogUtils.i(this,
                    "data : BlePKISendMultiCalibrationResponse pkiDecrypt : "
                            + result.isSuccess());

            if (result.isSuccess()) {
                // Exceptions from setData or parseResult are reported as a parse error, so
                // byte2proto does not throw for them.
                try {
                    byte[] data = result.getResData();
                    setData(data);
                    parseResult();
                } catch (Exception e) {
                    onProtocolParseError("pkiDecrypt error");
                }
            } else {
                onProtocolParseError("pkiDecrypt not success");
            }
        } else {
            LogUtils.e(this,
                    "BleSendMultiCalibrationResponse onReceivePack data is Empty");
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

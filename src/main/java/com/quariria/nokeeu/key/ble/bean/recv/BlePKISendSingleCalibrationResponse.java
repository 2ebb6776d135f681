/*
 * Decodes a PKI-encrypted BLE reply to a single-calibration send into action, result and reason
 * bytes. byte2proto runs the base-class parse, decrypts the bytes after pos plus two with
 * DKTAHelper.pkiDecrypt keyed by the device address, then parses the plaintext. parseResult picks
 * the field positions from SDKConfigManager.getGattVersion(). An empty body, a failed decryption
 * or a parse exception goes to onProtocolParseError instead of being thrown.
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
public class BlePKISendSingleCalibrationResponse extends BleBaseResponse {

    /**
     * Holds the decrypted payload. It stays null when decryption fails or no body exists, and the
     * status bytes then remain 0.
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
        // Overrides the base getter with the byte read by parseResult.
        return result;
    }

    private void parseResult() {

        LogUtils.d(this, ByteTools.hexBytes2String(getData()));

        // Payloads of fewer than three bytes are logged and skipped, with no parse-error report.
        if (getData().length < 3) {
            LogUtils.e(this, "指令返回结果长度小于3，有可能是非标准数据");
            return;
        }

        if (SDKConfigManager.getGattVersion() == 1) {
            parseResultV1();
            return;
        }
        // In the layout used for GATT versions other than 1, {05,02,03} gives action 5, result 2
        // and reason 3.
        setAction(getData()[0]);
        setResult(getData()[1]);
        setReason(getData()[2]);
    }

    /**
     * Under GATT version 1, {05,02,03} gives action 5, result 3 and reason 0, because byte 1 is
     * skipped.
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
        // For an 8-byte frame with pos 1, len is 5 and the copied body runs from index 3 to 7.
        int len = bytes.length - pos - 2;
        if (len > 0) {
            byte[] datain = new byte[len];
            System.arraycopy(bytes, pos + 2, datain, 0, len);

            TAResult<byte[]> result =
                    DKTAHelper.getInstance().pkiDecrypt(bleAddress, datain);
            LogUtils.i(this,
                    "data : BlePKISendSingleCalibrationResponse : " + result.isSuccess());

            if (result.isSuccess()) {
                // Assigns the array from getResData directly, just as setData does in the other
                // responses, before parsing.
                this.data = result.getResData();
                try {
                    parseResult();
                } catch (Exception e) {
                    onProtocolParseError("parseResult error");
                }
            } else {
                onProtocolParseError("parseCmd not success");
            }
        } else {
            LogUtils.e(this, "BleSendSingleCalibrationResponse onReceivePack data is Empty");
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

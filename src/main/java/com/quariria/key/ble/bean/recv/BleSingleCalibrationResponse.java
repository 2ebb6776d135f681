/*
 * Decodes a calibration command reply. The body after the two bytes past startIndex is decoded by
 * SecureInitHelper.parseCmd with ktsuuid, and parseResult splits the payload into action, result
 * and reason. When action equals the command word SpecialCommand returns for 1410 under the
 * current GATT version, extra payload bytes are kept as hex text in calibrationData. The layout,
 * the short-payload handling and which bytes are extracted all differ between GATT version 1 and
 * later versions. Decode and parse failures go to onProtocolParseError.
 */
package com.quariria.key.ble.bean.recv;

import com.google.gson.Gson;
import com.quariria.key.business.protocol.annotation.BleHeader;
import com.quariria.key.business.protocol.annotation.BleMessage;
import com.quariria.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.SDKConfigManager;
import com.quariria.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.key.security.SecureInitHelper;
import com.quariria.key.security.result.CmdParseResult;
import com.quariria.key.tools.ByteTools;

@BleMessage(info = @BleHeader(id = (byte) 0x90))
public class BleSingleCalibrationResponse extends BleBaseResponse {

    public byte[] data = null;
    public byte action = 0;
    public byte result = 0;
    public byte reason = 0;
    // Hex text of the extracted calibration bytes. It stays empty unless the action matches the
    // special command word and the result check for that version passes.
    public String calibrationData = "";

    // The length check is done separately in each branch, because the V1 branch also sets result
    // when the payload is short.
    private void parseResult() {
        LogUtils.d(this, ByteTools.hexBytes2String(getData()));
        // 兼容V1版本
        if (SDKConfigManager.getGattVersion() == 1) {
            parseResultV1();
        } else {
            if (getData().length < 3) { // 兼容指令返回结果长度小于3的问题
                LogUtils.e(this, "指令返回结果长度小于3，有可能是非标准数据");
                return; // 防止越界
            }
            this.setAction((byte) getData()[0]);
            this.setResult((byte) getData()[1]);
            this.setReason((byte) getData()[2]);
            // Calibration bytes are considered only when action matches the word from
            // getCommandWord(1410, version) for the same GATT version.
            if (ByteTools.byteToInt(getAction()) == SpecialCommand.getCommandWord(1410, SDKConfigManager.getGattVersion())) { //返回值为0x0582的情况
                // This needs at least 8 bytes and a zero result. Bytes 5, 6 and 7 become the text,
                // so payload A 00 R x x 1A 2B 3C stores the hex of 1A 2B 3C. A 7-byte payload
                // stores nothing.
                if (getData().length >= 8 && getResult() == (byte) 0x00) {
                    byte[] calibrationData = new byte[3];
                    System.arraycopy(getData(), 5, calibrationData, 0, 3);
                    setCalibrationData(ByteTools.hexBytes2String(calibrationData));
                }
            }
        }
    }

    // Under V1, a payload shorter than 3 bytes sets result to 0x3f instead of leaving it at 0, so
    // callers see a non-zero result.
    private void parseResultV1() {
        if (getData().length < 3) { // 兼容指令返回结果长度小于3的问题
            this.setResult((byte) 0x3f);
            LogUtils.e(this, "指令返回结果长度小于3，有可能是非标准数据");
            return; // 防止越界
        }
        this.setAction(getData()[0]);
        // V1 takes result from byte 2, skips byte 1 and has no reason byte.
        this.setResult(getData()[2]);
        this.setReason((byte) 0);
        int fristPhaseCommWord = SpecialCommand.getCommandWord(1410, SDKConfigManager.getGattVersion()); //返回值为0x0582的情况
        if (ByteTools.byteToInt(getAction()) == fristPhaseCommWord) {
            // A result of 0x3f on a matching action stops here, so calibrationData stays empty and
            // result keeps 0x3f.
            if (getResult() == 0x3f) {
                LogUtils.e(BleSingleCalibrationResponse.class, "第三次单模块标定失败了");
                return;
            }
            // Otherwise result is overwritten with 0xf3 and every byte after the first three is
            // stored. A 7-byte payload yields 4 bytes of hex text, and a 3-byte payload yields an
            // empty array.
            this.setResult((byte) 0xf3);
            byte[] calibrationData = new byte[getData().length - 3];
            System.arraycopy(getData(), 3, calibrationData, 0, getData().length - 3);
            setCalibrationData(ByteTools.hexBytes2String(calibrationData));
        }
    }

    private void setCalibrationData(String data) {
        this.calibrationData = data;
    }

    public String getCalibrationData() {
        return calibrationData;
    }

    @Override
    public void byte2proto(byte[] bytes, int startIndex, String ktsuuid) throws BleBizException {
        super.byte2proto(bytes, startIndex, ktsuuid);
        int startPos = startIndex + 2;
        int len = bytes.length - startPos;
        if (len > 0) {
            byte[] data = new byte[len];
            System.arraycopy(bytes, startPos, data, 0, len);
            SecureInitHelper.init();
            CmdParseResult cmdParseResult = SecureInitHelper.parseCmd(ktsuuid, data);
            LogUtils.i(this, "data : BleSingleCalibrationResponse : " + cmdParseResult.isSuccess());
            if (cmdParseResult.isSuccess()) {
                try {
                    // The payload is stored before parsing, so data still holds the decoded bytes
                    // if parseResult then throws and the catch reports an error.
                    setData((byte[]) cmdParseResult.getPayload());
                    parseResult();
                } catch (Exception e) {
                    onProtocolParseError("parseResult error");
                }
            } else { // 解析结果不成功
                onProtocolParseError("parseCmd not success");
            }
        } else { // 解析结果错误
            LogUtils.e(this, "BleSingleCalibrationResponse onReceivePack data is Empty");
            onProtocolParseError("onReceivePack data is Empty");
        }
    }

    public byte getAction() {
        return action;
    }

    @Override
    public byte getResult() {
        return result;
    }

    public byte[] getData() {
        return data;
    }

    public byte getReason() {
        return reason;
    }

    public void setAction(byte action) {
        this.action = action;
    }

    public void setResult(byte result) {
        this.result = result;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setReason(byte reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

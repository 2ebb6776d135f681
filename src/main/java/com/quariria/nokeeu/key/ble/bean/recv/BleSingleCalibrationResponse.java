/*
 * Decodes the reply to a single calibration command. byte2proto passes the stripped payload to
 * DKTAHelper.parseCmd and stores the byte array it returns. parseResult then sets action, result
 * and reason, and fills calibrationData as hex when action equals the command word from
 * SpecialCommand.getCommandWord(1410, version). GATT version 1 uses its own layout and rewrites
 * result: 63 for short data, and -13 for a matching action unless byte 2 was 63. Errors in the
 * earlier steps go to onProtocolParseError.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokeeu.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

@ProtocolSpec(protocols = {@ProtocolOption(-112)})
public class BleSingleCalibrationResponse extends BleBaseResponse {
    private byte[] data = null;
    private byte action = 0;
    private byte result = 0;
    // 返回结果原因代码, 作为预留字段
    private byte reason = 0;
    /**
     * 标定数据(十六进制字符串)
     */
    private String calibrationData = "";

    @Override
    public void byte2proto(byte[] eValue, int bValue, String tag) throws BleBizException {
        super.byte2proto(eValue, bValue, tag);

        // The payload starts two bytes after bValue, and a len of zero or less takes the
        // empty-data branch.
        int offset = bValue + 2;
        int len = eValue.length - offset;
        if (0 < len) {
            byte[] bytes = new byte[len];
            System.arraycopy(eValue, offset, bytes, 0, bytes.length);
            TAResult taResult = DKTAHelper.getInstance().parseCmd(tag, bytes);
            LogUtils.i(this, "data : BleSingleCalibrationResponse : " + taResult.isSuccess());
            if (taResult.isSuccess()) {
                try {
                    // The cast is inside the try block, so a result that is not a byte array, or a
                    // null array, is reported as a parse error instead of being thrown.
                    setData((byte[]) taResult.getResData());
                    parseResult();
                } catch (Exception e) {
                    onProtocolParseError("parseResult error");
                }
            } else {
                onProtocolParseError("parseCmd not success");
            }
        } else {
            LogUtils.e(this, "BleSingleCalibrationResponse onReceivePack data is Empty");
            onProtocolParseError("onReceivePack data is Empty");
        }
    }

    private void parseResult() {
        LogUtils.d(this, ByteTools.hexBytes2String(getData()));
        // The version is checked before the generic length guard, so version 1 data is validated
        // inside parseResultV1 instead.
        if (SDKConfigManager.getGattVersion() == 1) {
            parseResultV1();
            return;
        }
        if (getData().length < 3) {
            LogUtils.e(this, "指令返回结果长度小于3，有可能是非标准数据");
            return;
        }

        setAction(getData()[0]);
        setResult(getData()[1]);
        setReason(getData()[2]);

        // Calibration bytes are taken only when all three conditions hold: action matches the
        // command word, there are at least 8 bytes, and result is 0. For example, 9 bytes meeting
        // these give bytes 5 to 7 as calibrationData, and byte 8 is ignored.
        if (ByteTools.byteToInt(getAction()) == SpecialCommand.getCommandWord(1410, SDKConfigManager.getGattVersion())
                && getData().length >= 8 && getResult() == (byte) 0x00) {
            byte[] bytesData = new byte[3];
            // A fixed 3-byte copy from index 5. The length check of at least 8 ensures indexes 5
            // to 7 exist.
            System.arraycopy(getData(), 5, bytesData, 0, bytesData.length);
            setCalibrationData(ByteTools.hexBytes2String(bytesData));

        }
    }


    private void parseResultV1() {
        // Short data makes result 63 and leaves action, reason and calibrationData untouched.
        if(getData().length < 3) {//-------------------------- 响应不合法
            setResult((byte) 63);
            LogUtils.e(this, "指令返回结果长度小于3，有可能是非标准数据");
            return;
        }
        else {
            setAction(getData()[0]);
            setResult(getData()[2]);
            setReason((byte) 0);
            // res is action as an unsigned-style int from byteToInt, compared with the command
            // word for the current GATT version.
            final int cmd = SpecialCommand.getCommandWord(1410, SDKConfigManager.getGattVersion());//-------------------------- 单模标定指令
            final int res = ByteTools.byteToInt(getAction());//-------------------------- 获取响应指令字
            if(res == cmd) {
                // A byte-2 result of 63 returns before the rewrite, so result stays 63 and
                // calibrationData stays empty.
                if(getResult() == (byte) 63) {//-------------------------- 第三次单模块标定
                    LogUtils.e(BleSingleCalibrationResponse.class, "第三次单模块标定失败了");
                    return;
                }
                // Result is replaced with -13, and then every byte after index 2 becomes
                // calibrationData. For example, 7 bytes give 4 bytes of hex, and exactly 3 bytes
                // give an empty copy. When action does not match, result keeps the raw byte 2.
                setResult((byte) -13);//-------------------------- 响应合法
                byte[] byteData = new byte[getData().length - 3];//-------------------------- 生产一个空数据
                final int pos = 3;//-------------------------- 起始位置
                System.arraycopy(getData(), pos, byteData, 0, byteData.length);//-------------------------- 保存数据
                setCalibrationData(ByteTools.hexBytes2String(byteData));//-------------------------- 设置数据
            }
        }
    }

    @Override
    @NonNull
    public String toString() {

        // Gson serialises all fields, including data, calibrationData and inherited fields.
        return new Gson().toJson(this);
    }

    public byte[] getData() {
        return data;
    }

    public byte getAction() {
        return action;
    }

    // Overrides the base getter with the result parsed or rewritten in this class.
    @Override
    public byte getResult() {
        return result;
    }

    public byte getReason() {
        return reason;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setAction(byte action) {
        this.action = action;
    }

    public void setResult(byte result) {
        this.result = result;
    }

    public void setReason(byte reason) {
        this.reason = reason;
    }


    public String getCalibrationData() {
        return calibrationData;
    }

    // Private, so calibrationData changes only through the two parsing paths above.
    private void setCalibrationData(String calibrationData) {
        this.calibrationData = calibrationData;
    }
}

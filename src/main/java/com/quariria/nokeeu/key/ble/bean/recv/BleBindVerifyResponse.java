/*
 * Decodes the bind signature-verification reply along the same path as the activation reply. The
 * body after the uri goes with the token to DKTAHelper.parseCmd, is stored in data, and
 * parseResult reads action, result and reason using a layout chosen by
 * SDKConfigManager.getGattVersion(). When the action equals the command word SpecialCommand
 * returns for 1356, the hex text of the trailing payload is kept in resultData for getResultData.
 * Any failure goes through onProtocolParseError and throws BleBizException(302).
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

/**
 * 验签
 */
@ProtocolSpec(protocols = {@ProtocolOption(-112)})
public class BleBindVerifyResponse extends BleBaseResponse {
    // Body returned by parseCmd; null until byte2proto gets that far.
    private byte[] data = null;
    /**
     * 应答数据的第一个字节
     */
    private byte action = 0;
    /**
     * 应答数据的第二个字节
     */
    private byte result = 0;
    /**
     * 应答数据的第三个字节，原因码
     */
    private byte reason = 0;

    /**
     * 解析结果数据
     */
    private String resultData = "";

    // Outside version 1, bytes 0 to 2 are action, result and reason. For the matching action, the
    // bytes from index 6 onward become resultData, so a 9-byte body gives the hex of bytes 6 to 8.
    // A body of 6 bytes or fewer leaves resultData empty. A body under 3 bytes is logged and
    // leaves every field unchanged.
    private void parseResult() {
        LogUtils.d(this, "绑定验签返回结果:" + ByteTools.hexBytes2String(getData()));
        if (SDKConfigManager.getGattVersion() == 1) {
            parseResultV1();
            return;
        }
        if (getData().length < 3) {
            LogUtils.e(this, "绑定验签返回结果长度小于3，有可能是非标准数据");
            return;
        }
        setAction(getData()[0]);
        setResult(getData()[1]);
        setReason(getData()[2]);
        // The action byte goes through byteToInt before it is compared with the int command word.
        if (ByteTools.byteToInt(getAction())
                == SpecialCommand.getCommandWord(1356, SDKConfigManager.getGattVersion())) {
            //绑定验签有返回结果
            if (getData().length > 6) {
                //取第6个byte以后的数据转成十六进制字符串
                byte[] activeData = new byte[getData().length - 6];
                System.arraycopy(getData(), 6, activeData, 0, activeData.length);
                setResultData(ByteTools.hexBytes2String(activeData));
            }
        }
    }

    // Version 1 reads only the action from byte 0 and forces result and reason to 0. For the
    // matching action, resultData takes the bytes from index 2 onward, so a 5-byte body gives the
    // hex of bytes 2 to 4. The length check above guarantees at least 3 bytes, so at least 1 byte
    // is copied.
    private void parseResultV1() {
        if (getData().length < 3) {
            LogUtils.e(this, "返回结果长度小于3，有可能是非标准数据");
            return;
        }
        setAction(getData()[0]);
        setResult((byte) 0);
        setReason((byte) 0);
        if (ByteTools.byteToInt(getAction())
                == SpecialCommand.getCommandWord(1356, SDKConfigManager.getGattVersion())) {
            //绑定验签有返回结果
            //取第2个byte以后的数据转成十六进制字符串
            byte[] activeData = new byte[getData().length - 2];
            System.arraycopy(getData(), 2, activeData, 0, activeData.length);
            setResultData(ByteTools.hexBytes2String(activeData));
        }
    }

    @Override
    public void byte2proto(byte[] array, int offset, String token) throws BleBizException {
        super.byte2proto(array, offset, token);
        int len = array.length - 2 - offset;
        if (len > 0) {
            byte[] body = new byte[len];
            System.arraycopy(array, offset + 2, body, 0, len);
            // Only a successful parse leads on to setData and parseResult; otherwise the error
            // path runs.
            TAResult taResult = DKTAHelper.getInstance().parseCmd(token, body);
            LogUtils.i(this, "data : BleBindVerifyResponse : " + taResult.isSuccess());
            if (taResult.isSuccess()) {
                try {
                    // A result that is not a byte array, or a null body reaching parseResult,
                    // throws here and becomes error 302.
                    setData((byte[]) taResult.getResData());
                    parseResult();
                } catch (Exception e) {
                    onProtocolParseError("parseResult error");
                }
            } else {
                onProtocolParseError("parseCmd not success");
            }
        } else {
            LogUtils.e(this, "BleBindActivateResponse onReceivePack data is Empty");
            onProtocolParseError("onReceivePack data is Empty");
        }
    }

    public byte[] getData() {
        return data;
    }

    public byte getReason() {
        return reason;
    }

    @Override
    public byte getResult() {
        return result;
    }

    public String getResultData() {
        return resultData;
    }

    // Private, unlike in the activation reply, so the action value is used only inside parsing.
    private byte getAction() {
        return action;
    }

    private void setAction(byte action) {
        this.action = action;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    private void setReason(byte reason) {
        this.reason = reason;
    }

    // Private, so resultData changes only inside parseResult and parseResultV1.
    private void setResultData(String resultData) {
        this.resultData = resultData;
    }

    public void setResult(byte result) {
        this.result = result;
    }

    @NonNull
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}

/*
 * Decodes the activate-binding reply. After the base class reads the uri, the body goes with the
 * token to DKTAHelper.parseCmd and is stored in data. parseResult then reads it using a layout
 * that depends on SDKConfigManager.getGattVersion(). When the action byte equals the command word
 * that SpecialCommand gives for 1355 under the current gatt version, the hex text of the extra
 * payload is kept in activeBindResult. Errors at any step end in onProtocolParseError and
 * BleBizException(302).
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
 * 激活绑定
 */
@ProtocolSpec(protocols = {@ProtocolOption(-112)})
public class BleBindActivateResponse extends BleBaseResponse {

    private byte[] data = null;
    private byte action = 0;
    private byte result = 0;
    private byte reason = 0;
    // Empty string until an activation payload is found, so it is not null.
    private String activeBindResult = "";

    // Outside version 1, bytes 0, 1 and 2 are action, result and reason. For the matching action,
    // bytes from index 6 onward become activeBindResult: a 10-byte body yields the hex of bytes 6
    // to 9, while a body of 6 bytes or fewer leaves it empty. Bytes 3 to 5 are not read.
    private void parseResult() {
        LogUtils.d(this, "激活绑定返回数据:" + ByteTools.hexBytes2String(getData()));
        if (SDKConfigManager.getGattVersion() == 1) {
            parseResultV1();
            return;
        }
        if (getData().length < 3) {
            LogUtils.e(this, "返回结果长度小于3，有可能是非标准数据");
            return;
        }
        setAction(getData()[0]);
        setResult(getData()[1]);
        setReason(getData()[2]);
        // byteToInt turns the action byte into an int so it can be compared with the command word.
        if (ByteTools.byteToInt(getAction())
                == SpecialCommand.getCommandWord(1355, SDKConfigManager.getGattVersion())) {
            //激活绑定有返回结果
            if (getData().length > 6) {
                //取第6个byte以后的数据转成十六进制字符串
                byte[] activeData = new byte[getData().length - 6];
                System.arraycopy(getData(), 6, activeData, 0, activeData.length);
                setActiveBindResult(ByteTools.hexBytes2String(activeData));
            }
        }
    }

    // Version 1 reads only the action from byte 0 and forces result and reason to 0. For the
    // matching action the whole body, including the action byte itself, becomes activeBindResult.
    // Bodies under 3 bytes are logged and skipped.
    private void parseResultV1() {
        if (getData().length < 3) {
            LogUtils.e(this, "返回结果长度小于3，有可能是非标准数据");
            return;
        }
        setAction(getData()[0]);
        setResult((byte) 0);
        setReason((byte) 0);
        if (ByteTools.byteToInt(getAction())
                == SpecialCommand.getCommandWord(1355, SDKConfigManager.getGattVersion())) {
            //激活绑定有返回结果
            //将全部数据转成十六进制字符串
            byte[] activeData = new byte[getData().length];
            System.arraycopy(getData(), 0, activeData, 0, activeData.length);
            setActiveBindResult(ByteTools.hexBytes2String(activeData));
        }
    }

    @Override
    public void byte2proto(byte[] array, int offset, String token) throws BleBizException {
        super.byte2proto(array, offset, token);
        int len = array.length - 2 - offset;
        if (len > 0) {
            byte[] body = new byte[len];
            System.arraycopy(array, offset + 2, body, 0, len);
            TAResult taResult = DKTAHelper.getInstance().parseCmd(token, body);
            LogUtils.i(this, "data : BleBindVerifyResponse : " + taResult.isSuccess());
            if (taResult.isSuccess()) {
                // Exceptions from the cast or from parseResult are caught here and turned into
                // error 302; data may already be set when that happens.
                try {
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

    public byte getAction() {
        return action;
    }

    public String getActiveBindResult() {
        return activeBindResult;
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

    public void setAction(byte action) {
        this.action = action;
    }

    // Private, so activeBindResult and reason change only during parsing, while action, result and
    // data keep public setters.
    private void setActiveBindResult(String activeBindResult) {
        this.activeBindResult = activeBindResult;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    private void setReason(byte reason) {
        this.reason = reason;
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

/*
 * Decodes the auto-parking update reply. byte2proto reads the uri in the base class, passes the
 * body with the token to DKTAHelper.parseCmd and stores the result. parseResult then picks a byte
 * layout from SDKConfigManager.getGattVersion(); under version 1 the reply carries no reason byte.
 * Every failure goes through onProtocolParseError, which logs and throws BleBizException(302).
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * 自动泊车
 */
@ProtocolSpec(protocols = {@ProtocolOption(-112)})
public class BleAutoParkingUpdateResponse extends BleBaseResponse {
    private byte[] data = null;
    private byte action = 0;
    private byte result = 0;
    private byte reason = 0;

    // For any gatt version other than 1, bytes 0 to 2 are action, result and reason. A body under
    // 3 bytes is only logged and leaves the fields unchanged.
    private void parseResult() {
        LogUtils.d(this, "自动泊车返回结果:" + ByteTools.hexBytes2String(getData()));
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
    }

    // Version 1 reads action and result from bytes 0 and 1 and forces reason to 0, yet it still
    // requires at least 3 bytes.
    private void parseResultV1() {
        if (getData().length < 3) {
            LogUtils.e(this, "返回结果长度小于3，有可能是非标准数据");
            return;
        }
        setAction(getData()[0]);
        setResult(getData()[1]);
        setReason((byte) 0);

    }

    @Override
    public void byte2proto(byte[] array, int offset, String token) throws BleBizException {
        super.byte2proto(array, offset, token);
        int len = array.length - 2 - offset;
        if (len > 0) {
            byte[] body = new byte[len];
            System.arraycopy(array, offset + 2, body, 0, len);
            TAResult taResult = DKTAHelper.getInstance().parseCmd(token, body);
            LogUtils.i(this, "data : BleAutoParkingUpdateResponse : " + taResult.isSuccess());
            if (taResult.isSuccess()) {
                // A null result, or one that is not a byte array, throws here and is reported as
                // "parseResult error".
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
            LogUtils.e(this, "BleAutoParkingUpdateResponse onReceivePack data is Empty");
            onProtocolParseError("onReceivePack data is Empty");
        }
    }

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
        return result;
    }

    public void setAction(byte action) {
        this.action = action;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    // Private, so reason is set only while parsing.
    private void setReason(byte reason) {
        this.reason = reason;
    }

    public void setResult(byte result) {
        this.result = result;
    }
}

/*
 * Decodes the approved-key sync reply that arrives over BLE. byte2proto lets the base class read
 * the two-byte uri and passes the rest of the frame, with the session token, to
 * DKTAHelper.parseCmd. It stores the returned bytes in data, and parseResult then splits them into
 * action and result. An empty body, a failed parseCmd or any exception while storing or parsing
 * ends in BleBizException(302), so the getters are meaningful only after byte2proto returns
 * normally.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * 已认证钥匙同步
 */
@ProtocolSpec(protocols = {@ProtocolOption(-112)})
public class BleApprovedKeySyncResponse extends BleBaseResponse {
    // Decoded reply body; stays null until parseCmd succeeds.
    private byte[] data = null;
    private byte action = 0;
    private byte result = 0;
    private byte reason = 0;

    // Reads action from byte 0 and result from byte 2, so byte 1 is not read, and reason is always
    // reset to 0. A body shorter than 3 bytes is only logged, which leaves action and result at
    // their earlier values (0 on a fresh object). A null body makes getData().length throw, and
    // byte2proto turns that into error 302.
    private void parseResult() {
        LogUtils.d(this, ByteTools.hexBytes2String(getData()));
        if (getData().length < 3) {
            LogUtils.e(this, "返回结果长度小于3，有可能是非标准数据");
            return;
        }
        setAction(getData()[0]);
        setResult(getData()[2]);
        setReason((byte) 0);

    }

    @Override
    public void byte2proto(byte[] array, int offset, String token) throws BleBizException {
        super.byte2proto(array, offset, token);
        // The body excludes the 2 uri bytes after offset: a 20-byte frame at offset 0 gives 18
        // bytes copied from index 2.
        int len = array.length - 2 - offset;
        if (len > 0) {
            byte[] body = new byte[len];
            System.arraycopy(array, offset + 2, body, 0, len);
            TAResult taResult = DKTAHelper.getInstance().parseCmd(token, body);
            LogUtils.i(this, "parseCmd = " + taResult.isSuccess());
            if (taResult.isSuccess()) {
                try {
                    // The cast assumes parseCmd returns a byte array; any other type throws inside
                    // the try and becomes error 302.
                    setData((byte[]) taResult.getResData());
                    parseResult();
                } catch (Exception e) {
                    LogUtils.e(this, "data:BleApprovedKeySyncResponse parseResult err : " + ByteTools.hexBytes2String(body));
                    throw new BleBizException(302);
                }
            } else {
                LogUtils.e(this, "data:BleApprovedKeySyncResponse err : " + ByteTools.hexBytes2String(body));
                throw new BleBizException(302);
            }
        } else {
            LogUtils.e(this, "BleApprovedKeySyncResponse onReceivePack data is Empty");
            throw new BleBizException(302);
        }
        LogUtils.i(this, "data:BleApprovedKeySyncResponse: " + ByteTools.hexBytes2String(data));
    }

    public byte getAction() {
        return action;
    }

    public byte[] getData() {
        return data;
    }

    public String getParamDataStr() {
        return paramDataStr;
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

    public void setParamDataStr(String paramDataStr) {
        this.paramDataStr = paramDataStr;
    }

    public void setReason(byte reason) {
        this.reason = reason;
    }

    public void setResult(byte result) {
        this.result = result;
    }

    private String paramDataStr = "";

}

/*
 * Handles the session-setup reply. The bytes after the two-byte header that follows bValue go,
 * with the tag, to DKTAHelper.parseSessionAuth. A successful parse is only logged, and no field of
 * this class is set. An empty payload or an unsuccessful parse ends in onProtocolParseError, with
 * a message that session setup failed.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

@ProtocolSpec(protocols = {@ProtocolOption(-112)})
public class BleSessionResponse extends BleBaseResponse {
    @Override
    public void byte2proto(byte[] eValue, int bValue, String tag) throws BleBizException {
        super.byte2proto(eValue, bValue, tag);

        // The payload starts two bytes after bValue. When nothing is left, len is zero or negative
        // and the empty-data branch runs.
        int offset = bValue + 2;
        int len = eValue.length - offset;
        if (0 < len) {
            byte[] bytes = new byte[len];
            System.arraycopy(eValue, offset, bytes, 0, bytes.length);
            TAResult taResult = DKTAHelper.getInstance().parseSessionAuth(tag, bytes);
            LogUtils.i(this, "parseSessionAuth:" + taResult.isSuccess());
            if (taResult.isSuccess()) {
                LogUtils.i(this, "parseSessionAuth parse success");
            } else {
                // Logs the rejected payload as hex so a failed handshake can be compared against
                // the bytes actually received.
                LogUtils.e(this,
                        "parseSessionAuth err : " + ByteTools.hexBytes2String(bytes));
                onProtocolParseError("会话建立失败！");
            }
        } else {
            LogUtils.e(this, "onReceivePack data is Empty");
            onProtocolParseError("会话建立失败，数据为空");
        }
    }

    @Override
    @NonNull
    public String toString() {

        // Serialises through Gson. The output holds only fields inherited from the base class,
        // because this class declares none.
        return new Gson().toJson(this);
    }

    @Override
    public byte[] proto2byte() {
        return new byte[0];
    }
}

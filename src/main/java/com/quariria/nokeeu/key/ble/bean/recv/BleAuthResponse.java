/*
 * Decodes the session-authentication reply. After the base class reads the uri, the remaining body
 * goes with the token to DKTAHelper.packageSessionAuth, and a successful result is kept in data
 * for getData. An empty body or an unsuccessful result throws BleBizException(302).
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
public class BleAuthResponse extends BleBaseResponse {

    private byte[] data = null;

    @Override
    public void byte2proto(byte[] array, int offset, String token) throws BleBizException {
        super.byte2proto(array, offset, token);
        // The bytes after offset + 2 are the body, so len ≤ 0 means the frame held nothing beyond
        // the uri.
        int len = array.length - 2 - offset;
        if (len > 0) {
            byte[] body = new byte[len];
            System.arraycopy(array, offset + 2, body, 0, len);
            LogUtils.i(this, "auth Data = " + ByteTools.hexBytes2String(body));
            TAResult taResult = DKTAHelper.getInstance().packageSessionAuth(token, body);
            LogUtils.i(BleAuthResponse.class, "data:BleAuthResponse packageSessionAuth :" + taResult.isSuccess());
            if (taResult.isSuccess()) {
                byte[] resBytes = (byte[]) taResult.getResData();
                // The result is copied into a new array of the same length, so later changes to
                // the helper's array do not reach data.
                data = new byte[resBytes.length];
                System.arraycopy(resBytes, 0, data, 0, resBytes.length);
                LogUtils.i(BleAuthResponse.class, "data:BleAuthResponse:" + ByteTools.hexBytes2String(data));
            } else {
                LogUtils.e(BleAuthResponse.class, "data:BleAuthResponse err :" + ByteTools.hexBytes2String(body));
                throw new BleBizException(302);
            }
        } else {
            LogUtils.e(BleAuthResponse.class, "auth onReceivePack data is Empty");
            throw new BleBizException(302);
        }
    }

    // Both data accessors go through ByteTools.cloneBytes rather than handing out or storing the
    // caller's reference directly.
    public byte[] getData() {
        return ByteTools.cloneBytes(data);
    }

    public void setData(byte[] data) {
        this.data = ByteTools.cloneBytes(data);
    }

    @NonNull
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}

/*
 * Generic reply for commands that need only the processed body. byte2proto passes the bytes after
 * the uri to DKTAHelper.parseCmd and keeps the result in data. It does not call the base
 * byte2proto, so uri stays 0, and it never throws: an empty body or a failed parseCmd simply
 * leaves data as it was.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * @ClassName: BleBaseCipherResponse
 */
@ProtocolSpec(protocols = @ProtocolOption(-112))
public class BleBaseCipherResponse extends BleBaseResponse {
    private static final String TAG = "BleBaseCipherResponse";

    /**
     * Starts as an empty array and stays empty when the body is empty or parseCmd fails, so those
     * paths never leave data null.
     */
    private byte[] data = new byte[0];

    @Override
    public void byte2proto(byte[] array, int offset, String token) {
        // With offset 0 a 2-byte frame gives extendLen 0 and skips parsing entirely.
        final int extendLen = array.length - 2 - offset;
        if (extendLen > 0) {
            byte[] body = new byte[extendLen];
            System.arraycopy(array, offset + 2, body, 0, body.length);
            TAResult taResult = DKTAHelper.getInstance().parseCmd(token, body);
            if (taResult.isSuccess()) {
                data = (byte[]) taResult.getResData();
                LogUtils.d(TAG, "response data = " + ByteTools.hexBytes2String(data));
            }
        }
    }

    @Override
    public byte[] proto2byte() {
        return new byte[0];
    }

    public byte[] getData() {
        return ByteTools.cloneBytes(data);
    }

    @NonNull
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}

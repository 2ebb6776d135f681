/*
 * Parses the reply to the trust-key auth request. After the base class handles the frame, the
 * bytes past the section header and two more bytes are copied out as the trust key, which
 * getTrustKey returns.
 */
package com.quariria.nokeeu.key.xplan.auth.response;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.ble.bean.recv.BleBaseResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;

@ProtocolSpec(protocols = {
        @ProtocolOption(-112)
})
public final class BleTrustKeyAuthResponse extends BleBaseResponse {

    private static final String TAG = "BleTrustKeyAuthResponse";

    private byte[] trustKey = new byte[0];

    @Override
    public final void byte2proto(byte[] response, int sectionSize, String uri) throws BleBizException {
        super.byte2proto(response, sectionSize, uri);
        // The payload starts sectionSize + 2 bytes in. For example, a 20-byte response with
        // sectionSize 4 gives dataSize 14, copied from offset 6.
        int dataSize = response.length - sectionSize - 2;
        if (dataSize > 0) {
            byte[] data = new byte[dataSize];
            System.arraycopy(response, sectionSize + 2, data, 0, dataSize);
            this.trustKey = data;
        } else {
            // On an empty payload the key keeps its prior value, which is a zero-length array on a
            // new instance.
            LogUtils.e(TAG, "trust key auth response is Empty");
        }
    }

    @NonNull
    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }

    public final byte[] getTrustKey() {
        return trustKey;
    }
}

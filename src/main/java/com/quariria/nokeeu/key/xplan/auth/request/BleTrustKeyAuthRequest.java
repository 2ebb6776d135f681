/*
 * Builds the outgoing frame for an authentication exchange with protocol value 0x03, whose reply
 * is parsed as BleTrustKeyAuthResponse. The caller sets sn and optionally authType. proto2byte
 * then asks the DKTAHelper singleton to package an auth payload for that sn and passes the payload
 * to withUri to form the frame.
 */
package com.quariria.nokeeu.key.xplan.auth.request;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.ble.bean.send.BleBaseRequest;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.xplan.auth.response.BleTrustKeyAuthResponse;

@ProtocolSpec(protocols = {
        @ProtocolOption(value = 0x03)
},
        protocolClass = BleTrustKeyAuthResponse.class)
public final class BleTrustKeyAuthRequest extends BleBaseRequest {

    private String sn = "";
    // Defaults to 2. The value 2 selects packageIdentityAuth, and every other value selects
    // packagePassiveAuth.
    private int authType = 2;

    @Override
    public final long getTimeoutMillisecond() {
        return 5000;
    }

    @Override
    public final byte[] proto2byte() {
        super.proto2byte();
        byte[] body = new byte[0];
        TAResult taResult;
        if (authType == 2) {
            taResult = DKTAHelper.getInstance().packageIdentityAuth(this.sn);
        } else {
            taResult = DKTAHelper.getInstance().packagePassiveAuth(this.sn);
        }
        // If packaging fails, body stays a zero-length array, so a frame is still produced, only
        // with no payload.
        if (taResult.isSuccess()) {
            body = (byte[]) taResult.getResData();
        }

        return withUri(body);
    }

    @Override
    public final void byte2proto(byte[] response, int sectionSize, String uri) {

    }

    public final void setSn(String sn) {
        this.sn = sn;
    }

    public final void setAuthType(int authType) {
        this.authType = authType;
    }

    @NonNull
    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }
}

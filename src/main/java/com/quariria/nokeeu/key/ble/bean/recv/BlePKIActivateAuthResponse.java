/*
 * Handles the vehicle's answer to PKI activation authentication. byte2proto strips the header and
 * length bytes, hands the remaining ciphertext to DKTAHelper.requestSessionWithSERootCert for the
 * given deviceId, and reduces the outcome to authResultCode, which isSuccess compares with 0.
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
 * BT激活车端鉴权响应.
 * header                       1byte
 * -dataLength                  1byte
 * -cmdData
 */
@ProtocolSpec(protocols = @ProtocolOption(value = -112))
public class BlePKIActivateAuthResponse extends BleBaseResponse {

    /**
     * Holds 0 after a successful session request, the helper's error code after a failed one, or
     * 8000 when the frame carried no payload.
     */
    private int authResultCode;

    public BlePKIActivateAuthResponse() {
    }

    @Override
    public void byte2proto(byte[] data, int start, String deviceId) throws BleBizException {
        super.byte2proto(data, start, deviceId);

        final int offset = start + 2;
        int len = data.length - offset;

        // Nothing is thrown after the base parse; every outcome is reported only through
        // authResultCode.
        if (len > 0) {
            byte[] ciphertext = new byte[len];
            System.arraycopy(data, offset, ciphertext, 0, len);
            LogUtils.i(this, "pki activate auth result = " + ByteTools.hexBytes2String(ciphertext));
            TAResult result = DKTAHelper.getInstance().requestSessionWithSERootCert(deviceId, ciphertext);
            LogUtils.i(this, "pki activate requestSessionWithSERootCert result :" + result.isSuccess());
            if (result.isSuccess()) {
                authResultCode = 0;
            } else {
                authResultCode = result.getErrorCode();
            }
        } else {
            // A frame no longer than start + 2 bytes has no ciphertext, so the session request is
            // never made and this fixed code marks the empty case.
            authResultCode = 8000;
            LogUtils.e(this, "auth onReceivePack data is Empty");
        }
    }

    public int getAuthResultCode() {
        return authResultCode;
    }

    @Override
    public boolean isSuccess() {
        return getAuthResultCode() == 0;
    }
}

/*
 * Handles the vehicle's answer to PKI connection authentication. byte2proto first asks
 * getErrorCode about the raw frame, then lets the base class parse it and strips the header and
 * length bytes. It passes the ciphertext to DKTAHelper.requestSessionWithCert and reduces the
 * outcome to authResultCode, which isSuccess compares with 0.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;

/**
 * BT连接车端鉴权响应.
 * header                       1byte
 * -dataLength                  1byte
 * -cmdData
 */
@ProtocolSpec(protocols = @ProtocolOption(value = -112))
public class BlePKIConnectAuthResponse extends BleBaseResponse {

    /**
     * Holds 0 on success, the helper's error code on failure, 8000 for an empty payload, or 86
     * from the early exit.
     */
    private int authResultCode;

    public BlePKIConnectAuthResponse() {
    }

    @Override
    public void byte2proto(byte[] data, int start, String deviceId) throws BleBizException {
        // getErrorCode is consulted before the base class sees the frame; the version in this
        // class ignores its arguments and returns 0.
        int errorCode = getErrorCode(data, start);
        // A code of 86 is stored as the result and skips both super.byte2proto and the session
        // request.
        if (errorCode == 86) {
            authResultCode = errorCode;
            return;
        }

        super.byte2proto(data, start, deviceId);
        final int offset = start + 2;
        int len = data.length - offset;
        if (len > 0) {
            byte[] ciphertext = new byte[len];
            System.arraycopy(data, offset, ciphertext, 0, len);
            TAResult result = DKTAHelper.getInstance().requestSessionWithCert(deviceId, ciphertext);
            if (result.isSuccess()) {
                authResultCode = 0;
            } else {
                authResultCode = result.getErrorCode();
            }
        } else {
            // A frame no longer than start + 2 bytes has no ciphertext, so this fixed code stands
            // in for a session result.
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

    public int getErrorCode(byte[] data, int offset) {
        return 0;
    }
}

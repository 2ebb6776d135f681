/*
 * Runs a trust-key authentication exchange with a vehicle over BLE and reports the outcome to a
 * TrustKeyAuthCallback. startAuth stores the callback and builds a request carrying the MAC string
 * and auth type. It sends the request through the XMessageQueue registered for that MAC. A
 * returned trust key is parsed by DKTAHelper, and handleSessionResult maps the result code to
 * success, a restart with type 2, local key deletion or a failure. Because the callback is one
 * instance field, each startAuth call replaces it for any exchange still pending.
 */
package com.quariria.nokeeu.key.xplan.auth;

import com.quariria.nokeeu.key.ble.BleDevice;
import com.quariria.nokeeu.key.ble.core.BleCallback;
import com.quariria.nokeeu.key.ble.core.ResultCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleAuthException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.exception.QuaririaException;
import com.quariria.nokeeu.key.factory.AltTransportChannelFactory;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.xplan.auth.request.BleTrustKeyAuthRequest;
import com.quariria.nokeeu.key.xplan.auth.response.BleTrustKeyAuthResponse;
import com.quariria.nokeeu.key.xplan.transport.XMessageQueue;

public final class TrustKeyAuth {

    private static final String TAG = "TrustKeyAuth";

    private TrustKeyAuthCallback callback;

    public final void startAuth(
            final int type,
            final BleDevice bleDevice,
            final String blePublicMac,
            TrustKeyAuthCallback callback) {
        // 调试日志
        LogUtils.i(TAG, "startAuth,type = " + type);

        // The callback is checked before anything is sent, so a null callback throws here and no
        // request goes out.
        if (null == callback) {
            throw new IllegalArgumentException("You must set callback");
        }
        // Stored so that the asynchronous BLE callbacks and the type-2 restart can reach it
        // through getCallback.
        this.callback = callback;

        // 构造请求体
        BleTrustKeyAuthRequest request = new BleTrustKeyAuthRequest();
        // The MAC string is used three ways: as the request's SN, as the key for the transport
        // channel lookup, and as the key passed to DKTAHelper.
        request.setSn(blePublicMac);
        request.setAuthType(type);
        ((XMessageQueue) AltTransportChannelFactory.getInstance().get(blePublicMac))
                .sendProtocol(bleDevice, request, new BleCallback() {
                    // A successful write is ignored here. The outcome arrives through the
                    // ResultCallback instead.
                    @Override
                    public void onSuccess(byte[] value) {
                    }

                    @Override
                    public void onError(BleBizException e) {
                        // 调试日志
                        LogUtils.d(TAG, "writerAuth onWriteFailure() :" + e.getDetail());
                        // A failed write is reported as BleAuthException code 1.
                        getCallback().onTrustKeyAuthFailure(new BleAuthException(1));
                    }
                }, new ResultCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The response must be a BleTrustKeyAuthResponse. Its trust key goes on
                        // with the same device and MAC, so a restart can reuse them.
                        handleSessionResult(bleDevice, blePublicMac, ((BleTrustKeyAuthResponse) data).getTrustKey());
                    }

                    @Override
                    public void onError(QuaririaException exception) {
                        // 调试日志
                        LogUtils.e(TAG, "writeAuth onFail:" + exception);
                        // A response error is reported as code 2, with the exception text
                        // attached.
                        getCallback().onTrustKeyAuthFailure(new BleAuthException(2, exception.toString()));
                    }
                });
    }

    /**
     * 处理返回的 TrustKeySession 认证数据。
     * 如果正确则通知外界
     */
    private void handleSessionResult(BleDevice bleDevice, String blePublicMac, byte[] trustKey) {
        // DKTAHelper parses the trust key against the MAC, and its success flag and error code
        // decide the branch below.
        TAResult authResult = DKTAHelper.getInstance().parseSessionAuth(blePublicMac, trustKey);
        // 调试日志
        LogUtils.i(TAG, "session result : " + authResult);

        // Success calls onTrustKeyAuthSuccess. Error code -23 restarts the exchange with type 2
        // and the same callback. Code -24 maps to failure code 4. Codes -25 and -22 delete the
        // local key for the MAC and then fail with codes 5 and 6.
        if (authResult.isSuccess()) {
            getCallback().onTrustKeyAuthSuccess();
        } else if (authResult.getErrorCode() == -23) {
            // 以认证类型 2 重新认证
            startAuth(2, bleDevice, blePublicMac, getCallback());
        } else if (authResult.getErrorCode() == -24) {
            getCallback().onTrustKeyAuthFailure(new BleAuthException(4));
        } else if (authResult.getErrorCode() == -25) {
            // The deletion result is not checked, and the failure is reported whatever it returns.
            DKTAHelper
                    .getInstance()
                    .deleteDigitalKey(blePublicMac);
            getCallback().onTrustKeyAuthFailure(new BleAuthException(5));
        } else if (authResult.getErrorCode() == -22) {
            DKTAHelper
                    .getInstance()
                    .deleteDigitalKey(blePublicMac);
            getCallback().onTrustKeyAuthFailure(new BleAuthException(6));
            // 调试日志
            LogUtils.i(TAG, "AUTH_ERROR_CODE_TrustKey_Sign，删除本地的TrustKey");
        } else {
            // Any other code becomes failure code 7 with "code:message", for example error code
            // -30 with message "x" gives "-30:x".
            getCallback().onTrustKeyAuthFailure(
                    new BleAuthException(7,
                            authResult.getErrorCode() + ":" + authResult.getErrorMsg()));
        }
    }

    /**
     * Throws IllegalArgumentException if startAuth has not stored a callback yet.
     */
    private TrustKeyAuthCallback getCallback() {
        if (null == callback) {
            throw new IllegalArgumentException("You must set callback");
        }
        return callback;
    }
}

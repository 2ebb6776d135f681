/*
 * Builds the encrypted revoke-key command. A six-byte value is derived from the user ID by
 * SHA-256, encrypted under the vehicle's VIN through SecureInitHelper, and wrapped by withUri from
 * the base request. Responses are parsed as BleBaseCipherResponse, and the request reports a fixed
 * timeout.
 */
package com.quariria.key.ble.bean.send;

import android.text.TextUtils;

import com.quariria.key.ble.bean.ITimeoutProtocol;
import com.quariria.key.ble.bean.recv.BleBaseCipherResponse;
import com.quariria.key.business.protocol.annotation.Condition;
import com.quariria.key.business.protocol.annotation.Protocol;
import com.quariria.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.security.SecureInitHelper;
import com.quariria.key.security.result.CipherResult;
import com.quariria.key.tools.ByteTools;

/**
 * 撤销钥匙指令
 */
@Protocol(conditions = @Condition(code = 0x21), response = BleBaseCipherResponse.class)
public class BleRevokeKeyRequest extends BleBaseRequest implements ITimeoutProtocol {

    public static final String TAG = "BleRevokeKeyRequest";

    public String vin;
    public String userId;

    public BleRevokeKeyRequest() {
    }


    /**
     * Returns the first six bytes of the SHA-256 digest of userId, using the platform default
     * charset. An empty or null userId yields six zero bytes, and so would a digest of six bytes
     * or fewer.
     */
    private byte[] generateData() {
        byte[] tmp = new byte[6];
        if (TextUtils.isEmpty(userId)) return tmp;

        byte[] data = ByteTools.getSHA256(userId.getBytes());

        if (data.length > 6) System.arraycopy(data, 0, tmp, 0, 6);

        LogUtils.d(TAG, ByteTools.hexBytes2String(tmp));

        return tmp;
    }

    @Override
    public byte[] proto2byte() {

        super.proto2byte();

        byte[] secretData = new byte[0];

        SecureInitHelper.init();

        // SecureInitHelper.init() runs first. If encryption fails, the URI is wrapped around an
        // empty payload rather than an exception being thrown.
        CipherResult cipherResult = SecureInitHelper.encrypt(vin, generateData());

        if (cipherResult.isSuccess()) {
            secretData = (byte[]) cipherResult.getData();
        }

        return withUri(secretData);

    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public void byte2proto(byte[] values, int offset, String tag) throws BleBizException {

    }

    @Override
    public long getTimeoutMillisecond() {
        // Three seconds, reported through ITimeoutProtocol.
        return 3000;
    }


}

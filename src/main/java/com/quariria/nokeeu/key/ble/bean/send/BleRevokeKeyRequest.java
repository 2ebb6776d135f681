/*
 * Builds the protocol-33 request that carries a 6-byte digest of a user ID. generateData hashes
 * the ID, and proto2byte has DKTAHelper package the digest for the set VIN and then wraps the
 * result with withUri. setVin and setUserId are read only when proto2byte runs, and byte2proto
 * reads nothing back.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import android.text.TextUtils;

import com.quariria.nokeeu.key.ble.bean.recv.BleBaseCipherResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * <P>描述：删除用户数据Request</p>
 */
@ProtocolSpec(protocols = {@ProtocolOption(value = 33)}, protocolClass = BleBaseCipherResponse.class)
public class BleRevokeKeyRequest extends BleBaseRequest {

    private static final String TAG = "BleRevokeKeyRequest";
    private String userId;
    private String vin;

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @return userId 的 SHA-256 摘要前 6 字节
     */
    private byte[] generateData() {
        // Six zero bytes are the fallback payload, sent as they are when userId is null or empty.
        byte[] data = new byte[6];

        if (TextUtils.isEmpty(userId)) {

            return data;
        }

        // getBytes() with no argument uses the platform default charset, so the digest of a
        // non-ASCII ID depends on that charset.
        byte[] phoneNumBytes = userId.getBytes();
        byte[] encryptedPhoneNumBytes = ByteTools.getSHA256(phoneNumBytes);

        // SHA-256 yields 32 bytes, so this copies digest bytes 0 to 5 and drops the other 26.
        if (encryptedPhoneNumBytes.length > 6) {

            System.arraycopy(encryptedPhoneNumBytes, 0, data, 0, 6);
        }

        String userIdHex = ByteTools.hexBytes2String(data);
        LogUtils.d(TAG, userIdHex);

        return data;
    }

    @Override
    public long getTimeoutMillisecond() {
        // Allows 3000 ms for this request.
        return 3000L;
    }

    @Override
    public void byte2proto(byte[] data, int offset, String sn) throws BleBizException {

    }


    @Override
    public byte[] proto2byte() {
        super.proto2byte();

        byte[] cmd = generateData();
        byte[] payload = new byte[0];
        TAResult result = DKTAHelper.getInstance().packageCmd(vin, cmd);

        // If packageCmd fails, the payload stays empty and withUri still wraps it, so a frame with
        // no body is returned instead of an error.
        if (result.isSuccess()) {
            payload = (byte[]) result.getResData();
        }

        return withUri(payload);
    }
}

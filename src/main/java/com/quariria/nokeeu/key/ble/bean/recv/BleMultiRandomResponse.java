/*
 * Turns a multi-connection random-number response frame into a raw random byte array. byte2proto
 * lets the base class read the frame and takes everything after the header and length bytes as
 * ciphertext. It has DKTAHelper.parseCmd decrypt that ciphertext and passes the plaintext to
 * parseData, which copies the random bytes into randomData. An empty payload, a failed decryption
 * or any parse exception ends in BleBizException(302), and isSuccess then reports whether
 * randomData was filled.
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
 * 多连接随机数获取响应.
 * header                       1byte
 * -dataLength                  1byte
 * -cmdData
 */
@Deprecated
@ProtocolSpec(protocols = @ProtocolOption(value = -112))
public class BleMultiRandomResponse extends BleBaseResponse {

    /**
     * Stays null until parseData accepts a payload; a non-empty array is what makes isSuccess
     * true.
     */
    private byte[] randomData;

    public BleMultiRandomResponse() {
    }

    private void parseData(byte[] data) {
        if (data.length < 3) {
            LogUtils.e(this, "获取多连接随机数长度小于3，有可能是非标准数据");
            return;
        }
        // The second plaintext byte is the random length, read as a signed byte, so raw values
        // 128..255 come out negative and also fail the check below.
        int randomLength = data[1];
        if (randomLength < 40) {
            LogUtils.i(this, "获取多连接随机数长度小于40，该数据与规定长度不符合");
            return;
        }
        // An array that is already set is reused, so its length, not the new length byte, decides
        // how many bytes are copied.
        if (randomData == null) {
            randomData = new byte[randomLength & 0xFF];
        }
        // Copies from plaintext index 2 onward; if the plaintext holds fewer than 2 + length
        // bytes, arraycopy throws and byte2proto turns that into BleBizException(302). Example: a
        // length byte of 40 needs at least 42 plaintext bytes.
        System.arraycopy(data, 2, randomData, 0, randomData.length);
    }

    @Override
    public void byte2proto(byte[] data, int start, String deviceId) throws BleBizException {
        super.byte2proto(data, start, deviceId);

        // Skips the header and dataLength bytes; with start 0 and a 50-byte frame, offset is 2 and
        // len is 48.
        final int offset = start + 2;
        int len = data.length - offset;
        if (len <= 0) {
            LogUtils.e(BleCustomCiphertextResponse.class, "获取多连接随机数，数据为空");
            throw new BleBizException(302);
        }
        byte[] ciphertext = new byte[len];
        System.arraycopy(data, offset, ciphertext, 0, len);
        TAResult taResult = DKTAHelper.getInstance().parseCmd(deviceId, ciphertext);

        if (!taResult.isSuccess()) {
            LogUtils.e(BleCustomCiphertextResponse.class, "多连接随机数解密失败, 数据为: " + ByteTools.hexBytes2String(ciphertext));
            throw new BleBizException(302);
        }
        try {
            byte[] res = (byte[]) taResult.getResData();
            parseData(res);
        } catch (Exception e) {
            LogUtils.e(this, "多连接随机数解析失败, 数据为: " + ByteTools.hexBytes2String(ciphertext));
            throw new BleBizException(302);
        }
    }

    public byte[] getRandomData() {
        return randomData;
    }

    @Override
    public boolean isSuccess() {
        return randomData != null && randomData.length > 0;
    }
}

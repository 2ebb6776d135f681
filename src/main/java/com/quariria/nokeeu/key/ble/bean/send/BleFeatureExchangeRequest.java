/*
 * Assembles the feature-exchange frame (0xFF, index 1) as a byte pool that starts with a one-byte
 * version and grows through the chainable append methods. Each append adds a unit made of a length
 * byte, a tag byte and a value. Units land in the pool in the order the append calls are made.
 * proto2byte then passes the pool through withUri and signs it for the vin with withSignature.
 * Fingerprint and range units are skipped silently when their sources give nothing usable, and the
 * request waits five seconds for a reply.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import androidx.annotation.NonNull;

import com.quariria.nokeeu.key.ble.bean.recv.BleFeatureExchangeResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;
import com.quariria.nokeeu.key.xplan.bridge.BridgeRegistry;

/**
 * 功能标识交换请求
 **/
@ProtocolSpec(
        protocols = {
                @ProtocolOption(value = (byte) 0xFF, index = 1)
        },
        protocolClass = BleFeatureExchangeResponse.class)
public class BleFeatureExchangeRequest extends BleBaseRequest {
    private static final String TAG = "BleFeatureExchangeRequest";

    private static final byte FF_VERSION = 0x01;
    private static final byte RTC = 0x20;
    private static final byte FINGERPRINT = 0x32;
    private static final byte RANGE_DATA = (byte) 0xB3;
    private static final byte OS_TYPE = 0x00;
    private static final byte CIPHER_SUITES_MASK = (byte) 0xA0;

    // Send pool; it starts as just the version byte, so with no appends the body is {0x01}.
    private byte[] data = {FF_VERSION};
    private final String vin;

    /**
     * 初始化对象.
     *
     * @param vin 车辆的vin码
     */
    public BleFeatureExchangeRequest(@NonNull final String vin) {
        this.vin = vin;
    }

    @Override
    public byte[] proto2byte() {
        // The base result is discarded; only the call itself is kept.
        super.proto2byte();
        return withSignature(vin, withUri(data));
    }

    @Override
    public long getTimeoutMillisecond() {
        return 5 * 1000;
    }

    @Override
    public void byte2proto(byte[] data, int len, String callback) {

    }

    /**
     * 将待发送的数据拼接到发送池中.
     *
     * @param data 待发送的数据
     */
    private void appendToData(byte[] data) {
        // Null or empty input leaves the pool unchanged.
        if (data == null || data.length == 0) {
            return;
        }

        // Builds a new array of the combined length, with the old pool first and then the new
        // unit; for example, a 1-byte pool plus a 6-byte unit gives 7 bytes.
        byte[] dataMoveRight = new byte[this.data.length + data.length];

        System.arraycopy(this.data, 0, dataMoveRight, 0, this.data.length);
        System.arraycopy(data, 0, dataMoveRight, this.data.length, data.length);

        this.data = dataMoveRight;
    }

    /**
     * 在发送数据中加入支持的密码算法信息.
     *
     * @return 加入数据的对象信息
     */
    public BleFeatureExchangeRequest appendCipherSuitesMask() {
        // 密码算法掩码
        int value = 0x98;

        // The first byte counts the tag plus four value bytes, hence 5; the four bytes from
        // intToBytes fill indexes 2 to 5.
        byte[] unit = {0x05, CIPHER_SUITES_MASK, 0, 0, 0, 0};
        System.arraycopy(ByteTools.intToBytes(value), 0, unit, 2, 4);

        LogUtils.i(TAG, "cipherSuitesUnit = " + ByteTools.hexBytes2String(unit));
        appendToData(unit);
        return this;
    }

    /**
     * 在发送数据中加入密钥指纹信息.
     *
     * @return 加入数据的对象信息
     */
    public BleFeatureExchangeRequest appendKeyFingerprint() {
        TAResult taResult = DKTAHelper.getInstance().requestKeyFingerprint(vin);
        // On failure nothing is appended and the chain continues.
        if (taResult.isSuccess()) {
            byte[] fingerprint = (byte[]) taResult.getResData();
            byte[] unit = new byte[fingerprint.length + 2];

            // The length byte counts the tag and the fingerprint bytes: a 16-byte fingerprint
            // gives an 18-byte unit whose first byte is 17. The byte cast keeps only the low eight
            // bits, so lengths above 255 wrap.
            unit[0] = (byte) (fingerprint.length + 1);
            unit[1] = FINGERPRINT;
            System.arraycopy(fingerprint, 0, unit, 2, fingerprint.length);

            LogUtils.i(TAG, "fingerprintUnit = " + ByteTools.hexBytes2String(unit));
            appendToData(unit);
        }
        return this;
    }

    /**
     * 在发送数据中加入系统类型信息.
     *
     * @return 加入数据的对象信息
     */
    public BleFeatureExchangeRequest appendOSType() {
        byte[] unit = {};

        LogUtils.i(TAG, "osType = " + ByteTools.hexBytes2String(unit));
        appendToData(unit);
        return this;
    }

    /**
     * 在发送数据中加入当前时间信息.
     *
     * @return 加入数据的对象信息
     */
    public BleFeatureExchangeRequest appendRTCTime() {
        // Epoch seconds as bytes; the four bytes from index 4 onward become the value, so
        // longToBytes must return at least eight bytes.
        byte[] rtcBuff = ByteTools.longToBytes(System.currentTimeMillis() / 1000);
        byte[] temp = new byte[4];
        System.arraycopy(rtcBuff, 4, temp, 0, 4);

        byte[] unit = {0x05, RTC, 0, 0, 0, 0};
        System.arraycopy(temp, 0, unit, 2, 4);

        LogUtils.i(TAG, "rtcTimeUnit = " + ByteTools.hexBytes2String(unit));
        appendToData(unit);
        return this;
    }

    /**
     * 在发送数据中加入rangeData信息.
     *
     * @return 加入数据的对象信息
     */
    public BleFeatureExchangeRequest appendRangeData() {
        // The bridge is asked for range data for this vin. Only a String result is used, decoded
        // from hex; any other result, or null, adds nothing.
        Object rangeData = BridgeRegistry.getInstance().dispatch("x-no_key-rangeData", vin);
        if (rangeData instanceof String) {
            byte[] rangeByte = ByteTools.hexStringToBytes((String) rangeData);
            byte[] unit = new byte[rangeByte.length + 2];

            // Same length rule as the fingerprint unit: value length plus one for the tag.
            unit[0] = (byte) (rangeByte.length + 1);
            unit[1] = RANGE_DATA;
            System.arraycopy(rangeByte, 0, unit, 2, rangeByte.length);

            LogUtils.i(TAG, "rangeDataUnit = " + ByteTools.hexBytes2String(unit));
            appendToData(unit);
        }
        return this;
    }
}

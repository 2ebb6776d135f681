/*
 * Assembles a feature exchange body for command 0xff with type 1 through a chain of builder calls.
 * The buffer starts with the version byte, and each append method adds one unit, so units appear
 * in the order the calls are made. The fingerprint and range data units are each a length byte, a
 * type byte and a value, with the length counting the type byte plus the value. proto2byte then
 * passes the buffer through withUri, and passes that result with the VIN through withSignature.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.recv.BleFeatureExchangeResponse;
import com.quariria.key.business.protocol.annotation.Command;
import com.quariria.key.business.protocol.annotation.ProtocolSpec;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.result.SecureResult;
import com.quariria.key.tools.ByteTools;
import com.quariria.key.xplan.store.XPlanStore;

@ProtocolSpec(
        commands = {@Command(id = (byte) 0xff, type = 1)},
        response = BleFeatureExchangeResponse.class
)
public class BleFeatureExchangeRequest extends BleBaseRequest {


    // Used to look up the fingerprint and the range data, and passed to withSignature.
    public String vin;
    public BleFeatureExchangeRequest(String vin) {
        this.vin = vin;
    }

    public static final String TAG = "BleFeatureExchangeRequest";
    public static final byte FF_VERSION = 0x01;

    public static final byte OS_TYPE = 0x01;
    public static final byte CIPHER_SUITES_MASK = (byte) 0xa0;
    public static final byte RTC = 0x20;
    // Type byte placed after the length byte in the fingerprint unit.
    public static final byte FINGERPRINT = 0x32;
    // Type byte placed after the length byte in the range data unit.
    public static final byte RANGE_DATA = (byte) 0xb3;

    // Reallocated on each append; the first byte is always FF_VERSION.
    public byte[] data = {FF_VERSION};

    private void appendToData(byte[] value) {
        // Null or empty values leave the buffer untouched, so an append that produced nothing adds
        // no bytes.
        if (value != null && value.length != 0) {
            byte[] temp = new byte[data.length + value.length];
            System.arraycopy(data, 0, temp, 0, data.length);
            System.arraycopy(value, 0, temp, data.length, value.length);
            data = temp;
        }
    }

    public BleFeatureExchangeRequest appendOSType() {
        byte[] value = {};
        LogUtils.i(TAG, "osType = " + ByteTools.hexBytes2String(value));
        appendToData(value);
        return this;
    }

    public BleFeatureExchangeRequest appendCipherSuitesMask() {
        byte[] cipherSuitesUnit = {};

        byte[] value = ByteTools.intToBytes(0x98);

        System.arraycopy(value, 0, cipherSuitesUnit, 2, 4);

        LogUtils.i(TAG, "cipherSuitesUnit = " + ByteTools.hexBytes2String(cipherSuitesUnit));
        appendToData(cipherSuitesUnit);
        return this;
    }

    public BleFeatureExchangeRequest appendRTCTime() {
        long timestamp = System.currentTimeMillis() / 1000;
        byte[] millisBytes = ByteTools.longToBytes(timestamp);
        byte[] rtcTimeUnit1 = new byte[4];

        byte[] rtcTimeUnit = {};

        System.arraycopy(millisBytes, 4, rtcTimeUnit1, 0, 4);

        System.arraycopy(rtcTimeUnit1, 0, rtcTimeUnit, 2, rtcTimeUnit1.length);

        LogUtils.i(TAG, "rtcTimeUnit = " + ByteTools.hexBytes2String(rtcTimeUnit));
        appendToData(rtcTimeUnit);
        return this;
    }

    public BleFeatureExchangeRequest appendKeyFingerprint() {
        SecureInitHelper.init();
        // When the fingerprint lookup fails, the method returns without appending anything.
        SecureResult secureResult = SecureInitHelper.getFingerprint(vin);
        if (secureResult.isSuccess()) {
            byte[] fingerprint = (byte[]) secureResult.getResult();

            // Example: a 16-byte fingerprint becomes an 18-byte unit starting 0x11, 0x32.
            byte[] fingerprintUnit = new byte[fingerprint.length + 2];
            fingerprintUnit[0] = (byte) (fingerprint.length + 1);
            fingerprintUnit[1] = FINGERPRINT;
            System.arraycopy(fingerprint, 0, fingerprintUnit, 2, fingerprint.length);

            LogUtils.i(TAG, "fingerprintUnit = " + ByteTools.hexBytes2String(fingerprintUnit));
            appendToData(fingerprintUnit);
        }
        return this;
    }
//根据字段 如果NoKey未配置 则不处理任何动作
    public BleFeatureExchangeRequest appendRangeData() {
        // Only a String value is used; an absent value or any other type appends nothing. Example:
        // "0A0B" decodes to two bytes and yields the unit 03 B3 0A 0B.
        Object object = XPlanStore.getInstance().getValue("x-no_key-rangeData",vin);

        if (object instanceof String) {
            byte[] rangeDataBytes =  ByteTools.hexStringToBytes((String) object);
            byte[] rangeDataUnit = new byte[rangeDataBytes.length + 2];
            rangeDataUnit[0] = (byte) (rangeDataBytes.length + 1);
            rangeDataUnit[1] = RANGE_DATA;
            System.arraycopy(rangeDataBytes, 0, rangeDataUnit, 2, rangeDataBytes.length);

            LogUtils.i(TAG, "rangeDataUnit = " + ByteTools.hexBytes2String(rangeDataUnit));
            appendToData(rangeDataUnit);
        }

        return this;
    }

    @Override
    public byte[] proto2byte() {
        // The base call runs first and its return value is discarded; the body comes from withUri
        // and withSignature.
        super.proto2byte();
        return withSignature(vin, withUri(data));
    }

    @Override
    public void byte2proto(byte[] result, int bodyStart, String vin) {

    }
}

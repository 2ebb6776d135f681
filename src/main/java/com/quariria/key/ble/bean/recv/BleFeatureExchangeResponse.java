/*
 * Decodes the reply to a feature exchange. byte2proto skips two bytes past dstOffset and hands the
 * rest to parseResData. parseResData reads a version byte, then looks up tagged items by the tag
 * constants through TlvParser.findTlv. The error code item is checked first, and a non-empty code
 * stops parsing before any other item. Each value is read from offset 2 of the returned item.
 * Callers read the results through getters, which return the fields as stored.
 */
package com.quariria.key.ble.bean.recv;

import com.quariria.key.business.protocol.annotation.BleCommand;
import com.quariria.key.business.protocol.annotation.BleProto;
import com.quariria.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.key.tools.ByteTools;
import com.quariria.key.util.DLog;
import com.quariria.key.util.TextUtils;
import com.quariria.key.xplan.tlv.TlvParser;

/**
 * BCM信息交互返回
 */
@BleProto(command = {@BleCommand(-112)})
public class BleFeatureExchangeResponse extends BleBaseResponse {
    public static final String TAG = "BleFeatureExchangeResponse";
    // Tag bytes passed to TlvParser.findTlv to pick each item out of the payload.
    public static final byte CIPHER_SUITE = (byte) 0xA0;// 加密套件
    public static final byte HARDWARE_VERSION = (byte) 0xA1; // 硬件版本
    public static final byte VIN = (byte) 0xA5;// VIN码
    public static final byte BLE_FIRMWARE_VERSION = (byte) 0xA2;
    public static final byte MAINFRAME_VERSION = (byte) 0xB5;
    public static final byte RTC = (byte) 0xB2;// RTC事件
    public static final byte ERROR_CODE = (byte) 0xE0; //交互错误码

    // These defaults stay in place for any item that is absent, too short, or not reached because
    // of an early return on an error code.
    public byte version = 0x00;
    public String vin;
    public int cipherSuite = 0;
    public byte[] hardwareVersion = new byte[0];
    public byte[] rtcResult = new byte[0];
    public byte[] bleFirmwareVersion = new byte[0];
    public byte[] bleDemarcateData = new byte[0];
    public byte[] secureSuite = new byte[0];
    public byte[] mainframeVersion = new byte[0];
    public String errorCode = "";

    // Needs at least one byte, which byte2proto guarantees, because data[0] is read as the
    // version. The remaining bytes form the search buffer, which is empty when data has exactly
    // one byte.
    private void parseResData(byte[] data) {
        version = data[0];
        byte[] hasOtherData = new byte[data.length - 1];
        System.arraycopy(data, 1, hasOtherData, 0, hasOtherData.length);
        //读取错误结果
        byte[] errorCodeItem = TlvParser.findTlv(hasOtherData, ERROR_CODE);
        DLog.d(TAG, "errorCodeItem = " + ByteTools.hexBytes2String(errorCodeItem));
        // The first two bytes of a found item are treated as a header, and items of two bytes or
        // fewer are ignored. The error code is the hex form of the remaining bytes.
        if (errorCodeItem != null && errorCodeItem.length > 2) {
            byte[] temp = new byte[errorCodeItem.length - 2];
            System.arraycopy(errorCodeItem, 2, temp, 0, temp.length);
            errorCode = ByteTools.hexBytes2String(temp);
        }
        // Any non-empty code returns here, so vin stays null, cipherSuite stays 0 and the version
        // arrays stay empty, even if the payload also carries those items.
        if(TextUtils.isNotEmpty(errorCode)){
            DLog.e(TAG, "get an error code = " + errorCode);
            return;
        }
        // 获取车辆VIN
        byte[] vinItem = TlvParser.findTlv(hasOtherData, VIN);
        DLog.d(TAG, "vinItem = " + ByteTools.hexBytes2String(vinItem));
        if (vinItem != null && vinItem.length > 2) {
            byte[] vinName = new byte[vinItem.length - 2];
            System.arraycopy(vinItem, 2, vinName, 0, vinName.length);
            // new String without a charset decodes the VIN bytes with the platform default
            // charset.
            vin = new String(vinName);
        }

        // 交换密钥标识
        byte[] cipherSuiteItem = TlvParser.findTlv(hasOtherData, CIPHER_SUITE);
        DLog.d(TAG, "cipherSuiteItem = " + ByteTools.hexBytes2String(cipherSuiteItem));
        if (cipherSuiteItem != null && cipherSuiteItem.length > 2) {
            // Only the single byte at offset 2 is used, and any further value bytes are ignored.
            // For example, an item A0 02 03 04 gives the int that ByteTools.byteToInt makes from
            // 03.
            cipherSuite = ByteTools.byteToInt(cipherSuiteItem[2]);
        }

        // 同步RTC
        byte[] rtcItem = TlvParser.findTlv(hasOtherData, RTC);
        DLog.d(TAG, "rtcItem = " + ByteTools.hexBytes2String(rtcItem));
        // The RTC, firmware and version items below are parsed the same way: each copies every
        // byte after the two-byte header into a new array that replaces the empty default.
        if (rtcItem != null && rtcItem.length > 2) {
            rtcResult = new byte[rtcItem.length - 2];
            System.arraycopy(rtcItem, 2, rtcResult, 0, rtcResult.length);
        }

        //获取BLE固件版本号
        byte[] bleVersionItem = TlvParser.findTlv(hasOtherData, BLE_FIRMWARE_VERSION);
        DLog.d(TAG, "bleFirmwareVersionItem = " + ByteTools.hexBytes2String(bleVersionItem));
        if (bleVersionItem != null && bleVersionItem.length > 2) {
            bleFirmwareVersion = new byte[bleVersionItem.length - 2];
            System.arraycopy(bleVersionItem, 2, bleFirmwareVersion, 0, bleFirmwareVersion.length);
        }


        //获取MCU硬件版本号,
        byte[] hardVersionItem = TlvParser.findTlv(hasOtherData, HARDWARE_VERSION);
        DLog.d(TAG, "hardwareVersionItem = " + ByteTools.hexBytes2String(hardVersionItem));
        if (hardVersionItem != null && hardVersionItem.length > 2) {
            hardwareVersion = new byte[hardVersionItem.length - 2];
            System.arraycopy(hardVersionItem, 2, hardwareVersion, 0, hardwareVersion.length);
        }

        //获取MCU固件版本号,
        byte[] mcuVersionItem = TlvParser.findTlv(hasOtherData, MAINFRAME_VERSION);
        DLog.d(TAG, "mainframeVersionItem = " + ByteTools.hexBytes2String(mcuVersionItem));
        if (mcuVersionItem != null && mcuVersionItem.length > 2) {
            mainframeVersion = new byte[mcuVersionItem.length - 2];
            System.arraycopy(mcuVersionItem, 2, mainframeVersion, 0, mainframeVersion.length);
        }
    }

    public byte getVersion() {
        return version;
    }

    @Override
    public void byte2proto(byte[] src, int dstOffset, String sessionKey) throws BleBizException {
        super.byte2proto(src, dstOffset, sessionKey);
        // A zero or negative payload length is only logged. The fields then keep their defaults,
        // and getErrorCode returns an empty string.
        int srcOffset = dstOffset + 2;
        int length = src.length - srcOffset;
        if (length > 0) {
            byte[] data = new byte[length];
            System.arraycopy(src, srcOffset, data, 0, data.length);
            parseResData(data);
        } else {
            DLog.e(TAG, "信息交换返回数据异常");
        }
    }

    public String getVin() {
        return vin;
    }

    public byte[] getRtcResult() {
        return rtcResult;
    }

    public int getCipherSuite() {
        return cipherSuite;
    }

    public byte[] getBleDemarcateData() {
        return bleDemarcateData;
    }

    public byte[] getSecureSuite() {
        return secureSuite;
    }

    public byte[] getBleFirmwareVersion() {
        return bleFirmwareVersion;
    }

    public byte[] getHardwareVersion() {
        return hardwareVersion;
    }

    /**
     * 获取交互错误码
     */
    public String getErrorCode(){
        return errorCode;
    }

    public byte[] getMainframeVersion() {
        return mainframeVersion;
    }

}

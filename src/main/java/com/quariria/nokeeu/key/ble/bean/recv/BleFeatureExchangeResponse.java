/*
 * Decodes the feature-exchange reply for protocol byte 0x90 into vehicle and module fields.
 * byte2proto lets the base class read the frame, takes the body from two bytes past offset and
 * calls parseResData. That method reads the first byte as version and looks up each known tag in
 * the rest with LTVTool.readValue. An error-code item stops parsing before any other tag is read.
 * Otherwise each tag found updates its field, and absent or too-short items leave the defaults in
 * place.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.tools.ByteTools;
import com.quariria.nokeeu.key.util.DLog;
import com.quariria.nokeeu.key.util.TextUtils;
import com.quariria.nokeeu.key.xplan.tool.LTVTool;

@ProtocolSpec(protocols = {
        @ProtocolOption((byte) 0x90)
})
public class BleFeatureExchangeResponse extends BleBaseResponse {

    private final static String TAG = "BleFeatureExchangeResponse";
    // Tag bytes passed to LTVTool.readValue, one per field parsed below.
    private static final byte ERROR_CODE = (byte) 0xE0;
    private static final byte VIN = (byte) 0xA5;
    private static final byte CIPHER_SUITE = (byte) 0xA0;
    private static final byte RTC = (byte) 0xB2;
    private static final byte VEHICLE_TIMESTAMP = (byte) 0xB9;
    private static final byte BLE_FIRMWARE_VERSION = (byte) 0xA2;
    private static final byte HARDWARE_VERSION = (byte) 0xA1;
    private static final byte BLE_FIRMWARE_BUILD_NO = (byte) 0xB6;
    private static final byte MAINFRAME_VERSION = (byte) 0xB5;
    private static final byte DEVICE_BOND_STATE = (byte) 0xB7;
    private static final byte SMART_LOCK_CONFIG = (byte) 0xD0;
    private static final byte LOCATION_REPORT_CONFIG = (byte) 0xD1;
    private static final byte COMMAND_PROTOCOL_VERSION = (byte) 0xB8;

    // Filled from the VIN item; stays null if that item is absent, too short, or an error code cut
    // parsing short.
    private String vin;
    // Taken from the first body byte before any tag lookup, so it is set even when an error code
    // aborts parsing.
    private byte version = 0x00;
    // Unsigned value of the first value byte of the cipher-suite item, through
    // ByteTools.byteToInt.
    private int cipherSuite = 0;

    private byte[] hardwareVersion = new byte[0];
    private byte[] rtcResult = new byte[0];

    private byte[] vehicleTimestamp = new byte[0];

    private byte[] bleFirmwareVersion = new byte[0];

    private byte[] bleFirmwareBuildNO = new byte[0];
    private final byte[] bleDemarcateData = new byte[0];
    private final byte[] secureSuite = new byte[0];

    private byte[] mainframeVersion = new byte[0];

    // Kept when the reply carries no usable bond-state item.
    private byte deviceBondState = (byte) 0x11;

    private byte smartLockConfig = 0;

    private byte locationReportConfig = 0;
    
    private byte commandProtocolVersion = 0;

    // Empty means no error was reported; a non-empty value means the fields after it were not
    // parsed.
    private String errorCode = "";

    // data must hold at least one byte, because data[0] is read at once; byte2proto only calls
    // this with a body longer than zero.
    private void parseResData(byte[] data) {
        this.version = data[0];
        // allValue is the body minus the version byte, and every tag lookup searches it.
        byte[] allValue = new byte[data.length - 1];
        System.arraycopy(data, 1, allValue, 0, allValue.length);

        StringBuffer sb = new StringBuffer();
        sb.append("start \n");

        byte[] errorCodeItem = LTVTool.readValue(allValue, ERROR_CODE);
        sb.append("errorCodeItem = " + ByteTools.hexBytes2String(errorCodeItem)).append("\n");
        // An item counts only if it is longer than two bytes. The first two bytes of what
        // readValue returns are skipped and the rest is the value, so a 5-byte item yields a
        // 3-byte value. The same rule holds for every tag below.
        if (errorCodeItem != null && errorCodeItem.length > 2) {
            byte[] value = new byte[errorCodeItem.length - 2];
            System.arraycopy(errorCodeItem, 2, value, 0, value.length);
            // The value bytes are kept as the text produced by ByteTools.hexBytes2String, not as
            // raw bytes.
            this.errorCode = ByteTools.hexBytes2String(value);
        }

        // Returns on any error code, so vin, cipher suite and the later fields keep their defaults
        // and the debug summary is never logged.
        if (TextUtils.isNotEmpty(this.errorCode)) {
            DLog.e(TAG, "get an error code = " + this.errorCode);
            return;
        }

        byte[] vinItem = LTVTool.readValue(allValue, VIN);
        sb.append("vinItem = " + ByteTools.hexBytes2String(vinItem)).append("\n");
        if (vinItem != null && vinItem.length > 2) {
            byte[] value = new byte[vinItem.length - 2];
            System.arraycopy(vinItem, 2, value, 0, value.length);
            // The value bytes are decoded with the platform default charset.
            this.vin = new String(value);
        }

        byte[] cipherSuiteItem = LTVTool.readValue(allValue, CIPHER_SUITE);
        sb.append("cipherSuiteItem = " + ByteTools.hexBytes2String(cipherSuiteItem)).append("\n");
        if (cipherSuiteItem != null && cipherSuiteItem.length > 2) {
            this.cipherSuite = ByteTools.byteToInt(cipherSuiteItem[2]);
        }

        byte[] rtcItem = LTVTool.readValue(allValue, RTC);
        sb.append("rtcItem = " + ByteTools.hexBytes2String(rtcItem)).append("\n");
        // The RTC, firmware version, build number, hardware version, mainframe version and
        // timestamp fields keep every value byte. The bond state, smart lock, location report and
        // command protocol fields keep only the first value byte.
        if (rtcItem != null && rtcItem.length > 2) {
            this.rtcResult = new byte[rtcItem.length - 2];
            System.arraycopy(rtcItem, 2, this.rtcResult, 0, this.rtcResult.length);
        }

        byte[] bleFirmwareVersionItem = LTVTool.readValue(allValue, BLE_FIRMWARE_VERSION);
        sb.append("bleFirmwareVersionItem = " + ByteTools.hexBytes2String(bleFirmwareVersionItem)).append("\n");
        if (bleFirmwareVersionItem != null && bleFirmwareVersionItem.length > 2) {
            this.bleFirmwareVersion = new byte[bleFirmwareVersionItem.length - 2];
            System.arraycopy(bleFirmwareVersionItem, 2, this.bleFirmwareVersion, 0, this.bleFirmwareVersion.length);
        }

        byte[] bleFirmwareBuildNOItem = LTVTool.readValue(allValue, BLE_FIRMWARE_BUILD_NO);
        sb.append("bleFirmwareBuildNOItem = " + ByteTools.hexBytes2String(bleFirmwareBuildNOItem)).append("\n");
        if (bleFirmwareBuildNOItem != null && bleFirmwareBuildNOItem.length > 2) {
            this.bleFirmwareBuildNO = new byte[bleFirmwareBuildNOItem.length - 2];
            System.arraycopy(bleFirmwareBuildNOItem, 2, this.bleFirmwareBuildNO, 0, this.bleFirmwareBuildNO.length);
        }

        byte[] hardwareVersionItem = LTVTool.readValue(allValue, HARDWARE_VERSION);
        sb.append("hardwareVersionItem = " + ByteTools.hexBytes2String(hardwareVersionItem)).append("\n");
        if (hardwareVersionItem != null && hardwareVersionItem.length > 2) {
            this.hardwareVersion = new byte[hardwareVersionItem.length - 2];
            System.arraycopy(hardwareVersionItem, 2, this.hardwareVersion, 0, this.hardwareVersion.length);
        }

        byte[] mainframeVersionItem = LTVTool.readValue(allValue, MAINFRAME_VERSION);
        sb.append("mainframeVersionItem = " + ByteTools.hexBytes2String(mainframeVersionItem)).append("\n");
        if (mainframeVersionItem != null && mainframeVersionItem.length > 2) {
            this.mainframeVersion = new byte[mainframeVersionItem.length - 2];
            System.arraycopy(mainframeVersionItem, 2, this.mainframeVersion, 0, this.mainframeVersion.length);
        }

        byte[] bondStateItem = LTVTool.readValue(allValue, DEVICE_BOND_STATE);
        sb.append("bondStateItem = " + ByteTools.hexBytes2String(bondStateItem)).append("\n");
        if (bondStateItem != null && bondStateItem.length > 2) {
            // With a 4-byte item the value is two bytes, but only the first of them is stored.
            this.deviceBondState = bondStateItem[2];
        }

        byte[] smartLockConfigItem = LTVTool.readValue(allValue, SMART_LOCK_CONFIG);
        sb.append("smartLockConfigItem = " + ByteTools.hexBytes2String(smartLockConfigItem)).append("\n");
        if (smartLockConfigItem != null && smartLockConfigItem.length > 2) {
            this.smartLockConfig = smartLockConfigItem[2];
        }

        byte[] locationReportConfigItem = LTVTool.readValue(allValue, LOCATION_REPORT_CONFIG);
        sb.append("locationReportConfigItem = " + ByteTools.hexBytes2String(locationReportConfigItem)).append("\n");
        if (locationReportConfigItem != null && locationReportConfigItem.length > 2) {
            this.locationReportConfig = locationReportConfigItem[2];
        }
        
        byte[] commandProtocolVersionItem = LTVTool.readValue(allValue, COMMAND_PROTOCOL_VERSION);
        sb.append("commandProtocolVersionItem = " + ByteTools.hexBytes2String(commandProtocolVersionItem)).append("\n");
        if (commandProtocolVersionItem != null && commandProtocolVersionItem.length > 2) {
            this.commandProtocolVersion = commandProtocolVersionItem[2];
        }
        
        byte[] vehicleTimestampItem = LTVTool.readValue(allValue, VEHICLE_TIMESTAMP);
        sb.append("vehicleTimestampItem = " + ByteTools.hexBytes2String(vehicleTimestampItem)).append("\n");
        if (vehicleTimestampItem != null && vehicleTimestampItem.length > 2) {
            this.vehicleTimestamp = new byte[vehicleTimestampItem.length - 2];
            System.arraycopy(vehicleTimestampItem, 2, this.vehicleTimestamp, 0, this.vehicleTimestamp.length);
        }

        sb.append("end");
        // One debug line that lists what each lookup returned, nulls included.
        DLog.d(TAG, sb.toString());
    }

    @Override
    public void byte2proto(byte[] pack, int offset, String vin) throws BleBizException {
        super.byte2proto(pack, offset, vin);
        // The body starts two bytes after offset; for offset 2 and a 30-byte pack, 26 bytes go to
        // parseResData.
        int front_length = offset + 2;
        int data_length = pack.length - front_length;
        // An empty body skips parsing, so every field keeps its default and errorCode stays empty.
        if (data_length > 0) {
            byte[] data = new byte[data_length];
            System.arraycopy(pack, front_length, data, 0, data_length);
            parseResData(data);
        } else {
            DLog.e(TAG, "信息交换返回数据异常");
        }
    }

    // These getters return the stored arrays themselves, so a caller that changes one changes this
    // response.
    public byte[] getBleDemarcateData() {
        return bleDemarcateData;
    }

    public byte[] getBleFirmwareBuildNO() {
        return bleFirmwareBuildNO;
    }

    public byte[] getBleFirmwareVersion() {
        return bleFirmwareVersion;
    }

    public int getCipherSuite() {
        return cipherSuite;
    }

    public byte getCommandProtocolVersion() {
        return commandProtocolVersion;
    }

    public byte getDeviceBondState() {
        return deviceBondState;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public byte[] getHardwareVersion() {
        return hardwareVersion;
    }

    public byte getLocationReportConfig() {
        return locationReportConfig;
    }

    public byte[] getMainframeVersion() {
        return mainframeVersion;
    }

    public byte[] getRtcResult() {
        return rtcResult;
    }

    public byte[] getSecureSuite() {
        return secureSuite;
    }

    public byte getSmartLockConfig() {
        return smartLockConfig;
    }

    public byte[] getVehicleTimestamp() {
        return vehicleTimestamp;
    }

    public byte getVersion() {
        return version;
    }

    public String getVin() {
        return vin;
    }
}

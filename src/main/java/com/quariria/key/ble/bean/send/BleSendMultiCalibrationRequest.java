/*
 * Assembles the encrypted login-info packet for whole-vehicle calibration upload. proto2byte picks
 * the layout by GATT version: version 1 gets the 71-byte generateLoginInfoV1 record, and any other
 * version gets the 72-byte generateLoginInfo record, which also carries TA and SDK versions. Each
 * field helper returns a fixed-width, zero-padded slice and truncates longer input. The record is
 * prefixed with a command byte from SpecialCommand and its own length, then encrypted under the
 * VIN. taSdkVersion and taVersion are re-read from DeviceInfoProvider each time the V2 record is
 * built.
 */
package com.quariria.key.ble.bean.send;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quariria.key.ble.bean.recv.BleSendMultiCalibrationResponse;
import com.quariria.key.business.protocol.annotation.Condition;
import com.quariria.key.business.protocol.annotation.Protocol;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.SDKConfigManager;
import com.quariria.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.key.device.info.DeviceInfoProvider;
import com.quariria.key.security.SecureInitHelper;
import com.quariria.key.security.result.CipherResult;
import com.quariria.key.tools.BcdTools;
import com.quariria.key.tools.ByteTools;
import com.quariria.key.tools.DKString;

/**
 * 整车标定数据上报<br>
 * 按GATT版本选择V1或V2数据格式
 */
@Protocol(conditions = {
        @Condition(code = 0x04), @Condition(code = 0x06, variant = 1)
},
        response = BleSendMultiCalibrationResponse.class)
public class BleSendMultiCalibrationRequest extends BleBaseRequest {

    public String vin = "";
    public String phone = "";
    public byte userType = 0;
    public byte userPermission = 0;
    public String brand = "";
    public String model = "";
    public byte[] calibrateParam = new byte[10];
    public String taSdkVersion = "";
    public String taVersion = "";
    // Default token; getTokenBytes copies at most four UTF-8 bytes of it.
    public String token = "0000";

    private byte[] generateLoginInfo() {

        // V2 layout by offset: phone 0–10, type/permission 11, brand 12–27, model 28–51,
        // calibration 52–61, token 62–65, TA SDK version 66–67, TA version 68–69, SDK version
        // 70–71.
        byte[] dataBytes = new byte[72];

        try {
            System.arraycopy(getPhoneNumBytes(), 0, dataBytes, 0, getPhoneNumBytes().length);

            //userType 高4位，permission 低4位
            dataBytes[11] |= (getUserType() << 4);
            // Permission is OR-ed in without masking, so it must fit in four bits. For example,
            // type 2 and permission 5 give 0x25, while a permission of 0x12 would also set a type
            // bit.
            dataBytes[11] |= getUserPermission();
            System.arraycopy(getPhoneBrandBytes(), 0, dataBytes, 12, getPhoneBrandBytes().length);
            System.arraycopy(getPhoneModelBytes(), 0, dataBytes, 28, getPhoneModelBytes().length);
            System.arraycopy(getCalibrateParamBytes(), 0, dataBytes, 52, getCalibrateParamBytes().length);
            System.arraycopy(getTokenBytes(), 0, dataBytes, 62, getTokenBytes().length);
            System.arraycopy(getTASdkVersionBytes(), 0, dataBytes, 66, getTASdkVersionBytes().length);
            System.arraycopy(getTAVersionBytes(), 0, dataBytes, 68, getTAVersionBytes().length);
            System.arraycopy(getSDKVersionBytes(), 0, dataBytes, 70, getSDKVersionBytes().length);

        } catch (Exception e) {
            // An exception in any copy, for instance a BCD result longer than its two-byte slot,
            // is logged. The record is still returned, with the remaining fields left zero.
            LogUtils.e(BleSendMultiCalibrationRequest.class, e);
        }

        return dataBytes;
    }

    private byte[] generateLoginInfoV1() {

        // V1 layout by offset: phone 0–10, type/permission 11, brand 12–27, model 28–51, fifteen
        // calibration bytes 52–66, token 67–70; it has no version fields.
        byte[] dataBytes = new byte[71];

        try {
            System.arraycopy(getPhoneNumBytes(), 0, dataBytes, 0, getPhoneNumBytes().length);

            //userType 高4位，permission 低4位
            dataBytes[11] |= (getUserType() << 4);
            dataBytes[11] |= getUserPermission();

            System.arraycopy(getPhoneBrandBytes(), 0, dataBytes, 12, getPhoneBrandBytes().length);
            System.arraycopy(getPhoneModelBytes(), 0, dataBytes, 28, getPhoneModelBytes().length);
            // Uses the 15-byte calibration slice, so calibrateParam bytes 10–14 are sent only in
            // this layout.
            System.arraycopy(getCalibrateParamBytesV1(), 0, dataBytes, 52, getCalibrateParamBytesV1().length);
            System.arraycopy(getTokenBytes(), 0, dataBytes, 67, getTokenBytes().length);

        } catch (Exception e) {
            LogUtils.e(BleSendMultiCalibrationRequest.class, e);
        }

        return dataBytes;
    }

    private String getBrand() {
        return brand;
    }

    private byte[] getCalibrateParam() {
        return calibrateParam;
    }

    private byte[] getCalibrateParamBytes() {
        byte[] calibrateParamBytes = new byte[10];

        if (getCalibrateParam() == null) {
            return calibrateParamBytes;
        }

        // Copies min(length, 10) bytes. A 4-byte calibrateParam fills bytes 0–3 and leaves 4–9
        // zero, and null gives ten zeros.
        int len = 10 > getCalibrateParam().length ? getCalibrateParam().length : 10;

        System.arraycopy(getCalibrateParam(), 0, calibrateParamBytes, 0, len);

        return calibrateParamBytes;
    }

    private byte[] getCalibrateParamBytesV1() {
        byte[] calibrateParamBytes = new byte[15];

        if (getCalibrateParam() == null) {
            return calibrateParamBytes;
        }

        // Same truncation with a width of 15; for example, 20 input bytes keep only the first 15.
        int len = 15 > getCalibrateParam().length ? getCalibrateParam().length : 15;

        System.arraycopy(getCalibrateParam(), 0, calibrateParamBytes, 0, len);

        return calibrateParamBytes;
    }

    private String getModel() {
        return model;
    }

    private String getPhone() {
        return phone;
    }

    private byte[] getPhoneBrandBytes() {
        byte[] phoneBrandBytes = new byte[16];

        if (TextUtils.isEmpty(getBrand())) {
            return phoneBrandBytes;
        }

        try {
            byte[] brandBytes = getBrand().getBytes("utf-8");

            // Brand is cut to 16 UTF-8 bytes, which can split a multi-byte character at the
            // boundary.
            System.arraycopy(brandBytes, 0, phoneBrandBytes, 0, brandBytes.length <= 16 ? brandBytes.length : 16);
        } catch (Exception e) {
            LogUtils.e(BleSendMultiCalibrationRequest.class, "封装手机品牌出错," + e.getMessage());
        }

        return phoneBrandBytes;
    }

    private byte[] getPhoneModelBytes() {
        byte[] phoneModelBytes = new byte[24];

        if (TextUtils.isEmpty(getModel())) {
            return phoneModelBytes;
        }

        try {
            byte[] modelBytes = getModel().getBytes("utf-8");

            // Model is cut to 24 UTF-8 bytes in the same way.
            System.arraycopy(modelBytes, 0, phoneModelBytes, 0, modelBytes.length <= 24 ? modelBytes.length : 24);

        } catch (Exception e) {
            LogUtils.e(BleSendMultiCalibrationRequest.class, "封装手机型号出错," + e.getMessage());
        }

        return phoneModelBytes;
    }

    private byte[] getPhoneNumBytes() {
        byte[] phoneBytes = new byte[11];

        if (TextUtils.isEmpty(getPhone())) {
            return phoneBytes;
        }

        try {
            byte[] p_bytes = getPhone().getBytes("utf-8");
            // Phone number is limited to 11 UTF-8 bytes; shorter numbers are padded with zeros.
            System.arraycopy(p_bytes, 0, phoneBytes, 0, p_bytes.length <= 11 ? p_bytes.length : 11);
        } catch (Exception e) {
            LogUtils.e(BleSendMultiCalibrationRequest.class, "封装手机号出错," + e.getMessage());
        }

        return phoneBytes;
    }

    private byte[] getSDKVersionBytes() {
        byte[] sdkVersion = new byte[2];
        // Two bytes come from the first two dot-separated parts of the fixed version string, each
        // parsed with DKString.toInt and narrowed to a byte.
        String[] arr = "3.0.0".split("\\.");
        for (int i = 0; i < sdkVersion.length; i++) {
            if (arr.length > i) {
                sdkVersion[i] = (byte) DKString.toInt(arr[i]);
            }
        }
        return sdkVersion;
    }

    private byte[] getTASdkVersionBytes() {
        byte[] TAbyte = new byte[2];

        //主动获取TA版本
        SecureInitHelper.init();
        // Overwrites taSdkVersion with the value read from the TEE info after
        // SecureInitHelper.init(), so any value placed in the field beforehand is replaced.
        setTaSdkVersion(DeviceInfoProvider.getInstance().getDeviceInfo().getTeeInfo().getTaSdkVersion());

        if (TextUtils.isEmpty(getTaSdkVersion())) {
            return TAbyte;
        }

        // An empty version gives two zero bytes; otherwise the string is converted by
        // BcdTools.str2Bcd with length argument 2.
        byte[] taByteValue = BcdTools.str2Bcd(getTaSdkVersion(), 2);

        return taByteValue;
    }

    private byte[] getTAVersionBytes() {
        byte[] TAbyte = new byte[2];

        //主动获取TA版本
        SecureInitHelper.init();
        // Same refresh-then-encode flow as getTASdkVersionBytes, applied to the TA version.
        setTaVersion(DeviceInfoProvider.getInstance().getDeviceInfo().getTeeInfo().getTaVersion());

        if (TextUtils.isEmpty(getTaVersion())) {
            return TAbyte;
        }

        byte[] taByteValue = BcdTools.str2Bcd(getTaVersion(), 2);

        return taByteValue;
    }

    private String getTaSdkVersion() {
        return taSdkVersion;
    }

    private String getTaVersion() {
        return taVersion;
    }

    private String getToken() {
        return token;
    }

    private byte[] getTokenBytes() {
        byte[] tokenByte = new byte[4];

        if (TextUtils.isEmpty(getToken())) {
            return tokenByte;
        }

        try {
            byte[] token_bytes = getToken().getBytes("utf-8");
            System.arraycopy(token_bytes, 0, tokenByte, 0, token_bytes.length <= 4 ? token_bytes.length : 4);
        } catch (Exception e) {
            LogUtils.e(BleSendMultiCalibrationRequest.class, "封装Token出错," + e.getMessage());
        }

        return tokenByte;
    }

    private byte getUserPermission() {
        return userPermission;
    }

    private byte getUserType() {
        return userType;
    }

    private String getVin() {
        return vin;
    }

    private void setTaSdkVersion(String taSdkVersion) {
        this.taSdkVersion = taSdkVersion;
    }

    private void setTaVersion(String taVersion) {
        this.taVersion = taVersion;
    }

    @Override
    public void byte2proto(byte[] values, int start, String message) {

    }

    @Override
    public byte[] proto2byte() {

        byte[] loginSecretData = new byte[0];

        //命令字 + loginInfo.length + loginInfo
        byte[] commandBytes = ByteTools.hexStringToBytes(SpecialCommand.getValue(1403, SDKConfigManager.getGattVersion()));

        // The command table must yield at least one byte for this GATT version; otherwise an empty
        // array is returned without encrypting. Only the first byte of the command is used.
        if (commandBytes == null || commandBytes.length == 0) return loginSecretData;

        byte[] loginInfo;

        // Only GATT version 1 selects V1; any other value, for example 2, selects the 72-byte
        // layout.
        if (SDKConfigManager.getGattVersion() == 1) {
            loginInfo = generateLoginInfoV1();
        } else {
            loginInfo = generateLoginInfo();
        }

        byte[] plaintextBytes = new byte[loginInfo.length + 2];

        plaintextBytes[0] = commandBytes[0];
        // The length byte is 0x48 for the 72-byte record or 0x47 for the 71-byte one, so the
        // plaintext is 74 or 73 bytes.
        plaintextBytes[1] = (byte) loginInfo.length;

        System.arraycopy(loginInfo, 0, plaintextBytes, 2, loginInfo.length);

        LogUtils.i(BleSendMultiCalibrationRequest.class, "(登录信息)多模块标定数据上传 length : " + plaintextBytes.length);

        SecureInitHelper.init();

        CipherResult cipherResult = SecureInitHelper.encrypt(getVin(), plaintextBytes);

        // If encryption fails, an empty array is returned. Unlike the revoke and vehicle-control
        // requests, this method calls neither super.proto2byte nor withUri.
        if (cipherResult.isSuccess()) {
            loginSecretData = (byte[]) cipherResult.getData();
        }

        return loginSecretData;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCalibrateParam(byte[] calibrateParam) {
        this.calibrateParam = calibrateParam;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserPermission(byte userPermission) {
        this.userPermission = userPermission;
    }

    public void setUserType(byte userType) {
        this.userType = userType;
    }


    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public String toString() {
        // Serialises the public fields with Gson.
        return new Gson().toJson(this);
    }
}

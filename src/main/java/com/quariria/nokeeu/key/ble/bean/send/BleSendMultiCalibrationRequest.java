/*
 * Builds the login-info frame for multi-module calibration on protocols 4 and 6. proto2byte looks
 * up command 1403 for the current GATT version and builds a fixed-layout login block from the
 * values given to the setters. It prefixes the block with the command byte and the block length,
 * then has DKTAHelper package it for the VIN. GATT version 1 uses a 71-byte block with 15
 * calibration bytes and no version fields, while other versions use 72 bytes with 10 calibration
 * bytes plus TA SDK, TA and SDK versions. Each string field is UTF-8 encoded, cut to its slot and
 * zero-padded, and the TA versions are read from DKTAHelper on every build.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.ble.bean.recv.BleSendMultiCalibrationResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokeeu.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.BcdTools;
import com.quariria.nokeeu.key.tools.ByteTools;
import com.quariria.nokeeu.key.tools.DKString;

/**
 * <P>描述：多模块标定请求帧</p>
 */
@ProtocolSpec(protocols = {
        @ProtocolOption(4),
        @ProtocolOption(value = 6, index = 1)
}, protocolClass = BleSendMultiCalibrationResponse.class)
public class BleSendMultiCalibrationRequest extends BleBaseRequest {

    //region 属性

    /**
     * VIN
     */
    private String vin = "";
    /**
     * 手机号
     * 格式 utf-8
     */
    private String phone = "";
    /**
     * 登录的用户类型
     */
    private byte userType = 0;
    /**
     * 用户级别
     */
    private byte userPermission = 0;
    /**
     * 手机品牌
     * 格式 utf-8
     */
    private String brand = "";
    /**
     * 手机型号
     * 格式 utf-8
     */
    private String model = "";
    /**
     * 标定数据
     */
    private byte[] calibrateParam = new byte[10];
    /**
     * TA SDK 版本
     * 格式 BCD
     */
    private String taSdkVersion = "";
    /**
     * TA 版本
     * 格式 BCD
     */
    private String taVersion = "";
    /**
     * Token
     * 格式 utf-8
     */
    private String token = "0000";
    //endregion

    //region 公有方法
    public BleSendMultiCalibrationRequest() {
    }

    /**
     * TA Version
     *
     * @param taVersion TA 版本
     */
    private void setTaVersion(String taVersion) {
        this.taVersion = taVersion;
    }

    /**
     * TA Sdk Version
     *
     * @param taSdkVersion TA SDK 版本
     */
    private void setTaSdkVersion(String taSdkVersion) {
        this.taSdkVersion = taSdkVersion;
    }

    /**
     * 设置 Vin
     * <p>
     * 格式 utf-8
     *
     * @param vin vin
     */
    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * 设置 Token
     *
     * @param septoken septoken
     */
    public void setToken(String septoken) {
        this.token = septoken;
    }

    /**
     * 设置用户类型
     *
     * @param type type
     */
    public void setUserType(byte type) {
        this.userType = type;
    }

    /**
     * 设置用户级别
     *
     * @param permission permission
     */
    public void setUserPermission(byte permission) {
        this.userPermission = permission;
    }


    /**
     * 设置 Phone
     * <p>
     * 格式 utf-8
     *
     * @param phone phone
     */

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 设置 Brand
     * <p>
     * 格式 utf-8
     *
     * @param brand brand
     */
    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * 设置 Model
     * <p>
     * 格式 utf-8
     *
     * @param model model
     */
    public void setModel(String model) {
        this.model = model;
    }

    /**
     * 设置标定数据
     *
     * @param calibrateParam 标定数据
     */
    public void setCalibrateParam(byte[] calibrateParam) {
        this.calibrateParam = calibrateParam;
    }

    /**
     * 协议解析，对象组包
     *
     * @return 帧数据
     */

    @Override
    public byte[] proto2byte() {
        byte[] result = new byte[0];

        // The command is configured as a hex string per GATT version, and only its first byte is
        // used below.
        byte[] commandBytes = ByteTools.hexStringToBytes(SpecialCommand.getValue(1403, SDKConfigManager.getGattVersion()));
        // Without a configured command nothing is packaged, and an empty array is returned.
        if (null == commandBytes || commandBytes.length == 0) {
            return result;
        }
        byte[] loginInfo;

        if (SDKConfigManager.getGattVersion() == 1) {
            loginInfo = generateLoginInfoV1();
        } else {
            loginInfo = generateLoginInfo();
        }

        // The frame is [command byte, block length, block], for example 2 + 72 = 74 bytes for
        // non-V1 or 2 + 71 = 73 for V1, and both lengths fit in the single length byte.
        byte[] cmd = new byte[2 + loginInfo.length];
        cmd[0] = commandBytes[0];
        cmd[1] = (byte) loginInfo.length;
        System.arraycopy(loginInfo, 0, cmd, 2, loginInfo.length);
        LogUtils.i(BleSendMultiCalibrationRequest.class, "(登录信息)多模块标定数据上传 length : " + cmd.length);
        // If packaging fails, result stays empty, so callers get an empty frame instead of an
        // exception.
        TAResult taResult = DKTAHelper.getInstance().packageCmd(getVin(), cmd);

        if (taResult.isSuccess()) {
            result = (byte[]) taResult.getResData();
        }

        return result;
    }

    /**
     * 协议解析，对象解包
     */
    @Override
    public void byte2proto(byte[] data, int code, String sn) {
        //do nothing
    }

    @NonNull
    @Override
    public String toString() {
        // Gson writes every field, including phone and token, into the returned JSON.
        return new Gson().toJson(this);
    }

    /**
     * 标定数据
     *
     * @return 标定数据
     */
    private byte[] getCalibrateParam() {
        return calibrateParam;
    }

    /**
     * 手机品牌
     *
     * @return 手机品牌
     */

    private String getBrand() {
        return brand;
    }

    /**
     * VIN
     *
     * @return vin
     */
    private String getVin() {
        return vin;
    }

    /**
     * 手机型号
     *
     * @return 手机型号
     */
    private String getModel() {
        return model;
    }

    /**
     * 登录的用户类型
     */
    private byte getUserType() {
        return userType;
    }

    /**
     * 用户级别
     */
    private byte getUserPermission() {
        return userPermission;
    }

    /**
     * 手机号
     *
     * @return 手机号
     */
    private String getPhone() {
        return phone;
    }

    /**
     * Token
     */
    private String getToken() {
        return token;
    }

    /**
     * Ta version
     *
     * @return 版本号
     */
    private String getTaVersion() {
        return taVersion;
    }

    /**
     * TA Sdk Version
     *
     * @return 版本号
     */
    private String getTaSdkVersion() {
        return taSdkVersion;
    }
    //endregion

    //region 私有方法

    /**
     * @return 登录帧数据
     */
    private byte[] generateLoginInfo() {

        // Layout: phone 0-10, type/permission 11, brand 12-27, model 28-51, calibration 52-61,
        // token 62-65, TA SDK version 66-67, TA version 68-69, SDK version 70-71. A slot stays
        // zero when its source is empty.
        byte[] loginInfo = new byte[72];
        // Any exception is logged and the fields from that point on stay zero, and the partly
        // filled block is still returned. One example is a version array longer than its 2-byte
        // slot, which makes arraycopy throw.
        try {
            // 0-10 byte 手机号
            System.arraycopy(getPhoneNumBytes(), 0, loginInfo, 0, getPhoneNumBytes().length);

            // User type goes in the high nibble and permission is ORed in, so type 2 with
            // permission 1 gives 0x21. A permission above 0x0F overlaps the type bits.
            loginInfo[11] = (byte) (getUserType() << 4);
            loginInfo[11] |= getUserPermission();
            // 12-27 byte 手机品牌
            System.arraycopy(getPhoneBrandBytes(), 0, loginInfo, 12, getPhoneBrandBytes().length);
            // 28-51 byte 手机型号
            System.arraycopy(getPhoneModelBytes(), 0, loginInfo, 28, getPhoneModelBytes().length);
            // 52-61 byte 标定信息
            System.arraycopy(getCalibrateParamBytes(), 0, loginInfo, 52, getCalibrateParamBytes().length);
            // 62 - 65  Token
            System.arraycopy(getTokenBytes(), 0, loginInfo, 62, getTokenBytes().length);
            // 66 -67 TA SDK Version
            System.arraycopy(getTASdkVersionBytes(), 0, loginInfo, 66, getTASdkVersionBytes().length);

            // 68 - 69 TA Version
            System.arraycopy(getTAVersionBytes(), 0, loginInfo, 68, getTAVersionBytes().length);

            // 70 - 71 SDK Version
            System.arraycopy(getSDKVersionBytes(), 0, loginInfo, 70, getSDKVersionBytes().length);


        } catch (Exception e) {
            LogUtils.e(BleSendMultiCalibrationRequest.class, e);
        }

        return loginInfo;

    }

    /**
     * @return 登录帧数据（GATT 版本 1）
     */
    private byte[] generateLoginInfoV1() {

        // V1 layout: phone 0-10, type/permission 11, brand 12-27, model 28-51, calibration 52-66,
        // token 67-70, with no version fields. The total is 71 bytes.
        byte[] loginInfo = new byte[71];
        try {
            // 0-10 byte 手机号
            System.arraycopy(getPhoneNumBytes(), 0, loginInfo, 0, getPhoneNumBytes().length);

            loginInfo[11] = (byte) (getUserType() << 4);
            loginInfo[11] |= getUserPermission();
            // 12-27 byte 手机品牌
            System.arraycopy(getPhoneBrandBytes(), 0, loginInfo, 12, getPhoneBrandBytes().length);
            // 28-51 byte 手机型号
            System.arraycopy(getPhoneModelBytes(), 0, loginInfo, 28, getPhoneModelBytes().length);
            // 52-66 byte 标定信息
            System.arraycopy(getCalibrateParamBytesV1(), 0, loginInfo, 52, getCalibrateParamBytesV1().length);

            // 67 - 70 token
            System.arraycopy(getTokenBytes(), 0, loginInfo, 67, getTokenBytes().length);


        } catch (Exception e) {
            LogUtils.e(BleSendMultiCalibrationRequest.class, e);
        }

        return loginInfo;

    }

    /**
     * 获取标定数据
     *
     * @return 标定数据
     */
    private byte[] getCalibrateParamBytes() {
        // Fills a fixed 10-byte slot. A null param leaves all zeros, a shorter array is
        // zero-padded, and a longer one is cut, so 12 input bytes keep only bytes 0-9.
        byte[] calibrateParamBytes = new byte[10];
        if (null == getCalibrateParam()) {
            return calibrateParamBytes;
        }

        System.arraycopy(getCalibrateParam(), 0, calibrateParamBytes, 0, 10 > getCalibrateParam().length ? getCalibrateParam().length : 10);
        return calibrateParamBytes;
    }


    /**
     * 获取标定数据
     *
     * @return 标定数据
     */
    private byte[] getCalibrateParamBytesV1() {
        // Works like the 10-byte variant but with the 15-byte slot of the V1 layout. The default
        // 10-byte param fills bytes 0-9 and leaves 10-14 zero.
        byte[] calibrateParamBytes = new byte[15];
        if (null == getCalibrateParam()) {
            return calibrateParamBytes;
        }

        System.arraycopy(getCalibrateParam(), 0, calibrateParamBytes, 0, 15 > getCalibrateParam().length ? getCalibrateParam().length : 15);
        return calibrateParamBytes;
    }

    /**
     * 获取手机品牌
     *
     * @return 手机品牌
     */
    private byte[] getPhoneBrandBytes() {
        // Brand fills a 16-byte slot and is cut by bytes, not characters, so a multi-byte UTF-8
        // character at the edge can be split.
        byte[] phoneBrandBytes = new byte[16];
        if (TextUtils.isEmpty(getBrand())) {
            return phoneBrandBytes;
        }
        try {
            byte[] bytes = getBrand().getBytes("utf-8");
            System.arraycopy(bytes, 0, phoneBrandBytes, 0, bytes.length <= 16 ? bytes.length : 16);

        } catch (Exception e) {
            // On an encoding error the zeroed slot is returned, so the block still builds.
            LogUtils.e(BleSendMultiCalibrationRequest.class, "封装手机品牌出错," + e.getMessage());
        }

        return phoneBrandBytes;
    }

    /**
     * 获取 SDK 版本
     *
     * @return SDK 版本
     */
    private byte[] getSDKVersionBytes() {
        byte[] result = new byte[2];
        // Only the first two dot-separated parts, "4" and "3", are used. Each goes through
        // DKString.toInt and is narrowed to a byte, and "15" is dropped.
        String[] blocks = "4.3.15".split("\\.");
        for (int index = 0; index < 2; index++) {
            if (blocks.length > index) {
                result[index] = (byte) DKString.toInt(blocks[index]);
            }
        }

        return result;
    }

    /**
     * 获取TASdkVersion
     *
     * @return Ta SDK版本
     */
    private byte[] getTASdkVersionBytes() {
        byte[] taVersionBytes = new byte[2];
        // Reads the version from DKTAHelper on every call and overwrites the stored field. An
        // empty result gives two zero bytes.
        setTaSdkVersion(DKTAHelper.getInstance().getTaSdkVersion());
        if (TextUtils.isEmpty(getTaSdkVersion())) {

            return taVersionBytes;
        }

        // The length 2 passed to str2Bcd matches the 2-byte slot at offsets 66-67.
        return BcdTools.str2Bcd(getTaSdkVersion(), 2);
    }

    /**
     * 获取 TAVersion
     *
     * @return Ta 版本
     */
    private byte[] getTAVersionBytes() {
        byte[] taVersionBytes = new byte[2];

        // Refreshed from DKTAHelper on each call, like the TA SDK version. An empty value gives
        // two zeros; otherwise the BCD form fills the slot at 68-69.
        setTaVersion(DKTAHelper.getInstance().getTaVersion());
        if (TextUtils.isEmpty(getTaVersion())) {

            return taVersionBytes;
        }
        return BcdTools.str2Bcd(getTaVersion(), 2);
    }

    /**
     * 获取手机Token
     *
     * @return Token
     */
    private byte[] getTokenBytes() {
        // The token fills 4 bytes. The default "0000" gives four ASCII '0' bytes, a null or empty
        // token gives zeros, and a longer token is cut.
        byte[] phoneTokenBytes = new byte[4];
        if (TextUtils.isEmpty(getToken())) {
            return phoneTokenBytes;
        }
        try {
            byte[] bytes = getToken().getBytes("utf-8");
            System.arraycopy(bytes, 0, phoneTokenBytes, 0, bytes.length <= 4 ? bytes.length : 4);

        } catch (Exception e) {
            LogUtils.e(BleSendMultiCalibrationRequest.class, "封装Token出错," + e.getMessage());
        }

        return phoneTokenBytes;
    }

    /**
     * 获取手机型号
     *
     * @return 手机型号
     */
    private byte[] getPhoneModelBytes() {
        // Model fills a 24-byte slot, cut by bytes and zero-padded.
        byte[] phoneModelBytes = new byte[24];
        if (TextUtils.isEmpty(getModel())) {
            return phoneModelBytes;
        }
        try {
            byte[] bytes = getModel().getBytes("utf-8");
            System.arraycopy(bytes, 0, phoneModelBytes, 0, bytes.length <= 24 ? bytes.length : 24);

        } catch (Exception e) {
            LogUtils.e(BleSendMultiCalibrationRequest.class, "封装手机型号出错," + e.getMessage());
        }

        return phoneModelBytes;
    }

    /**
     * 获取手机号码
     *
     * @return 手机号码
     */
    private byte[] getPhoneNumBytes() {
        // Phone fills 11 bytes, which holds an 11-digit number in UTF-8. Longer input is cut at
        // byte 11 and shorter input is zero-padded.
        byte[] phoneNumBytes = new byte[11];
        if (TextUtils.isEmpty(getPhone())) {
            return phoneNumBytes;
        }
        try {
            byte[] bytes = getPhone().getBytes("utf-8");
            System.arraycopy(bytes, 0, phoneNumBytes, 0, bytes.length <= 11 ? bytes.length : 11);

        } catch (Exception e) {
            LogUtils.e(BleSendMultiCalibrationRequest.class, "封装手机号出错," + e.getMessage());
        }

        return phoneNumBytes;
    }

    //endregion
}

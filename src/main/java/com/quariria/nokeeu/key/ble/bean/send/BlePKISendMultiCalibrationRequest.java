/*
 * Builds the encrypted login-info frame for a multi-module calibration upload. proto2byte looks up
 * a one-byte type from SpecialCommand 1403 for the current GATT version, picks the layout (71
 * bytes for GATT version 1, 72 bytes otherwise), and prepends the type and a length byte. It then
 * encrypts the frame with DKTAHelper.pkiEncrypt under the VIN. Each field goes through a helper
 * that returns a zero-filled fixed-width slot, cut off if the value is too long. The TA version
 * fields are refreshed from DKTAHelper while the frame is being built.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.ble.bean.BleResendManager;
import com.quariria.nokeeu.key.ble.bean.BleWholeProtocol;
import com.quariria.nokeeu.key.ble.bean.IResendProtocol;
import com.quariria.nokeeu.key.ble.bean.recv.BlePKISendMultiCalibrationResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokeeu.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.BcdTools;
import com.quariria.nokeeu.key.tools.ByteTools;
import com.quariria.nokeeu.key.tools.DKString;

/**
 * Sends the upload without retries, because getResendManager sets the maximum resend count to 0.
 */
@ProtocolSpec(protocols = {
        @ProtocolOption(value = 4),
        @ProtocolOption(index = 1, value = 6)
}
        , protocolClass = BlePKISendMultiCalibrationResponse.class)
public class BlePKISendMultiCalibrationRequest extends BleBaseRequest implements IResendProtocol {
    private String vin = "";
    // Sent as UTF-8 in an 11-byte slot; an empty value leaves the slot all zeros.
    private String phone = "";//手机号（11字节）
    // Packed into the high nibble of layout byte 11.
    private byte userType = 0;// 用户类型
    // ORed into the low nibble of layout byte 11 without masking, so only values 0 to 15 stay
    // within the low nibble.
    private byte userPermission = 0;// 用户权限
    private String brand = "";//手机品牌（16字节）
    private String model = "";//手机机型（24字节）
    // The default holds 10 zero bytes, so the V1 layout's 15-byte slot ends with 5 zeros unless a
    // longer array is set.
    private byte[] calibrateParam = new byte[10]; //标定参数
    // Overwritten from DKTAHelper on every frame build, so any earlier value is discarded.
    private String taSdkVersion = "";//TA SDK 版本（2 字节）
    private String taVersion = "";//bcd
    // The default "0000" is not empty, so it is sent as four ASCII '0' bytes (0x30) rather than
    // zeros.
    private String token = "0000";//Token

    // Created lazily on first request and reused after that.
    private BleResendManager resendManager = null;

    @Override
    public BleResendManager getResendManager() {
        if (null == resendManager) {
            resendManager = new BleResendManager() {
                @Override
                public void receiveProto(BleWholeProtocol protocol) {

                }
            };
        }
        // Applied on every call, so the manager never resends this request even if the count was
        // changed elsewhere.
        resendManager.setMaxResendCount(0);
        return resendManager;
    }

    @Override
    public byte[] proto2byte() {
        // If the type lookup fails, the method returns this empty array without building or
        // encrypting anything.
        byte[] bytes = new byte[0];
        byte[] typeBytes = ByteTools.hexStringToBytes(SpecialCommand.getValue(1403, SDKConfigManager.getGattVersion()));
        if (typeBytes == null || typeBytes.length == 0) {
            return bytes;
        }

        if (SDKConfigManager.getGattVersion() == 1) {
            bytes = generateLoginInfoV1();
        } else {
            bytes = generateLoginInfo();
        }

        // Frame layout is [type][body length][body]; for the default layout the length byte is 72
        // (0x48), and for V1 it is 71 (0x47).
        byte[] encSrc = new byte[bytes.length + 2];
        encSrc[0] = typeBytes[0];
        encSrc[1] = (byte) bytes.length;
        System.arraycopy(bytes, 0, encSrc, 2, bytes.length);

        StringBuilder encSrcStr = new StringBuilder().append("(登录信息)多模块标定数据上传 length : ");
        encSrcStr.append(encSrc.length);
        LogUtils.i(BlePKISendMultiCalibrationRequest.class, encSrcStr.toString());

        // A failed encryption returns an empty array, so callers get no partial plaintext.
        TAResult result = DKTAHelper.getInstance().pkiEncrypt(vin, encSrc);
        bytes = new byte[0];
        if (result.isSuccess()) {
            bytes = (byte[]) result.getResData();
        }

        return bytes;
    }

    @Override
    public void byte2proto(byte[] bytes, int len, String vin) {
    }

    @NonNull
    @Override
    public String toString() {
        // Serializes the instance's fields by Gson reflection, including phone and token.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return gson.toJson(this);
    }

    // Offsets: phone 0-10, type/permission 11, brand 12-27, model 28-51, calibration 52-61, token
    // 62-65, TA SDK 66-67, TA 68-69, SDK 70-71. If a step throws, the exception is logged and the
    // partly filled buffer is still returned.
    private byte[] generateLoginInfo() {
        // 手机号(11 字节)	F1
        // 用户类型(1/2 字节)	F2
        // 用户权限(1/2 字节)	F2
        // 手机品牌(16 字节)	F3
        // 手机机型(24 字节)	F4
        // 标定参数(10 字节)	F5
        // Token（4 字节）	F6
        // TA SDK 版本（2 字节）	F7
        // TA 版本（2 字节）	F8
        // KEY SDK 版本（2 字节）	F9
        byte[] bytes = new byte[11 + 1 + 16 + 24 + 10 + 4 + 2 + 2 + 2];

        try {
            System.arraycopy(getPhoneNumBytes(), 0, bytes, 0, getPhoneNumBytes().length);
            // Example: userType 2 and userPermission 1 produce byte 11 = 0x21.
            bytes[11] |= getUserType() << 4;
            bytes[11] |= getUserPermission();
            System.arraycopy(getPhoneBrandBytes(), 0, bytes, 12, getPhoneBrandBytes().length);
            System.arraycopy(getPhoneModelBytes(), 0, bytes, 12 + 16, getPhoneModelBytes().length);
            System.arraycopy(getCalibrateParamBytes(), 0, bytes, 12 + 16 + 24, getCalibrateParamBytes().length);
            System.arraycopy(getTokenBytes(), 0, bytes, 12 + 16 + 24 + 10, getTokenBytes().length);
            System.arraycopy(getTASdkVersionBytes(), 0, bytes, 12 + 16 + 24 + 10 + 4, getTASdkVersionBytes().length);
            System.arraycopy(getTAVersionBytes(), 0, bytes, 12 + 16 + 24 + 10 + 4 + 2, getTAVersionBytes().length);
            System.arraycopy(getSDKVersionBytes(), 0, bytes, 12 + 16 + 24 + 10 + 4 + 2 + 2, getSDKVersionBytes().length);
        } catch (Exception e) {
            LogUtils.e(BlePKISendMultiCalibrationRequest.class, e);
        }

        return bytes;
    }

    // Same as the default layout up to the model field, then a 15-byte calibration slot (52-66)
    // and the token (67-70), with no version fields.
    private byte[] generateLoginInfoV1() {
        // 手机号(11 字节)	F1
        // 用户类型(1/2 字节)	F2
        // 用户权限(1/2 字节)	F2
        // 手机品牌(16 字节)	F3
        // 手机机型(24 字节)	F4
        // 标定参数(15 字节)	F5
        // Token（4 字节）	F6
        byte[] bytes = new byte[11 + 1 + 16 + 24 + 15 + 4];

        try {
            System.arraycopy(getPhoneNumBytes(), 0, bytes, 0, getPhoneNumBytes().length);
            bytes[11] |= getUserType() << 4;
            bytes[11] |= getUserPermission();
            System.arraycopy(getPhoneBrandBytes(), 0, bytes, 12, getPhoneBrandBytes().length);
            System.arraycopy(getPhoneModelBytes(), 0, bytes, 12 + 16, getPhoneModelBytes().length);
            System.arraycopy(getCalibrateParamBytesV1(), 0, bytes, 12 + 16 + 24, getCalibrateParamBytesV1().length);
            System.arraycopy(getTokenBytes(), 0, bytes, 12 + 16 + 24 + 15, getTokenBytes().length);
        } catch (Exception e) {
            LogUtils.e(BlePKISendMultiCalibrationRequest.class, e);
        }

        return bytes;
    }

    // Copies min(10, array length) bytes, padding with zeros; a null array yields 10 zero bytes.
    // For example, a 12-byte array loses its last 2 bytes.
    private byte[] getCalibrateParamBytes() {
        byte[] mBytes = new byte[10];

        if (getCalibrateParam() == null) {
            return mBytes;
        }

        int len = mBytes.length <= getCalibrateParam().length ? mBytes.length : getCalibrateParam().length;
        System.arraycopy(getCalibrateParam(), 0, mBytes, 0, len);

        return mBytes;
    }

    // The same truncate-or-pad rule with a 15-byte width, used only by the V1 layout.
    private byte[] getCalibrateParamBytesV1() {
        byte[] mBytes = new byte[15];

        if (getCalibrateParam() == null) {
            return mBytes;
        }

        int len = mBytes.length <= getCalibrateParam().length ? mBytes.length : getCalibrateParam().length;
        System.arraycopy(getCalibrateParam(), 0, mBytes, 0, len);

        return mBytes;
    }

    // Truncates by byte count, not by character, so a UTF-8 multibyte character at the 16-byte
    // boundary can be cut in the middle.
    private byte[] getPhoneBrandBytes() {
        byte[] mBytes = new byte[16];

        if (TextUtils.isEmpty(getBrand())) {
            return mBytes;
        }

        try {
            byte[] brandBytes = getBrand().getBytes("utf-8");

            int len = brandBytes.length <= mBytes.length ? brandBytes.length : mBytes.length;

            System.arraycopy(brandBytes, 0, mBytes, 0, len);
        } catch (Exception ex) {
            LogUtils.e(BlePKISendMultiCalibrationRequest.class, "封装手机品牌出错," + ex.getMessage());
        }

        return mBytes;
    }

    // Same truncation rule as the brand field, with a 24-byte width.
    private byte[] getPhoneModelBytes() {
        byte[] mBytes = new byte[24];

        if (TextUtils.isEmpty(getModel())) {
            return mBytes;
        }

        try {
            byte[] modelBytes = getModel().getBytes("utf-8");

            int len = modelBytes.length <= mBytes.length ? modelBytes.length : mBytes.length;

            System.arraycopy(modelBytes, 0, mBytes, 0, len);
        } catch (Exception ex) {
            LogUtils.e(BlePKISendMultiCalibrationRequest.class, "封装手机型号出错," + ex.getMessage());
        }

        return mBytes;
    }

    // Same truncation rule with an 11-byte width; characters beyond 11 bytes are dropped.
    private byte[] getPhoneNumBytes() {
        byte[] mBytes = new byte[11];

        if (TextUtils.isEmpty(getPhone())) {
            return mBytes;
        }

        try {
            byte[] phoneBytes = getPhone().getBytes("utf-8");

            int len = phoneBytes.length <= mBytes.length ? phoneBytes.length : mBytes.length;

            System.arraycopy(phoneBytes, 0, mBytes, 0, len);
        } catch (Exception ex) {
            LogUtils.e(BlePKISendMultiCalibrationRequest.class, "封装手机号出错," + ex.getMessage());
        }

        return mBytes;
    }

    // Takes only the first two dotted components of the fixed version string, so "4.3.15" becomes
    // {4, 3} and the patch number is not sent.
    private byte[] getSDKVersionBytes() {
        byte[] mBytes = new byte[2];

        String sdkVersion = "4.3.15";
        String[] version = sdkVersion.split("\\.");

        for (int i = 0; i < 2; i++) {
            if (version.length > i) {
                mBytes[i] = (byte) DKString.toInt(version[i]);
            }
        }
        return mBytes;
    }

    // Queries DKTAHelper on each call and stores the result in the field before encoding it as 2
    // BCD bytes; an empty value yields two zero bytes.
    private byte[] getTASdkVersionBytes() {
        byte[] mBytes = new byte[2];

        setTaSdkVersion(DKTAHelper.getInstance().getTaSdkVersion());
        if (TextUtils.isEmpty(getTaSdkVersion())) {
            return mBytes;
        }

        return BcdTools.str2Bcd(getTaSdkVersion(), 2);
    }

    // Same refresh-then-BCD-encode steps as the TA SDK version, using the TA version.
    private byte[] getTAVersionBytes() {
        byte[] mBytes = new byte[2];

        setTaVersion(DKTAHelper.getInstance().getTaVersion());
        if (TextUtils.isEmpty(getTaVersion())) {
            return mBytes;
        }

        return BcdTools.str2Bcd(getTaVersion(), 2);
    }

    // UTF-8 bytes truncated or zero-padded to 4; an empty token yields four zero bytes.
    private byte[] getTokenBytes() {
        byte[] mBytes = new byte[4];

        if (TextUtils.isEmpty(getToken())) {
            return mBytes;
        }

        try {
            byte[] tokenBytes = getToken().getBytes("utf-8");

            int len = tokenBytes.length <= mBytes.length ? tokenBytes.length : mBytes.length;

            System.arraycopy(tokenBytes, 0, mBytes, 0, len);
        } catch (Exception ex) {
            LogUtils.e(BlePKISendMultiCalibrationRequest.class, "封装Token出错," + ex.getMessage());
        }

        return mBytes;
    }

    private String getBrand() {
        return brand;
    }

    private byte[] getCalibrateParam() {
        return calibrateParam;
    }

    private String getModel() {
        return model;
    }

    private String getPhone() {
        return phone;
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

    public void setBrand(String brand) {
        this.brand = brand;
    }

    // Stores the caller's array reference; null is allowed and encodes as all zeros.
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
}

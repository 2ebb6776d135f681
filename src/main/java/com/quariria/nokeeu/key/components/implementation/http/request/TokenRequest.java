/*
 * Builds the token request for operation "00". ParametersBean gathers user, device and TEE
 * identifiers together with Build values and encrypts their Gson JSON. PublicDataBean keeps the
 * user id and mobile number in clear text. TokenRequest.toString serialises the whole object with
 * Gson, so parameters appears as a JSON string and publicData as a nested object built from its
 * fields, not from its own toString.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import android.os.Build;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.security.CipherUtils;

public class TokenRequest {

    private String operation = "00";
    private String parameters;
    private PublicDataBean publicData;

    /**
     * Token请求
     *
     * @param userid   用户id
     * @param mobileNo 用户手机号
     */
    public TokenRequest(String userid, String mobileNo, String deviceId, String taUUID, String teeUUID) {
        ParametersBean parametersBean = new ParametersBean(userid, mobileNo, deviceId, taUUID, teeUUID);
        parameters = parametersBean.toString();
        // userid and mobileNo are sent twice: encrypted inside parameters and readable in
        // publicData.
        publicData = new PublicDataBean(userid, mobileNo);
    }

    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * parameters参数
     */
    public static class ParametersBean {

        private String userid;//用户ID
        private String mobileNo;//用户手机号
        private String deviceId;// 设备id
        private String taUUID;//TA UUID
        private String teeUUID;//TEE UUID
        private String system;//操作系统版本
        private String model;//手机型号
        private String brand;//手机品牌

        public ParametersBean(String userid, String mobileNo, String deviceId, String taUUID, String teeUUID) {
            this.userid = userid;
            this.mobileNo = mobileNo;
            this.deviceId = deviceId;
            this.taUUID = taUUID;
            this.teeUUID = teeUUID;
            // system, model and brand come from Build rather than from arguments, so they always
            // describe the device running this code.
            system = Build.VERSION.RELEASE;
            model = Build.MODEL;
            brand = Build.BRAND;
        }

        @NonNull
        @Override
        public String toString() {
            //data加密
            String dataJson = new Gson().toJson(this);
            /* 加密数据 */
            return CipherUtils.getInstance().encrypt(dataJson);
        }

    }

    /**
     * publicData参数
     */
    public static class PublicDataBean {

        private String userid;//用户ID
        private String mobileNo;//用户手机号

        public PublicDataBean(String userid, String mobileNo) {
            this.userid = userid;
            this.mobileNo = mobileNo;
        }

        @NonNull
        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }
}

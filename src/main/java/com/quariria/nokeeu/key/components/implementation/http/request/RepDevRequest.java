/*
 * Builds the request body for operation "32", which reports device information. The constructor
 * collects device and TEE identifiers in ParametersBean, stores them as encrypted text in
 * parameters, and wraps the auth code in PublicDataBean. toString assembles the final JSON by
 * hand, with parameters as a quoted string and publicData as a nested object. parameters is
 * encrypted once, at construction, so a ParametersBean changed later does not affect an existing
 * request unless setParameters is called again.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import android.os.Build;

import androidx.annotation.NonNull;

import com.quariria.nokeeu.key.security.CipherUtils;
import com.quariria.nokeeu.key.security.DKTAHelper;

public class RepDevRequest {

    private String operation = "32";/* 协议号 */
    private String parameters;/* 业务data */
    private PublicDataBean publicData;/* 公共数据 */

    /**
     * 上报设备信息的请求参数
     *
     * @param authCode 授权码
     */
    public RepDevRequest(String authCode) {
        // ParametersBean.toString returns ciphertext, so parameters holds the encrypted device
        // JSON, not the bean.
        parameters = new ParametersBean().toString();
        publicData = new PublicDataBean();

        publicData.setAuthCode(authCode);
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public void setPublicData(PublicDataBean publicData) {
        this.publicData = publicData;
    }

    @NonNull
    @Override
    public String toString() {
        // Values are joined without escaping, and parameters sits inside quotes, so the ciphertext
        // must contain no double quote or backslash for the result to stay valid JSON.
        return "{"
                + "\"operation\":\"" + operation + '\"'
                + ",\"parameters\":\"" + parameters + '\"'
                + ",\"publicData\":" + publicData
                + '}';
    }

    public static class ParametersBean {

        /**
         * These initialisers read DKTAHelper and Build each time a bean is created, so the values
         * are taken when the bean is constructed; setters may override them before toString.
         */
        private String deviceId = DKTAHelper.getInstance().getTaDeviceId();/* 设备ID */
        private String model = Build.MODEL;/* 手机型号 */
        private String system = Build.VERSION.RELEASE;/* 操作系统 */
        private String brand = Build.BRAND;/* 手机品牌 */
        private String taUUID = DKTAHelper.getInstance().getTaUUID();/* TA的UUID */
        private String teeUUID = DKTAHelper.getInstance().getTeeUUID();/* TEE的UUID */

        @NonNull
        /* 加密数据 */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("{")
                    .append("\"deviceId\":\"").append(deviceId).append('"')
                    .append(",\"model\":\"").append(model).append('"')
                    .append(",\"system\":\"").append(system).append('"')
                    .append(",\"brand\":\"").append(brand).append('"')
                    .append(",\"taUUID\":\"").append(taUUID).append('"')
                    .append(",\"teeUUID\":\"").append(teeUUID).append('"')
                    .append('}');

            // Each value is quoted by hand and the whole object is then encrypted; a null field is
            // written as the quoted text null.
            return CipherUtils.getInstance().encrypt(builder.toString());
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public void setTaUUID(String taUUID) {
            this.taUUID = taUUID;
        }

        public void setTeeUUID(String teeUUID) {
            this.teeUUID = teeUUID;
        }

    }

    public static class PublicDataBean {

        private String authCode;

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        @NonNull
        @Override
        public String toString() {
            // authCode is written without quotes, so it appears as a bare token; a null code gives
            // {"authCode":null}.
            return "{"
                    + "\"authCode\":" + authCode
                    + '}';
        }
    }
}

/*
 * Builds the JSON body for the operation "20" key load call. The constructor puts the key id,
 * device id and the two UUIDs, along with the device's OS release, model and brand, into a
 * ParametersBean. That bean's toString encrypts its JSON through CipherUtils, and only the
 * resulting string is stored. The key id and auth code go into a plain PublicDataBean. toString
 * writes operation, the encrypted parameters as a quoted string, and publicData as an unquoted
 * nested object.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import android.os.Build;

import com.quariria.nokeeu.key.security.CipherUtils;

/**
 * 钥匙获取请求对象
 */
public class KeyLoadRequest {

    /**
     * Default operation code; setOperation can replace it before toString is called.
     */
    private String operation = "20";
    private String parameters;
    private PublicDataBean publicData;

    public KeyLoadRequest(String keyIk, String authCode, String deviceId, String taUUID, String teeUUID) {
        ParametersBean parametersBean = new ParametersBean(keyIk, deviceId, taUUID, teeUUID);
        // ParametersBean.toString returns CipherUtils output, so this field holds ciphertext
        // rather than JSON.
        parameters = parametersBean.toString();

        PublicDataBean publicDataBean = new PublicDataBean();
        // The key id is sent twice: once inside the encrypted parameters and once in clear in
        // publicData.
        publicDataBean.setKeyId(keyIk);
        publicDataBean.setAuthCode(authCode);

        publicData = publicDataBean;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        sb.append("\"operation\":\"").append(operation).append('\"');
        sb.append(",\"parameters\":\"").append(parameters).append('\"');
        // Appending the object calls its toString, which yields a bare JSON object; a null
        // publicData would append the text null.
        sb.append(",\"publicData\":").append(publicData);
        sb.append('}');
        return sb.toString();
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    /**
     * Expects text that is already encrypted, because nothing in this class encrypts it again.
     */
    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public void setPublicData(PublicDataBean publicData) {
        this.publicData = publicData;
    }

    public static class ParametersBean {
        private String keyId;
        private String deviceId;
        private String taUUID;
        private String teeUUID;

        //系统版本
        private String system;
        //系统型号
        private String model;
        //厂商型号
        private String brand;

        public ParametersBean(String keyId, String deviceId, String taUUID, String teeUUID) {
            this.keyId = keyId;
            this.deviceId = deviceId;
            this.taUUID = taUUID;
            this.teeUUID = teeUUID;
            // The Build values are read when the bean is constructed, not when toString runs.
            this.system = Build.VERSION.RELEASE;
            this.model = Build.MODEL;
            this.brand = Build.BRAND;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append('{');
            sb.append("\"keyId\":\"").append(keyId).append('\"');
            sb.append(",\"system\":\"").append(system).append('\"');
            sb.append(",\"model\":\"").append(model).append('\"');
            sb.append(",\"brand\":\"").append(brand).append('\"');
            sb.append(",\"deviceId\":\"").append(deviceId).append('\"');
            sb.append(",\"taUUID\":\"").append(taUUID).append('\"');
            sb.append(",\"teeUUID\":\"").append(teeUUID).append('\"');
            sb.append('}');
            // A null field is written as the quoted text "null", for example "deviceId":"null",
            // before the whole string is encrypted.
            return CipherUtils.getInstance().encrypt(sb.toString());
        }
    }

    public static class PublicDataBean {
        private String authCode;
        private String keyId;

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append('{');
            sb.append("\"keyId\":\"").append(keyId).append('\"');
            sb.append(",\"authCode\":\"").append(authCode).append('\"');
            sb.append('}');
            // Left unencrypted, unlike ParametersBean, so these two values reach the body in
            // clear.
            return sb.toString();
        }

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }
    }
}

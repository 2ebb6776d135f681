/*
 * Builds the operation 03 request. It sends vin, data, the device id, both UUIDs, the device's
 * Android release, model and brand, and an activation type derived from SDK configuration. The
 * parameters JSON is built by concatenation and encrypted by CipherUtils inside
 * ParametersBean.toString, and the ciphertext is quoted under parameters. The setters let callers
 * replace either outer field after construction.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import android.os.Build;

import androidx.annotation.NonNull;

import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokeeu.key.security.CipherUtils;

public class ActVerifyRequest {
    private String operation;
    private String parameters;

    public ActVerifyRequest(String vin, String data, String deviceId, String taUUID, String teeUUID) {
        this.operation = "03";
        ParametersBean parametersBean = new ParametersBean(vin, data, deviceId, taUUID, teeUUID);
        // The bean is encrypted once here, and only its ciphertext is stored.
        this.parameters = parametersBean.toString();
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @NonNull
    @Override
    public String toString() {
        return "{\"operation\":\"" + operation + '"'
                + ",\"parameters\":\"" + parameters + '"'
                + '}';
    }

    public static class ParametersBean {

        private String vin;
        private String data;
        private String deviceId;
        private String taUUID;
        private String teeUUID;
        private String system;
        private String model;
        private String brand;
        private int activeType;

        public ParametersBean(String vin, String data, String deviceId, String taUUID, String teeUUID) {
            this.vin = vin;
            this.data = data;
            this.deviceId = deviceId;
            this.taUUID = taUUID;
            this.teeUUID = teeUUID;
            this.system = Build.VERSION.RELEASE;
            this.model = Build.MODEL;
            this.brand = Build.BRAND;
            // Computed once at construction, so a later change to the SDK activation type is not
            // reflected in this request.
            this.activeType = getSDKActiveType();
        }

        @NonNull
        @Override
        public String toString() {
            // Every value, including the int activeType, is written inside quotes. An SDK
            // activation type of 1 therefore appears as "activeType":"2", and a null string
            // appears as "null".
            String obj = "{\"vin\":\"" + vin + '"'
                    + ",\"data\":\"" + data + '"'
                    + ",\"system\":\"" + system + '"'
                    + ",\"model\":\"" + model + '"'
                    + ",\"brand\":\"" + brand + '"'
                    + ",\"deviceId\":\"" + deviceId + '"'
                    + ",\"taUUID\":\"" + taUUID + '"'
                    + ",\"teeUUID\":\"" + teeUUID + '"'
                    + ",\"activeType\":\"" + activeType + '"'
                    + '}';
            return CipherUtils.getInstance().encrypt(obj);
        }

        /*
         * 获取SDK的激活类型：激活类型为1时接口传2，否则传1
         */
        private int getSDKActiveType() {
            return SDKConfigManager.getActivateType() == 1 ? 2 : 1;
        }
    }
}

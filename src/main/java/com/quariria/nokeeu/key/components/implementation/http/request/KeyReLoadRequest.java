/*
 * Builds the operation "31" request that restores a key for a vehicle. The constructor collects
 * the VIN, device id, both UUIDs and the device's OS release, model and brand into a
 * ParametersBean. That bean's toString encrypts its JSON, and only the result is kept. toString
 * sends just operation and parameters, with no public data section.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import android.os.Build;

import com.quariria.nokeeu.key.security.CipherUtils;

/**
 * 请求恢复钥匙对象
 */
public class KeyReLoadRequest {

    /**
     * Default code for this call; setOperation may replace it before serialising.
     */
    private String operation = "31";
    private String parameters;

    public KeyReLoadRequest(String vin, String deviceId, String taUUID, String teeUUID) {
        ParametersBean parametersBean = new ParametersBean(vin, deviceId, taUUID, teeUUID);
        // Encrypts right away, so the Build values and arguments are fixed when the request is
        // built.
        parameters = parametersBean.toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        sb.append("\"operation\":\"").append(operation).append('\"');
        // The ciphertext is placed between quotes as a JSON string value.
        sb.append(",\"parameters\":\"").append(parameters).append('\"');
        sb.append('}');
        return sb.toString();
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public static class ParametersBean {
        private String vin;
        private String deviceId;
        private String taUUID;
        private String teeUUID;

        //系统版本
        private String system;
        //系统型号
        private String model;
        //厂商型号
        private String brand;

        public ParametersBean(String vin, String deviceId, String taUUID, String teeUUID) {
            this.vin = vin;
            this.deviceId = deviceId;
            this.taUUID = taUUID;
            this.teeUUID = teeUUID;
            // Build.VERSION.RELEASE, MODEL and BRAND are read from the running device at
            // construction.
            this.system = Build.VERSION.RELEASE;
            this.model = Build.MODEL;
            this.brand = Build.BRAND;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append('{');
            sb.append("\"vin\":\"").append(this.vin).append('\"');
            sb.append(",\"system\":\"").append(this.system).append('\"');
            sb.append(",\"model\":\"").append(this.model).append('\"');
            sb.append(",\"brand\":\"").append(this.brand).append('\"');
            sb.append(",\"deviceId\":\"").append(this.deviceId).append('\"');
            sb.append(",\"taUUID\":\"").append(this.taUUID).append('\"');
            sb.append(",\"teeUUID\":\"").append(this.teeUUID).append('\"');
            sb.append('}');
            // Field order in the plaintext is vin, system, model, brand, deviceId, taUUID,
            // teeUUID; null arguments become the quoted text "null".
            return CipherUtils.getInstance().encrypt(sb.toString());
        }
    }
}

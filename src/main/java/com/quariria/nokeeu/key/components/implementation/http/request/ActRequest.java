/*
 * Builds the operation 01 request. Vehicle identifiers, the device id and the two UUIDs are
 * combined with the device's Android release, model and brand into JSON. That JSON is encrypted
 * with CipherUtils and placed as a quoted string under parameters in the outer JSON that toString
 * produces.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import android.os.Build;

import com.quariria.nokeeu.key.security.CipherUtils;

public class ActRequest {

    private String operation;
    private String parameters;

    public ActRequest(String vin, String ven, String deviceId, String taUUID, String teeUUID) {
        this.operation = "01";
        ParametersBean parametersBean = new ParametersBean(vin, ven, deviceId, taUUID, teeUUID);
        // Encryption runs once at construction, and only the ciphertext is kept in this object.
        this.parameters = parametersBean.toString();
    }

    @Override
    public String toString() {
        return "{" +
                "\"operation\":\"" + operation + '"' +
                ",\"parameters\":\"" + parameters + '"' +
                '}';
    }

    public static class ParametersBean {
        private String vin;
        private String ven;
        private String system;
        private String model;
        private String brand;
        private String deviceId;
        private String taUUID;
        private String teeUUID;

        public ParametersBean(String vin, String ven, String deviceId, String taUUID, String teeUUID) {
            this.vin = vin;
            this.ven = ven;
            // Device details are read from android.os.Build when the bean is built, not supplied
            // by the caller.
            this.system = Build.VERSION.RELEASE;
            this.model = Build.MODEL;
            this.brand = Build.BRAND;
            this.deviceId = deviceId;
            this.taUUID = taUUID;
            this.teeUUID = teeUUID;
        }

        @Override
        public String toString() {
            // Values are concatenated, so a null argument appears as the text null inside quotes,
            // for example "deviceId":"null".
            String obj = "{" +
                    "\"vin\":\"" + vin + '"' +
                    ",\"ven\":\"" + ven + '"' +
                    ",\"system\":\"" + system + '"' +
                    ",\"model\":\"" + model + '"' +
                    ",\"brand\":\"" + brand + '"' +
                    ",\"deviceId\":\"" + deviceId + '"' +
                    ",\"taUUID\":\"" + taUUID + '"' +
                    ",\"teeUUID\":\"" + teeUUID + '"' +
                    '}';
            // Returns ciphertext rather than the JSON above.
            return CipherUtils.getInstance().encrypt(obj);
        }
    }
}

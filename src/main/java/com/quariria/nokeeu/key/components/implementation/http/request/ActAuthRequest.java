/*
 * Builds the request body for operation 02. The vin and data are written into a small JSON string
 * by concatenation, encrypted with CipherUtils, and placed as a quoted string under parameters.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import com.quariria.nokeeu.key.security.CipherUtils;

/**
 * 车辆认证请求
 *
 */

public class ActAuthRequest {

    private String operation;
    private String parameters;

    public ActAuthRequest(String vin, String data) {
        this.operation = "02";
        ParametersBean parametersBean = new ParametersBean();
        parametersBean.setVin(vin);
        parametersBean.setData(data);
        // Encryption happens once here, through ParametersBean.toString, so later changes to the
        // bean never reach parameters.
        this.parameters = parametersBean.toString();
    }

    @Override
    public String toString() {
        // Output shape is {"operation":"02","parameters":"<ciphertext>"}, with the ciphertext
        // inserted between the quotes as it is.
        return "{" +
                "\"operation\":\"" + operation + '"' +
                ",\"parameters\":\"" + parameters + '"' +
                '}';
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public static class ParametersBean {

        /**
         * Returns ciphertext, not JSON, so any string conversion of this bean yields encrypted
         * text.
         */
        @Override
        public String toString() {
            String obj = "{" +
                    "\"vin\":\"" + vin + '"' +
                    ",\"data\":\"" + data + '"' +
                    '}';
            return CipherUtils.getInstance().encrypt(obj);
        }

        /**
         * 车架号
         */
        private String vin;
        private String data;

        public void setVin(String vin) {
            this.vin = vin;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}

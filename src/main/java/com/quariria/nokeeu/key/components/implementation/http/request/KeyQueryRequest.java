/*
 * Produces an operation "99" request body from a VIN. The nested bean serialises {"vin":"..."} and
 * encrypts it in the constructor. The outer toString wraps that ciphertext with the operation code
 * in a hand-built JSON object.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import com.quariria.nokeeu.key.security.CipherUtils;

/**
 * 获取钥匙请求对象
 */
public class KeyQueryRequest {

    private String operation = "99";
    private String parameters;

    public KeyQueryRequest(String vinNo) {
        ParametersBean parametersBean = new ParametersBean();
        parametersBean.setVin(vinNo);
        // Stores ciphertext; setParameters overwrites it with whatever text it is given, and that
        // text is not encrypted.
        this.parameters = parametersBean.toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        sb.append("\"operation\":\"").append(operation).append('\"');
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

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append('{');
            sb.append("\"vin\":\"").append(vin).append('\"');
            sb.append('}');
            // CipherUtils is reached through its shared instance, and this returns its encrypted
            // form of the one-key JSON.
            return CipherUtils.getInstance().encrypt(sb.toString());
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}

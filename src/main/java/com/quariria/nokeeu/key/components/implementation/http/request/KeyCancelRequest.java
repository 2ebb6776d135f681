/*
 * Builds the operation 05 request, which sends the vin twice: encrypted inside parameters and as
 * plain JSON under publicData. toString concatenates the parts, quoting parameters as a string
 * while embedding publicData's JSON object directly.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import com.quariria.nokeeu.key.security.CipherUtils;

/**
 * 车钥匙取消请求
 *
 */

public class KeyCancelRequest {

    private String operation;
    private String parameters;
    private PublicDataBean publicData;

    public KeyCancelRequest(String vin) {
        this.operation = "05";
        ParametersBean parametersBean = new ParametersBean();
        parametersBean.setVin(vin);
        // ParametersBean.toString returns ciphertext and is evaluated only here, so later changes
        // to that bean are not seen.
        this.parameters = parametersBean.toString();
        this.publicData = new PublicDataBean();
        this.publicData.setVin(vin);
    }

    @Override
    public String toString() {
        // Output shape is
        // {"operation":"05","parameters":"<ciphertext>","publicData":{"vin":"V1"}}. After
        // setPublicData(null), the text null is inserted in place of the object.
        return "{" +
                "\"operation\":\"" + operation + '"' +
                ",\"parameters\":\"" + parameters + '"' +
                ",\"publicData\":" + publicData +
                '}';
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

    public static class ParametersBean {

        @Override
        public String toString() {
            String obj = "{" +
                    "\"vin\":\"" + vin + '"' +
                    '}';
            // Unlike PublicDataBean.toString, this returns ciphertext, so the two beans render the
            // same vin differently.
            return CipherUtils.getInstance().encrypt(obj);
        }

        /**
         * 车架号
         */
        private String vin;

        public void setVin(String vin) {
            this.vin = vin;
        }
    }

    public static class PublicDataBean {

        @Override
        public String toString() {
            return "{" +
                    "\"vin\":\"" + vin + '"' +
                    '}';
        }

        /**
         * 车架号
         */
        private String vin;

        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}

/*
 * Builds the operation "11" key revoke request. The key id is encrypted alone inside
 * ParametersBean. The VIN and key id are also placed in clear in a PublicDataBean. toString joins
 * operation, the quoted ciphertext and publicData as a nested object into one JSON string.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import com.quariria.nokeeu.key.security.CipherUtils;

/**
 * 钥匙删除请求对象
 */
public class KeyRevokeRequest {

    /**
     * Operation code sent by default; setOperation changes it for later toString calls.
     */
    private String operation = "11";
    private String parameters;
    private PublicDataBean publicData;

    public KeyRevokeRequest(String keyIk, String vin) {
        ParametersBean parametersBean = new ParametersBean();
        parametersBean.setKeyId(keyIk);
        // parameters holds only encrypted {"keyId":"..."}; the VIN is not in the encrypted part.
        this.parameters = parametersBean.toString();

        PublicDataBean publicDataBean = new PublicDataBean();
        publicDataBean.setVin(vin);
        publicDataBean.setKeyId(keyIk);

        // publicData carries both vin and keyId unencrypted.
        this.publicData = publicDataBean;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        sb.append("\"operation\":\"").append(operation).append('\"');
        sb.append(",\"parameters\":\"").append(parameters).append('\"');
        // publicData.toString supplies a bare object such as {"vin":"V1","keyId":"K1"}.
        sb.append(",\"publicData\":").append(publicData);
        sb.append('}');
        return sb.toString();
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    /**
     * Replacing publicData changes only the clear section; the encrypted parameters keep the old
     * key id.
     */
    public void setPublicData(PublicDataBean publicData) {
        this.publicData = publicData;
    }

    public static class ParametersBean {
        private String keyId;

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append('{');
            sb.append("\"keyId\":\"").append(keyId).append('\"');
            sb.append('}');
            // Returns ciphertext; a null keyId is encrypted as {"keyId":"null"}.
            return CipherUtils.getInstance().encrypt(sb.toString());
        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }
    }

    public static class PublicDataBean {
        private String vin;
        private String keyId;

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append('{');
            sb.append("\"vin\":\"").append(vin).append('\"');
            sb.append(",\"keyId\":\"").append(keyId).append('\"');
            sb.append('}');
            // Not encrypted, so it can be placed directly into the outer JSON.
            return sb.toString();
        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}

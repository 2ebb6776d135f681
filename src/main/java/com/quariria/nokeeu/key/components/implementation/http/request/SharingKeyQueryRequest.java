/*
 * Builds the body for operation "99", which queries keys that are being shared. The constructor
 * passes the VIN through ParametersBean, whose toString returns an encrypted one-field JSON
 * object, and the outer toString wraps that ciphertext as a quoted parameters string.
 * setParameters stores its argument as given, with no encryption.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import com.quariria.nokeeu.key.security.CipherUtils;

public class SharingKeyQueryRequest {

    private String operation = "99";/* 协议号 */
    private String parameters;/* 业务data */

    /**
     * 分享中钥匙查询请求
     *
     * @param vin 车架号
     */
    public SharingKeyQueryRequest(String vin) {
        ParametersBean bean = new ParametersBean();
        bean.setVin(vin);
        parameters = bean.toString();
    }

    @Override
    public String toString() {
        return "{"
                + "\"operation\":\"" + operation + '\"'
                + ",\"parameters\":\"" + parameters + '\"'
                + '}';
    }


    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public static class ParametersBean {
        private String vin;/* 车架号 */

        @Override
        public String toString() {
            //data上传原始数据
            final StringBuilder builder = new StringBuilder();
            // A null vin becomes the quoted text null; the hand-built JSON is encrypted in full
            // before it is returned.
            builder.append("{")
                    .append("\"vin\":\"").append(vin).append('"')
                    .append('}');
            //加密后上传
            return CipherUtils.getInstance().encrypt(builder.toString());
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }

}

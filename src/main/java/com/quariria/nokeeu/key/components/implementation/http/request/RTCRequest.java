/*
 * Builds the operation "80" request that asks for an RTC time. The VIN, an optional random string
 * and an optional sbmTime go into a ParametersBean. Its hand-built JSON always carries a fixed
 * flag. That JSON is logged and then encrypted through CipherUtils. toString wraps the ciphertext
 * and operation code in a hand-built JSON object.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import android.text.TextUtils;

import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.CipherUtils;

/**
 * 获取RTC时间请求
 */
public class RTCRequest {

    private String operation = "80";
    private String parameters;

    /**
     * randomStr and sbmTime may be null or empty; the bean omits them from the JSON in that case.
     */
    public RTCRequest(String vin, String randomStr, String sbmTime) {
        ParametersBean parametersBean = new ParametersBean();
        parametersBean.setVin(vin);
        parametersBean.setRandomStr(randomStr);
        parametersBean.setSbmTime(sbmTime);
        // toString of the bean runs here, so the log line and encryption happen during
        // construction.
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

    public static class ParametersBean {
        private String vin;
        private String randomStr;
        /**
         * Written on every request after the optional fields.
         */
        private String flag = "flag-v1";
        private String sbmTime;

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append('{');
            sb.append("\"vin\":\"").append(vin).append('\"');
            // TextUtils.isEmpty treats both null and "" as empty; with randomStr "" and sbmTime
            // "T", the text is {"vin":"V","sbmTime":"T","flag":"flag-v1"}.
            if (!TextUtils.isEmpty(randomStr)) {
                sb.append(",\"randomStr\":\"").append(randomStr).append('\"');
            }
            if (!TextUtils.isEmpty(sbmTime)) {
                sb.append(",\"sbmTime\":\"").append(sbmTime).append('\"');
            }
            sb.append(",\"flag\":\"").append(flag).append('\"');
            sb.append('}');

            String text = sb.toString();
            // The logged text is the JSON before encryption.
            LogUtils.d(RTCRequest.class, "请求RTC时间的参数：" + text);
            return CipherUtils.getInstance().encrypt(text);
        }

        public String getRandomStr() {
            return randomStr;
        }

        public void setRandomStr(String randomStr) {
            this.randomStr = randomStr;
        }

        public void setSbmTime(String sbmTime) {
            this.sbmTime = sbmTime;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}

/*
 * Extends XBaseResponse with a data object whose only value is the Base64 rtcTime, without the
 * needUpdate flag of the optional query.
 */
package com.quariria.nokeeu.key.components.implementation.http.response;

/**
 * 查询RTC的应答
 */
public class XRTCResponse extends XBaseResponse {

    public DataBean data;

    public static class DataBean {

        /**
         * Base64 编码的RTC时间
         */
        private String rtcTime;

        public String getRtcTime() {
            return rtcTime;
        }
    }
}

/*
 * Extends XBaseResponse with a data object that holds the needUpdate flag and the Base64 rtcTime.
 */
package com.quariria.nokeeu.key.components.implementation.http.response;

/**
 * 查询可选RTC的应答：needUpdate 为 true 时才需要把 rtcTime 写入车辆.
 */
public class XRTCOptionResponse extends XBaseResponse {

    public DataBean data;

    public static class DataBean {

        private boolean needUpdate;

        /**
         * Base64 编码的RTC时间
         */
        private String rtcTime;

        /**
         * Reads false when the flag was never set, and in that case rtcTime is not to be written
         * to the vehicle.
         */
        public boolean needUpdate() {
            return needUpdate;
        }

        public String getRtcTime() {
            return rtcTime;
        }
    }
}

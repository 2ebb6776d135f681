/*
 * Holds app-wide constants grouped into nested classes: log levels, an app ID, key status codes,
 * server base URLs, push message types, captcha types, local broadcast names and bridge call
 * names. Each class has a private constructor and a static INSTANCE, so that object is the only
 * instance and callers read the static fields directly. Every value is a compile-time constant, so
 * it is inlined into callers and any change needs those callers recompiled.
 */
package com.quariria.jsbridge.utils;

public final class JSConstants {

    public static final int LOG_INFO = 0;
    public static final int LOG_DEBUG = 0;
    public static final int LOG_WARNING = 0;
    public static final int LOG_ERROR = 0;

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Key status codes are not contiguous: they run 1 to 6, then 11, 12 and 13, and no constant
     * exists for 7 to 10. Match exact values rather than ranges.
     */
    public final static int KEY_STATUS_IN_USE = 1;           //使用中
    public final static int KEY_STATUS_TO_VALID = 2;         //待生效
    public final static int KEY_STATUS_UNCLAIMED = 3;        //待领取
    public final static int KEY_STATUS_OVERDUE = 4;          //已过期
    public final static int KEY_STATUS_REVOKED = 5;          //已撤销
    public final static int KEY_STATUS_REVOKE_ING = 6;       //撤销中
    public final static int KEY_STATUS_TRANSFERRED = 12;     //已过户
    public final static int KEY_STATUS_UNBIND = 11;          //已解绑
    public final static int KEY_STATUS_REVOKED_SYS = 13;     //已撤销-系统

    /**
     * Built once when the class initializes; all members are static, so this instance holds no
     * state of its own.
     */
    public static final JSConstants INSTANCE = new JSConstants();

    private JSConstants() { }

    /**
     * 服务器 URL
     */
    public static final class URL {

        /**
         * Both base URLs end in a slash, so appending a NetPathConstants path, which has no
         * leading slash, gives exactly one slash between them.
         */
        public static final String ENV_SIT_URL = "https://test-server.example/api/";
        public static final String ENV_PROD_URL = "https://main-server.example/api/";

        public static final URL INSTANCE = new URL();

        private URL() {

        }
    }

    /**
     * Integer codes 1 to 3 that identify the kind of a pushed message.
     */
    public static final class MqttMSGType {

        /**
         * 车况的推送
         */
        public static final int VEHICLE_CONDITION = 1;

        /**
         * 车辆异常预警
         */
        public static final int VEHICLE_ABNORMAL_WARN = 2;

        /**
         * 车辆在线状态
         */
        public static final int VEHICLE_ON_LINE = 3;

        public static final MqttMSGType INSTANCE = new MqttMSGType();

        private MqttMSGType() {
        }
    }

    public static final class Captcha {

        /**
         * 登录验证码
         */
        public static final String CAPTCHA_TYPE_LOGIN = "1";

        /**
         * 车辆过户发送验证码
         */
        public static final String CAPTCHA_TYPE_TRANSFER = "1";

        private Captcha() {
        }

        public static final Captcha INSTANCE = new Captcha();
    }

    /**
     * String action and tag names used with local broadcasts for the QR code page; senders and
     * receivers must use identical strings.
     */
    public static final class LocalBroadCast {

        /**
         * 启动二维码页面意图
         */
        public static final String LOCAL_BROADCAST_ACTION_QR_CODE = "ACTION_QR_CODE";

        public static final String LOCAL_BROADCAST_QR_CODE_TAG = "TAG_QR_CODE";

        public static final String LOCAL_BROADCAST_QR_CODE_FINISH_TAG = "TAG_FINISH_QR_CODE";

        public static final LocalBroadCast INSTANCE = new LocalBroadCast();

        private LocalBroadCast() {
        }
    }


    /**
     * Case-sensitive names that identify calls carrying vehicle connection events, vehicle status
     * and SDK log output.
     */
    public static final class JSCall {

        public static final String VEHICLE_EVENT = "vehicleConnection";
        public static final String VEHICLE_STATUS = "vehicleStatus";
        public static final String SDK_LOG = "receiveSDKLog";

        public static final JSCall INSTANCE = new JSCall();

        private JSCall() {
        }
    }

}

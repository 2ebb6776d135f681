/*
 * Shared IPC vocabulary for an MQTT link: integer message codes, string keys for values carried
 * with those messages, internal handler codes, error codes, and one process-wide flag for whether
 * received MQTT data should raise a notification. Message codes are plain ints, so both sides of
 * the link must use these exact values.
 */
package com.quariria.android.mqtt.ipc;

/**
 * ipc 消息模型
 */
public final class Const {

    public static final int MSG_BIND_SERVICE = 1;
    public static final int MSG_KILL_SELF = 2;

    public static final int MSG_REGISTER_CLIENT = 3;
    /**
     * Reply to MSG_REGISTER_CLIENT; 31 lies outside the 1 to 13 run, so it cannot clash with
     * another message code.
     */
    public static final int MSG_REGISTER_CLIENT_RES = 31;

    public static final int MSG_MQTT_RECEiVE = 4;
    public static final int MSG_CHECK_CONNECT = 5;
    public static final int MSG_CHECK_CONNECT_RES = 6;
    public static final int MSG_SAY_HELLO = 7;
    public static final int MSG_MQTT_FAIL = 8;
    public static final int MSG_MQTT_CONNECT_CHANGE = 9;
    public static final int MSG_MQTT_CONNECT = 10;
    public static final int MSG_MQTT_DISCONNECT = 11;
    public static final int MSG_MQTT_DESTROY = 12;
    public static final int MSG_IPC_LOG = 13;


    public static final String KEY_ALI_CONFIG = "ali_config";
    public static final String KEY_CONNECT_FORCE_CHECK = "connect_force_check";

    public static final String KEY_CONNECT = "connect";

    public static final String KEY_FAIL_CODE = "fail_code";
    public static final String KEY_FAIL_CAUSE = "fail_cause";
    public static final String KEY_FAIL_SOURCE = "fail_source";


    public static final String KEY_RESULT = "result";


    public static final String KEY_RECEIVE_TOPIC = "receive_topic";
    public static final String KEY_RECEIVE_PAYLOAD = "receive_payload";


    public static final String KEY_LOG_CONTENT = "log_content";
    public static final String KEY_LOG_TAG = "log_tag";


    /**
     * Handler codes reuse the values 1 to 3, which MSG_BIND_SERVICE through MSG_REGISTER_CLIENT
     * also take, so a bare int cannot tell the two sets apart.
     */
    public static final int HANDLER_CODE_LOST = 1;
    public static final int HANDLER_CODE_CONNECT = 2;
    public static final int HANDLER_CODE_RECONNECT = 3;

    public static final int ERROR_CODE_SERVER_DISCONNECT = 1;
    public static final int ERROR_CODE_NO_NETWORK = 101;


    public static final Const INSTANCE = new Const();

    /**
     * MQTT 收到数据通知消耗，默认通知
     */
    private static boolean needNotification = true;


    private Const() {
    }

    public final boolean getNeedNotification() {
        return needNotification;
    }

    /**
     * Writes the static field, so every caller in the process sees the change through INSTANCE;
     * until this is called the flag stays true.
     */
    public final void setNeedNotification(boolean enabled) {
        needNotification = enabled;
    }
}

/*
 * Collects relative backend endpoint paths as compile-time String constants; nothing here builds
 * or sends requests. Most paths follow the shape service, then the segment "a", then a version
 * such as v1 to v7, then the action, and none has a leading slash. For example, ENV_SIT_URL
 * followed by USER_LOGOUT ends in api/user/a/v2/logout. Because these are compile-time constants
 * they are inlined into calling classes, so changing a value means recompiling those callers.
 */
package com.quariria.jsbridge.utils;

public class NetPathConstants {

    public static final String REGISTER_USER = "user/a/v4/login";
    /**
     * Unlike the other login and logout paths, which sit under user, this one sits under the
     * authorize service.
     */
    public static final String PRE_LOGIN = "authorize/v1/token/auto/login";
    public static final String USER_LOGOUT = "user/a/v2/logout";
    public static final String LOGOFF = "user/a/v1/logoff";
    /**
     * The range paths differ in version: query and upload use v3, while restore uses v1. Keep each
     * version with its own constant.
     */
    public static final String QUERY_DEFAULT_RANGE_DATA = "vehicle/a/v3/range/query";
    public static final String RESET_RANGE_DATA = "vehicle/a/v1/range/restore";
    public static final String UPLOAD_CUSTOM_RANGE_DATA = "vehicle/a/v3/range/upload";

    public static final String USER_PROFILE = "user/a/v1/queryUserInfo";
    public static final String UPDATE_USER_PROFILE = "user/a/v1/updateUserInfo";
    /**
     * 获取阿里云上传密钥
     */
    public static final String GET_OSS_UPLOAD_TOKEN = "user/a/v1/sts";


    /**
     * Among the message paths, the system list and read use v2, while alert and hasMsg use v1.
     */
    public static final String GET_ALERT_MSG = "user/a/v1/message/alertMsg";
    public static final String SUBMIT_ISSUE = "user/a/v1/feedback";
    public static final String GET_MESSAGE_CENTER_LIST = "user/a/v2/message/system";
    public static final String GET_UNREAD_MESSAGE_COUNT = "user/a/v1/message/hasMsg";
    public static final String READ_MESSAGE = "user/a/v2/message/read";

    /**
     * 获取密钥
     */
    @Deprecated
    public static final String GET_FILES_FORREMOTE = "pke-burning/a/v1/getFilesForRemote";

    /**
     * 上报获取到的最新密钥
     */
    public final static String UPDATE_PKE_BURNING = "pke-burning/a/v1/pke-burning/update";

    /**
     * 申请信任密钥
     */
    public final static String APPLY_TRUST_KEY = "key/a/v1/key/download";


    /**
     * OTA paths are split across two services, vehicle/a/... and ota/a/..., so choosing a constant
     * also chooses which service is called.
     */
    public final static String GET_OTA_FILE_URL = "vehicle/a/v2/ota/download";
    public final static String CHECK_NEW_VERSION = "user/a/v1/app/version/2";
    public final static String CHECK_LITE_OTA_VERSION = "ota/a/v1/ble/otaInfo";
    public final static String CHECK_BLE_OTA_VERSION = "vehicle/a/v2/ota/check";
    public final static String CHECK_OTA_VERSION = "ota/a/v3/renewOtaInfo";
    public final static String REPORT_VERSION = "vehicle/a/v2/ota/reportVersion";
    public final static String LITE_REPORT_VERSION = "ota/a/v1/ble/version";
    public final static String UPDATE_LITE_OTA_VERSION = "ota/a/v1/ble/version";
    public final static String UPDATE_LITE_OTA_STATUS = "ota/a/v1/ble/otaStatus";
    public final static String REPORT_OTA_RESULT = "vehicle/a/v1/ota/reportResult";
    public final static String GET_OTA_UPGRADE_LOGS = "ota/a/v1/getOtaUpgradeLogs";
    public final static String GET_OTA_DETAIL_STATUS = "ota/a/v2/getOtaDetailStatus";

    /**
     * The order paths all sit under order/a/v1 and differ only in their final action segment.
     */
    public final static String CREATE_ORDER = "order/a/v1/createOrder";
    public final static String CONFIRM_ORDER = "order/a/v1/confirmOrder";
    public final static String CHECK_ORDER_STATE = "order/a/v1/queryOrder";


    /**
     * Getting and setting config use v3, while batch sync and save use v1.
     */
    public static final String BATCH_SYNC_VEHICLE_CONFIG = "vehicle/a/v1/batchSyncVehicleConfig";
    public static final String GET_VEHICLE_CONFIG = "vehicle/a/v3/getVehicleConfig";
    public static final String SET_VEHICLE_CONFIG = "vehicle/a/v3/setVehicleConfig";
    public static final String SAVE_VEHICLE_CONFIG = "vehicle/a/v1/saveVehicleConfig";

    /**
     * This models path uses v3; GET_VEHICLE_MODEL_LIST uses the same resource name at v2, so the
     * two constants reach different versions.
     */
    public static final String GET_VEHICLE_V3_MODELS = "vehicle/a/v3/models";
    public static final String GET_VEHICLE_DETAIL = "vehicle/a/v5/detail";

    /**
     * 请求车辆在线状态
     */
    public static final String REMOTE_ONLINE_STATE = "key/a/v1/vehicle/onlineStatus";
    /**
     * 获取当前定位
     */
    public static final String GET_VEHICLE_LOCATION = "key/a/v1/vehicle/position";
    /**
     * 车况请求
     */
    public static final String REMOTE_CONDITION_REQUIRE = "key/a/v1/vehicle/stateData";
    /**
     * 车况请求确认
     */
    public static final String STATE_SERIAL_NUMBER_CONFIRM = "key/a/v1/vehicle/stateSerialNumberConfirm";

    /**
     * 远程指令
     */
    public static final String REMOTE_COMMAND = "key/a/v1/vehicle/remoteCmd";
    /**
     * 车况数据确认
     */
    public static final String STATE_DATA_ACK_MQTT = "mpaas/a/v1/vehicle/stateDataAck";

    /**
     * 上报推送Token
     */
    public static final String REPORT_MPAAS_TOKEN = "push/a/device/registerDevice";
    /**
     * These vehicle commands sit under the key service rather than the vehicle service.
     */
    public static final String OTA_UPGRADE = "key/a/v1/vehicle/ota";
    public static final String REBOOT_VEHICLE_DEVICE = "key/a/v1/vehicle/remoteState";
    public static final String RESTART_VEHICLE = "key/a/v1/vehicle/restart";
    public static final String SIGNAL_UPLOAD_REPORT = "key/a/v1/signal/uploadReport";

    /**
     * lite 车辆绑定需要二维码数据
     */
    public static final String CHECK_BIND_QR_CODE = "vehicle/a/v4/checkBindingQRCode";
    /**
     * lite 车辆绑定
     */
    public static final String VEHICLE_BIND = "vehicle/a/v3/bind";

    /**
     * The two revoke paths differ only in their last segment, apply versus report.
     */
    public static final String REVOKE_VEHICLE_APPLY = "vehicle/a/v2/key/revoke/apply";
    public static final String REVOKE_VEHICLE_CONFIRM = "vehicle/a/v2/key/revoke/report";
    public static final String SET_CURRENT_VEHICLE = "vehicle/a/v1/setCurrentVehicle";

    /**
     * 微信小程序码-超级钥匙
     */
    public static final String WEIXIN_MIN_CODE = "vehicle/a/v1/role/share/weiXinMinCode";
    /**
     * 微信小程序码-智能车钥匙
     */
    public static final String WEIXIN_MIN_CODE_LITE = "vehicle/a/v1/role/share/carkeyWxaCode";
    /**
     * 查询 远程唤醒功能开关之类
     */
    public static final String QUERY_HOME_PAGE_SWITCH = "vehicle/a/v1/queryHomePageSwitch";
    /**
     * The share variants below extend this path with further segments such as wechat or
     * carkeyApplet.
     */
    public static final String SHARE_VEHICLE = "vehicle/a/v1/role/share";

    /**
     * 微信分享
     */
    public static final String SHARE_VEHICLE_TO_WECHAT = "vehicle/a/v1/role/share/wechat";
    /**
     * 分享智能车钥匙到微信小程序
     */
    public static final String SHARE_LITE_VEHICLE_TO_WECHAT = "vehicle/a/v1/role/share/carkeyApplet";

    /**
     * 用户手机端 查询车辆列表
     */
    public static final String GET_VEHICLE_LIST = "vehicle/a/v7/list";
    /**
     * Differs from GET_VEHICLE_V3_MODELS only by its v2 version segment.
     */
    public static final String GET_VEHICLE_MODEL_LIST = "vehicle/a/v2/models";
    public static final String GET_VEHICLE_STATE = "vehicle/a/v1/getVehicleState";

    /**
     * 更改车型
     */
    public static final String CHANGE_VEHICLE_MODEL = "vehicle/a/v1/changeVehicleModel";
    /**
     * 更改 lite 车型
     */
    public static final String CHANGE_LITE_VEHICLE_MODEL = "vehicle/a/v1/changeLiteVehicleModel";
    /**
     * 更新 lite 车辆名称
     */
    public static final String UPDATE_LITE_VEHICLE_NAME = "vehicle/a/v1/updateLiteVehicleName";
    /**
     * The path ends in a bare update segment, with no name in it.
     */
    public static final String SET_VEHICLE_NAME = "vehicle/a/v1/update";
    /**
     * 当前车辆的分享密钥
     */
    public static final String QUERY_VEHICLE_KEY = "vehicle/a/v1/vehicle/queryVehicleKey";
    public static final String SHARE_KEY_REVOKE = "vehicle/a/v1/revokeVehicleKey";

    /**
     * 取消预约升级计划
     */
    public static final String OTA_PLAN_CANCEL_SCHEDULE = "ota/a/v1/cancelSchedule";
    /**
     * 查询用户升级计划
     */
    public static final String OTA_PLAN_DETAIL = "ota/a/v1/plan/detail";
    /**
     * 用户预约汽车升级
     */
    public static final String OTA_PLAN_SCHEDULE = "ota/a/v1/schedule";

    /**
     * Referring to this constant triggers a compiler deprecation warning, but its value still
     * resolves normally.
     */
    @Deprecated
    public static final String QUERY_VEHICLE_KEY_INFO = "vehicle/a/v1/queryVehicleKeyInfo";

    public static final String QUERY_ECOLOGY_INFO = "vehicle/a/v1/queryEcologyInfo";

    public static final String UNBIND_VEHICLE = "vehicle/a/v2/unbind";
    /**
     * Both delete constants point at hide paths, for the vehicle and for the share role
     * respectively.
     */
    public static final String DELETE_VEHICLE = "vehicle/a/v1/hide";
    public static final String DELETE_SHARE_KEY = "vehicle/a/v1/role/hide";

    /**
     * 车辆过户
     */
    public static final String TRANSFER_VEHICLE = "vehicle/a/v1/transfer";

    /**
     * 查询车辆是否和VBox为同一家
     */
    public static final String QUERY_VEHICLE_TYPE_SAME_AS_VBOX = "vehicle/a/v1/isSamePowerOfVehicle";
    /**
     * 查询剩余里程
     */
    public static final String QUERY_REMAIN_MILEAGE = "ecology/a/v1/ecology/queryRemainMileage";
    /**
     * The membership paths use different versions: the activity product query is v1 and the fee
     * list is v2.
     */
    public static final String QUERY_ACTIVITY_PRODUCT = "membership/a/v1/member/queryActivityProduct";
    public static final String FEE_LIST = "membership/a/v2/product/member/feeList";

    /**
     * 发送短信验证码
     */
    public static final String CAPTCHA_REQUEST = "user/a/v2/sms/captcha/send";
}

/*
 * Gathers the app's shared values into one singleton, marked @Keep so the shrinker keeps it:
 * string keys, integer codes for handler messages and push message types, error and status codes,
 * settings entry ids, event-bus names, and a few small lookup tables. Most members are const vals,
 * which the compiler inlines at each use site, so a changed value reaches a caller only when that
 * caller is recompiled. A few members hold state or build results at runtime. HintSignal carries
 * one mutable flag, KEY_IN_USE is a mutable list, and the OtaFirmware and KeyTypeConfig functions
 * return a fresh map on each call. The nested URL object builds hybrid web page addresses by
 * reading EnvironmentService on every call. Each URL therefore follows the current flavor checks
 * (isVwSdk, isPaton, isTika, isNoKey), tested in the order each method lists them, and the current
 * base URL.
 */
package com.quariria.nokey.common

import android.net.Uri
import androidx.annotation.Keep
import com.quariria.android.log.LogUtils
import com.quariria.environment.EnvTypeConstant
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.environment.isPaton
import com.quariria.environment.isProductBuildEnvironment
import com.quariria.environment.isTika
import com.quariria.environment.isVwSdk
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.ui.v2.control.bean.KeyVersion

/**
 * 全局常量配置文件
 */
@Keep
object Constant {


    /**
     * Captcha type codes are strings, not ints. CAPTCHA_TYPE_TRANSFER and CAPTCHA_TYPE_UNBIND
     * below hold the same "1" as login, so comparing by value cannot tell these three apart; only
     * register "0", forget "2", modify mobile "3" and gesture reset "4" are distinct.
     */
    const val CAPTCHA_TYPE_LOGIN = "1" //登录
    const val CAPTCHA_TYPE_REGISTER = "0" //注册
    const val CAPTCHA_TYPE_FORGET = "2" //忘记密码
    const val CAPTCHA_TYPE_MODIFY_MOBILE = "3" //修改手机号


    /**
     * 划转
     */
    const val CAPTCHA_TYPE_TRANSFER = "1" //划转

    /**
     * 解绑
     */
    const val CAPTCHA_TYPE_UNBIND = "1"

    /**
     * 手势密码重置
     */
    const val CAPTCHA_TYPE_RESET_GESTURE = "4"




    /**
     * 短信 模板
     */
    object SmsTemplateCode {
        /**
         * Login and unbind each have a separate _en template name; transfer has a single name
         * only.
         */
        const val appLogin = "app_login"
        const val appLoginEn = "app_login_en"
        const val appUnbind = "app_unbind"
        const val appUnbindEn = "app_unbind_en"
        const val appTransfer = "app_transfer"
    }

    /**
     * Ids for settings page entries. Values cover 1 to 29 plus 32, each used once, and they are
     * not declared in numeric order, so refer to an entry by its name. KEY_TRUNK_LITE (7) and
     * TRUNK_SETTING (4) share a comment but are separate ids.
     */
    object SettingBtnConfig {
        //设置页功能入口
        //钥匙配对
        const val KEY_PAIR = 10
        //专属钥匙配对
        const val KEY_PAIR_TYPES = 6
        //后备箱开合
        const val KEY_TRUNK_LITE = 7
        //搜索车辆
        const val KEY_SEARCH = 8

        //回车智能设置 START****************
        const val SMART_CONFIG = 1
        //回车灯
        const val LOCATION_CONFIG = 2
        //异常告警
        const val LEAVE_WARNING = 3
        //离车锁车设置
        const val LEAVE_LOCK_SETTING = 5
        //后备箱开合
        const val TRUNK_SETTING = 4
        //回车智能设置 END
        //触动车窗开关
        const val KEY_LOCK_CLOSE_WINDOW = 9
        //轨迹回放高级版
        const val TRACK_CONFIG = 11
        //回车智能设置2
        const val SMART2_CONFIG = 12
        //触动车窗开关
        const val KEY_LITE_LOCK_CLOSE_WINDOW = 13
        //蓝牙打开后备箱
        const val KEY_BLE_CONNECT_OPEN_TRUCK = 14
        //洗车模式
        const val KEY_WASH_MODE = 15
        //车门把手
        const val KEY_DOOR_HANDLE = 16
        //蓝牙靠近启动
        const val KEY_BLE_CONNECT_BOOT_MODE = 17
        //主驾加热按钮
        const val KEY_MAIN_DRIVER_HEAT = 18
        //主驾空调按钮
        const val KEY_MAIN_DRIVER_AIR = 19
        //副驾加热按钮
        const val KEY_MINOR_DIRVER_HEAT = 20
        //副驾空调按钮
        const val KEY_MINOR_DIRVER_AIR = 21
        //方向盘加热按钮
        const val KEY_STEERING_WHEEL_HEAT = 22
        //触动车窗开关
        const val KEY_LOCK_CLOSE_WINDOW2 = 23
        //锁车鸣笛
        const val KEY_LOCK_RING = 24
        //车窗控制
        const val KEY_WINDOW_CONTROL = 25
        //空调控制
        const val  KEY_AIR_CONTROL = 26
        //自动锁车
        const val KEY_YUAN_CHE_KEY_AUTO_LOCK = 27
        //空调自动关闭
        const val KEY_AIR_AUTO_CLOSE = 28
        // 天窗通风
        const val KEY_WINDOW_VENTILATE = 29
        //解锁区域设置
        const val KEY_PE_UNLOCK_AREA_SET = 32
    }


    /**
     * Groups the storage endpoint, the bucket name and the folder for user avatars in one place.
     */
    object OSSConfig {
        const val OSS_ENDPOINT = "http://oss-cn-shanghai.aliyuncs.com"

        const val BUCKET_NAME = "xplan-test-firmware"

        /**
         * 用户头像所在的路径
         */
        const val DIR_NAME = "userface"
    }


    /**
     * String names used as keys. If a value changes, anything already saved or passed under the
     * old string is no longer found by the new one. BLE_FIRMWARE_UPDATE_BEAN and
     * KEY_MAP_HINT_VALUE hold the same string, so both names reach one entry.
     */
    object Key {
        const val DEFAULT_TAG = "main_page_default_tag"

        const val SHOW_GUIDE = "show_guide"

        /**
         * 蓝牙固件的信息
         */
        const val BLE_FIRMWARE_UPDATE_BEAN = "key_map_hint_value"

        /**
         * 推送跳转路由
         */
        const val KEY_ROUTE_URI = "route_uri"

        /**
         * 来自推送的，业务数据
         */
        const val KEY_BIZ_TYPE = "bizType"
        /**
         * 新车辆
         */
        const val NEW_VEHICLE = "new_vehicle"

        /**
         * 品牌bean
         */
        const val BRAND_BEAN = "brand_bean"
        const val BRAND_ITEM_BEAN = "brand_item_bean"

        const val APP_UPDATE_BEAN = "app_update_bean"

        const val NEW_SALES_BEAN = "new_sales_bean"

        const val OTA_UPDATE_DIALOG_SHOW = "ota_update_dialog_show"


        /**
         * KEY_ID, SN and ROLE_ID below are plain lowercase names; the reader must use exactly the
         * same constant as the writer.
         */
        const val KEY_ID = "key_id"

        const val VEHICLE_ITEM_BEAN = "vehicle_item_bean"

        const val LOCATION_BEAN = "location_bean"

        const val SN = "sn"

        const val TITLE_INT_ARRAY = "title_int_array"
        const val INT_ARRAY = "int_array"

        const val USER_PROFILE_INFO = "user_profile_info"

        /**
         * 打开app跳转到的界面
         */
        const val OPEN_APP = "open_app"


        const val LOG_HAS_INIT = "log_has_init"
        /**
         * 忽略的版本号
         */
        const val SKIP_APP_VERSION = "skip_app_version"

        /**
         * 深色模式
         */
        const val KEY_IS_DARK_MODE = "key_is_dark_mode"
        /**
         * 是否展示隐私协议弹框
         */
        const val SHOW_PRIVACY_PROTECTION_DIALOG = "show_privacy_protection_dialog"

        const val TASK_ID = "task_id"

        /**
         * 是否重试
         */
        const val IS_RETRY = "is_retry"
        /**
         * 通知id
         */
        const val NOTIFICATION_ID = "notification_Id"

        /***
         * 界面类型
         */
        const val PAGE_TYPE = "page_type"

        const val ROLE_ID = "role_id"
        const val EXTRA_INTENT = "extra_intent"

        const val SHOW_CUSTOM_HINT_PAGE = "show_custom_hint_page"

        /**
         * OTA必须升级时，弹框提示更新数据
         */
        const val OTA_MUST_UPDATE_BEAN = "ota_must_update_bean"
        /**
         * OTA必须升级时，弹框提示更新数据
         */
        const val OTA_MUST_UPDATE_LITE_BEAN = "ota_must_update_lite_bean"
        /**
         * 车辆首页 地图模式 key
         */
        const val KEY_MAP_HINT_VALUE = "key_map_hint_value"
        /**
         * 车辆首页 3D显示 key
         */
        const val KEY_SHOW_IN_3D = "key_show_in_3D"
        /**
         * 搜索设置 key
         */
        const val KEY_SEARCH_SETTING_VALUE = "key_search_setting_value"
        /**
         * 设备标签信息 key
         */
        const val KEY_DEVICE_TAG_INFO = "key_device_tag_info"

        /**
         * 位置设置 key
         */
        const val KEY_LOCATION_SETTING_VALUE = "key_location_setting_value"

        /**
         * 后备箱开合设置 key
         */
        const val KEY_TRUNK_LITE_SETTING_VALUE = "key_trunk_lite_setting_value"

        /**
         * 控车页面品牌配置
         */
        const val KEY_BRAND_CONFIG = "key_brand_config"

        /**
         * 钥匙名称修改引导
         */
        const val KEY_NAME_MODIFY_GUIDE = "key_name_modify_guide_"
        /**
         * 推送注册token
         */
        const val PUSH_ALI_TOKEN = "push_ali_token"

    }

    /**
     * Tags for the three OTA subscription fragments. Each string is distinct, so looking one up by
     * tag finds only its own fragment.
     */
    object OtaUpdateTags {
        const val UPDATE_OTA_SUBSCRIBE_STATUS_FRAGMENT = "update_ota_subscribe_status_fragment"
        const val UPDATE_OTA_SUBSCRIBE_CANCEL_FRAGMENT = "update_ota_subscribe_cancel_fragment"
        const val UPDATE_OTA_SUBSCRIBE_WILL_FRAGMENT = "update_ota_subscribe_will_fragment"
    }



    /**
     * 主页tab所有tag
     */
    object MainTabTags {
        /**
         * The two tab tags are upper case while the other two are lower case. Matching compares
         * the exact string, so case matters.
         */
        const val TAG_VEHICLE_FRAGMENT = "VEHICLE_FRAGMENT"
        const val TAG_MINE_FRAGMENT = "MINE_FRAGMENT"
        const val TAG_VEHICLE_EMPTY = "tag_vehicle_empty"
        const val TAG_VEHICLE_HOME_FRAGMENT = "vehicle_home_fragment"
    }


    /**
     * Handler what codes in the 0xAA00 block, that is 43520, 43521 and 43522. They lie far above
     * every number in MessageCode, so the two sets cannot collide if one handler receives both.
     */
    object MessageWhat {
        const val MSG_TO_RECONNECT_BLE: Int = 0xAA00
        const val MSG_TO_ABANDON_AUDIO_FOCUS: Int = 0xAA01
        const val MSG_TO_NEXT_ELECTRIC_SHOCK: Int = 0xAA02
    }

    object WeiXin {
        /**
         * 微信支付业务号
         */
        const val WE_CHAT_PAY_BUSINESS_ID = "WECHAT_PAY_MERCHANT_ID"


        /**
         * 微信授权请求 state
         */
        const val AUTHREQ_STATE = "quariria_authreq_state"

        /**
         * 微信小程序路径
         */
        const val MINI_PROGRAM_PATH = "pages/getTheKey/getTheKey?"
        /**
         * Leading slashes differ between the paths: MINI_PROGRAM_PATH and
         * MINI_PROGRAM_PATH_LOVE_KEY_LITE have none, while MINI_PROGRAM_PATH_LITE and
         * MINI_PROGRAM_PATH_LOVE_KEY start with "/".
         */
        const val MINI_PROGRAM_PATH_LITE =
            "/pages/keyManage/getTheKey/getTheKey?"
        /**
         * Ends in "?s=", so whatever is appended directly after it becomes the value of the s
         * query parameter.
         */
        const val MINI_PROGRAM_PATH_LOVE_KEY =
            "/pages/packCarControls/pages/kinship/getkey/getkey?s="
        const val MINI_PROGRAM_PATH_LOVE_KEY_LITE =
            "pages/packLiteCarControls/pages/kinship/getkey/getkey?s="

        /**
         * 支付成功
         */
        const val PAYMENT_SUCCESS = 0

        /**
         * 支付失败
         */
        const val PAYMENT_FAILED = -1

        /**
         * 用户取消支付
         */
        const val PAYMENT_CANCELED_BY_USER = -2
    }


    /**
     * Push message type numbers 1 to 20 are all taken, plus 26 and 27, and each appears once. A
     * new type needs a number outside that set to stay distinguishable.
     */
    object MessageType {
        const val OTA_UPDATE_MSG = 17
        const val OTA_UPDATE_RESULT = 16
        const val OTA_UPDATE_STATE = 15
        const val OTA_UPDATE_FAIL = 19
        const val OTA_UPDATE_SUCCESS = 14
        const val VEHICLE_COORDINATE = 18
        const val VIP_WILL_EXPIRE = 11 //VIP 会员系统
        const val VIP_EXPIRED = 10
        const val KEY_OVERDUE = 9
        const val KEY_UNFREEZE = 8
        const val KEY_FREEZE = 7

        const val VEHICLE_BE_TRANSFERRED = 6 //收到划转

        const val VEHICLE_CONDITION = 1
        const val VEHICLE_ABNORMAL_WARN = 2
        const val LEAVE_AWAY_SMART_TIPS = 13
        const val VEHICLE_ON_LINE = 3
        const val VEHICLE_BE_SHARED = 4
        const val VEHICLE_UNBIND = 20
        const val REVOCATION_KEY = 5
        const val SSO = 12

        /**
         * OTA升级结果推送
         */
        const val OTA_PUSH_UPDATE_RESULT = 26
        /**
         * 升级中止推送
         */
        const val OTA_PUSH_UPDATE_SUSPEND = 27
    }


    object ErrorCode {
        /**
         * SUCCESS is 0 and every failure code here except the last is negative, running from -1 to
         * -5.
         */
        const val SUCCESS = 0
        const val FAIL = -1

        /**
         * 在其他设备登录
         */
        const val ERROR_LOGIN_OTHER_DEVICE = -2

        const val ERROR_INSTALL_MULTI_ENV = -3

        /**
         * 登录信息无效
         */
        const val ERROR_INVALID_LOGIN_INFO = -4

        /**
         * 登录 token 过期
         */
        const val ERROR_LOGIN_TOKEN_EXPIRED = -5
        /**
         * 0x000E3 is 227, the only positive error code in this group.
         */
        const val ERROR_SEND_COMMAND_WITHOUT_KEY_PAIR = 0x000E3
    }

    /**
     * 固件更新状态
     */
    object UpdateFirmwareState {
        /**
         * 更新前
         */
        const val UPDATE_BEFORE = 1
        /**
         * Counting UPDATE_BEFORE as 1, the states run from 1 to 12 without gaps. Every
         * UPDATE_RESULT_FAIL value lies in 3..10, so the range 3..10 covers all failure results,
         * 11 is waiting and 12 is success.
         */
        const val UPDATE_ING = 2
        const val UPDATE_RESULT_FAIL = 3
        const val UPDATE_RESULT_FAIL_DOWN = 4
        const val UPDATE_RESULT_FAIL_NO_NETWORK = 5
        const val UPDATE_RESULT_FAIL_NO_CONNECTED = 6
        const val UPDATE_RESULT_FAIL_DIS_CONNECTED = 7
        const val UPDATE_RESULT_FAIL_POSITION_P = 8

        /**
         * 更新失败重连
         */
        const val UPDATE_RESULT_FAIL_RECONNECT = 9

        /**
         * 更新传输失败
         */
        const val UPDATE_RESULT_FAIL_TRANSMISSION = 10
        const val UPDATE_WAITING = 11
        const val UPDATE_RESULT_SUCCESS = 12
    }

    /**
     * Handler message codes from 2 to 114, with gaps. Checked one by one, no two constants share a
     * number, so a new code should take an unused value to stay distinguishable.
     */
    object MessageCode {
        const val INIT_SUCCESS = 16
        const val MSG_BLE_READY_TO_CONNECT = 21
        const val MSG_LOGOUT_PREPARE_FINISH = 22
        const val MSG_RANGE_DATA_REFRESH_FINISH = 23
        const val MSG_RANGE_DATA_INIT_FINISH = 24
        const val MSG_ERROR_LOAD_CUSTOM_RANGE = 25
        const val MSG_SMART_UNLOCK_SET_SUCCESS = 18
        const val VIP_RENEW_PRICE = 17
        const val LOGIN_OUT_SUCCESS = 20
        const val REFRESH = 19
        //自动检查蓝牙状态
        const val MSG_CHECK_BLE_STATE = 52
        /**
         * Version check results sit next to each other: 6 means the app is on the latest version
         * and 7 means a newer one exists.
         */
        const val APP_VERSION_HAS_NEW = 7
        const val APP_VERSION_IS_LAST = 6

        /**
         * Generic results: FAIL is 9 and SUCCESS, declared further down, is 8.
         */
        const val FAIL = 9

        //更新单个
        const val MSG_SHOW_UPDATE_SINGLE_DIALOG = 0x4
        //更新多个
        const val MSG_SHOW_UPDATE_MULTI_DIALOG = 0x5
        const val SUCCESS = 8

        /**
         * 分享最大上限
         */
        const val SHARE_COUNT_MAX = 33
        /**
         * SHARE_COUNT_MAX (33) and RESET_SUCCESS (32) sit next to the revoke codes 34 and 35
         * further down.
         */
        const val RESET_SUCCESS = 32
        const val CHOOSE_UPDATE_OTA = 86
        const val SCHEDULE_SUCCESS = 87
        const val SCHEDULE_FAIL = 88
        const val REMOVE_UPDATE_OTA = 89
        const val MSG_REFRESH_FINISH = 50
        const val MSG_TO_REFRESH_PAGE = 51

        const val MSG_TO_SHOW_REPAIR_RESULT = 54

        const val MSG_SHOW_AWAY_ALERT = 55

        const val MSG_MULTI_STATE_CLICK = 57

        const val MSG_MOVING_STATE = 56

        const val MSG_SHOW_REVOKE_DIALOG = 34

        const val KEY_REVOKE_SUCCESS = 35

        const val SETTING_LOCATION_BTN_SUCCESS = 36
        const val SETTING_LOCATION_BTN_FAIL = 37

        const val SHARE_KEY_DELETE = 38
        const val KEY_DELETE_SUCCESS = 39

        const val SETTING_LEAVE_WARNING_BTN_SUCCESS = 40
        const val SETTING_LEAVE_WARNING_BTN_FAIL = 41

        const val SHARE_QR_CODE_SUCCESS = 48

        //钥匙下载完成
        const val MSG_KEY_DOWNLOAD_FINISH = 53

        // 蓝牙固件更新提示框
        const val SHOW_BLE_FIRMWARE_UPDATE_DIALOG_SUCCESS = 2

        // 蓝牙固件更新提示框 点击暂不更新
        const val SHOW_BLE_FIRMWARE_UPDATE_DIALOG_FALSE = 3

        const val MUST_SETTING_TRUNK_SHOW_REFRESH = 82

        //必须刷新品牌
        const val MUST_REFRESH_BRAND = 83

        const val MSG_KEY_STUDY_GAC_CHECK_SUCCESS = 84

        //刷新信号值提示
        const val MSG_KEY_REFRESH_SIGNAL_MSG = 85

        // 后备箱按钮状态
        const val SETTING_TRUNK_STATE = 70
        // 后备箱锁按钮状态
        const val SETTING_TRUNK_LOCK_STATE = 71

        // ota升级必须更新
        const val MUST_UPDATE_OTA = 72
        // ota升级必须更新
        const val MUST_UPDATE_OTA_DETAIL = 73
        // ota升级详情失败
        const val MUST_UPDATE_OTA_DETAIL_FAIL = 80
        //刷新当前ota
        const val MUST_UPDATE_OTA_DETAIL_REFRESH = 81

        const val MSG_TO_TRUNK_OPEN_WARNING = 49

        /**
         * 0x61 is 97, which places it between BIND_LITE_SUCCESS (96) and SELECT_SUCCESS (98).
         */
        const val FILES_FOR_REMOTE_GENERATE_KEY = 0x61

        const val BIND_LITE_SUCCESS = 96

        const val SELECT_SUCCESS = 98

        /**
         * Note the order: 100 marks a successful Bluetooth transfer, while 99 on the next line is
         * the upgrade result.
         */
        const val KYDZ_BLE_DATA_SUCCESS = 100   // 蓝牙消息传输成功
        const val OTA_DATA_UPGRADE_RESULT = 99 //升级结果

        //搜索按钮
        const val SETTING_SEARCH_BTN_SUCCESS = 101
        const val SETTING_SEARCH_BTN_FAIL = 102

        //后备箱开合
        const val SETTING_TRUNK_LITE_BTN_SUCCESS = 103
        const val SETTING_TRUNK_LITE_BTN_FAIL = 104

        //获取控车通道超时
        const val MSG_GET_CONTROL_TIMEOUT = 105
        // lite控车 关锁
        const val MSG_LITE_LOCK = 106

        const val MSG_LITE_UNLOCK = 107
        const val MSG_LITE_VEHICLE_COMMAND = 108

        const val QUERY_HOME_PAGE_SWITCH = 109

        const val QUERY_ECOLOGY_INFO = 110

        const val QUERY_CHANNEL = 111

        const val LOCK_CLOSE_WINDOW = 112
        const val MSG_KEY_STUDY_RESULT = 113

        // 蓝牙绑定检查回调
        const val MSG_BLE_BOND_CHECK = 114

        /**
         * Codes 64 to 69 fill the gap below the trunk state codes, which start at 70.
         */
        const val MSG_HOME_AIR_FAIL = 65

        const val MSG_SELECT_VEHICLE = 64

        const val MSG_CONNECT_SUCCESS = 66

        const val MSG_SHOW_CUSTOM_RANGE = 67

        //智能页面测试
        const val MSG_SMART_TEST = 68
        const val MSG_SMART_TEST_UPDATE = 69
    }

    /**
     * 事件总线 类型
     */
    object GlobalEvent {

        /**
         * Event names travel as plain strings, so sender and receiver must use the same constant.
         */
        const val EVENT_TYPE_TOKEN_EXPIRED = "event_token_expired"//token过期，登出app
        const val EVENT_TYPE_LOGOUT_APP = "event_logout_app"//登出app
        const val EVENT_TYPE_SSO = "event_sso"//单点登录
        const val EVENT_TYPE_NFC_CMD = "event_nfc_cmd"//NFC命令
        const val EVENT_TYPE_SHORTCUTS = "event_shortcuts"//桌面快捷方式


        const val UPDATE_VBOX_VERSION = "update_vbox_version"


        const val EVENT_NEW_USER_AVATAR = "event_new_user_avatar"//保存新用户头像的通知

        const val EVENT_REFRESH_USER_INFO = "event_refresh_user_info"//刷新用户信息

        const val EVENT_CALL_WEIXIN = "event_call_weixin"
        const val EVENT_GUIDE_CLICK_LOCK = "event_guide_click_lock"
        const val EVENT_REGISTER_PUSH_TOKEN = "event_register_push_token"//注册推送
        const val EVENT_REFRESH_VEHICLE = "event_vehicle_refresh"//车辆刷新
        const val EVENT_REFRESH_CONDITION = "event_refresh_condition"//车况刷新
        /**
         * The string for EVENT_VEHICLE_NO_EXIST is "event_vehicle_exist", so match on the constant
         * rather than on what its text looks like.
         */
        const val EVENT_VEHICLE_NO_EXIST = "event_vehicle_exist"//车辆不存在

        /**
         * The stored string is "event_payment_pay_result", which differs from the constant's name.
         */
        const val EVENT_PAYMENT_RESULT = "event_payment_pay_result"//支付结果
        const val EVENT_SHARE_TO_WEIXIN_RESULT = "event_share_to_weixin_result"//分享结果
        const val EVENT_LEAVE_AWAY = "event_leave_away"//已经离车
        const val EVENT_KEY_STUDY = "event_key_study"
        const val EVENT_INTERRUPT_CAUSE_VEHICLE_MOVING =
            "event_interrupt_cause_vehicle_moving"//车辆已经移动，中断控车流程
        const val EVENT_PUSH_UPDATE_VEHICLE = "event_push_update_vehicle"//收到 车辆推送
        const val EVENT_PUSH_OTA_UPDATE_MSG =
            "event_push_ota_update_msg"//收到 OTA升级消息推送
        const val EVENT_PUSH_TRANSFERRED_VEHICLE = "event_push_transferred_vehicle"//收到 划转推送
        const val EVENT_PUSH_RECEIVE_SHARE_VEHICLE = "event_push_receive_share_vehicle"//收到 车辆分享推送
        const val NETWORK_DOCTOR_PAGE_FINISH = "network_doctor_page_finish"//退出网络医生
        const val BLE_DOCTOR = "ble_doctor"//蓝牙医生
        const val TJECU_INFO = "tjecu_info"
        const val EVENT_SHOW_TOAST = "event_show_toast"
        const val EVENT_SMART_UNLOCK_FROZEN = "event_smart_unlock_frozen"
    }

    /**
     * Codes are grouped by tens: -11 to -13 for Bluetooth, -20 for network, -30 for location, -40
     * for activation, -50 for visibility and -99 for anything else. 0 means no error and -1 means
     * the information could not be obtained.
     */
    object ErrorReason {
        const val CODE_NONE = 0        //未出错
        const val CODE_INABILITY = -1    //无法获取信息
        const val CODE_BLE_PAIR_ERROR = -11   //蓝牙配对出错
        const val CODE_BLE_NOT_AVAILABLE = -12        //蓝牙未打开
        const val CODE_BLE_NOT_SUPPORT = -13  //蓝牙未支持
        const val CODE_NETWORK_NOT_AVAILABLE = -20    //无网络
        const val CODE_GPS_NOT_AVAILABLE = -30        //无定位
        const val CODE_ACTIVATE_OVERDUE = -40         //钥匙激活逾期
        const val CODE_VEHICLE_INVISIBLE = -50        //当前车辆不可见
        const val CODE_COMMON_ERROR = -99    //其他错误
    }

    /**
     * 功能引导页
     */
    object GuideFunctionPageType {

        /**
         * 安全防护
         */
        const val SAFETY = 1

        /**
         * 硬件
         */
        const val HARDWARE = 2

        /**
         * 软件功能
         */
        const val SOFTWARE = 3
    }

    /**
     * 引导步骤
     */
    object GuideStep {
        /**
         * Steps are zero-based (0, 1, 2), unlike GuideFunctionPageType, which starts at 1.
         */
        const val FIRST = 0

        const val SECOND = 1

        const val THIRD = 2
    }


    /**
     * 支付类型
     */
    object Payment {
        /**
         * Payment channel identifiers are lowercase strings, and PayPal's constant is named in
         * mixed case unlike the other two.
         */
        object Type {
            const val PayPal = "paypal"
            const val WE_CHAT_PAY = "wechat"
            const val ALI_PAY = "alipay"
        }

        object Symbol {
            const val USD = "$"
            const val RMB = "¥"
        }

        /**
         * Payment status steps in tens: 0 waiting, 20 success, 30 failure. No other status is
         * defined here.
         */
        object Status {
            const val PAY_WAITING = 0
            const val PAY_SUCCESS = 20
            const val PAY_FAILED = 30
        }
    }

    /**
     * 0 means no pairing is needed; 1 to 5 each select one pairing scheme.
     */
    object KeyPairType {
        const val NO_NEED = 0
        const val TYPE_GAC_GC = 1

        const val TYPE_TTMS = 2//TTMS
        const val TYPE_CC = 3
        const val TYPE_VW = 4
        const val TYPE_Honda = 5
    }

    /**
     * Channel ids are const, while the display names are read through getters each time. On
     * Android a channel is identified by its id once it has been created, so changing an id gives
     * a new channel rather than renaming the old one.
     */
    object NotificationConfig {
        val waringChannelName: String
            get() = "车辆异常告警"

        const val WARING_CHANNEL_ID = "nokey-abnormal-warning"

        val pushMsgChannelName: String
            get() = "通用消息推送"

        const val PUSH_MSG_CHANNEL_ID = "nokey-push-msg"
    }


    object OtaFirmware {
        /**
         * Builds a new HashMap on every call, so a caller may change the result without affecting
         * later calls. Only type codes 1, 2, 3, 4 and 7 have names; 5, 6 and any other code return
         * null from get, so callers need a fallback.
         */
        fun getTypeName(): MutableMap<Int, String> {
            return hashMapOf<Int, String>().apply {
                put(1, "蓝牙")
                put(2, "4G主固件")
                put(3, "4G固件")
                put(4, "车机固件")
                put(7, "MCU")
            }
        }

        /**
         * State codes 0 to 7 map in order from not downloaded to terminated. Any code outside 0..7
         * returns null, and each call again builds a fresh map.
         */
        fun getStateStr(): MutableMap<Int, String> {
            return hashMapOf<Int, String>().apply {
                put(0, "固件未下载")
                put(1, "固件下载中")
                put(2, "固件下载完成")
                put(3, "待升级")
                put(4, "升级中...")
                put(5, "升级完成")
                put(6, "升级失败")
                put(7, "升级终止")
            }
        }
    }

    /**
     * 坐标系类型
     */
    object CoordType {
        const val wgs84 = "WGS-84"//wgs84 世界标准坐标系
        /**
         * Label for the GCJ-02 coordinate system, written with its hyphen exactly as shown.
         */
        const val gcj02 = "GCJ-02"
    }


    const val INVALID_VALUE = "- -"

    const val UE_TINY = "TINY"

    /**
     * Key status codes: 1 is in use, 2 to 6 are lifecycle states, and 11 and 12 are vehicle-level
     * changes. Values 7 to 10 are not defined here.
     */
    const val KEY_STATUS_TO_VALID = 2 //待激活
    const val KEY_STATUS_UNCLAIMED = 3 //待领取

    const val KEY_STATUS_OVERDUE = 4 //过期

    const val KEY_STATUS_REVOKED = 5 //已撤销

    const val KEY_STATUS_REVOKE_ING = 6 //撤销中

    const val KEY_STATUS_UNBIND = 11 //车辆被解绑

    const val KEY_STATUS_TRANSFERRED = 12 //已划转

    /**
     * Lists 1, 2, 3 and 6, which are KEY_STATUS_IN_USE, KEY_STATUS_TO_VALID, KEY_STATUS_UNCLAIMED
     * and KEY_STATUS_REVOKE_ING. A key still being revoked therefore counts as in use, while
     * overdue (4), revoked (5), unbound (11) and transferred (12) do not. The list is an ArrayList
     * held in a val: the reference is fixed, but any code can change its contents.
     */
    val KEY_IN_USE = arrayListOf(1, 2, KEY_STATUS_UNCLAIMED, KEY_STATUS_REVOKE_ING)

    /**
     * Declared after KEY_IN_USE, which writes this value as the literal 1 instead of naming it.
     */
    const val KEY_STATUS_IN_USE = 1

    const val KEY_AIR_LEFT_TEMP = "key_air_left_temp" //传递温度值

    const val KEY_SMART_LOCK_VALUE = "key_smart_lock_value" //智能解锁状态

    const val KEY_SMART_LOCK_VALUE2 = "key_smart_lock_value2" //智能解锁状态

    /**
     * 车辆智能推荐显示状态
     */
    const val KEY_SMART_POP_STATE = "key_smart_pop_state"

    /**
     * 控车快捷键配置
     */
    const val KEY_CUSTOM_COMMAND_OPTION = "custom_command_option"

    const val KEY_WEBVIEW_DEBUG_OPTION = "webview_debug_option" //webview debug调试开关

    const val KEY_DEVELOPER_OPTION = "developer_option_2" //开发者选项

    const val KEY_FORCE_4G_DISABLE = "key_force_4g_disable" //强制关闭4g

    /**
     * The stored key is "key_ble_range_sync_with_token", longer than the constant's name.
     */
    const val KEY_BLE_RANGE_SYNC = "key_ble_range_sync_with_token" //蓝牙距离同步

    const val KEY_SMART_LOCK_RANGE_DIALOG = "key_smart_lock_range_dialog" //智能解锁距离弹框显示

    const val KEY_LEAVE_ALERT_VALUE = "key_leave_alert_value"//报警设置

    const val KEY_FORCE_BLE_DISABLE = "key_force_ble_disable" //强制关闭蓝牙

    const val KEY_BLE_RECONNECT_DISABLE = "key_ble_reconnect_disable" //蓝牙断开后不重连

    const val KEY_NEED_BLE_BOND = "key_need_ble_bond"

    const val OverseaCountryCode = "+0"
    const val ChinaCountryCode = "+86"

    const val KEY_LAST_COUNTRY_CODE = "last_country_code"
    const val KEY_LAST_MOBILE = "last_mobile"
    const val KEY_LAST_EMAIL = "last_email"
    const val KEY_LAST_USER_INFO = "last_user_info"

    const val KEY_SERVER_TYPE_CONFIG = "key_server_type_config"
    /**
     * The stored string is "last_env_name", not a server-type name, so existing saved data stays
     * under that string.
     */
    const val KEY_LAST_SERVER_TYPE = "last_env_name"

    /**
     * The stored string is "default_vehicle_sn" even though the constant is called KEY_LAST_SN.
     */
    const val KEY_LAST_SN = "default_vehicle_sn"

    const val KEY_REQUEST_LOCATION = "key_request_location"//请求gps定位

    const val KEY_COMMAND_SOUND = "key_command_sound" //控车声音

    const val KEY_SKIP_VERSION = "key_skip_version"

    /**
     * Each captcha flow has its own key for its next enable time, so the stored times for password
     * reset, password change, account creation, login and transfer stay separate.
     */
    const val KEY_NEXT_FORGET_EMAIL_PWD_CAPTCHA_ENABLE_TIME = "key_next_forget_email_pwd_captcha_enable_time"

    const val KEY_NEXT_CHANGE_EMAIL_PWD_CAPTCHA_ENABLE_TIME = "key_next_change_email_pwd_captcha_enable_time"

    const val KEY_NEXT_CREATE_ACCOUNT_EMAIL_CAPTCHA_ENABLE_TIME = "key_next_create_account_email_captcha_enable_time"

    const val KEY_NEXT_LOGIN_EMAIL_CAPTCHA_ENABLE_TIME = "key_next_login_email_captcha_enable_time"

    const val KEY_NEXT_LOGIN_CAPTCHA_ENABLE_TIME = "key_next_login_captcha_enable_time"

    const val KEY_NEXT_TRANSFER_CAPTCHA_ENABLE_TIME = "key_next_transfer_captcha_enable_time"

    /**
     * 钥匙智能信号类型
     */
    object SignalType {
        const val GOOD = "good"
        const val WEAK = "weak"
        const val POOR_WEAK = "poor_weak"
    }

    /**
     * 首页信息刷新逻辑
     */
    object HomeHandlerType {
        /**
         * Two handler branch codes for the home page: 0 refreshes the signal message and 1 the
         * Bluetooth connection.
         */
        const val REFRESH_SIGNAL_MSG = 0
        const val REFRESH_BLE_CONNECT = 1
    }


    /**
     * 车系钥匙类型配置
     */
    object KeyTypeConfig {
        /**
         * Every brand code here maps to the same "00", so only whether a code is in the map tells
         * members apart; an unlisted code returns null. Each call builds a new map.
         */
        fun getGACGroupType(): MutableMap<String, String> {
            return hashMapOf<String, String>().apply {
                put("aion", "00")
                put("trumpchi", "00")
                put("21trumpchiGM8", "00")
                put("20trumpchiGA8", "00")
                put("19trumpchiGA6", "00")
                put("21trumpchiGA4", "00")
                put("21trumpchiGS8", "00")
                put("19trumpchiGS7", "00")
                put("21trumpchiGS3", "00")
                put("aiony", "00")
                put("aionlx", "00")
                put("aionv", "00")
                put("21trumpchiGM6", "00")
                put("21empow", "00")
                put("21trumpchiGS4P", "00")
                put("20trumpchiGS8S", "00")
            }
        }

        /**
         * Values are Byte: the Int literals fit in a byte, and Kotlin converts them because the
         * map's value type is Byte. Codes map to 9, 8, 7 or 6, and an unlisted code returns null.
         * Each call builds a new map.
         */
        fun getToyotaKeyType(): MutableMap<String, Byte> {
            return hashMapOf<String, Byte>().apply {
                put("rofang151620", 9)
                put("rofang1921", 9)
                put("avalon1921", 9)//亚洲龙
                put("huangguan1921", 9)//皇冠
                put("weierfa1921", 9)//威尔法
                put("izoa1921", 9)
                put("lexus", 9)//雷克萨斯

                //凯美瑞
                put("18camry", 8)

                //卡罗拉
                put("corolla1921", 6)
                put("corolla1920", 6)
                put("fc531149536940e", 6)
                put("1eaf61cf674e45c", 6)
                put("96eb12a7a62d44c", 6)


                put("4e256ffde3564ec", 7)

                put("vevin", 6)
                put("4044b16738bc425", 6)
                put("vevindaul1618", 6)
                put("vevin20", 6)

            }
        }
    }

    /**
     * Air command kinds 1 to 4: the overall switch, the AC switch, the temperature and the volume.
     */
    object AirCommandType {
        const val AIR_SWITCH = 1
        const val AC_SWITCH = 2
        const val TEMP = 3
        const val VOLUME = 4
    }

    object
    AirActionType {
        // 1 is the Bluetooth path, 2 to 4 are remote actions, and 5 cancels.
        const val BLE = 1
        const val REMOTE_TEMP = 2
        const val REMOTE_AIR_SET = 3
        const val REMOTE_AIR_SWITCH = 4
        const val CANCEL = 5

    }

    /**
     * COMMAND_LOCK has the same "lock" string as ControlCmd.lock, but COMMAND_OPEN_TRUNK is
     * "open_trunk" while ControlCmd.trunkOpen is "trunk_open".
     */
    object ShortcutsCommand {
        const val COMMAND_LOCK = "lock"
        const val COMMAND_UNLOCK = "unlock"
        const val COMMAND_OPEN_TRUNK = "open_trunk"
    }

    /**
     * Each code is a full string with a bracketed suffix, and ANHUI_VW contains a space, so
     * comparisons must use the whole string exactly.
     */
    object BrandCode {
        const val FAW_TOYOTA = "FAW_TOYOTA(TOYOTA)"
        const val GAC_TOYOTA = "GAC_TOYOTA(TOYOTA)"
        const val DF_HONDA = "Dongfeng_Honda(HONDA)"
        const val GAC_HONDA = "GAC_Honda(HONDA)"
        const val FAW_VW = "FAW_VOLKSWAGEN(VolksWagen)"
        const val SAIC_VW = "SAIC_VOLKSWAGEN(VolksWagen)"
        const val ANHUI_VW = "VOLKSWAGEN ANHUI(VolksWagen)" //安徽大众

    }

    /**
     * 0 is the default plain key. Values 1 and 2 share their names with the KeyTypeConfig lookups
     * getGACGroupType and getToyotaKeyType.
     */
    object BrandKeyType {
        const val NOMAL = 0//默认普通钥匙
        const val GACGroupType = 1
        const val ToyotaKeyType = 2
        const val ChangCheng = 3//长城
    }

    /**
     * 里程 / 油量单位
     */
    object OilUnitType {
        /**
         * 1 and 2 are absolute units; 3 and 4 are the percentage forms of L and KM, in swapped
         * order.
         */
        const val KM = 1
        const val L = 2
        const val L_PERCENT = 3
        const val KM_PERCENT = 4
    }

    const val SMART_UNLOCK_MIN_SIZE = 3

    const val SMART_UNLOCK_LOCK_MIN_SIZE = 7

    //控车 命令
    object ControlCmd {
        /**
         * Only engine and trunk have separate Bluetooth command strings; each other action has a
         * single string.
         */
        const val trunk = "trunk" //后备箱控制
        const val trunkOpen = "trunk_open" //开后备箱
        const val engine = "engine" //启动
        const val bluetoothEngine = "bluetooth_engine" //启动(蓝牙)
        const val bluetoothTrunk = "bluetooth_trunk" //后备箱(蓝牙)
        const val lock = "lock" //锁车
        const val touchUnlock = "touch_unlock" //触摸开锁
        const val search = "search" //寻车
        const val airQuickCoolHot = "ac_quick_cool_hot" //空调快速制冷制热
        const val lockRing = "lock_sound_horn" //锁车鸣笛
        const val lockCloseWindowAntiPinch = "intelligent_anti_pinch" //防夹
        const val windowVentilate = "window_ventilate" //天窗通风
        const val window = "window" //车窗开关
        const val mainDriverHeat = "main_driver_heat" //主驾加热
        const val minorDriverHeat = "minor_driver_heat" //副驾加热
        const val mainDriverAir = "main_driver_air" //主驾空调
        const val minorDriverAir = "minor_driver_air" //副驾空调
        const val steeringWheelHeat = "steering_wheel_heat" //方向盘加热
    }

    object HintSignal{
        /**
         * A process-wide mutable flag that starts as true. All readers share this one value, so
         * setting it to false affects every later check until code sets it back or the process
         * starts again.
         */
        public var isShow4gSignalDialog = true    //是否弹出4g信号不可用的弹窗
    }

    object Regex {
        /**
         * Matches runs of ASCII letters only, so accented or other non-ASCII letters do not count.
         * With matches() the whole input must be letters; containsMatchIn() is satisfied by one
         * letter anywhere.
         */
        val abcRegex = kotlin.text.Regex("[a-zA-Z]+")
        /**
         * ASCII digits 0 to 9 only; other Unicode digits do not match.
         */
        val numberRegex = kotlin.text.Regex("[0-9]+")
        /**
         * A character class of ASCII punctuation. \$ escapes Kotlin's template sign, and \\- keeps
         * the hyphen literal instead of making a range. Space, backslash, backtick and pipe are
         * not in the set.
         */
        val charRegex = kotlin.text.Regex("[!@#\$%^&*()_+\\-=\\[\\]{}:;\"'<>,.?/~]+")
    }

    /**
     * label repeats each entry's name, so renaming an entry leaves its label unchanged.
     */
    enum class Flavor(val label: String) {
        Nokey("Nokey"),
        Paton("Paton"),
        Tika("Tika")
    }

    enum class LoginMethod(){
        LoginWithPassword,
        LoginWithCode
    }

    enum class BootMode {
        Normal,
        Strict,
        AntiTheft
    }

    /**
     * Two event paths are listed, one under /vw. sourceKey and sourceValue form the query pair
     * s=nfc, and idKey names the id parameter.
     */
    object NFC{
        const val pathValue ="/event/cmd"
        const val pathValue2 ="/vw/event/cmd"
        const val sourceKey ="s"
        const val sourceValue ="nfc"
        const val idKey ="id"
    }
    /**
     * Every public builder starts from getHybridRootUrl() and appends page names directly, with no
     * separator. The base must end in "/" for the paths to join: a base of "root/" plus "carType"
     * gives "root/carType". If hybridBaseUrl is null, orEmpty makes the base empty and the result
     * is just the page name.
     */
    object URL {

        /**
         * 问题反馈链接
         */
        private var FEEDBACK_URL = "https://support.qq.com/products/PRODUCT_ID?"

        /**
         * url 获取helper
         */
        private fun getHybridRootUrl() = EnvironmentService.hybridBaseUrl.orEmpty()

        /**
         * 追加车型参数，失败时返回原 url
         */
        private fun addQueryParameterForVehicleModelId(
            url: String,
            detailBean: VehicleDetailBean?
        ): String {
            // A null detailBean returns url untouched. Otherwise Uri.Builder appends productCode,
            // vehicleBrandCode and vehicleModelId, joining them to any existing query with "&".
            // For example, "root/commonProblems?keyType=nokeyPro" becomes
            // "root/commonProblems?keyType=nokeyPro&productCode=…&vehicleBrandCode=…&vehicleModelId=…".
            return detailBean?.let {
                // If building throws, runCatching logs the exception and getOrNull yields null, so
                // the elvis returns the original url instead of passing the exception on.
                runCatching {
                    Uri.parse(url)
                        .buildUpon()
                        .appendQueryParameter("productCode", it.productCode)
                        .appendQueryParameter("vehicleBrandCode", it.vehicleBrandCode)
                        .appendQueryParameter("vehicleModelId", it.vehicleModelId)
                        .toString()
                }.onFailure { e ->
                    LogUtils.logw("TAG", "runCatchingAndLog", e)
                }.getOrNull() ?: url
            } ?: url
        }

        /**
         * url 获取helper
         */
        private fun addTikaPathForCommonProblems(it: String): String {
            // Adds the tika segment only when isTika is true, with exactly one slash before it:
            // "root/" and "root" both become "root/tika/". Otherwise the input is returned as is.
            if (EnvironmentService.isTika()) {
                return if (it.endsWith("/")) {
                    it + "tika/"
                } else {
                    it + "/tika/"
                }
            } else {
                return it
            }
        }

        /**
         * 获取后缀
         */
        private fun getSuffix(): String {
            // isPaton is tested first, so if both checks were true the suffix would be "_paton".
            // With neither, the suffix is empty: carType stays carType, while a Tika build gets
            // carType_overseas.
            return if (EnvironmentService.isPaton()) "_paton" else
                if (EnvironmentService.isTika()) "_overseas" else ""
        }

        /**
         * 常见问题
         */
        fun getCommonProblems(keyVersion: KeyVersion, detailBean: VehicleDetailBean? = null): String =
            when {
                //VW Sdk
                EnvironmentService.isVwSdk() -> {
                    "${getHybridRootUrl()}commonProblemsVWV2"
                }
                //Paton
                EnvironmentService.isPaton() -> {
                    // Here getSuffix is always "_paton". With root "root/" and KeyVersion.Lite
                    // this gives "root/commonProblems_paton_lite"; any other version drops
                    // "_lite". The vehicle fields are then appended if detailBean is set.
                    addQueryParameterForVehicleModelId(
                        "${getHybridRootUrl()}commonProblems${getSuffix()}${
                            if (keyVersion == KeyVersion.Lite) "_lite" else ""
                        }", detailBean
                    )
                }
                //NoKey Or Tika
                else -> {
                    // isVwSdk and isPaton are already ruled out above, so "paton" is chosen here
                    // only when none of the VwSdk, Paton, NoKey or Tika checks hold.
                    val keyType = if (EnvironmentService.isNoKey() || EnvironmentService.isTika()) {
                        "nokey"
                    } else {
                        "paton"
                    }
                    // Only PRO gives "Pro"; every other KeyVersion gives "Lite". Example: a Tika
                    // build with PRO and root "root/" yields
                    // "root/tika/commonProblems?keyType=nokeyPro", and the vehicle fields follow
                    // if detailBean is set.
                    val type = if (keyVersion == KeyVersion.PRO) {
                        "Pro"
                    } else {
                        "Lite"
                    }
                    addQueryParameterForVehicleModelId(
                        "${addTikaPathForCommonProblems(getHybridRootUrl())}commonProblems?keyType=$keyType$type",
                        detailBean
                    )
                }
            }

        /**
         * 支持车型列表
         */
        fun getSupportModelList() = "${getHybridRootUrl()}carType${getSuffix()}"

        /**
         * 无车辆时首页展示的H5页面
         */
        fun getVehicleEmptyPage() = "${getHybridRootUrl()}vehicleEmpty${getSuffix()}"

        /**
         * 维保项目列表
         */
        fun getMaintainUrl() = "${getHybridRootUrl()}maintenance${getSuffix()}"

        /**
         * 问题反馈链接
         */
        fun getFeedbackUrl() = "${getHybridRootUrl()}feedback${getSuffix()}"

        /**
         * 新手指引
         */
        fun getNoviceInstructionsUrl(keyVersion: KeyVersion) = when {
            //Paton
            EnvironmentService.isPaton() -> {
                "${getHybridRootUrl()}novice-instructions/patonkey"
            }
            //NoKey
            else -> {
                // Unlike getCommonProblems, isTika alone does not select "nokey" here. A Tika
                // build therefore gets novice-instructions/patonPro or patonLite.
                val keyType = if (EnvironmentService.isNoKey()) {
                    "nokey"
                } else {
                    "paton"
                }
                // Example: a NoKey build with Lite and root "root/" gives
                // "root/novice-instructions/nokeyLite".
                val type = if (keyVersion == KeyVersion.PRO) {
                    "Pro"
                } else {
                    "Lite"
                }
                "${getHybridRootUrl()}novice-instructions/${keyType}${type}"
            }
        }

        /**
         * 服务协议 关于页面
         */
        fun getUserAgreementUrl() = when {
            // The Paton page lives under lx/ with no suffix. In the else branch isPaton is already
            // false, so getSuffix adds "_overseas" for Tika or nothing at all.
            EnvironmentService.isPaton() -> {
                "${getHybridRootUrl()}lx/paRegist"
            }

            else -> {
                "${getHybridRootUrl()}paRegist${getSuffix()}"
            }
        }

        /**
         * 隐私政策 关于页面
         */
        fun getPrivacyPolicyUrl() = when {
            // Follows the same branching as getUserAgreementUrl: lx/paLimit for Paton, otherwise
            // paLimit plus "_overseas" or nothing.
            EnvironmentService.isPaton() -> {
                "${getHybridRootUrl()}lx/paLimit"
            }

            else -> {
                "${getHybridRootUrl()}paLimit${getSuffix()}"
            }
        }

        /**
         * Built without getSuffix and without an isTika check, so it returns the tika/share path
         * in every environment. roleId is inserted exactly as given.
         */
        fun getTikaKeyH5ShareUrl(roleId: String) =
            "${getHybridRootUrl()}tika/share?roleId=${roleId}"

        /**
         * VW-Sdk购买页面
         */
        fun buyPageForVwSDK() = "${getHybridRootUrl()}purchaseVW"

        /**
         * 智能解锁指引
         */
        fun getIntelligentUnlockingUrl(): String {
            // isVwSdk is tested before isPaton. Paton adds "/patonkey", and every other case gets
            // the bare intelligent-unlocking page.
            return when {
                EnvironmentService.isVwSdk() -> {
                    "${getHybridRootUrl()}intelligent-unlockingVW"
                }

                else -> {
                    "${getHybridRootUrl()}intelligent-unlocking${if (EnvironmentService.isPaton()) "/patonkey" else ""}"
                }
            }
        }

        /**
         * VW-Sdk迁移页面
         */
        fun migratePageForVwSDK() = "${getHybridRootUrl()}migrationVW"


        /**
         * VW-Sdk用户信息采集说明页
         */
        fun userInfoVW() = "${getHybridRootUrl()}userInformVW"

        /**
         * VW-Sdk 常见问题1
         */
        fun smartQ1() = "${getHybridRootUrl()}commonProblems/detail?tabId=2&questionId=1"

        /**
         * VW-Sdk 常见问题2
         */
        fun smartQ2() = "${getHybridRootUrl()}commonProblems/detail?tabId=2&questionId=2"

        /**
         * VW-Sdk 常见问题3
         */
        fun smartQ3() = "${getHybridRootUrl()}commonProblems/detail?tabId=2&questionId=3"

        /**
         * VW-Sdk NFC界面
         */
        fun nfcIntro() = "${getHybridRootUrl()}activity/nfc-intro"

        /**
         * Paton reads the page under the lx/ prefix; every other environment, VwSdk included, gets
         * the root-level commonShare.
         */
        fun sdkInfoCollect(): String {
            return when {
                EnvironmentService.isPaton() -> {
                    "${getHybridRootUrl()}lx/commonShare"
                }
                else -> {
                    "${getHybridRootUrl()}commonShare"
                }
            }
        }

        /**
         * Follows the same lx/ rule as sdkInfoCollect, applied to the personCollect page.
         */
        fun userInfoCollect(): String {
            return when {
                EnvironmentService.isPaton() -> {
                    "${getHybridRootUrl()}lx/personCollect"
                }
                else -> {
                    "${getHybridRootUrl()}personCollect"
                }
            }
        }

        /**
         * Delegates to the environment's build check on each call rather than caching the answer.
         */
        fun isReleaseType(): Boolean {
            return EnvironmentService.isProductBuildEnvironment()
        }

        /**
         * Each of the four server-type checks compares appServerType with one EnvTypeConstant
         * value at call time. If those constants are distinct, at most one of isSIT, isUAT,
         * isPreProd and isPROD is true.
         */
        fun isSIT(): Boolean {
            return EnvironmentService.appServerType == EnvTypeConstant.ENV_TYPE_SIT
        }

        fun isUAT(): Boolean {
            return EnvironmentService.appServerType == EnvTypeConstant.ENV_TYPE_UAT
        }

        fun isPreProd(): Boolean {
            return EnvironmentService.appServerType == EnvTypeConstant.ENV_TYPE_PRE_PROD
        }

        fun isPROD(): Boolean {
            return EnvironmentService.appServerType == EnvTypeConstant.ENV_TYPE_PROD
        }
    }


}

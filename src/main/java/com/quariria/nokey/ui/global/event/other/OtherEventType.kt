/*
 * Kinds of OtherEvent, each with an integer code and description; specific events use codes 0 to
 * 8, and 99 is the catch-all OTHER.
 */
package com.quariria.nokey.ui.global.event.other

enum class OtherEventType(val code: Int, val description: String = "") {
    SMART_UNLOCK_FROZEN(0, "智能解闭锁功能冻结"),
    SMART_UNLOCK_UNFROZEN(1, "智能解闭锁功能解冻"),
    INTERRUPT_CAUSE_VEHICLE_MOVING(2, "车辆行驶中，不可操作"),
    VEHICLE_REMOTE_ONLINE(3, "车辆远程上线了"),
    VEHICLE_REMOTE_OFFLINE(4, "车辆远程下线了"),
    KEY_STUDY_RESULT(5, "钥匙学习结果反馈"),
    UPDATE_VBOX_VERSION(6, "vbox版本上报"),
    TJECU_INFO(7, "TJECU匹配信息上报"),
    BLE_DOCTOR(8, "设备端网络检测报告上报"),
    OTHER(99, "其他事件"),
}

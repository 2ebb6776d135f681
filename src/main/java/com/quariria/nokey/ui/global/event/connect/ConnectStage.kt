/*
 * Connection stages, each with an integer code and description; failure and both disconnect stages
 * use negative codes.
 */
package com.quariria.nokey.ui.global.event.connect

enum class ConnectStage(val code: Int, val description: String = "") {
    START_CONNECT(0, "开始连接"), //开始连接

    CONNECT_ING(1, "连接中"),  //连接中

    CONNECT_SUCCESS(99, "连接成功"),  //连接成功

    CONNECT_FAILURE(-1, "连接失败"),  //连接失败

    ACITVE_DISCONNECT(-98, "主动断开连接"), //主动断开连接

    LEAVE_AWAY(-99, "远离车辆"),  //远离车辆
    ;


}

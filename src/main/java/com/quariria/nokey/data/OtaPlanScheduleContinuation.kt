package com.quariria.nokey.data

import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.net.request.OtaScheduleRequestBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean

/**
 * 协程门面：[otaPlanSchedule]。
 *
 * 说明：预约OTA升级。
 */
public suspend fun otaPlanSchedule(
    taskId: String,
    taskType: Int,
    scheduleType: Int?
): BaseDataResultBean<*> = XKeyApiWrapper.Server.otaPlanSchedule(OtaScheduleRequestBean(taskId, taskType, scheduleType))

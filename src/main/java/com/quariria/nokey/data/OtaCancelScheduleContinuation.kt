package com.quariria.nokey.data

import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.net.request.OtaTaskRequestBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean

/**
 * 协程门面：[otaCancelSchedule]。
 *
 * 说明：取消OTA预约安装。
 */
public suspend fun otaCancelSchedule(taskId: String, taskType: Int): BaseDataResultBean<*> = XKeyApiWrapper.Server.otaCancelSchedule(OtaTaskRequestBean(taskId, taskType))

package com.quariria.nokey.data

import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.db.OtaUpdateDetailBean
import com.quariria.jsbridge.bean.net.request.OtaTaskRequestBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean

/**
 * 协程门面：[otaPlanDetail]。
 *
 * 说明：OTA 升级计划详情查询。
 */
public suspend fun otaPlanDetail(taskId: String, taskType: Int): BaseDataResultBean<OtaUpdateDetailBean> = XKeyApiWrapper.Server.otaPlanDetail(OtaTaskRequestBean(taskId, taskType))

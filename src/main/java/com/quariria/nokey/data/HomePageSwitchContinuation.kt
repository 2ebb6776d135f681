package com.quariria.nokey.data

import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.net.request.QueryHomePageSwitchReq
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.jsbridge.bean.net.response.QueryHomePageSwitchRes

/**
 * 协程门面：[homePageSwitch]。
 *
 * 说明：首页开关查询。
 */
public suspend fun homePageSwitch(switchType: Int, userId: String): BaseDataResultBean<QueryHomePageSwitchRes?> = XKeyApiWrapper.Server.queryHomePageSwitch(QueryHomePageSwitchReq(switchType, userId))

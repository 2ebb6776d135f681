/*
 * Wraps the role id in a RoleIdRequestBean and returns the wrapper server's setCurrentVehicle
 * result, whose payload type is left open.
 */
package com.quariria.nokey.data

import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.net.request.RoleIdRequestBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean

internal suspend fun setCurrentVehicleResultCoroutine(roleId: String): BaseDataResultBean<*> =
    XKeyApiWrapper.Server.setCurrentVehicle(RoleIdRequestBean(roleId))

/*
 * Holds condition status data with one boolean check for each conditionType code from 1 to 5,
 * while getCurrentSN hands back sn unchanged.
 */
package com.quariria.nokey.network.entity

data class GetConditionStatusByVinResponse(
    val latestLogSn: String?,// 通讯模块记录的SN，永远没变上一次记录车辆或电子钥匙绑定的车辆sn
    val latestLogSnBound: Boolean?,// 通讯模块记录的SN，永远没变上一次记录车辆是否已被其他用户绑定
    val latestLogSnBoundByCurrentUser: Boolean?,// 通讯模块记录的SN，永远没变上一次记录车辆是否已被当前用户绑定
    val relationSn: String?,// 关联车辆绑定SN，其前面有8位匹配
    val relationSnBoundByCurrentUser: Boolean?,//关联车辆sn是否已绑定该用户
    val conditionType: Int?,// 状态值 <br> <li>null失败重试或没有记录到绑定信息</li><br>  <li>1当前车辆有绑定</li><br>  <li>2未录入车辆信息</li><br>  <li>3信息未绑定电子钥匙</li><br> <li>4车辆被其他用户绑定</li><br> <li>5电子钥匙已被删除</li>
    val sn: String?
) {
    /**
     * Each check uses == on a nullable Int, so a null or unlisted conditionType makes all five
     * return false without throwing.
     */
    fun hasBindVehicle():Boolean{
        return conditionType == 1
    }

    fun needBuy():Boolean{
        return conditionType == 2
    }

    fun needNokeyBind():Boolean{
        return conditionType == 3
    }

    fun needUnBind():Boolean{
        return conditionType == 4
    }

    fun needNokeyAgree():Boolean{
        return conditionType == 5
    }

    fun getCurrentSN():String? = sn
}

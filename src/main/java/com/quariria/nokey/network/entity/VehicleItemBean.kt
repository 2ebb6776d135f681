/*
 * Holds one vehicle-key entry from the network layer and turns its numeric codes (keyStatus,
 * isFreeze, isOwner, electricCar) into flags and display strings. The derived properties are
 * getters, so they recompute on every read. Freeze is checked before everything else, and the
 * transferred state then removes owner rights. The two status methods change keyStatus in place,
 * so every string read after them reflects the new state.
 */
package com.quariria.nokey.network.entity

import com.quariria.nokey.R
import com.quariria.nokey.common.Constant
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import java.io.Serializable

data class VehicleItemBean(
    var sn: String = "",
    var startTime: Long = 0,
    var endTime: Long = 0,
    var electricCar: Int,//0-非电车 1-电车
    var keyStatus: Int,
    var isFreeze: Int,//0：没有冻结 1：冻结
    var isOwner: Int,//0：车钥匙使用者 1：车主
    var userId: String,
    var roleId: String,
    val keyId: String?,
    var ownerUserMobile: String,//车主手机号
    var transferUserMobile: String?,//第二车主手机号
    var vehicleId: String = "",
    var kpre: String = "",
    var vehicleName: String = "",
    var vehicleModelName: String = "",
    var vehicleModelId: String = "",
    var vehicleModelIcon: String? = "",
    var macAddress: String = "",
    var vehicleStatusData: String = "",
    var vehicleCtrlCmdList: ArrayList<String> = arrayListOf(),
    var selected: Boolean = false,//是否选中
    var airCondition: AirConditionBean?,
    var needUpdateApp: Boolean? = false,
    var needUpdateFirmware: Boolean? = false,
    var currentFirmwareVersion: String? = "",
    var latestFirmwareVersion: String? = "",
    var latestFirmwareContent: String? = "",
    var commandPreconditionList: String? = "",
    var rangeData: String?,
    var vehicleDueDate: Long = 0
) : Serializable {
    //车基本信息的逻辑判断
    //是否过户
    //keyStatus => 12
    private val isTransfered: Boolean
        get() = keyStatus == Constant.KEY_STATUS_TRANSFERRED


    /**
     * An empty model name is shown as the placeholder "---" instead of blank text.
     */
    fun convertModelName(): String {
        if (vehicleModelName.isEmpty()) {
            return "---"
        }
        return vehicleModelName
    }

    //是否车辆所有者
    val isVehicleOwner: Boolean
        get() = isOwner == 1

    //是否车辆使用者
    val isVehicleBorrower: Boolean
        get() = isOwner != 1

    //有效车辆所有者  非过户后方
    val isValidVehicleOwner: Boolean
        get() {
            // Transfer and freeze both override isOwner: with isOwner = 1 and a transferred
            // keyStatus, the result is false.
            if (isTransfered) {
                return false
            }
            if (isFrozen) {
                return false
            }
            return isVehicleOwner
        }

    //是否被冻结
    //isFreeze => 1
    val isFrozen: Boolean
        get() = isFreeze == 1

    //车钥匙有效期状态的描述
    //车辆使用者有效期描述

    //一般车主不限制有效期
    //冻结不显示
    //兼容车主被过户的情况
    val borrowerValidTime: String
        get() {
            if (isFrozen) {
                return ""
            }
            if (isValidVehicleOwner) {
                return ""
            }

            // Only non-owner keys reach this point. For example, keyStatus 2 gives the start time
            // plus "生效", keyStatus 1 gives the end time plus "到期", and any other status gives an
            // empty string.
            return when (keyStatus) {
                //待生效
                2 -> {
                    "${TimeUtils.millis2String(startTime, "yyyy-MM-dd HH:mm")}生效"
                }
                //使用中
                1 -> {
                    "${TimeUtils.millis2String(endTime, "yyyy-MM-dd HH:mm")}到期"
                }
                else -> ""
            }
        }

    //车辆当前状态描述信息
    val statusDes: String
        get() {
            if (isFrozen) {
                return "已冻结"
            }
            // A frozen key has already returned, so freeze wins over every keyStatus here.
            return when (keyStatus) {
                1 -> {
                    // A non-owner, or a transferred owner, with status 1 or 2 gets an empty
                    // description.
                    if (isValidVehicleOwner) {
                        "使用中"
                    } else {
                        ""
                    }
                }
                2 -> {
                    if (isValidVehicleOwner) {
                        "待生效"
                    } else {
                        ""
                    }
                }
                4 -> {
                    "已过期"
                }
                5 -> {
                    "已撤回"
                }
                6 -> {
                    "撤销中"
                }
                11 -> {
                    "已解绑"
                }
                12 -> {
                    "已过户"
                }
                else -> ""
            }
        }


    //车辆到期时间描述
    //冻结或过户（keyStatus == 12）时不显示
    val vehicleDueDateStr: String
        get() {
            if (isFrozen) {
                return ""
            }
            if (isTransfered) {
                return ""
            }
            // With the default vehicleDueDate of 0, this formats the epoch date in the device time
            // zone.
            return "${TimeUtils.millis2String(vehicleDueDate, "yyyy-MM-dd")}到期"
        }

    /**
     * Frozen keys get no action. Valid owners get the unbind label, and everyone else, including
     * borrowers and transferred owners, gets the delete label. The labels are read from app
     * resources on every access.
     */
    val actionTitle: String
        get() {
            if (isFrozen) {
                return ""
            }
            if (isValidVehicleOwner) {
                return Utils.getApp().getString(R.string.action_unbind)
            }
            return Utils.getApp().getString(R.string.action_delete)
        }

    //切换为过户的状态
    fun toTransferedStatus() {
        // Status 12 is shown as "已过户" by statusDes.
        keyStatus = 12
    }

    //切换为解绑的状态
    fun toUnbindedStatus() {
        // Status 11 is shown as "已解绑" by statusDes.
        keyStatus = 11
    }

    //是否电车
    fun isElectric(): Boolean {
        return electricCar == 1
    }

    //是否支持空调
    fun supportAirCondition(): Boolean {
        // A missing air-condition object and one whose isValid() returns false both count as
        // unsupported.
        if (airCondition != null) {
            return airCondition?.isValid() ?: false
        }
        return false
    }

    //是否支持后备箱开关
    fun supportTrunk(): Boolean {
        // Either command name in the list counts as trunk support.
        return vehicleCtrlCmdList.contains("trunk_open") || vehicleCtrlCmdList.contains("trunk")
    }
}

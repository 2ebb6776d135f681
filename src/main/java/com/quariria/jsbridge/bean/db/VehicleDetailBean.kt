/*
 * Stores one vehicle's details as a Room row in the vehicle_detail table, keyed by sn, and also as
 * a Gson and Java-serializable object. Its methods turn raw integer codes and nullable flags into
 * yes-or-no answers. hardwareType is tested as a bit mask, while keyStatus, isFreeze, isOwner,
 * roleType and vwType are compared to single values. isValidVehicleOwner chains several of these
 * checks, and the remote helpers build on it.
 */
package com.quariria.jsbridge.bean.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.quariria.jsbridge.bean.aircondition.AirConditionBean
import com.quariria.jsbridge.bean.command.VehicleEndUriBean
import com.quariria.nokey.ui.v2.control.bean.VehicleAbility
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigMapBean
import com.quariria.jsbridge.db.VehicleItemTypeConverters
import java.io.Serializable

/**
 * Room stores the list and nested-bean fields through the registered converter class, since it
 * cannot store them as columns directly.
 */
@Entity(tableName = "vehicle_detail")
@TypeConverters(VehicleItemTypeConverters::class)
class VehicleDetailBean(
    @PrimaryKey
    var sn: String = "",

    //车架号
    var vin: String?,

    var startTime: Long = 0,

    var endTime: Long = 0,

    //是否电车
    var electricCar: Int = 0, // 0非电车 1电车

    var keyStatus: Int = 0, // 12-转移 1-激活 2-预冻结 3-繁忙 4-初始化（预下载未知） 5未初始化 6未绑定授权码 7未绑定司机 8-待激活（生成钥匙）9未知 10预下载 11激活中

    //车钥匙Id
    var keyId: String?,    //车钥匙UUID

    var isFreeze: Int = 0, // 1车辆冻结 0车辆未冻结

    //是否车主
    var isOwner: Int = 0, // 1是车主

    var userId: String = "",

    var roleId: String = "",

    var ownerUserMobile: String = "", // 车主手机号

    var transferUserMobile: String?, // 授权人手机号

    var kpre: String = "",

    var vehicleName: String = "",

    var vehicleModelName: String = "",

    //车型id
    var vehicleModelId: String = "",

    //车型图标url
    var vehicleModelIcon: String?,

    var macAddress: String = "",

    var vehicleStatusData: String = "", //{"fuelElectricity":"100","mileageResidue":"","mileageUnit":"km","vehicleCommands":[{"desc":"后备箱打开关闭","cmdid":"OpenTrunk"}]}

    var vehicleCtrlCmdList: ArrayList<String>?, //1 power 2 anc 3 dpu 4 recreat 5 ventilate 6trunk 7 parkv 8 digitalKey

    /**
     * 是否被选中
     */
    var selected: Boolean = false,

    var airCondition: AirConditionBean?,

    //是否需要升级APP
    var needUpdateAPP: Boolean?,

    var needUpdateFirmware: Boolean?, // 用来升级固件的红点

    var currentFirmwareVersion: String?,  //当前的固件版本

    var latestFirmwareVersion: String?,   //最新的固件版本

    //固件更新内容
    var latestFirmwareContent: String?,

    var commandPreconditionList: String?, //命令执行的先决条件

    var vehicleDueDate: Long = 0,        //车辆过保时间

    var revocationTime: Long = 0,

    var hardwareType: Int = 1, // 硬件类型 默认为1  1 蓝牙 2 远程车控 4 镜子开门

    var vehicleBrandIcon: String = "", //品牌图标

    var fuelVolumeMax: Int = 0, //油量箱容量

    var mileageMax: Int?, //最大里程数

    var uiDisplayRelation: String = "", //key-value对应的表映射

    var taskId: Int?,

    var vehicleBrandCode: String = "",

    var vehicleStudy: VehicleStudyBean?,

    var configMap: ArrayList<VehicleSettingConfigMapBean>?, //车控配置信息

    var vehicleControlTime: String?, // 车控时间控制

    var vehicleModelPicture: String?, // 第三方车型图片

    var vehicleStatusLowFrequency: String?, // 配置低频显示项目返回的信息

    var vehicleStatusHighFrequency: String?, // 高频数据信息

    var vehicleEndUri: ArrayList<VehicleEndUriBean>?, // 厂商辅助服务配置uri信息

    /***
     * 0、C端车型；1、2B车型
     */
    var bizType: Int,

    var keyGenerateDetail: KeyGenerateDetailBean?,

    val vehicleOverdue: Boolean?, // 服务到期，true表示已到期

    //角色类型：
    // 1：用户  2 被授权用户
    // 3公开版只解析车主 4亲情用户
    // 5：试驾车辆，也就是，购车小助手
    var roleType: Int?,

    var lbsAvailable: Boolean?,   //地图定位服务是否可用

    var drivingStatisticsAvailable: Boolean?,   //驾驶统计是否可用

    var shareProbationStatus: Int?,   // 分享试用状态 0-未试用  1-试用中  2-试用结束

    var vwMsg: String?,

    // 4 表示已转移到第三方 APP
    var vwType: Int? = 0,

    //车型的车普通  体验车
    var productCode: String?,

    //是否可以购买亲情卡,true-可以, false-不可以
    var buyKinshipCardAvailable: Boolean?,

    // 设备状态
    var deviceStatus: Int? = 0,

    @SerializedName(value = "jwxkModelCode", alternate = ["modelCode"])
    var jwxkModelCode: String? = null, // 车辆型号
    @SerializedName(value = "jwxkScrambledCode", alternate = ["scrambledCode"])
    var jwxkScrambledCode: String? = null, // 乱序码

    // 车系id
    var seriesId: String? = null,

    // 车系名称
    var seriesName: String? = null,

    // 车窗透气率 只有 BLE 有
    var windowVentilateRate: Int? = 0, // 车窗透气率

    // 车身颜色 只有 BLE 有
    var modelColor: VehicleModelColor? = null,

    // nfcid 列表 //只有BLE有
    var nfcIds: ArrayList<String>? = null
) : Serializable {

    // 车辆是否过保，true表示当前车辆已过保
    fun isVipOver(): Boolean {
        // Comparing with true makes a null vehicleOverdue count as not overdue.
        return vehicleOverdue == true
    }

    /**
     * 是否包含此功能
     */
    fun supportRemote(): Boolean {
        // The infix and binds tighter than >, so the bit is masked before the comparison; for
        // example, hardwareType 6 with a code of 2 gives 6 and 2 = 2, which is true.
        return hardwareType and VehicleAbility.REMOTE.code > 0
    }

    /**
     * 是否包含此功能
     */
    fun supportBle(): Boolean {
        // Zero has no bits set, so without this early return the mask test below would always give
        // false for such vehicles.
        if (hardwareType == 0) {// 有车型 hardwareType 为 0，这种车辆也使用蓝牙功能
            return true
        }
        return hardwareType and VehicleAbility.BLE.code > 0
    }

    // 是否激活，没有在使用数据
    fun isCanUseState(): Boolean {
        // Only status 1 counts as usable; every other status code, including 11, gives false.
        return keyStatus == 1
    }

    // 车辆是否冻结
    fun isFrozen(): Boolean {
        return isFreeze == 1
    }

    // 是否存在蓝牙诊断码
    fun isHasBleDoctorUri(): Boolean {
        // 读取配置信息
        var configMapResult = vehicleEndUri?.filter {
            // Only the first entry with channelType 1 is read; any later entries of that type are
            // ignored.
            it.channelType == 1
        }?.getOrNull(0)?.let {
            // A null vehicleEndUri or no matching entry leaves the chain null, and the elvis then
            // returns false.
            it.uriContent.split(",")
        } ?: return false
        if (configMapResult.isEmpty()) return false

        configMapResult.forEach {
            // The prefix match ignores case, so "004D12,ab" matches on its first piece and returns
            // true at once.
            if (it.startsWith("004d", true)) {
                return true
            }
        }

        return false
    }

    // 应用内车辆被转移
    fun isTransferred(): Boolean {
        return keyStatus == 12
    }

    // 是否转移到第三方 APP
    fun isTransferredToOtherApp(): Boolean {
        return vwType == 4
    }

    // 是车主且正常使用年服
    fun isValidVehicleOwner(): Boolean {
        // Any transfer, hand-off to another app, freeze or inactive key status rules the vehicle
        // out before ownership is checked, so isOwner == 1 alone is not enough.
        if (isTransferred()) {
            return false
        }
        if (isTransferredToOtherApp()) {
            return false
        }
        if (isFrozen()) {
            return false
        }
        if (!isCanUseState()) {
            return false
        }
        return isVehicleOwner()
    }

    //是否是车主
    fun isVehicleOwner(): Boolean = isOwner == 1

    //车辆自身是否有车架号
    val isVinNotEmpty: Boolean
        get() = vin != null && vin!!.isNotEmpty()

    // 是否是亲情卡用户
    fun isLove(): Boolean {
        // A null roleType matches neither 4 here nor 2 in isShare, so both give false.
        return roleType == 4
    }

    // 是否是授权车辆
    fun isShare(): Boolean {
        return roleType == 2
    }

    // 是否定位可用
    fun isLocationAvailable(): Boolean {
        return lbsAvailable == true
    }

    // 是否可以显示驾驶统计（根据接口返回）
    fun couldShowDrivingStatistics(): Boolean {
        return drivingStatisticsAvailable == true
    }

    // 是否可以购买亲情卡，也代表购买亲情卡页面是否显示
    fun couldBuyLoveKeyForLite(): Boolean {
        return buyKinshipCardAvailable == true
    }

    // 远程控制是否有固件更新
    fun remoteNeedUpdateFirmware(): Boolean {
        // The update flag counts only on hardware with the remote bit; a vehicle with BLE only
        // gives false even when needUpdateFirmware is true.
        return supportRemote() && needUpdateFirmware == true
    }

    // True only when the remote bit is set and every condition of isValidVehicleOwner holds,
    // including isOwner == 1.
    fun supportRemoteAndCanUse(): Boolean {
        return supportRemote() && isValidVehicleOwner()
    }

    // Applies exactly the same two checks as supportRemoteAndCanUse, so both always return the
    // same result.
    fun supportRemoteAndOwnerCanUse(): Boolean {
        return supportRemote() && isValidVehicleOwner()
    }
}

/*
 * Derives display text and yes/no flags from a VehicleDetailBean through Kotlin extension
 * functions, most of which accept a null receiver and then return false, an empty string or a
 * fixed default. The text helpers build localized strings from resource ids and TimeUtils
 * formatting, and the due-date helpers call one another to pick between an end-date text and an
 * expiry or remaining-time text. The trunk helpers read and rewrite the "trunk" and "trunk_open"
 * entries of vehicleCtrlCmdList in place, so later supportTrunk, isOnlyOpenTrunk and
 * isCanCloseTrunk calls see the rewritten list. A few functions mutate the bean: keyStatus,
 * needUpdateFirmware and the command list.
 */
package com.quariria.nokey.network.entity

import com.blankj.utilcode.util.TimeUtils
import com.quariria.android.utils.covertHighlightSpan
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isVwSdk
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.architecture.utils.getDateDiffer
import com.quariria.nokey.architecture.utils.getDateDifferCount
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.utils.AppInfoUtils

/**
 * @param 判断车是否能用
 */
fun VehicleDetailBean?.canUseVehicle(): Boolean {
    // A null receiver skips the block and reaches the final false; otherwise the checks run in
    // order and the first one that fails returns false, so the vehicle is usable only when all
    // five pass.
    this?.run {
        if (checkNeedUpdateApp()) {
            return false
        }
        if (isTransferred()) {
            return false
        }
        if (isTransferredToOtherApp()) {
            return false
        }
        if (isFrozen()){
            return false
        }
        if (!isCanUseState()) {
            return false
        }
        return true
    }
    return false
}

/**
 * @param 查看本地固件信息
 */
fun VehicleDetailBean?.checkLocalBleFirmwareVersion(bleFirmwareVersion: String) {
    this?.run {
        // Only the "--" marker clears needUpdateFirmware; any other version string leaves the flag
        // as it was.
        if (bleFirmwareVersion == "--") {
            needUpdateFirmware = false
        }
    }
}

//车枢纽action标题
fun VehicleDetailBean?.getActionTitle(): String {
    var actionTitle = ""
    this?.run {
        // Branch order decides the title: a valid owner gets unbind even if frozen, while a frozen
        // non-owner gets an empty title before the owner and keyStatus branches are tried; no
        // match also leaves it empty.
        when {
            isValidVehicleOwner() || isTransferredToOtherApp() -> {
                actionTitle = R.string.app_setting_unbind.id2String()
            }

            isFrozen() -> {
            }

            isVehicleOwner() -> {
                actionTitle = R.string.app_setting_delete.id2String()
            }

            keyStatus in arrayOf(4, 5, 6, 13) -> {
                actionTitle = R.string.app_setting_delete.id2String()
            }
        }
    } ?: let {
        return ""
    }
    return actionTitle
}

//分享结束时间格式化
fun VehicleDetailBean.getShareEndTimeFormat(): String =
    TimeUtils.millis2String(this.endTime, R.string.app_common_time_yyyy_mm_dd_hh_mm.id2String())

//车枢纽中，共享和被所有者共享标题，用车品牌名高亮
fun VehicleDetailBean?.getShareKeyTitle(): CharSequence {
    var seriesName = ""
    this?.run {
        // Falls back to vehicleName when seriesName is null or empty, then to "", e.g. seriesName
        // "" and vehicleName "A6" gives "A6"; the chosen name is then both inserted into the title
        // and highlighted.
        seriesName = if (this.seriesName.isNullOrEmpty()) vehicleName ?: "" else this.seriesName
            ?: ""
    } ?: let {
        return ""
    }
    val formatShareTitle = R.string.app_share_head_title.id2String(seriesName)
    return formatShareTitle.covertHighlightSpan(seriesName, R.color.AA.id2Color())
}

//车枢纽车辆状态后面关于Pro到期时间文案显示
fun VehicleDetailBean?.getVehicleDueDateEnd(): CharSequence {
    // For a null receiver this?.isFrozen() is null, which is not equal to false, so null beans
    // return "" and the smart cast below is valid.
    if (this?.isFrozen() == false && this.isTransferred() == false && !this.isTransferredToOtherApp()) {
        // A vehicleDueDate below 1 ms, such as 0, counts as having no due date and gives "".
        return if (this.vehicleDueDate < 1L) "" else {
            R.string.app_vip_date_expire_to.id2String(TimeUtils.millis2String(this.vehicleDueDate, R.string.app_common_time_yyyy_mm_dd.id2String()))
        }
    }
    return ""
}

//首页车辆信息/车枢纽车辆状态，关于Pro到期时间文案显示
fun VehicleDetailBean?.getVehicleDueDateStr(): CharSequence {
    // Same exclusions as getVehicleDueDateEnd plus borrowers; an overdue vehicle shows the expired
    // text, otherwise the remaining-time text built by getDateDiffer.
    return if (this?.isFrozen() == false && !this.isTransferred() && !isVehicleBorrower() && !this.isTransferredToOtherApp()) {
        if (isNeedNotifyVehicleDue()) {
            R.string.app_home_vip_expried.id2String().covertHighlightSpan(R.color.remark_color.id2Color())
        } else {
            R.string.app_home_vip_latest.id2String(getDateDiffer(this.vehicleDueDate))
                .covertHighlightSpan(R.color.remark_color.id2Color())
        }
    } else ""
}

//获取车辆条目VIP logo显示状态
fun VehicleDetailBean?.vipLogoState(): Boolean {
    // TimeUtils.getTimeSpanByNow is positive only while vehicleDueDate is later than now, so the
    // logo shows for an owned, unfrozen, untransferred vehicle whose due date has not passed.
    return if (this == null) false
    else
        if (isVehicleBorrower()) false
        else if (this.isFrozen()) false
        else if (this.isTransferred()) false
        else if (this.isTransferredToOtherApp()) false
        else TimeUtils.getTimeSpanByNow(this.vehicleDueDate, 1) > 0
}

//获取主用户车车枢纽显示过期时间标题，剩余天数大于60天显示到期日期，否则按照首页文案
fun VehicleDetailBean?.getUserPageVehicleDueDate(): CharSequence {
    // A null bean gives dayCount 0 and so takes the getVehicleDueDateStr path, which also returns
    // "" for null.
    val dayCount = this?.run {
        getDateDifferCount(vehicleDueDate)
    } ?: 0
    // E.g. 61 days left shows the formatted end date, while 60 days or fewer shows the home-page
    // style expiry or remaining-time text.
    return if (dayCount > 60) {
        getVehicleDueDateEnd()
    } else {
        getVehicleDueDateStr()
    }
}

//车枢纽车辆状态显示过期时间，需要提醒到期时显示已过期文案，否则显示正常文案
fun VehicleDetailBean?.getVipPageVehicleDueDate(): CharSequence {
    // Both paths share the frozen/transferred exclusions and the under-1 empty case, and differ
    // only in the string resource used around the date.
    return if (isNeedNotifyVehicleDue()) {
        getVipPageVehicleDueDateEnd()
    } else
        getVehicleDueDateEnd()
}

//车枢纽车辆状态后面关于Pro到期时间文案显示
fun VehicleDetailBean?.getVipPageVehicleDueDateEnd(): CharSequence {
    if (this?.isFrozen() == false && this.isTransferred() == false && !this.isTransferredToOtherApp()) {
        return if (this.vehicleDueDate < 1L) "" else {
            R.string.app_vip_date_expired_to.id2String(TimeUtils.millis2String(this.vehicleDueDate, R.string.app_common_time_yyyy_mm_dd.id2String()))
        }
    }
    return ""
}

//是否存在key
fun VehicleDetailBean?.isGeneratedKey(): Boolean {
    this?.run {
        val generateDetailBean = keyGenerateDetail
        // A liteOpt of 1 wins outright; otherwise a missing detail or status counts as 0, so
        // status 3 or more returns true and 2 returns false.
        when {
            //liteOpt为1表明存在key，否则生成状态不小于3为钥匙生成完毕
            generateDetailBean?.liteOpt == 1 -> {
                return true
            }

            (generateDetailBean?.keyGenerateStatus ?: 0) >= 3 -> {
                return true
            }
            else -> {
                return false
            }
        }
    } ?: return false
}

//是否存在lite钥匙，非lite车辆视为存在
fun VehicleDetailBean?.isLiteGeneratedKey(): Boolean {
    this?.run {

        // Non-lite vehicles and a null bean count as having a key, unlike isGeneratedKey, which
        // returns false for null.
        if (!isLite()) return true

        val generateDetailBean = keyGenerateDetail
        when {
            //liteOpt为1表明存在key，否则生成状态不小于3为钥匙生成完毕
            generateDetailBean?.liteOpt == 1 -> {
                return true
            }

            (generateDetailBean?.keyGenerateStatus ?: 0) >= 3 -> {
                return true
            }
            else -> {
                return false
            }
        }
    } ?: return true
}


//是否nfcId匹配
fun VehicleDetailBean?.isMatchNfcId(nfcId: String): Boolean {
    this?.run {
        // Any nfcId is matched with a contains check on nfcIds; a null list or a null bean gives
        // false.
        if (null != nfcIds && nfcIds!!.contains(nfcId)) {
            return true
        }
    } ?: return false
    return false
}


//设置车枢纽的车后备箱状态
fun VehicleDetailBean?.setTrunkSate(canCloseTrunk: Boolean) {
    //支持后备箱关门 替换trunk_open 和trunk
    if (canCloseTrunk) {
        // The boolean only picks which rewrite runs; neither rewrite adds an entry when the list
        // has no trunk command.
        setCanCloseTrunk()
    } else
        setOnlyOpenTrunk()
}

//this为车枢纽的车，只支持开后备箱
fun VehicleDetailBean?.setOnlyOpenTrunk() {
    this?.run {
        if (null != vehicleCtrlCmdList && vehicleCtrlCmdList!!.isNotEmpty()) {
            vehicleCtrlCmdList!!.run {
                // A "trunk" entry is preferred; if only "trunk_open" exists it is rewritten to
                // itself, and only the first occurrence is replaced, so duplicates stay as they
                // are.
                val index = if (indexOf("trunk") > -1) indexOf("trunk") else indexOf("trunk_open")
                if (-1 != index) this[index] = "trunk_open"
            }

        }
    }

}

//this为车枢纽的车，支持开关后备箱
fun VehicleDetailBean?.setCanCloseTrunk() {
    this?.run {
        if (null != vehicleCtrlCmdList && vehicleCtrlCmdList!!.isNotEmpty()) {
            vehicleCtrlCmdList?.run {
                // Mirror of setOnlyOpenTrunk: the first "trunk_open" is turned into "trunk", and
                // this return leaves the whole function when neither command is present.
                val index = if (indexOf("trunk_open") > -1) indexOf("trunk_open") else indexOf("trunk")
                if (index == -1) return
                this[index] = "trunk"
            }
        }
    }
}

//this为车枢纽的车，支持后备箱
fun VehicleDetailBean?.supportTrunk(): Boolean {
    this?.run {
        return vehicleCtrlCmdList?.run {
            contains("trunk_open") || contains("trunk")
        } ?: false
    } ?: return false
}

//this为车枢纽的车，仅支持后备箱开
fun VehicleDetailBean?.isOnlyOpenTrunk(): Boolean {
    this?.run {
        return vehicleCtrlCmdList?.run {
            // After setOnlyOpenTrunk this is true when "trunk_open" is present and no other
            // "trunk" entry remains; after setCanCloseTrunk it is false when a trunk command was
            // found.
            contains("trunk_open") && !contains("trunk")
        } ?: false
    } ?: return false
}

//this为车枢纽的车，支持后备箱关
fun VehicleDetailBean?.isCanCloseTrunk(): Boolean {
    this?.run {
        return vehicleCtrlCmdList?.run {
            contains("trunk")
        } ?: false
    } ?: return false
}

//是否电车
fun VehicleDetailBean?.isElectric(): Boolean {
    this?.run {
        return electricCar == 1
    } ?: return false
}


//车辆学习类型是否为5
fun VehicleDetailBean?.isHondaStudy(): Boolean {
    return this?.run {
        vehicleStudy?.type == 5
    } ?: false
}

//是否展示按键学习: 非Tika时配置6展示且非VW SDK且非上汽大众, Tika时学习类型非0; 且为有效车主
fun VehicleDetailBean?.showKeyStudy(): Boolean {
    return this?.run {
        // Non-Tika apps need a configType 6 entry whose isShow() is true, with neither a VW SDK
        // environment nor the SAIC brand code; Tika apps only need a nonzero study type, treating
        // a null vehicleStudy as 0.
        val show = if (AppInfoUtils.isNotTika()) {
            (configMap?.firstOrNull { it.configType == 6 }?.isShow() ?: false) && !EnvironmentService.isVwSdk() && !isSaicVW()
        } else {
            (vehicleStudy?.type ?: 0) != 0
        }
        // Whatever the app variant, key study is offered only to a valid vehicle owner.
        show && isValidVehicleOwner()
    } ?: false
}

//按品牌编码判断
fun VehicleDetailBean?.isSaicVW(): Boolean {
    return this?.run {
        vehicleBrandCode == "SAIC_VOLKSWAGEN(VolksWagen)"
    } ?: false
}

//按品牌编码判断
fun VehicleDetailBean?.isFawVW(): Boolean {
    return this?.run {
        vehicleBrandCode == "FAW_VOLKSWAGEN(VolksWagen)"
    } ?: false
}

//两种品牌编码任一匹配
fun VehicleDetailBean?.isVW(): Boolean {
    return isSaicVW() || isFawVW()
}


//按品牌编码判断
fun VehicleDetailBean?.isAnHuiVW(): Boolean {
    return this?.run {
        vehicleBrandCode == "VOLKSWAGEN ANHUI(VolksWagen)"
    } ?: false
}

//是否是Lite
fun VehicleDetailBean?.isLite(): Boolean {
    this?.run {
        return bizType == KeyVersion.Lite.type
    } ?: return false
}

//是否是PRO
fun VehicleDetailBean?.isPro(): Boolean {
    this?.run {
        return bizType == KeyVersion.PRO.type
    } ?: return false
}


//是否为车辆主人或love状态
fun VehicleDetailBean?.isOwnerOrLove(): Boolean {
    this?.run {
        return isVehicleOwner() || isLove()
    } ?: return false
}

//用来在智能锁生成过程中判断这次更新传过来的车是否可用
fun VehicleDetailBean?.isAvailableForSmartLock(): Boolean {
    this?.run {
        // Owners pass directly; love-state vehicles must also be Pro and pass every canUseVehicle
        // check.
        return isValidVehicleOwner() || (isLove() && isPro() && canUseVehicle())
    } ?: return false
}

//是否由本人拥有且被冻结
fun VehicleDetailBean?.isOwnerFrozen(): Boolean {
    this?.run {
        // Both isOwner and isFreeze must equal 1; any other value for either flag gives false.
        if (isOwner == 1 && isFreeze == 1) {
            return true
        }
    } ?: return false
    return false
}


//是否为车辆主人且钥匙状态为未绑定
fun VehicleDetailBean?.isOwnerUnbind(): Boolean {
    this?.run { return isOwner == 1 && keyStatus == 1 } ?: return false
}


//是否不是所有者（借用车辆）
fun VehicleDetailBean?.isVehicleBorrower(): Boolean {
    this?.run {
        // Any isOwner value other than 1 counts as borrowing, while a null bean returns false
        // rather than true.
        return isOwner != 1
    } ?: return false
}


//this车枢纽车辆 是否存在Pro权限
fun VehicleDetailBean?.homeVipCardShow() = this?.isValidVehicleOwner() ?: false && this?.supportRemote() ?: false


//是否是支持空调
fun VehicleDetailBean?.supportAirCondition(): Boolean {
    this?.run {
        return airCondition != null
    } ?: return false
}

//是否是支持接触开门
fun VehicleDetailBean?.supportTouchHandleUnlock(): Boolean {
    this?.run {
        return vehicleCtrlCmdList?.run {
            contains("touch_unlock")
        } ?: false
    } ?: return false
}

//是否需要开电
fun VehicleDetailBean?.isNeedPowerOnForAir(): Boolean {
    this?.run {
        // Defaults to true both for a null bean and for a missing airCondition, so callers assume
        // power-on is needed when nothing is known.
        return airCondition?.isNeedPowerOn() ?: true
    } ?: return true
}

//车辆是否已过期需要提醒
fun VehicleDetailBean?.isNeedNotifyVehicleDue(): Boolean {
    this?.run {
        // Compared with true so that a null vehicleOverdue counts as not overdue.
        return vehicleOverdue == true
    } ?: return false
}


//是否是支持一键点火
fun VehicleDetailBean?.supportBootMode(): Boolean {
    this?.run {
        return vehicleCtrlCmdList?.run {
            contains("bluetooth_engine")
        } ?: false
    } ?: return false
}

//是否支持防盗模式
fun VehicleDetailBean?.supportAntiTheftMode(): Boolean {
    this?.run {
        return vehicleCtrlCmdList?.run {
            contains("anti_theft")
        } ?: false
    } ?: return false
}

//后备箱Lite按钮开关状态
fun VehicleDetailBean?.getLiteTruckStatus(): Boolean {
    this?.run {
        return configMap?.run {
            // Uses the isOpen() of the first config entry matching isTrunkLiteBtn; a missing
            // configMap or no matching entry gives false.
            asIterable().find { it.isTrunkLiteBtn() }?.isOpen()
        } ?: false
    } ?: return false
}

//设置为已转移状态
fun VehicleDetailBean?.toTransferredStatus() {
    // Does nothing on a null bean; otherwise it overwrites whatever keyStatus held.
    this?.keyStatus = 12
}

//是否有固件
fun VehicleDetailBean?.currentFirmwareVersionIsNotEmpty(): Boolean {
    this?.run {
        // Elvis binds tighter than &&, so this reads (non-empty, with null as false) and not "--":
        // "1.2" gives true, while "", "--" and null give false.
        return currentFirmwareVersion?.isNotEmpty() ?: false && currentFirmwareVersion != "--"
    } ?: return false
}

//是否需要更新app
fun VehicleDetailBean?.checkNeedUpdateApp(): Boolean {
    this?.run {
        // Compared with true so that a null needUpdateAPP does not block canUseVehicle.
        return needUpdateAPP == true
    } ?: return false
}

package com.quariria.nokey.network.entity

import com.blankj.utilcode.util.TimeUtils
import com.quariria.android.utils.covertHighlightSpan
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.architecture.utils.getDateDiffer
import com.quariria.nokey.architecture.utils.getDateDifferCount
import com.quariria.nokey.ui.v2.control.bean.KeyVersion

/**
 * @param 判断车是否能用
 */
internal fun canUseVehicle(bean: VehicleDetailBean?): Boolean {
    bean?.run {
        // Any single blocking flag makes the vehicle unusable, and a null bean is also unusable.
        if (checkNeedUpdateApp(this)) {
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
internal fun checkLocalBleFirmwareVersion(bean: VehicleDetailBean?, bleFirmwareVersion: String) {
    bean?.run {
        // "--" means no firmware version is known, so the update flag is cleared; any other value
        // leaves the flag unchanged.
        if (bleFirmwareVersion == "--") {
            setNeedUpdateFirmware(false)
        }
    }
}

//车枢纽action标题
internal fun getActionTitle(bean: VehicleDetailBean?): String {
    var actionTitle = ""
    bean?.run {
        when {
            isValidVehicleOwner() || isTransferredToOtherApp() -> {
                actionTitle = R.string.app_setting_unbind.id2String()
            }

            // A frozen vehicle keeps an empty title, but only when neither of the checks above
            // matched, so a valid owner or a vehicle moved to another app still gets the unbind
            // title while frozen.
            isFrozen() -> {
            }

            isVehicleOwner() -> {
                actionTitle = R.string.app_setting_delete.id2String()
            }

            // This is reached only for non-owners that are not frozen; any other key status leaves
            // the title empty.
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
internal fun getShareEndTimeFormat(bean: VehicleDetailBean): String =
    TimeUtils.millis2String(bean.endTime, R.string.app_common_time_yyyy_mm_dd_hh_mm.id2String())

//车枢纽中，共享和被所有者共享标题，用车品牌名高亮
internal fun getShareKeyTitle(bean: VehicleDetailBean?): CharSequence {
    var seriesName = ""
    bean?.run {
        // Series name comes first, then vehicle name, then ""; the same text is highlighted in the
        // title below.
        seriesName = if (getSeriesName().isNullOrEmpty()) getVehicleName() ?: "" else getSeriesName()
            ?: ""
    } ?: let {
        return ""
    }
    val formatShareTitle = R.string.app_share_head_title.id2String(seriesName)
    return formatShareTitle.covertHighlightSpan(seriesName, R.color.AA.id2Color())
}

//车枢纽车辆状态后面关于Pro到期时间文案显示
internal fun getVehicleDueDateEnd(bean: VehicleDetailBean?): CharSequence {
    if (bean?.isFrozen() == false && bean.isTransferred() == false && !bean.isTransferredToOtherApp()) {
        // A due date below 1 ms is treated as unset and shows nothing.
        return if (bean.vehicleDueDate < 1L) "" else {
            R.string.app_vip_date_expire_to.id2String(TimeUtils.millis2String(bean.vehicleDueDate, R.string.app_common_time_yyyy_mm_dd.id2String()))
        }
    }
    return ""
}

//首页车辆信息/车枢纽车辆状态，关于Pro到期时间文案显示
internal fun getVehicleDueDateStr(bean: VehicleDetailBean?): CharSequence {
    // Unlike getVehicleDueDateEnd, borrowers get "" here as well.
    return if (bean?.isFrozen() == false && !bean.isTransferred() && !isVehicleBorrower(bean) && !bean.isTransferredToOtherApp()) {
        if (isNeedNotifyVehicleDue(bean)) {
            R.string.app_home_vip_expried.id2String().covertHighlightSpan(R.color.remark_color.id2Color())
        } else {
            R.string.app_home_vip_latest.id2String(getDateDiffer(bean.vehicleDueDate))
                .covertHighlightSpan(R.color.remark_color.id2Color())
        }
    } else ""
}

//获取车辆条目VIP logo显示状态
internal fun vipLogoState(bean: VehicleDetailBean?): Boolean {
    // Borrower, frozen or transferred vehicles never show the logo, whatever their due date.
    return if (bean == null) false
    else
        if (isVehicleBorrower(bean)) false
        else if (bean.isFrozen()) false
        else if (bean.isTransferred()) false
        else if (bean.isTransferredToOtherApp()) false
        else TimeUtils.getTimeSpanByNow(bean.vehicleDueDate, 1) > 0
}

//获取主用户车车枢纽显示过期时间标题，剩余天数大于60天显示到期日期，否则按照首页文案
internal fun getUserPageVehicleDueDate(bean: VehicleDetailBean?): CharSequence {
    val dayCount = bean?.run {
        getDateDifferCount(vehicleDueDate)
    } ?: 0
    // A null bean gives 0 days and goes to getVehicleDueDateStr, which returns "" for null. For
    // example, 61 days left shows the end date, while 60 shows the home-page text.
    return if (dayCount > 60) {
        getVehicleDueDateEnd(bean)
    } else {
        getVehicleDueDateStr(bean)
    }
}

//车枢纽车辆状态显示过期时间，需要提醒到期时显示已过期文案，否则显示正常文案
internal fun getVipPageVehicleDueDate(bean: VehicleDetailBean?): CharSequence {
    return if (isNeedNotifyVehicleDue(bean)) {
        getVipPageVehicleDueDateEnd(bean)
    } else
        getVehicleDueDateEnd(bean)
}

//车枢纽车辆状态后面关于Pro到期时间文案显示
internal fun getVipPageVehicleDueDateEnd(bean: VehicleDetailBean?): CharSequence {
    if (bean?.isFrozen() == false && bean.isTransferred() == false && !bean.isTransferredToOtherApp()) {
        return if (bean.vehicleDueDate < 1L) "" else {
            R.string.app_vip_date_expired_to.id2String(TimeUtils.millis2String(bean.vehicleDueDate, R.string.app_common_time_yyyy_mm_dd.id2String()))
        }
    }
    return ""
}

//是否存在key
internal fun isGeneratedKey(bean: VehicleDetailBean?): Boolean {
    bean?.run {
        // A null detail gives liteOpt null and status 0, so it falls through to false.
        val generateDetailBean = getKeyGenerateDetail()
        when {
            //liteOpt为1表明存在key，否则生成状态不小于3为钥匙生成完毕
            generateDetailBean?.getLiteOpt() == 1 -> {
                return true
            }

            (generateDetailBean?.getKeyGenerateStatus() ?: 0) >= 3 -> {
                return true
            }
            else -> {
                return false
            }
        }
    } ?: return false
}

//是否存在lite钥匙，非lite车辆视为存在
internal fun isLiteGeneratedKey(bean: VehicleDetailBean?): Boolean {
    bean?.run {

        // Non-lite vehicles count as having a key before any key detail is read, and a null bean
        // also returns true, unlike isGeneratedKey.
        if (!isLite(this)) return true

        val generateDetailBean = getKeyGenerateDetail()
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
internal fun isMatchNfcId(bean: VehicleDetailBean?, nfcId: String): Boolean {
    bean?.run {
        if (null != getNfcIds() && getNfcIds()!!.contains(nfcId)) {
            return true
        }
    } ?: return false
    return false
}


//设置车枢纽的车后备箱状态
internal fun setTrunkSate(bean: VehicleDetailBean?, canCloseTrunk: Boolean) {
    //支持后备箱关门 替换trunk_open 和trunk
    if (canCloseTrunk) {
        setCanCloseTrunk(bean)
    } else
        setOnlyOpenTrunk(bean)
}

//this为车枢纽的车，只支持开后备箱
internal fun setOnlyOpenTrunk(bean: VehicleDetailBean?) {
    bean?.run {
        if (null != getVehicleCtrlCmdList() && getVehicleCtrlCmdList()!!.isNotEmpty()) {
            getVehicleCtrlCmdList()!!.run {
                // "trunk" is looked up first, so when both entries exist only the "trunk" one is
                // rewritten and the list then holds "trunk_open" twice.
                val index = if (indexOf("trunk") > -1) indexOf("trunk") else indexOf("trunk_open")
                if (-1 != index) this[index] = "trunk_open"
            }

        }
    }

}

//this为车枢纽的车，支持开关后备箱
internal fun setCanCloseTrunk(bean: VehicleDetailBean?) {
    bean?.run {
        if (null != getVehicleCtrlCmdList() && getVehicleCtrlCmdList()!!.isNotEmpty()) {
            getVehicleCtrlCmdList()?.run {
                // "trunk_open" is looked up first; only that one entry is replaced in the shared
                // list.
                val index = if (indexOf("trunk_open") > -1) indexOf("trunk_open") else indexOf("trunk")
                // This returns from setCanCloseTrunk itself, since run is inline.
                if (index == -1) return
                this[index] = "trunk"
            }
        }
    }
}

//this为车枢纽的车，支持后备箱
internal fun supportTrunk(bean: VehicleDetailBean?): Boolean {
    bean?.run {
        return getVehicleCtrlCmdList()?.run {
            contains("trunk_open") || contains("trunk")
        } ?: false
    } ?: return false
}

//this为车枢纽的车，仅支持后备箱开
internal fun isOnlyOpenTrunk(bean: VehicleDetailBean?): Boolean {
    bean?.run {
        return getVehicleCtrlCmdList()?.run {
            contains("trunk_open") && !contains("trunk")
        } ?: false
    } ?: return false
}

//this为车枢纽的车，支持后备箱关
internal fun isCanCloseTrunk(bean: VehicleDetailBean?): Boolean {
    bean?.run {
        return getVehicleCtrlCmdList()?.run {
            contains("trunk")
        } ?: false
    } ?: return false
}

//是否电车
internal fun isElectric(bean: VehicleDetailBean?): Boolean {
    bean?.run {
        return electricCar == 1
    } ?: return false
}


//车辆学习类型是否为5
internal fun isHondaStudy(bean: VehicleDetailBean?): Boolean {
    return bean?.run {
        vehicleStudy?.type == 5
    } ?: false
}

//按品牌编码判断
internal fun isSaicVW(bean: VehicleDetailBean?): Boolean {
    return bean?.run {
        vehicleBrandCode == "SAIC_VOLKSWAGEN(VolksWagen)"
    } ?: false
}

//按品牌编码判断
internal fun isFawVW(bean: VehicleDetailBean?): Boolean {
    return bean?.run {
        vehicleBrandCode == "FAW_VOLKSWAGEN(VolksWagen)"
    } ?: false
}

//两种品牌编码任一匹配
fun isVW(bean: VehicleDetailBean?): Boolean {
    return isSaicVW(bean) || isFawVW(bean)
}


//按品牌编码判断
fun isAnHuiVW(bean: VehicleDetailBean?): Boolean {
    return bean?.run {
        vehicleBrandCode == "VOLKSWAGEN ANHUI(VolksWagen)"
    } ?: false
}

//是否是Lite
internal fun isLite(bean: VehicleDetailBean?): Boolean {
    bean?.run {
        return bizType == KeyVersion.Lite.type
    } ?: return false
}

//是否是PRO
internal fun isPro(bean: VehicleDetailBean?): Boolean {
    bean?.run {
        return bizType == KeyVersion.PRO.type
    } ?: return false
}


//是否为车辆主人或love状态
internal fun isOwnerOrLove(bean: VehicleDetailBean?): Boolean {
    bean?.run {
        return isVehicleOwner() || isLove()
    } ?: return false
}

//用来在智能锁生成过程中判断这次更新传过来的车是否可用
internal fun isAvailableForSmartLock(bean: VehicleDetailBean?): Boolean {
    bean?.run {
        // A valid owner skips the canUseVehicle checks; only the love path has to pass them.
        return isValidVehicleOwner() || (isLove() && isPro(this) && canUseVehicle(bean))
    } ?: return false
}

//是否由本人拥有且被冻结
internal fun isOwnerFrozen(bean: VehicleDetailBean?): Boolean {
    bean?.run {
        // Both fields are compared with 1, so any other value, including null, counts as false.
        if (isOwner() == 1 && isFreeze() == 1) {
            return true
        }
    } ?: return false
    return false
}


//是否为车辆主人且钥匙状态为未绑定
internal fun isOwnerUnbind(bean: VehicleDetailBean?): Boolean {
    bean?.run { return isOwner() == 1 && keyStatus == 1 } ?: return false
}


//是否不是所有者（借用车辆）
internal fun isVehicleBorrower(bean: VehicleDetailBean?): Boolean {
    bean?.run {
        // Any isOwner value other than 1 counts as borrowed, but a null bean does not.
        return isOwner() != 1
    } ?: return false
}


//this车枢纽车辆 是否存在Pro权限
fun homeVipCardShow(bean: VehicleDetailBean?) = bean?.isValidVehicleOwner() ?: false && bean?.supportRemote() ?: false


//是否是支持空调
internal fun supportAirCondition(bean: VehicleDetailBean?): Boolean {
    bean?.run {
        return getAirCondition() != null
    } ?: return false
}

//是否是支持接触开门
internal fun supportTouchHandleUnlock(bean: VehicleDetailBean?): Boolean {
    bean?.run {
        return getVehicleCtrlCmdList()?.run {
            contains("touch_unlock")
        } ?: false
    } ?: return false
}

//是否需要开电
internal fun isNeedPowerOnForAir(bean: VehicleDetailBean?): Boolean {
    bean?.run {
        // Defaults to true both when the bean is null and when no air-condition config exists, so
        // callers treat unknown as needing power.
        return getAirCondition()?.isNeedPowerOn() ?: true
    } ?: return true
}

//车辆是否已过期需要提醒
internal fun isNeedNotifyVehicleDue(bean: VehicleDetailBean?): Boolean {
    bean?.run {
        return vehicleOverdue == true
    } ?: return false
}


//是否是支持一键点火
internal fun supportBootMode(bean: VehicleDetailBean?): Boolean {
    bean?.run {
        return getVehicleCtrlCmdList()?.run {
            contains("bluetooth_engine")
        } ?: false
    } ?: return false
}

//后备箱Lite按钮开关状态
internal fun getLiteTruckStatus(bean: VehicleDetailBean?): Boolean {
    bean?.run {
        return getConfigMap()?.run {
            // Only the first trunk-lite entry counts; no such entry, or no config map, gives
            // false.
            asIterable().find { it.isTrunkLiteBtn }?.isOpen
        } ?: false
    } ?: return false
}

//设置为已转移状态
internal fun toTransferredStatus(bean: VehicleDetailBean?) {
    bean?.keyStatus = 12
}

//是否有固件
internal fun currentFirmwareVersionIsNotEmpty(bean: VehicleDetailBean?): Boolean {
    bean?.run {
        // "--" counts as empty here too, matching checkLocalBleFirmwareVersion.
        return currentFirmwareVersion?.isNotEmpty() ?: false && currentFirmwareVersion != "--"
    } ?: return false
}

//是否需要更新app
internal fun checkNeedUpdateApp(bean: VehicleDetailBean?): Boolean {
    bean?.run {
        return needUpdateAPP == true
    } ?: return false
}

/*
 * Chooses at most one home-screen dialog to show, taking it from a fixed priority list of
 * DialogSortItem entries that are changed in place. Each observe method registers a LiveData
 * source. On each emission it caches the latest data, re-arms affected items (sets their process
 * back to NONE) when the content changed, and calls refresh. refresh forces some items to FINISH
 * depending on the environment and re-evaluates every item's meetCondition through refreshAll.
 * resolveCurrentItem then keeps the already emitted item while it is unfinished, or otherwise
 * picks the first unfinished item whose condition holds. reset clears all cached data and item
 * states.
 */
package com.quariria.nokey.component.dialog


import com.blankj.utilcode.util.GsonUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.environment.isTika
import com.quariria.environment.isVwSdk
import com.quariria.jsbridge.bean.db.Ble4GFirmwareUpdateBean
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.utils.daysBetween2
import com.quariria.nokey.architecture.utils.isMainThread
import com.quariria.nokey.component.OtaUpdateLimiter
import com.quariria.nokey.network.entity.AppVersionBean
import com.quariria.nokey.network.entity.canUseVehicle
import com.quariria.nokey.network.entity.request.BusinessMessagePopResult
import com.quariria.nokey.network.entity.response.LiteOTAFirmwareUpdateRes
import com.quariria.nokey.push.PushHelper
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.ui.v2.control.bean.UnityOnLineState
import com.quariria.nokey.ui.v2.control.util.ModifyNameGuide
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.XKeyApiExtend

class HomeDialogMediatorLiveData : MediatorLiveData<DialogSortItem?>() {

    /**
     * Latest vehicle detail; a change to a different non-empty sn re-arms every item except
     * Permission and drops the per-vehicle firmware and setting caches.
     */
    private var vehicleDetail: VehicleDetailBean? = null
    private var vehicleSettingConfig: VehicleSettingConfigBean? = null
    private var appVersion: AppVersionBean? = null

    private var ble4GFirmwareUpdate: Ble4GFirmwareUpdateBean? = null
    private var businessMessage: BusinessMessagePopResult? = null

    private var liteOtaUpdate: LiteOTAFirmwareUpdateRes? = null

    /**
     * List order is the display priority, because resolveCurrentItem takes the first unfinished
     * eligible entry. Only Permission is created with meetCondition set explicitly to true.
     */
    val dialogItems: List<DialogSortItem> = listOf(
        DialogSortItem(step = DialogType.Permission, process = ProcessState.NONE, meetCondition = true),
        DialogSortItem(step = DialogType.AppUpgrade, process = ProcessState.NONE),
        DialogSortItem(step = DialogType.OTAUpgrade, process = ProcessState.NONE),
        DialogSortItem(step = DialogType.ModifyName, process = ProcessState.NONE),
        DialogSortItem(step = DialogType.BeginnerGuide, process = ProcessState.NONE),
        DialogSortItem(step = DialogType.VwMigrateDialog, process = ProcessState.NONE),
        DialogSortItem(step = DialogType.BusinessMessagePop, process = ProcessState.NONE),
        DialogSortItem(step = DialogType.OpenNotificationDialog, process = ProcessState.NONE)
    )

    fun reset() {
        dialogItems.forEach {
            it.process = ProcessState.NONE
            // Permission gets meetCondition back as true and every other item gets false.
            it.meetCondition = it.step == DialogType.Permission
        }
        vehicleDetail = null
        vehicleSettingConfig = null
        ble4GFirmwareUpdate = null
        appVersion = null
        liteOtaUpdate = null
        businessMessage = null
        OtaUpdateLimiter.reset()
        // Emitting null means the next refresh always dispatches, since refresh dispatches
        // whenever the current value is null.
        dispatchItem(null)
    }

    fun observeFlag(flag: LiveData<Boolean>) {
        // Each call passes a new lambda, and MediatorLiveData rejects re-adding the same source
        // with a different observer, so the old registration is removed first.
        this.removeSource(flag)
        this.addSource(flag) {
            refresh()
        }
    }

    fun observeNullableFlag(flag: LiveData<Boolean?>) {
        this.removeSource(flag)
        this.addSource(flag) {
            // Null emissions are ignored and do not trigger a refresh.
            it?.let { refresh() }
        }
    }

    fun observeInteger(flag: LiveData<Int>) {
        this.removeSource(flag)
        this.addSource(flag) {
            refresh()
        }
    }

    fun observeUnityState(flag: LiveData<UnityOnLineState>) {
        this.removeSource(flag)
        this.addSource(flag) {
            refresh()
        }
    }

    fun observeAppVersion(vd: LiveData<AppVersionBean>?) {
        if (vd == null) return
        this.removeSource(vd)
        this.addSource(vd) {
            // A change in the serialized version re-arms AppUpgrade so a newer version can prompt
            // again. The first value never counts, because a null old value means no change.
            if (isSerialChanged(appVersion, it)) {
                dialogItems.filter { step ->
                    step.step == DialogType.AppUpgrade
                }.forEach { step ->
                    step.process = ProcessState.NONE
                }
            }
            appVersion = it
            refresh()
        }
    }

    fun observeVehicleDetail(vd: LiveData<VehicleDetailBean>) {
        this.removeSource(vd)
        this.addSource(vd) {
            val oldSN = vehicleDetail?.sn
            val newSN = it?.sn
            // Moving from sn "A" (or null) to sn "B" resets everything except Permission. A null
            // or empty new sn keeps all current item states.
            if (oldSN != newSN && !newSN.isNullOrEmpty()) {
                dialogItems.filter { step ->
                    step.step != DialogType.Permission
                }.forEach { step ->
                    step.process = ProcessState.NONE
                }
                vehicleSettingConfig = null
                ble4GFirmwareUpdate = null
                liteOtaUpdate = null
            }
            // Same handling for a changed detail on the same vehicle, but only BeginnerGuide and
            // VwMigrateDialog are re-armed.
            if (isSerialChanged(vehicleDetail, it)) {
                dialogItems.filter { step ->
                    step.step == DialogType.BeginnerGuide
                }.forEach { step ->
                    step.process = ProcessState.NONE
                }
                dialogItems.filter { step ->
                    step.step == DialogType.VwMigrateDialog
                }.forEach { step ->
                    step.process = ProcessState.NONE
                }
            }
            vehicleDetail = it
            refresh()
        }
    }

    fun observeVehicleSettingConfig(vd: LiveData<VehicleSettingConfigBean>) {
        this.removeSource(vd)
        this.addSource(vd) {
            // A changed setting config re-arms BeginnerGuide only, because its condition reads
            // keyLearnStatus.
            if (isSerialChanged(vehicleSettingConfig, it)) {
                dialogItems.filter { step ->
                    step.step == DialogType.BeginnerGuide
                }.forEach { step ->
                    step.process = ProcessState.NONE
                }
            }
            vehicleSettingConfig = it
            refresh()
        }
    }

    fun observeLiteOtaUpdate(flag: LiveData<LiteOTAFirmwareUpdateRes?>?) {
        if (flag == null) return
        this.removeSource(flag)
        this.addSource(flag) {
            val sn = it?.sn
            // Emissions without an sn are dropped entirely: nothing is cached and no refresh runs.
            if (!sn.isNullOrEmpty()) {
                // Only an OTA item already at FINISH is re-armed, either on changed content or
                // when isLiteOtaChanged says an update is due.
                if (isSerialChanged(liteOtaUpdate, it) || isLiteOtaChanged(it)) {
                    dialogItems.filter { step ->
                        step.step == DialogType.OTAUpgrade && step.process == ProcessState.FINISH
                    }.forEach { step ->
                        step.process = ProcessState.NONE
                    }
                }
                liteOtaUpdate = it
                refresh()
            }
        }
    }

    fun observeBle4GFirmwareUpdate(flag: LiveData<Ble4GFirmwareUpdateBean?>?) {
        if (flag == null) return
        this.removeSource(flag)
        this.addSource(flag) {
            val sn = it?.sn
            if (!sn.isNullOrEmpty()) {
                // A must-update result re-arms a finished OTA item even when its content is
                // unchanged.
                if (isSerialChanged(ble4GFirmwareUpdate, it) || it?.isMustUpdate() == true) {
                    dialogItems.filter { step ->
                        step.step == DialogType.OTAUpgrade && step.process == ProcessState.FINISH
                    }.forEach { step ->
                        step.process = ProcessState.NONE
                    }
                }
                ble4GFirmwareUpdate = it
                refresh()
            }
        }
    }

    fun observeBusinessMessage(flag: LiveData<BusinessMessagePopResult?>?) {
        if (flag == null) return
        this.removeSource(flag)
        this.addSource(flag) {
            // Any non-null message re-arms a finished BusinessMessagePop, even if it serializes
            // the same as the previous one.
            it?.let { newBusinessMessage ->
                dialogItems.filter { step ->
                    step.step == DialogType.BusinessMessagePop && step.process == ProcessState.FINISH
                }.forEach { step ->
                    step.process = ProcessState.NONE
                }
                businessMessage = newBusinessMessage
                refresh()
            }
        }
    }

    /**
     * 序列化内容是否发生变化
     *
     * @param oldVD 旧数据
     * @param newVD 新数据
     * @return 是否发生变化 null 情况不算变化
     */
    private fun isSerialChanged(oldVD: Any?, newVD: Any?): Boolean {
        // Null on either side counts as no change. If GsonUtils.toJson throws on both sides, both results are
        // null and also count as no change.
        if (oldVD == null) return false
        if (newVD == null) return false
        // Compares Gson JSON strings, so two distinct instances with equal fields count as
        // unchanged.
        val oldSN = runCatching { GsonUtils.toJson(oldVD) }.getOrNull()
        val newSN = runCatching { GsonUtils.toJson(newVD) }.getOrNull()
        return oldSN != newSN
    }

    /**
     * True when sn is present and either the update is mandatory, or getUpgrade is set and
     * OtaUpdateLimiter allows an attempt keyed by the sn and taskId strings. A null taskId becomes
     * the string "null".
     */
    private fun isLiteOtaChanged(it: LiteOTAFirmwareUpdateRes?): Boolean =
        it?.sn != null && (it.isMustUpdate() || (it.getUpgrade() && OtaUpdateLimiter.canAttemptUpdate(
            it.sn.toString(),
            it.taskId.toString()
        )))

    fun dispatchItem(item: DialogSortItem?) {
        // setValue is synchronous and main-thread only. postValue delivers later and keeps only
        // the last of several pending posts.
        if (isMainThread()) {
            value = item
        } else {
            postValue(item)
        }
    }

    fun refresh() {
        // In the VwSdk and Tika environments AppUpgrade and BeginnerGuide are marked finished
        // before evaluation, so isAppUpgradeFinished is true there.
        if (EnvironmentService.isVwSdk() || EnvironmentService.isTika()) {
            dialogItems.forEach {
                if (it.step == DialogType.AppUpgrade || it.step == DialogType.BeginnerGuide) {
                    it.process = ProcessState.FINISH
                }
            }
        }
        // VwMigrateDialog can only be shown in the NoKey environment.
        if (!EnvironmentService.isNoKey()) {
            dialogItems.forEach {
                if (it.step == DialogType.VwMigrateDialog) {
                    it.process = ProcessState.FINISH
                }
            }
        }
        refreshAll()
        val curDialogItem = value
        val curReadyItem = resolveCurrentItem(curDialogItem)
        // Dispatch happens when nothing has been emitted yet or when the chosen item serializes
        // differently. If the chosen item is the current object, nothing is sent. If no item is
        // ready while one was emitted, isSerialChanged returns false and the old value stays.
        if (curDialogItem == null || isSerialChanged(curDialogItem, curReadyItem)) {
            dispatchItem(curReadyItem)
        }
    }

    private fun resolveCurrentItem(curDialogItem: DialogSortItem?): DialogSortItem? {
        // An emitted item stays current until something marks it finished, even if its
        // meetCondition has since turned false.
        if (curDialogItem != null && curDialogItem.isFinished().not()) {
            return curDialogItem
        }
        // Without a vehicle, only AppUpgrade is a candidate.
        return if (App.instance().hasVehicle()) {
            dialogItems.firstOrNull { it.isFinished().not() && it.meetCondition }
        } else {
            dialogItems.asSequence().filter {
                it.step == DialogType.AppUpgrade
            }.firstOrNull {
                it.isFinished().not() && it.meetCondition
            }
        }
    }

    private fun refreshAll() {
        // An exception in one update silently skips the updates after it. Items updated earlier
        // keep their new values.
        runCatching {
            // AppUpgrade runs first because most later conditions check isAppUpgradeFinished.
            updateAppUpgradeItem()
            updateModifyNameItem()
            doNothing()
            updateOtaItem()
            updateBeginnerGuideItem()
            updateVwMigrateItem()
            updateBusinessMessageItem()
            updateNotificationItem()
        }
    }

    private fun updateModifyNameItem() {
        dialogItems.filter { item ->
            item.step == DialogType.ModifyName && item.process != ProcessState.FINISH
        }.forEach {
            val detailRefVD = vehicleDetail
            // Both vehicle detail and app version are required. Missing either one disables the
            // item without finishing it.
            if (detailRefVD == null || appVersion == null) {
                it.meetCondition = false
                return@forEach
            }
            val isVehicleOwner = isVehicleOwner()
            val isLVB = detailRefVD.bizType == KeyVersion.Lite.type
            // The key counts as usable when liteOpt is 1 or keyGenerateStatus is 4, the same test
            // BeginnerGuide uses for Lite vehicles.
            val isKeyEnable =
                detailRefVD.keyGenerateDetail?.liteOpt == 1
                        || detailRefVD.keyGenerateDetail?.keyGenerateStatus == 4
            val isNotGuidedYet = !ModifyNameGuide.hasSeenGuide(detailRefVD.sn)
            // Every check must hold, including a connection reported by KeyUtils for the sn and a
            // Bluetooth bond with the vehicle's MAC address.
            it.meetCondition =
                isVehicleOwner && isLVB && isKeyEnable && isNotGuidedYet && KeyUtils.isVehicleConnected(
                    detailRefVD.sn
                ) && isBleConnected() && isAppUpgradeFinished()
        }
    }

    private fun updateBeginnerGuideItem() {
        // Without vehicle detail the item keeps its previous meetCondition.
        if (vehicleDetail == null) return
        dialogItems.filter { item ->
            item.step == DialogType.BeginnerGuide && item.process != ProcessState.FINISH
        }.forEach {
            val detailRefVD = vehicleDetail
            val settingRefVC = vehicleSettingConfig
            val canUseVehicle = detailRefVD.canUseVehicle()
            val isLVB = detailRefVD != null && detailRefVD.bizType == KeyVersion.Lite.type
            // Lite vehicles are judged by key-generate state. Other vehicles need a setting config
            // with keyLearnStatus set.
            val allowBeginnerRun = if (isLVB) {
                detailRefVD?.keyGenerateDetail?.liteOpt == 1 || detailRefVD?.keyGenerateDetail?.keyGenerateStatus == 4
            } else {
                settingRefVC != null && settingRefVC.keyLearnStatus
            }
            // For the owner, the guide waits until at least one firmware result (4G or Lite) has
            // been cached. Non-owners are never held back here.
            val isNotInOTAProcessing =
                !(isVehicleOwner() && ble4GFirmwareUpdate == null && liteOtaUpdate == null)
            it.meetCondition =
                canUseVehicle && allowBeginnerRun && isNotInOTAProcessing && isAppUpgradeFinished()
        }
    }

    private fun doNothing() {}

    private fun isBleConnected(): Boolean {
        return XKeyApiExtend.isBonded(EnvironmentService.getAppContext(), vehicleDetail?.macAddress)
    }

    /**
     * True only once AppUpgrade is FINISH, whether set by updateAppUpgradeItem, by the environment
     * override in refresh, or by the dialog's handler.
     */
    private fun isAppUpgradeFinished(): Boolean =
        dialogItems.firstOrNull { i -> i.step == DialogType.AppUpgrade }?.process == ProcessState.FINISH

    private fun updateAppUpgradeItem() {
        val curAppVersion = appVersion
        dialogItems.filter { item ->
            item.step == DialogType.AppUpgrade && item.process != ProcessState.FINISH
        }.forEach {
            // A null app version makes the item ineligible but leaves it unfinished, so it can
            // still become eligible later.
            it.meetCondition = curAppVersion != null
            // With no upgrade available the item is finished without ever showing, which unblocks
            // the items that wait on it.
            if (curAppVersion != null && curAppVersion.hasNoUpgrade()) {
                it.process = ProcessState.FINISH
            }
        }
    }

    private fun isVehicleOwner() = vehicleDetail?.isVehicleOwner() == true

    private fun isLiteVehicle() = vehicleDetail != null && vehicleDetail?.bizType == KeyVersion.Lite.type

    private fun updateOtaItem() {
        if (vehicleDetail == null) return
        dialogItems.filter { item ->
            item.step == DialogType.OTAUpgrade && item.process != ProcessState.FINISH
        }.forEach {
            // For non-owners the OTA item is finished and stays so until something re-arms it,
            // such as a vehicle change or a firmware emission.
            if (vehicleDetail != null && !isVehicleOwner()) {
                it.meetCondition = false
                it.process = ProcessState.FINISH
                return@forEach
            }
            if (isLiteVehicle()) {
                // Lite vehicles also need the isLiteOtaChanged test. Other vehicles only need any
                // cached 4G firmware result.
                it.meetCondition =
                    liteOtaUpdate != null && isLiteOtaChanged(liteOtaUpdate) && isAppUpgradeFinished()
            } else {
                it.meetCondition = ble4GFirmwareUpdate != null && isAppUpgradeFinished()
            }
        }
    }

    private fun updateBusinessMessageItem() {
        if (businessMessage == null) return
        dialogItems.filter { item ->
            item.step == DialogType.BusinessMessagePop && item.process != ProcessState.FINISH
        }.forEach {
            val refBusinessMessage = businessMessage
            // Requires an id, a non-empty content and title, and a finished AppUpgrade.
            it.meetCondition =
                refBusinessMessage?.id != null && refBusinessMessage.content.isNullOrEmpty()
                    .not() && refBusinessMessage.title.isNullOrEmpty().not() && isAppUpgradeFinished()
        }
    }

    /**
     * VW车型 提示消息展示
     */
    private fun updateVwMigrateItem() {
        if (vehicleDetail == null) return
        dialogItems.filter { item ->
            item.step == DialogType.VwMigrateDialog && item.process != ProcessState.FINISH
        }.forEach {
            val curVwType = vehicleDetail?.vwType ?: null
            val curVwSequence = vehicleDetail?.vwMsg ?: null
            // Needs a vwType among the listed values, a non-empty vwMsg and a finished AppUpgrade.
            it.meetCondition = curVwType != null &&
                    arrayOf(1, 2, 5, 6).contains(curVwType) &&
                    curVwSequence.isNullOrEmpty().not() && isAppUpgradeFinished()
        }
    }

    private fun updateNotificationItem() {
        // Unlike the other updates, this one does not skip finished items.
        dialogItems.filter { item ->
            item.step == DialogType.OpenNotificationDialog
        }.forEach {
            val isNoticeOpen = PushHelper.isNotificationEnabled()
            //当前时间与上次弹框时间差
            val hasIntervalOverDuration =
                daysBetween2(App.getNotificationLastShowTime(), System.currentTimeMillis())
            //是否未开启通知且已超过间隔
            it.meetCondition = !isNoticeOpen && hasIntervalOverDuration
            //没有终止
            it.process = ProcessState.NONE
        }
    }
}

package com.quariria.nokey.ui.v2.control.model

import android.os.Message
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.j_2
import com.blankj.utilcode.util.p_2
import com.quariria.android.diting.DiTingUtil
import com.quariria.android.log.LogUtils
import com.quariria.android.user.UserService
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isVwSdk
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.nokeeu.key.tools.StringUtils
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.cache.XCache
import com.quariria.nokey.architecture.event.Message as EventMessage
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.architecture.utils.hexToByteArray
import com.quariria.nokey.architecture.utils.isAutoStatusVersion
import com.quariria.nokey.architecture.utils.isInitiativeStatusVersion
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.architecture.utils.traceIdToSpanId
import com.quariria.nokey.component.KeyValueDBManager
import com.quariria.nokey.component.log.reportVehicleCommand
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.network.entity.isOnlyOpenTrunk
import com.quariria.nokey.network.entity.VehicleLocationBean
import com.quariria.nokey.network.entity.command.UIPartStateBean
import com.quariria.nokey.network.entity.response.RangeDataResultBean
import com.quariria.nokey.ui.control.ac.AirConditionViewModel
import com.quariria.nokey.ui.control.ac.RemoteCommandFactory
import com.quariria.nokey.ui.control.command.CommandInterceptor
import com.quariria.nokey.ui.control.command.UIPartStateLiveData
import com.quariria.nokey.ui.global.VehicleConditionCache
import com.quariria.nokey.ui.global.event.condition.ConditionEvent
import com.quariria.nokey.ui.info.VehicleStatusManager
import com.quariria.nokey.ui.v2.control.UnsupportedMessageBuilder
import com.quariria.nokey.ui.v2.control.bean.VehicleItemLiveData
import com.quariria.nokey.ui.v2.control.livedata.ProBleModelStatusLiveData
import com.quariria.nokey.ui.v2.control.livedata.ProVehicleLocationLiveData
import com.quariria.nokey.ui.v2.control.livedata.VIPEntryShowLiveData
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.XKeyApiExtend

class VehicleViewModel : AppViewModel() {

    val dataRepository: VehicleRepository by lazy { VehicleRepository() }

    private val infoHelper = VehicleStatusManager()
    val vehicleItemData = VehicleItemLiveData()
    private val snLiveData = CustomMutableLiveData<String>()
    val locationLiveData = CustomMutableLiveData<VehicleLocationBean>()

    private val proVehicleLocationLiveData = ProVehicleLocationLiveData(this)

    private var pendingFlag = false

    val enabledLiveData: CustomMutableLiveData<Boolean>

    val loadingLiveData: MutableLiveData<Boolean>

    val errorMessageData: CustomMutableLiveData<String>

    val proBleModelStatusLiveData: ProBleModelStatusLiveData

    val vipEntryShowLiveData: VIPEntryShowLiveData

    private var acCommandHelper: AirConditionViewModel

    /**
     * Any pending air-conditioner sync is stopped for every message, even one whose what matches
     * no branch. Returning true marks every message as handled.
     */
    private fun handleMessage(it: Message): Boolean {

        acCommandHelper.stopSyncing()

        when (it.what) {
            1 -> {
                val condition = VehicleConditionCache.getInstance().getCondition(getVehicleId())
                handleConnectEvent(condition)
            }

            4 -> {
                val vehicleId = getVehicleId()

                // For what 4, obj must be a Boolean, or the cast fails.
                val parentJob = (it.obj as Boolean)
                sendAirConditionerCommand(vehicleId, true, parentJob)

            }

            5 -> {
                sendMessage(EventMessage(65))

            }
        }
        return true
    }

    /**
     * Success wraps the server's own isSuccess, so Result.success(false) means the request
     * completed but the vehicle side rejected it. Any thrown error, including non-Exception
     * Throwables, becomes Result.failure instead of propagating.
     */
    private suspend fun changeAirTempByRemote(
        sn: String,
        temperature: Byte,
        isConfirm: Boolean
    ): Result<Boolean> {
        val rCommandBean =
            RemoteCommandFactory.createAirTemperatureCommand(sn, temperature, isConfirm)
        // The trace id is itself derived through traceIdToSpanId from a random UUID, and the span
        // id is derived from that again, so each call gets a fresh pair.
        val traceId = StringUtils.randomUUID().traceIdToSpanId()
        val spanId = traceId.traceIdToSpanId()
        return try {
            val resultBean = dataRepository.sendRemoteCommand(
                traceId,
                spanId,
                rCommandBean.init(rCommandBean)
            )
            Result.success(resultBean.isSuccess)
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
            Result.failure(e)
        }

    }
    fun handleConnectEvent(conn: ConditionEvent?) {
        if (conn == null) {
            return
        }
        val conditions = conn.data

        LogUtils.logd(
            TAG,
            "home refresh vehicle condition :" + conditions.toHexString()
        )
        // Status is updated before branching so the refresh paths and onConditionRefreshed read
        // the new conditions. An auto-status version takes priority over an initiative-status
        // version.
        infoHelper.updateStatus(conditions)

        val tmpConditions = conditions

        if (isAutoStatusVersion(tmpConditions)) {
            //自动的车
            refreshAutoStatus()

        } else if (isInitiativeStatusVersion(tmpConditions)) {
            //主动状态上报的车
            refreshInitiativeStatus()
        } else {
            refreshDefaultStatus()
        }

        onConditionRefreshed()
    }


    /**
     * "trunk_open" and "search" map to one command whatever isOnState is. Unknown part names give
     * null.
     */
    private fun mapPartToCommand(state:UIPartStateBean): String? {
        return when (state.partName) {
            "skylight" -> if (state.isOnState) "openSkylight" else "closeSkylight"
            "window", "window_ventilate" -> if (state.isOnState) "openWindow" else "closeWindow"
            "trunk_open" -> "openTrunk"
            "trunk" -> if (state.isOnState) "openTrunk" else "closeTrunk"
            "lock" -> if (state.isOnState) "unlock" else "lock"
            "engine" -> if (state.isOnState) "startEngine" else "stopEngine"
            "search" -> "search"
            else -> null
        }
    }

    private fun sendVehicleCommand(
        vehicleId: String,
        uiItemState: UIPartStateLiveData,
        source: String,
        checkTrunkBle: Boolean,
        isForceSend: Boolean,
    ) {
        // 根据ui结构（包含UIPartStateBean）生成ActionCommandBean
        val command = uiItemState.generateCommand(vehicleId, source, isForceSend)

        LogUtils.logd(TAG, "sendVehicleCommand ${p_2.h(command)}")

        // value must be non-null here, or this throws before any check runs.
        val openTrunkOn = uiItemState.value!!.let {
            CommandInterceptor.isOpenTrunkOn(it, command)
        }

        // isForceSend skips all three guards below: a repeated trunk open, a trunk open without
        // BLE, and failed preconditions.
        if (openTrunkOn && !isForceSend) {
            LogUtils.loge(TAG, "repeatOpenTrunk, return")
            return
        }

        // The trunk-without-BLE check only applies when the caller asks for it with checkTrunkBle.
        if (checkTrunkBle && CommandInterceptor.isTrunkOpenWithoutBle(command) && !isForceSend) {
            sendMessage(EventMessage(49))
            return
        }
        val actionAlias = command.actionAlias
        if (actionAlias.isNotEmpty() && !isForceSend) {
            val preconditionError = infoHelper.getFailedPreconditions(actionAlias)
            if (preconditionError.isNotEmpty()) {
                showErrorResult(UnsupportedMessageBuilder.buildErrorMessage(preconditionError))
                return
            }
        }
        // This runs before the link check. If neither BLE nor remote is online, nothing is sent
        // and no loading state is started.
        beforeSendCommand()

        //蓝牙
        if (VehicleStateManager.onlineController.isBleOnline) {
            uiItemState.startCommand(command.getMinLoadingTimeMillis(), command.getMaxLoadingTimeMillis())
            LogUtils.logd(TAG, "isBleOnline")
            //车控内部的command to quaririaCommand
            val quaririaVehicleCommand = command.toQuaririaCommand()
            LogUtils.logd(TAG, "to quariria command ${p_2.h(quaririaVehicleCommand)}")
            DiTingUtil.reportVehicleCommand(quaririaVehicleCommand)

            XKeyApiWrapper.BleKey.sendVehicleCommand(quaririaVehicleCommand)
            //4g
        } else if (VehicleStateManager.onlineController.isRemoteOnline) {
            LogUtils.logd(TAG, "isRemoteOnline")
            uiItemState.startCommand(command.getMinLoadingTimeMillis("remote"), command.getMaxLoadingTimeMillis(
                "remote"))
            LogUtils.logd(TAG, "command 4g livedata ${p_2.h(uiItemState.value)}")
            sendRemoteCommand(this, vehicleId, uiItemState, isForceSend, source)
        }
    }

    /**
     * A null value gives false, because a null partName matches neither trunk name.
     */
    fun isTrunkCommand(uiPartStateLiveData: UIPartStateLiveData): Boolean {
        return (uiPartStateLiveData.value?.partName == "trunk" || uiPartStateLiveData.value?.partName == "trunk_open")
                && vehicleItemData.value.isOnlyOpenTrunk()
                && infoHelper.isTrunkOpen
    }


    private suspend fun getLocationDefault(vehicleId: String): VehicleLocationBean {
        val location = locationRepository.getVehicleLocation(vehicleId)
        // Only a location with showLocation() true is persisted. Otherwise the last saved one is
        // returned, or an empty bean, so the result is never null.
        if (location?.showLocation() == true) {
            KeyValueDBManager.saveVehicleLocation(vehicleId, location)
            return location
        } else {
            val historyVehicleLocation = KeyValueDBManager.getVehicleLocation(vehicleId)
                ?: VehicleLocationBean()
            return historyVehicleLocation
        }
    }

    private suspend fun syncRangeDataToVehicle(
        sn: String?,
        model: RangeDataResultBean?,
        vehicleId: String?
    ) {
        // Nothing is synced without an sn, a model, or a connected vehicle.
        if (sn != null && !KeyUtils.isVehicleConnected(sn)) {
            return
        }
        if (sn == null) {
            return
        }
        if (model == null) {
            return
        }
        // 1. 确定总续航数据
        val currentRangeData = model.baseRangeData?.hexToByteArray()

        val customRangeData = model.userRangeData?.hexToByteArray()


        try {
            when {
                // User range data wins over base range data. An empty array is treated as absent,
                // and if both are absent nothing is sent.
                customRangeData != null && customRangeData.isNotEmpty() -> {
                    val result =
                        XKeyApiExtend.updateTotalRangeData(sn, customRangeData)
                    if (result.isSuccess) {
                        // On a successful update the current access token is cached under
                        // vehicleId.
                        XCache.saveValue(vehicleId, UserService.accessToken)
                    }
                    LogUtils.logd(
                        TAG,
                        "home syncRangeDataToVehicle customRange = ${result.isSuccess}  ${customRangeData.toHexString()}"
                    )

                }

                currentRangeData != null && currentRangeData.isNotEmpty() -> {
                    val result =
                        XKeyApiExtend.updateTotalRangeData(sn, currentRangeData)
                    if (result.isSuccess) {
                        XCache.saveValue(vehicleId, UserService.accessToken)
                    }
                    LogUtils.logd(
                        TAG,
                        "home syncRangeDataToVehicle defaultRange = ${result.isSuccess} ${currentRangeData.toHexString()}"
                    )

                }
                // 如果都没有，则不执行操作
                else -> {
                }
            }
        } catch (e: Exception) {
            // Failures are logged and swallowed, so callers never see them.
            LogUtils.loge(TAG, "home syncRangeDataToVehicle exception: ${e.message}")

        }
    }


    private suspend fun closeVwLocation() {
        val vehicleId = getVehicleId()
        // The && chain short-circuits: isLocationBtnOpen and isVwSdk are only evaluated after
        // j_2.d returns true.
        if (j_2.d("closeLocationForVW $vehicleId", 10000) && isLocationBtnOpen() && isVwSdk(
                EnvironmentService
            )){
                VehicleConfigManager.setConfigToServer(
                    vehicleId,
                    2,
                    "0",
                    2
                )
        }
    }

}

/*
 * Provides one access point for vehicle data by combining server calls with database rows stored
 * per logged-in user id. Server calls go through XKeyApiWrapper.Server, the injected cloud
 * repository and VehicleApiRepository.getInstance(). Many one-shot calls are wrapped in BaseModel
 * helpers such as requestWithData or requestWithOutData. The list and detail methods also write
 * results back to the database and publish them to App-level LiveData (hasVehicleData,
 * currentVehicle, networkState) and to the default vehicle sn. The usual refresh path calls
 * getVehicleList, which stores or clears the local list, then picks an entry, marks it current on
 * the server by its roleId, and uses downVehicleFromSn to fetch, publish and save its detail.
 */
package com.quariria.nokey.data

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quariria.android.diting.DiTingUtil
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.setValueDataOnlyChange
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isVwSdk
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.db.KeyValueBean
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.db.VehicleDeviceBean
import com.quariria.jsbridge.bean.db.VehicleListBean
import com.quariria.jsbridge.bean.db.VehicleModelColor
import com.quariria.jsbridge.bean.net.request.ChangeLiteVehicleModelRequestBean
import com.quariria.jsbridge.bean.net.request.DeleteShareKeyRequestBean
import com.quariria.jsbridge.bean.net.request.QueryHomePageSwitchReq
import com.quariria.jsbridge.bean.net.request.QueryVehicleKeyRequestBean
import com.quariria.jsbridge.bean.net.request.RangeDataRequestBean
import com.quariria.jsbridge.bean.net.request.RemoteCommandRequestBean
import com.quariria.jsbridge.bean.net.request.UpdateBurningStatusReq
import com.quariria.jsbridge.bean.net.request.UploadRangeDataRequestBean
import com.quariria.jsbridge.bean.net.request.VehicleApplyTrustKeyRequestBean
import com.quariria.jsbridge.bean.net.request.VehicleBindReqBean
import com.quariria.jsbridge.bean.net.request.VehicleRestartRequestBean
import com.quariria.jsbridge.bean.net.request.VehicleRevokeApplyRequestBean
import com.quariria.jsbridge.bean.net.request.VehicleSetVehicleNameRequestBean
import com.quariria.jsbridge.bean.net.request.VehicleShareRequestBean
import com.quariria.jsbridge.bean.net.request.VehicleSnRequestBean
import com.quariria.jsbridge.bean.net.request.VehicleTransferRequestBean
import com.quariria.jsbridge.bean.net.request.VehicleTypeRequestBean
import com.quariria.jsbridge.bean.net.request.VehicleUnbindRequestBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.jsbridge.bean.net.response.QueryEcologyInfoRes
import com.quariria.jsbridge.bean.net.response.QueryVehicleKeyInfoRes
import com.quariria.jsbridge.bean.net.response.RemoteCommandResultBean
import com.quariria.jsbridge.network.JSCommonCloud
import com.quariria.nokeeu.key.sdk.SDKInfo
import com.quariria.nokeeu.key.xplan.vehicle.VehicleDevice
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.base.BaseModel
import com.quariria.nokey.architecture.network.ResponseThrowable
import com.quariria.nokey.component.globalListener.DataChangeType
import com.quariria.nokey.component.globalListener.VehicleKeyTypeDispatcher
import com.quariria.nokey.component.log.reportLastEventWithBluetooth
import com.quariria.nokey.component.log.reportRemoteCommand
import com.quariria.nokey.component.sdk.QuaririaSDKManager
import com.quariria.nokey.data.http.VehicleApiRepository
import com.quariria.nokey.network.entity.IdRequestBean
import com.quariria.nokey.network.entity.MqttConditionAckRequest
import com.quariria.nokey.network.entity.NfcBindRequest
import com.quariria.nokey.network.entity.NfcIdQueryResBean
import com.quariria.nokey.network.entity.NfcIdRequest
import com.quariria.nokey.network.entity.ShareCarKeyWeChatCodeRequest
import com.quariria.nokey.network.entity.request.ChangeColorRequestBean
import com.quariria.nokey.network.entity.request.GetNXPFileRequest
import com.quariria.nokey.network.entity.request.GetTIFileRequest
import com.quariria.nokey.network.entity.request.LiteReportVersionRequestBean
import com.quariria.nokey.network.entity.request.OTAUpDataStatusReq
import com.quariria.nokey.network.entity.request.OTAUpgradeReq
import com.quariria.nokey.network.entity.request.ProReportKeyGenerateRequest
import com.quariria.nokey.network.entity.request.QueryVehicleKeyReqV2
import com.quariria.nokey.network.entity.request.ReportVersionRequestBean
import com.quariria.nokey.network.entity.request.ReportVinRequest
import com.quariria.nokey.network.entity.request.SnTimeRequestBean
import com.quariria.nokey.network.entity.request.UnbindPasswordRequestBean
import com.quariria.nokey.network.entity.request.VehicleModelIdRequestBean
import com.quariria.nokey.network.entity.request.VehicleOtaDownRequestBean
import com.quariria.nokey.network.entity.request.VehicleOtaUpdateRequestBean
import com.quariria.nokey.network.entity.request.VehicleShareToWechatRequestBean
import com.quariria.nokey.network.entity.request.VehicleSnRoleIdRequestBean
import com.quariria.nokey.network.entity.request.VehicleSnVmiIdRequestBean
import com.quariria.nokey.network.entity.request.VehicleVmiIdSdkVersionRequestBean
import com.quariria.nokey.network.entity.response.QueryVehicleKeyInfoResV2
import com.quariria.nokey.network.entity.response.VehicleStateResultBean
import com.quariria.nokey.network.entity.toTransferredStatus
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * The constructor is private, so the only instance comes from the companion getInstance. The
 * VehicleApiRepository passed on the first call stays in cloud for the life of the process.
 */
class VehicleRepository private constructor(
    private val cloud: VehicleApiRepository,
) : BaseModel() {
    /**
     * Returns null without a request when sn is null or empty or the device is offline. Otherwise
     * it fetches the detail on the IO dispatcher and, when one comes back, stores it through
     * saveVehicle before returning it. Server errors arrive here as null from downVehicleFromSn.
     */
    suspend fun getVehicleFromServer(sn: String?): VehicleDetailBean? {
        if (sn.isNullOrEmpty()) return null
        if (!NetworkUtils.isConnected()) return null
        return withContext(Dispatchers.IO) {
            downVehicleFromSn(sn)?.also { saveVehicle(it) }
        }
    }

    /**
     * Goes through requestWithDataMute rather than requestWithData, and wraps deviceId in the same
     * VehicleSnRequestBean that the sn-based calls use.
     */
    suspend fun getDeviceTagInfo(deviceId: String) =
        requestWithDataMute {
            selectDeviceTagInfoCoroutine(
                VehicleSnRequestBean(
                    deviceId
                )
            )
        }

    /**
     * Returns true only when the call through requestWithOutData yields true, and only then
     * re-marks the local list through updateListSelected. Any other outcome returns false and
     * leaves the database untouched. A null sn is sent as an empty string. Callers in this class
     * pass a list entry's roleId, which is the value updateListSelected compares against.
     */
    suspend fun setCurrentVehicle(sn: String?) =
        when (requestWithOutData { setCurrentVehicleResultCoroutine(sn.orEmpty()) }) {
            true -> {
                updateListSelected(sn)
                true
            }

            else -> false
        }

    suspend fun setCurrentVehicleBySN(sn: String?) {
        if (sn == null) {
            LogUtils.logw(tag, "setCurrentVehicleBySN sn is null")
            return
        }
        // The default sn is stored before the connectivity check, so it is kept even offline when
        // no server call follows.
        App.setDefaultVehicleSn(sn)
        if (!NetworkUtils.isConnected()) return
        // getVehicleList also refreshes the stored list. setCurrentVehicle is called with the
        // entry's roleId only when the matching entry is not already selected. When no entry has
        // this sn, nothing further happens.
        getVehicleList()?.find { it.sn == sn }?.also {
            if (it.selected != true) {
                setCurrentVehicle(it.roleId)
            } else {
                LogUtils.logi(tag, "setCurrentVehicleBySN $sn is selected, no need")
            }
        }
    }

    /**
     * Rewrites the selected flag on every stored row of the current user, so that exactly the rows
     * whose roleId equals the argument become selected, then saves the whole list back. Example:
     * rows with roleIds A and B and an argument of B leave A unselected and B selected. An
     * argument that matches no row clears every flag. An empty or missing list returns without
     * writing.
     */
    suspend fun updateListSelected(sn: String?) {
        val dao = XKeyApiWrapper.DB.get()
        val vehicleList = dao.getVehicleList(LoginUserStore.getUserId())
        if (vehicleList.isNullOrEmpty()) return
        vehicleList.forEach { it.selected = it.roleId == sn }
        saveVehicleList(vehicleList)
    }

    /**
     * Note the argument order: the helper receives switchId first and sn second.
     */
    suspend fun getHomePageSwitch(sn: String, switchId: Int) =
        requestWithData { homePageSwitch(switchId, sn) }

    /**
     * Returns an empty list when no user id is set or the stored list is null. Otherwise it
     * returns the sn of every stored vehicle, in stored order.
     */
    suspend fun getLocalVehicleSnList(): List<String> {
        val snList = arrayListOf<String>()
        if (LoginUserStore.getUserId().isEmpty()) return snList
        val vehicleList = XKeyApiWrapper.DB.get().getVehicleList(LoginUserStore.getUserId())
        vehicleList?.forEach { snList.add(it.sn) }
        return snList
    }

    /**
     * Downloads through the injected cloud and streams the body into path. A null result means the
     * file write failed.
     */
    suspend fun downloadFirmwareBin(url: String, path: String): File? =
        writeResponseBodyToFile(cloud.downloadFileByUrl(url), path)

    /**
     * Offline, this falls back to the stored list. Online, it reloads from the server, which also
     * rewrites or clears local storage, and sets hasVehicleData to whether the result is
     * non-empty.
     */
    suspend fun getRemoteVehicleList(): List<VehicleListBean>? {
        if (!NetworkUtils.isConnected()) return getVehicleListLocal()
        return withContext(Dispatchers.IO) {
            getVehicleList().also {
                App.instance().hasVehicleData.setValueData(!it.isNullOrEmpty())
            }
        }
    }

    /**
     * Chooses from the local list, not the server list: the first entry for which
     * isValidVehicleOwner() is true, otherwise the first entry. Its detail is then fetched, marked
     * current on the server by roleId, published as currentVehicle, saved, and reported to
     * VehicleKeyTypeDispatcher as a Change. Returns null when no user id is set, the local list is
     * empty, or the detail request fails. In the last case none of these side effects run.
     */
    suspend fun getSelectedVehicle(): VehicleDetailBean? {
        if (LoginUserStore.getUserId().isEmpty()) return null
        return withContext(Dispatchers.IO) {
            val vehicles = XKeyApiWrapper.DB.get().getVehicleList(LoginUserStore.getUserId())
            if (vehicles.isNullOrEmpty()) return@withContext null
            val vehicleSn = vehicles.find { it.isValidVehicleOwner() }?.sn ?: vehicles[0].sn
            downVehicleFromSn(vehicleSn)?.run {
                setCurrentVehicle(roleId)
                App.instance().currentVehicle.setValueData(this)
                saveVehicle(this)
                VehicleKeyTypeDispatcher.onDataChanged(this.sn, DataChangeType.Change)
                this
            }
        }
    }

    /**
     * Reads the stored detail of the first locally selected row. When no row is selected, it falls
     * back to getSelectedVehicle, which does call the server and updates the current-vehicle
     * state.
     */
    suspend fun getUseVehicle(): VehicleDetailBean? {
        if (LoginUserStore.getUserId().isEmpty()) return null
        return withContext(Dispatchers.IO) {
            val vehicleList = XKeyApiWrapper.DB.get().getVehicleList(LoginUserStore.getUserId())
            val selectedItem = vehicleList?.filter { it.selected == true }?.getOrNull(0)
            if (selectedItem != null) {
                XKeyApiWrapper.DB.get()
                    .getVehicle(selectedItem.sn, LoginUserStore.getUserId())
            } else {
                getSelectedVehicle()
            }
        }
    }

    suspend fun getVehicleCount() = withContext(Dispatchers.IO) { getVehicleCountCoroutine() }

    /**
     * Fetches the list from the server and mirrors it locally before handing the raw response back
     * to requestWithData. Callers in this class treat the unwrapped value as
     * List<VehicleListBean>?. An empty server list triggers syncVehicleData, which removes every
     * stored vehicle, so no stored vehicles remain. A non-empty list is saved over the stored one.
     */
    suspend fun getVehicleList() =
        requestWithData {
            val vehicleList = XKeyApiWrapper.Server.getVehicleList()
            with(vehicleList.data) {
                if (this.isEmpty()) {
                    syncVehicleData()
                } else {
                    saveVehicleList(vehicleList.data)
                }
            }
            return@requestWithData vehicleList
        }

    /**
     * Does not change which vehicle is selected: it only fetches and publishes the detail of the
     * entry the server already marks selected. With no selected entry it defers to
     * getSelectedVehicle, which picks one from local data and marks it current. An empty or failed
     * list returns null and leaves hasVehicleData unchanged. A failed detail request also returns
     * null without touching currentVehicle.
     */
    suspend fun refreshSelectedVehicle(): VehicleDetailBean? {
        return withContext(Dispatchers.IO) {
            val vehicleList = getVehicleList()
            if (vehicleList.isNullOrEmpty()) return@withContext null
            App.instance().hasVehicleData.setValueData(true)
            val selectedItem = vehicleList.filter { it.selected == true }.getOrNull(0)
                ?: return@withContext getSelectedVehicle()
            downVehicleFromSn(selectedItem.sn)?.also { bean ->
                App.instance().currentVehicle.setValueData(bean)
                saveVehicle(bean)
            }
        }
    }

    /**
     * Refreshes the list, the current vehicle and the default sn in one pass. Does nothing when
     * offline.
     */
    suspend fun refreshVehicleList() {
        if (!NetworkUtils.isConnected()) return
        withContext(Dispatchers.IO) {
            getVehicleList().let { vehicles ->
                if (vehicles.isNullOrEmpty()) {
                    App.instance().apply {
                        hasVehicleData.setValueData(false)
                        currentVehicle.setValueData(null)
                    }
                    App.setDefaultVehicleSn(null)
                    return@withContext
                }
                App.instance().hasVehicleData.setValueData(true)

                (vehicles.firstOrNull { it.selected == true } ?: vehicles.firstOrNull())?.let { vehicle ->
                    if (vehicle.selected != true) {
                        setCurrentVehicle(vehicle.roleId)
                    }
                    // The default sn is updated only after the detail arrives, so a failed detail
                    // request leaves the previous default and currentVehicle in place.
                    downVehicleFromSn(vehicle.sn)?.let { bean ->
                        App.instance().currentVehicle.setValueData(bean)
                        saveVehicle(bean)
                        App.setDefaultVehicleSn(vehicle.sn)
                    }
                }
            }
        }
    }

    /**
     * Returns the repository result directly, without a BaseModel request wrapper, so the caller
     * handles the outcome.
     */
    suspend fun getUnbindPassword(sn: String, vin: String) =
        VehicleApiRepository.getInstance().unbindPassword(
            UnbindPasswordRequestBean(
                sn,
                vin
            )
        )

    /**
     * When isVwSdk() is true, the request carries the extra value "vw". Otherwise the two-argument
     * bean is sent.
     */
    suspend fun unbindVehicle(sn: String, verifyCode: String) =
        XKeyApiWrapper.Server.unbindVehicle(
            if (EnvironmentService.isVwSdk()) {
                VehicleUnbindRequestBean(sn, verifyCode, "vw")
            } else {
                VehicleUnbindRequestBean(sn, verifyCode)
            }
        )

    suspend fun getOtaUpgradeLogs(sn: String) =
        requestWithData {
            cloud.getUpdateOtaRecords(
                VehicleSnRequestBean(sn)
            )
        }

    /**
     * Sends data as custom range content through uploadCustomRangeData, which adds the phone brand
     * and model.
     */
    suspend fun requestVehicleOperation(sn: String, data: String) =
        requestWithOutData { uploadCustomRangeData(sn, data) }

    /**
     * A null or empty sn returns null without a database lookup.
     */
    suspend fun getVehicleDevice2(sn: String?): VehicleDeviceBean? {
        return sn.takeIf { !it.isNullOrEmpty() }?.let { XKeyApiWrapper.DB.get().getVehicleDevice(it) }
    }

    suspend fun getKeyList(sn: String) =
        requestWithData { getVehicleKeyShareListCoroutine(VehicleSnRequestBean(sn)) }

    suspend fun getVehicleSeries(sn: String) =
        requestWithData { getVehicleModelListForBindCoroutine(VehicleSnRequestBean(sn)) }

    suspend fun getVehicleSeriesList(sn: String) =
        requestWithData { getVehicleModelListV4Coroutine(VehicleSnRequestBean(sn)) }

    /**
     * Returned unwrapped. saveVehicleState keeps a per-user copy that getVehicleStateFromLocal can
     * read later.
     */
    suspend fun getVehicleState(sn: String) =
        VehicleApiRepository.getInstance().getVehicleState(VehicleSnRequestBean(sn))

    /**
     * Reads the JSON stored by saveVehicleState under the key "Vehicle_State_<sn>" for the current
     * user id. A missing row, a missing value, or JSON that Gson cannot parse all yield null
     * rather than an exception.
     */
    suspend fun getVehicleStateFromLocal(sn: String): VehicleStateResultBean? {
        val result = XKeyApiWrapper.DB.keyValueDao
            .getValue(LoginUserStore.getUserId(), "Vehicle_State_$sn")
        val json = result?.value
        return json?.let {
            runCatching { GsonUtils.fromJson(it, VehicleStateResultBean::class.java) }.getOrNull()
        }
    }

    suspend fun getShareAvailable(sn: String) =
        requestWithData { shareAvailable(VehicleSnRequestBean(sn)) }

    suspend fun getVehicleListLocal(): List<VehicleListBean>? =
        withContext(Dispatchers.IO) { getLocalVehicleList() }

    /**
     * Requests the trust key for sn and sends the device public key that BleKey holds for that sn.
     * The BooleanRef starts false and takes the storeTrustKey result only if requestWithSave runs
     * its save block. Any path where that block does not run returns false.
     */
    suspend fun downloadVehicleTrustKey(sn: String): Boolean {
        val bean = VehicleApplyTrustKeyRequestBean(
            sn,
            XKeyApiWrapper.BleKey.getDevicePublicKey(sn),
        )
        val saved = Ref.BooleanRef()
        requestWithSave({ downloadVehicleTrustKeyCoroutine(bean) }) { saved.element = storeTrustKey(it, sn) }
        return saved.element
    }

    private val tag = "VehicleRepository"

    suspend fun submitVehicleAction(sn: String, applyType: String) {
        requestSuccessOrException { revokeVehicleConfirmCoroutine(sn, applyType) }
    }

    suspend fun reportVin(sn: String, vin: String) =
        VehicleApiRepository.getInstance().reportVin(
            ReportVinRequest(
                sn,
                vin
            )
        )

    suspend fun getVehicleModelColors(sn: String): List<VehicleModelColor> =
        requestWithData { getModelColorList(VehicleModelIdRequestBean(sn)) }

    suspend fun updateLiteVehicleName(sn: String, version: String) =
        requestWithOutData { updateLiteName(sn, version) }

    suspend fun getShareStatistics(sn: String) =
        requestWithDataMute { cloud.getShareStatistics(VehicleSnRequestBean(sn)) }

    /**
     * The request carries sn together with the phone brand and model from SDKInfo.
     */
    suspend fun rangeQuery(sn: String) =
        requestWithData {
            cloud.getRangeData(
                RangeDataRequestBean(
                    sn,
                    SDKInfo.getPhoneBrand(),
                    SDKInfo.getPhoneModel()
                )
            )
        }

    /**
     * Returns the raw cloud result without a request wrapper.
     */
    suspend fun requestVehicleSetting(sn: String) =
        cloud.requireRemoteCondition(VehicleSnRequestBean(sn))

    suspend fun getUserAuthorizationTripartite(sn: String) =
        VehicleApiRepository.getInstance()
            .getUserAuthorizationTripartite(VehicleSnRequestBean(sn))

    /**
     * A null sn returns null. Otherwise this behaves like getVehicleFromServer, including its
     * offline early return and the local save.
     */
    suspend fun getVehicleDetail(sn: String?): VehicleDetailBean? =
        sn?.let { getVehicleFromServer(it) }

    suspend fun getEcologyInfo(sn: String) =
        requestWithData { queryEcologyInfo(sn) }

    /**
     * Fetches one vehicle detail from the server and returns null on any failure. A successful
     * response also sets App.networkState to true when it was not already true. A non-success
     * response is logged and yields null. A thrown error is logged, and one specific
     * ResponseThrowable code also cleans up local state. Nothing is saved here; callers decide
     * whether to persist the result.
     */
    private suspend fun downVehicleFromSn(sn: String): VehicleDetailBean? {
        return runCatching {
            val vehicle = XKeyApiWrapper.Server.getVehicleDetail(VehicleSnRequestBean(sn))
            if (vehicle.isSuccess &&
                App.instance().networkState.value != true
            ) {
                LogUtils.logi(
                    "networkState",
                    "downVehicleFromSn 请求正常，但网络状态为无网络，刷新网络状态"
                )
                App.instance().networkState.setValueDataOnlyChange(true)
            }

            when {
                vehicle.isSuccess -> vehicle.data()
                else -> {
                    LogUtils.loge(tag, "downVehicleFromSn fail code:${vehicle.code()}, message:${vehicle.message()}")
                    null
                }
            }
        }.onFailure {
            LogUtils.loge(tag, "downVehicleFromSn onFailure $it")
            if (it is ResponseThrowable) {
                // the vehicle no longer exists on the server
                if (it.code == 12500001) {
                    LogUtils.loge(tag, "downVehicleFromSn 车辆不存在 ${it.code}")
                    QuaririaSDKManager.removeQueryBindVehicle()
                    deleteVehicleBySn(sn)
                    LiveEventBus.get("event_vehicle_exist", String::class.java).post(sn)
                }
            }
        }.getOrNull()
    }

    suspend fun saveVehicleDevice(bean: VehicleDeviceBean) {
        XKeyApiWrapper.DB.get().insertVehicleDevice(bean)
    }

    /**
     * Deletes only the local row for the current user id; no server call is made.
     */
    suspend fun deleteVehicleBySn(sn: String) {
        XKeyApiWrapper.DB.get().deleteFormSn(sn, LoginUserStore.getUserId())
    }

    /**
     * Removes the vehicle on the server first and deletes the local row only when that returns
     * true, so a failed server call leaves local data intact.
     */
    suspend fun deleteVehicle(sn: String) =
        when (requestWithOutData { deleteVehicleResultCoroutine(sn) }) {
            true -> {
                XKeyApiWrapper.DB.get().deleteFormSn(sn, LoginUserStore.getUserId())
                true
            }

            else -> false
        }


    suspend fun getRenewInfo(sn: String) =
        cloud.getInteligentRenewList(VehicleSnRequestBean(sn))

    /**
     * Returns null without a lookup when sn is null or empty or no user id is set. Otherwise it
     * reads the local copy on the IO dispatcher.
     */
    suspend fun getVehicleDetailWithCheck(sn: String?): VehicleDetailBean? {
        return if (sn.isNullOrEmpty() || LoginUserStore.getUserId().isEmpty()) null
        else withContext(Dispatchers.IO) { getLocalVehicleBlock(sn) }
    }

    /**
     * A null sn or a missing user id logs and returns null. A null result from either source
     * leaves currentVehicle unchanged.
     */
    suspend fun refreshSelectVehicle(sn: String?, needDown: Boolean = true): VehicleDetailBean? {
        if (sn == null || LoginUserStore.getUserId().isEmpty()) {
            LogUtils.logw(tag, "refreshSelectVehicle param is null sn:$sn userId:${LoginUserStore.getUserId()}")
            return null
        }
        return withContext(Dispatchers.IO) {
            // needDown reads the detail from the server (stored locally on success); otherwise the
            // local copy is used, and the server only when there is none.
            val vehicle = if (needDown) getVehicleFromServer(sn) else getVehiclePerfect(sn)
            vehicle?.also { App.instance().currentVehicle.setValueData(it) }
        }
    }

    /**
     * A null or empty sn returns null without a request.
     */
    suspend fun checkOtaVersion(sn: String?) =
        sn.takeIf { !it.isNullOrEmpty() }?.let {
            requestWithData {
                cloud.getBle4GFirmwareUpdate(
                    VehicleSnRequestBean(it)
                )
            }
        }

    /**
     * Uses requestWithOutDataThrowable, unlike the requestWithOutData calls elsewhere in this
     * class.
     */
    suspend fun otaUpgrade(sn: String, mode: Int) =
        requestWithOutDataThrowable {
            cloud.updateVehicleOta(
                VehicleOtaUpdateRequestBean(
                    sn,
                    mode
                )
            )
        }

    suspend fun getAdList(sn: String) =
        requestWithData { adList(VehicleSnRequestBean(sn)) }

    /**
     * Deletes all stored vehicles on the IO dispatcher. getVehicleList calls this when the server
     * returns an empty list.
     */
    suspend fun syncVehicleData() {
        withContext(Dispatchers.IO) { deleteVehicleAllCoroutine() }
    }

    suspend fun getOtaUpdateDetail(sn: String, type: Int) =
        requestWithData { otaPlanDetail(sn, type) }

    suspend fun generateProKey(sn: String, authId: String) =
        VehicleApiRepository.getInstance().reportKeyGenerate(
            ProReportKeyGenerateRequest(
                sn,
                authId
            )
        )

    suspend fun queryNfcId(sn: String) = requestWithData { getNfcByWriteId(NfcIdRequest(sn)) }

    /**
     * Reads the local copy first and uses the server as a fallback. With onlyBleCall true, takeIf
     * discards the local result, so the server is always asked. Example: onlyBleCall=false with a
     * stored row returns that row with no request. With no stored row, or with onlyBleCall=true,
     * the result is getVehicleFromServer(sn), which is null offline.
     */
    suspend fun getVehiclePerfect(sn: String, onlyBleCall: Boolean = false): VehicleDetailBean? {
        return getVehicleDetailWithCheck(sn)?.takeIf { !onlyBleCall } ?: getVehicleFromServer(sn)
    }

    suspend fun getVehicleKeyInfoV2(
        sn: String,
        clientPublicKey: String,
        authToken: String
    ): QueryVehicleKeyInfoResV2? =
        requestWithData { queryVehicleKeyInfo(QueryVehicleKeyReqV2(clientPublicKey, authToken, sn)) }

    suspend fun setVehicleName(sn: String, name: String) =
        XKeyApiWrapper.Server.setVehicleName(VehicleSetVehicleNameRequestBean(sn, name))

    suspend fun getOtaFileUrl(sn: String, firmwareVersion: String, mainframeVersion: String) =
        requestWithData {
            cloud.getOtaFileUrl(
                VehicleOtaDownRequestBean(
                    sn,
                    firmwareVersion,
                    mainframeVersion
                )
            )
        }

    /**
     * Sends sn and type through Server.restartVehicle inside requestWithOutData.
     */
    suspend fun updateVehicleField(sn: String, type: Int) =
        requestWithOutData { XKeyApiWrapper.Server.restartVehicle(VehicleRestartRequestBean(sn, type)) }

    suspend fun revokeShare(sn: String, remark: String) =
        requestWithOutData { deleteLoveKeyCoroutine(VehicleRevokeApplyRequestBean(sn, remark)) }

    suspend fun deleteShareKey(sn: String, keyId: String) =
        XKeyApiWrapper.Server.deleteShareKey(
            DeleteShareKeyRequestBean(
                sn,
                keyId
            )
        )

    suspend fun getCommonConfig(sn: String) =
        requestWithData { cloud.getCommonConfig(VehicleSnRequestBean(sn)) }


    suspend fun getVehicleKeyInfoByVmi(sn: String, vmiId: String): List<QueryVehicleKeyInfoRes>? =
        requestWithData {
            queryVehicleKeyByVmiId(
                VehicleVmiIdSdkVersionRequestBean(
                    sn,
                    vmiId
                )
            )
        }

    suspend fun revokeVehicleApply(sn: String, remark: String) =
        requestWithOutData { XKeyApiWrapper.Server.shareKeyRevoke(VehicleRevokeApplyRequestBean(sn, remark)) }

    suspend fun getRemoteOnlineState(sn: String) =
        XKeyApiWrapper.Server.checkRemoteOnlineState(VehicleSnRequestBean(sn))

    suspend fun getNfcList() =
        requestWithData { cloud.getNfcList() }

    suspend fun getAllVehicles() = withContext(Dispatchers.IO) { localAllVehicle() }

    suspend fun updateVehicleStatus(sn: String, issued: Int) =
        requestWithOutData { otaCancelSchedule(sn, issued) }

    /**
     * A null bean is ignored. Otherwise the bean is written on the IO dispatcher through
     * updateVehicleBlock.
     */
    suspend fun saveVehicle(bean: VehicleDetailBean?) {
        bean ?: return
        withContext(Dispatchers.IO) { updateVehicleBlock(bean) }
    }

    suspend fun requestShareToWechat(bean: VehicleShareToWechatRequestBean) =
        cloud.shareVehicleToWechat(bean)

    suspend fun bindNfc(sn: String, bleMac: String, nfcId: String) =
        requestWithOutData { nfcBind(NfcBindRequest(sn, bleMac, nfcId)) }

    /**
     * The result is discarded and no request wrapper is used, so an exception from reportVersion
     * reaches the caller.
     */
    suspend fun reportDeviceVersion(bean: VehicleDeviceBean) {
        cloud.reportVersion(
            ReportVersionRequestBean(
                bean.bleFirmwareVersion,
                bean.sn,
                bean.mainframeVersion,
                bean.vehicleIDNO,
            )
        )
    }

    /**
     * Replaces the stored list on the IO dispatcher. getVehicleList and updateListSelected both
     * call this.
     */
    suspend fun saveVehicleList(list: List<VehicleListBean>) {
        withContext(Dispatchers.IO) { updateLocalVehicleListBlock(list) }
    }

    suspend fun bindVehicle(bean: VehicleBindReqBean) =
        requestWithOutData { bindOnlyVehicle(bean) }

    suspend fun shareVehicle(bean: VehicleShareRequestBean) =
        XKeyApiWrapper.Server.shareVehicle(bean)

    suspend fun shareToWechat(bean: VehicleShareToWechatRequestBean) =
        cloud.queryShareToWechat(bean)

    suspend fun queryRoleIdInfo(bean: VehicleSnRoleIdRequestBean) =
        cloud.queryVehicleRoleId(bean)

    /**
     * The top-level function is called by its full package name so the call does not resolve to
     * this member and recurse. The second lambda reads the local copy of bean.sn, marks it with
     * toTransferredStatus and writes it back. When there is no local copy, that lambda stops
     * early.
     */
    suspend fun transferVehicle(bean: VehicleTransferRequestBean) =
        requestWithAction({ com.quariria.nokey.data.transferVehicle(bean) }) {
            val vehicle = getVehicleDetailWithCheck(bean.sn) ?: return@requestWithAction
            vehicle.toTransferredStatus()
            XKeyApiWrapper.DB.get().updateVehicle(vehicle)
        }

    /**
     * Has the same null or empty sn guard as checkOtaVersion, but uses the lite OTA endpoint.
     */
    suspend fun checkLiteOtaVersion(sn: String?) =
        sn.takeIf { !it.isNullOrEmpty() }?.let {
            requestWithData {
                cloud.upgradeLiteOta(
                    OTAUpgradeReq(it)
                )
            }
        }

    /**
     * Merges the SDK device state into the stored row for its sn, or into a fresh
     * VehicleDeviceBean when no row exists or sn is empty. It then saves the merged bean and
     * returns it.
     */
    suspend fun updateVehicleDevice(device: VehicleDevice): VehicleDeviceBean {
        val sn = device.sn
        val deviceBean = getVehicleDevice2(sn) ?: VehicleDeviceBean()
        deviceBean.updateWith(device)
        saveVehicleDevice(deviceBean)
        return deviceBean
    }

    suspend fun changeVehicleModel(sn: String, vmiId: String) =
        requestWithOutData {
            cloud.queryVehicleVmiId(
                VehicleSnVmiIdRequestBean(
                    sn,
                    vmiId
                )
            )
        }

    suspend fun getLiteVehicleModels(sn: String, vehicleSeriesId: Int) =
        requestWithData { liteVehicleModel(sn, vehicleSeriesId) }

    /**
     * Stamps the request with the current time in milliseconds, taken at call time.
     */
    suspend fun updatePkeBurningStatus(sn: String, status: Int) =
        XKeyApiWrapper.Server.updatePkeBurningStatus(
            UpdateBurningStatusReq(
                sn,
                System.currentTimeMillis(),
                status
            )
        )

    /**
     * The platform is sent as the literal "Android".
     */
    suspend fun getNxpFile(sn: String, no: String, fileFormat: String) =
        VehicleApiRepository.getInstance().getNxpFile(
            GetNXPFileRequest(
                sn, "Android", no, fileFormat
            )
        )

    suspend fun reportVinWithStatus(sn: String, vin: String) =
        VehicleApiRepository.getInstance().reportVinResult(
            ReportVinRequest(
                sn,
                vin
            )
        )

    /**
     * Sends only sn and the BLE firmware version, whereas reportDeviceVersion also sends
     * mainframeVersion and vehicleIDNO.
     */
    suspend fun reportLiteVersion(bean: VehicleDeviceBean) =
        requestWithData {
            cloud.reportLiteVersion(
                LiteReportVersionRequestBean(
                    bean.sn,
                    bean.bleFirmwareVersion
                )
            )
        }

    suspend fun upDataLiteOtaStatus(sn: String, versionId: Int, updateStatus: Int) =
        requestWithOutData {
            cloud.reportOtaStatus(
                OTAUpDataStatusReq(sn, versionId, updateStatus)
            )
        }

    /**
     * A null or empty sn returns null. Otherwise it asks cloud for a BLE firmware update and sends
     * both current versions.
     */
    suspend fun checkBleOtaVersion(sn: String?, firmwareVersion: String, mainframeVersion: String) =
        sn.takeIf { !it.isNullOrEmpty() }?.let {
            requestWithData {
                cloud.getBleFirmwareUpdate(
                    VehicleOtaDownRequestBean(
                        it,
                        firmwareVersion,
                        mainframeVersion
                    )
                )
            }
        }

    /**
     * Any Throwable from BleKey.deleteTrustKey is logged and swallowed, so the caller never sees a
     * failure.
     */
    fun deleteTrustKey(sn: String) {
        try {
            XKeyApiWrapper.BleKey.deleteTrustKey(sn)
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
    }

    /**
     * Reports the command to DiTingUtil before sending it. It then sends the command with B3
     * tracing headers, where tarceId fills both the trace id and the span id and sampled passes
     * through unchanged. Only a successful response triggers reportLastEventWithBluetooth. The
     * response is returned as is for parseRemoteCommandResult to interpret.
     */
    suspend fun sendRemoteCommand(
        tarceId: String,
        sampled: String,
        data: RemoteCommandRequestBean
    ): BaseDataResultBean<RemoteCommandResultBean> {
        DiTingUtil.reportRemoteCommand(data)
        return hashMapOf<String?, String>(
            "X-B3-TraceId" to tarceId,
            "X-B3-SpanId" to tarceId,
            "X-B3-Sampled" to sampled,
        ).let { headers ->
            XKeyApiWrapper.Server.sendRemoteCommand(headers, data)
        }.also {
            if (it.isSuccess) {
                DiTingUtil.reportLastEventWithBluetooth()
            }
        }
    }

    /**
     * true：故障码为00 且 恢复码为00（缺失时按00处理）
     * false：发送失败、返回状态码错误，或故障码/恢复码不为00
     * **/
    fun parseRemoteCommandResult(bean: BaseDataResultBean<RemoteCommandResultBean>?) = runCatching {
        // Returns a Result<Boolean>. An exception from parseResponseData becomes a failure, and a
        // null or unsuccessful bean becomes success(false). The parsed bytes at index 1 and index
        // 2 are each compared with 0x00, and an index past the end counts as 0x00. Example: [0x05,
        // 0x00, 0x00] gives true, [0x05, 0x00, 0x03] gives false, and a one-byte response gives
        // true.
        bean?.takeIf { it.isSuccess }?.data?.parseResponseData()
            ?.let { it.getOrElse(1) { 0x00.toByte() } == 0x00.toByte() && it.getOrElse(2) { 0x00.toByte() } == 0x00.toByte() }
            ?: false
    }

    suspend fun getCarKeyWeiXinMinCode(request: ShareCarKeyWeChatCodeRequest) =
        requestWithData {
            cloud.getShareKeyWeChatCode(request)
        }

    /**
     * The result of the acknowledgement is discarded; callers get Unit.
     */
    suspend fun stateSerialNumberConfirm(request: MqttConditionAckRequest) {
        requestWithOutData {
            cloud.ackMqttCondition(request)
        }
    }

    /**
     * A null sn is sent as an empty string.
     */
    suspend fun updateTimeRange(sn: String?, key: String, beginTime: Long, endTime: Long) =
        requestWithOutData { signalUploadReportCoroutine(sn.orEmpty(), key, beginTime, endTime) }

    /**
     * A null sn is sent as an empty string. total is passed through as is and may be null.
     */
    suspend fun updateVehicleOption(sn: String?, current: Int, total: Int?) =
        requestWithOutData { otaPlanSchedule(sn.orEmpty(), current, total) }

    /**
     * Creates any missing parent directories, then copies the whole body to path, closing both
     * streams through use. Any exception is logged and leaves the result null, so a non-null
     * return means the copy finished.
     */
    private suspend fun writeResponseBodyToFile(body: ResponseBody, path: String): File? {
        val file = Ref.ObjectRef<File>()
        withContext(Dispatchers.IO) {
            runCatching {
                val target = File(path)
                target.parentFile?.mkdirs()
                body.byteStream().use { input -> target.outputStream().use { input.copyTo(it) } }
                file.element = target
            }.onFailure { LogUtils.loge(tag, "writeResponseBodyToFile fail $path $it") }
        }
        return file.element
    }

    suspend fun getVehicleTypeSameAsVBox(sn: String, status: Int) =
        requestWithData { XKeyApiWrapper.Server.queryVehicleTypeSameAsVBox(VehicleTypeRequestBean(sn, status)) }

    suspend fun getVehicleKeyInfo(
        sn: String,
        sdkType: Int,
        vehicleSeriesId: Int,
        mac: String
    ): List<QueryVehicleKeyInfoRes>? =
        requestWithData { queryVehicleKey(sn, sdkType, vehicleSeriesId, mac) }

    suspend fun requestVehicleConfig(
        liteOpt: Int,
        pin: String,
        pkeCode: String,
        sn: String,
        vehicleModelId: String,
        vehicleName: String,
        vehicleYearStandardId: Int
    ) =
        requestWithOutData {
            bindLiteVehicle(
                liteOpt,
                pin,
                pkeCode,
                sn,
                vehicleModelId,
                vehicleName,
                vehicleYearStandardId
            )
        }

    suspend fun getTiFile(
        no: String,
        fileFormat: String,
        vin: String,
        softwareVersionNo: String,
        softwareModel: String
    ) =
        VehicleApiRepository.getInstance().getTiFile(
            GetTIFileRequest(
                no, fileFormat, vin, "Android", softwareVersionNo, softwareModel
            )
        )

    /**
     * Goes through the JSCommonCloud singleton rather than cloud. The bean takes vehicleSeriesId
     * and vmiid before name and vinValue.
     */
    suspend fun setVehicleParam(
        name: String,
        vinValue: String,
        schemeType: Int,
        vehicleSeriesId: Int,
        vmiid: String
    ) =
        requestWithOutData {
            JSCommonCloud.getInstance().changeLiteVehicleModel(
                ChangeLiteVehicleModelRequestBean(
                    vehicleSeriesId,
                    vmiid,
                    name,
                    vinValue,
                    schemeType
                )
            )
        }

    /**
     * Stores the state as Gson JSON under the key "Vehicle_State_<sn>" for the current user,
     * stamped with the current time. getVehicleStateFromLocal reads the same key back.
     */
    suspend fun saveVehicleState(bean: VehicleStateResultBean) {
        XKeyApiWrapper.DB.keyValueDao.save(
            KeyValueBean(
                0L,
                LoginUserStore.getUserId(),
                "Vehicle_State_${bean.sn}",
                GsonUtils.toJson(bean),
                System.currentTimeMillis()
            )
        )
    }

    suspend fun sendSnTime(sn: String, vehicleWakeupTime: Long, vehicleSleepTime: Long) =
        VehicleApiRepository.getInstance().reportTime(
            SnTimeRequestBean(
                sn,
                vehicleWakeupTime,
                vehicleSleepTime
            )
        )

    suspend fun changeVehicleColor(
        colorCode: String,
        vmiid: String
    ) =
        requestWithOutData {
            cloud.changeVehicleColor(
                ChangeColorRequestBean(colorCode, vmiid),
            )
        }

    suspend fun requestById(id: String) =
        requestWithOutData {
            adClickClose(
                IdRequestBean(id),
            )
        }

    /**
     * JSBridge 能力封装
     */
    // 自定义数据上传所用的接口仓库
    private val apiRepository = VehicleApiRepository.getInstance()

    /**
     * 获取当前用户的车辆列表
     * @return [List]<[VehicleListBean]>
     */
    suspend fun getLocalVehicleList(): List<VehicleListBean> = withContext(Dispatchers.IO) {
        // Reads the list stored under the current user id, without checking whether that id is
        // empty.
        XKeyApiWrapper.DB.get().getVehicleList(LoginUserStore.getUserId())
    }

    /**
     * 查询生态广告数据
     *
     * @return [BaseDataResultBean] < [QueryEcologyInfoRes]>
     */
    suspend fun queryEcologyInfo(type: String): BaseDataResultBean<QueryEcologyInfoRes?> {
        // The request is built with a fixed first value of 0, and type fills the second field.
        val requestJson = QueryHomePageSwitchReq(0,type)
        return XKeyApiWrapper.Server.queryEcologyInfo(requestJson)
    }

    /**
     * 广告点击或者关闭操作
     */
    suspend fun adClickClose(bean: IdRequestBean): BaseDataResultBean<*> {
        return VehicleApiRepository.getInstance()
            .submitIdRequest(bean)
    }

    /**
     * 查询车辆钥匙信息
     *
     * @param vin
     * @param seatPosition
     * @param keyType
     * @param publicKey
     */
    suspend fun queryVehicleKey(
        vin: String,
        seatPosition: Int,
        keyType: Int,
        publicKey: String,
    ): BaseDataResultBean<List<QueryVehicleKeyInfoRes>?> {
        val requestJson = QueryVehicleKeyRequestBean(vin, seatPosition, keyType, publicKey)
        return XKeyApiWrapper.Server.queryVehicleKey(requestJson)
    }

    /**
     * 自定义上传数据
     */
    suspend fun uploadCustomRangeData(
        sn: String,
        content: String
    ): BaseDataResultBean<Any> {
        // Adds the phone brand and model from SDKInfo to the uploaded content, then sends the
        // request through apiRepository.
        val request = UploadRangeDataRequestBean(
            sn,
            SDKInfo.getPhoneBrand(),
            SDKInfo.getPhoneModel(),
            content
        )
        return apiRepository.uploadRangeData(request)
    }

    /**
     * 绑定车辆
     *
     * @param liteOpt 是否是轻量级车钥匙
     * @param pin PIN码
     * @param pkeCode 激活码
     * @param sn VIN车架号,不能为空
     * @param vehicleModelId 车型ID
     * @param vehicleName 车名
     * @param vehicleYearStandardId 年式ID
     */
    suspend fun bindLiteVehicle(
        liteOpt: Int,
        pin: String,
        pkeCode: String,
        sn: String,
        vehicleModelId: String,
        vehicleName: String,
        vehicleYearStandardId: Int
    ): BaseDataResultBean<Any> {
        // The arguments go to VehicleBindReqBean in its own field order.
        val request = VehicleBindReqBean(
            liteOpt,
            pin,
            pkeCode,
            sn,
            vehicleModelId,
            vehicleName,
            vehicleYearStandardId
        )
       return XKeyApiWrapper.Server.bindVehicle(request)

    }

    /**
     * 获取车型颜色
     *
     */
    suspend fun getModelColorList(requestBean: VehicleModelIdRequestBean): BaseDataResultBean<List<VehicleModelColor>> {
        return VehicleApiRepository.getInstance().queryVehicleModelColors(requestBean)
    }

    /**
     * 查询车辆钥匙
     *
     */
    suspend fun queryVehicleKeyByVmiId(requestBean: VehicleVmiIdSdkVersionRequestBean): BaseDataResultBean<List<QueryVehicleKeyInfoRes>?> {
        return VehicleApiRepository.getInstance().queryVehicleKeyInfoBySdk(requestBean)
    }

    /**
     * 纯钥匙绑定车辆
     */
    suspend fun bindOnlyVehicle(request: VehicleBindReqBean): BaseDataResultBean<Any> {
        // Makes the same Server.bindVehicle call as bindLiteVehicle, but with a request bean the
        // caller has already built.
        return XKeyApiWrapper.Server.bindVehicle(request)
    }

    /**
     * NfcId查询
     */
    suspend fun getNfcByWriteId(request: NfcIdRequest): BaseDataResultBean<NfcIdQueryResBean?> {
        return VehicleApiRepository.getInstance().queryNfcId(request)
    }

    /**
     * 查询车辆钥匙信息
     */
    suspend fun queryVehicleKeyInfo(request: QueryVehicleKeyReqV2): BaseDataResultBean<QueryVehicleKeyInfoResV2?>{
        return  VehicleApiRepository.getInstance().queryVehicleKeyInfoV2(request)
    }

    companion object {
        fun getInstance(cloud: VehicleApiRepository): VehicleRepository {
            val repository = instance
            return if (repository != null) {
                repository
            } else {
                synchronized(this) {
                    instance ?: VehicleRepository(cloud).also { instance = it }
                }
            }
        }

        @Volatile
        private var instance: VehicleRepository? = null
    }
}

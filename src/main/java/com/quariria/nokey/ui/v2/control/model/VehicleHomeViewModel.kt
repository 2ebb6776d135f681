/*
 * Drives the vehicle home screen by resolving which vehicle is selected and publishing it to the
 * app-wide App.instance().currentVehicle and hasVehicleData holders. The serial number (sn) comes
 * from the stored default, then the local database, then the server, and vehicle details are
 * fetched for it. Other calls reuse that resolved vehicle: business popups keyed per sn, key
 * revocation reporting, third-party authorization and opening the unbind page. Screens observe the
 * LiveData fields for results.
 */
package com.quariria.nokey.ui.v2.control.model

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.setValueData
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isVwSdk
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.component.dialog.HomeDialogSortManager
import com.quariria.nokey.network.entity.UserProfileBean
import com.quariria.nokey.network.entity.request.BusinessMessagePopResult
import com.quariria.nokey.R
import com.quariria.nokey.ui.setting.VehicleSettingUnbindActivity
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.ui.v2.control.livedata.ProHeaderOnlineLabelLiveData
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.safeStartActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VehicleHomeViewModel : AppViewModel() {

    /**
     * Cached sn, used by getSelectedSn only when App.instance().currentVehicle has no value.
     */
    private var selectedSn: String? = null
    var selectedVehicle: VehicleDetailBean? = null
        private set

    val repository by lazy { RepositoryProvider.getVehicleRepository() }

    val loadedLiveData = CustomMutableLiveData<Boolean>()

    val userProfileLiveData = CustomMutableLiveData<UserProfileBean>()

    val onlineLabelLiveData = ProHeaderOnlineLabelLiveData()
    val authorizationLiveData = MutableLiveData<Boolean>()

    // ========== 商务弹窗相关 ==========

    /**
     * 商务消息弹窗LiveData
     */
    val businessMessagePopLiveData = MutableLiveData<BusinessMessagePopResult>()

    init {
        // Hands the popup result to HomeDialogSortManager, so results posted below reach the
        // dialog ordering logic.
        HomeDialogSortManager.sortLiveData.observeBusinessMessage(businessMessagePopLiveData as LiveData<BusinessMessagePopResult?>)
    }

    /**
     * 加载商务消息弹窗
     */
    fun loadBusinessMessagePop() {
        // No current vehicle means no request, because the last pop time and the debounce key both
        // need the sn.
        val sn = App.instance().currentVehicle.value?.sn ?: return
        // The key includes the sn, so each vehicle goes through DebouncingUtils.isValid separately with 3000 ms; on
        // false no request is made.
        if (!DebouncingUtils.isValid("loadBusinessMessagePop $sn", 3000L)) {
            return
        }
        launchGo({
            // Returns 0 for an sn whose popup time was never saved through saveLastPopTime.
            val lastPopTime = getLastPopTime(sn)
            val result = try {
                Result.success(RepositoryProvider.getUserRepository().businessMessagePop(sn, lastPopTime))
            } catch (e: Throwable) {
                LogUtils.logw("TAG", "runCatchingAndLog", e)
                Result.failure(e)
            }
            // Failures are only logged, so observers keep the previous popup; on success the data
            // is posted even when it is null.
            if (result.isSuccess) {
                businessMessagePopLiveData.setValueData(result.getOrNull()?.data)
            }
        }, isShowDialog = false)
    }

    fun loadLocalData() {
        val currentVehicle = App.instance().currentVehicle.value
        // When the app already holds a vehicle, only the local fields are filled and
        // loadedLiveData is not set.
        if (currentVehicle != null) {
            selectedSn = currentVehicle.sn
            selectedVehicle = currentVehicle
            return
        }
        launchGo({
            loadSelectSn()
            // 初始化数据
            loadSelectVehicleDetail()
            // hasVehicleData follows whether details were found, not whether an sn was found.
            App.instance().hasVehicleData.setValueData(selectedVehicle != null)
            App.instance().currentVehicle.setValueData(selectedVehicle)
            loadedLiveData.setValueData(true)
        }, isShowDialog = false)
    }

    fun loadUserProfile() {
        // No profile request is made on the VW SDK build, so userProfileLiveData stays empty
        // there.
        if (EnvironmentService.isVwSdk()) {
            return
        }
        launchWithData({
            RepositoryProvider.getUserRepository().getUserProfile()
        },
            success = {
                App.saveUserProfile(it)
                userProfileLiveData.setValueData(it)
            },
            error = {
                userProfileLiveData.postValue(App.getUserProfile())
            },
            isShowDialog = false)
    }

    fun sendRefreshCondition() {
        LiveEventBus.get(
            "event_refresh_condition", String::class.java
        ).post("refresh")
    }

    private suspend fun refreshSelectedVehicle() {
        val sn = App.instance().currentVehicle.value?.sn
        repository.refreshSelectVehicle(sn)
    }

    /**
     * 获取当前选中的车辆SN
     */
    fun getSelectedSn(): String? {
        // For example, if currentVehicle holds sn "B" and selectedSn is "A", this returns "B".
        return App.instance().currentVehicle.value?.sn ?: selectedSn
    }

    /**
     * 加载选中车辆的详细信息
     */
    private suspend fun loadSelectVehicleDetail() {
        if (!selectedSn.isNullOrEmpty()) {
            // The checked lookup is tried first; getVehicleDetail is the fallback when it returns
            // null.
            selectedVehicle = repository.getVehicleDetailWithCheck(selectedSn!!)
            if (selectedVehicle == null) {
                selectedVehicle = repository.getVehicleDetail(selectedSn!!)
            }
        } else {
            // A null or empty sn clears the selection, which later sets hasVehicleData to false.
            selectedVehicle = null
        }
    }

    /**
     * 从服务器加载车辆列表数据
     */
    private suspend fun loadDataFromServer() {
        withContext(Dispatchers.IO) {
            val remoteVehicleList = repository.getRemoteVehicleList()
            App.instance().hasVehicleData.setValueData(!remoteVehicleList.isNullOrEmpty())
            // Prefers the entry flagged selected and otherwise falls back to the first vehicle in
            // the remote list.
            val vehicle = remoteVehicleList?.filter {
                it.selected == true
            }?.firstOrNull() ?: remoteVehicleList?.firstOrNull()
            val tempSn = vehicle?.sn
            if (!tempSn.isNullOrEmpty()) {
                App.setDefaultVehicleSn(tempSn)
            }
        }
    }

    /**
     * Each step saves its choice with App.setDefaultVehicleSn, so the sn is re-read from App after
     * every step.
     */
    private suspend fun loadSelectSn() {
        selectedSn = App.getDefaultVehicleSn()

        // 如果没有，从本地数据库获取
        if (selectedSn.isNullOrEmpty()) {
            loadDataFromDb()
            selectedSn = App.getDefaultVehicleSn()
        }
        if (!selectedSn.isNullOrEmpty()) {
            return
        }

        // Server errors are logged and swallowed, so selectedSn can stay null and callers go on
        // without a vehicle.
        try {
            loadDataFromServer()
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }

        selectedSn = App.getDefaultVehicleSn()
    }

    /**
     * 保存最后一次弹窗时间
     */
    fun saveLastPopTime(sn: String, time: Long) {
        // For sn "A1" the key is "BusinessMessagePop_A1", so each vehicle tracks its own last
        // popup time.
        XConfig.saveValue("${popTag}_${sn}", time)
    }

    private val popTag = "BusinessMessagePop"

    private fun getLastPopTime(sn: String): Long {
        return XConfig.getLong("${popTag}_${sn}", 0L)
    }

    private suspend fun loadDataFromDb() {
        val localVehicleList = repository.getVehicleListLocal()
        App.instance().hasVehicleData.setValueData(!localVehicleList.isNullOrEmpty())
        // Unlike loadDataFromServer, there is no fallback to the first entry, so a list with no
        // selected flag leaves the default sn unset.
        val vehicle = localVehicleList?.filter {
            it.selected == true
        }?.firstOrNull()
        val tempSn = vehicle?.sn
        if (!tempSn.isNullOrEmpty()) {
            App.setDefaultVehicleSn(tempSn)
        }
    }

    fun openUnbindPage(context: Context) {
        val sn = getSelectedSn()
        if (sn.isNullOrEmpty()) {
            showToast(R.string.app_common_try_again_cause_of_error)
            return
        }
        // 打开车辆解绑页面
        val intent = Intent(context, VehicleSettingUnbindActivity::class.java)
        XActivity.IntentOptions.setSn(intent, sn)
        // Passes an empty string when no current vehicle is held.
        XActivity.IntentOptions.setMacAddress(intent, getSelectedMacAddress())
        intent.putExtra(
            "bizType", KeyVersion.PRO.type
        )
        context.safeStartActivity(intent)
    }

    fun checkRevokingAndReporting() {
        val currentVehicle = App.instance().currentVehicle.value ?: return
        if (currentVehicle.keyStatus == 6) {
            if (!NetworkUtils.isConnected()) {
                return
            }
            val vehicleSn = currentVehicle.sn
            // The key combines the tag and the sn, so each vehicle is reported at most once per
            // 10000 ms.
            if (!DebouncingUtils.isValid(getTAG() + " checkRevokingAndReporting $vehicleSn", 10000L)) {
                return
            }
            // The trust key is deleted right away, before the server state is checked again in the
            // coroutine below.
            repository.deleteTrustKey(vehicleSn)
            launchSingle {
                val perfectVehicle =
                    repository.getVehiclePerfect(vehicleSn, true)
                // Re-fetches the vehicle and submits the action only if the server still reports
                // keyStatus 6.
                if (perfectVehicle != null && (perfectVehicle.keyStatus == 6)) {
                    repository.submitVehicleAction(vehicleSn, currentVehicle.roleId)
                }
            }
        }
    }

    fun getSelectedMacAddress(): String {
        return App.instance().currentVehicle.value?.macAddress ?: ""
    }

    fun isNoVehicle(): Boolean {
        // A null value means the state is still unknown, and this returns false in that case.
        return App.instance().hasVehicleData.value == false
    }

    fun refreshVehicleList() {
        launchGo({
            // On the VW SDK build only the current vehicle is refreshed; otherwise the full list
            // is reloaded and the selection is resolved again, as in loadLocalData, but without
            // setting loadedLiveData.
            if (EnvironmentService.isVwSdk()) {
                val sn = App.instance().currentVehicle.value?.sn
                repository.refreshSelectVehicle(sn)
            } else {
                repository.refreshVehicleList()
                loadSelectSn()
                // 初始化数据
                loadSelectVehicleDetail()
                App.instance().hasVehicleData.setValueData(selectedVehicle != null)
                App.instance().currentVehicle.setValueData(selectedVehicle)
            }
        }, isShowDialog = false)
    }

    fun sendAgreeTransform() {
        launchGo({
            val sn = getSelectedSn()
            if (sn.isNullOrEmpty()) {
                showToast(R.string.app_common_try_again_cause_of_error)
                return@launchGo
            }
            val check = repository.getUserAuthorizationTripartite(sn)
            if (check.isSuccess && check.data?.flag == true) {
                // The "$sn:3" key marks this popup as already shown for the vehicle in
                // popShownMap.
                val key = "$sn:3"
                popShownMap[key] = true
                authorizationLiveData.setValueData(true)
                refreshSelectedVehicle()
                showInfoResult("授权成功")
            } else {
                authorizationLiveData.setValueData(false)
                // Falls back to the default text when the server error message is null or empty.
                showErrorResult(check.data?.errorMsg.orEmpty().ifEmpty { "授权失败" })
            }
        })
    }

    /**
     * Kept in memory only, so the entries are lost when this ViewModel is cleared.
     */
    val popShownMap = mutableMapOf<String, Boolean>()
}

/*
 * Backs the main page: it loads the newest alert message, checks for an app update, reports the
 * push token, switches the selected vehicle and refreshes the foreground-service config. Results
 * reach the UI through the public MutableLiveData fields. Incoming URIs take one of three paths:
 * NFC command events go onto an event bus, share-receive links run the vehicle key lookup, and all
 * other links go to the router. Network work runs through the inherited launch helpers, so each
 * call starts its own request.
 */
package com.quariria.nokey.ui.v2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.quariria.android.log.LogUtils
import com.quariria.android.push.base.PushToken
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.environment.EnvironmentService
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.component.dialog.HomeDialogSortManager
import com.quariria.nokey.component.globalListener.DataChangeType
import com.quariria.nokey.component.globalListener.VehicleKeyTypeDispatcher
import com.quariria.nokey.component.keepAlive.KeepAliveService
import com.quariria.nokey.component.route.ShareReceiveKeyEventAction
import com.quariria.nokey.data.LoginUserStore
import com.quariria.nokey.data.UserRepository
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.network.entity.AppVersionBean
import com.quariria.nokey.network.entity.HomePopupBean
import com.quariria.nokey.network.entity.MessageCenterBean
import com.quariria.nokey.network.entity.request.VehicleSnRoleIdRequestBean
import com.quariria.nokey.component.CommandIdHelper
import com.quariria.nokey.component.NfcActionExpireTime
import com.quariria.nokey.component.RouterManager
import com.quariria.nokey.ui.share.VehicleShareReceiveResultActivity
import com.quariria.nokey.ui.v3.FGSConfigSetActivity
import com.quariria.nokey.utils.AppInfoUtils
import com.quariria.nokey.utils.RepositoryProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

class MainPageViewModel : AppViewModel() {

    private val accountRepository: UserRepository by lazy { RepositoryProvider.getUserRepository() }
    val vehicleRepository: VehicleRepository by lazy { RepositoryProvider.getVehicleRepository() }
    val appVersionLiveData = MutableLiveData<AppVersionBean>()
    val alertMessageLiveData = MutableLiveData<MessageCenterBean>()
    val messageCountLiveData = MutableLiveData<Int>()
    val bondStateLiveData = MutableLiveData<Int>()
    val homePopupLiveData = MutableLiveData<HomePopupBean?>()

    init {
        HomeDialogSortManager.sortLiveData.removeSource(appVersionLiveData)
    }


    /**
     * Returns at once when logged out. Otherwise it posts the first message that is an alert with
     * non-empty content. When there is no such message it posts null, which clears the alert.
     * Errors are only logged.
     */
    fun loadAlertMessage() {
        if (!LoginUserStore.isLoggedIn()) return
        launchWithListData(
            block = {
                accountRepository.getMessageCenter()
            },
            success = { result ->
                val lastAlert =
                    result?.data?.firstOrNull { it != null && it.isAlert() && !it.content.isNullOrEmpty() }
                alertMessageLiveData.setValueData(lastAlert)
            },
            error = { e ->
                LogUtils.logi(TAG, "${e.code} ${e.errMsg}")

            },
            isShowDialog = false
        )
    }

    /**
     * The account info result is thrown away, and no language value is passed from here.
     */
    fun uploadLanguage() {

        if (!LoginUserStore.isLoggedIn()) return

        launchGo({ accountRepository.getAccountInfo() }, {}, isShowDialog = false)
    }


    /**
     * Reads sn and roleId from the action's query parameters. If either is missing or empty, it
     * returns without showing any result screen. A role lookup that is not successful shows the
     * failure screen, and a thrown error shows the failure screen with its message.
     */
    private fun handleVehicleShareReceiveKey(context: Context, action: String) {
        launchGo({
            val parameter = RouterManager.getQueryParams(action)
            val sn: String? = parameter["sn"]
            val roleId: String? = parameter["roleId"]
            if (sn.isNullOrEmpty() || roleId.isNullOrEmpty()) {
                return@launchGo
            }


            val resp = vehicleRepository.queryRoleIdInfo(
                VehicleSnRoleIdRequestBean(sn, roleId)
            )

            resp.apply {
                if (!isSuccess) {
                    VehicleShareReceiveResultActivity.launch(context, false, null)
                } else {
                    // If selecting or refreshing the vehicle throws, the error is only logged, so
                    // a received key still dispatches Add and shows the success screen.
                    try {
                        vehicleRepository.setCurrentVehicleBySN(sn)
                        vehicleRepository.refreshSelectVehicle(sn)
                    } catch (e: Throwable) {
                        LogUtils.logw("TAG", "runCatchingAndLog", e)
                    }
                    VehicleKeyTypeDispatcher.onDataChanged(
                        sn,
                        DataChangeType.Add
                    )

                    VehicleShareReceiveResultActivity.launch(context, true, null)
                }

            }

        }, { err ->
            VehicleShareReceiveResultActivity.launch(context, false, err.errMsg)
        }, message = id2String(R.string.app_share_receiving)
        )
    }

    /**
     * Waits 1500 ms before checking. If isNotTika is false, it posts null. If the request takes
     * longer than 3000 ms, withTimeout throws and runCatching catches it. For example, a reply
     * after 3200 ms is logged as a failure and null is posted.
     */
    fun checkNewVersion() {
        launchSingle {
            delay(1500)
            val result = kotlin.runCatching {
                if (!AppInfoUtils.isNotTika()) return@runCatching null

                withTimeout(
                    3 * 1000
                ) {
                    accountRepository.checkAppVersion().data
                }
            }

            result.exceptionOrNull()?.let {
                LogUtils.logw(TAG, "checkNewVersion Failure exception", it)
            }

            appVersionLiveData.setValueData(
                result.getOrNull()
            )

        }

    }

    /**
     * A null token is ignored. A missing device id is sent as an empty string.
     */
    fun reportMpaasDeviceToken(token: PushToken?) {
        token ?: return
        launchSingle {
            val deviceId = EnvironmentService.getDeviceId()
            accountRepository.reportMpaasToken(deviceId.orEmpty(), token)
        }
    }

    /**
     * If no vehicle detail is found, it returns without calling event. The list update, the
     * callback and the Change dispatch run only when setCurrentVehicle reports success for the
     * detail's roleId.
     */
    fun selectVehicle(sn: String, event: () -> Unit) {
        launchSingle {


            val roleIdInfo: VehicleDetailBean? = vehicleRepository.getVehicleDetailWithCheck(sn)
            roleIdInfo ?: return@launchSingle

            val roleId = roleIdInfo.roleId
            if (vehicleRepository.setCurrentVehicle(roleId)) {
                vehicleRepository.updateListSelected(roleId)
                event()
                VehicleKeyTypeDispatcher.onDataChanged(
                    sn,
                    DataChangeType.Change
                )
            }
        }
    }

    /**
     * Does nothing for a message without an id. It marks the message read with type 2, then clears
     * the shown alert after the request returns.
     */
    fun readAlertMessage(bean: MessageCenterBean) {
        val specMessageId = bean.id
        specMessageId ?: return
        launchSingle {
            accountRepository.readMessage(specMessageId.toString(), 2)
            alertMessageLiveData.setValueData(null)
        }
    }

    /**
     * The popup is closed on the server through the same ad close request as the home ads.
     */
    fun closeHomePopup(id: String) {
        launchSingle {
            vehicleRepository.requestById(id)
        }
    }

    fun handleIncomingUri(context: Context, action: String?) {
        action ?: return

        val commandIdHelper = CommandIdHelper.instance
        if (commandIdHelper.isValidEventCommand(action)) {
            //send message
            val commandId =
                commandIdHelper.getCommandId(action)

            // The command expires 3 * 2000 = 6000 ms after now, and it is posted 100 ms later so
            // subscribers can receive it.
            val message = NfcActionExpireTime(
                action,
                commandId,
                System.currentTimeMillis() + 3 * 2000
            )

            LiveEventBus
                .get("event_nfc_cmd", NfcActionExpireTime::class.java)
                .postDelay(message, 100)
            // Returning here keeps an NFC command from also being opened by the router.
            return
        }

        val eventAction = RouterManager.findEventAction(action)

        // Share-receive links need the server lookup and vehicle switch, while any other action is
        // opened directly by RouterManager.
        if (eventAction is ShareReceiveKeyEventAction) {
            handleVehicleShareReceiveKey(context, action)

        } else {
            RouterManager.open(context, action)
        }
    }

    /**
     * Does nothing when the server returns no config. Otherwise it saves the config first and
     * starts KeepAliveService only when both the server's enable flag and the locally saved
     * isFgsEnabled are true; in every other case it stops the service.
     */
    fun refreshFGSConfigBeanFromServer() {

        launchSingle {

            val accountRepository = RepositoryProvider.getUserRepository()
            val fgsConfigFromServer = accountRepository.getFGSConfigBeanFromServer()
            if (fgsConfigFromServer != null) {
                val fgsConfig = FGSConfigSetActivity

                fgsConfig.saveConfig(fgsConfigFromServer)

                if (fgsConfigFromServer.enable && fgsConfig.isFgsEnabled()) {
                    KeepAliveService.start()
                } else {
                    KeepAliveService.stop()
                }
            }

        }
    }

    companion object
}

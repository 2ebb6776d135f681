/*
 * Runs a two-step diagnostic for a vehicle and reports its progress through doctorState.
 * startDoctor records the start time and sends a request through XKeyApiExtend, marking fail only
 * when the decoded reply is not a success. uploadDoctor then posts the report with that start time
 * and the duration, waits 20 seconds, and sets online or offline from the remote state. Both
 * return at once for a null or empty vin, and startDoctor must run first so that startTime is set.
 */
package com.quariria.nokey.ui.setting.model

import androidx.lifecycle.MutableLiveData
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.setValueData
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.architecture.utils.hexToByteArray
import com.quariria.nokey.architecture.utils.isSuccessResult
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.XKeyApiExtend
import kotlinx.coroutines.delay

class NetworkBleDoctorViewModel : AppViewModel() {


    private val repository by lazy { RepositoryProvider.getVehicleRepository() }

    //准备点击，发送中，发送失败，在线，离线
    val doctorState = MutableLiveData(ConnectStatus.ready)

    val serialNumber = CustomMutableLiveData<String>()

    val duration = CustomMutableLiveData<Long>()

    private val startTime = CustomMutableLiveData<Long>()

    fun startDoctor(vin: String?) {
        if (vin.isNullOrEmpty()) return
        launchGo({
            doctorState.setValueData(ConnectStatus.sending)
            startTime.setValueData(System.currentTimeMillis())
            val json = XKeyApiExtend.bleDoctor(vin)
            val result = json.hexToByteArray()
            if (!result.isSuccessResult()) {
                doctorState.setValueData(ConnectStatus.fail)
            }
        }, isShowDialog = false)
    }

    fun uploadDoctor(vin: String?, report: String) {
        if (vin.isNullOrEmpty()) return
        launchGo({
            // A missing start time or duration is sent as 0, and an exception is logged and
            // handled like a false reply.
            val start = kotlin.runCatching { repository.updateTimeRange(vin, report, startTime.value?:0L, duration.value?:0L) }
                .onFailure { LogUtils.logw("TAG", "runCatchingAndLog", it) }.getOrNull()
            if (start != true) {
                doctorState.setValueData(ConnectStatus.fail)
                return@launchGo
            }
            delay(20 * 1000)
            val result =
                kotlin.runCatching { repository.getRemoteOnlineState(vin) }
                    .onFailure { LogUtils.logw("TAG", "runCatchingAndLog", it) }.getOrNull()
            // A failed or null lookup counts as offline.
            val isOnline =
                result?.data?.isOnline() ?: false
            if (isOnline) doctorState.setValueData(ConnectStatus.online) else doctorState.setValueData(
                ConnectStatus.offline
            )
        }, isShowDialog = false)
    }
}

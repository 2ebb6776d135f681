/*
 * Backs a key-sharing form that holds start and end Calendars, their minute-precision texts, the
 * loaded vehicle, and the recipient's mobile and remark. updateTimes and validateEndTime keep the
 * start from being before now and the end from being before the start, resetting the end to three
 * days after the start. confirmShare builds its request from the loaded vehicle and parses the
 * time texts back to milliseconds, so loadVehicle must have set the vehicle first.
 */
package com.quariria.nokey.ui.share

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.TimeUtils
import com.quariria.nokey.architecture.base.BaseViewModel
import com.quariria.nokey.network.entity.VehicleItemBean
import com.quariria.nokey.network.entity.request.VehicleShareRequestBean
import app.shared.core.common.util.extractNumber
import app.shared.core.common.util.isPhone
import app.shared.core.helper.RepositoryProvider
import app.shared.core.helper.addDays
import app.shared.core.helper.isBefore
import java.util.Calendar

class VehicleShareViewModel : BaseViewModel() {
    private val serviceLazy = lazy {
        RepositoryProvider.provide()
    }
    private val service by serviceLazy

    val startCalendar = MutableLiveData(Calendar.getInstance())
    val endCalendar = MutableLiveData(Calendar.getInstance().let { calendar ->
        addDays(calendar, 3)
    })

    val startTimeText = MutableLiveData(
        formatTime(startCalendar.value!!)
    )
    val endTimeText = MutableLiveData(
        formatTime(endCalendar.value!!)
    )
    private val vehicleItem = MutableLiveData<VehicleItemBean>()
    val vehicleName = MutableLiveData<String>()
    val shareMobile = MutableLiveData("")
    val shareRemark = MutableLiveData("")

    /**
     * Moves a past start to now and then always sets the end to three days after the start. For
     * example, a start of tomorrow 09:00 gives an end three days later at 09:00, replacing any end
     * picked earlier.
     */
    fun updateTimes() {
        var startTime = Calendar.getInstance()
        val current = startCalendar.value
        if (current == null) {
            startCalendar.value = startTime
        }
        if (current!!.isBefore(startTime)) {
            showMessage("生效时间不能早于当前时间")
            startCalendar.value = startTime
        } else {
            startTime = current
        }
        startTimeText.value = formatTime(startTime)
        val endTime = addDays(startTime, 3)
        endCalendar.value = endTime
        endTimeText.value = formatTime(endCalendar.value!!)
    }

    fun loadVehicle(sn: String) {
        launch {
            val vehicleInfo =
                service.fetchVehicleItem(sn)
            // When the result is null, the previous vehicle and name are left unchanged.
            if (vehicleInfo == null) {
                showMessage("数据错误")
                return@launch
            }
            vehicleItem.value = vehicleInfo
            vehicleName.value = vehicleInfo.vehicleName
        }
    }

    fun confirmShare() {
        // The times are taken from the text fields, not the Calendars, so the yyyy-MM-dd HH:mm
        // round trip drops seconds and milliseconds.
        val request = VehicleShareRequestBean(
            vehicleItem.value!!.sn,
            vehicleItem.value!!.vehicleId,
            shareMobile.value!!,
            shareRemark.value!!,
            toMillis(startTimeText.value!!),
            toMillis(endTimeText.value!!)
        )
        launch(
            blockRequest = { service.shareVehicle(request) },
            onSuccess = {
                showMessageWithCode("钥匙分享成功", 16)
            },
            onError = {
                showMessage("钥匙分享失败", it)
            }
        )
    }

    fun validateEndTime() {
        val startTime = startCalendar.value
        val endTime = endCalendar.value
        if (startTime == null) {
            startCalendar.value = Calendar.getInstance()
        }
        if (endTime == null) {
            endCalendar.value = addDays(startTime!!, 3)
        }
        // Only an end before the start is replaced. An equal or later end is kept, and the text is
        // refreshed from endCalendar either way.
        if (endTime!!.before(startTime)) {
            showMessage("过期时间不能早于生效时间")
            endCalendar.value = addDays(startTime!!, 3)
        }
        endTimeText.value = formatTime(endCalendar.value!!)
    }

    /**
     * Requires a non-empty mobile that isPhone accepts and both Calendars present. It does not
     * compare the start with the end.
     */
    fun isFormValid(): Boolean {
        val mobile = shareMobile.value
        return when {
            mobile.isNullOrEmpty() -> false
            !isPhone(mobile) -> false
            startCalendar.value == null -> false
            endCalendar.value == null -> false
            else -> true
        }
    }

    /**
     * Shares its pattern with toMillis, so the text produced here parses back to the same minute.
     */
    private fun formatTime(calendar: Calendar): String =
        TimeUtils.millis2String(calendar.timeInMillis, "yyyy-MM-dd HH:mm")

    fun toMillis(timeString: String): Long {
        // An empty string falls back to the current time instead of being parsed.
        if (timeString.isEmpty()) {
            return Calendar.getInstance().timeInMillis
        }
        return TimeUtils.string2Millis(timeString, "yyyy-MM-dd HH:mm")
    }


    fun handleContact(context: Context, intent: Intent?) {
        if (intent == null) return
        // postValue lets this run off the main thread, and the number reaches observers later on
        // the main thread.
        shareMobile.postValue(extractNumber(intent, context))
    }
}

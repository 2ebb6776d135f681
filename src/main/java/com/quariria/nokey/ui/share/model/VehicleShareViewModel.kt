/*
 * Backs the vehicle key sharing screen. It holds the chosen vehicle, phone, remark and start/end
 * times as live data, and turns them into one of four share paths. These are a direct share to a
 * phone number, a WeChat mini-program card, an H5 link text, or a server-made QR code image. Each
 * path reads the same time and remark state, so the UI must set those values before it triggers a
 * share. Server failures go through one shared branch. A share-limit error sends Message 33 and a
 * share-key error sends Message 9. Anything else is shown as a plain error.
 */
package com.quariria.nokey.ui.share.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.environment.isTika
import com.quariria.jsbridge.bean.net.request.VehicleShareRequestBean
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.architecture.utils.isMobile
import com.quariria.nokey.common.Constant
import com.quariria.nokey.network.entity.ShareCarKeyWeChatCodeRequest
import com.quariria.nokey.network.entity.isHonda
import com.quariria.nokey.network.entity.isSaicVW
import com.quariria.nokey.network.entity.isYuanCheKeyAutoLockOpen
import com.quariria.nokey.network.entity.request.VehicleShareToWechatRequestBean
import com.quariria.nokey.network.entity.response.VehicleShareToWechatBean
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.ui.v2.control.bean.VehicleItemLiveData
import com.quariria.nokey.ui.vehicle.VehicleCommonConfigManager
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.MediaImageUtils
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.WeChatUtil
import com.quariria.nokey.widget.refresh.smart.refresh.layout.util.SmartUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Start and end times are epoch milliseconds. baseTime is the hour the screen treats as "now", and
 * it is only moved forward by resetStartTime.
 */
class VehicleShareViewModel : AppViewModel() {

    /**
     * Set to true only by a successful mini-program share or by setShared. It is never reset to
     * false here.
     */
    private var shared = false // 是否已经有一种方式分享成功过

    private val shareRepository by lazy { RepositoryProvider.getVehicleRepository() }
    private val userRepository by lazy { RepositoryProvider.getUserRepository() }

    val vehicleLive = VehicleItemLiveData()
    val settingConfigLive = MutableLiveData<VehicleSettingConfigBean>()

    val phoneLive = CustomMutableLiveData("")
    val shareMarkLive = CustomMutableLiveData(R.string.app_share_mark_placeholder.id2String())

    /**
     * Integer division drops the minutes, seconds and milliseconds of the epoch time. For example,
     * 1,700,000,123,456 ms becomes 472,222 whole hours, which is 1,699,999,200,000 ms.
     */
    private var baseTime = (System.currentTimeMillis() / 1000 / 60 / 60 * 60 * 60 * 1000)
    val startTime = CustomMutableLiveData(baseTime)
    val startTimeDisplay = CustomMutableLiveData(baseTime)
    val endTime = CustomMutableLiveData(defaultEndTime())
    val endTimeDisplay = CustomMutableLiveData(defaultEndTime())

    val qrCodeLive = CustomMutableLiveData<QRCodeData>()
    val vehicleNameLive = MutableLiveData<String>()
    val h5ContentLive = MutableLiveData<String>()

    /**
     * Both this and vehicleSnForShare read the same vehicleLive.sn.
     */
    val vehicleSn
        get() = vehicleLive.sn

    val vehicleSnForShare
        get() = vehicleLive.sn

    fun isShared(): Boolean = shared

    /**
     * Sharing needs the paid service only where the VIP entry is offered (common config
     * showVipEntry); without it there is nothing to buy, so no server check is needed.
     */
    fun isShareServiceRequired(): Boolean = VehicleCommonConfigManager.isVipEntryShown()

    /**
     * This is true once the user picked a start other than the current hour. It is also true if
     * startTime is null, since null never equals baseTime.
     */
    fun isStartTimeChanged(): Boolean = startTime.value != baseTime

    fun isLiteVehicle(): Boolean {
        // With no vehicle loaded, the type falls back to PRO, so the result is false.
        return (vehicleLive.value?.bizType ?: KeyVersion.PRO.type) == KeyVersion.Lite.type
    }

    /**
     * 本田车辆：是否检测到自动落锁关闭
     */
    fun isHondaAutoLockOff(): Boolean {
        // This returns false until settingConfigLive has been filled by loadVehicle, even for a
        // Honda.
        val honda = vehicleLive.value.isHonda()
        val config = settingConfigLive.value
        return honda &&
            config != null &&
            !config.isYuanCheKeyAutoLockOpen
    }

    fun getVehicleModelName(): String? = vehicleLive.value?.vehicleModelName

    fun getStartTimeText(): String {
        return SimpleDateFormat(R.string.app_common_time_yyyy_mm_dd_hh_mm.id2String()).format(startTime.value)
    }

    fun getEndTimeText(): String {
        return SimpleDateFormat(
            R.string.app_common_time_yyyy_mm_dd_hh_mm.id2String()
        ).format(endTime.value)
    }

    /**
     * With a custom start, both ends are shown without the year as a range. Otherwise only the end
     * is shown, with the year, as an "until" text.
     */
    fun getExpireDateText(): String {
        val datetime: String
        if (isStartTimeChanged()) {
            datetime = SimpleDateFormat(
                R.string.app_common_time_mm_dd_hh_mm.id2String()
            ).format(startTime.value) + " -- " +
                SimpleDateFormat(R.string.app_common_time_mm_dd_hh_mm.id2String()).format(endTime.value)
            datetime.let { return R.string.app_share_key_expire_date.id2String(it) }
        } else {
            datetime = SimpleDateFormat(
                R.string.app_common_time_yyyy_mm_dd_hh_mm.id2String()
            ).format(endTime.value)
            return R.string.app_share_key_expire_date_to.id2String(datetime)
        }
    }

    private fun getShareMarkText(): String = shareMarkLive.value ?: ""

    /**
     * Returns tomorrow at 22:00:00.000 local time. The first HOUR_OF_DAY of 0 is overwritten by
     * 22. The lenient Calendar rolls a day past month end into the next month, so the 31st plus 1
     * becomes the 1st.
     */
    private fun defaultEndTime(): Long {
        with(Calendar.getInstance()) {
            time = Date()
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.DAY_OF_MONTH, get(Calendar.DAY_OF_MONTH) + 1)
            set(Calendar.HOUR_OF_DAY, 22)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            return timeInMillis
        }
    }

    fun setShared(shared: Boolean) {
        this.shared = shared
    }

    /**
     * Only an exact match with the current base hour counts as "now".
     */
    fun isStartTimeNow(time: Long): Boolean = time == baseTime

    fun confirmShare() {
        // Sends Message 16 on success. The error checks run in order, so a share-limit error wins
        // over a share-key error.
        val request = VehicleShareRequestBean(vehicleLive.sn, phoneLive.value!!, getShareMarkText(), startTime.value ?: 0, endTime.value ?: 0)
        launchWithoutData(
            block = { shareRepository.shareVehicle(request) },
            success = { sendMessage(Message(16)) },
            error = {
                if (it.isShareHigherLimit()) {
                    sendMessage(Message(33, it.errMsg))
                } else if (it.shareKeyError()) {
                    sendMessage(Message(9, it.errMsg))
                } else {
                    showErrorResult(it.errMsg)
                }
            }
        )
    }

    /**
     * Runs on the IO dispatcher because Glide's get() blocks, for up to 5 seconds, at a 200×150 dp
     * size.
     */
    private suspend fun downloadImageForShare(url: String?): Bitmap = withContext(Dispatchers.IO) {
        // runCatching turns a timeout or a load failure into null, the same as a null url.
        val bitmap = runCatching {
            if (url == null) {
                null
            } else {
                Glide.with(EnvironmentService.appContext)
                    .asBitmap()
                    .load(url)
                    .submit(SmartUtil.dp2px(200f), SmartUtil.dp2px(150f))
                    .get(5L, TimeUnit.SECONDS)
            }
        }.getOrNull()

        // Any missing image falls back to the bundled person logo, so the mini-program share
        // always gets a thumbnail.
        bitmap ?: run {
            BitmapFactory.decodeResource(
                EnvironmentService.appContext.resources,
                R.drawable.share_weixin_person_logo
            )
        }
    }

    fun shareWithKey() {
        // The picType value is passed unchanged into QRCodeData, so the observer can tell which
        // button asked for the code.
        getQRCodeDataFromServer(2)
    }

    fun shareQrCodeType1() {
        getQRCodeDataFromServer(1)
    }

    fun shareByH5() {
        val request = VehicleShareToWechatRequestBean(vehicleSnForShare, getShareMarkText(), startTime.value ?: 0, endTime.value ?: 0)
        launchGo({
            val response = shareRepository.requestShareToWechat(request)
            val bean = response.data as VehicleShareToWechatBean
            // An empty roleId means no share link can be built, so a generic failure is shown
            // instead of content.
            if (bean.roleId.isNullOrEmpty()) {
                showErrorResult(R.string.app_common_msg_handle_fail.id2String())
            } else {
                val appShareUrl = Constant.URL.getTikaKeyH5ShareUrl(bean.roleId!!)
                // The series name is preferred. An empty or missing one falls back to the model
                // name, then to an empty string.
                val series = (vehicleLive.value?.seriesName ?: "").ifEmpty {
                    vehicleLive.value?.vehicleModelName
                }
                h5ContentLive.setValueData(R.string.app_share_h5_content.id2String(series ?: "") + " " + appShareUrl)
            }
        }, {
            if (it.isShareHigherLimit()) {
                sendMessage(Message(33, it.errMsg))
            } else if (it.shareKeyError()) {
                sendMessage(Message(9, it.errMsg))
            } else {
                showErrorResult(it.errMsg)
            }
        })
    }

    fun shareByEnvironment() {
        // NoKey environments share a mini-program card. All others request the QR code of type 2.
        if (EnvironmentService.isNoKey()) {
            shareWithNoKey()
        } else {
            shareWithKey()
        }
    }

    private fun shareWithNoKey() {
        getShareInitIdFromServer()
    }

    /**
     * The phone is stored only when it is non-empty and passes isMobile. Otherwise phoneLive keeps
     * its old value.
     */
    fun setPhoneIfValid(phone: String?): Boolean {
        if (phone.isNullOrEmpty()) {
            return false
        }
        if (!phone.isMobile()) {
            return false
        }
        phoneLive.value = phone
        return true
    }

    /**
     * The return value is inverted. It returns true, and shows an error, when the time is earlier
     * than the current base hour.
     */
    fun checkStartNotBeforeNow(time: Long): Boolean {
        if (time < baseTime) {
            showErrorResult("开始时间不能早于当前时间")
            return true
        }
        return false
    }

    /**
     * Start times are labelled as now, today or tomorrow plus the hour. Later start times, and all
     * end times, fall through to a date format. For example, at Mar 5 14:20 a start of Mar 6 09:00
     * is below the day-after-tomorrow midnight, so it gives "tomorrow 09".
     */
    fun formatShareTime(time: Long, startTime: Boolean = true): String {
        val curDate = Date()
        val calendar = Calendar.getInstance()
        calendar.time = curDate
        with(calendar) {
            if (startTime) {
                if (isStartTimeNow(time)) return R.string.app_common_now.id2String()
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                set(Calendar.DAY_OF_MONTH, get(Calendar.DAY_OF_MONTH) + 1)//明天
                val tomorrowZero: Long = timeInMillis
                set(Calendar.DAY_OF_MONTH, get(Calendar.DAY_OF_MONTH) + 1)//后天
                val theDayZero: Long = timeInMillis
                set(Calendar.DAY_OF_MONTH, get(Calendar.DAY_OF_MONTH) + 1)//大后天
                val otherDayZero: Long = timeInMillis

                // "HH" is the 24-hour hour of the given time, in the device zone.
                val hourOfDay = SimpleDateFormat("HH").format(time)
                when {
                    time < tomorrowZero -> {
                        return "${R.string.app_common_today.id2String()} ${R.string.app_common_hour_format.id2String(
                            hourOfDay
                        )}"
                    }

                    time < theDayZero -> {
                        return "${R.string.app_common_tomorrow.id2String()} ${R.string.app_common_hour_format.id2String(
                            hourOfDay
                        )}"
                    }

                    else -> {
                        // This leaves only the with block, so control continues to the year-based
                        // formatting below.
                        return@with
                    }
                }
            }
        }

        val timeCalendar = Calendar.getInstance().apply {
            this.time = Date(time)
        }
        // The current date's year is compared, not the calendar that the start branch moved ahead.
        return when (Calendar.getInstance().apply { this.time = curDate }.get(Calendar.YEAR)) {
            // The year is left out when the time falls in the current year.
            timeCalendar.get(Calendar.YEAR) -> {
                SimpleDateFormat(R.string.app_common_time_mm_dd_hh.id2String()).format(time)
            }

            else -> {
                SimpleDateFormat(R.string.app_common_time_yyyy_mm_dd_hh.id2String()).format(time)
            }
        }
    }

    /**
     * 获取图片后进行分享
     */
    fun getShareInitIdFromServer() {
        val request = VehicleShareToWechatRequestBean(vehicleSnForShare, getShareMarkText(), startTime.value ?: 0, endTime.value ?: 0)

        launchGo({
            val response = shareRepository.shareToWechat(request)
            val bean = response.data as VehicleShareToWechatBean

            // This is the mini-program's raw ID, which the WeChat share uses as its target.
            val userName = WeChatUtil().getMiniProgramId() //微信小程序 原始 ID
            val path = "/pages/keyManage/getTheKey/getTheKey?s=${bean.shareId}"

            // The server's shareContent takes priority. Only when it is empty is a title built
            // from the vehicle series or model.
            val wxContent = if (bean.shareContent.isNullOrEmpty()) {
                val series = (vehicleLive.value?.seriesName ?: "").ifEmpty {
                    vehicleLive.value?.vehicleModelName
                }
                R.string.app_share_qr_head_title.id2String(
                    series ?: ""
                )
            } else {
                bean.shareContent
            }

            val logoBitmap = downloadImageForShare(bean.vmiPicUrl)

            WeChatUtil().apply {
                shareMiniProgram(userName, path, wxContent, logoBitmap)
            }
            // This is set only after the share call returns, so a failure anywhere above leaves
            // shared unchanged.
            shared = true
        }, {
            if (it.isShareHigherLimit()) {
                sendMessage(Message(33, it.errMsg))
            } else if (it.shareKeyError()) {
                sendMessage(Message(9, it.errMsg))
            } else {
                showErrorResult(it.errMsg)
            }
        })
    }

    private fun getQRCodeDataFromServer(picType: Int) {
        launchGo({
            val request = ShareCarKeyWeChatCodeRequest(
                vehicleLive.sn,
                startTime.value ?: 0,
                endTime.value ?: 0,
                getShareMarkText()
            )
            val response = shareRepository.getCarKeyWeiXinMinCode(request)
            // A response with no image is dropped without any message, and qrCodeLive keeps its
            // previous value.
            if (response?.imageBase64 != null) {
                qrCodeLive.setValueData(QRCodeData(picType, response.imageBase64))
            }
        }, {
            if (it.isShareHigherLimit()) {
                sendMessage(Message(33, it.errMsg))
            } else if (it.shareKeyError()) {
                sendMessage(Message(9, it.errMsg))
            } else {
                showErrorResult(it.errMsg)
            }
        }, isShowDialog = true)
    }

    fun resetEndTime() {
        endTime.value = defaultEndTime()
        endTimeDisplay.value = defaultEndTime()
    }

    fun saveShareBitmap(bitmap: Bitmap) {
        // The Tika environment shares through MediaImageUtils. All others send the image through
        // WeChatUtil.
        if (EnvironmentService.isTika()) {
            MediaImageUtils.shareBitmapToWeChat(bitmap)
        } else {
            WeChatUtil().shareImageToWeChat(bitmap)
        }
    }

    fun resetStartTime() {
        // The base hour is refreshed first, so that isStartTimeChanged and isStartTimeNow compare
        // against the new hour.
        refreshBaseTime()
        startTimeDisplay.value = baseTime
        startTime.value = baseTime
    }

    /**
     * 获取车辆分享权限
     */
    fun checkShareAvailable(callback: (result: Boolean) -> Unit) {
        launchGo({
            val response = shareRepository.getShareAvailable(vehicleSn)
            // The callback is posted to the main thread. A null response or a shareAvailable that
            // is not true reports false.
            MainHandler.getInstance().postTask {
                callback.invoke(response?.shareAvailable == true)
            }
        })
    }

    /**
     * 校验时间并更新服务器
     */
    fun checkShareKeyTime(callback: () -> Unit) {
        val startTime = startTime.value ?: 0
        val endTime = endTime.value ?: 0
        // Equal times are rejected as well, so 10:00 to 10:00 fails. The server is not called in
        // that case.
        if (endTime <= startTime) {
            showErrorResult(R.string.app_share_time_start_above_end.id2String())
            return
        }

        launchWithoutData({
            shareRepository.sendSnTime(
                vehicleSn,
                startTime,
                endTime
            )
        }, {
            // The callback runs only after sendSnTime succeeds.
            callback.invoke()
        })
    }

    /*获取当前小时整点*/
    private fun refreshBaseTime() {
        baseTime = (System.currentTimeMillis() / 1000 / 60 / 60 * 60 * 60 * 1000)
    }

    fun isSaicVw(): Boolean {
        return vehicleLive.value.isSaicVW()
    }

    /**
     * 读取用户Profile配置
     */
    fun loadUserProfile() {
        launchSingle {
            checkResponseWithData(userRepository.getUserProfile()) {
                App.saveUserProfile(it)
            }
        }
    }

    /**
     * 读取车辆配置
     */
    fun loadVehicle() {
        launchGo({
            val vehicleInfo = shareRepository.getUseVehicle()
            // Without a vehicle, the name and config are left as they were, and loading stops
            // here.
            if (vehicleInfo == null) {
                showErrorResult(R.string.app_common_try_again_cause_of_error.id2String())
                return@launchGo
            }
            vehicleLive.value = vehicleInfo
            vehicleNameLive.setValueData(vehicleInfo.vehicleName)
            // The config is loaded by the new vehicle's sn. Only after this can isHondaAutoLockOff
            // return true.
            val config = VehicleConfigManager.loadConfig(vehicleInfo.sn)
            settingConfigLive.setValueData(config)
        })
    }

}

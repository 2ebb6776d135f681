/*
 * Collects range calibration input for the vehicle whose SN arrives in the intent, and closes the
 * screen when that SN is missing. The view model's version plus four edit fields (vehicle ID list,
 * date, max, min) are joined into one rangeData string on the page bean. That string is then
 * either sent as bytes for the SN or shared as timestamped JSON. Input changes re-evaluate whether
 * the switch is enabled, and a vehicle-disconnect event ends the screen.
 */
package com.quariria.nokey.ui.user

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.quariria.nokey.R
import app.common.core.ui.base.BaseActivity
import app.common.core.databinding.ActivityUserSettingDistanceRangeBinding
import com.quariria.nokey.network.entity.SettingRangePageModelBean
import com.quariria.nokey.ui.user.model.UserSettingDistanceRangeModel
import app.common.core.util.intent.IntentExtras
import app.common.core.util.event.EventMessage
import app.common.core.util.log.Logger
import app.common.core.util.tools.ShareUtils
import app.common.core.util.tools.StringUtils
import app.common.core.service.listener.ListenerRegistry
import app.common.core.helper.SnValidator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UserSettingRangeDataActivity : BaseActivity<UserSettingDistanceRangeModel, ActivityUserSettingDistanceRangeBinding>() {

    /**
     * Starts empty and is set from the intent in initView, which finishes the activity instead
     * when no SN is found.
     */
    private var sn = ""

    /**
     * SN 校验
     */
    private fun checkSN(): Boolean {
        // The validity result is also pushed to saveEnabledLiveData, so every request attempt
        // refreshes the save control's state.
        val valid = SnValidator.isValid(sn)
        viewModel.saveEnabledLiveData.value = valid
        return valid
    }

    /**
     * 参数刷新事件的回调
     */
    private fun refresh() {
        // 标定输入信息均不为空时才可用
        val versionEmpty = viewModel.versionTextLiveData.value.isNullOrEmpty()
        // The switch is enabled only when the version is non-empty and all four edit fields
        // contain text.
        val enabled = !versionEmpty && binding?.editVehIdList?.text.toString().isNotEmpty()
                && binding?.editMax?.text.toString().isNotEmpty() && binding?.editDate?.text.toString().isNotEmpty()
                && binding?.editMin?.text.toString().isNotEmpty()

        viewModel.switchEnabledLiveData.value = enabled
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_setting_distance_range
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding?.lifecycleOwner = this
        binding?.viewModel = viewModel

        // Registered here and unregistered in onDestroy, so the listener lives exactly as long as
        // the activity.
        ListenerRegistry.register(viewModel.eventListener)
        // 监听输入信息的变化
        viewModel.inputNotEmptyLiveData.observe(this, Observer<Boolean> { refresh() })
        val snFromIntent = readSnFromIntent()
        // Without an SN there is nothing to load or send, so the screen closes before any request
        // is made.
        if (snFromIntent.isEmpty()) {
            finish()
            return
        }
        sn = snFromIntent
        viewModel.loadVehicleAndRangeData(sn)
    }

    fun getRangeDataAtPosition(view: View) {
        if (!checkSN()) {
            return
        }
        // Reached only after the SN passes validation.
        viewModel.requestRangeData(sn, view)
    }

    override fun onDestroy() {
        ListenerRegistry.unregister(viewModel.eventListener)
        super.onDestroy()
    }

    /**
     * 标定信息开始转发
     */
    fun onShare(view: View) {

        // Rebuilt first, so the shared JSON carries the current field values rather than stale
        // ones.
        buildRangeData()

        val settingStandardBean = viewModel.pageLiveData.value
        settingStandardBean?.time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        Logger.debug("settingStandardBean=$settingStandardBean")
        val data = Gson().toJson(settingStandardBean)
        ShareUtils.share(this, data)
    }

    fun onViewClick(view: View) {
        // 发送请求
        if (!checkSN()) {
            return
        }
        buildRangeData()

        val rangeData = viewModel.pageLiveData.value?.rangeData
        // Nothing is sent when the page bean is missing or the built string is empty.
        if (rangeData.isNullOrEmpty()) {
            return
        }
        // The SN is read from the intent again, the same source that initView stored in sn.
        viewModel.sendRequest(readSnFromIntent(), StringUtils.toBytes(rangeData))
    }

    private fun buildRangeData() {
        val vehIdList = StringUtils.normalize(binding?.editVehIdList?.text.toString())
        val date = StringUtils.normalize(binding?.editDate?.text.toString())
        val max = StringUtils.normalize(binding?.editMax?.text.toString())
        val min = StringUtils.normalize(binding?.editMin?.text.toString())
        var version = viewModel.versionTextLiveData.value
        // The version is padded to two characters: null or "" becomes "00", "5" becomes "05", and
        // "12" or longer values stay unchanged.
        if (version.isNullOrEmpty()) {
            version = "00"
        } else if (version.length == 1) {
            version = "0$version"
        }

        val settingPage = viewModel.pageLiveData.value
        // Parts are joined with no separator, e.g. "05"+"AB"+date+"9"+"3"; if pageLiveData is null
        // the result is dropped.
        settingPage?.rangeData = version + vehIdList + date + max + min
    }

    private fun readSnFromIntent(): String {
        val vehId = IntentExtras.extractSn(intent)
        // A null and an empty extra both yield "".
        if (vehId.isNullOrEmpty()) {
            return ""
        }
        return vehId
    }

    /**
     * 标定信息初始化 包含SN、手机系统版本、手机厂牌、手机型号等信息
     *
     */
    override fun initData() {

        viewModel.saveEnabledLiveData.value = SnValidator.isValid(sn)
        val value = SettingRangePageModelBean()
        value.sn = readSnFromIntent()
        value.phoneBrand = Build.BRAND // 手机厂牌(如：HuaWei)
        value.phoneModel = Build.MODEL // 手机型号(如: RIO-AL10)
        value.phoneOSVersion = Build.VERSION.RELEASE// Android系统版本号 (如： 9)
        // This replaces any earlier page bean, discarding previously built rangeData.
        viewModel.pageLiveData.value = value
    }

    override fun onEvent(msg: EventMessage) {
        super.onEvent(msg)
        when (msg.code) {
            // Code 1 means the vehicle disconnected; the dialog's exit action finishes the
            // activity.
            1 -> {
                showDialog(
                    "车辆断开",
                    "车辆已经断开，无法继续标定，请重新连接车辆",
                    R.string.exit,
                    { finish() },
                    false
                )
            }
        }
    }

    companion object
}

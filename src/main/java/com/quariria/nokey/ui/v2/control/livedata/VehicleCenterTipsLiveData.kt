/*
 * Picks one center tip from three rules checked in priority order: key not yet generated, then BLE
 * 4G firmware update status, then pending key learning. If none applies it emits an empty tip.
 * Firmware data, current vehicle and settings config each schedule a debounced 200 ms rebuild. The
 * vehicle itself is read from viewModel.vehicleItem. Tips from the first rule carry actionType 1,
 * and highlighted key-learning tips carry 2; the others leave actionType unset.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.MediatorLiveData
import com.quariria.android.utils.covertHighlightSpan
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.network.entity.isGeneratedKey
import com.quariria.nokey.network.entity.isHondaStudy
import com.quariria.nokey.network.entity.getSubscribeOrIngText
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel
import com.quariria.nokey.utils.AppInfoUtils

class VehicleCenterTipsLiveData(
    private val viewModel: VehicleViewModel,
) : MediatorLiveData<VehicleCenterTips>() {

    private val refreshRunnable = Runnable { updateTips() }

    init {
        addSource(viewModel.ble4GFirmwareUpdateLiveDataValue) {
            scheduleRefresh()
        }
        addSource(App.instance().currentVehicle) {
            scheduleRefresh()
        }
        addSource(viewModel.vehicleSettingConfigLiveData) {
            scheduleRefresh()
        }
    }

    private fun scheduleRefresh() {
        // Cancelling before reposting collapses a burst of source changes into one updateTips
        // call.
        MainHandler.getInstance().removeCallbacks(refreshRunnable)
        MainHandler.getInstance().postDelayed(refreshRunnable, 200L)
    }

    private fun updateTips() {
        // A currentVehicle change only triggers the rebuild; the vehicle that is read comes from
        // vehicleItem.
        val vehicle = viewModel.vehicleItem.value
        // All four checks must pass, and a null vehicle skips straight to the firmware rule.
        if (vehicle != null && vehicle.isValidVehicleOwner() && vehicle.isHondaStudy() && !vehicle.isGeneratedKey()) {
            // 显示待生成钥匙提示
            val keyToken = id2String(R.string.app_home_key_wait_generate_high)
            // The message and keyToken are joined by a space. The first span call is given only
            // W85, and the second names keyToken with AA.
            val tips = "${id2String(R.string.app_common_key_no_generate)} $keyToken"
                .covertHighlightSpan(id2Color(R.color.W85))
                .covertHighlightSpan(keyToken, id2Color(R.color.AA))
            setValueData(VehicleCenterTips(tips, actionType = 1))
            // Each return stops lower-priority rules from overwriting the chosen tip.
            return
        }
        // ble4g固件升级提示
        val bean = viewModel.ble4GFirmwareUpdateLiveDataValue.value
        // This rule checks the view model's isValidVehicleOwner flag rather than the vehicle's own
        // method.
        if (bean != null && bean.isSubscribeOrIng() &&
            viewModel.isValidVehicleOwner) {
            val tipsText = bean.getSubscribeOrIngText()
            // Empty firmware text falls through to the key-learning rule instead of emitting an
            // empty tip.
            if (tipsText.isNotEmpty()) {
                setValueData(
                    VehicleCenterTips(tipsText.covertHighlightSpan(id2Color(R.color.W85)))
                )
                return
            }
        }
        val configBean = viewModel.vehicleSettingConfigLiveData.value
        // Shown only when showForKeyLearn is true and keyLearnStatus is false.
        if (configBean != null && configBean.showForKeyLearn && !configBean.keyLearnStatus && viewModel.isValidVehicleOwner) {
            // A missing vehicle or study defaults to 0, which shows the plain key-learning text.
            val keyLearnType = vehicle?.vehicleStudy?.type ?: 0
            // With type 0, or when isNotTika() is true, only the plain text is shown. A nonzero
            // type otherwise gives the highlighted form with actionType 2.
            if (AppInfoUtils.isNotTika() || keyLearnType == 0) {
                // 仅显示文案
                setValueData(
                    VehicleCenterTips(
                        id2String(R.string.app_home_key_wait_study)
                            .covertHighlightSpan(id2Color(R.color.W50))
                    )
                )
            } else {
                // 显示文案并将 keyToken 高亮
                val keyToken = id2String(R.string.app_home_key_wait_study_high)
                val spannable = "${id2String(R.string.app_home_key_wait_study)} $keyToken"
                    .covertHighlightSpan(id2Color(R.color.W85))
                    .covertHighlightSpan(keyToken, id2Color(R.color.AA))
                setValueData(VehicleCenterTips(spannable, actionType = 2))
            }
            return
        }
        // An empty tip is emitted rather than null, so observers always receive a
        // VehicleCenterTips.
        setValueData(VehicleCenterTips(""))
    }

    companion object
}

/*
 * Applies an AirConditionState to the air-conditioning settings screen binding by setting texts,
 * colours, enabled flags and images; it holds no state of its own. render is the only public entry
 * and runs the temperature controls first, then the vehicle model icon, then the in-car
 * temperature text. Each call overwrites what the previous call set, except the icon while the AC
 * is off.
 */
package com.quariria.nokey.ui.control.ac

import com.quariria.android.utils.id2Color
import com.quariria.nokey.R
import com.quariria.nokey.architecture.utils.alphaEx
import com.quariria.nokey.databinding.NokeyActivityAirConditionSettingBinding

object AirConditionSettingRenderer {

    /**
     * 温度控制区域（目标温度、加减按钮、禁用态）
     */
    private fun updateTempControls(view: NokeyActivityAirConditionSettingBinding, data: AirConditionState){
        // With the AC off, the target temperature reads "- -" in W30 and both buttons are
        // disabled, whatever the loading flag or temperature limits say.
        if (!data.acOn) {
            view.tempRegulationValue.text = "- -"
            view.tempRegulationValue.setTextColor(id2Color(R.color.W30))
            view.tempIncreaseButton.isEnabled = false
            view.tempIncreaseButton.alphaEx(false)
            view.tempDecreaseButton.isEnabled = false
            view.tempDecreaseButton.alphaEx(false)
        } else {
            view.tempRegulationValue.text = data.targetTemperatureText()
            view.tempRegulationValue.setTextColor(id2Color(R.color.W85))

            // Loading is checked before the limits, so while loading is true both buttons stay
            // disabled even at the maximum or minimum.
            if (data.loading) {
                view.tempIncreaseButton.isEnabled = false
                view.tempIncreaseButton.alphaEx(false)
                view.tempDecreaseButton.isEnabled = false
                view.tempDecreaseButton.alphaEx(false)
            } else if (data.isAtMaxTemperature()) {
                view.tempIncreaseButton.isEnabled = false
                view.tempIncreaseButton.alphaEx(false)
                view.tempDecreaseButton.isEnabled = true
                view.tempDecreaseButton.alphaEx(true)
            } else if (data.isAtMinTemperature()) {
                view.tempIncreaseButton.isEnabled = true
                view.tempIncreaseButton.alphaEx(true)
                view.tempDecreaseButton.isEnabled = false
                view.tempDecreaseButton.alphaEx(false)
            } else {
                view.tempIncreaseButton.isEnabled = true
                view.tempIncreaseButton.alphaEx(true)
                view.tempDecreaseButton.isEnabled = true
                view.tempDecreaseButton.alphaEx(true)
            }
        }
    }

    /**
     * 车模图标切换（制冷/制热图标）
     */
    private fun updateVehicleModelIcon(view: NokeyActivityAirConditionSettingBinding, data: AirConditionState){
        // When the AC is off the image is left unchanged and keeps whichever cooling or heating
        // icon was set last.
        if (data.acOn) {
            view.ivAirModelState.setImageResource(
                if (data.isCooling()) R.drawable.air_vehicle_model_state
                else R.drawable.air_vehicle_model_state_hot
            )
        }
    }

    /**
     * 渲染空调设置页面状态
     */
    fun render(view: NokeyActivityAirConditionSettingBinding, data: AirConditionState) {

        /**
         * 温度控制区域（目标温度、加减按钮、禁用态）
         */
        updateTempControls(view, data)

        /**
         * 主要车模图标切换（制冷/制热图标）
         */
        updateVehicleModelIcon(view, data)

        // This is set in every state, including AC off, unlike the target temperature.
        view.tempInsideTitle.text = data.inCarTemperatureText()
    }
}

/*
 * Shows seat heating, seat ventilation and steering wheel heating switches for the vehicle whose
 * sn comes in the launch intent, and sends a user's toggles to the view model. initData registers
 * two observers: vehicleItem decides which rows and boxes appear, and settingConfig sets each
 * checkbox's ticked state. It then calls loadLocalData. A toggle goes through onCheckedChanged,
 * which maps the box to a setting code and checks the network and the flag. It may ask for
 * confirmation before calling changeConfig. Any refused or cancelled toggle calls loadLocalData
 * instead of sending the change.
 */
package com.quariria.nokey.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2String
import com.quariria.android.utils.invisible
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.network.entity.isElectric
import com.quariria.nokey.network.entity.isSaicVW
import com.quariria.nokey.network.entity.isSteeringWheelHeatOpen
import com.quariria.nokey.network.entity.isMainDriverAirOpen
import com.quariria.nokey.network.entity.isMainDriverHeatOpen
import com.quariria.nokey.network.entity.isMinorDriverAirOpen
import com.quariria.nokey.network.entity.isMinorDriverHeatOpen
import com.quariria.nokey.network.entity.supportMainDriverAir
import com.quariria.nokey.network.entity.supportMainDriverHeat
import com.quariria.nokey.network.entity.supportMinorDriverAir
import com.quariria.nokey.network.entity.supportMinorDriverHeat
import com.quariria.nokey.network.entity.supportSteeringWheelHeat
import com.quariria.nokey.databinding.NokeyActivityVehicleSeatSteeringWheelBinding
import com.quariria.nokey.ui.setting.model.VehicleSeatSteeringWheelViewModel
import com.quariria.nokey.utils.checkNetworkAndToast
import com.quariria.nokey.utils.safeStartActivity

/**
 * One listener instance serves all five checkboxes, so onCheckedChanged must tell them apart by
 * view id.
 */
class VehicleSeatSteeringWheelActivity :
    AppActivity<VehicleSeatSteeringWheelViewModel, NokeyActivityVehicleSeatSteeringWheelBinding>(),
    CompoundButton.OnCheckedChangeListener {
    companion object {
        /**
         * The sn may be null and is stored in the intent through XActivity.IntentOptions.setSn,
         * and the launch goes through safeStartActivity rather than context.startActivity.
         */
        fun start(context: Context, sn: String?) {
            val intent = Intent(context, VehicleSeatSteeringWheelActivity::class.java)
            XActivity.IntentOptions.setSn(intent, sn)
            context.safeStartActivity(intent)
        }
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_vehicle_seat_steering_wheel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        super.initData()
        // Each driver row is shown if either of its two features is supported. An unsupported box
        // inside a shown row is made invisible rather than gone, so it keeps its space and the
        // other box stays in place. For example, heat supported and air not gives a visible
        // layout, a visible heat box and an invisible air box. Only when neither is supported is
        // the whole row gone.
        viewModel?.vehicleItem?.apply {
            observe(this@VehicleSeatSteeringWheelActivity) {
                //主驾验证
                val supportMainDriverHeat = it.supportMainDriverHeat()
                val supportMainDriverAir = it.supportMainDriverAir()
                if (supportMainDriverHeat || supportMainDriverAir) {
                    mBinding?.mainDriverLayout?.visible()
                    if (supportMainDriverHeat) {
                        mBinding?.mainHeatCheckBox?.visible()
                    } else {
                        mBinding?.mainHeatCheckBox?.invisible()
                    }
                    if (supportMainDriverAir) {
                        mBinding?.mainAirCheckBox?.visible()
                    } else {
                        mBinding?.mainAirCheckBox?.invisible()
                    }
                } else {
                    mBinding?.mainDriverLayout?.gone()
                }
                //副驾验证
                val supportMinorDriverHeat = it.supportMinorDriverHeat()
                val supportMinorDriverAir = it.supportMinorDriverAir()
                if (supportMinorDriverHeat || supportMinorDriverAir) {
                    mBinding?.minorDriverLayout?.visible()
                    if (supportMinorDriverHeat) {
                        mBinding?.minorHeatCheckBox?.visible()
                    } else {
                        mBinding?.minorHeatCheckBox?.invisible()
                    }
                    if (supportMinorDriverAir) {
                        mBinding?.minorAirCheckBox?.visible()
                    } else {
                        mBinding?.minorAirCheckBox?.invisible()
                    }
                } else {
                    mBinding?.minorDriverLayout?.gone()
                }

                // The steering wheel row has a single feature, so only its layout is shown or
                // hidden.
                if (it.supportSteeringWheelHeat()) {
                    mBinding?.steeringWheelLayout?.visible()
                } else {
                    mBinding?.steeringWheelLayout?.gone()
                }
            }
        }
        // Each box's listener is removed before isChecked is set and added back after. This keeps
        // the programmatic update from firing onCheckedChanged, which would otherwise send the
        // stored value back as if the user had toggled it.
        viewModel?.settingConfig?.apply {
            observeSafe(this@VehicleSeatSteeringWheelActivity) {
                mBinding?.mainHeatCheckBox?.let { checkBox ->
                    checkBox.setOnCheckedChangeListener(null)
                    checkBox.isChecked = it.isMainDriverHeatOpen
                    checkBox.setOnCheckedChangeListener(this@VehicleSeatSteeringWheelActivity)
                }
                mBinding?.mainAirCheckBox?.let { checkBox ->
                    checkBox.setOnCheckedChangeListener(null)
                    checkBox.isChecked = it.isMainDriverAirOpen
                    checkBox.setOnCheckedChangeListener(this@VehicleSeatSteeringWheelActivity)
                }
                mBinding?.minorHeatCheckBox?.let { checkBox ->
                    checkBox.setOnCheckedChangeListener(null)
                    checkBox.isChecked = it.isMinorDriverHeatOpen
                    checkBox.setOnCheckedChangeListener(this@VehicleSeatSteeringWheelActivity)
                }
                mBinding?.minorAirCheckBox?.let { checkBox ->
                    checkBox.setOnCheckedChangeListener(null)
                    checkBox.isChecked = it.isMinorDriverAirOpen
                    checkBox.setOnCheckedChangeListener(this@VehicleSeatSteeringWheelActivity)
                }
                mBinding?.steeringWheelHeatCheckBox?.let { checkBox ->
                    checkBox.setOnCheckedChangeListener(null)
                    checkBox.isChecked = it.isSteeringWheelHeatOpen
                    checkBox.setOnCheckedChangeListener(this@VehicleSeatSteeringWheelActivity)

                }
            }
        }
        // Called only after both observers are registered, so whatever it publishes reaches them
        // on this screen.
        viewModel?.loadLocalData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The same listener is attached again in the settingConfig observer after every state
        // update.
        mBinding?.mainHeatCheckBox?.setOnCheckedChangeListener(this)
        mBinding?.mainAirCheckBox?.setOnCheckedChangeListener(this)
        mBinding?.minorHeatCheckBox?.setOnCheckedChangeListener(this)
        mBinding?.minorAirCheckBox?.setOnCheckedChangeListener(this)
        mBinding?.steeringWheelHeatCheckBox?.setOnCheckedChangeListener(this)
    }

    override fun initVwSdk() {
        super.initVwSdk()
        //加热，通风框
        mBinding?.mainHeatCheckBox?.setButtonDrawable(R.drawable.selector_checkbox_vw)
        mBinding?.mainAirCheckBox?.setButtonDrawable(R.drawable.selector_checkbox_vw)
        mBinding?.minorHeatCheckBox?.setButtonDrawable(R.drawable.selector_checkbox_vw)
        mBinding?.minorAirCheckBox?.setButtonDrawable(R.drawable.selector_checkbox_vw)
        mBinding?.steeringWheelHeatCheckBox?.setButtonDrawable(R.drawable.selector_checkbox_vw)
    }

    /**
     * A tick or untick of a known box yields its code, and any other id yields null, which ends
     * the method with no effect. Worked case: ticking minorAirCheckBox gives 21; with network up
     * and the flag shown, the dialog may appear, and a positive answer calls changeConfig(21,
     * true).
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // setting type code sent to the view model for each checkbox
        val settingConfig: Int? = when (buttonView?.id) {
            R.id.mainHeatCheckBox -> {
                18
            }
            R.id.mainAirCheckBox -> {
                19
            }
            R.id.minorHeatCheckBox -> {
                20
            }
            R.id.minorAirCheckBox -> {
                21
            }
            R.id.steeringWheelHeatCheckBox -> {
                22
            }
            else -> {
                null
            }
        }
        // Inside apply, this is the Int code, which is why changeConfig receives this.
        settingConfig?.apply {
            //check无网络
            if (!checkNetworkAndToast()) {
                viewModel?.loadLocalData()
                return
            }
            //检测flag
            if (viewModel?.isFlagShown(settingConfig) == false) {
                showToast(R.string.app_common_msg_error_ota_low)
                viewModel?.loadLocalData()
                return
            }
            confirmSeatHeatDialog(isChecked) { value ->
                if (value)
                    // A false answer from the dialog does not send the change and reloads the
                    // stored state instead.
                    viewModel?.changeConfig(this, isChecked)
                else
                    viewModel?.loadLocalData()
            }
        }
    }

    /**
     * Turning a feature off never asks for confirmation. Turning one on asks only when the vehicle
     * is both isSaicVW and isElectric. A missing vehicleItem value counts as false for both
     * checks, so no dialog is shown. Otherwise the callback is called with true at once.
     */
    private fun confirmSeatHeatDialog(isChecked: Boolean, confirmCallback: (Boolean) -> Unit) {
        if (!isChecked) {
            confirmCallback(true)
        } else {
            val saicGroup = viewModel?.vehicleItem?.value?.isSaicVW() ?: false
            val electricVehicle = viewModel?.vehicleItem?.value?.isElectric() ?: false
            if (saicGroup && electricVehicle) {
                // Cancelable is false, so the dialog can only be closed through one of its two
                // buttons. Each path therefore calls confirmCallback exactly once.
                showMultiDialog(
                    content = R.string.app_wheelSeat_dialog_content.id2String(),
                    positiveRes = R.string.app_common_open_now,
                    onPositive = {
                        confirmCallback(true)
                    },
                    negativeRes = R.string.app_common_open_later,
                    onNegative = {
                        confirmCallback(false)
                    },
                    cancelable = false
                )
            } else {
                confirmCallback(true)
            }
        }
    }


}

/*
 * Lets the user name a vehicle in one of three modes chosen in initData from intent extras: rebind
 * when keyAction is 100, binding when both pin and modelId are present, otherwise editing the
 * locally stored vehicle. onNextPress repeats the same checks in the same order, so its view model
 * call (update lite name, bind and download key, or set name) matches the mode set up earlier.
 * Results arrive through showResult, which finishes with RESULT_OK on success, and handleEvent,
 * which opens the main page.
 */
package com.quariria.nokey.ui.setting

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.quariria.android.utils.observeSafe
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.enableClickViewEx
import com.quariria.nokey.databinding.NokeyActivityVehicleSetVehicleNameBinding
import com.quariria.nokey.ui.setting.model.VehicleSettingViewModel
import com.quariria.nokey.ui.startMainPage

class VehicleSetVehicleNameActivity :
    AppActivity<VehicleSettingViewModel, NokeyActivityVehicleSetVehicleNameBinding>() {

    override fun layoutId(): Int {
        return R.layout.nokey_activity_vehicle_set_vehicle_name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.page = this
        mBinding?.model = viewModel
        viewModel?.vehicleName?.let { vehicleName ->
            vehicleName.observeSafe(this) {
                // Next stays disabled until the name has at least two characters; "Ab" enables it
                // and shows "2/10".
                mBinding?.topTitleView?.getNextTitle()?.enableClickViewEx(
                    it.length >= 2
                )
                viewModel?.vehicleCountText?.postValue("${it.length}/10")
            }
        }
    }

    override fun initData() {
        val sn = XActivity.IntentOptions.getSn(intent)
        pin = XActivity.IntentOptions.getPin(intent)
        modelId = XActivity.IntentOptions.getModelId(intent)
        keyActionType = intent.getIntExtra("keyAction", 0)
        // Without a serial number the screen closes before any mode is chosen or the view model is
        // touched.
        if (sn.isNullOrEmpty()) {
            finish()
            return
        }
        viewModel?.liteVehicleName?.setValueData(sn)
        // A non-empty KeyName extra pre-fills the name; the rebind and binding branches below then
        // reset it to empty.
        intent.getStringExtra("KeyName")
            .takeIf { !it.isNullOrEmpty() }
            ?.let { viewModel?.vehicleName?.setValueData(it) }

        when {
            // Rebind is tested first, so it wins even when pin and modelId are both present.
            isRebindAction() -> {
                setBindingTitle()
                viewModel?.vehicleName?.value = ""
                // Posted to the input view's queue so the selection runs after the current
                // initData pass.
                mBinding?.nameInputTxt?.post { moveCursorToEnd() }
            }

            isBindingMode() -> {
                setBindingTitle()
                // Binding mode copies the intent's pin and modelId into the serial and VIN fields.
                viewModel?.vehicleSerial?.value = pin
                viewModel?.vehicleVin?.value = modelId
                viewModel?.vehicleName?.value = ""
                mBinding?.nameInputTxt?.post { moveCursorToEndAfterShow() }
            }

            else -> viewModel?.loadLocalVehicle(sn)
        }
    }

    override fun handleEvent(msg: Message) {
        when (msg.code) {
            8 -> {
                showSuccessNotice(msg.msg, {
                    startMainPage()
                }, 1.0F)
            }
            2 -> {
                if (msg.bool) {
                    startMainPage()
                } else {
                    showToast(R.string.app_common_msg_error_handle_fail)
                }
            }
        }
    }

    override fun onNextPress(view: View?) {
        super.onNextPress(view)
        when {
            isRebindAction() -> viewModel?.updateLiteVehicleName()
            isBindingMode() -> viewModel?.bindVehicleAndDownloadKey()
            else -> viewModel?.setVehicleName()
        }
    }

    override fun showResult(msg: Message) {
        super.showResult(msg)
        when (msg.code) {
            0 -> {
                showSuccessNotice(msg.msg, {
                    // RESULT_OK is set only once the success notice's callback runs, then the
                    // screen closes.
                    setResult(Activity.RESULT_OK)
                    finish()
                }, 1.0F)
            }
            1 -> {
                showFailureNotice(msg.msg)
            }
        }
    }

    /**
     * Filled from the intent in initData and read by the mode checks; keyActionType is 0 when the
     * extra is absent.
     */
    private var pin: String? = null
    private var modelId: String? = null
    private var keyActionType: Int = 0

    // Key action 100 marks a rebind
    private fun isRebindAction(): Boolean = keyActionType == 100

    private fun isBindingMode(): Boolean = !pin.isNullOrEmpty() && !modelId.isNullOrEmpty()

    private fun setBindingTitle() = mBinding?.topTitleView?.setTitle(R.string.app_addVehicle_binding_vehicle)

    /**
     * runCatching swallows any exception from setSelection, such as a stored name longer than the
     * field's text; a null name puts the cursor at 0.
     */
    private fun moveCursorToEnd() = runCatching {
        mBinding?.nameInputTxt?.setSelection(viewModel?.vehicleName?.value?.length ?: 0)
    }

    private fun moveCursorToEndAfterShow() = runCatching {
        mBinding?.nameInputTxt?.setSelection(viewModel?.vehicleName?.value?.length ?: 0)
    }

    companion object
}

/*
 * Shows and edits up to seven timing values for the device whose serial number travels in the
 * intent. start packs the serial and a map of byte extras into the intent. initData binds each row
 * to one of the view model's LiveData values, and a row appears only when its key is among the
 * extras. Tapping a row opens a wheel picker built from the view model's options, and a pick
 * updates the row text and calls applyTimeSetting. handleEvent turns result codes 8 and 9 into
 * toasts.
 */
package com.quariria.nokey.ui.setting.controltime

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bigkoo.pickerview.builder.OptionsPickerBuilder

import com.quariria.android.utils.id2Color
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.toSafeInt
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.databinding.LayoutControlTimeSettingBinding
import com.quariria.nokey.databinding.NokeyActivityControlTimeoutSettingBinding
import com.quariria.nokey.ui.setting.controltime.ControlTimeType.*

class ControlTimeoutSettingActivity : AppActivity<ControlTimeoutSettingViewModel, NokeyActivityControlTimeoutSettingBinding>() {

    companion object {
        /**
         * Each map entry becomes a Byte extra under its key, and bindRow later checks those keys
         * with hasExtra, so a type missing from the map ends up as a hidden row.
         */
        fun start(context: Context, sn: String?, data: Map<String, Byte>) {
            context.startActivity(Intent(context, ControlTimeoutSettingActivity::class.java).apply {
                XActivity.IntentOptions.setSn(this, sn)
                for ((key,value) in data) {
                    putExtra(key, value)
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_control_timeout_setting
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Hands the view model and this activity to the data-binding layout as its model and page
        // variables.
        mBinding?.model = viewModel
        mBinding?.page = this
    }

    override fun initData() {
        // Each with block passes a possibly null row binding as the receiver of the bindRow
        // extension, pairing a layout with its type and LiveData.
        with(mBinding?.unLockLayout) {
            bindRow(UNLOCK,viewModel?.getWelcomeTimeout())
        }

        with(mBinding?.lockLayout) {
            bindRow(LOCK,viewModel?.getKeyLessTimeout())
        }

        with(mBinding?.truckLayout) {
            bindRow(TRUCK,viewModel?.getEngineOffDelay())
        }

        with(mBinding?.truck1Layout) {
            bindRow(TRUCK_1,viewModel?.getHornTimeout())
        }

        with(mBinding?.truck2Layout) {
            bindRow(TRUCK_2,viewModel?.getLightTimeout())
        }
        with(mBinding?.searchLayout) {
            bindRow(SEARCH,viewModel?.getAlarmDelay())
        }
        with(mBinding?.lockCloseWindowLayout) {
            bindRow(LOCK_CLOSE_WINDOW,viewModel?.getUnlockDelay())
        }
    }

    // Declared on a nullable binding so a missing row layout is skipped through safe calls. The
    // observer is registered before the value is seeded, so the seeded value reaches the text.
    private fun LayoutControlTimeSettingBinding?.bindRow(type: ControlTimeType, liveValue: CustomMutableLiveData<Int>?) {
        liveValue?.observeSafe(this@ControlTimeoutSettingActivity){
            this@bindRow?.tvTime?.text = "$it"
        }
        val hasCmd = intent.hasExtra(type.key)
        if (hasCmd) {
            // the extra holds the value as an unsigned count of steps
            intent.getByteExtra(type.key, 0).toUByte().toInt().let {
                // A step count of zero, or a product below type.min, leaves the LiveData
                // unchanged. For example, a count of 3 with cmdStep 5 gives 15, which is applied
                // only when min is at most 15.
                if (it > 0 && (it*type.cmdStep>=type.min)) {
                    liveValue?.setValueData(it * type.cmdStep)
                }

            }
            this?.root?.setOnClickListener {
                // The picker opens at the value currently shown in the row text, not at the
                // LiveData value.
                showOptionPicker(type,this.tvTime.text.toString().toSafeInt())
            }
            this?.tvLabel?.text = type.label
            this?.tvTime?.hint = "${type.default}"
        }
        // A row with no extra is hidden, and it also never gets a click listener, label or hint.
        this?.root?.visible(hasCmd)
    }

    private fun showOptionPicker(type: ControlTimeType, value: Int){
        // The picker shows this list, and options1 is the chosen index. getOrNull drops an index
        // outside the list, and the safe call drops the pick when the list is null.
        val options = viewModel?.buildTimeOptions(type)
        val picker = OptionsPickerBuilder(this@ControlTimeoutSettingActivity) {options1, _, _, _ ->
            run {
                options?.getOrNull(options1)?.let {option ->
                    when(type){

                        LOCK -> {
                            // The row text is set here directly, and the row's LiveData is passed
                            // to applyTimeSetting together with the chosen option.
                            mBinding?.lockLayout?.tvTime?.text = "$option"
                            viewModel?.applyTimeSetting(XActivity.IntentOptions.getSn(intent),option,viewModel?.getKeyLessTimeout(),type)
                        }
                        UNLOCK -> {
                            mBinding?.unLockLayout?.tvTime?.text = "$option"
                            viewModel?.applyTimeSetting(XActivity.IntentOptions.getSn(intent),option,viewModel?.getWelcomeTimeout(),type)
                        }
                        TRUCK -> {
                            mBinding?.truckLayout?.tvTime?.text = "$option"
                            viewModel?.applyTimeSetting(XActivity.IntentOptions.getSn(intent),option,viewModel?.getEngineOffDelay(),type)
                        }
                        TRUCK_1 -> {
                            mBinding?.truck1Layout?.tvTime?.text = "$option"
                            viewModel?.applyTimeSetting(XActivity.IntentOptions.getSn(intent),option,viewModel?.getHornTimeout(),type)
                        }
                        TRUCK_2 -> {
                            mBinding?.truck2Layout?.tvTime?.text = "$option"
                            viewModel?.applyTimeSetting(XActivity.IntentOptions.getSn(intent),option,viewModel?.getLightTimeout(),type)
                        }
                        SEARCH -> {
                            mBinding?.searchLayout?.tvTime?.text = "$option"
                            viewModel?.applyTimeSetting(XActivity.IntentOptions.getSn(intent),option,viewModel?.getAlarmDelay(),type)
                        }
                        LOCK_CLOSE_WINDOW -> {
                            mBinding?.lockCloseWindowLayout?.tvTime?.text = "$option"
                            viewModel?.applyTimeSetting(XActivity.IntentOptions.getSn(intent),option,viewModel?.getUnlockDelay(),type)
                        }
                        else -> {}
                    }
                }
            }
        }.setSelectOptions(viewModel?.indexOfTimeOption(options,value) ?: 0).setBgColor(R.color.T100.id2Color()).setCancelColor(R.color.W50.id2Color()).setSubmitColor(R.color.W85.id2Color()).setTextColorCenter(R.color.W85.id2Color()).setTextColorOut(R.color.W30.id2Color()).setTitleBgColor(R.color.T100.id2Color()).build<Int>()

        // The options are attached only after build, and before show, so the wheel has its data
        // when it appears.
        picker.setPicker(options)
        picker.show()
    }

    override fun handleEvent(msg: Message){
        super.handleEvent(msg)
        when(msg.code){
            // Code 8 shows the fixed success string.
            8 -> {
                showToast(R.string.app_common_set_success)
            }
            9 -> {
                // Code 9 shows the message text, but only when it is not empty. Any other code is
                // handled only by the base class.
                if (msg.msg.isNotEmpty()){
                    showToast(msg.msg)
                }
            }
            else -> {}
        }
    }
}

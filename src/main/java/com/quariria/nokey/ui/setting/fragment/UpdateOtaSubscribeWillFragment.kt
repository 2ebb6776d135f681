/*
 * Shows the options for an OTA update: start it now, schedule it for the system appointment time,
 * or pick a number of hours from now. Each button handler first runs a debounce check and a
 * network check. It then opens a confirmation dialog, and only the dialog's OK action runs
 * checkPreconditions before calling the view model. create must set sn before initView runs. The
 * event listener is registered in initView and unregistered in onDestroyView, and handleEvent
 * reacts to message codes by navigating, showing feedback, or running updateCall.
 */
package com.quariria.nokey.ui.setting.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.jsbridge.bean.db.OtaUpdateDetailBean
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppFragment
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.databinding.FragmentUpdateOtaSubscribeWiilBinding
import com.quariria.nokey.ui.createMainPageIntent
import com.quariria.nokey.ui.global.EventDispatcher
import com.quariria.nokey.ui.setting.UpdateOtaCheckVersionActivity
import com.quariria.nokey.ui.setting.model.UpdateOtaSubscribeWillViewModel
import com.quariria.nokey.ui.setting.selectScheduleTimeDialog
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.utils.checkNetworkAndToast
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat

/**
 * The class-wide suppression covers the SimpleDateFormat built from a string resource pattern in
 * showTimePicker.
 */
@SuppressLint("SimpleDateFormat")
class UpdateOtaSubscribeWillFragment : AppFragment<UpdateOtaSubscribeWillViewModel, FragmentUpdateOtaSubscribeWiilBinding>() {

    /**
     * Set only by create; initView finishes the host activity when it is unset, so later uses
     * assume it holds a value.
     */
    lateinit var sn: String

    /**
     * Passed unchanged to initDetail, schedule and sendUpdate.
     */
    var hourOffset = 0

    /**
     * Dismissed and cleared on message codes 87 and 88; nothing in this class assigns it.
     */
    var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Must be set through create; codes 87 and 88 invoke it, and reading it while unset throws.
     */
    lateinit var updateCall : () -> Unit

    override fun layoutId(): Int {
        return R.layout.fragment_update_ota_subscribe_wiil
    }

    override fun initData() {
        super.initData()
        // When systemAppointTime is null the label shows "03:00".
        viewModel.updateDetail.observeSafe(this, { bean: OtaUpdateDetailBean ->
            mBinding?.tvActivityUpdateOtaSubscribeTomorrow?.text =
                id2String(
                    R.string.app_ota_upgrade_subscribe_on_wee_hours,
                    bean.systemAppointTime ?: "03:00"
                )
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mBinding?.model = viewModel
        mBinding?.page = this

        // This registration is paired with the unregister call in onDestroyView, so the listener
        // lasts only as long as the view.
        EventDispatcher.registerAll(viewModel.eventListener)

        // A fragment created without create, for example by the system restoring it, has no sn, so
        // it loads nothing and closes the activity.
        if (::sn.isInitialized) {
            viewModel.loadCondition(sn)
            viewModel.initDetail(sn, hourOffset)
        } else {
            activity?.finish()
            LogUtils.logd("UpdateOtaSubscribeWillFragment", "lateinit property sn has not been initialized")
        }
    }

    override fun onDestroyView() {
        EventDispatcher.unregisterAll(viewModel.eventListener)
        super.onDestroyView()
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            // Code 19 opens the version-check screen for the same sn and finishes the current
            // activity.
            19 -> {
                val intent =
                    Intent(mContext, UpdateOtaCheckVersionActivity::class.java)
                XActivity.IntentOptions.setSn(intent, sn)
                startActivity(intent)
                mContext?.finish()
            }
            32 -> {
                // The 1000 ms delay keeps the success toast visible before the main page opens;
                // the work runs in a coroutine launched by the view model.
                viewModel.launch {
                    showToast(id2String(R.string.app_common_set_success))
                    delay(1000)
                    mContext?.startActivity(mContext?.createMainPageIntent(true))
                }
            }
            // Both codes run the callback first, then dismiss the dialog and drop the reference.
            87, 88 -> {
                updateCall()
                bottomSheetDialog?.dismiss()
                bottomSheetDialog = null
            }
        }
    }

    /**
     * The picker returns an hour count that is added to the current time. For example, hour 2 adds
     * 7,200,000 ms, and the result is formatted for the confirm text; OK then schedules with that
     * hour.
     */
    fun showTimePicker(view: View?) {
        if (view == null || !DebouncingUtils.isValid(view)) return
        if (!checkNetworkAndToast()) {
            return
        }
        selectScheduleTimeDialog (
            callIndex = { hour ->

                val date = SimpleDateFormat(
                    id2String(R.string.app_common_time_mm_dd_hh_mm)
                ).format(System.currentTimeMillis() + 3600000 * hour)

                showMultiDialog(
                    id2String(R.string.app_ota_upgrade_title),
                    id2String(R.string.app_ota_subscribe_select_time_dialog_label, date),
                    okActionCallback = {
                        if (!checkPreconditions()) return@showMultiDialog
                        viewModel.schedule(sn, hourOffset, hour)
                    })
            }
        )
    }

    /**
     * Preconditions are checked again when OK is pressed because vehicle or network state can
     * change while the dialog is open.
     */
    fun showUpdateNowDialog(view: View?) {
        if (view == null || !DebouncingUtils.isValid(view)) return
        if (!checkNetworkAndToast()) {
            return
        }
        showMultiDialog(
            id2String(R.string.app_ota_upgrade_title),
            id2String(R.string.app_ota_update_now_dialog_label),
            okActionCallback = {
                if (!checkPreconditions()) return@showMultiDialog
                viewModel.sendUpdate(sn, hourOffset)
            })
    }

    fun showTomorrowDialog(view: View?) {
        if (view == null || !DebouncingUtils.isValid(view)) return
        if (!checkNetworkAndToast()) {
            return
        }
        // The text shows an empty time if the update detail has not loaded yet.
        showMultiDialog(
            id2String(R.string.app_ota_upgrade_title),
            id2String(
                R.string.app_ota_subscribe_tomorrow_dialog_label,
                viewModel.updateDetail.value?.systemAppointTime ?: ""
            ),
            okActionCallback = {
                if (!checkPreconditions()) return@showMultiDialog
                viewModel.schedule(sn, hourOffset)
            })
    }

    /**
     * Checks run in this order: network, vehicle online, state and condition flags, then update
     * eligibility. The first failure shows its toast and returns false. Because of the else-if,
     * the battery check runs only when the voltage check passes.
     */
    private fun checkPreconditions(): Boolean {
        if (!checkNetworkAndToast()) {
            return false
        }
        if (!VehicleStateManager.instance.isOnline()) {
            showToast(getString(R.string.app_common_vehicle_offline_retry))
            return false
        }
        if (viewModel.stateFlag.value == true || viewModel.conditionFlag.value == true) {
            showToast(id2String(R.string.app_common_engine_off_try_again))
            return false
        }
        if (!viewModel.isNormalUpdateEnabled()) {
            showToast(id2String(R.string.app_ota_upgrade_low_voltage))
            return false
        } else if (!viewModel.isElectricUpdateEnabled()) {
            showToast(id2String(R.string.app_ota_upgrade_low_battery))
            return false
        }

        return true
    }

    companion object {
        /**
         * This is the only path in this class that sets sn, updateCall, hourOffset and the tag.
         */
        fun create(sn: String , hourOffset : Int ,updateCall : () -> Unit ): UpdateOtaSubscribeWillFragment {
            val fragment = UpdateOtaSubscribeWillFragment()
            fragment.sn = sn
            fragment.updateCall = updateCall
            fragment.hourOffset = hourOffset
            fragment.xTag = "update_ota_subscribe_will_fragment"
            return fragment
        }
    }
}

/*
 * Confirms a pending smart-lock function change for one vehicle and closes once the change
 * applies. The serial number, target state byte and action type are read from the intent, and the
 * action type picks the title and highlighted description. The view model loads the local lock
 * state and the vehicle. Confirming sends the target state: touch-handle goes through its own
 * call, lock needs a disclaimer first, and any other type is sent directly. Success or cancel
 * posts an empty "smart_function_finish" event and closes the screen.
 */
package com.quariria.nokey.ui.v2.control.smart

import android.os.Bundle
import android.widget.TextView

import com.quariria.android.utils.covertHighlightSpan
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.databinding.NokeyActivitySmartFunctionFinishBinding
import com.quariria.nokey.ui.control.SmartLockConfig
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.jeremyliao.liveeventbus.LiveEventBus

class SmartFunctionFinishActivity :
    AppActivity<VehicleSmartLockHomeViewModel, NokeyActivitySmartFunctionFinishBinding>() {

    private val tvDes by lazy { findViewById<TextView>(R.id.tvDes) }
    private val tvFinish by lazy { findViewById<TextView>(R.id.tvFinish) }
    private val tvCancel by lazy { findViewById<TextView>(R.id.tvCancel) }

    private val serialNumber by lazy { XActivity.IntentOptions.getSn(intent) }

    private val bizType by lazy {
        intent.getIntExtra(
            "KeyBizType",
            KeyVersion.PRO.getType()
        )
    }
    /**
     * A byte of -1 is the default when the extra is absent, and the confirm button treats it as an
     * error instead of sending it.
     */
    private val stateCode by lazy { intent.getByteExtra("KeyStateCode", -1) }
    private val actionType by lazy {
        intent.getStringExtra("KeyActionType")
    }

    /**
     * The mark string is passed to covertHighlightSpan with remark_color, so that substring of the
     * reminder is shown in the remark color.
     */
    private fun setLockChangeFinishText() {
        val lockFinishReminder =
            id2String(R.string.app_smartLock_lock_change_finish_label)
        val lockFinishMark =
            id2String(R.string.app_smartLock_lock_change_finish_label_mark)
        tvDes.text =
            lockFinishReminder.covertHighlightSpan(lockFinishMark, id2Color(R.color.remark_color))
    }

    private fun setUnlockChangeFinishText() {
        val unlockFinishReminder =
            id2String(R.string.app_smartLock_unlock_change_finish_label)
        val unlockFinishMark =
            id2String(R.string.app_smartLock_unlock_change_finish_label_mark)
        tvDes.text = unlockFinishReminder.covertHighlightSpan( unlockFinishMark, id2Color(R.color.remark_color)
        )
    }

    override fun initData() {

        // Touch-handle actions reuse the unlock title and text. A null or unknown action type
        // leaves both unchanged.
        if (actionType == SmartLockConfig.getUnLockState().key || actionType == SmartLockConfig.getTouchHandleState().key) {
            mBinding?.topTitleView?.setTitle(id2String(R.string.app_smartLock_item_unlock))
            setUnlockChangeFinishText()
        } else if (actionType == SmartLockConfig.getLockState().key) {
            mBinding?.topTitleView?.setTitle(id2String(R.string.app_smartLock_item_lock))
            setLockChangeFinishText()
        }

        // Both loads are keyed by the same serial number. Their results arrive through the view
        // model, not here.
        viewModel?.loadLocalSmartLockState(serialNumber)
        viewModel?.loadVehicle(serialNumber, true)

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        tvFinish.setOnDoubleCheckClick {
            // stateCode is a Byte, so -1 must be converted to compare equal. This is the -1
            // default that getByteExtra returns when the extra is missing.
            if (stateCode == (-1).toByte()) {
                showToast(id2String(R.string.app_common_msg_error_handle_fail))
                return@setOnDoubleCheckClick
            }
            if (actionType == SmartLockConfig.getTouchHandleState().key) {
                // The screen closes only when the callback reports true. On false it stays open
                // with no message.
                viewModel?.changeTouchHandleMode(serialNumber, stateCode) {
                    if (it) {
                        LiveEventBus.get("smart_function_finish", String::class.java).post("")
                        finish()
                    }

                }
            } else if (actionType == SmartLockConfig.getLockState().key) {
                // The lock state is sent only if the user agrees. Disagreeing dismisses with no
                // action.
                showMultiDialog(
                    id2String(R.string.app_smartLock_disclaimer_title),
                    id2String(R.string.app_smartLock_disclaimer_content),
                    R.string.app_common_dialog_agree,
                    {
                        // This branch does not finish. Closing waits for the smart lock state
                        // observer below.
                        viewModel?.setSmartLockState(serialNumber, stateCode)
                    },
                    R.string.app_common_dialog_disagree,
                    null,
                    false
                )
            } else {
                viewModel?.setSmartLockState(serialNumber, stateCode)
            }

        }

        // Cancel posts the same event as a successful change, so listeners cannot tell the two
        // apart.
        tvCancel.setOnDoubleCheckClick {
            LiveEventBus.get("smart_function_finish", String::class.java).post("")
            finish()
        }

        // Close once the reported state matches the requested one
        if (actionType != SmartLockConfig.getTouchHandleState().key) {
            // Touch-handle is excluded because its callback already closes the screen. For
            // example, an observed state equal to stateCode 1 closes it, and any other value is
            // ignored.
            viewModel?.smartLockState?.observeSafe(this) {
                if (stateCode == it) {
                    LiveEventBus.get("smart_function_finish", String::class.java).post("")
                    finish()
                }
            }
        }

    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_smart_function_finish
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}

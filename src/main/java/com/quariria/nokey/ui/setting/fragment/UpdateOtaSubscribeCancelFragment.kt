/*
 * Shows when a scheduled OTA update for one device is due and lets the user cancel that
 * appointment. The arguments set by newInstance supply the serial number, task id and time, and
 * initView uses them to load the details through the view model. When the base class delivers a
 * message with code 8, the fragment runs the callback that was passed to newInstance.
 */
package com.quariria.nokey.ui.setting.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.quariria.android.utils.id2String
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppFragment
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.databinding.FragmentUpdateOtaSubscribeCancelBinding
import com.quariria.nokey.ui.setting.model.UpdateOtaSubscribeWillViewModel
import com.quariria.nokey.utils.checkNetworkAndToast
import java.text.SimpleDateFormat

class UpdateOtaSubscribeCancelFragment :
    AppFragment<UpdateOtaSubscribeWillViewModel, FragmentUpdateOtaSubscribeCancelBinding>() {
    /**
     * sn, taskId and appointTime are read from the arguments newInstance sets, so a fragment the
     * system re-creates gets them back. updateCall is set only through newInstance.
     */
    val sn: String by lazy { arguments?.getString("sn").orEmpty() }
    /**
     * This is lateinit, so reading it before newInstance assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var updateCall: () -> Unit
    val taskId: Int by lazy { arguments?.getInt("taskId") ?: 0 }
    val appointTime: Long by lazy { arguments?.getLong("appointTime") ?: 0L }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // Every message reaches the base class first. Only code 8 runs the caller's callback.
        if (msg.code == 8) {
            updateCall()
        }
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        mBinding?.setModel(viewModel)
        mBinding?.setPage(this)
        // The time pattern comes from a string resource and is applied in the default locale and
        // time zone. The result is then placed into a second string resource. A missing
        // appointTime argument becomes 0, which formats as the epoch.
        mBinding?.tvActivityUpdateOtaSubscribeCancelTime?.text =
            R.string.app_ota_upgrade_time_value.id2String(
                SimpleDateFormat(R.string.app_common_time_mm_dd_hh_mm.id2String()).format(
                    appointTime
                )
            )
        // A missing sn reaches the view model as an empty string, and a missing taskId reaches it
        // as 0.
        viewModel.initDetail(sn,taskId)

    }




    /**
     * 取消预约
     */
    fun onConfirmClick(v: View?) {
        v?.let {

            // Repeat taps on the same view inside the debounce interval are dropped.
            if (!DebouncingUtils.isValid(it)) {
                return
            }
            // The cancel request is sent only when the network check passes.
            if (checkNetworkAndToast()) {
                viewModel.cancelSchedule(sn,taskId)
            }

        }
    }


    companion object Factory {
        fun newInstance(sn: String, taskId: Int, appointTime: Long, updateCall: () -> Unit) : UpdateOtaSubscribeCancelFragment {
            return UpdateOtaSubscribeCancelFragment().apply {
                // These keys must match the ones the lazy properties read.
                arguments = bundleOf("sn" to sn, "taskId" to taskId, "appointTime" to appointTime)
                this.updateCall = updateCall
                xTag = "update_ota_subscribe_cancel_fragment"
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_update_ota_subscribe_cancel
    }



}

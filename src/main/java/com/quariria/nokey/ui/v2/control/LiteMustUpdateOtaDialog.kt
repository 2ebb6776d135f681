/*
 * Shows a firmware update prompt for a Lite device from a response object handed in before
 * display, listing its note titles and hiding the later option when the update is mandatory.
 * setUpdateRes must run before initView, because the response is rendered only once there. Showing
 * the dialog opens the OTAUpgrade step in HomeDialogSortManager and dismissal finishes it, so the
 * two stay paired.
 */
package com.quariria.nokey.ui.v2.control

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.gone
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppCenterBaseDialogFragment
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.component.OtaUpdateLimiter
import com.quariria.nokey.component.dialog.DialogType
import com.quariria.nokey.component.dialog.HomeDialogSortManager
import com.quariria.nokey.databinding.DialogOtaMustUpdateLiteBinding
import com.quariria.nokey.network.entity.response.LiteOTAFirmwareUpdateRes
import com.quariria.nokey.ui.lite.LiteUpdateOtaSubscribeActivity
import com.quariria.nokey.utils.checkNetworkAndToast
import java.util.ArrayList

class LiteMustUpdateOtaDialog : AppCenterBaseDialogFragment<AppViewModel, DialogOtaMustUpdateLiteBinding>() {
    /**
     * Null until setUpdateRes is called; while null nothing is rendered and both buttons pass a
     * null serial number onward.
     */
    private var updateRes: LiteOTAFirmwareUpdateRes? = null

    private val tag = "LiteMustUpdateOtaDialog"

    private fun onInputDataChange() {
        if (updateRes != null) {
            renderUpdateInfo(updateRes!!)
        }
    }

    fun setUpdateRes(updateRes: LiteOTAFirmwareUpdateRes?) {
        this.updateRes = updateRes
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        mBinding?.page = this

        onInputDataChange()

        HomeDialogSortManager.processStep(DialogType.OTAUpgrade)
        LogUtils.logi(tag, "LiteMustUpdateOtaDialog initView")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        HomeDialogSortManager.finishStepDelayed(DialogType.OTAUpgrade)
    }

    fun onUpgradeClick(view: View) {
        // The network check runs first, so with no connection the dialog stays open and nothing is
        // recorded with the limiter.
        if (!checkNetworkAndToast()) {
            return
        }
        LiteUpdateOtaSubscribeActivity.Launcher.start(mContext, updateRes?.sn)
        dismiss()
        OtaUpdateLimiter.recordOtaUpdate(updateRes?.sn, updateRes?.taskId.toString())
    }

    fun onLaterClick(view: View) {
        dismissAllowingStateLoss()
        // Choosing later records the same serial number and task id as upgrading, so either choice
        // updates OtaUpdateLimiter.
        OtaUpdateLimiter.recordOtaUpdate(updateRes?.sn, updateRes?.taskId.toString())
    }

    private fun renderUpdateInfo(updateRes: LiteOTAFirmwareUpdateRes) {
        mBinding?.tvUpdateContent?.text = formatNoteList(updateRes.noteList)

        // A mandatory update removes the later option with gone, so it takes no layout space;
        // otherwise it is shown.
        if (updateRes.isMustUpdate()) {
            mBinding?.tvDialogMustUpdateAfter?.gone()
        } else {
            mBinding?.tvDialogMustUpdateAfter?.visible()
        }
    }

    /**
     * Appends each map's title value plus a space and newline, e.g. titles A and B give "A \nB
     * \n"; a null list gives an empty string.
     */
    private fun formatNoteList(noteList: ArrayList<Map<String, String>>?): String {
        val sb = StringBuffer("")
        noteList?.forEach {
            sb.append("${it["title"]} \n")
        }
        return sb.toString()
    }

    override fun layoutId(): Int {
        return R.layout.dialog_ota_must_update_lite
    }

}

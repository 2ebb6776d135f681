/*
 * Shows a vehicle's migration state (vwType and vwMsg on the app's current vehicle) on the home
 * screen as a top tip bar and a set of migration dialogs, and reacts to the user's answers.
 * bindVwTopTips keeps two local dialog references that three observers share: current-vehicle
 * changes hide the tip and drop dialogs that no longer match, the sort manager's VwMigrateDialog
 * step builds the dialog for the type, and a successful authorization closes the agreement
 * dialogs. Dismissed or handled prompts are recorded in viewModel.popShownMap under "<sn>:<type>"
 * keys so they are not shown again. Each created dialog's view is tagged with its type and sn so
 * later emissions can tell whether it still matches. Each migration dialog's dismiss listener
 * finishes the sort manager step.
 */
package com.quariria.nokey.ui.v2.control

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.common.Constant
import com.quariria.nokey.component.dialog.DialogType
import com.quariria.nokey.component.dialog.HomeDialogSortManager
import com.quariria.nokey.component.dialog.ProcessState
import com.quariria.nokey.ui.common.QuaririaWebViewActivity
import com.quariria.nokey.ui.v2.control.model.VehicleHomeViewModel
import com.quariria.nokey.ui.v3.MineActivity
import com.quariria.nokey.utils.WeChatUtil
import com.quariria.nokey.utils.showLayoutDialog
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView

/**
 * 置顶提示条关闭按钮：记录已关闭并隐藏提示条
 */
fun VehicleHomeFragment.bindTopTipsClose(viewModel: VehicleHomeViewModel) {
    // The close button writes the same "<selectedSn>:3" key that bindVwTopTips checks before
    // showing a type 3 tip. After the user closes the tip, later emissions for that vehicle leave
    // it hidden.
    mBinding?.includeTopTipsVw?.let {
        it.imgClose.setOnClickListener { _ ->
            val key = "${viewModel.getSelectedSn()}:3"
            viewModel.popShownMap[key] = true
            it.root.gone()
        }
    }
}

/**
 * 判断当前对话框是否与目标 (vwType, sn) 相同且正在显示
 */
private fun isSameVwDialogShowing(fragment: VehicleHomeFragment, dialog: MaterialDialog?, vwType: Int, sn: String?): Boolean {
    // Reads the tags that bindVwTopTips sets after creating a dialog. A null dialog, or a view
    // without tags, yields null tags, and a null type tag never equals an Int vwType, so the
    // result is false.
    val tag = dialog?.let { it.getCustomView() }?.getTag(R.id.quariria_home_top_vw_type)
    val snTag = dialog?.let { it.getCustomView() }?.getTag(R.id.quariria_vehicle_sn)
    // All three must hold: same sn (null equals null), same type, and the dialog is showing.
    return snTag == sn && tag == vwType && dialog?.isShowing == true
}

private fun createType1Dialog(
    fragment: VehicleHomeFragment,
    context: Context,
    content: String,
    vwType: Int,
    cancelCallback: (MaterialDialog) -> Unit,
    agreeCallback: (MaterialDialog) -> Unit
): MaterialDialog {
    // The checkbox state belongs to this one dialog instance and is captured by its click
    // closures. Each newly created dialog starts unchecked.
    var isChecked = false
    fun toggleAgreement(icon: ImageView) {
        isChecked = !isChecked
        if (isChecked) icon.setImageResource(R.drawable.agreement_icon_selected)
        else icon.setImageResource(R.drawable.icon_unselect_gray_20)
    }

    // The icon and its label both toggle the same flag, so tapping either one flips the state.
    val dialog = MaterialDialog(context).showLayoutDialog(com.quariria.nokey.R.layout.dialog_vw_dialog_type1).apply {
        val view = this.getCustomView()
        view.findViewById<TextView>(R.id.tv_dialog_content)?.text = content
        view.findViewById<AppCompatTextView>(R.id.tvCancel)?.setOnClickListener { cancelCallback(this) }
        val icon = view.findViewById<ImageView>(R.id.agreementIcon)
        icon.setOnClickListener { toggleAgreement(icon) }
        view.findViewById<TextView>(R.id.agreementLabel).setOnClickListener { toggleAgreement(icon) }
        view.findViewById<TextView>(R.id.tvWebUrl).setOnClickListener {
            fragment.startActivity(Intent(context, QuaririaWebViewActivity::class.java).apply {
                XActivity.IntentOptions.setWebUrl(this, Constant.URL.userInfoVW())
                XActivity.IntentOptions.setExtraData(this, "授权服务协议")
            })
        }
        // Agree only proceeds while the box is checked; otherwise a toast is shown and
        // agreeCallback is not called.
        view.findViewById<AppCompatTextView>(R.id.tvAgree)?.setOnClickListener {
            if (!isChecked) {
                fragment.showToast(id2String(R.string.app_login_need_agree_agreement))
                return@setOnClickListener
            }
            agreeCallback(this)
        }
        // Any dismissal, whether from cancel, replacement by a newer dialog or a vehicle change,
        // finishes the VwMigrateDialog step so the sort manager can move on.
        setOnDismissListener {
            HomeDialogSortManager.finishStepDelayed(DialogType.VwMigrateDialog)
        }
    }
    return dialog
}

private fun createType2Dialog(
    fragment: VehicleHomeFragment,
    context: Context,
    content: String,
    vwType: Int,
    unbindCallback: () -> Unit,
    agreeCallback: () -> Unit
): MaterialDialog {
    // Same per-dialog checkbox state as in the type 1 dialog.
    var isChecked = false
    fun toggleAgreement(icon: ImageView) {
        isChecked = !isChecked
        if (isChecked) icon.setImageResource(R.drawable.agreement_icon_selected)
        else icon.setImageResource(R.drawable.icon_unselect_gray_20)
    }

    val dialog = MaterialDialog(context).showLayoutDialog(com.quariria.nokey.R.layout.dialog_vw_dialog_type2).apply {
        val view = this.getCustomView()
        view.findViewById<TextView>(R.id.tv_dialog_content)?.text = content
        val icon = view.findViewById<ImageView>(R.id.agreementIcon)
        icon.setOnClickListener { toggleAgreement(icon) }
        view.findViewById<TextView>(R.id.agreementLabel).setOnClickListener { toggleAgreement(icon) }
        view.findViewById<TextView>(R.id.tvWebUrl).setOnClickListener {
            fragment.startActivity(Intent(context, QuaririaWebViewActivity::class.java).apply {
                XActivity.IntentOptions.setWebUrl(this, Constant.URL.userInfoVW())
                XActivity.IntentOptions.setExtraData(this, "授权服务协议")
            })
        }
        // The same checkbox gate as type 1 applies here. agreeCallback gets no dialog argument,
        // because this layout has no cancel button.
        view.findViewById<AppCompatTextView>(R.id.tvAgree)?.setOnClickListener {
            if (!isChecked) {
                fragment.showToast(id2String(R.string.app_login_need_agree_agreement))
                return@setOnClickListener
            }
            agreeCallback()
        }
        // Unbind only runs the callback and does not dismiss the dialog, so it stays open behind
        // the unbind page.
        view.findViewById<AppCompatTextView>(R.id.tvUnbind)?.setOnClickListener { unbindCallback() }
        setOnDismissListener {
            HomeDialogSortManager.finishStepDelayed(DialogType.VwMigrateDialog)
        }
    }
    return dialog
}

private fun createType5Dialog(fragment: VehicleHomeFragment, context: Context, content: String, vwType: Int, cancelCallback: (MaterialDialog) -> Unit): MaterialDialog {
    val dialog = MaterialDialog(context).showLayoutDialog(com.quariria.nokey.R.layout.dialog_vw_dialog_type5).apply {
        val view = this.getCustomView()
        view.findViewById<TextView>(R.id.tv_dialog_content)?.text = content
        // The single OK button goes through cancelCallback, which the caller uses to record the
        // prompt as seen and dismiss it.
        view.findViewById<AppCompatTextView>(R.id.tvOk)?.setOnClickListener { cancelCallback(this) }
        setOnDismissListener {
            HomeDialogSortManager.finishStepDelayed(DialogType.VwMigrateDialog)
        }
    }
    return dialog
}

private fun createType6Dialog(fragment: VehicleHomeFragment, context: Context, content: String, vwType: Int): MaterialDialog {
    val dialog = MaterialDialog(context).showLayoutDialog(com.quariria.nokey.R.layout.dialog_vw_dialog_type6).apply {
        val view = this.getCustomView()
        view.findViewById<TextView>(R.id.tv_dialog_content)?.text = content
        // None of the three buttons dismisses this dialog. They only navigate away or open the
        // mini program.
        view.findViewById<AppCompatTextView>(R.id.tvChangeVehicle)?.setOnClickListener { fragment.openVehicleSelectList() }
        view.findViewById<AppCompatTextView>(R.id.tvMinePage)?.setOnClickListener { fragment.startActivity(Intent(context, MineActivity::class.java)) }
        view.findViewById<AppCompatTextView>(R.id.tvWeChatMiniProgram)?.setOnClickListener {
            val wechatUtil = WeChatUtil()
            // Without WeChat installed, a toast is shown and nothing is opened.
            if (!wechatUtil.isWeChatInstalled()) {
                fragment.showToast("请先安装微信")
                return@setOnClickListener
            }
            val path = wechatUtil.getCarControlHubPath()
            wechatUtil.openMiniProgram(wechatUtil.getMiniProgramId(), path)
        }
        setOnDismissListener {
            HomeDialogSortManager.finishStepDelayed(DialogType.VwMigrateDialog)
        }
    }
    return dialog
}

/**
 * 同意确认弹窗：显示时隐藏之前的弹窗，取消时再恢复显示
 */
private fun createAgreeConfirmDialog(
    fragment: VehicleHomeFragment,
    context: Context,
    previousDialog: MaterialDialog?,
    agreeCallback: () -> Unit
): MaterialDialog {
    // The confirm dialog has no dismiss listener, so closing it never finishes the sort manager
    // step. Only the previous migration dialog's dismissal does that.
    val dialog = MaterialDialog(context).showLayoutDialog(com.quariria.nokey.R.layout.dialog_vw_dialog_confirm_agree).apply {
        val view = this.getCustomView()
        view.findViewById<AppCompatTextView>(R.id.tvCancel)?.setOnClickListener {
            // Cancel closes the confirmation and brings back the migration dialog that was hidden
            // underneath it.
            dismiss()
            previousDialog?.show()
        }
        view.findViewById<AppCompatTextView>(R.id.tvAgree)?.setOnClickListener { agreeCallback() }
    }
    // Hiding rather than dismissing keeps the previous dialog alive and does not fire its dismiss
    // listener, so the VwMigrateDialog step stays open while the user confirms.
    previousDialog?.hide()
    return dialog
}

/**
 * 根据当前车辆的迁移状态控制置顶提示条和迁移相关弹窗
 */
fun VehicleHomeFragment.bindVwTopTips(viewModel: VehicleHomeViewModel) {
    // These locals are captured by all three observers below and persist across their emissions.
    // dialog is the current migration dialog and confirmDialog is the agreement confirmation.
    var dialog: MaterialDialog? = null
    var confirmDialog: MaterialDialog? = null

    App.instance().currentVehicle.observe(this) { bean ->
        if (bean == null) {
            // With no current vehicle, the tip is hidden and both dialogs are dismissed and
            // cleared.
            mBinding?.includeTopTipsVw?.root?.let { it.gone() }
            dialog?.dismiss()
            dialog = null
            confirmDialog?.dismiss()
            confirmDialog = null
            return@observe
        }
        val vwType = bean.vwType
        val vwMsg = bean.vwMsg
        // Only type 3 with a non-empty message uses the top tip. Every other state hides it.
        if (vwType == 3 && !vwMsg.isNullOrEmpty()) {
            val key = "${viewModel.getSelectedSn()}:$vwType"
            val suppressed = viewModel.popShownMap[key] == true
            // A suppressed type 3 leaves the top tip as it is; the dialog checks below still run
            // for this emission.
            if (!suppressed) {
                mBinding?.includeTopTipsVw?.title?.text = vwMsg
                mBinding?.includeTopTipsVw?.root?.let { it.visible() }
            }
        } else {
            mBinding?.includeTopTipsVw?.root?.let { it.gone() }
        }

        // This observer never creates dialogs; it only drops stale ones. The creation path lives
        // in the sort manager observer.
        val dialogSn = dialog?.let { it.getCustomView() }?.getTag(R.id.quariria_vehicle_sn)
        val dialogType = dialog?.let { it.getCustomView() }?.getTag(R.id.quariria_home_top_vw_type)
        // For example, a dialog tagged sn "A1" and type 1 is dismissed when the vehicle becomes
        // "B2" or its type becomes 2. With no dialog, both tags are null, and dismissing null does
        // nothing.
        val shouldDismiss = (dialogSn != bean.sn) || (dialogType != vwType)
        if (shouldDismiss) {
            dialog?.dismiss()
            dialog = null
        } else {
            // Even a matching dialog is dropped once its message is gone or the type moves to 3 or
            // 4.
            if (vwType == null || vwMsg.isNullOrEmpty() || vwType == 3 || vwType == 4) {
                dialog?.dismiss()
                dialog = null
            }
        }
    }

    // 用HomeDialogSortManager统一管理VwMigrateDialog的弹窗流程
    HomeDialogSortManager.observeSortItem(this) { sortItem ->
        if (sortItem?.step == DialogType.VwMigrateDialog && sortItem.process == ProcessState.NONE) {
            val context = this.context ?: return@observeSortItem
            val currentVehicle = App.instance().currentVehicle.value ?: return@observeSortItem
            val vwType = currentVehicle.vwType
            val vwMsg = currentVehicle.vwMsg
            // An empty message means there is nothing to prompt, so the step is finished at once
            // without a dialog.
            if (vwMsg.isNullOrEmpty()) {
                dialog?.dismiss()
                dialog = null
                HomeDialogSortManager.finishStepDelayed(DialogType.VwMigrateDialog)
                return@observeSortItem
            }
            val sn = currentVehicle.sn

            // The suppression key uses the view model's selected sn, while the dialog tags use
            // currentVehicle.sn.
            val key = "${viewModel.getSelectedSn()}:$vwType"
            val isPopShown = viewModel.popShownMap[key] == true

            // Types 1 and 5 honor popShownMap and finish the step immediately when suppressed.
            // Types 2 and 6 are rebuilt whenever no matching dialog is showing. For example, once
            // the user cancels type 1 for "A1", "A1:1" is true and the next type 1 step for "A1"
            // is skipped.
            when (vwType) {
                1 -> {
                    // If the same type and sn dialog is already showing, nothing is done and the
                    // step stays open until that dialog is dismissed.
                    if (!isSameVwDialogShowing(this, dialog, vwType, sn)) {
                        dialog?.dismiss()
                        dialog = null
                        if (!isPopShown) {
                            dialog = createType1Dialog(this, context, vwMsg, vwType,
                                cancelCallback = {
                                    viewModel.popShownMap["${viewModel.getSelectedSn()}:$vwType"] = true
                                    it.dismiss()
                                },
                                agreeCallback = { _ ->
                                    try {
                                        // Any earlier confirmation is closed first, so only one is
                                        // ever tracked. Failures are logged, not thrown.
                                        confirmDialog?.dismiss()
                                        confirmDialog = null
                                    } catch (e: Throwable) {
                                        LogUtils.logw("TAG", "runCatchingAndLog", e)
                                    }
                                    confirmDialog = createAgreeConfirmDialog(this, context, dialog) {
                                        viewModel.sendAgreeTransform()
                                    }
                                }
                            )
                            // Tags are set after creation. isSameVwDialogShowing and the other two
                            // observers use them to identify this dialog.
                            dialog?.let { d ->
                                d.getCustomView()?.let { view ->
                                    view.setTag(R.id.quariria_home_top_vw_type, vwType)
                                    view.setTag(R.id.quariria_vehicle_sn, sn)
                                }
                            }
                        } else {
                            HomeDialogSortManager.finishStepDelayed(DialogType.VwMigrateDialog)
                        }
                    }
                }
                2 -> {
                    if (!isSameVwDialogShowing(this, dialog, vwType, sn)) {
                        dialog?.dismiss()
                        // Type 2 has no cancel path and writes nothing to popShownMap, so it
                        // reappears on every VwMigrateDialog step while no matching dialog shows.
                        dialog = createType2Dialog(this, context, vwMsg, vwType,
                            unbindCallback = {
                                viewModel.openUnbindPage(context)
                            },
                            agreeCallback = {
                                try {
                                    confirmDialog?.dismiss()
                                    confirmDialog = null
                                } catch (e: Throwable) {
                                    LogUtils.logw("TAG", "runCatchingAndLog", e)
                                }
                                confirmDialog = createAgreeConfirmDialog(this, context, dialog) {
                                    viewModel.sendAgreeTransform()
                                }
                            }
                        )
                        dialog?.let { d ->
                            d.getCustomView()?.let { view ->
                                view.setTag(R.id.quariria_home_top_vw_type, vwType)
                                view.setTag(R.id.quariria_vehicle_sn, sn)
                            }
                        }
                    }
                }
                5 -> {
                    if (!isSameVwDialogShowing(this, dialog, vwType, sn)) {
                        dialog?.dismiss()
                        dialog = null
                        if (!isPopShown) {
                            // Tapping OK marks "<selectedSn>:5" as shown and dismisses. The
                            // dismiss listener then finishes the step.
                            dialog = createType5Dialog(this, context, vwMsg, vwType,
                                cancelCallback = {
                                    viewModel.popShownMap["${viewModel.getSelectedSn()}:$vwType"] = true
                                    it.dismiss()
                                }
                            )
                            dialog?.let { d ->
                                d.getCustomView()?.let { view ->
                                    view.setTag(R.id.quariria_home_top_vw_type, vwType)
                                    view.setTag(R.id.quariria_vehicle_sn, sn)
                                }
                            }
                        } else {
                            HomeDialogSortManager.finishStepDelayed(DialogType.VwMigrateDialog)
                        }
                    }
                }
                6 -> {
                    if (!isSameVwDialogShowing(this, dialog, vwType, sn)) {
                        dialog?.dismiss()
                        // Type 6 cannot be suppressed and its buttons do not dismiss it. Only a
                        // later emission or an outside dismissal closes it.
                        dialog = createType6Dialog(this, context, vwMsg, vwType)
                        dialog?.let { d ->
                            d.getCustomView()?.let { view ->
                                view.setTag(R.id.quariria_home_top_vw_type, vwType)
                                view.setTag(R.id.quariria_vehicle_sn, sn)
                            }
                        }
                    }
                }
                else -> {
                    // Types 3, 4, null or any other value get no dialog; the old one is dropped
                    // and the step is finished. Type 3 is covered by the top tip.
                    dialog?.dismiss()
                    dialog = null
                    HomeDialogSortManager.finishStepDelayed(DialogType.VwMigrateDialog)
                }
            }
        }
    }

    // 授权成功后关闭授权相关弹窗，并记录置顶提示已处理
    viewModel.authorizationLiveData.observeSafe(this) { isAuth ->
        if (isAuth) {
            try {
                val type = dialog?.let { it.getCustomView() }?.getTag(R.id.quariria_home_top_vw_type)
                // Only the agreement dialogs (types 1 and 2) are closed on authorization. Type 5
                // and 6 dialogs stay.
                if (type == 1 || type == 2) {
                    dialog?.dismiss()
                    dialog = null
                }
            } catch (e: Throwable) {
                LogUtils.logw("TAG", "runCatchingAndLog", e)
            }
            try {
                // The confirmation is closed whichever migration dialog was open.
                confirmDialog?.dismiss()
                confirmDialog = null
            } catch (e: Throwable) {
                LogUtils.logw("TAG", "runCatchingAndLog", e)
            }
            // This marks the type 3 tip as handled for the selected vehicle so later emissions do
            // not re-show it. It does not hide a tip that is already visible.
            viewModel.popShownMap["${viewModel.getSelectedSn()}:3"] = true
        }
    }
}

/*
 * Shows a bottom sheet with open and close commands for one vehicle part, and guards a forced OTA
 * update dialog. showVehicleControlDialog sets the titles by part type, turns the type into open
 * and close aliases, and hides any button whose precondition VehicleStatusManager rejects. A
 * button click goes to sendOpenCommand or sendCloseCommand. Each dismisses the sheet, runs the VIP
 * and remote warning checks in the view model's scope, and sends the command only when the checks
 * succeed. The two showMustUpdateOtaDialog extensions run the same early-return guards before they
 * replace the fragment's OTA dialog.
 */
package com.quariria.nokey.ui.v3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.DebouncingUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quariria.android.utils.id2String
import com.quariria.android.utils.makeBackgroundTransparent
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokeeu.key.components.implementation.log.LogUtils
import com.quariria.nokey.R
import com.quariria.nokey.architecture.utils.hasPart
import com.quariria.nokey.architecture.utils.startVibrator
import com.quariria.nokey.ui.MainPageActivity
import com.quariria.nokey.ui.control.command.CommandStateManager
import com.quariria.nokey.ui.dialog.ControlWarningForRemote
import com.quariria.nokey.ui.dialog.ControlWarningForVip
import com.quariria.nokey.ui.dialog.controlCheck.ControlCheckUtil
import com.quariria.nokey.ui.info.VehicleStatusManager
import com.quariria.nokey.ui.v2.control.MustUpdateOtaDialog
import com.quariria.nokey.ui.v2.control.baseVehicle.BaseProVehicleFragment
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel
import com.quariria.nokey.utils.isFragmentDead

/**
 * 车辆控制弹窗
 */
fun BaseProVehicleFragment<VehicleViewModel, *>.showVehicleControlDialog(type: String, bean: VehicleDetailBean?) {
    // dialog is null when the fragment has no activity, and every later dialog call is null-safe,
    // so nothing is shown in that case.
    val dialog = activity?.let { BottomSheetDialog(it) }
    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_vehicle_bottom, null)
    val statusManager = VehicleStatusManager()
    statusManager.setVehicle(bean)
    var openActionName = ""
    var closeActionName = ""
    // The sheet is shown only when both the bean and its sn are non-null; otherwise the function
    // returns before any listener is wired.
    if (bean == null) {
        return
    }
    val sn = bean.sn ?: return
    when (type) {
        "trunk" -> {
            // Hides the close button when hasPart finds "trunk_open" in a clone of the command
            // list; a null list or a clone that is not an ArrayList leaves the button visible.
            if ((bean.vehicleCtrlCmdList?.clone() as? ArrayList<*>)?.hasPart("trunk_open") == true) {
                view.findViewById<TextView>(R.id.close_lock).visibility = View.GONE
            }
            view.findViewById<TextView>(R.id.tv_dialog_title).text = id2String(R.string.app_home_dialog_force_trunk_title)
            view.findViewById<TextView>(R.id.open_lock).text = id2String(R.string.app_home_dialog_force_command_opentrunk_title)
            view.findViewById<TextView>(R.id.close_lock).text = id2String(R.string.app_home_dialog_force_command_closetrunk_title)
        }
        "engine" -> {
            view.findViewById<TextView>(R.id.tv_dialog_title).text = id2String(R.string.app_home_dialog_force_engine_title)
            view.findViewById<TextView>(R.id.open_lock).text = id2String(R.string.app_home_dialog_force_command_openengine_title)
            view.findViewById<TextView>(R.id.close_lock).text = id2String(R.string.app_home_dialog_force_command_closeengine_title)
        }
        "window" -> {
            view.findViewById<TextView>(R.id.tv_dialog_title).text = id2String(R.string.app_home_dialog_force_window_title)
            view.findViewById<TextView>(R.id.open_lock).text = id2String(R.string.app_home_dialog_force_command_openwindow_title)
            view.findViewById<TextView>(R.id.close_lock).text = id2String(R.string.app_home_dialog_force_command_closewindow_title)
        }
        "lock" -> {
            view.findViewById<TextView>(R.id.tv_dialog_title).text = id2String(R.string.app_home_dialog_force_lock_title)
            view.findViewById<TextView>(R.id.open_lock).text = id2String(R.string.app_home_dialog_force_command_unlock_title)
            view.findViewById<TextView>(R.id.close_lock).text = id2String(R.string.app_home_dialog_force_command_lock_title)
        }

    }
    // The type must be one of the four handled above, because this call throws for any other
    // value, for example "door". "trunk" gives "openTrunk".
    openActionName = getOpenActionName(type)
    // This check runs after the trunk rule, so a button stays visible only if both rules allow it.
    if (!statusManager.isPreconditionMet(openActionName)) {
        view.findViewById<TextView>(R.id.open_lock).visibility = View.GONE
    }
    closeActionName = getCloseActionName(type)
    if (!statusManager.isPreconditionMet(closeActionName)) {
        view.findViewById<TextView>(R.id.close_lock).visibility = View.GONE
    }

    // The listeners capture the aliases and the sn that were computed above, so later changes to
    // the bean do not affect them.
    view.findViewById<TextView>(R.id.open_lock).setOnClickListener {
        sendOpenCommand(dialog, openActionName, this, sn, it)
    }
    view.findViewById<TextView>(R.id.close_lock).setOnClickListener {
        sendCloseCommand(dialog, closeActionName, this, sn, it)
    }
    dialog?.setContentView(view)
    activity?.let { act -> dialog?.setOwnerActivity(act) }
    dialog?.makeBackgroundTransparent()
    dialog?.show()
}

/**
 * Dismisses the sheet before the checks run. Does nothing further if the fragment has lost its
 * context. It differs from sendOpenCommand only in the alias and in passing true as the third
 * argument of sendWithChecks.
 */
private fun sendCloseCommand(dialog: BottomSheetDialog?, closeActionName: String, fragment: BaseProVehicleFragment<VehicleViewModel, *>, sn: String, view: View) {
    dialog?.dismiss()
    LogUtils.d("actionName", "actionName2--->$closeActionName")
    fragment.context?.let { context ->
        ControlCheckUtil()
            .addControlCheck(ControlWarningForVip(fragment.viewModel.vehicleItem.value))
            .addControlCheck(ControlWarningForRemote(context, fragment, sn, ControlWarningForRemote.getCommandByAlias(sn, closeActionName)))
            .check(fragment.viewModel.viewModelScope) { success ->
                if (success) {
                    // Vibration and sending happen only after every added check reports success.
                    fragment.context?.startVibrator()
                    val liveData = CommandStateManager.getLiveDataByAlias(closeActionName)
                    fragment.viewModel.sendWithChecks(liveData, closeActionName, true, true)
                }
            }
    }
}

/**
 * Maps a part type to its close alias. For "lock" the alias is "lock" itself, and any other type
 * throws a plain Exception.
 */
fun getCloseActionName(type: String) = when(type) {
    "trunk" -> "closeTrunk"
    "lock" -> "lock"
    "window" -> "closeWindow"
    "engine" -> "stopEngine"
    else -> throw Exception("invalid part name to get type")
}

private fun sendOpenCommand(dialog: BottomSheetDialog?, openActionName: String, fragment: BaseProVehicleFragment<VehicleViewModel, *>, sn: String, view: View) {
    dialog?.dismiss()
    LogUtils.d("actionName", "actionName2--->$openActionName")
    fragment.context?.let { context ->
        ControlCheckUtil()
            .addControlCheck(ControlWarningForVip(fragment.viewModel.vehicleItem.value))
            .addControlCheck(ControlWarningForRemote(context, fragment, sn, ControlWarningForRemote.getCommandByAlias(sn, openActionName)))
            .check(fragment.viewModel.viewModelScope) { success ->
                if (success) {
                    fragment.context?.startVibrator()
                    val liveData = CommandStateManager.getLiveDataByAlias(openActionName)
                    fragment.viewModel.sendWithChecks(liveData, openActionName, false, true)
                }
            }
    }
}

/**
 * Maps a part type to its open alias, for example "lock" to "unlock". Any type outside the four
 * throws.
 */
fun getOpenActionName(type: String) = when(type) {
    "trunk" -> "openTrunk"
    "lock" -> "unlock"
    "window" -> "openWindow"
    "engine" -> "startEngine"
    else -> throw Exception("invalid part name to get type")
}


/**
 * The guards run in order: app update dialog already showing, dead fragment, model not marked
 * must-update, debounce, and an existing dialog that is added or showing. A null model passes the
 * must-update guard.
 */
fun ProVehicleFragment3.showMustUpdateOtaDialog(model: VehicleViewModel?) {
    // 检查是否有更新弹窗展示
    if (activity is MainPageActivity && (activity as MainPageActivity).isUpdateDialogShowing()) {
        return
    }
    if (isFragmentDead()) {
        return
    }
    if (model != null && !model.isMustUpdate) {
        return
    }
    //两秒钟限制
    if (!DebouncingUtils.isValid("showMustUpdateOtaDialog", 2000L)) {
        return
    }
    if (getOtaDialog()?.isAdded == true) {
        return
    }
    val isShowOtaDialog = getOtaDialog()?.dialog?.isShowing == true
    if (isShowOtaDialog) {
        return
    }
    // At this point the old dialog is neither added nor showing. Dismissing it with state loss
    // allowed clears the reference before the new instance replaces it.
    getOtaDialog()?.dismissAllowingStateLoss()
    setOtaDialog(MustUpdateOtaDialog())
    val bundle = Bundle()
    // The serialized bean is null when the model or its firmware live data is null.
    bundle.putSerializable(
        "ota_must_update_bean",
        model?.ble4GFirmwareUpdateLiveDataValue?.value
    )
    getOtaDialog()?.setInputBundle(bundle)
    getOtaDialog()?.show(childFragmentManager, "showMustUpdateOtaDialog")

}

/**
 * Same guard order and dialog replacement as the ProVehicleFragment3 version, but this one reads
 * and assigns the fragment's otaDialog property directly instead of using getter and setter
 * methods.
 */
fun ProVehicleFragment3PT.showMustUpdateOtaDialog(model: VehicleViewModel?) {
    // 检查是否有更新弹窗展示
    if (activity is MainPageActivity && (activity as MainPageActivity).isUpdateDialogShowing()) {
        return
    }
    if (isFragmentDead()) {
        return
    }
    if (model != null && !model.isMustUpdate) {
        return
    }
    //两秒钟限制
    if (!DebouncingUtils.isValid("showMustUpdateOtaDialog", 2000L)) {
        return
    }
    if (otaDialog?.isAdded == true) {
        return
    }
    val isShowOtaDialog = otaDialog?.dialog?.isShowing == true
    if (isShowOtaDialog) {
        return
    }
    otaDialog?.dismissAllowingStateLoss()
    otaDialog = MustUpdateOtaDialog()
    val bundle = Bundle()
    bundle.putSerializable(
        "ota_must_update_bean",
        model?.ble4GFirmwareUpdateLiveDataValue?.value
    )

    otaDialog?.setInputBundle(bundle)
    otaDialog?.show(childFragmentManager, "showMustUpdateOtaDialog")

}

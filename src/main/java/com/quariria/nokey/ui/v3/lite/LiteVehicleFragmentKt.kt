/*
 * Extension functions that wire a LiteVehicleFragment to its view model, its binding and its
 * activity result launchers. initActivityResult registers two launchers. The settings result
 * updates the app-wide default vehicle serial and refreshes the parent home, and any share result
 * reloads share statistics. bindHomeViews attaches the fragment and view model to the binding and
 * its included head layout, and bindBleState pushes the current Bluetooth states into the view
 * model and App.instance().xPacemaker. showMustUpdateOtaDialog replaces and shows a single
 * LiteMustUpdateOtaDialog on the child fragment manager.
 */
package com.quariria.nokey.ui.v3.lite

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.databinding.FragmentLiteVehicleHomeBinding
import com.quariria.nokey.ui.v2.control.LiteMustUpdateOtaDialog
import com.quariria.nokey.ui.v3.LiteVehicleFragment

/**
 * [LiteVehicleFragment] 的扩展函数
 */

fun LiteVehicleFragment.initActivityResult(viewModel: LiteVehicleViewModel) {

    this.settingActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val sn: String? =
            result.data?.let { XActivity.IntentOptions.getSn(it) }
        val delete =
            result.data?.let { XActivity.IntentOptions.isDelete(it) } ?: false
        // Cancelled results, missing data and empty serials are ignored, so nothing is refreshed
        // in those cases.
        if (result.resultCode == Activity.RESULT_OK && sn?.isNotEmpty() == true) {
            if (delete) {
                // Deleting a vehicle that is not the default leaves the default alone. If it is
                // the default, the default falls back to preSelectedSn: with default A and
                // preselected B, deleting A makes B the default, and deleting A when preselected
                // is also A clears both.
                if (sn == App.getDefaultVehicleSn()) {
                    App.setDefaultVehicleSn("")
                    if (sn == App.instance().preSelectedSn) {
                        App.instance().preSelectedSn = ""
                    } else {
                        App.setDefaultVehicleSn(App.instance().preSelectedSn)
                    }
                }
                refreshParentHome()
            } else {
                // A result that is not a delete makes the returned serial the new default.
                App.setDefaultVehicleSn(sn)
                refreshParentHome()
            }
        }
    }
    // Share statistics are reloaded for every result, whatever its code or data.
    this.shareActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.loadShareStatisticsInfo()
        }
}

fun LiteVehicleFragment.bindHomeViews(
    binding: FragmentLiteVehicleHomeBinding?,
    viewModel: LiteVehicleViewModel,
) {

    binding?.apply {
        model = viewModel
        page = this@bindHomeViews
        includeLiteHead?.apply {
            page = this@bindHomeViews
            model = viewModel
        }
    }
}

fun LiteVehicleFragment.bindBleState(
    binding: FragmentLiteVehicleHomeBinding?,
    viewModel: LiteVehicleViewModel,
) {
    // Replays the current enable state with no loading indicator, rather than waiting for the next
    // state change.
    viewModel.onBleEnableChanged(App.instance().bleEnableState.value, showLoading = false)
    App.instance().xPacemaker.onBleStateChanged(App.instance().hidBleState.value)

}

fun LiteVehicleFragment.showMustUpdateOtaDialog(model: LiteVehicleViewModel?) {

    // Returns early when DebouncingUtils.isValid rejects this key with 2000L. The checks below also block a second
    // dialog while one is added or showing.
    if (!DebouncingUtils.isValid("showMustUpdateOtaDialog", 2000L)) return
    if (mustUpdateOtaDialog?.isAdded == true) {
        return
    }

    if ((mustUpdateOtaDialog as? DialogFragment)?.dialog?.isShowing == true) {
        return
    }

    (mustUpdateOtaDialog as? DialogFragment)?.dismissAllowingStateLoss()
    // An earlier instance that is neither added nor showing is dismissed above and replaced. The
    // new one gets the update result read from liteOtaUpdate at this moment, or null when there is
    // no model.
    mustUpdateOtaDialog = LiteMustUpdateOtaDialog()
    mustUpdateOtaDialog?.setUpdateRes(model?.liteOtaUpdate?.value)
    (mustUpdateOtaDialog as? DialogFragment)?.show(
        childFragmentManager,
        "showMustUpdateOtaDialog"
    )


}

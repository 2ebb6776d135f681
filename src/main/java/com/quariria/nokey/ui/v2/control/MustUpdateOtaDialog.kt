/*
 * Shows a mandatory firmware update prompt for a device described by a Ble4GFirmwareUpdateBean
 * passed in arguments, and lets the user upgrade now or schedule the update. initView binds the
 * view model, registers its event handler with EventDispatcher, pushes the bean into
 * otaBeanLiveData and loads vehicle conditions, while onDestroyView unregisters the handler.
 * Results come back through handleEvent, which opens the subscribe screen or reports failure, and
 * through showResult as toasts. The OTAUpgrade step in HomeDialogSortManager is opened in initView
 * and finished on dismiss.
 */
package com.quariria.nokey.ui.v2.control

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.jsbridge.bean.db.Ble4GFirmwareUpdateBean
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppCenterBaseDialogFragment
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.component.dialog.DialogType
import com.quariria.nokey.component.dialog.HomeDialogSortManager
import com.quariria.nokey.databinding.DialogOtaMustUpdateBinding
import com.quariria.nokey.network.entity.getHomeUpdateFailText
import com.quariria.nokey.network.entity.getMustUpdateSubscribeUpdateFailText
import com.quariria.nokey.ui.global.EventDispatcher
import com.quariria.nokey.ui.setting.UpdateOtaSubscribeActivity
import com.quariria.nokey.ui.v2.control.model.MustUpdateOtaViewModel
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.utils.checkNetworkAndToast
import java.util.ArrayList

class MustUpdateOtaDialog : AppCenterBaseDialogFragment<MustUpdateOtaViewModel, DialogOtaMustUpdateBinding>() {

    private fun onInputDataChange() {
        // Each new bean rewrites the subscribe hint with its appointment time, falling back to the
        // fixed time string when the bean has none.
        viewModel.otaBeanLiveData.observeSafe(this, Observer {
            mBinding?.tvDialogMustUpdateGoOpen?.text = id2String(R.string.app_ota_upgrade_subscribe_on_wee_hours,it.systemAppointTime ?: "03:00")
        })

        // Reads the bundle set through setInputBundle; a missing key or a value of another type
        // yields null, and then no content is rendered.
        val bean = arguments?.getSerializable("ota_must_update_bean") as? Ble4GFirmwareUpdateBean
        if (bean != null) {
            viewModel.otaBeanLiveData.setValueData(bean)
            renderUpdateContent(bean)
        }
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // Codes other than these four get only the base class handling; 73 and 87 both open the
        // subscribe screen.
        when (msg.code) {
            73 -> {
                openSubscribeActivity()
            }
            87 -> {
                openSubscribeActivity()
            }
            80 -> {
                showToast(id2String(R.string.app_ota_upgrade_fail))
            }
            81 -> {
                showToast(msg.msg)
                dismissAllowingStateLoss()
            }
        }
    }

    private fun openSubscribeActivity() {
        val intent = Intent(mContext, UpdateOtaSubscribeActivity::class.java)
        // The serial number comes from the bean in otaBeanLiveData, not from viewModel.sn, which
        // the button handlers use.
        XActivity.IntentOptions.setSn(intent, viewModel.otaBeanLiveData.value?.sn)
        startActivity(intent)
        dismissAllowingStateLoss()
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        mBinding?.model = viewModel
        mBinding?.page = this

        // Paired with unregisterAll in onDestroyView, so the handler does not stay registered
        // after the view is gone.
        EventDispatcher.registerAll(viewModel.eventHandler)

        onInputDataChange()
        viewModel.loadVehicleCondition()
        HomeDialogSortManager.processStep(DialogType.OTAUpgrade)
    }

    override fun onDestroyView() {
        EventDispatcher.unregisterAll(viewModel.eventHandler)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        HomeDialogSortManager.finishStepDelayed(DialogType.OTAUpgrade)
    }

    override fun showResult(msg: Message) {
        super.showResult(msg)
        showToast(msg.msg)
    }

    fun setInputBundle(bundle: Bundle) {
        arguments = bundle
    }

    fun onUpgradeClick(view: View) {
        // Checks run in this order: network, vehicle online, then vehicle condition. The first
        // check that fails shows its toast and stops. Only when all pass is the update sent, with
        // the bean's task id or 0 if it has none.
        if (!checkNetworkAndToast()) {
            return
        }
        if (!VehicleStateManager.getInstance().isOnline()) {
            showToast(id2String(R.string.app_ota_vehicle_offline_select_tomorrow_upgrade))
            return
        }
        if (viewModel.isConditionSatisfied() || viewModel.isPendingCondition()) {
            showToast(id2String(R.string.app_common_engine_off_try_again))
            return
        }
        viewModel.sendUpdateOta(viewModel.sn, viewModel.otaBeanLiveData.value?.taskId ?: 0)
    }

    fun onLaterClick(view: View) {
        // Scheduling requires only a network connection; the vehicle's online state and condition
        // are not checked here.
        if (!checkNetworkAndToast()) {
            return
        }
        viewModel.scheduleOta(viewModel.sn,viewModel.otaBeanLiveData.value?.taskId ?: 0)
    }

    private fun renderUpdateContent(bean: Ble4GFirmwareUpdateBean) {
        // A failed update takes precedence over a failed scheduled update, and either one takes
        // precedence over the title list.
        mBinding?.tvUpdateContent?.text = when {
            bean.updatedFail() -> {
                bean.getHomeUpdateFailText()
            }
            bean.isSubscribeUpdateFail() -> {
                bean.getMustUpdateSubscribeUpdateFailText()
            }
            else -> {
                joinTitles(bean.titleList)
            }
        }
    }

    /**
     * Joins the titles, each followed by a space and newline, e.g. [A, B] gives "A \nB \n"; a null
     * or empty list gives an empty string.
     */
    private fun joinTitles(titleList: ArrayList<String>?): String {
        return if ((titleList?.size ?: 0) > 0) {
            val sb = StringBuffer()
            titleList?.forEach {
                sb.append("$it \n")
            }
            sb.toString()
        } else {
            ""
        }
    }

    override fun layoutId(): Int {
        return R.layout.dialog_ota_must_update
    }
}

/*
 * Drives the pro vehicle control screen: five command buttons in a three-column grid, a bottom
 * child fragment, and online, key and condition-time labels. initView binds the buttons and sizes
 * them, and initData then ties view-model and VehiclePartStateManager LiveData to the views
 * through FunctionObserver. A button click first passes a series of early-return guards. It then
 * goes through a ControlCheckUtil chain of warnings, and only a positive result reaches
 * dispatchCommand, which sends the command through the view model. handleEvent reacts to message
 * codes, one of which opens a must-update dialog that is tracked in mustUpdateDialog so that only
 * one is shown at a time.
 */
package com.quariria.nokey.ui.v3vw

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.GridLayout
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.android.diting.DiTingUtil
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.changeWidth
import com.quariria.nokey.architecture.utils.startVibrator
import com.quariria.nokey.component.log.DiTingEventLogger
import com.quariria.nokey.databinding.FragmentVwProVehicleBinding
import com.quariria.nokey.ui.MainPageActivity
import com.quariria.nokey.ui.control.command.CommandStateManager
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.dialog.ControlWarningForMoving
import com.quariria.nokey.ui.dialog.ControlWarningForPartState
import com.quariria.nokey.ui.dialog.ControlWarningForRemote
import com.quariria.nokey.ui.dialog.ControlWarningForTrunk
import com.quariria.nokey.ui.dialog.ControlWarningForVip
import com.quariria.nokey.ui.dialog.controlCheck.ControlCheckUtil
import com.quariria.nokey.ui.dialog.hint.OrderHintDialog
import com.quariria.nokey.ui.v2.control.MustUpdateOtaDialog
import com.quariria.nokey.ui.v2.control.baseVehicle.BaseProVehicleFragment
import com.quariria.nokey.ui.v2.control.controller.CommandStateController
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel
import com.quariria.nokey.ui.v3.ProVehicleBottomFragment
import com.quariria.nokey.ui.v3.showVehicleControlDialog
import com.quariria.nokey.utils.isFragmentDead

/**
 * Pro 版车控 Fragment
 */
class VWProVehicleFragment : BaseProVehicleFragment<VehicleViewModel, FragmentVwProVehicleBinding>() {

    /**
     * Last must-update dialog created; showMustUpdateOtaDialog reads it to skip while it is added
     * or showing, and to dismiss it before making a new one.
     */
    private var mustUpdateDialog: MustUpdateOtaDialog? = null
    /**
     * One shared listener for all five command buttons; onCommandClick tells them apart by view
     * id.
     */
    private val clickListener = View.OnClickListener { onCommandClick(it) }

    override fun layoutId(): Int {
        return R.layout.fragment_vw_pro_vehicle
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        // The back arrow finishes the host activity, not just this fragment.
        mBinding?.imgBack?.setOnClickListener { activity?.finish() }

        // bottom fragment
        mBinding?.rvLayout?.let {
            val bottomFragment = ProVehicleBottomFragment()
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(it.id, bottomFragment)
            transaction.commit()
            // Runs the commit at once, so the bottom fragment is attached before initView returns
            // rather than on a later main-thread pass.
            childFragmentManager.executePendingTransactions()
        }

        bindClicks()
        bindLongClicks()
        // Screen width minus 56dp, split into three so that three buttons fit a row; e.g. a 1080px
        // screen at density 3 (56dp = 168px) gives (1080 - 168) / 3 = 304px, and integer division
        // drops any remainder.
        val widthPx = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(56f)) / 3
        mBinding?.commandLock?.changeWidth(widthPx)
        mBinding?.commandTrunk?.changeWidth(widthPx)
        mBinding?.commandEngine?.changeWidth(widthPx)
        mBinding?.commandWindow?.changeWidth(widthPx)
        mBinding?.commandSearch?.changeWidth(widthPx)
    }

    private fun bindClicks() {
        mBinding?.commandLock?.setOnClickListener(clickListener)
        mBinding?.commandTrunk?.setOnClickListener(clickListener)
        mBinding?.commandEngine?.setOnClickListener(clickListener)
        mBinding?.commandWindow?.setOnClickListener(clickListener)
        mBinding?.commandSearch?.setOnClickListener(clickListener)
    }

    /**
     * Long press opens the control dialog for lock, trunk, engine or window by part key; search
     * has no long press, and returning true consumes the press so the click listener does not also
     * fire.
     */
    private fun bindLongClicks() {
        mBinding?.commandLock?.setOnLongClickListener {
            showVehicleControlDialog("lock", viewModel.vehicleItem.value)
            true
        }
        mBinding?.commandTrunk?.setOnLongClickListener {
            showVehicleControlDialog("trunk", viewModel.vehicleItem.value)
            true
        }
        mBinding?.commandEngine?.setOnLongClickListener {
            showVehicleControlDialog("engine", viewModel.vehicleItem.value)
            true
        }
        mBinding?.commandWindow?.setOnLongClickListener {
            showVehicleControlDialog("window", viewModel.vehicleItem.value)
            true
        }
    }

    override fun initData() {
        super.initData()
        // Observers from here on are registered with this fragment as the owner, after the base
        // class has run its own initData.
        CommandStateController.observeVwBinding(this, mBinding)
        viewModel.observeUiParts(this)
        // The label shows only when the value is non-null and non-empty, but its text is always
        // the offline string, not the value itself; every change also reports a session event.
        viewModel.proHeaderOnlineLabelLvData.observeSafe(this, FunctionObserver {
            mBinding?.tvOnlineStatus?.let { tv ->
                tv.visible(it.isNullOrEmpty().not())
                tv.text = R.string.app_common_offline.id2String()
            }
            DiTingEventLogger.reportSessionEvent(DiTingUtil)
        })
        // Key status tip: the value becomes the text and the view is shown only when that value is
        // non-null and non-empty.
        viewModel.vwVehicleCenterTipsLiveData.observeSafe(this, FunctionObserver {
            mBinding?.tvKeyStatus?.let { tv ->
                tv.text = it
                tv.visible(it.isNullOrEmpty().not())
            }
        })
        // All five commands are switched on or off together by this flag through
        // BooleanActionHandler.
        viewModel.proCommandEnableLiveData.observeSafe(this, FunctionObserver(BooleanActionHandler))
        viewModel.vehicleCommandVisibleLiveData.observeSafe(this, FunctionObserver {
            // visible commands are laid out one after another in a 3-column grid
            var visibleCount = 0

            // A part takes the next grid slot only when its visible value is 0; a null state or
            // any other value skips it without using a slot. E.g. with lock hidden and the rest
            // visible, trunk goes to index 0 (row 0, col 0), engine to 1 (row 0, col 1), window to
            // 2 (row 0, col 2) and search to 3 (row 1, col 0).
            if (VehiclePartStateManager.lock.value?.visible == 0) {
                val row = GridLayout.spec(visibleCount / 3)
                val column = GridLayout.spec(visibleCount % 3)
                mBinding?.commandLock?.let { view ->
                    val layoutParams = view.layoutParams
                    if (layoutParams is GridLayout.LayoutParams) {
                        val lp = layoutParams as GridLayout.LayoutParams
                        // Specs are compared first so that layoutParams, which requests a new
                        // layout, is only reassigned when the slot actually moved.
                        if (lp.rowSpec != row || lp.columnSpec != column) {
                            lp.rowSpec = row
                            lp.columnSpec = column
                            view.layoutParams = lp
                        }
                    }
                }
                // The counter advances even if the binding view is null, so later buttons keep the
                // slot they would have had.
                visibleCount++
            }
            if (VehiclePartStateManager.trunk.value?.visible == 0) {
                val row = GridLayout.spec(visibleCount / 3)
                val column = GridLayout.spec(visibleCount % 3)
                mBinding?.commandTrunk?.let { view ->
                    val layoutParams = view.layoutParams
                    if (layoutParams is GridLayout.LayoutParams) {
                        val lp = layoutParams as GridLayout.LayoutParams
                        if (lp.rowSpec != row || lp.columnSpec != column) {
                            lp.rowSpec = row
                            lp.columnSpec = column
                            view.layoutParams = lp
                        }
                    }
                }
                visibleCount++
            }
            if (VehiclePartStateManager.engine.value?.visible == 0) {
                val row = GridLayout.spec(visibleCount / 3)
                val column = GridLayout.spec(visibleCount % 3)
                mBinding?.commandEngine?.let { view ->
                    val layoutParams = view.layoutParams
                    if (layoutParams is GridLayout.LayoutParams) {
                        val lp = layoutParams as GridLayout.LayoutParams
                        if (lp.rowSpec != row || lp.columnSpec != column) {
                            lp.rowSpec = row
                            lp.columnSpec = column
                            view.layoutParams = lp
                        }
                    }
                }
                visibleCount++
            }
            if (VehiclePartStateManager.window.value?.visible == 0) {
                val row = GridLayout.spec(visibleCount / 3)
                val column = GridLayout.spec(visibleCount % 3)
                mBinding?.commandWindow?.let { view ->
                    val layoutParams = view.layoutParams
                    if (layoutParams is GridLayout.LayoutParams) {
                        val lp = layoutParams as GridLayout.LayoutParams
                        if (lp.rowSpec != row || lp.columnSpec != column) {
                            lp.rowSpec = row
                            lp.columnSpec = column
                            view.layoutParams = lp
                        }
                    }
                }
                visibleCount++
            }
            // Search is placed last, so the count is not advanced after it.
            if (VehiclePartStateManager.search.value?.visible == 0) {
                val row = GridLayout.spec(visibleCount / 3)
                val column = GridLayout.spec(visibleCount % 3)
                mBinding?.commandSearch?.let { view ->
                    val layoutParams = view.layoutParams
                    if (layoutParams is GridLayout.LayoutParams) {
                        val lp = layoutParams as GridLayout.LayoutParams
                        if (lp.rowSpec != row || lp.columnSpec != column) {
                            lp.rowSpec = row
                            lp.columnSpec = column
                            view.layoutParams = lp
                        }
                    }
                }
            }
        })
        // The time group is shown only for a non-empty value, but the text is written in every
        // case, including null.
        viewModel.vehicleConditionUpdateTimeLvData.observeSafe(this, FunctionObserver {
            mBinding?.conditionUpdateTimeGroup?.let { viewGroup ->
                viewGroup.visible(it.isNullOrEmpty().not())
            }
            mBinding?.tvConditionUpdateTime?.let { tv ->
                tv.text = it
            }
        })
    }

    /**
     * The base class handles the message first; codes 21 and 52 trigger a location permission
     * check, 72 tries the must-update dialog, and any other code gets no extra handling here.
     */
    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            21, 52 -> {
                checkLocationPermission()
            }
            72 -> {
                showMustUpdateOtaDialog(viewModel)
            }
        }
    }

    private fun showMustUpdateOtaDialog(viewModel: VehicleViewModel?) {
        // Inside MainPageActivity the dialog shows only when that activity reports no update
        // dialog of its own; any other host always passes this check.
        val shouldShow = if (activity is MainPageActivity) {
            val mainActivity = activity as? MainPageActivity
            mainActivity?.isUpdateDialogShowing()?.not() ?: true
        } else {
            true
        }
        if (!shouldShow) {
            return
        }
        if (isFragmentDead()) {
            return
        }
        // A null view model gives null, not false, so it does not stop here; only an explicit
        // false does.
        if (viewModel?.isMustUpdate == false) {
            return
        }
        // The same key called again within 2000 ms is rejected, which drops repeated 72 events
        // arriving close together.
        if (!DebouncingUtils.isValid("showMustUpdateOtaDialog", 2000)) {
            return
        }
        if (mustUpdateDialog?.isAdded == true) {
            return
        }
        if (mustUpdateDialog?.dialog?.isShowing == true) {
            return
        }
        // A dialog that is still referenced but neither added nor showing is dismissed, allowing
        // state loss, before it is replaced.
        mustUpdateDialog?.dismissAllowingStateLoss()
        mustUpdateDialog = MustUpdateOtaDialog()
        val bundle = Bundle()
        // Carries the current firmware update value, which may be null, under the key the dialog
        // reads.
        bundle.putSerializable(
            "ota_must_update_bean", viewModel?.ble4GFirmwareUpdateLiveDataValue?.value
        )
        mustUpdateDialog?.setInputBundle(bundle)
        mustUpdateDialog?.show(childFragmentManager, "showMustUpdateOtaDialog")
    }

    private fun onCommandClick(view: View) {
        LogUtils.logi(pageName, "onCommandViewClick")
        val resultCommandBean = CommandStateManager.getLiveDataById(view.id)
        // When the view model treats the clicked command as a trunk command, the click only logs
        // and stops before any other check.
        if (viewModel.isTrunkCommand(resultCommandBean)) {
            LogUtils.logi(
                pageName,
                "onCommandViewClick isNeedInterceptor=true " + CommandStateManager.getLiveDataById(
                    view.id
                ).value?.partName + " return"
            )
            return
        }

        // While firmware is updating, every command is refused with a toast.
        if (viewModel.isUpdatingFirmware) {
            showToast(getString(R.string.app_command_error_msg_ota_updating))
            return
        }

        // CommandStateController decides whether this command id is blocked; if so, the click ends
        // here.
        if (CommandStateController.checkCommandBlocked(this, view.id)) {
            return
        }

        // When the state flag is set, an order hint dialog replaces the command; otherwise, when
        // hasVehicleInfo is true, the vehicle-moving toast is shown and the command stops.
        if (viewModel.isStateFlagSet) {
            val orderHintDialog = OrderHintDialog()
            orderHintDialog.show(childFragmentManager, "OrderHintDialog")
            return
        } else if (viewModel.hasVehicleInfo) {
            showToast(getString(R.string.app_home_msg_vehicle_is_moving))
            return
        }

        // A detached fragment has no context, so the click is dropped here.
        val context: Context = context ?: return
        val vehicleId = viewModel.vehicleId

        // Warnings are added in this order: VIP, part state, trunk, moving, remote; each one is
        // given the same command looked up by view id.
        val controlCheck = ControlCheckUtil()
            .addControlCheck(ControlWarningForVip(viewModel.vehicleItem.value))
            .addControlCheck(
                ControlWarningForPartState(
                    context,
                    viewModel.vehicleItem.value,
                    vehicleId,
                    viewModel.vehicleInfoHelper,
                    CommandStateManager.getLiveDataById(view.id)
                )
            )
            .addControlCheck(
                ControlWarningForTrunk(
                    context,
                    this,
                    vehicleId,
                    CommandStateManager.getLiveDataById(view.id),
                    null,
                    false
                )
            )
            .addControlCheck(
                ControlWarningForMoving(
                    context,
                    this,
                    viewModel.vipEnabledLiveData
                )
            )
            .addControlCheck(
                ControlWarningForRemote(
                    context,
                    this,
                    vehicleId,
                    ControlWarningForRemote.getCommandByCode(view.id, vehicleId)
                )
            )

        // The check runs in the view model's scope and reports a single boolean; only true
        // dispatches the command, with Bluetooth checking kept on.
        controlCheck.check(viewModel.viewModelScope) {
            if (it) {
                dispatchCommand(view, false)
            }
        }
    }

    /**
     * Looks up the command bean by view id again, vibrates, then sends it; the third argument is
     * the negated skip flag, so false from onCommandClick turns into true.
     */
    private fun dispatchCommand(view: View, isSkipBlueToothCheck: Boolean) {
        val commandBean = CommandStateManager.getLiveDataById(view.id)
        context?.startVibrator()
        viewModel.sendWithChecks(commandBean, null, !isSkipBlueToothCheck)
    }
}

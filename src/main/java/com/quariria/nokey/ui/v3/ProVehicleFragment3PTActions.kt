/*
 * Supplies ProVehicleFragment3PT with its callbacks for controls, dialogs and LiveData observers
 * as named classes and objects. The classes hold the fragment and call its viewModel, mBinding,
 * childFragmentManager or showToast. The objects work only on the MaterialDialog passed in or on
 * CommandStateManager and UeEngineManager. An NFC unlock passes from PtNfcQueryResultAction to
 * WaitingVehicleCommandDialog and then to PtUnlockResultAction.
 */
package com.quariria.nokey.ui.v3

import android.content.Context
import android.content.Intent
import com.afollestad.materialdialogs.customview.getCustomView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.component.BleReconnectedManager
import com.quariria.nokey.component.NfcActionExpireTime
import com.quariria.nokey.component.UeEngineManager
import com.quariria.nokey.component.launcherWidget.CommandActionExpireTime
import com.quariria.nokey.databinding.FragmentProVehicleControlV3PtBinding
import com.quariria.nokey.network.entity.NfcIdQueryResBean
import com.quariria.nokey.ui.control.ac.AirConditionerSettingActivity
import com.quariria.nokey.ui.control.command.CommandStateManager
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.control.command.isOn
import com.quariria.nokey.ui.nfc.NfcListActivity
import com.quariria.nokey.ui.v3.lite.WaitingVehicleCommandDialog
import com.quariria.nokey.ui.vehicle.VehicleCommonConfigManager
import com.afollestad.materialdialogs.MaterialDialog
import kotlin.jvm.internal.FunctionAdapter

/**
 * Hands the air control's dragged temperature and its previous target to the view model,
 * which sends the change.
 */
class PtScrollPositionAction(
    private val pt: ProVehicleFragment3PT
) : (Float, Float) -> Unit {
    override fun invoke(x: Float, y: Float) {
        pt.viewModel.changeAirTemp(x, y)
    }
}

/**
 * Called with the outcome of the NFC tag query; success leads to a wait for the vehicle command,
 * and failure leads to a toast or the NFC list.
 */
class PtNfcQueryResultAction(
    private val pt: ProVehicleFragment3PT,
    private val action: NfcActionExpireTime,
    private val context: Context) :
    (Boolean, NfcIdQueryResBean?) -> Unit {
    override fun invoke(success: Boolean, nfcBean: NfcIdQueryResBean?) {
        if (success) {
            val is4GOpen =
                VehicleCommonConfigManager.is4GEnabled()
            if (is4GOpen || BleReconnectedManager.isBleReady()) {
                // With 4G enabled, the remote command state drives the wait even when Bluetooth is
                // also ready. proNfcCommandEnableLvData is chosen only when Bluetooth alone is
                // available, and with neither link the NFC unlock error is shown.
                val mainLiveData = if (is4GOpen) {
                    pt.viewModel.proCommandEnableLiveData
                } else {
                    pt.viewModel.proNfcCommandEnableLvData
                }
                // The wait is bounded by the expire time of the NFC action passed to the
                // constructor, and its outcome goes to PtUnlockResultAction.
                WaitingVehicleCommandDialog(
                    CommandActionExpireTime(
                        11,
                        action.expireTime
                    ),
                    mainLiveData, pt,
                    PtUnlockResultAction(pt)
                ).show(pt.childFragmentManager, "WaitingVehicleCommandDialog")
            } else {
                pt.showToast(id2String(R.string.app_nfc_tag_err_unlock))
            }
        } else {
            // Nothing happens when the bean is null. When idExist is false the buy prompt is
            // shown; a known id whose bindSn is null or empty opens NfcListActivity; any other
            // bindSn shows the not-this-vehicle message.
            nfcBean?.run {
                if (!idExist) {
                    pt.showToast(id2String(R.string.app_nfc_dialog_buy_title))
                } else {
                    if (bindSn.isNullOrEmpty()) {
                        NfcListActivity.start(context)
                    } else {
                        pt.showToast(id2String(R.string.app_nfc_tag_err_vehicle_not))
                    }
                }
            }
        }
    }

    /**
     * On success, a lock part that reports on gives only the unlock toast; otherwise the screen's
     * lock command button is clicked so its handler runs, and nothing happens if the binding or
     * button is null. On failure the NFC unlock error is shown.
     */
    class PtUnlockResultAction(private val pt: ProVehicleFragment3PT): (Boolean, String?) -> Unit {
        override fun invoke(success: Boolean, msg: String?) {
            if (success) {//解锁
                if (VehiclePartStateManager.lock.isOn())
                    pt.showToast(id2String(R.string.app_shortCut_toast_unlock))
                else {
                    (pt.mBinding as FragmentProVehicleControlV3PtBinding?)
                        ?.includeConditioner?.commandLock?.performClick()
                }
            } else {
                pt.showToast(id2String(R.string.app_nfc_tag_err_unlock))
            }
        }
    }

}

/**
 * Adapts a function to Observer. Because equality and hash come from the wrapped function, two
 * adapters over one function are interchangeable wherever observers are compared by equals.
 */
class PtFunctionObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}

/**
 * Allows the action only when the air control is not visible and the air command state is anything
 * but SENDING, null included.
 */
class PtActionEnabledCheck(private val pt: ProVehicleFragment3PT) : () -> Boolean {
    override fun invoke(): Boolean {
        val isEnabled = pt.viewModel.getAirCommandStateLiveData().value != CommandSendState.SENDING
        return !pt.isAirControlVisible() && isEnabled
    }
}

class PtDialogConfirmAction(private val pt: ProVehicleFragment3PT) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        pt.viewModel.deleteVehicle()
    }
}

/**
 * A no-op for dialog slots that need a callback.
 */
object PtEmptyDialogAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {}
}

/**
 * Assumes the dialog's custom view contains optional_dialog_ok and optional_dialog_cancel, and
 * recolors their text.
 */
object PtDialogButtonColorAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.getCustomView().apply {
            findViewById<TextView>(R.id.optional_dialog_ok).setTextColor(id2Color(R.color.title_hint_color))
            findViewById<TextView>(R.id.optional_dialog_cancel).setTextColor(id2Color(R.color.AA))
        }
    }
}

object PtOpenAcSettingAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.context.startActivity(Intent(dialog.context, AirConditionerSettingActivity::class.java))
    }
}

/**
 * Maps the switch to CommandStateManager: on enables all commands, and off disables all.
 */
object PtCommandToggleAction : (Boolean) -> Unit {
    override fun invoke(isOpen: Boolean) {
        if (isOpen) {
            CommandStateManager.enableAll()
        } else {
            CommandStateManager.disableAll()
        }
    }
}

object PtLiveStateAction : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        if (state) {
            UeEngineManager.startOverlayMode()
        } else {
            UeEngineManager.stopOverlayMode()
        }
    }
}

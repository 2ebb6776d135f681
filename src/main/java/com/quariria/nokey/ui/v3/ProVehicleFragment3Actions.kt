/*
 * Gives ProVehicleFragment3 its control, dialog and observer callbacks as named classes and
 * objects rather than lambdas. The classes built with the fragment reach into its viewModel,
 * binding or toasts. The objects act only on the dialog they receive or on CommandStateManager and
 * UeEngineManager. An NFC unlock runs from NfcQueryResultAction through
 * WaitingVehicleCommandDialog to UnlockResultAction, which ends in a toast or a click on the lock
 * button.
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
import com.quariria.nokey.databinding.FragmentProVehicleControlV3Binding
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
class ScrollPositionAction(private val fragment: ProVehicleFragment3) : (Float, Float) -> Unit {
    override fun invoke(x: Float, y: Float) {
        fragment.viewModel.changeAirTemp(x, y)
    }
}

/**
 * Turns an NFC tag query result into either a wait for the unlock command or a toast saying why
 * the tag cannot be used.
 */
class NfcQueryResultAction(private val fragment: ProVehicleFragment3, private val action: NfcActionExpireTime, private val context: Context) :
    (Boolean, NfcIdQueryResBean?) -> Unit {
    override fun invoke(success: Boolean, nfcBean: NfcIdQueryResBean?) {
        if (success) {
            val is4GOpen =
                VehicleCommonConfigManager.is4GEnabled()
            if (is4GOpen || BleReconnectedManager.isBleReady()) {
                // 4G takes precedence: with 4G on, the remote command state is watched even if
                // Bluetooth is ready. The NFC command state is used only when Bluetooth alone is
                // available.
                val mainLiveData = if (is4GOpen) {
                    fragment.viewModel.proCommandEnableLiveData
                } else {
                    fragment.viewModel.proNfcCommandEnableLvData
                }
                WaitingVehicleCommandDialog(
                    CommandActionExpireTime(
                        11, action.expireTime
                    ),
                    mainLiveData,
                    fragment,
                    NfcQueryResultAction.UnlockResultAction(fragment)
                ).show(fragment.childFragmentManager, "WaitingVehicleCommandDialog")

            } else {
                fragment.showToast(id2String(R.string.app_nfc_tag_err_unlock))
            }
        } else {
            // A null bean shows nothing. Otherwise a tag with idExist false shows the buy prompt,
            // a known tag with a null or empty bindSn opens the NFC list, and a tag with a bindSn
            // shows the not-this-vehicle toast.
            nfcBean?.run {
                if (!idExist) {
                    fragment.showToast(id2String(R.string.app_nfc_dialog_buy_title))
                } else {
                    if (bindSn.isNullOrEmpty()) {
                        NfcListActivity.start(context)
                    } else {
                        fragment.showToast(id2String(R.string.app_nfc_tag_err_vehicle_not))
                    }
                }
            }
        }
    }

    /**
     * On success it shows the unlock toast when VehiclePartStateManager.lock reports on; otherwise
     * it clicks the screen's lock command button so that button's own handler runs, and a null
     * binding or view skips the click. A failure shows the NFC unlock error.
     */
    class UnlockResultAction(private val fragment: ProVehicleFragment3): (Boolean,String?) -> Unit {
        override fun invoke(success: Boolean,msg: String?) {
            if (success) {//解锁
                if (VehiclePartStateManager.lock.isOn())
                    fragment.showToast(id2String(R.string.app_shortCut_toast_unlock))
                else {
                    (fragment.mBinding as FragmentProVehicleControlV3Binding?)
                        ?.includeConditioner?.commandLock?.performClick()
                }
            } else {
                fragment.showToast(id2String(R.string.app_nfc_tag_err_unlock))
            }
        }
    }
}

/**
 * Returns true only while the air control is hidden and no air command is SENDING; a null command
 * state counts as not sending.
 */
class ActionEnabledCheck( private val fragment: ProVehicleFragment3) : () -> Boolean {
    override fun invoke(): Boolean {
        val isEnabled = fragment.viewModel.getAirCommandStateLiveData().value != CommandSendState.SENDING
        return !fragment.isAirControlVisible() && isEnabled
    }
}

/**
 * Wraps a function as a LiveData Observer. equals and hashCode go by the wrapped function, so a
 * new adapter around the same function equals one already registered wherever observers are
 * compared by equals.
 */
class FunctionObserverAdapter (private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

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

class DialogConfirmAction ( private val fragment: ProVehicleFragment3) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        fragment.viewModel.deleteVehicle()
    }
}

/**
 * Does nothing; it is passed where a dialog callback is required but no action is wanted.
 */
object EmptyDialogAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {}
}

/**
 * Needs a custom view holding optional_dialog_ok and optional_dialog_cancel, and recolors the text
 * of those two buttons.
 */
object DialogButtonColorAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.getCustomView().apply {
            findViewById<TextView>(R.id.optional_dialog_ok).setTextColor(id2Color(R.color.title_hint_color))
            findViewById<TextView>(R.id.optional_dialog_cancel).setTextColor(id2Color(R.color.AA))
        }
    }
}

object OpenAcSettingAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.context.startActivity(Intent(dialog.context, AirConditionerSettingActivity::class.java))
    }
}

/**
 * Through CommandStateManager, true enables every command and false disables every one.
 */
object CommandToggleAction : (Boolean) -> Unit {
    override fun invoke(isOpen: Boolean) {
        if (isOpen) {
            CommandStateManager.enableAll()
        } else {
            CommandStateManager.disableAll()
        }
    }
}

/**
 * Starts UeEngineManager's overlay mode on true and stops it on false.
 */
object LiveStateAction : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        if (state) {
            UeEngineManager.startOverlayMode()
        } else {
            UeEngineManager.stopOverlayMode()
        }
    }
}

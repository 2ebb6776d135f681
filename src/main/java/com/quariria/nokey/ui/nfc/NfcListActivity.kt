/*
 * Shows the user's NFC list and runs tag activation by showing one dialog per state. Reading
 * starts from the active button or the title's next action, and both call startReading on the view
 * model. While the screen is resumed, foreground dispatch sends tag intents back to this activity
 * through onNewIntent into handleIntent. The view model then publishes NfcActiveStateData, and the
 * state observer swaps the tracked dialog to match. A confirmed check calls tryToActive, a bind
 * success reloads the list, and the list observer switches between the recycler and the empty
 * layout.
 */
package com.quariria.nokey.ui.nfc

import com.blankj.utilcode.util.SizeUtils
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.tech.Ndef
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.databinding.NokeyActivityNfcListBinding
import com.quariria.nokey.utils.safeStartActivity
import com.quariria.nokey.widget.SpaceItemDecoration

class NfcListActivity :
    AppActivity<NfcActiveViewModel, NokeyActivityNfcListBinding>() {
    companion object {
        /**
         * Launches this screen through safeStartActivity with a plain explicit intent.
         */
        fun start(context: Context) {
            val intent = Intent(context, NfcListActivity::class.java)
            context.safeStartActivity(intent)
        }
    }

    /**
     * Holds the dialog shown for the current state. Dialogs opened through showSingleDialog are
     * not stored here, so clearDialog does not close them.
     */
    private var dialog: DialogFragment? = null
    /**
     * Ten dp converted to pixels, used for every side of the item spacing.
     */
    private val spacing = SizeUtils.dp2px(10f)
    private val adapter = NfcListAdapter()

    override fun layoutId() = R.layout.nokey_activity_nfc_list

    /**
     * Dismissing with state loss allowed avoids an exception when a state arrives after the
     * instance state is saved. Nulling the field stops a later clear from dismissing the same
     * dialog again.
     */
    private fun clearDialog() {
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }

    private fun showCheckSuccessDialog() {
        clearDialog()
        // The callback's flag picks the path: true asks the view model to activate the checked
        // tag, and false resets the state.
        dialog = NfcActiveCheckSuccessDialog(this) {
            if (it) {
                viewModel?.tryToActive()
            } else {
                viewModel?.resetState()
            }
        }.also {
            it.show(supportFragmentManager, "NfcActiveDialog")
        }
    }

    private fun showReadingDialog() {
        clearDialog()
        dialog = NfcActiveReadingDialog().also {
            it.show(supportFragmentManager, "NfcActiveDialog")
        }
    }

    private fun showBuyDialog() {
        clearDialog()
        showSingleDialog(
            title = id2String(R.string.app_nfc_dialog_buy_title),
            content = id2String(R.string.app_nfc_dialog_buy_content),
            buttonRes = R.string.app_nfc_dialog_buy_btn,
            onClick = {
                NfcBuyActivity.start(this@NfcListActivity)
            }
        )
    }

    private fun showSuccessDialog() {
        clearDialog()
        // Closing this dialog clears it and reloads the list, so the list reflects the new bind.
        dialog = NfcActiveSuccessDialog(this) {
            clearDialog()
            viewModel?.loadNfcList()
        }.also {
            it.show(supportFragmentManager, "NfcActiveDialog")
        }
    }

    /**
     * Shows the message carried in the state data, and confirming resets the state.
     */
    private fun showCheckFailDialog(data: NfcActiveStateData) {
        clearDialog()
        showSingleDialog(
            title = id2String(R.string.app_nfc_dialog_checked_title),
            content = data.msg,
            buttonRes = R.string.app_common_dialog_sure,
            onClick = {
                viewModel?.resetState()
            }
        )
    }

    override fun initData() {
        super.initData()
        // Each listed status gets its own dialog, and any other status only closes the tracked
        // dialog.
        viewModel?.stateLiveData?.observeSafe(this) {
            when (it.state) {
                NfcStatus.Reading -> showReadingDialog()
                NfcStatus.RemoteCheckFail -> showCheckFailDialog(it)
                NfcStatus.RuleCheckFail -> showBuyDialog()
                NfcStatus.CheckSuccess -> showCheckSuccessDialog()
                NfcStatus.BindSuccess -> showSuccessDialog()
                else -> {
                    clearDialog()
                }
            }
        }
        // With 0 items the empty layout shows and the title's next action is hidden. With one or
        // more items the recycler and the next action show instead.
        viewModel?.nfcListLiveData?.observeSafe(this) {
            if (it.isEmpty()) {
                mBinding?.recyclerView?.gone()
                mBinding?.emptyLayout?.visible()
            } else {
                mBinding?.recyclerView?.visible()
                mBinding?.emptyLayout?.gone()
            }
            // toMutableList hands the adapter its own new list.
            adapter.setNewInstance(it.toMutableList())
            mBinding?.topTitleView?.getNextTitle()?.visible(it.isNotEmpty())
        }
        // Requests the first list once both observers are registered.
        viewModel?.loadNfcList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(this@NfcListActivity)
            // The same spacing is applied on all four sides of each item.
            addItemDecoration(SpaceItemDecoration(spacing, spacing, spacing, spacing))
            adapter = this@NfcListActivity.adapter
        }
        mBinding?.tvActive?.setOnDoubleCheckClick {
            viewModel?.startReading()
        }
    }

    override fun onNextPress(view: View?) {
        super.onNextPress(view)
        viewModel?.startReading()
    }

    /**
     * Foreground dispatch delivers discovered tags here as new intents, and a null intent is
     * dropped before it reaches the view model.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent ?: return
        viewModel?.handleIntent(intent)
    }

    /**
     * Passing null filters and null tech lists to enableForegroundDispatch makes the adapter send
     * any discovered tag to this activity. Devices without an NFC adapter skip this.
     */
    private fun enableNfcForeground() {
        val nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        nfcAdapter?.let {
            // The pending intent targets this same activity, so a tag comes back through
            // onNewIntent. FLAG_MUTABLE lets the system add the tag extras to the intent.
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                Intent(this, NfcListActivity::class.java),
                PendingIntent.FLAG_MUTABLE
            )
            val intentFilter = IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED)
            try {
                intentFilter.addDataType("*/*")
            } catch (e: IntentFilter.MalformedMimeTypeException) {
                throw RuntimeException("配置 IntentFilter 出错", e)
            }
            val techLists = arrayOf(arrayOf(Ndef::class.java.name))
            it.enableForegroundDispatch(this, pendingIntent, null, null)
        }
    }

    /**
     * Dispatch is only allowed while the activity is in the foreground, so it is registered again
     * on every resume.
     */
    override fun onResume() {
        super.onResume()
        enableNfcForeground()
    }

    /**
     * Dispatch is turned off on pause, before the activity leaves the foreground, which pairs with
     * the registration in onResume.
     */
    override fun onPause() {
        super.onPause()
        val nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        nfcAdapter?.let {
            it.disableForegroundDispatch(this)
        }
    }
}

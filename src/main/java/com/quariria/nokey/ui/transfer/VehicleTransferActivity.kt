/*
 * Screen for transferring a vehicle to another phone number. It loads vehicle and kinship state
 * for the serial carried in the launching intent, binds itself and the view model to the layout,
 * and reacts to the view model's phone, captcha and countdown LiveData. Contacts come from a
 * READ_CONTACTS request followed by a contact picker, both run through launchers registered in
 * initView. The next action opens a confirmation dialog that calls transferVehicle. Results come
 * back as Message codes, and code 2 returns the serial to the caller with RESULT_OK. The captcha
 * countdown's end time is kept in XConfig, so a countdown still running when a valid phone is
 * entered again resumes instead of restarting.
 */
package com.quariria.nokey.ui.transfer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.quariria.android.utils.covertBoldSpan
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.enableClickViewEx
import com.quariria.nokey.architecture.utils.enableClickViewEx50
import com.quariria.nokey.databinding.NokeyActivityVehicleTransferBinding
import com.quariria.nokey.utils.checkNetworkAndToast
import com.afollestad.materialdialogs.callbacks.onShow

class VehicleTransferActivity :
        AppActivity<VehicleTransferViewModel, NokeyActivityVehicleTransferBinding>() {

    /**
     * Asks for READ_CONTACTS and, when it is granted, goes on to pickAL.
     */
    private lateinit var readContactsPermissionAL: ActivityResultLauncher<String>
    private lateinit var pickAL: ActivityResultLauncher<Intent>

    override fun layoutId() = R.layout.nokey_activity_vehicle_transfer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        // Both loads are keyed by the vehicle serial read from the launching intent.
        viewModel?.loadVehicle(getIntent()?.let { XActivity.IntentOptions.getSn(it) })
        viewModel?.loadHasLoveKeyState(XActivity.IntentOptions.getSn(getIntent()))
    }

    /**
     * AndroidX requires these registrations before the activity reaches STARTED, and both
     * launchers must exist before readContacts or onPermissionResult can launch them.
     */
    private fun registerResultLaunchers() {
        readContactsPermissionAL = registerForActivityResult(
                ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            onPermissionResult(isGranted)
        }

        pickAL = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onContactPicked(result)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.page = this
        mBinding?.model = viewModel
        // Only phone changes re-evaluate the countdown, captcha changes only toggle the next
        // button, and countdown ticks only relabel the captcha button.
        viewModel?.phone?.observeSafe(this) { refreshCaptchaState() }
        viewModel?.captcha?.observeSafe(this) { updateNextButton() }
        viewModel?.countdown?.observeSafe(this) { updateCaptchaButton(it) }
        registerResultLaunchers()
    }

    private fun refreshCaptchaState() {
        if (viewModel?.isPhoneValid() == true) {
            val time = XConfig.getLong("key_next_transfer_captcha_enable_time")
            // Remaining milliseconds until a new captcha may be sent. For example, 45,300 ms
            // becomes 45 s, while 800 ms or exactly 1000 ms counts as 0 and resets the countdown.
            var second = time - System.currentTimeMillis()
            if (second > 1000) {
                second /= 1000
            } else {
                second = 0
            }
            if (second > 0) {
                viewModel?.countdownSeconds = second.toInt()
                viewModel?.updateCountdown(second.toInt())
                viewModel?.startCountdown()
            } else {
                viewModel?.resetCountdown()
            }
        } else {
            // An invalid phone stops any running countdown.
            viewModel?.cancelCountdown()
        }
        try {
            // Keeps the cursor at the end of the phone field. Any exception from setSelection is
            // swallowed so the refresh still reaches updateNextButton.
            mBinding?.tvTransferMobile?.setSelection(mBinding?.tvTransferMobile?.text?.length ?: 0)
        } catch (_: Throwable) {
        }

        updateNextButton()
    }

    /** 更新下一步按钮 */
    private fun updateNextButton() {
        // A missing view model leaves the next button disabled.
        val enable = viewModel?.isCaptchaValid ?: false
        mBinding?.topTitleView?.getNextTitle()?.let { it.enableClickViewEx50(enable) }
    }

    override fun onNextPress(view: View?) {
        super.onNextPress(view)
        transferHome(view)
    }

    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            val intent =
                    Intent(
                            Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI
                    )
            // Narrows the picker to phone-number entries, which is what handleContactResult
            // receives.
            intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            pickAL.launch(intent)
        } else {
            showToast(getString(R.string.app_common_permission_apply_contract))
        }
    }

    private fun onContactPicked(result: ActivityResult) {
        // Cancelled picks and picks that return no data are ignored.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            viewModel?.handleContactResult(this, result.data)
        }
    }

    private fun transferHome(view: View?) {
        if (!checkNetworkAndToast()) {
            return
        }
        val high = id2String(R.string.app_transfer_dialog_content_high)
        // A kinship relation switches to the alternate wording. A missing phone shows as "-", and
        // the high string inside the content is rendered bold.
        val content = if (viewModel?.hasKinship?.value == true) {
            id2String(
                R.string.app_transfer_dialog_content2,
                viewModel?.phone?.value ?: "-"
            )
        } else {
            id2String(
                R.string.app_transfer_dialog_content,
                viewModel?.phone?.value ?: "-"
            )
        }
        val dialog =
                showMultiDialogForSpannable(
                        id2String(R.string.app_transfer_title),
                        content.covertBoldSpan(high),
                        R.string.app_transfer_dialog_sure,
                        {
                            // 转让该车辆
                            viewModel?.transferVehicle()
                        }
                )
        // The button ids come from the dialog layout, and they are recoloured only once the dialog
        // has been shown.
        dialog?.onShow {
            it.view.findViewById<TextView>(R.id.optional_dialog_ok).setTextColor(id2Color(R.color.title_hint_color))
            it.view.findViewById<TextView>(R.id.optional_dialog_cancel).setTextColor(id2Color(R.color.AA))
        }
    }

    override fun showResult(msg: Message) {
        super.showResult(msg)
        // Code 1 only shows a notice. Code 2 waits for the notice's callback before it returns the
        // serial and closes the screen.
        when (msg.code) {
            1 -> {
                showSuccessNotice(msg.msg)
            }
            2 -> {
                msg.msg.let { text ->
                    showSuccessNotice(text, {
                        val transferId =
                                (viewModel?.vehicleDetail?.value as VehicleDetailBean).sn
                        storeSnResult(transferId)
                        finish()
                    }, 1.2f)
                }
            }
            else -> {}
        }
    }

    /**
     * Writes the transferred serial back into the launching intent and returns that intent as the
     * RESULT_OK data.
     */
    private fun storeSnResult(sn: String) {
        val intent = getIntent()
        XActivity.IntentOptions.setSn(intent, sn)
        setResult(Activity.RESULT_OK, getIntent())
    }

    /**
     * Clicked from the layout through the page binding. It starts the chain of permission, then
     * picker, then handleContactResult.
     */
    fun readContacts(view: View) {
        requestContactsPermission()
    }

    /**
     * Without a network connection no captcha is requested, and only a toast is shown.
     */
    fun sendTransferCaptcha(view: View) {
        if (!checkNetworkAndToast()) {
            return
        }
        viewModel?.captchaRequest()
    }

    private fun requestContactsPermission() {
        readContactsPermissionAL.launch(Manifest.permission.READ_CONTACTS)
    }

    /**
     * Only -1 means idle and disabled, 0 means the countdown has finished, and any other value is
     * the number of seconds left.
     */
    private fun updateCaptchaButton(seconds: Int) {
        when (seconds) {
            -1 -> {
                mBinding?.transferCaptchaBtn?.text = resources.getString(R.string.app_login_btn_get_code)
                mBinding?.transferCaptchaBtn?.enableClickViewEx(false)
            }
            0 -> {
                // A stored end time of 0 makes refreshCaptchaState compute a negative remainder,
                // so it resets instead of resuming.
                XConfig.saveValue("key_next_transfer_captcha_enable_time", 0)
                mBinding?.transferCaptchaBtn?.enableClickViewEx(true)
                mBinding?.transferCaptchaBtn?.text =
                        resources.getString(
                                if (viewModel?.captchaSent?.value == true) {
                                    R.string.app_login_btn_get_code_again
                                } else {
                                    R.string.app_login_btn_get_code
                                }
                        )
            }
            else -> {
                // Each tick rewrites the end time. For example, 30 seconds stores the current time
                // plus 30,000 ms.
                XConfig.saveValue(
                        "key_next_transfer_captcha_enable_time",
                        System.currentTimeMillis() + (seconds * 1000)
                )
                mBinding?.transferCaptchaBtn?.enableClickViewEx(false)
                mBinding?.transferCaptchaBtn?.text = id2String(R.string.app_login_captcha_countdown, seconds)
            }
        }
    }
}

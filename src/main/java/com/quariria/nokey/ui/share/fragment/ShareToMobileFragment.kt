/*
 * A bottom sheet collects a phone number, typed or picked from contacts, and passes a valid one to
 * the hosting share activity. Typed text is copied into the view model's mobileData on every
 * change, and a picked contact is written to the same value, so confirm reads a single source.
 * Picking runs in order: the permission request, then the contact picker, then parsing the result
 * in the view model. Confirm checks the number with isMobile before calling
 * VehicleShareActivity.onMobileInput.
 */
package com.quariria.nokey.ui.share.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.BaseBottomSheetFragment
import com.quariria.nokey.architecture.utils.isMobile
import com.quariria.nokey.databinding.LayoutShareKeySmsBinding
import com.quariria.nokey.ui.share.VehicleShareActivity

class ShareToMobileFragment : BaseBottomSheetFragment<ShareToMobileViewModel, LayoutShareKeySmsBinding>() {

    /**
     * Both launchers are lateinit and assigned in registerLaunchers, so launching either one
     * before initView has run throws.
     */
    private lateinit var readContactsPermissionAL: ActivityResultLauncher<String>
    private lateinit var pickAL: ActivityResultLauncher<Intent>

    companion object {
        fun newInstance() = ShareToMobileFragment()
    }

    override fun layoutId(): Int {
        return R.layout.layout_share_key_sms
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Make the bottom sheet container transparent
        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        mBinding?.model = viewModel
        mBinding?.page = this
        mBinding?.etMobile?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as an empty string, so this watcher never sets
                // mobileData to null.
                viewModel.mobileData.value = s?.toString().orEmpty()
            }

        })
        // AndroidX requires registerForActivityResult to be called before the fragment is STARTED,
        // so the launchers are registered during view setup and not when a button is clicked.
        registerLaunchers()
    }

    private fun registerLaunchers() {
        readContactsPermissionAL =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    // Typing the pick as a phone row makes the picker return a specific number
                    // rather than a whole contact.
                    val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI).apply {
                        type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                    }
                    pickAL.launch(intent)
                } else {
                    showToast(getString(R.string.app_common_permission_apply_contract))
                }
            }

        pickAL =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    viewModel.readContactFromIntent(
                        requireContext(), result.data
                    )
                }
            }
    }

    /**
     * The sheet does not dismiss itself after a valid number. A host that is not
     * VehicleShareActivity receives nothing.
     */
    fun onConfirmClick(v: View) {
        val number = viewModel.mobileData.value
        if (number?.isMobile() == true) {
            val act = activity
            if (act is VehicleShareActivity) {
                act.onMobileInput(number)
            }
        } else {
            showToast(id2String(R.string.app_common_error_msg_valid_mobile))
        }
    }

    fun onCancelClick(v: View) {
        // Allowing state loss lets the sheet close even after the host has saved its state.
        dismissAllowingStateLoss()
    }

    private fun requestContactsPermission() {
        // Each tap asks again. When permission is already granted, the system answers true at once
        // and the picker opens.
        readContactsPermissionAL.launch(Manifest.permission.READ_CONTACTS)
    }

    fun onSelectContactClick(v: View) {
        requestContactsPermission()
    }

}

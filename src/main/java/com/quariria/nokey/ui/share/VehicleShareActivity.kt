/*
 * Runs the key-share screen, where the user sets an optional note and a share time range, then
 * shares a key by phone number, by a text link, by a QR code page or by a generated QR image card.
 * Each share entry checks the network first, then a debounce guard, then share permission and then
 * the auto-lock confirmation, and only after these calls into VehicleShareViewModel. Results come
 * back through the view model's qrCodeLive and h5ContentLive observers and through handleEvent
 * message codes, which open the QR page, the system share sheet, the record page or the success
 * page. The start and end times live in view-model LiveData that the two date-picker sheets read
 * and write, and the pickerDialog and shareFragment fields let dismissDialogs close whatever sheet
 * is open. A shared flag set by the observers is read in onResume, so the success page opens once
 * the user returns from the share target.
 */
package com.quariria.nokey.ui.share

import com.blankj.utilcode.util.ImageUtils
import com.quariria.nokey.utils.safeStartActivity
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.DebouncingUtils
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.makeBackgroundTransparent
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.visible
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.environment.isPaton
import com.quariria.environment.isTika
import com.quariria.environment.isVwSdk
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.applyWindowInsets
import com.quariria.nokey.architecture.utils.changeWidthHeight
import com.quariria.nokey.architecture.utils.hideSoftInput
import com.quariria.nokey.common.Constant
import com.quariria.nokey.databinding.NokeyActivityShareKeyBinding
import com.quariria.nokey.ui.share.fragment.ShareToMobileFragment
import com.quariria.nokey.ui.share.model.QRCodeData
import com.quariria.nokey.ui.share.model.VehicleShareViewModel
import com.quariria.nokey.ui.user.UserIntelligentServiceActivity
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.ui.vehicle.VehicleCommonConfigManager
import com.quariria.nokey.ui.widget.picker.DatePicker
import com.quariria.nokey.utils.checkNetworkAndToast
import com.quariria.nokey.utils.decodeBase64Image

class VehicleShareActivity : AppActivity<VehicleShareViewModel, NokeyActivityShareKeyBinding>() {

    companion object {}

    /**
     * Read lazily from the launching intent; when the "bizType" extra is missing, the value falls
     * back to KeyVersion.PRO.type.
     */
    private val bizType by lazy {
        intent.getIntExtra("bizType", KeyVersion.PRO.type)
    }

    /**
     * The phone-entry sheet last shown by shareToMobile, kept so that dismissDialogs can close it
     * before a dialog or the success page appears.
     */
    private var shareFragment: ShareToMobileFragment? = null

    /**
     * Each date picker replaces this reference when it opens, so dismissDialogs can close only the
     * most recently opened picker sheet.
     */
    var pickerDialog: BottomSheetDialog? = null

    override fun layoutId(): Int = R.layout.nokey_activity_share_key
    override fun getContentViewWithoutBackground(): View? = null

    /**
     * Calls super first, then restyles the header, the record link and the time and note rows, and
     * hides the top image and the vehicle name for this environment.
     */
    override fun initVwSdk() {
        super.initVwSdk()
        mBinding?.imgTitleTips?.setImageResource(R.drawable.icon_label_info_vw)
        mBinding?.tvShareRecord?.setTextColor(id2Color(R.color.AA))
        mBinding?.timeLayout?.setBackgroundResource(R.drawable.bg_item_gray_8_vw)
        mBinding?.noteLayout?.setBackgroundResource(R.drawable.bg_item_gray_8_vw)
        mBinding?.topImg?.gone()
        mBinding?.headerLayout?.setBackgroundColor(Color.WHITE)
        mBinding?.tvVehicleName?.gone()
    }

    /**
     * The vehicle always loads; the user profile is requested only when App has none cached.
     */
    override fun initData() {
        viewModel?.loadVehicle()
        if (App.getUserProfile() == null) {
            viewModel?.loadUserProfile()
        }
    }

    /**
     * Binds the view model and this activity as layout variables and registers the observers. It
     * then shows the current end time under the plain expiry title, using 0 when endTime is unset.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mBinding?.setModel(viewModel)
        mBinding?.setPage(this@VehicleShareActivity)
        mBinding?.headerLayout?.applyWindowInsets()
        setupObservers()
        mBinding?.tvDateTimeTitle?.text = id2String(R.string.app_share_expire_date_to_title)
        mBinding?.tvDateTimeTitle?.setTextColor(id2Color(R.color.W50))
        mBinding?.tvDateTime?.text =
            viewModel?.formatShareTime(viewModel?.endTime?.value ?: 0L, false).toString()
        // Only non-VwSdk builds resize the title tips icon to an 18 dp square.
        if (EnvironmentService.isVwSdk()) {
            mBinding?.tvShareToSms?.gone()
        } else {
            mBinding?.imgTitleTips?.changeWidthHeight(SizeUtils.dp2px(18f), SizeUtils.dp2px(18f))
        }
        // Tika shows only the link-share layout and hides the SMS, QR and message-app entries.
        // Every other environment hides the link layout and shows each of those three entries as
        // VehicleCommonConfigManager allows.
        if (EnvironmentService.isTika()) {
            mBinding?.tvShareToSms?.gone()
            mBinding?.tvShareToQcode?.gone()
            mBinding?.wechatShareLayout?.gone()
        } else {
            mBinding?.h5ShareLayout?.gone()
            mBinding?.tvShareToSms?.visible(VehicleCommonConfigManager.isSmsSharingDisplay())
            mBinding?.tvShareToQcode?.visible(VehicleCommonConfigManager.isFaceToFaceSharingDisplay())
            // 此处微信的展示需要参考车端配置
            mBinding?.wechatShareLayout?.visible(VehicleCommonConfigManager.isWechatSharingDisplay())
        }

        // Tapping empty space on the root or the scroll content closes the keyboard, for example
        // after typing the note.
        mBinding?.rootView?.setOnClickListener {
            KeyboardUtils.hideSoftInput(this@VehicleShareActivity)
        }

        mBinding?.scrollContentView?.setOnClickListener {
            KeyboardUtils.hideSoftInput(this@VehicleShareActivity)
        }
    }

    /**
     * Code 9 closes any open sheet and then shows the message in a single-button dialog. Code 16
     * opens the success page in its non-message-app mode. Code 33 offers to open the record page
     * filtered by Constant.KEY_IN_USE. Code 48 treats msg as the QR image string and opens the QR
     * page for the vehicle.
     */
    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            9 -> {
                dismissDialogs()
                showSingleDialog("", msg.msg, R.string.app_common_dialog_sure)
            }

            16 -> {
                openSuccessPage(false)
            }

            33 -> {
                showMultiDialog(
                    "", msg.msg, R.string.app_share_revoke_key,
                    { openShareRecordPage(Constant.KEY_IN_USE) },
                    R.string.app_common_dialog_cancel, {}, true
                )
            }

            48 -> {
                val intent = Intent(this, VehicleShareQrCodeActivity::class.java).apply {
                    IntentOptions.setSn(this, viewModel?.vehicleSn)
                    IntentOptions.setBitmapStr(this, msg.msg)
                }
                startActivity(intent)
            }
        }
    }

    /**
     * The shared flag is set by the qrCodeLive type-2 and h5ContentLive observers before the user
     * leaves for the share target. On return, the success page opens in its isWechat=true mode,
     * and the flag is cleared so this happens only once.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel?.isShared() == true) {
            openSuccessPage(true)
            viewModel?.setShared(false)
        }
    }

    private fun dismissDialogs() {
        // Copied to a local so the null check smart-casts. dismissAllowingStateLoss avoids the
        // exception a plain dismiss would throw after the activity state is saved.
        val fragment = shareFragment
        if (fragment != null && fragment.dialog?.isShowing == true) {
            fragment.dismissAllowingStateLoss()
        }
        pickerDialog?.let { dialog ->
            if (dialog.isShowing) dialog.dismiss()
        }
    }

    /**
     * Each share entry runs in the same order: network check, then the DebouncingUtils.isValid guard under its own
     * key, then share permission, then the auto-lock confirmation.
     */
    fun shareByH5(view: View?) {
        if (!checkNetworkAndToast()) {
            return
        }
        if (!DebouncingUtils.isValid("$TAG shareByH5", 1000L)) {
            return
        }
        checkPermissionThen {
            runAfterAutoLockCheck {
                // Unlike the phone and QR entries, the link share also passes through
                // shareConfirmDialog before the view model is called. The h5ContentLive observer
                // in setupObservers is what opens the system share sheet.
                shareConfirmDialog {
                    viewModel?.shareByH5()
                }
            }
        }
    }

    /**
     * Follows the same guard order as shareByH5 but has no confirmation dialog. The number typed
     * in the sheet is handled by onMobileInput.
     */
    fun shareToMobile(view: View?) {
        if (!checkNetworkAndToast()) {
            return
        }
        if (!DebouncingUtils.isValid("$TAG shareToMobile", 1000L)) {
            return
        }
        checkPermissionThen {
            runAfterAutoLockCheck {
                // A new fragment is created on every call and replaces the field, so
                // dismissDialogs tracks only the latest sheet.
                shareFragment = ShareToMobileFragment.newInstance()
                shareFragment!!.show(supportFragmentManager, "shareToMobileFragment")
            }
        }
    }

    /**
     * Follows the same guards with no confirmation dialog and asks the view model for a type-1 QR
     * code. The qrCodeLive observer handles type 1 by opening the QR page.
     */
    fun shareToQrCode(view: View?) {
        if (!checkNetworkAndToast()) {
            return
        }
        if (!DebouncingUtils.isValid("$TAG shareToQrCode", 1000L)) {
            return
        }
        checkPermissionThen {
            runAfterAutoLockCheck {
                viewModel?.shareQrCodeType1()
            }
        }
    }

    /**
     * The sheet cannot be cancelled by back or by an outside touch, so only btnSubmit closes it.
     * It is not stored in pickerDialog, so dismissDialogs does not close it.
     */
    fun showIntroduceDialog(view: View?) {
        val dialog = BottomSheetDialog(this@VehicleShareActivity)
        val v = LayoutInflater.from(this@VehicleShareActivity)
            .inflate(R.layout.layout_key_share_about, null)
        v.findViewById<TextView>(R.id.btnSubmit).setOnClickListener { dialog.cancel() }
        val isLite = viewModel?.isLiteVehicle()
        // A lite vehicle hides both tvTipsLable2 and tvLabelSmartLock, while VwSdk alone hides
        // only tvTipsLable2.
        if (isLite == true || EnvironmentService.isVwSdk()) {
            v.findViewById<View>(R.id.tvTipsLable2).gone()
        }
        if (isLite == true) {
            v.findViewById<View>(R.id.tvLabelSmartLock).gone()
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(v)
        dialog.show()
    }

    /**
     * Follows the same path as shareByH5, including the confirmation dialog, but calls
     * shareByEnvironment instead.
     */
    fun showToWechat(view: View?) {
        if (!checkNetworkAndToast()) {
            return
        }
        if (!DebouncingUtils.isValid("$TAG showToWechat", 1000L)) {
            return
        }
        checkPermissionThen {
            runAfterAutoLockCheck {
                shareConfirmDialog {
                    viewModel?.shareByEnvironment()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupObservers() {
        // Every edit of the note is pushed into shareMarkLive, and the observer below shows its
        // length over a fixed 50. For example, a 12-character note shows "12/50".
        mBinding?.etNotice?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel?.shareMarkLive?.value = s?.toString().orEmpty()
            }
        })

        viewModel?.shareMarkLive?.observeSafe(this) {
            mBinding?.remarkLength?.text = "${it.length}/50"
        }

        mBinding?.tvShareRecord?.setOnClickListener {
            openShareRecordPage()
        }

        mBinding?.imgBack?.setOnClickListener {
            finish()
        }

        // An empty image string is ignored, and so is any type other than 1 or 2. For type 2, the
        // QR is drawn into a card bitmap, saved through the view model and marked as shared. If
        // the bitmap is null, nothing is saved and the flag stays unset. Type 1 opens the QR page
        // instead.
        viewModel?.qrCodeLive?.observeSafe(this, Observer<QRCodeData> { qr ->
            if (qr.qrImgStr.isEmpty()) return@Observer

            when (qr.type) {
                2 -> {
                    val bitmap = if (EnvironmentService.isVwSdk()) {
                        buildVwShareBitmap(qr.qrImgStr)
                    } else {
                        buildShareBitmap(qr.qrImgStr)
                    }
                    bitmap?.let {
                        viewModel?.saveShareBitmap(it)
                        viewModel?.setShared(true)
                    }
                }

                1 -> {
                    val intent = Intent(this@VehicleShareActivity, VehicleShareQrCodeActivity::class.java)
                    IntentOptions.setSn(intent, viewModel?.vehicleSn)
                    IntentOptions.setBitmapStr(intent, qr.qrImgStr)
                    startActivity(intent)
                }
            }
        })

        // Each emitted value is sent as plain text through ACTION_SEND, with the same title string
        // used as both subject and title. It then sets the shared flag so that returning to this
        // screen triggers the success page in onResume.
        viewModel?.h5ContentLive?.observeSafe(this, Observer<String> { value ->
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, value)
            val shareTitle = R.string.app_home_entry_share_title
            intent.putExtra(Intent.EXTRA_SUBJECT, id2String(shareTitle))
            intent.putExtra(Intent.EXTRA_TITLE, id2String(shareTitle))
            safeStartActivity(intent)
            viewModel?.setShared(true)
        })
    }

    /**
     * Builds the VwSdk card: the Base64 QR decodes into imgQr, and the content line is the vehicle
     * model name followed by the car-key label.
     */
    private fun buildVwShareBitmap(qrCodeStr: String): Bitmap? {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.layout_key_share_wechat_vw, null)
        view.findViewById<ImageView>(R.id.imgQr).setImageBitmap(qrCodeStr.decodeBase64Image())
        view.findViewById<TextView>(R.id.tvContent).text =
            "${viewModel?.getVehicleModelName()} ${id2String(R.string.app_share_img_car_key)}"
        view.findViewById<TextView>(R.id.tvShareTime).text = viewModel?.getExpireDateText().toString()
        // The card view is inflated without a parent and handed to ImageUtils.view2Bitmap to produce the bitmap.
        return ImageUtils.view2Bitmap(view)
    }

    private fun buildShareBitmap(qrCodeStr: String): Bitmap? {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.layout_key_share_wechat, null)
        view.findViewById<ImageView>(R.id.imgQr).setImageBitmap(qrCodeStr.decodeBase64Image())
        view.findViewById<TextView>(R.id.tvTitle).text =
            id2String(R.string.app_share_qr_head_title, (viewModel?.getVehicleModelName() ?: "--"))
        view.findViewById<TextView>(R.id.tvShareTime).text = viewModel?.getExpireDateText().toString()
        return ImageUtils.view2Bitmap(view)
    }

    /**
     * The share goes ahead only when setPhoneIfValid returns true; invalid or null input does
     * nothing here.
     */
    fun onMobileInput(input: String?) {
        if (viewModel?.setPhoneIfValid(input) == true) {
            viewModel?.confirmShare()
        }
    }

    /**
     * Debounced under its own key, so a double tap within one second opens only one end picker.
     */
    fun clickEndDatePicker(view: View?) {
        if (!DebouncingUtils.isValid("clickEndDatePicker click", 1000L)) {
            return
        }
        showEndDatePicker()
    }

    /**
     * Hides the keyboard and opens the end-time sheet at the current endTime, or at 0 when unset.
     * Scrolling writes to endTimeDisplay only, and endTime changes when the user confirms or
     * switches to the start picker.
     */
    private fun showEndDatePicker() {
        hideSoftInput()
        val pickerDialog = BottomSheetDialog(this@VehicleShareActivity).also { this.pickerDialog = it }
        val pvCustomTime =
            LayoutInflater.from(this@VehicleShareActivity).inflate(R.layout.pickerview_custom_options, null)
        val pickerCS = pvCustomTime.findViewById<DatePicker>(R.id.date_picker_custom)
        val pickerTv = pvCustomTime.findViewById<TextView>(R.id.date_picker_sub_title)
        val endTime = viewModel?.endTime?.value ?: 0L
        pickerCS.setEndPickerPosition(endTime)
        // Fires on each scroll; once both parts are non-empty, the subtitle shows the "now" text
        // when isStartTimeNow holds for the selection, and "day time" otherwise.
        pickerCS.setListener { day: String, time: String ->
            if (day.isNotEmpty() && time.isNotEmpty()) {
                viewModel?.endTimeDisplay?.value = pickerCS.selectTimestamps
                pickerTv.text =
                    if (viewModel?.isStartTimeNow(viewModel?.endTimeDisplay?.value ?: 0L) == true) id2String(R.string.app_share_now)
                    else "$day $time"
            }
        }

        pvCustomTime.findViewById<TextView>(R.id.tv_cancel).apply {
            if (EnvironmentService.isVwSdk()) {
                setBackgroundResource(R.drawable.bg_rect_white_stroke_blue_20_vw)
                setTextColor(id2Color(R.color.AA))
            }
        }.setOnClickListener {
            viewModel?.resetEndTime()
            viewModel?.resetStartTime()
            pickerDialog.dismiss()
        }
        pvCustomTime.findViewById<TextView>(R.id.picker_time_start_time_text).text =
            viewModel?.formatShareTime(viewModel?.startTime?.value ?: 0L)
        // The selection is committed to endTime before checkShareKeyTime runs. The header updates
        // and the sheet closes only inside its callback, so if the check does not call back, the
        // sheet stays open.
        pvCustomTime.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // Confirm responds only when DebouncingUtils.isValid passes for this view with 2000 ms.
            if (DebouncingUtils.isValid(it, 2000L)) {
                viewModel?.endTimeDisplay?.value = pickerCS.selectTimestamps
                viewModel?.endTime?.value = viewModel?.endTimeDisplay?.value
                viewModel?.checkShareKeyTime {
                    // A custom start time shows the whole range in the title instead of the end date
                    if (viewModel?.isStartTimeChanged() == true) {
                        mBinding?.tvDateTime?.text = ""
                        mBinding?.tvDateTimeTitle?.setTextColor(id2Color(R.color.W85))
                        mBinding?.tvDateTimeTitle?.text =
                            "${viewModel?.formatShareTime(viewModel?.startTime?.value ?: 0L, false)} ~ " +
                                "${viewModel?.formatShareTime(viewModel?.endTime?.value ?: 0L, false)}"
                    } else {
                        mBinding?.tvDateTime?.text =
                            viewModel?.formatShareTime(viewModel?.endTime?.value ?: 0L, false).toString()
                        mBinding?.tvDateTimeTitle?.setTextColor(id2Color(R.color.W50))
                        mBinding?.tvDateTimeTitle?.text = id2String(R.string.app_share_expire_date_to_title)
                    }
                    pickerDialog.dismiss()
                }
            }
        }
        // Saves the scrolled end time into endTime before switching, so the chosen end survives
        // the trip to the start picker.
        pvCustomTime.findViewById<ConstraintLayout>(R.id.date_picker_start_time)
            .setOnClickListener {
                if (DebouncingUtils.isValid(it, 2000L)) {
                    viewModel?.endTime?.value = viewModel?.endTimeDisplay?.value
                    pickerDialog.dismiss()
                    showStartDatePicker()
                }
            }
        // The initial subtitle uses the picker's current day and hour; the listener overwrites it
        // on the first scroll.
        pickerTv.text = "${pickerCS.currentDay} ${pickerCS.currentHour}"

        pickerDialog.setCancelable(false)
        pickerDialog.setContentView(pvCustomTime)
        pickerDialog.setOwnerActivity(this@VehicleShareActivity)
        pickerDialog.makeBackgroundTransparent()
        pickerDialog.show()
    }

    /**
     * Reuses the picker layout with a start title and hides the start-time row, since this sheet
     * is itself the start picker.
     */
    private fun showStartDatePicker() {
        hideSoftInput()
        val pickerDialog = BottomSheetDialog(this@VehicleShareActivity).also { this.pickerDialog = it }
        val pvCustomTime =
            LayoutInflater.from(this@VehicleShareActivity).inflate(R.layout.pickerview_custom_options, null)
        pvCustomTime.findViewById<TextView>(R.id.date_picker_title).text =
            id2String(R.string.app_share_start)
        val pickerCS = pvCustomTime.findViewById<DatePicker>(R.id.date_picker_custom)
        val pickerTv = pvCustomTime.findViewById<TextView>(R.id.date_picker_sub_title)

        pickerCS.setListener { day: String, time: String ->
            if (day.isNotEmpty() && time.isNotEmpty()) {
                viewModel?.startTimeDisplay?.value = pickerCS.selectTimestamps
                pickerTv.text = if (viewModel?.isStartTimeNow(viewModel?.startTimeDisplay?.value ?: 0L) == true) id2String(R.string.app_share_now)
                else "$day $time"
            }
        }

        pvCustomTime.findViewById<TextView>(R.id.tv_cancel).apply {
            if (EnvironmentService.isVwSdk()) {
                setBackgroundResource(R.drawable.bg_rect_white_stroke_blue_20_vw)
                setTextColor(id2Color(R.color.AA))
            }
        }.setOnClickListener {
            pickerDialog.dismiss()
            showEndDatePicker()
        }
        // The start is accepted only when checkStartNotBeforeNow returns false, and a null view
        // model accepts nothing. The end picker opens before this sheet closes, so the
        // pickerDialog field already points at the new sheet, while the captured local still
        // closes this one.
        pvCustomTime.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            val model = viewModel
            if (model != null && !model.checkStartNotBeforeNow(pickerCS.selectTimestamps)) {
                viewModel?.startTimeDisplay?.value = pickerCS.selectTimestamps
                viewModel?.startTime?.value = viewModel?.startTimeDisplay?.value
                showEndDatePicker()
                pickerDialog.dismiss()
            }
        }
        pvCustomTime.findViewById<ConstraintLayout>(R.id.date_picker_start_time).visibility = View.GONE
        // Opens at the stored startTime, using 0 when unset, with the subtitle formatted from the
        // same value.
        pickerCS.setStartPickerPosition(viewModel?.startTime?.value ?: 0L)
        pickerTv.text = viewModel?.formatShareTime(viewModel?.startTime?.value ?: 0L)

        pickerDialog.setCancelable(false)
        pickerDialog.setContentView(pvCustomTime)
        pickerDialog.setOwnerActivity(this@VehicleShareActivity)
        pickerDialog.makeBackgroundTransparent()
        pickerDialog.show()
    }

    /**
     * Closes any open sheet and passes the mode flag, the phone number and the start and end
     * texts. It then finishes this activity, so back from the success page does not return here.
     */
    private fun openSuccessPage(isWechat: Boolean) {
        dismissDialogs()
        val intent = Intent(this, VehicleShareSuccessActivity::class.java).apply {
            IntentOptions.setShareSuccessIsWechat(this, isWechat)
            IntentOptions.setMobile(this, viewModel?.phoneLive?.value)
            IntentOptions.setStarTimeStr(this, viewModel?.getStartTimeText())
            IntentOptions.setEndTimeStr(this, viewModel?.getEndTimeText())
        }
        startActivity(intent)
        finish()
    }

    /**
     * The id list is added only when it is non-empty, so the default null opens the record page
     * unfiltered.
     */
    private fun openShareRecordPage(list: ArrayList<Int>? = null) {
        val intent = Intent(this, VehicleShareKeyRecordActivity::class.java).apply {
            IntentOptions.setSn(this, viewModel?.vehicleSn)
            if (!list.isNullOrEmpty()) {
                IntentOptions.setIntIdList(this, list)
            }
        }
        startActivity(intent)
    }

    /**
     * Paton runs the action at once. Elsewhere, when the view model reports auto-lock as off, the
     * action runs only from the dialog's positive button; otherwise it runs immediately.
     */
    private fun runAfterAutoLockCheck(action: () -> Unit) {
        if (EnvironmentService.isPaton()) {
            action()
            return
        }
        if (viewModel?.isHondaAutoLockOff() == true) {
            showMultiDialog(
                "",
                id2String(R.string.app_share_origin_auto_lock_dialog_content),
                R.string.app_share_origin_auto_lock_dialog_sure,
                onPositive = { action() },
                negativeRes = R.string.app_share_origin_auto_lock_dialog_cancel
            )
        } else {
            action()
        }
    }

    /**
     * Paton, Tika and NoKey with no share service required all pass at once. A null view model
     * makes the NoKey test null rather than false, so that case falls through to the remote check.
     */
    private fun checkPermissionThen(callback: (Boolean) -> Unit) {
        if (EnvironmentService.isPaton()) {
            callback(true)
            return
        }
        if (EnvironmentService.isNoKey() && viewModel?.isShareServiceRequired() == false) {
            callback(true)
            return
        }
        if (EnvironmentService.isTika()) {
            callback(true)
            return
        }

        // The remote check is asynchronous. In the code here, the callback only ever receives
        // true, and when sharing is unavailable the caller's action never runs. Instead, VwSdk
        // offers a purchase dialog, NoKey shows an information dialog, and other environments show
        // nothing.
        viewModel?.checkShareAvailable { available ->
            if (available) {
                callback(true)
                return@checkShareAvailable
            }
            if (EnvironmentService.isVwSdk()) {
                showMultiDialog(
                    id2String(R.string.app_share_dialog_function_renew_title),
                    id2String(R.string.app_share_dialog_function_renew_content),
                    R.string.app_common_open_now_2,
                    onPositive = { openIntelligentService() },
                    negativeRes = R.string.app_common_open_wait
                )
            } else if (EnvironmentService.isNoKey()) {
                showSingleDialog(
                    id2String(R.string.app_share_dialog_function_renew_title),
                    id2String(R.string.app_share_dialog_function_renew_content)
                )
            }
        }
    }

    /**
     * Reached only from the positive button of the VwSdk renew dialog in checkPermissionThen. It
     * passes the vehicle sn, which may be null.
     */
    private fun openIntelligentService() {
        // The purchase page opens only when DebouncingUtils.isValid passes for this key.
        if (!DebouncingUtils.isValid("go2BuyShareLimit", 1000L)) return
        UserIntelligentServiceActivity.start(this@VehicleShareActivity, viewModel?.vehicleSn)
    }
}

/*
 * Shows a home-screen popup image in a dialog and handles its taps. The popup data comes from the
 * fragment arguments and is read lazily. initView marks the HomePopup step as started in
 * HomeDialogSortManager, sizes the image and wires the clicks. Every dismissal then ends that step
 * in onDismiss and reports the close to the shared view model.
 */
package com.quariria.nokey.ui.v2.control

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppCenterBaseDialogFragment
import com.quariria.nokey.architecture.utils.changeHeight
import com.quariria.nokey.component.RouterManager
import com.quariria.nokey.component.dialog.DialogType
import com.quariria.nokey.component.dialog.HomeDialogSortManager
import com.quariria.nokey.network.entity.HomePopupBean
import com.quariria.nokey.ui.v2.MainPageViewModel
import com.quariria.nokey.utils.safeStartActivity
import com.blankj.utilcode.util.ImageUtils
import androidx.core.os.bundleOf
import com.quariria.nokey.databinding.NokeyLayoutHomePopupBinding

class HomePopupDialog() :
    AppCenterBaseDialogFragment<MainPageViewModel, NokeyLayoutHomePopupBinding>() {

    // The popup is kept in the arguments, so a dialog the system re-creates gets it back.
    constructor(homePopup: HomePopupBean) : this() {
        arguments = bundleOf("homePopup" to homePopup)
    }

    /**
     * This throws if no arguments bundle was set, so the dialog needs the one-argument
     * constructor.
     */
    private val homePopup by lazy { requireArguments().getSerializable("homePopup") as HomePopupBean }

    override fun layoutId() = R.layout.nokey_layout_home_popup

    override fun initView(state: Bundle?) {
        super.initView(state)
        HomeDialogSortManager.processStep(DialogType.HomePopup)
        val sizePair = ImageUtils.getSize(homePopup.localFile)
        // A zero width means no usable size. Dismissing here also avoids dividing by zero in the
        // height calculation below, and onDismiss still ends the sort step.
        if (sizePair[0] == 0) {
            dialog?.dismiss()
            return
        }
        mBinding?.imgCard?.let {
            // Scales height by the image's height/width, so a 600x400 image gets two-thirds of
            // SizeUtils.dp2px(255.0f).
            it.changeHeight(SizeUtils.dp2px(255.0f) * sizePair[1] / sizePair[0])
            val file = homePopup.localFile
            // Without a local file, the remote backgroundPic is loaded instead.
            if (file != null && file.exists()) {
                Glide.with(it).load(file).dontAnimate().into(it)
            } else {
                Glide.with(it).load(homePopup.backgroundPic).dontAnimate().into(it)
            }
            it.setOnDoubleCheckClick { v -> handleImageClick(v) }
        }
        mBinding?.ivClose?.let {
            it.setOnDoubleCheckClick { v -> handleCloseClick(v) }
        }
        // The close button shows only when closable is exactly 1.
        mBinding?.ivClose?.visible(homePopup.closable == 1)
    }

    override fun isShareVM() = true

    private fun handleImageClick(v: View) {
        homePopup.toUrl?.let {
            // With a null or empty toUrl, a tap does nothing and the dialog stays open.
            if (it.isEmpty()) return
            // A clickToType of 2 sends the URL to an outside app through ACTION_VIEW, and any
            // other value goes through RouterManager.
            if (homePopup.clickToType == 2) context?.safeStartActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            else RouterManager.open(context, it)
            dialog?.dismiss()
        }
    }

    private fun handleCloseClick(v: View) {
        dialog?.dismiss()
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This pairs with processStep in initView, whether the dialog closed by a tap, the close
        // button or the early dismiss.
        HomeDialogSortManager.finishStepDelayed(DialogType.HomePopup)
        viewModel.homePopupLiveData.setValueData(null)
        viewModel.closeHomePopup(homePopup.id)
    }
}

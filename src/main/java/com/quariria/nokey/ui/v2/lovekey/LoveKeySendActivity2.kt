/*
 * Screen for choosing a card design for the LoveKeyItem passed in the intent and sending it as a
 * share. initData sets up the card grid, sends taps to the view model, redraws the list, header
 * images and vehicle images from the cardItems and vehicleDetail observers, and only then starts
 * both loads. initView sets the location switch from sharePosition and routes the send button
 * through showPermissionConfirm before createLoveKeyCard runs. A shareText emission opens the
 * system share intent and sets the view model's refresh flag. onResume reads that flag on return,
 * opens the success screen and finishes.
 */
package com.quariria.nokey.ui.v2.lovekey

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.blankj.utilcode.util.SizeUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.visible
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isTika
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.databinding.NokeyActivityLoveKeySend2Binding
import com.quariria.nokey.network.entity.LoveKeyItem
import com.quariria.nokey.network.entity.isPro
import com.quariria.nokey.ui.v2.lovekey.buy.LoveKeyBuyAdapter
import com.quariria.nokey.ui.v2.lovekey.buy.LoveKeyShareSuccessActivity
import com.quariria.nokey.utils.safeStartActivity
import com.afollestad.materialdialogs.MaterialDialog
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation

/*
* 发送爱车钥匙
*/
class LoveKeySendActivity2 : AppActivity<LoveKeyViewModel, NokeyActivityLoveKeySend2Binding>() {

    companion object {
        /**
         * The item is stored as an extra under "keyItem", the same key keyItem reads back, so the
         * two must stay in step.
         */
        fun createIntent(context: Context, item: LoveKeyItem?): Intent {
            return Intent(context, LoveKeySendActivity2::class.java)
                .apply { putExtra("keyItem", item) }
        }
    }

    /**
     * Read lazily on first access; the as? cast yields null, not an exception, when the extra is
     * missing or of another type.
     */
    private val keyItem: LoveKeyItem? by lazy { intent.getSerializableExtra("keyItem") as? LoveKeyItem }

    val buyAdapter = LoveKeyBuyAdapter()


    override fun layoutId() = R.layout.nokey_activity_love_key_send2

    override fun initData() {
        super.initData()
        //卡片列表
        mBinding?.recyclerView?.let {
            // Four columns; LoveKeySendItemDecoration reads spanCount from this manager to decide
            // each card's spacing.
            val layoutManager = GridLayoutManager(this, 4).also { it.isSmoothScrollbarEnabled = false }
            it.layoutManager = layoutManager
        }
        mBinding?.recyclerView?.adapter = buyAdapter
        mBinding?.recyclerView?.addItemDecoration(LoveKeySendItemDecoration())
        // In this class the adapter changes only through the cardItems observer below, so a tap
        // shows up once the view model emits a new list.
        buyAdapter.setOnItemClickListener { _, _, position ->
            viewModel?.selectCard(position, keyItem)
        }
        viewModel?.cardItems?.observeSafe(this) {
            // A null emission is ignored, leaving the previous list and images in place.
            it ?: return@observeSafe
            buyAdapter.run {
                setNewInstance(it.toMutableList())
            }
            // The header uses the selected card, or the first card when none is selected; an empty
            // list gives a null URL.
            val selectItem = it.firstOrNull { item -> item.selected } ?: it.firstOrNull()
            mBinding?.imgHead?.let { ivHeadIcon ->
                Glide.with(this@LoveKeySendActivity2)
                    .load(selectItem?.picUrl)
                    .apply(RequestOptions().error(R.drawable.icon_vehicle_brand_default).placeholder(R.drawable.img_love_key_default))
                    .transform(RoundedCornersTransformation(SizeUtils.dp2px(8f), 0))
                    .into(ivHeadIcon)
            }
            // The background loads the same picture, blurred and tinted by a colour filter.
            mBinding?.headBgImg?.let { ivBgHead ->
                Glide.with(this@LoveKeySendActivity2)
                    .asDrawable()
                    .load((selectItem?.picUrl))
                    .apply(RequestOptions().error(R.drawable.icon_vehicle_brand_default).placeholder(R.drawable.img_love_key_default))
                    .transform(BlurTransformation(200, 2), ColorFilterTransformation(Color.parseColor("#80FFFFFF")))
                    .into(ivBgHead)
            }
        }
        // Refreshes the brand logo (circle cropped) and model picture, and shows configLayout only
        // when isPro is true.
        viewModel?.vehicleDetail?.observeSafe(this) {
            mBinding?.imgCarLogo?.let { imgCarLogo ->
                Glide.with(this@LoveKeySendActivity2)
                    .load(it?.vehicleBrandIcon)
                    .apply(RequestOptions().error(R.drawable.icon_vehicle_brand_default)
                        .placeholder(R.drawable.icon_vehicle_brand_default).circleCrop())
                    .into(imgCarLogo)
            }
            mBinding?.imgCarModel?.let { imgCarModel ->
                Glide.with(this@LoveKeySendActivity2)
                    .load(it?.vehicleModelPicture)
                    .apply(RequestOptions().error(R.drawable.home_model_big)
                        .placeholder(R.drawable.home_model_big))
                    .into(imgCarModel)
            }
            // This visibility also decides whether showPermissionConfirm shows its dialog.
            mBinding?.configLayout?.visible(it.isPro())
        }
        // The loads start after the observers are registered in this method.
        viewModel?.loadVehicleDetail()
        viewModel?.loadBuyCardItems(keyItem)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The fallback for a missing sharePosition is 1 under isTika and 0 otherwise. The switch
        // opens only for exactly 1, so a null value under isTika opens it, and a value of 2 leaves
        // it closed.
        var tempInt = if (EnvironmentService.isTika()) {
            keyItem?.sharePosition ?: 1
        } else {
            keyItem?.sharePosition ?: 0
        }
        mBinding?.sbConfig?.opened = tempInt == 1
        mBinding?.imgHead?.let {
            // The card picture from the intent is shown until the cardItems observer replaces it,
            // and it is also handed to the view model.
            Glide.with(it).load(keyItem?.cardPicUrl).centerCrop().into(it)
            viewModel?.setDefaultCardPicUrl(keyItem?.cardPicUrl)
        }
        mBinding?.tvSend?.setOnClickListener {
            // The card is created only when the callback receives true, either straight away or
            // from the dialog's OK button.
            showPermissionConfirm {
                if (it) {
                    // An empty title is sent when no card is selected or the list has not loaded
                    // yet.
                    val selectTitle = viewModel?.cardItems?.value?.firstOrNull { it.selected }?.title ?: ""
                    val isShareLocation = mBinding?.sbConfig?.opened ?: false
                    viewModel?.createLoveKeyCard(this, keyItem?.roleId, selectTitle, isShareLocation, keyItem)
                }
            }
        }
        viewModel?.shareText?.observeSafe(this) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, it)
            val titleId = R.string.app_home_entry_share_title
            intent.putExtra(Intent.EXTRA_SUBJECT, id2String(titleId))
            intent.putExtra(Intent.EXTRA_TITLE, id2String(titleId))
            // Setting the flag after launching the share target makes onResume, on the return, go
            // to the success screen.
            this.safeStartActivity(intent)
            viewModel?.setNeedRefresh(true)
        }
    }

    private fun showPermissionConfirm(callback: (Boolean) -> Unit) {
        // When configLayout exists but is hidden, no dialog is shown and the action goes ahead at
        // once.
        if (mBinding?.configLayout != null && (mBinding?.configLayout?.visibility != View.VISIBLE)) {
            callback.invoke(true)
            return
        }
        // Declared before the listeners so their lambdas can dismiss the dialog, which is assigned
        // at the end.
        var dialog: MaterialDialog? = null
        val dialogView = LayoutInflater.from(this).inflate(R.layout.nokey_dialog_confirm_love_permission, null)
        val message = dialogView.findViewById<TextView>(R.id.optional_dialog_content)
        // The message depends on whether location sharing is switched on.
        val openState = mBinding?.sbConfig?.opened ?: false
        if (openState) {
            message.text = id2String(R.string.app_familyKey_card_dialog_auth_have_location_des2)
        } else {
            message.text = id2String(R.string.app_familyKey_card_auth_no_location_des2)
        }
        dialogView.findViewById<TextView>(R.id.optional_dialog_cancel).setOnClickListener {
            callback.invoke(false)
            dialog?.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.optional_dialog_ok).setOnClickListener {
            callback.invoke(true)
            dialog?.dismiss()
        }
        dialog = showCustomDialog(view = dialogView)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before finishing, so the success screen opens only once per share.
        if (viewModel?.isNeedRefresh() == true) {
            this@LoveKeySendActivity2.safeStartActivity(Intent(this@LoveKeySendActivity2, LoveKeyShareSuccessActivity::class.java))
            viewModel?.setNeedRefresh(false)
            finish()
        }
    }
}

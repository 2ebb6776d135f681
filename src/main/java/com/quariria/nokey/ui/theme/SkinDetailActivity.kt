/*
 * Shows one skin's title, description and swipeable images, and drives its trial, purchase and
 * "use" actions through SkinViewModel. initData subscribes to the view model's skinItem,
 * orderResult and paidOrder streams, then asks it to load the skin named in the launching intent.
 * Each skinItem emission rebinds the text, the buttons and the pager. A price click either creates
 * an order, whose result opens a pay dialog, or takes a free skin directly. Payment callbacks and
 * the order check on resume feed back into the view model, and both back paths first pass through
 * runWithExpireCheck.
 */
package com.quariria.nokey.ui.theme

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.SizeUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import com.quariria.android.diting.DiTingUtil
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.covertHighlightSpan
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.invisible
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.utils.smartFormat
import com.quariria.nokey.common.Constant
import com.quariria.nokey.component.AppFunctionGate
import com.quariria.nokey.component.PayPalHelper
import com.quariria.nokey.component.dialog.CommonPayDialog
import com.quariria.nokey.component.log.DiTingLogger
import com.quariria.nokey.databinding.NokeyActivitySkinDetailBinding
import com.quariria.nokey.network.entity.SkinItem
import com.quariria.nokey.network.entity.SkinKeepStatus
import com.quariria.nokey.network.entity.response.CheckOrderStateResultBean
import com.quariria.nokey.network.entity.response.CreateOrderResultBean
import com.quariria.nokey.utils.ActionCallback

/**
 * @description: 换肤-详情界面
 */
class SkinDetailActivity : AppActivity<SkinViewModel, NokeyActivitySkinDetailBinding>() {

    companion object {
        /**
         * Returns without launching on a null or empty number, so the activity is only started
         * with a non-empty "skinNo" extra, which readSkinNoExtra reads back under the same key.
         */
        fun start(context: Context, skinNo: String?) {
            if (skinNo.isNullOrEmpty()) {
                LogUtils.logw("SkinDetailActivity", "skinNo is null or empty, return")
                return
            }
            val starter = Intent(context, SkinDetailActivity::class.java)
            starter.putExtra("skinNo", skinNo)
            context.startActivity(starter)
        }
    }

    /**
     * Read lazily, on first use in initData, after the activity has its intent.
     */
    private val skinNo: String? by lazy {
        readSkinNoExtra()
    }

    private val pageAdapter = SkinDetailViewPager2Adapter()

    override fun layoutId(): Int = R.layout.nokey_activity_skin_detail

    /**
     * Toolbar back goes through the expiry check before the base back handling runs.
     */
    override fun onBackPress(view: View?) {
        runWithExpireCheck {
            super.onBackPress(view)
        }
    }

    private fun readSkinNoExtra(): String? {
        return intent.getStringExtra("skinNo")
    }

    override fun initData() {
        super.initData()
        viewModel?.skinItem?.observeSafe(this) { skinItem ->
            bindSkinItem(skinItem)
        }
        viewModel?.orderResult?.observeSafe(this) { orderResult ->
            onCreateOrderResult(orderResult)
        }
        viewModel?.paidOrder?.observeSafe(this) {
            onCheckOrderState(it)
        }

        AppFunctionGate.canUseFunction(viewModel, Constant.AppFunctionType.Pay)
        // The empty check repeats start's guard; with no extra, skinNo is null and nothing is
        // loaded, so the screen stays unbound.
        skinNo?.let { if (it.isEmpty().not()) viewModel?.loadSkinItem(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mBinding?.viewPager?.run {
            // Turning off clipping, with three offscreen pages, lets neighbouring pages draw
            // beside the current one, and the transformer puts a 20dp gap between pages.
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3
            adapter = pageAdapter
            val itemDecoration = MarginPageTransformer(SizeUtils.dp2px(20f))
            setPageTransformer(itemDecoration)
            (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
        }

        mBinding?.topTitleView?.getNextTitle()?.setOnDoubleCheckClick { onNextTitleClick(it) }
        mBinding?.trialLayout?.setOnDoubleCheckClick { onTrialClick(it) }
        mBinding?.tvPrice?.setOnDoubleCheckClick { onPriceClick(it) }

        // Payment approval and cancel callbacks are registered here, in page creation, before any
        // order can be confirmed.
        PayPalHelper.initSDKForPageOnCreate(
            {
                onApprove(it)
            },
            {
                onPayCancel()
            }
        )

        // Registered disabled, so it does not intercept system back until enabled; once enabled it
        // runs the expiry check, then disables itself and re-dispatches so the next handler
        // performs the back.
        onBackPressedDispatcher.addCallback(this, false) {
            handleBackPressCallback(this)
        }
    }

    private fun onNextTitleClick(view: View) {
        // 点击右上角“使用按钮”
        onTopRightClick()
    }

    private fun onTrialClick(view: View) {
        val skinItem = viewModel?.skinItem?.value
        val keepStatus = skinItem?.keepStatus
        val skinNo = skinItem?.skinNo
        // A trial starts only when supported, keepStatus is None and skinNo is non-empty; the
        // click is logged in every case, with "- -" when there is no skinNo.
        val isSupportTry = skinItem != null && skinItem.isSupportTry

        LogUtils.logi(
            TAG,
            "trialGroup click: isSupport: $isSupportTry, keepStatus: $keepStatus, skinNo: $skinNo"
        )

        // 支持试用 且 用户未进行试用
        if (isSupportTry && (keepStatus == SkinKeepStatus.None.value) && !skinNo.isNullOrEmpty()) {
            viewModel?.trySkin(skinNo)
        }

        DiTingLogger.logSkinTrialClick(DiTingUtil, skinNo ?: "- -")
    }

    /*
    点击价格文字
     */
    private fun onPriceClick(view: View) {
        val skinItem = viewModel?.skinItem?.value
        // A null item or fee counts as 0f: a fee of 0 or null calls takeSkin, while a fee such as
        // 9.9 calls createOrder, whose result arrives through orderResult and opens the pay
        // dialog.
        val skinFreePrice = skinItem?.saleServiceFee ?: 0f
        // With no item skinNo becomes "", so the guard below shows an error toast and returns
        // before any click is logged.
        val skinNo = skinItem?.let { it.skinNo } ?: ""

        if (skinNo.isNullOrEmpty()) {
            LogUtils.logw(TAG, "tvPrice click, skinNo is null or empty, return")
            showToast(R.string.app_common_msg_error_incomplete_param.id2String())
            return
        }

        if (skinFreePrice > 0f) {
            viewModel?.createOrder(skinNo)
        }
        else {
            viewModel?.takeSkin(skinNo)
        }

        DiTingLogger.logSkinPriceClick(DiTingUtil,skinNo)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared right after the check, so later resumes don't repeat it; the check's
        // result comes back through paidOrder to onCheckOrderState.
        if (viewModel?.isSkinUsing == true) {
            viewModel?.checkOrderState()
            viewModel?.isSkinUsing = false
        }
    }

    private fun onApprove(thirdOrderId: String) {
        LogUtils.logi(TAG, "initSDKForPageOnCreate onApprove thirdOrderId:$thirdOrderId")
        viewModel?.capturePayment(thirdOrderId)
    }

    private fun onPayCancel() {
        LogUtils.logi(TAG, "initSDKForPageOnCreate onCancel")
        // currentSkinNo is cleared before it is passed to capturePayment, so a second cancel finds
        // null and does nothing.
        val pendingOrderId = viewModel?.currentSkinNo
        if (pendingOrderId != null) {
            viewModel?.currentSkinNo = null
            viewModel?.capturePayment(pendingOrderId)
        }
    }

    private fun disableCallbackAndBack(callback: OnBackPressedCallback) {
        // Disabling before dispatching stops onBackPressed from re-entering this same callback; an
        // already disabled callback does nothing.
        if (callback.isEnabled) {
            callback.isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun handleBackPressCallback(callback: OnBackPressedCallback) {
        runWithExpireCheck {
            disableCallbackAndBack(callback)
        }
    }


    /**
     * 点击右上角
     */
    private fun onTopRightClick() {
        val skinItem = viewModel?.skinItem?.value
        // A skin already in use returns without the analytics log; otherwise useSkin runs only
        // when canUse holds and skinNo is non-empty, but the use click is logged either way.
        val currentIsUsing = skinItem?.isUsing ?: false
        if (currentIsUsing) {
            LogUtils.logi(TAG, "clickTopRightView: isUsing, return")
            return
        }

        val canUse = skinItem != null && skinItem.canUse()
        val skinNo = skinItem?.skinNo
        LogUtils.logi(TAG, "clickTopRightView: canUse: $canUse, skinNo: $skinNo")

        if (canUse && !skinNo.isNullOrEmpty()) {
            viewModel?.useSkin(skinNo)
        }
        else {
            LogUtils.logw(TAG, "clickTopRightView no match, do nothing")
        }

        DiTingLogger.logSkinUseClick(DiTingUtil, skinNo ?: "- -")

    }

    private fun showCommonPayDialog(result: CreateOrderResultBean) {//支付对话框
        // The dialog shows the formatted fee or "- -" and the symbol, defaulting to "¥"; the
        // chosen payType goes through showPayDialog to confirmOrder with this activity.
        val payDialog = CommonPayDialog(
            Constant.PayScenarios.Skin,
            result.timeExpire,
            viewModel?.skinItem?.value?.saleServiceFee?.smartFormat() ?: "- -",
            viewModel?.skinItem?.value?.symbol ?: "¥"
        ) { payType -> showPayDialog(payType) }

        payDialog.show(supportFragmentManager, "CommonPayDialog")
    }

    private fun showPayDialog(payType: String) {
        LogUtils.logw(TAG, "showPayDialog: payType: $payType")
        viewModel?.confirmOrder(this, payType)
    }

    // 更新详情
    private fun bindSkinItem(skinItem: SkinItem?) {
        // Null emissions are ignored, so the previously bound content stays on screen.
        skinItem ?: return

        mBinding?.tvTitle?.text = skinItem.skinName
        mBinding?.tvSubTitle?.text = skinItem.skinDesc

        // 处理试用 和 购买按钮
        updateTrialAndPrice()

        // 处理 右上角使用按钮
        updateTopRightView()

        // 加载图片
        pageAdapter.setList(skinItem.skinImgList)
    }

    private fun updateTrialAndPrice() {
        // Reads the view model's current skin rather than a parameter, as updateTopRightView also
        // does.
        val skinItem = viewModel?.skinItem?.value ?: return

        // 具体处理 试用 和 按钮
        if (skinItem.keepStatus == SkinKeepStatus.Trial.value) {
            // 提示“免费试用中”
            mBinding?.tvTrial?.text = R.string.app_skin_free_intry_des.id2String()
            mBinding?.imgTriangle?.gone()
        }
        else if (skinItem.isSupportTry && (skinItem.keepStatus == SkinKeepStatus.None.value)) {
            // 提示“免费试用 xxx 天”
            mBinding?.tvTrial?.text =
                R.string.app_skin_free_try_des.id2String(skinItem.tryUseDays.toString()).covertHighlightSpan(
                    R.color.AA.id2Color()
                )

            // For example, tryUseDays 7 fills the string's placeholder with "7", highlighted with
            // R.color.AA.
            mBinding?.imgTriangle?.visible()
        }
        else {
            // 都不满足，隐藏
            mBinding?.tvTrial?.gone()
            mBinding?.imgTriangle?.gone()
        }

        // 已经购买过的，不在提示价格
        if (skinItem.keepStatus == SkinKeepStatus.Purchased.value) {
            // invisible rather than gone keeps the layout space of the price area once the skin is
            // purchased.
            mBinding?.priceLayout?.invisible()
        }
        else {
            mBinding?.priceLayout?.visible()
            // The symbol is joined to the formatted fee; a null fee gives "0", so symbol "$" shows
            // "$0".
            mBinding?.tvPrice?.text =
                skinItem.symbol + "${skinItem.saleServiceFee?.smartFormat() ?: 0}"
        }
    }

    // 更新右上角按钮
    private fun updateTopRightView() {
        mBinding?.topTitleView?.getNextTitle()?.run {
            // Re-enabled on every bind; isUsing takes priority over canUse, and if neither holds
            // the text is emptied while the view stays enabled, so onTopRightClick rechecks the
            // state itself.
            isEnabled = true
            // 根据当前状态，更改文字和颜色
            val skinItem = viewModel?.skinItem?.value
            LogUtils.logi(
                TAG,
                "updateTopRightView: viewModel:${viewModel != null} isUsing: ${skinItem?.isUsing} canUse:${skinItem?.canUse()}"
            )

            if (skinItem?.isUsing == true) {
                text = R.string.app_skin_status_inuse.id2String()
                setTextColor(R.color.W50.id2Color())
            }
            else if (skinItem?.canUse() == true) {
                text = R.string.app_skin_btn_use.id2String()
                setTextColor(R.color.AA.id2Color())
            }
            else {
                text = ""
            }
        }
    }

    private fun onCreateOrderResult(result: CreateOrderResultBean?) {
        // Null order results are ignored, so no dialog opens.
        result ?: return

        showCommonPayDialog(result)
    }

    private fun onCheckOrderState(result: CheckOrderStateResultBean?) {
        val skinItem = viewModel?.skinItem?.value
        val skinNo = skinItem?.skinNo

        // Whatever the check returns, this applies the currently shown skin and logs it as a use
        // click.
        viewModel?.useSkin(skinNo)
        DiTingLogger.logSkinUseClick(DiTingUtil, skinNo ?: "- -")
    }


    // --- 皮肤过期时先弹窗提示，确认后再继续 ------------------------------------------------------
    private fun runWithExpireCheck(action: ActionCallback) {
        // Without an expired trial the action runs at once; otherwise it waits for the dialog's
        // confirm button.
        if (viewModel?.isTrialExpired == true) {
            showOKDialog(
                message = R.string.app_skin_expired_dialog_reset.id2String(),
                positiveRes = R.string.app_common_dialog_sure,
                listener = { dialog -> onExpireDialogConfirm(action, dialog) }
            )
        }
        else {
            action.call()
        }
    }

    private fun onExpireDialogConfirm(action: ActionCallback, dialog: MaterialDialog) {
        // Confirming starts pollPaymentResult, and the deferred action runs only when the poll
        // calls back.
        viewModel?.pollPaymentResult {
            invokeCallback(action, it)
        }
    }

    /**
     * The Boolean is accepted to match the poll callback; the action runs for true and false
     * alike.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun invokeCallback(action: ActionCallback, result: Boolean) {
        action.call()
    }
}

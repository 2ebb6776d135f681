/*
 * Shows one page of the beginner guide per activity instance, picking title, subtitle and image by
 * step index from either the Lite or the default (PRO) tables. Step, bizType and the jump flag
 * arrive as intent extras. The next button launches a new instance for step + 1, so each page
 * stacks on the last one. After the last step it opens the finish screen, and the
 * BeginnerGuideFinish event, posted by that screen or by jump, closes every open step page.
 */
package com.quariria.nokey.ui.guide.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.quariria.android.utils.id2String
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.databinding.NokeyActivityBeginnerGuideStepBinding
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.jeremyliao.liveeventbus.LiveEventBus

class BeginnerGuideStepActivity : AppActivity<AppViewModel, NokeyActivityBeginnerGuideStepBinding>() {

    /**
     * Default tables: titles, subtitles and images are matched by index and each holds four
     * entries. getLastStepIndex takes its count from titles.
     */
    private val titles = arrayOf(
        R.string.app_guide_page2_title.id2String(),
        R.string.app_guide_page2_pro_step2_title.id2String(),
        R.string.app_guide_page2_title_pro_step3_title.id2String(),
        R.string.app_guide_page2_title_pro_step4_title.id2String()
    )
    private val subtitles = arrayOf(
        R.string.app_guide_page2_subTitle.id2String(),
        R.string.app_guide_page2_pro_step2_subTitle.id2String(),
        R.string.app_guide_page2_pro_step3_subTitle.id2String(),
        R.string.app_guide_page2_pro_step4_subTitle.id2String()
    )

    private val images = arrayOf(
        R.drawable.beginner_step_1,
        R.drawable.beginner_step_2,
        R.drawable.beginner_step_3,
        R.drawable.beginner_step_4
    )

    /**
     * The Lite tables follow the same index rule. Only a bizType equal to Lite selects them; any
     * other value uses the default tables.
     */
    private val liteTitles = arrayOf(
        R.string.app_guide_page2_lite_step1_title.id2String(),
        R.string.app_guide_page2_lite_step2_title.id2String(),
        R.string.app_guide_page2_lite_step3_title.id2String(),
        R.string.app_guide_page_lite_step4_title.id2String()
    )
    private val liteSubtitles = arrayOf(
        R.string.app_guide_page2_lite_step1_subTitle.id2String(),
        R.string.app_guide_page2_lite_step2_subTitle.id2String(),
        R.string.app_guide_page2_lite_step3_subTitle.id2String(),
        R.string.app_guide_page2_lite_step4_subTitle.id2String()
    )
    private val liteImages = arrayOf(
        R.drawable.beginner_step_1_lite,
        R.drawable.beginner_step_2_lite,
        R.drawable.beginner_step_3_lite,
        R.drawable.beginner_step_4_lite
    )

    companion object Launcher {

        fun launch(context: Context, showJump: Boolean, bizType: Int?) {
            // A null bizType falls back to PRO, and the guide always starts at step 0.
            launchStep(context, 0, showJump, bizType ?: KeyVersion.PRO.type)
        }

        fun launchStep(context: Context, step: Int, show: Boolean, bizType: Int) {
            context.startActivity(Intent(context, BeginnerGuideStepActivity::class.java).apply {
                putExtra("step", step)
                putExtra("bizType", bizType)
                putExtra("showJump", show)
            })
        }
    }

    /**
     * A missing extra gives step 0, just as a missing bizType gives PRO.
     */
    val step: Int by lazy {
        intent.getIntExtra("step", 0)
    }

    val bizType: Int by lazy {
        intent.getIntExtra("bizType", KeyVersion.PRO.type)
    }

    /**
     * Defaults to false here, unlike the intro screen's default of true.
     */
    private val showJump: Boolean by lazy {
        intent.getBooleanExtra("showJump", false)
    }

    private fun onNextClick(v: View?) {
        // With four entries the last index is 3. At step 3, 4 > 3 opens the finish screen; at step
        // 1, the next page is step 2.
        if (step + 1 > getLastStepIndex()) {
            BeginnerGuideFinishActivity.launch(this)
        } else {
            launchStep(this, step + 1, showJump, bizType)
        }
    }

    private fun isLiteVersion(): Boolean {
        return bizType == KeyVersion.Lite.type
    }

    /**
     * getOrNull yields null for a step outside the table, which initData turns into empty text or
     * a skipped image.
     */
    private fun getTitle(step: Int): String? {
        return if (isLiteVersion()) liteTitles.getOrNull(step) else titles.getOrNull(step)
    }

    private fun getSubtitle(step: Int): String? {
        return if (isLiteVersion()) liteSubtitles.getOrNull(step) else subtitles.getOrNull(step)
    }

    private fun getImageRes(step: Int): Int? {
        return if (isLiteVersion()) liteImages.getOrNull(step) else images.getOrNull(step)
    }

    private fun getLastStepIndex(): Int {
        return if (isLiteVersion()) liteTitles.size - 1 else titles.size - 1
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_beginner_guide_step
    }

    override fun onStart() {
        super.onStart()
    }

    override fun initData() {
        super.initData()
        mBinding?.tvTitle?.text = getTitle(step) ?: ""
        mBinding?.tvContent?.text = getSubtitle(step) ?: ""
        mBinding?.tvIKnow?.setOnClickListener(this::onNextClick)
        mBinding?.tvJump?.visible(showJump)
        mBinding?.tvJump?.setOnClickListener(this::onJumpClick)
        getImageRes(step)?.let {
            mBinding?.imgContent?.setImageResource(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // observeForever is not tied to the lifecycle, so the removal in onDestroy keeps a
        // destroyed page from staying registered.
        LiveEventBus.get("BeginnerGuideFinish", Boolean::class.java).observeForever(finishObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveEventBus.get("BeginnerGuideFinish", Boolean::class.java).removeObserver(finishObserver)
    }

    private val finishObserver = Observer<Boolean> {
        onFinishEvent(it)
    }

    private fun onFinishEvent(it: Boolean) {
        finish()
    }

    private fun onJumpClick(v: View?) {
        // Does not finish directly. This page closes through its own finishObserver, together with
        // the intro screen and all earlier pages, and the finish screen is never shown.
        LiveEventBus.get("BeginnerGuideFinish", Boolean::class.java).post(true)
    }
}

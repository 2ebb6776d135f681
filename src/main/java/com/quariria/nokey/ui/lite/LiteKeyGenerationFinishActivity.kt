/*
 * Shows the screen that follows burning a LITE key. When the screen is created, it reports stage 3
 * through the view model for the sn carried in the intent, and the learn screen it opens receives
 * that same sn. The back button is disabled, so the user can only leave through toLearn.
 */
package com.quariria.nokey.ui.lite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.databinding.NokeyActivityLiteKeyGenerationFinishToLearnBinding
import com.quariria.nokey.ui.bind.viewmodel.LiteKeyLearnViewModel

/**
 * LITE Key 刻录完成页面
 */
class LiteKeyGenerationFinishActivity :
    AppActivity<LiteKeyLearnViewModel, NokeyActivityLiteKeyGenerationFinishToLearnBinding>() {

    companion object Launcher {
        /**
         * With a null context it returns without starting anything, while a null sn is still put
         * into the intent.
         */
        fun start(context: Context?, sn: String?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, LiteKeyGenerationFinishActivity::class.java)
            intent.sn = sn
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.page = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sn = intent.sn
        // Stage 3 is reported only when sn is non-null. An empty string still passes this check.
        sn?.let { it1 -> viewModel?.setPkeBurningStage3(it1) }
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_lite_key_generation_finish_to_learn
    }

    fun toLearn(view: View) {
        // The sn is taken again from this activity's intent, so the learn screen gets exactly what
        // this screen received.
        LiteKeyLearnActivity.start(this@LiteKeyGenerationFinishActivity, intent.sn)
    }

    /**
     * The body is left empty so that back presses do nothing.
     */
    override fun onBackPressed() {
    }
}

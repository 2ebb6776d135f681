/*
 * Final guide screen. Its finish button closes the screen and posts true on BeginnerGuideFinish,
 * which the intro and step screens observe to finish themselves, closing the whole guide.
 */
package com.quariria.nokey.ui.guide.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.databinding.NokeyActivityBeginnerGuideFinishBinding
import com.jeremyliao.liveeventbus.LiveEventBus

class BeginnerGuideFinishActivity : AppActivity<AppViewModel, NokeyActivityBeginnerGuideFinishBinding>() {

    companion object Launcher {
        fun launch(context: Context) {
            context.startActivity(Intent(context, BeginnerGuideFinishActivity::class.java))
        }
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_beginner_guide_finish
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun onFinishClick(v: View?) {
        finish()
        // Without this post, the intro screen and every step page opened on the way here would
        // stay open behind it.
        LiveEventBus.get("BeginnerGuideFinish", Boolean::class.java).post(true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.tvFinish?.setOnClickListener(this::onFinishClick)
    }
}

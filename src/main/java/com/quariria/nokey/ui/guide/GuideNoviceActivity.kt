/*
 * Step-driven novice guide: bindData observes guideStep and then sets it to 0, which starts the
 * guide through GuideNoviceHelper.onStartStep. Every later value calls onNextStep. initView
 * prepares the helper before any click listeners exist. Clicking the home content sets step 1 and
 * the bluetooth content sets step 2. The car bluetooth content and every close layout finish the
 * page.
 */
package com.quariria.nokey.ui.guide

import android.os.Bundle
import androidx.lifecycle.Observer
import com.quariria.nokey.R
import com.quariria.nokey.ui.guide.model.GuidNoviceViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import lib.app.core.base.activity.BaseActivity
import lib.app.core.databinding.ActivityGuideNoviceHomeBinding
import lib.app.core.ui.guide.GuideNoviceHelper

class GuideNoviceActivity : BaseActivity<GuidNoviceViewModel, ActivityGuideNoviceHomeBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_guide_novice_home
    }

    override fun initView() {
        GuideNoviceHelper.prepare(this)
        bindClickListeners()
    }

    override fun bindData(savedInstanceState: Bundle?) {
        dataBinding?.host = this
        dataBinding?.vm = viewModel

        viewModel.guideStep.observe(this, Observer {
            when(it){
                // Only 0 starts the guide; any other value, including 1 and 2, advances it.
                0->{
                    GuideNoviceHelper.onStartStep(this@GuideNoviceActivity)
                }
                else->{
                    GuideNoviceHelper.onNextStep(this@GuideNoviceActivity)
                }
            }
        })

        // The observer is registered first, so setting 0 here triggers the start step once the
        // lifecycle is active.
        viewModel.guideStep.value = 0
    }

    fun bindClickListeners() {
        dataBinding?.home?.closeLayout?.setOnClickListener {
            finishPage()
        }

        dataBinding?.home?.mainContent?.setOnClickListener {
            //触发点击开关锁的事件
            LiveEventBus.get("event_guide_click_lock", String::class.java).post("开关锁试试")
            viewModel.guideStep.value = 1
        }

        dataBinding?.bluetooth?.closeLayout?.setOnClickListener {
            finishPage()
        }


        dataBinding?.bluetooth?.mainContent?.setOnClickListener {
            viewModel.guideStep.value = 2
        }


        dataBinding?.carBluetooth?.closeLayout?.setOnClickListener {
            finishPage()
        }


        dataBinding?.carBluetooth?.mainContent?.setOnClickListener {
            // On the last card, tapping the content closes the guide, just as its close layout
            // does.
            finishPage()
        }

    }

    fun finishPage() {
        finish()
    }
}

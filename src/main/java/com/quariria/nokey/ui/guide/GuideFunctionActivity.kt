/*
 * Guide screen whose content depends on a page type passed in the "page_type" extra: 2 selects the
 * safety pages, 3 the hardware pages, and any other value the software pages. bindData stores the
 * type in pageTypeData, and two observers on it choose the top image and refill the page list. The
 * title and description read pageTypeData only once, when initView runs, treating null as 1.
 * Unlike the observers, they do not follow later changes.
 */
package com.quariria.nokey.ui.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.quariria.nokey.R
import com.quariria.nokey.ui.guide.model.GuideFunctionViewModel
import lib.app.core.base.activity.BaseActivity
import lib.app.core.databinding.ActivityGuideFunctionBinding
import lib.app.core.ui.guide.GuideFunctionHelper

class GuideFunctionActivity : BaseActivity<GuideFunctionViewModel, ActivityGuideFunctionBinding>() {
    companion object Launcher {
        /**
         * Callers pick the guide through type; for example, start(context, 3) opens the hardware
         * guide.
         */
        fun start(context: Context,type:Int) {
            val intent = Intent(context, GuideFunctionActivity::class.java)
            intent.putExtra("page_type", type)
            context.startActivity(intent)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_guide_function
    }

    override fun initView() {
        // When pageTypeData is still null, each lookup uses type 1, the same type that the else
        // branches below treat as the software guide.
        viewModel.titleText.value = GuideFunctionHelper.getTitle(this, viewModel.pageTypeData.value ?: 1)
        viewModel.descriptionText.value = GuideFunctionHelper.getDescription(this, viewModel.pageTypeData.value ?: 1)
        dataBinding?.topTitle?.setTitle(GuideFunctionHelper.getTitle(this, viewModel.pageTypeData.value ?: 1))

        // For type 3, this observer sets totalSteps to the hardware top image; every value other
        // than 2 or 3 gets the software image.
        viewModel.pageTypeData.observe(this, Observer {
            when (it) {
                2 -> {
                    viewModel.totalSteps.value = R.drawable.guide_function_safety_top
                }
                3 -> {
                    viewModel.totalSteps.value = R.drawable.guide_function_hardware_top_image
                }
                else -> {
                    viewModel.totalSteps.value = R.drawable.guide_function_software_top_image
                }
            }
        })

        // pages is cleared before addAll, so each emission of pageTypeData
        // leaves a single set.
        viewModel.pageTypeData.observe(this, Observer{
            viewModel.pages.clear()
            when (it) {
                2 -> {
                    viewModel.pages.addAll(GuideFunctionHelper.getSafetyPages(this))
                }
                3 -> {
                    viewModel.pages.addAll(GuideFunctionHelper.getHardwarePages(this))
                }
                else -> {
                    viewModel.pages.addAll(GuideFunctionHelper.getSoftwarePages(this))
                }
            }
        })

    }

    override fun bindData(savedInstanceState: Bundle?) {
        dataBinding?.host = this
        dataBinding?.vm = viewModel
        // getIntExtra returns 1 when the extra is missing, but the safe call leaves the value null
        // if intent itself is null.
        viewModel.pageTypeData.value = intent?.getIntExtra("page_type",1)
    }

}

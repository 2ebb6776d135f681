/*
 * Runs the skin home screen: a top banner of the user's owned skins above a list of all skins.
 * initData subscribes to the view model's ownedSkins and allSkins streams before starting both
 * loads, and each result is pushed into the banner or the list adapter. Tapping a banner page or a
 * list item opens SkinDetailActivity with that skin's number. The show-all link opens
 * SkinMineActivity.
 */
package com.quariria.nokey.ui.theme

import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.SizeUtils
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.quariria.android.banner.Banner
import com.quariria.android.banner.indicator.CircleIndicator
import com.quariria.android.banner.listener.OnBannerListener
import com.quariria.android.diting.DiTingUtil
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.utils.changeHeight
import com.quariria.nokey.component.log.logSkinBannerClick
import com.quariria.nokey.component.log.logSkinShowAllMineClick
import com.quariria.nokey.databinding.NokeyActivitySkinMainBinding
import com.quariria.nokey.network.entity.SkinItem
import com.quariria.nokey.utils.launchActivity

class SkinMainActivity : AppActivity<SkinViewModel, NokeyActivitySkinMainBinding>() {

    private val suggestAdapter = SuggestSkinListItemAdapter()

    override fun initData() {
        super.initData()

        // If viewModel is null, both subscriptions and both loads are skipped without any message.
        viewModel?.ownedSkins?.observeSafe(this) {
            updateBannerData(it)
        }

        viewModel?.allSkins?.observeSafe(this) {
            updateSuggestList(it)
        }

        // This screen requests owned skins with true, while SkinMineActivity makes the same call
        // with false.
        viewModel?.loadSkins(true)
        viewModel?.loadAllSkins()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initBanner()
        initSuggestRecycler()
        mBinding?.tvShowAllMine?.setOnDoubleCheckClick { onTopShowAllClick(it) }
    }

    override fun layoutId(): Int = R.layout.nokey_activity_skin_main

    private fun initBanner() {
        // A failed cast logs a warning and returns early, so the banner gets no height, indicator,
        // adapter or click listener.
        val mBanner = mBinding?.topBanner as? Banner
        if (mBanner == null) {
            LogUtils.logw(TAG, "Failed to cast to Banner type")
            return
        }
        // The height is the screen width minus 32dp. For example, a 1080px-wide screen at density
        // 3 gives 1080 - 96 = 984px.
        mBanner.changeHeight(Utils.getApp().resources.displayMetrics.widthPixels - SizeUtils.dp2px(32F))
        mBanner.addBannerLifecycleObserver(this)
        mBanner.setIndicator(CircleIndicator(mBanner.context))
        mBanner.setAdapter(TopBannerAdapter())
        mBanner.setOnBannerListener(OnBannerListener<SkinItem> { data, position ->
            Log.e(TAG, "setOnBannerListener onClick: $data $position")
            // A null skinNo is logged as the placeholder "- -", but the detail screen still
            // receives the raw, possibly null, value.
            DiTingUtil.logSkinBannerClick(data.skinNo ?: "- -")
            SkinDetailActivity.onApprove(this, data.skinNo)
        })
    }

    /**
     * A null list is replaced with an empty one, so setDatas always receives a non-null list.
     */
    private val updateBannerData: (List<SkinItem>?) -> Unit = { skins ->
        mBinding?.topBanner?.setDatas(skins ?: ArrayList<SkinItem>())
    }

    private val onTopShowAllClick: (View) -> Unit = {
        DiTingUtil.logSkinShowAllMineClick()
        launchActivity(Intent(this, SkinMineActivity::class.java))
    }

    private fun initSuggestRecycler() {
        mBinding?.recyclerView?.let { recyclerView ->
            recyclerView.adapter = suggestAdapter
            suggestAdapter.setOnItemClickListener { adapter, view, position ->
                onSuggestItemClick(adapter, view, position)
            }
        }
    }

    /**
     * Reads the item from suggestAdapter at the tapped position and opens its detail screen by
     * skin number.
     */
    private val onSuggestItemClick: (BaseQuickAdapter<*, *>, View, Int) -> Unit =
        { adapter, view, position ->
            val item = suggestAdapter.getItem(position)
            SkinDetailActivity.onApprove(this, item.skinNo)
        }

    /**
     * A null result is passed to setNewInstance as null. Otherwise the adapter gets a mutable copy
     * of the list.
     */
    private val updateSuggestList: (List<SkinItem>?) -> Unit = {
        suggestAdapter.setNewInstance(it?.toMutableList())
    }

}

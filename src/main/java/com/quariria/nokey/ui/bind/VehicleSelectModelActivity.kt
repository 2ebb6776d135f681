/*
 * Lets the user pick one vehicle model from a series passed in the intent as JSON. The screen
 * shows a horizontal strip of year capsules above a vertical list that holds a header row for each
 * year followed by that year's models. Tapping a year scrolls the list, and when scrolling stops
 * the capsule is re-highlighted from the top visible row; the scrollEnabled flag keeps these two
 * paths from fighting. Picking a model goes through vehicleModelLiveData. In add mode that returns
 * the id and name as the result, while in edit mode it enables Finish, and Finish calls
 * changeVehicleModel and waits for successLiveData.
 */
package com.quariria.nokey.ui.bind

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.quariria.android.utils.MainHandlerUtil
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.utils.enableClickViewEx
import com.quariria.nokey.databinding.NokeyActivityVehicleSelectModelBinding
import com.quariria.nokey.network.entity.VehicleModelModelBean
import com.quariria.nokey.network.entity.VehicleModelYearBean
import com.quariria.nokey.network.entity.VehicleSeriesBean

/**
 * 车辆品牌型号选择页面
 *
 */
class VehicleSelectModelActivity :
    AppActivity<VehicleBindViewModel, NokeyActivityVehicleSelectModelBinding>() {

    companion object

    /**
     * 是否是修改车型
     */
    private val isEditLazy = lazy {
        // Read from the intent once, on first use, and decides the title, the checkboxes and what
        // a model pick does.
        XActivity.IntentOptions.isEdit(intent)
    }

    /**
     * 车架号
     */
    private val snLazy = lazy {
        XActivity.IntentOptions.getSn(intent) ?: ""
    }

    /**
     * 当前车系
     */
    private val vehicleSeriesLazy = lazy {
        // The series JSON under "VehicleModelGroupBeanKey" is parsed once, and both the year
        // capsules and the model rows are built from its years.
        GsonUtils.fromJson<VehicleSeriesBean>(
            intent.getStringExtra("VehicleModelGroupBeanKey"),
            VehicleSeriesBean::class.java
        )
    }

    private val yearAdapter = YearCapsuleAdapter()

    private val modelAdapter = VehicleModelAdapter()
    /**
     * Starts as the model id from the intent and changes on each model click; syncModelSelection
     * marks rows by comparing each row's model id with it.
     */
    private var selectedModelId: String? = null

    /**
     * 是否允许滑动监听（点击年份后短暂禁用，等 smooth scroll 结束）
     */
    private var scrollEnabled = true

    override fun initData() {
        super.initData()
        selectedModelId = XActivity.IntentOptions.getModelId(intent)
        if (!isEditMode()) {
            mBinding?.topTitleView?.setTitle(R.string.app_addVehicle_lite_choose_mode)
            mBinding?.topTitleView?.setNextTitle("")
        } else {
            mBinding?.topTitleView?.setTitle(R.string.app_addVehicle_change_vehicle_model)
            mBinding?.topTitleView?.setNextTitle(R.string.app_common_finish)
            // In edit mode Finish stays disabled until the observer sees a model with a non-empty
            // id.
            mBinding?.topTitleView?.getNextTitle()?.enableClickViewEx(false)
        }

        viewModel?.vehicleModelLiveData?.observeSafe(this) {
            if (null == it) {
                return@observeSafe
            }
            if (isEditMode()) {
                mBinding?.topTitleView?.getNextTitle()?.enableClickViewEx(
                    !it.vehicleModelId.isNullOrEmpty()
                )
            } else {
                // Add mode has no confirm step, so the first pick is returned with RESULT_OK and
                // the screen closes.
                val resultIntent = Intent()
                XActivity.IntentOptions.setModelId(resultIntent, it.vehicleModelId)
                XActivity.IntentOptions.setModelName(resultIntent, it.vehicleModelName)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }

        // Set after changeVehicleModel, which is started from onNextPress; only a true value
        // closes the screen.
        viewModel?.successLiveData?.observeSafe(this) {
            if (it == true) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        // 年份胶囊
        getVehicleSeries().years?.run {
            val items = map { YearItem(it, false) }.toMutableList()
            // The first year starts highlighted, and the strip is shown only when there are two or
            // more years.
            items.firstOrNull()?.select = true
            yearAdapter.setNewInstance(items)
            mBinding?.yearRecyclerView?.visible(items.size > 1)
        }

        // 型号列表：年份分组头 + 型号项
        val modelItems = mutableListOf<VehicleModelEntity>()
        // Each row carries its year, so any scroll position maps to a year. For example, 2022 with
        // models A and B plus 2023 with C gives [H2022, A, B, H2023, C] at indexes 0 to 4 (type 1
        // is a header, type 2 a model).
        getVehicleSeries().years?.forEach { vehicleYearBean ->
            modelItems.add(VehicleModelEntity(1, year = vehicleYearBean))
            vehicleYearBean.models?.forEach { vehicleModelBean ->
                modelItems.add(
                    VehicleModelEntity(
                        2,
                        model = vehicleModelBean,
                        year = vehicleYearBean
                    )
                )
            }
        }
        modelAdapter.setShowCheckbox(isEditMode())
        modelAdapter.setNewInstance(modelItems)
        // Runs after the data is set so a model id that came in the intent is checked and scrolled
        // into view.
        syncModelSelection()
    }

    /**
     * Refreshes every row's checked flag, then jumps the list to the first checked row if there is
     * one.
     */
    private fun syncModelSelection() {
        modelAdapter.data.forEach { item ->
            item.select = item.model?.vehicleModelId == selectedModelId
        }
        modelAdapter.notifyDataSetChanged()
        val selectedIndex = modelAdapter.data.indexOfFirst { it.select }
        if (selectedIndex >= 0) {
            mBinding?.recyclerView?.scrollToPosition(selectedIndex)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // 年份胶囊列表
        mBinding?.yearRecyclerView?.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding?.yearRecyclerView?.adapter = yearAdapter
        // 型号列表
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        mBinding?.recyclerView?.adapter = modelAdapter

        yearAdapter.setOnItemClickListener { _, _, position ->
            val selectedYear = yearAdapter.getItem(position).year
            // 滚动到对应年份分组头
            val targetIndex = modelAdapter.data.indexOfFirst {
                it.itemType == 1 && it.year == selectedYear
            }
            // 点击后短暂禁用滚动监听，避免 smooth scroll 触发 onScrollStateChanged 覆盖年份
            scrollEnabled = false
            MainHandlerUtil.postDelayed({ scrollEnabled = true }, 500L)
            // 立即高亮点击的年份
            selectYear(selectedYear)
            scrollItemIntoView(mBinding?.recyclerView, targetIndex)
        }

        modelAdapter.setOnItemClickListener { _, _, position ->
            val clickedModel = modelAdapter.getItem(position).model
            // A model without an id leaves the selection unchanged, but it is still posted to the
            // live data below.
            clickedModel?.vehicleModelId?.let {
                selectedModelId = it
            }
            viewModel?.vehicleModelLiveData?.setValueData(modelAdapter.getItem(position).model)
            syncModelSelection()
        }

        // 滚动联动年份
        mBinding?.recyclerView?.addOnScrollListener(vehicleModelOnScrollListener)
    }

    private val vehicleModelOnScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acts only once scrolling settles, and is skipped while a year tap is in
                // progress.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollEnabled) {
                    updateYearFromScroll()
                }
            }
        }

    /**
     * 根据列表滚动位置，找到最上面可见 item 所属的年份，高亮对应胶囊
     */
    private fun updateYearFromScroll() {
        val lm = mBinding?.recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = lm.findFirstVisibleItemPosition()
        if (firstVisible < 0) return

        // 找到第一个可见 item 所属的年份
        val firstItem = modelAdapter.getItemOrNull(firstVisible)
        firstItem?.year?.let { year ->
            selectYear(year)
        }
    }

    /**
     * 智能滚动：目标项已完全可见时按其顶部偏移滚动到列表顶部；否则平滑滚动到目标位置
     */
    private fun scrollItemIntoView(recyclerView: RecyclerView?, targetIndex: Int) {
        if (null == recyclerView) return
        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstCompletely = lm.findFirstCompletelyVisibleItemPosition()
        val lastCompletely = lm.findLastCompletelyVisibleItemPosition()

        when {
            targetIndex < firstCompletely -> {
                recyclerView.smoothScrollToPosition(targetIndex)
            }

            targetIndex in firstCompletely..lastCompletely -> {
                // There is no scroll if the holder isn't laid out, since top is then null.
                val top = recyclerView.findViewHolderForLayoutPosition(targetIndex)?.itemView?.top
                if (top != null) {
                    recyclerView.smoothScrollBy(0, top)
                }
            }

            else -> {
                val smoothScroller = object : LinearSmoothScroller(this) {
                    // SNAP_TO_START makes a target below the viewport stop at the top edge rather
                    // than the bottom.
                    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
                }
                smoothScroller.targetPosition = targetIndex
                lm.startSmoothScroll(smoothScroller)
            }
        }
    }

    private fun selectYear(selected: VehicleModelYearBean?) {
        // Compares by equality, so a null year clears every capsule.
        yearAdapter.data.forEachIndexed { _, item ->
            item.select = selected == item.year
        }
        yearAdapter.notifyDataSetChanged()
        mBinding?.yearRecyclerView?.scrollToPosition(
            yearAdapter.data.indexOfFirst { selected == it.year }.coerceAtLeast(0)
        )
    }

    override fun onNextPress(view: View?) {
        super.onNextPress(view)
        // Finish does nothing in add mode, because there a model click already returns the result.
        if (isEditMode()) {
            val sn = getSn()
            viewModel?.changeVehicleModel(sn)
        }
    }

    override fun layoutId() = R.layout.nokey_activity_vehicle_select_model

    private fun getVehicleSeries() = vehicleSeriesLazy.value

    private fun isEditMode() = isEditLazy.value
}

/*
 * Shows the current vehicle's coupons in one list and, on request, other vehicles' coupons in a
 * second list, both fed by LiveData from the view model. The data is reloaded in onStart, so the
 * lists refresh each time the screen returns to the foreground. The second list is shown or hidden
 * by filling it or by replacing its data with an empty list. Its item count serves as the toggle
 * state. Tapping the use button on a coupon opens a screen chosen by the item type.
 */
package com.quariria.nokey.ui.coupon

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.DebouncingUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.visible
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.databinding.NokeyActivityComponListBinding
import com.quariria.nokey.ui.user.UserIntelligentServiceActivity
import com.quariria.nokey.ui.v2.lovekey.buy.LoveKeyBuy2Activity
import com.quariria.nokey.widget.SpaceItemDecoration

class CouponListActivity : AppActivity<CouponViewModel, NokeyActivityComponListBinding>() {
    private val canUseAdapter = CouponListAdapter()
    /**
     * Whether this adapter has items is the only record of whether the other-vehicle list is
     * expanded.
     */
    private val canNotUseAdapter = CouponListAdapter()

    override fun layoutId(): Int =
        R.layout.nokey_activity_compon_list

    override fun initData() {
        super.initData()
        viewModel?.currentVehicleCoupons?.observeSafe(this) { canUseList ->
            canUseAdapter.setNewInstance(canUseList?.toMutableList())
        }
        viewModel?.otherVehicleCoupons?.observeSafe(this) {
            // Other-vehicle coupons are shown straight away when the current vehicle has none,
            // or refreshed when the second list is already showing. Otherwise they wait for the toggle.
            if (viewModel?.currentVehicleCoupons?.value.isNullOrEmpty() || canNotUseAdapter.itemCount > 0) {
                canNotUseAdapter.setNewInstance(it?.toMutableList())
            }
        }
        //判断是否为空
        viewModel?.empty?.observeSafe(this) {
            // An empty result puts the empty view on the first list and hides the toggle text, so
            // the second list cannot be opened.
            if(it){//为空
                showEmptyView()
                mBinding?.showUnUseTextView?.gone()
            }else{//不为空
                mBinding?.showUnUseTextView?.visible()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.canUseRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(this@CouponListActivity)
            val dp14 = SizeUtils.dp2px(14F)
            it.addItemDecoration(
                SpaceItemDecoration(dp14, dp14, dp14, dp14)
            )
            it.adapter = canUseAdapter
            // Only the first list registers child clicks, so coupons in the second list have no
            // use action.
            canUseAdapter.addChildClickViewIds(R.id.tvGo2Use)
        }
        mBinding?.canNotUseRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(this@CouponListActivity)
            val dp14 = SizeUtils.dp2px(14F)
            it.addItemDecoration(
                SpaceItemDecoration(dp14, dp14, dp14, dp14)
            )
            it.adapter = canNotUseAdapter
        }
        mBinding?.showUnUseTextView?.setOnDoubleCheckClick {
            toggleUnusedCoupons(it)
        }
        canUseAdapter.setOnItemChildClickListener { adapter, view, position ->
            onCanUseItemClick(adapter, view, position)
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel?.loadList()
    }

    private fun toggleUnusedCoupons(view: View) {
        // An empty second list is filled from the latest other-vehicle value; a filled one is
        // cleared. If that value is null or empty, the list stays empty and the next tap tries
        // again.
        if (canNotUseAdapter.itemCount == 0) {
            canNotUseAdapter.setNewInstance(viewModel?.otherVehicleCoupons?.value?.toMutableList())
        } else {
            canNotUseAdapter.setNewInstance(mutableListOf())
        }
    }

    private fun showEmptyView() {
        // This guard keeps each later empty emission from inflating and attaching another view.
        if (canUseAdapter.hasEmptyView()) {
            return
        }
        val view =
            LayoutInflater.from(this).inflate(R.layout.layout_full_empty_single_label, null)
        view.findViewById<TextView>(R.id.label).text =
            id2String(R.string.app_coupon_empty_title)
        canUseAdapter.setEmptyView(view)
    }

    private fun onCanUseItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Taps under this key within 1000 ms of an accepted one are ignored.
        if (!DebouncingUtils.isValid("go2BuyShareLimit", 1000L)) {
            return
        }
        val item = canUseAdapter.getItem(position)
        // Type 3 opens the service screen with the current vehicle's sn, which may be null, and
        // type 4 opens the love-key purchase screen. Other types do nothing.
        if (item.itemType == 3) {
            UserIntelligentServiceActivity.start(
                this,
                (App.instance().currentVehicle.value as VehicleDetailBean?)?.sn
            )
        } else if (item.itemType == 4) {
            LoveKeyBuy2Activity.start(this)
        }
    }
}

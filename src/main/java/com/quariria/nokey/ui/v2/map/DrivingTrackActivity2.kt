/*
 * Shows driving statistics in day, week and month tabs, each tab a DrivingDataFragment in a
 * ViewPager linked to the TabLayout. The companion launcher passes the vehicle sn in the intent.
 * The title bar's next button opens DrivingTrackAllListActivity with that sn. The button is
 * visible only while vehicle data is present, the loaded config has locationTrack set to true, and
 * the vehicle is not isSaicVWInNoKey.
 */
package com.quariria.nokey.ui.v2.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.google.android.material.tabs.TabLayout
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.visible
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.base.XActivity.IntentOptions.sn
import com.quariria.nokey.databinding.NokeyActivityDrivingTrack2Binding
import com.quariria.nokey.ui.widget.TopTitleView

class DrivingTrackActivity2 :
    AppActivity<DrivingTrackViewModel, NokeyActivityDrivingTrack2Binding>() {

    companion object Launcher {
        /**
         * Returns quietly on a null context or when the chart library is missing, so the caller
         * gets no feedback. A null sn is still handed to setSn.
         */
        fun start(context: Context?, sn: String?) {
            if (context == null) return
            if (!isChartLibraryAvailable()) {
                return
            }
            context.startActivity(Intent(context, DrivingTrackActivity2::class.java).apply {
                XActivity.IntentOptions.setSn(this, sn)
            })
        }

        // Touching the chart view class fails when the chart library is not packaged
        fun isChartLibraryAvailable(): Boolean {
            return runCatching {
                AAChartView::class.java
            }.isSuccess
        }
    }

    val topTitle: TopTitleView by lazy {
        findViewById(R.id.tv_title)
    }
    val tabLayout: TabLayout? by lazy {
        findViewById(R.id.tabLayout)
    }

    /**
     * Reads the current values of both LiveData. A missing view model, an absent vehicle value or
     * a null config all give false.
     */
    private fun isLocationTrackAllowed(): Boolean {
        val vehicle = viewModel?.vehicleLiveData?.takeIf { it.value != null }
            ?: return false
        val config: VehicleSettingConfigBean? = viewModel?.vehicleConfigLiveData?.value
        return config?.locationTrack == true && !vehicle.isSaicVWInNoKey()
    }

    private fun updateNextTitleVisibility(vehicle: VehicleDetailBean?) {
        topTitle.getNextTitle().visible(isLocationTrackAllowed())
    }

    private fun openTrackAllList(view: View) {
        DrivingTrackAllListActivity.start(this, intent.sn)
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_driving_track2
    }

    /**
     * Both observers recompute the same visibility, so the button is correct whichever of vehicle
     * or config arrives last.
     */
    override fun initData() {
        viewModel?.loadVehicleConfigFromServer()
        viewModel?.vehicleLiveData?.observe(this) {
            updateNextTitleVisibility(it)
        }
        viewModel?.vehicleConfigLiveData?.observeSafe(this) {
            topTitle.getNextTitle().visible(isLocationTrackAllowed())
        }
        initViewPager()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        topTitle.getNextTitle().setOnClickListener {
            openTrackAllList(it)
        }
    }

    private fun initViewPager() {
        // The array order sets the tab order: position 0 is DAY, 1 is WEEK and 2 is MONTH. Each
        // page title is the string resource from that fragment's tab.labelId.
        val fragments = arrayOf(
            DrivingDataFragment(DrivingPeriod.DAY),
            DrivingDataFragment(DrivingPeriod.WEEK),
            DrivingDataFragment(DrivingPeriod.MONTH),
        )
        findViewById<ViewPager>(R.id.viewPager).apply {
            val fragmentAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getCount(): Int = fragments.size
                override fun getItem(position: Int): Fragment = fragments[position]
                override fun getPageTitle(position: Int): CharSequence =
                    fragments[position].tab.labelId.id2String()
            }
            adapter = fragmentAdapter
            // With three pages the farthest page is two away, so a limit of 3 keeps every fragment
            // alive once it is created.
            offscreenPageLimit = 3
            // This runs after the adapter is set, so the tabs are built from its page titles.
            tabLayout?.setupWithViewPager(this)
        }
    }
}

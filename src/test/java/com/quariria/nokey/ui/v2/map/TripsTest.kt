package com.quariria.nokey.ui.v2.map

import androidx.recyclerview.widget.RecyclerView
import com.quariria.nokey.R
import com.quariria.nokey.ui.ScreenChecks.awaitStarted
import com.quariria.nokey.ui.ScreenChecks.host
import com.quariria.nokey.ui.ScreenChecks.confirmDialog
import com.quariria.nokey.ui.ScreenChecks.layout
import com.quariria.nokey.ui.ScreenChecks.loginWithVehicle
import com.quariria.nokey.ui.ScreenChecks.settle
import com.quariria.nokey.ui.ScreenChecks.settleUntil
import com.quariria.nokey.ui.ScreenChecks.texts
import com.quariria.nokey.ui.ScreenChecks.toastText
import com.quariria.nokey.ui.widget.TopTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.quariria.nokey.testing.TestSession
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 79: the list of all trips of the current vehicle. */
@RunWith(RobolectricTestRunner::class)
class TripsTest {

    @After
    fun closeScreens() = TestSession.closeAll()

    /** Job 79: a box with no recorded trips shows the empty label; "clear all" (confirmed) is done on the server. */
    @Test
    fun job79_emptyTripListAndClearAll() {
        val sn = loginWithVehicle("13900007901")
        DrivingTrackAllListActivity.start(host(), sn)
        val page = TestSession.open(DrivingTrackAllListActivity::class.java, awaitStarted())
        val list = page.findViewById<RecyclerView>(R.id.drivingTrackRecyclerView)
        val empty = page.getString(R.string.app_drivingData_track_empty)
        assertTrue("no empty label", settleUntil { layout(list); texts(list).contains(empty) })
        page.findViewById<TopTitleView>(R.id.headLayout).getNextTitle().performClick()
        settle(2)
        confirmDialog()
        val cleared = page.getString(R.string.app_drivingData_clear_success)
        assertTrue("no clear-all notice: ${toastText()}", settleUntil { toastText() == cleared })
    }

    /** Job 78: the driving-data page shows the server's statistics of the box (no trips: 0 km travelled). */
    @Test
    fun job78_drivingDataShowsServerStatistics() {
        val sn = loginWithVehicle("13900007801")
        DrivingTrackActivity2.start(host(), sn)
        val page = TestSession.open(DrivingTrackActivity2::class.java, awaitStarted())
        assertTrue("no statistics shown", settleUntil {
            page.findViewById<android.widget.TextView>(R.id.tvTotalValue)?.text?.toString() == "0"
        })
    }
}

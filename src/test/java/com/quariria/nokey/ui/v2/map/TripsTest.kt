/*
 * Checks the trip screens against the hosts in Hosts. Each screen test logs in with a vehicle and
 * has Hosts.reportTrip report trips for it. It then opens the screen with its start method and
 * TestSession.open(awaitStarted()), and polls with settleUntil until the view shows the expected
 * values. The shared track gives both the reported route and the expected marker latitudes. The
 * last test needs no server and only rebuilds a fragment from its arguments.
 */
package com.quariria.nokey.ui.v2.map

import androidx.fragment.app.FragmentFactory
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
import com.amap.api.maps.MapView
import com.quariria.stubs.hosts.Hosts
import android.view.View
import java.time.LocalDate
import java.time.ZoneId
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The trips the box reported, their statistics, list and detail on the map. */
@RunWith(RobolectricTestRunner::class)
class TripsTest {

    /** A drive due north in Shanghai as the box's GPS recorded it (WGS-84): 0.0612 degrees of latitude, 6.8 km. */
    private val track = doubleArrayOf(31.2000, 121.4700, 31.2306, 121.4700, 31.2612, 121.4700)

    @After
    fun closeScreens() = TestSession.closeAll()

    /** The reported trips are listed newest first; "clear all" (confirmed) deletes them on the server. */
    @Test
    fun reportedTripsListedAndClearedAll() {
        // The trips are reported oldest first (started 2 h and 30 min ago), so the newest-first
        // order checked below has to come from the list itself, not from report order.
        val sn = loginWithVehicle("13900007901")
        val now = System.currentTimeMillis()
        Hosts.reportTrip(sn, now - 7_200_000, now - 6_000_000, track)
        Hosts.reportTrip(sn, now - 1_800_000, now - 600_000, track)
        DrivingTrackAllListActivity.start(host(), sn)
        val page = TestSession.open(DrivingTrackAllListActivity::class.java, awaitStarted())
        val adapter = page.findViewById<RecyclerView>(R.id.drivingTrackRecyclerView).adapter as TrackAllListAdapter
        // Rows whose item is null are not trips (day header rows), so only rows that carry an item
        // are counted.
        assertTrue("trips not listed", settleUntil { adapter.data.count { it.item != null } == 2 })
        assertEquals(listOf(now - 1_800_000, now - 7_200_000), adapter.data.mapNotNull { it.item?.startTime })
        // The title bar's next-title view starts clear-all; settle(2) gives the confirmation
        // dialog time to show before confirmDialog accepts it.
        page.findViewById<TopTitleView>(R.id.headLayout).getNextTitle().performClick()
        settle(2)
        confirmDialog()
        val cleared = page.getString(R.string.app_drivingData_clear_success)
        assertTrue("no clear-all notice: ${toastText()}", settleUntil { toastText() == cleared })
        // The list is opened again and filled anew, so its empty text reflects the deletion on the
        // server, not just a cleared adapter.
        DrivingTrackAllListActivity.start(host(), sn)
        val again = TestSession.open(DrivingTrackAllListActivity::class.java, awaitStarted())
        val list = again.findViewById<RecyclerView>(R.id.drivingTrackRecyclerView)
        val empty = again.getString(R.string.app_drivingData_track_empty)
        // The list is laid out on every poll because Robolectric does not draw, and rows only
        // exist after an explicit layout.
        assertTrue("trips still listed", settleUntil { layout(list); texts(list).contains(empty) })
    }

    /** The driving-data page shows today's mileage of the trips the box reported (one drive of 6.8 km). */
    @Test
    fun drivingDataShowsReportedMileage() {
        val sn = loginWithVehicle("13900007801")
        val midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // Clamping to local midnight keeps the trip in today's statistics; at 00:10, now minus 30
        // min is yesterday 23:40, so midnight is used instead.
        val start = maxOf(midnight, System.currentTimeMillis() - 1_800_000)
        Hosts.reportTrip(sn, start, start + 1_200_000, track)
        DrivingTrackActivity2.start(host(), sn)
        val page = TestSession.open(DrivingTrackActivity2::class.java, awaitStarted())
        assertTrue("no statistics shown", settleUntil {
            // 0.0612 degrees of latitude at about 111.2 km per degree gives 6.8 km, shown with one
            // decimal.
            page.findViewById<android.widget.TextView>(R.id.tvTotalValue)?.text?.toString() == "6.8"
        })
    }

    /** A trip of the list opens its detail, which draws the reported track on the map, start and end marked. */
    @Test
    fun tripDetailDrawsTrack() {
        val sn = loginWithVehicle("13900008001")
        val start = System.currentTimeMillis() - 1_800_000
        Hosts.reportTrip(sn, start, start + 1_200_000, track)
        DrivingTrackAllListActivity.start(host(), sn)
        val list = TestSession.open(DrivingTrackAllListActivity::class.java, awaitStarted())
        val rows = list.findViewById<RecyclerView>(R.id.drivingTrackRecyclerView)
        // row 0 is the trip's day, row 1 the trip
        assertTrue("trip not listed", settleUntil { layout(rows); rows.findViewHolderForAdapterPosition(1)?.itemViewType == 2 })
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val page = TestSession.open(DrivingTrackDetailActivity::class.java, awaitStarted())
        val map = page.findViewById<MapView>(R.id.mapView).map
        assertTrue("track not drawn", settleUntil { map.mapScreenMarkers.size == 2 })
        val (first, last) = map.mapScreenMarkers
        // track[0] and track[4] are the first and last latitudes (31.2000 and 31.2612). The 0.01
        // degree tolerance allows a small offset in the drawn positions.
        assertEquals(track[0], first.position.latitude, 0.01)
        assertEquals(track[4], last.position.latitude, 0.01)
        // The detail's mileage row expects "6" for the 6.8 km drive, so it drops the fraction
        // rather than rounding to 7.
        assertEquals("6", page.findViewById<View>(R.id.llMile).findViewById<android.widget.TextView>(R.id.tvValue).text.toString())
    }

    /** A driving-data tab that the system re-creates shows the same period. */
    @Test
    fun drivingDataTabKeptWhenRecreated() {
        val shown = DrivingDataFragment(DrivingPeriod.WEEK)
        // FragmentFactory builds the fragment through its no-argument constructor, as the system
        // does when re-creating it. Only the handed-over arguments carry WEEK, so tab must be read
        // from them.
        val copy = FragmentFactory().instantiate(javaClass.classLoader!!, DrivingDataFragment::class.java.name)
            .also { it.arguments = shown.arguments } as DrivingDataFragment
        assertEquals(DrivingPeriod.WEEK, copy.tab)
    }
}

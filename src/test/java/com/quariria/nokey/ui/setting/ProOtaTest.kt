package com.quariria.nokey.ui.setting

import com.quariria.nokey.ui.setting.fragment.UpdateOtaSubscribeCancelFragment
import androidx.fragment.app.FragmentFactory
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.quariria.android.mqtt.MqttRoutingTest.Companion.connectBroker
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.testing.TestSession
import com.quariria.nokey.testing.TestSession.login
import com.quariria.nokey.ui.ScreenChecks.awaitStarted
import com.quariria.nokey.ui.ScreenChecks.texts
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.bindPro
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.newBox
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.waitFor
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.stubs.hosts.Hosts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.ZonedDateTime

/** The PRO box's OTA page (plan, booking, upgrade and its result over the broker). */
@RunWith(RobolectricTestRunner::class)
class ProOtaTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun hosts() {
            Hosts.start()
        }
    }

    @After
    fun closeScreens() = TestSession.closeAll()

    private fun openPage(sn: String): UpdateOtaSubscribeActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, UpdateOtaSubscribeActivity::class.java).also { XActivity.IntentOptions.setSn(it, sn) }
        return TestSession.open(UpdateOtaSubscribeActivity::class.java, intent)
    }

    /**
     * A box behind its line's release: the page shows the plan (version, notes); booking it for the night shows the
     * booked time, cancelling offers the plan again; upgrading now shows the progress page, and the box's result
     * reaches it over the broker.
     */
    @Test
    fun boxBehindBooksAndUpgrades() {
        login("13900005301")
        val sn = newBox("NKP", "535353", 0)
        bindPro(sn, "535353", "1001")
        Hosts.setFirmware(sn, "2.3.0")
        connectBroker(sn)
        waitFor("box online") { VehicleStateManager.getInstance().isOnline() }

        var page = openPage(sn)
        waitFor("plan notes") { texts(page).contains("Faster remote commands") }
        assertEquals(page.getString(R.string.app_ota_version_value, "2.4.1"),
            page.findViewById<TextView>(R.id.tv_activity_update_ota_subscribe_version).text.toString())
        val tomorrow = page.findViewById<TextView>(R.id.tvActivityUpdateOtaSubscribeTomorrow)
        assertEquals(page.getString(R.string.app_ota_upgrade_subscribe_on_wee_hours, "03:00"), tomorrow.text.toString())

        // book the upgrade for the night's window; the page goes back to the main page
        tomorrow.performClick()
        TestSession.clickInDialog(page, R.id.optional_dialog_ok)
        awaitStarted()
        page = openPage(sn)
        val night = ZonedDateTime.now().with(LocalTime.of(3, 0)).let { if (it.isAfter(ZonedDateTime.now())) it else it.plusDays(1) }
        val booked = page.getString(R.string.app_ota_upgrade_time_value,
            SimpleDateFormat(page.getString(R.string.app_common_time_mm_dd_hh_mm)).format(night.toInstant().toEpochMilli()))
        waitFor("booked time") { page.findViewById<TextView>(R.id.tv_activity_update_ota_subscribe_cancel_time)?.text?.toString() == booked }

        // cancel the booking: the plan is offered again
        page.findViewById<View>(R.id.tvActivityUpdateOtaSubscribeUpdateCancel).performClick()
        val now = waitFor("plan offered again") { page.findViewById<View>(R.id.tvActivityUpdateOtaSubscribeUpdateNow) }

        // upgrade now: the progress page shows, and the box's result comes over the broker
        now.performClick()
        TestSession.clickInDialog(page, R.id.optional_dialog_ok)
        waitFor("upgrading") { page.findViewById<View>(R.id.ll_update_ing)?.visibility == View.VISIBLE }
        val state = page.findViewById<TextView>(R.id.tv_update_state)
        // real time passes, the page's clock stands: its own 20 s poll and 10 min timeout do not run
        for (i in 0 until 200) {
            if (state.text.toString() == page.getString(R.string.app_ota_upgrade_result_success)) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(page.getString(R.string.app_ota_upgrade_result_success), state.text.toString())
        assertEquals(page.getString(R.string.app_ota_upgrade_result_success_sub, "2.4.1"),
            page.findViewById<TextView>(R.id.tv_update_hint).text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ll_update_result).visibility)
    }

    /** A box that runs its line's release: the page reports it up to date, with no plan to book. */
    @Test
    fun currentBoxIsUpToDate() {
        login("13900005302")
        val sn = newBox("NKP", "535354", 0)
        bindPro(sn, "535354", "1001")
        val page = openPage(sn)
        waitFor("result page") { page.findViewById<TextView>(R.id.tv_update_state) }
        assertEquals(page.getString(R.string.app_ota_upgrade_result_success),
            page.findViewById<TextView>(R.id.tv_update_state).text.toString())
        assertEquals(page.getString(R.string.app_ota_upgrade_result_success_sub, "2.4.1"),
            page.findViewById<TextView>(R.id.tv_update_hint).text.toString())
        assertNull(page.findViewById<View>(R.id.tvActivityUpdateOtaSubscribeUpdateNow))
    }

    /** The booked-upgrade fragment, re-created by the system from its arguments, keeps its box, task and time. */
    @Test
    fun cancelPageKeepsBookingWhenRecreated() {
        val shown = UpdateOtaSubscribeCancelFragment.newInstance("SN33", 3, 1700000000000L) {}
        val copy = FragmentFactory().instantiate(javaClass.classLoader!!, UpdateOtaSubscribeCancelFragment::class.java.name)
            .also { it.arguments = shown.arguments } as UpdateOtaSubscribeCancelFragment
        assertEquals("SN33", copy.sn)
        assertEquals(3, copy.taskId)
        assertEquals(1700000000000L, copy.appointTime)
    }
}

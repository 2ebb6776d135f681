package com.quariria.nokey.ui.info

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quariria.android.mqtt.MqttRoutingTest.Companion.connectBroker
import com.quariria.nokey.R
import com.quariria.nokey.command.remote.RemoteCommandSender
import com.quariria.nokey.testing.TestSession
import com.quariria.nokey.ui.ScreenChecks
import com.quariria.stubs.hosts.Hosts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The vehicle condition page decodes the state frame the server sends with the vehicle's regulation. */
@RunWith(RobolectricTestRunner::class)
class VehicleConditionTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun hosts() {
            Hosts.start()
        }
    }

    @After
    fun closeScreens() = TestSession.closeAll()

    private val app get() = RuntimeEnvironment.getApplication()

    /** The title of the page's row whose subtitle is [subTitle], or null. */
    private fun row(list: RecyclerView, subTitle: Int): String? {
        ScreenChecks.layout(list)
        for (i in 0 until list.childCount) {
            val v = list.getChildAt(i)
            if (v.findViewById<TextView>(R.id.tvStatusItemSubTitle)?.text?.toString() == app.getString(subTitle)) {
                return v.findViewById<TextView>(R.id.tvStatusItemTitle).text.toString()
            }
        }
        return null
    }

    /**
     * With the page open (as the home page's condition entry opens it) and the MQTT link up (as the PRO home page
     * connects it), remote unlock and lock commands change the box's state; the frame the server publishes is decoded
     * with the regulation of the vehicle's detail: the open page shows the unlock (with the trunk and engine rows), the page
     * opened again after the lock shows the lock.
     */
    @Test
    fun conditionPageShowsDecodedState() {
        ScreenChecks.login("13900005101")
        val sn = ScreenChecks.newProBox()
        ScreenChecks.bindPro(sn)
        connectBroker(sn)

        val page = TestSession.open(VehicleConditionActivity::class.java, Intent(app, VehicleConditionActivity::class.java))
        val list = page.findViewById<RecyclerView>(R.id.rvVehicleStatus)
        assertTrue(runBlocking { RemoteCommandSender.sendCommandForICarPage(sn, 11, emptyMap()) })
        assertTrue("unlocked shown", ScreenChecks.settleUntil {
            row(list, R.string.app_condition_lock_title) == app.getString(R.string.app_condition_lock_open) })
        assertEquals(View.GONE, page.findViewById<View>(R.id.emptyLayoutInfo).visibility)
        assertEquals(app.getString(R.string.app_condition_close), row(list, R.string.app_condition_trunk_title))
        assertEquals("OFF", row(list, R.string.app_condition_engine_title))

        // the open page rebinds the lock row though its subtitle stays the same, and the page opened again shows the lock too
        assertTrue(runBlocking { RemoteCommandSender.sendCommandForICarPage(sn, 12, emptyMap()) })
        assertTrue("locked shown on the open page", ScreenChecks.settleUntil {
            row(list, R.string.app_condition_lock_title) == app.getString(R.string.app_condition_lock_close) })
        val again = TestSession.open(VehicleConditionActivity::class.java, Intent(app, VehicleConditionActivity::class.java))
        val list2 = again.findViewById<RecyclerView>(R.id.rvVehicleStatus)
        assertTrue("locked shown", ScreenChecks.settleUntil {
            row(list2, R.string.app_condition_lock_title) == app.getString(R.string.app_condition_lock_close) })
    }
}

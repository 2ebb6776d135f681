package com.quariria.nokey.ui.v3

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.bindPro
import com.quariria.nokey.testing.TestSession.login
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.newBox
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.waitFor
import com.quariria.stubs.hosts.Hosts
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The part without the box: the BLE connection page of a bound PRO vehicle shows the
 * link state (not connected) and the box's firmware row from the server's version check.
 */
@RunWith(RobolectricTestRunner::class)
class BleConnectPageTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun hosts() {
            Hosts.start()
        }
    }

    /** Not connected; the firmware row shows the server's answer (the box's firmware version), the restart link is offered. */
    @Test
    fun pageShowsLinkAndFirmwareState() {
        login("13900005201")
        val sn = newBox("NKP", "525252", 0)
        bindPro(sn, "525252", "1001")
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        BleConnectActivity.launch2(home, sn)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(sn, XActivity.IntentOptions.getSn(intent))
        val page = Robolectric.buildActivity(BleConnectActivity::class.java, intent).setup().get()
        assertEquals(page.getString(R.string.app_common_status_unconnect), page.findViewById<TextView>(R.id.tvBleState).text.toString())
        val firmware = page.findViewById<View>(R.id.include_ota).findViewById<TextView>(R.id.tvContent)
        waitFor("firmware row") { firmware.text.toString() == "2.4.1" }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tvRestart).visibility)
    }
}

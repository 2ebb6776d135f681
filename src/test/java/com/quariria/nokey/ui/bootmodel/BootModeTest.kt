/*
 * Binds a new PRO box for a freshly logged-in user and opens VehicleBootModeActivity for it. It
 * then follows the strict-mode entry to VehicleStrictBootModeActivity and taps open. With no BLE
 * link in the test, that page must stay open, and the config loaded for the box must still have
 * bleConnectBootMode false. The helpers come from AddVehicleFlowTest's companion.
 */
package com.quariria.nokey.ui.bootmodel

import android.content.Intent
import android.view.View
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.bindPro
import com.quariria.nokey.testing.TestSession.login
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.newBox
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.settle
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.waitFor
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.stubs.hosts.Hosts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The part without the vehicle's BLE link: boot mode page and the strict-mode rule. */
@RunWith(RobolectricTestRunner::class)
class BootModeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun hosts() {
            Hosts.start()
        }
    }

    /**
     * The page loads the mode from the server (normal) and opens the strict-mode page; switching strict
     * mode on needs the BLE link, so without it nothing is changed on the server.
     */
    @Test
    fun strictModeNeedsBleLink() {
        login("13900004801")
        // The PIN given to newBox is passed again to bindPro; both must be the same value.
        val sn = newBox("NKP", "484848", 0)
        bindPro(sn, "484848", "1001")
        val intent = Intent(RuntimeEnvironment.getApplication(), VehicleBootModeActivity::class.java)
        XActivity.IntentOptions.setSn(intent, sn)
        val page = Robolectric.buildActivity(VehicleBootModeActivity::class.java, intent).setup().get()
        // Requires exactly false, so a mode that is still loading (null) does not pass.
        waitFor("mode loaded") { page.viewModel?.bleBootMode?.value == false }
        page.findViewById<View>(R.id.rlStrict).performClick()
        val strictIntent = shadowOf(page).nextStartedActivity
        assertEquals(VehicleStrictBootModeActivity::class.java.name, strictIntent.component!!.className)
        // The strict page gets the SN through the intent extras that the boot-mode page fills.
        assertEquals(sn, XActivity.IntentOptions.getSn(strictIntent))
        val strict = Robolectric.buildActivity(VehicleStrictBootModeActivity::class.java, strictIntent).setup().get()
        strict.findViewById<View>(R.id.openAction).performClick()
        // Gives the failed open attempt time to run its coroutines and any server calls before the
        // checks.
        for (i in 0 until 20) settle()
        assertFalse(strict.isFinishing)
        // loadConfig suspends, so runBlocking waits for it; the !! fails the test if no config
        // comes back.
        assertFalse(runBlocking { VehicleConfigManager.loadConfig(sn) }!!.bleConnectBootMode)
    }
}

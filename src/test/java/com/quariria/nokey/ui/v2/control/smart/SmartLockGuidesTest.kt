package com.quariria.nokey.ui.v2.control.smart

import android.app.Activity
import android.view.View
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.ui.control.SmartLockConfig
import com.quariria.nokey.testing.TestSession
import com.quariria.nokey.ui.ScreenChecks
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The parts without the box: the smart-lock guide web page and the two-step
 * smart-unlock guide as the smart-lock home starts them; the mode itself is written to the box over BLE (not driven here).
 */
@RunWith(RobolectricTestRunner::class)
class SmartLockGuidesTest {

    /** Smart unlock on, smart lock off: the state code the home builds for turning smart unlock on. */
    private val UNLOCK_ON = (SmartLockConfig.getUnLockState().open.toInt() or SmartLockConfig.getLockState().close.toInt()).toByte()

    @After
    fun closeScreens() = TestSession.closeAll()

    /** Step 1 -> step 2 -> finish page, the SN, state code and action carried through. */
    @Test
    fun twoStepGuideReachesFinish() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val action = SmartLockConfig.getUnLockState().key
        SmartFunctionActivity.start(home, "NKP2024000001", 0, 0x21.toByte(), action)
        val step1 = Robolectric.buildActivity(SmartFunctionActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        step1.findViewById<View>(R.id.next).performClick()
        val step2Intent = shadowOf(step1).nextStartedActivity
        assertEquals(2, step2Intent.getIntExtra("step", 0))
        val step2 = Robolectric.buildActivity(SmartFunctionActivity::class.java, step2Intent).setup().get()
        step2.findViewById<View>(R.id.next).performClick()
        val finish = shadowOf(step2).nextStartedActivity
        assertEquals(SmartFunctionFinishActivity::class.java.name, finish.component!!.className)
        assertEquals("NKP2024000001", XActivity.IntentOptions.getSn(finish))
        assertEquals(0x21.toByte(), finish.getByteExtra("KeyStateCode", 0))
        assertEquals(action, finish.getStringExtra("KeyActionType"))
    }

    /**
     * Unpaid: with the box not connected over BLE, "finish" would set smart unlock through the server, which
     * needs the vehicle's paid remote service; the view model refuses with the app's "connect over BLE" message and
     * the page stays.
     */
    @Test
    fun unpaidVehicleNeedsBle() {
        val finish = finishPage(ScreenChecks.loginWithVehicle("13900004401"))
        finish.findViewById<View>(R.id.tvFinish).performClick()
        assertTrue("no refusal", ScreenChecks.settleUntil { ScreenChecks.toastText() == finish.getString(R.string.app_common_msg_error_need_ble_connected) })
        assertTrue(!finish.isFinishing)
    }

    /** Paid: "finish" sets smart unlock on the server (read back through the config loader) and closes the page. */
    @Test
    fun paidVehicleSetsSmartUnlockRemotely() {
        val sn = ScreenChecks.loginWithPaidVehicle("13900004402")
        val finish = finishPage(sn)
        finish.findViewById<View>(R.id.tvFinish).performClick()
        assertTrue("page not closed", ScreenChecks.settleUntil { finish.isFinishing })
        val saved = runBlocking { com.quariria.nokey.ui.vehicle.VehicleConfigManager.loadConfig(sn) }?.newSmartLockState
        assertEquals(UNLOCK_ON.toInt(), saved)
    }

    /** The smart-unlock guide as the smart-lock home starts it for [sn], followed to its finish page. */
    private fun finishPage(sn: String): SmartFunctionFinishActivity {
        val home = TestSession.open(Activity::class.java, null)
        SmartFunctionActivity.start(home, sn, 0, UNLOCK_ON, SmartLockConfig.getUnLockState().key)
        var next = shadowOf(home).nextStartedActivity
        repeat(2) {
            val step = TestSession.open(SmartFunctionActivity::class.java, next)
            step.findViewById<View>(R.id.next).performClick()
            next = shadowOf(step).nextStartedActivity
        }
        return TestSession.open(SmartFunctionFinishActivity::class.java, next).also { ScreenChecks.settle(5) }
    }

    /**
     * Outside the VW SDK build the smart-lock home skips the guide (AppInfoUtils.isHelpInfoEnabled); the guide
     * page, opened with the extras the VW build's home passes, loads the hybrid H5 guide, and its "try it" button
     * goes on to the smart-lock screen.
     */
    @Test
    fun guideWebPageThenSmartLock() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        VehicleSmartLockHomeActivity.start(host, "NKP2024000001", false, false)
        assertEquals(VehicleSmartLockHomeActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        val url = com.quariria.nokey.common.Constant.URL.getIntelligentUnlockingUrl()
        val guideIntent = android.content.Intent(host, com.quariria.nokey.ui.common.SmartGuideWebViewActivity::class.java)
        XActivity.IntentOptions.setWebUrl(guideIntent, url)
        XActivity.IntentOptions.setExtraData(guideIntent, host.getString(R.string.app_smartLock_title))
        XActivity.IntentOptions.setSn(guideIntent, "NKP2024000001")
        XActivity.IntentOptions.setShowVisible(guideIntent, true)
        assertTrue(url.startsWith("https://") && url.contains("hybrid.example/"))
        val guide = Robolectric.buildActivity(com.quariria.nokey.ui.common.SmartGuideWebViewActivity::class.java, guideIntent).setup().get()
        val loaded = shadowOf(guide.findViewById<android.webkit.WebView>(R.id.iwv_feedback)).lastLoadedUrl
        assertTrue("web view loaded $loaded", loaded?.startsWith(url) == true)
        guide.findViewById<View>(R.id.go_to_experience).performClick()
        assertEquals(VehicleSmartLockHomeActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        assertTrue(guide.isFinishing)
    }
}

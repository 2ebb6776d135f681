/*
 * Drives the about, contact and brand-upgrade pages under Robolectric and checks what they start
 * and show. Pages are opened through TestSession from intents that earlier clicks or start calls
 * produced, settled, and then read through their shown texts, views or the upgrade-state value.
 */
package com.quariria.nokey.ui.us

import android.view.View
import com.quariria.nokey.R
import com.quariria.nokey.ui.ScreenChecks.awaitStarted
import com.quariria.nokey.ui.ScreenChecks.host
import com.quariria.nokey.ui.ScreenChecks.settle
import com.quariria.nokey.ui.ScreenChecks.texts
import com.quariria.nokey.ui.user.UserSettingAppVersionCheckActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.quariria.nokey.testing.TestSession
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The brand upgrade notice and the contact page. */
@RunWith(RobolectricTestRunner::class)
class UsPagesTest {

    /**
     * Runs after every test so the pages opened through TestSession are closed before the next
     * test.
     */
    @After
    fun closeScreens() = TestSession.closeAll()

    /** "contact us" on the about page opens the contact page with the service phone and business e-mail. */
    @Test
    fun contactPageFromAbout() {
        val about = TestSession.open(UserSettingAppVersionCheckActivity::class.java, null)
        settle(2)
        about.findViewById<View>(R.id.contact_us).performClick()
        val next = awaitStarted()
        assertEquals(ContactUSActivity::class.java.name, next.component?.className)
        val page = TestSession.open(ContactUSActivity::class.java, next)
        settle(2)
        val app = RuntimeEnvironment.getApplication()
        val shown = texts(page)
        // The business line is the connect-business string formatted with the e-mail string, so
        // the whole formatted sentence must appear.
        assertTrue(shown, shown.contains(app.getString(R.string.app_aboutUs_connect_business, app.getString(R.string.app_aboutUS_email))))
        assertTrue(shown, shown.contains(app.getString(R.string.app_aboutUs_phone)))
    }

    /** The notice opens, and "start" closes it and marks the upgrade notice as seen. */
    @Test
    fun brandNoticeClosesAndIsMarkedSeen() {
        // Set to true first, so a later false reading can only come from the page.
        BrandUpgradeActivity.getUpgradeStateData().value = true
        BrandUpgradeActivity.start(host())
        val page = TestSession.open(BrandUpgradeActivity::class.java, awaitStarted())
        settle(2)
        // Checked before any click: opening and settling the page already clears the flag.
        assertEquals(false, BrandUpgradeActivity.getUpgradeStateData().value)
        page.findViewById<View>(R.id.tvStart).performClick()
        assertTrue(page.isFinishing)
    }
}

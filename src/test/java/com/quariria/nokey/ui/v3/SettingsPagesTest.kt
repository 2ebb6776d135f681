package com.quariria.nokey.ui.v3

import android.content.Intent
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.component.LanguageHelper
import com.quariria.nokey.component.keepAlive.KeepAliveService
import com.quariria.nokey.ui.ScreenChecks.awaitStarted
import com.quariria.nokey.ui.ScreenChecks.confirmDialog
import com.quariria.nokey.ui.ScreenChecks.nextStarted
import com.quariria.nokey.ui.ScreenChecks.settle
import com.quariria.nokey.ui.ScreenChecks.settleUntil
import com.quariria.nokey.widget.SwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.quariria.nokey.testing.TestSession
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The language, dark mode, 3D car and keep-alive settings pages (local settings). */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {

    @After
    fun closeScreens() = TestSession.closeAll()

    /** Choosing Chinese, once confirmed, stores it and restarts the app at its launcher with a new task. */
    @Test
    fun languageChoiceStoredAndAppRestarted() {
        val page = TestSession.open(LanguageSettingActivity::class.java, null)
        settle(2)
        page.findViewById<android.view.View>(R.id.mode_chinese_container).performClick()
        settle(2)
        assertNull("restarted before the choice was confirmed", nextStarted())
        confirmDialog()
        assertEquals(Locale.SIMPLIFIED_CHINESE, LanguageHelper.getPreferLocale())
        val restart = awaitStarted()
        assertEquals("com.quariria.android.app.SplashPageActivity", restart.component?.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    /** Choosing the language already in effect asks nothing and restarts nothing. */
    @Test
    fun sameLanguageDoesNothing() {
        LanguageHelper.updatePreferLanguage(Locale.US)
        val page = TestSession.open(LanguageSettingActivity::class.java, null)
        page.findViewById<android.view.View>(R.id.mode_english_container).performClick()
        settle(2)
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog())
        assertNull(nextStarted())
    }

    /** Switching to dark mode, once confirmed, stores it and restarts the app at its launcher. */
    @Test
    fun darkModeStoredAndAppRestarted() {
        assertFalse(App.isDarkMode())
        val page = TestSession.open(DarkModeSettingActivity::class.java, null)
        settle(2)
        page.findViewById<android.view.View>(R.id.mode_dark_container).performClick()
        settle(2)
        confirmDialog()
        assertTrue(App.isDarkMode())
        // The night-mode change also recreates the other live activities (of earlier tests in this JVM), which may
        // start screens of their own: look for the launcher among the started screens.
        assertTrue("the app was not restarted", settleUntil {
            nextStarted()?.component?.className == "com.quariria.android.app.SplashPageActivity"
        })
    }

    /** A tap on the 3D car switch turns it over and stores the choice that the vehicle panels read. */
    @Test
    fun car3dSwitchStoresChoice() {
        val page = TestSession.open(Car3DActivity::class.java, null)
        settle(2)
        val switch = page.findViewById<SwitchButton>(R.id.switchButton)
        val before = switch.opened
        switch.performClick()
        settle(2)
        assertEquals(!before, switch.opened)
        assertEquals(!before, App.instance().showIn3DLiveData.value == true)
    }

    /** Turning on the keep-alive notification starts KeepAliveService and shows the switch on. */
    @Test
    fun keepAliveSwitchStartsService() {
        val page = TestSession.open(FGSConfigSetActivity::class.java, null)
        settle(2)
        val switch = page.findViewById<SwitchButton>(R.id.showFGSSwitchBtn)
        assertFalse(switch.opened)
        page.findViewById<android.view.View>(R.id.changeFGSSwitch).performClick()
        settle(2)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertNotNull("KeepAliveService was not started", started)
        assertEquals(KeepAliveService::class.java.name, started.component?.className)
        assertTrue(switch.opened)
    }
}

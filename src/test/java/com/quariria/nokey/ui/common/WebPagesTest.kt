/*
 * Opens the app's two web screens in Robolectric. The about page's agreement link must start
 * QuaririaWebViewActivity at the user-agreement URL with its title. A "closeWindow" call on the
 * page's "_dsbridge" JavaScript interface must then answer with code 0 and finish the container.
 * SimpleWebActivity must load the URL and show the title it is handed, and must finish when it
 * gets no URL. closeAll tears down every screen after each test.
 */
package com.quariria.nokey.ui.common

import android.content.Intent
import android.view.View
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.common.Constant
import com.quariria.nokey.ui.ScreenChecks.awaitStarted
import com.quariria.nokey.ui.ScreenChecks.settle
import com.quariria.nokey.ui.ScreenChecks.texts
import com.quariria.nokey.ui.ScreenChecks.webView
import com.quariria.nokey.ui.user.UserSettingAppVersionCheckActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.quariria.nokey.testing.TestSession
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's H5 container (with its JS bridge) and the simple web page. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    @After
    fun closeScreens() = TestSession.closeAll()

    /**
     * The about page's agreement link opens the H5 container at the hybrid host's agreement page with its
     * title; the page's bridge call "closeWindow" closes the container.
     */
    @Test
    fun containerLoadsPageAndBridgeClosesIt() {
        // Opened with no intent, as the settings menu would open it.
        val about = TestSession.open(UserSettingAppVersionCheckActivity::class.java, null)
        settle(2)
        about.findViewById<View>(R.id.user_agreement).performClick()
        // Polls the started-activity queue until the link's intent shows up; it fails if none
        // appears.
        val next = awaitStarted()
        assertEquals(QuaririaWebViewActivity::class.java.name, next.component?.className)
        val page = TestSession.open(QuaririaWebViewActivity::class.java, next)
        settle(2)
        val web = webView(page)
        assertNotNull(web)
        // The container loads exactly the URL that Constant builds, and the next line checks that
        // this URL uses https.
        assertEquals(Constant.URL.getUserAgreementUrl(), shadowOf(web).lastLoadedUrl)
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("https://"))
        val title = RuntimeEnvironment.getApplication().getString(R.string.app_login_user_agreement_about)
        assertTrue(texts(page), texts(page).contains(title))
        // The bridge object is called by reflection, by method name with a JSON argument, as the
        // page's script would call it.
        val bridge = shadowOf(web).getJavascriptInterface("_dsbridge")
        assertNotNull("the page has no bridge", bridge)
        val call = bridge.javaClass.getMethod("call", String::class.java, String::class.java)
        call.isAccessible = true
        val answer = call.invoke(bridge, "closeWindow", "{\"data\":{}}") as String
        settle(1)
        // The bridge's JSON answer carries code 0 on success, and the container has been finished
        // by then.
        assertTrue(answer, answer.contains("\"code\":0"))
        assertTrue(page.isFinishing)
    }

    /** The simple web page shows the title it is given and loads its address; without one it closes. */
    @Test
    fun simpleWebPage() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, SimpleWebActivity::class.java)
        XActivity.IntentOptions.setWebUrl(intent, "https://hybrid.example/commonProblems")
        // ExtraData here carries the page title "Help", which the next assertions look for among
        // the shown texts.
        XActivity.IntentOptions.setExtraData(intent, "Help")
        val page = TestSession.open(SimpleWebActivity::class.java, intent)
        settle(2)
        assertEquals("https://hybrid.example/commonProblems", shadowOf(webView(page)).lastLoadedUrl)
        assertTrue(texts(page), texts(page).contains("Help"))
        // With no web URL in the intent, the page finishes during setup, before any settle.
        val empty = TestSession.open(SimpleWebActivity::class.java, Intent(app, SimpleWebActivity::class.java))
        assertTrue(empty.isFinishing)
    }
}

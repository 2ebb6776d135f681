package com.quariria.nokey.ui.share

import android.content.Intent
import com.quariria.nokey.R
import com.quariria.nokey.ui.common.QuaririaWebViewActivity
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import com.quariria.nokey.ui.ScreenChecks.webView
import com.quariria.nokey.ui.ScreenChecks.awaitStarted
import com.quariria.nokey.ui.ScreenChecks.host
import com.quariria.nokey.ui.ScreenChecks.login
import com.quariria.nokey.ui.ScreenChecks.loginWithPaidVehicle
import com.quariria.nokey.ui.ScreenChecks.nextStarted
import com.quariria.nokey.ui.ScreenChecks.settleUntil
import com.quariria.nokey.ui.ScreenChecks.sharePage
import com.quariria.nokey.ui.ScreenChecks.shareTo
import com.quariria.nokey.ui.ScreenChecks.texts
import com.quariria.nokey.ui.user.UserMessageCenterActivity
import org.junit.Assert.assertTrue
import com.quariria.nokey.testing.TestSession
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Receiving a shared key through the share link. */
@RunWith(RobolectricTestRunner::class)
class ReceiveSharedKeyTest {

    @After
    fun closeScreens() = TestSession.closeAll()

    /**
     * The JS event path: in the app's H5 container, the share page's bridge call handleEvent with the link
     * ingeeknokey://event/shareReceiveKey?sn=&roleId= (the key shared to this user's number) makes the app claim the
     * key on the server; the page's callback gets true. A second claim by another user is refused (false).
     */
    @Test
    fun shareLinkEventReceivesKey() {
        login("13900007002")
        loginWithPaidVehicle("13900007001")
        shareTo(sharePage(), "13900007002")
        login("13900007002")
        // The sn and roleId of the share, as the server told the receiver (its message centre entry).
        val messages = TestSession.open(UserMessageCenterActivity::class.java, null)
        assertTrue(settleUntil(200) { messages.viewModel?.items?.any { !it.roleId.isNullOrEmpty() } == true })
        val shared = messages.viewModel!!.items.first { !it.roleId.isNullOrEmpty() }
        val link = "ingeeknokey://event/shareReceiveKey?sn=${shared.sn}&roleId=${shared.roleId}"
        assertEquals("true", claim(link, "cb1"))
        login("13900007003")
        assertEquals("false", claim(link, "cb2"))
    }

    /** Opens the H5 container and lets its page call handleEvent(link); returns the data the page's callback got. */
    private fun claim(link: String, callback: String): String {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val intent = Intent(app, QuaririaWebViewActivity::class.java).putExtra("url", "https://hybrid.example/share")
        val page = TestSession.open(QuaririaWebViewActivity::class.java, intent)
        val web = webView(page)!!
        val bridge = shadowOf(web).getJavascriptInterface("_dsbridge")
        val call = bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
        call.invoke(bridge, "handleEvent", "{\"data\":{\"url\":\"$link\"},\"_dscbstub\":\"$callback\"}")
        assertTrue("the page got no answer", settleUntil(200) { shadowOf(web).lastEvaluatedJavascript?.contains(callback) == true })
        val js = shadowOf(web).lastEvaluatedJavascript
        return Regex("\"data\":(true|false)").find(js)?.groupValues?.get(1) ?: js
    }
}

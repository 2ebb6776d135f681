package com.quariria.nokey.ui.user

import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.quariria.nokey.R
import com.quariria.nokey.network.entity.AppVersionBean
import com.quariria.nokey.ui.ScreenChecks.awaitStarted
import com.quariria.nokey.ui.ScreenChecks.settle
import com.quariria.nokey.ui.ScreenChecks.texts
import com.quariria.nokey.ui.ScreenChecks.toastText
import com.quariria.nokey.ui.updateApp.AppUpdateDownloadManager
import com.quariria.nokey.ui.updateApp.UpdateService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The about / version page, the app update page and the licence page it links to. */
@RunWith(RobolectricTestRunner::class)
class AboutPagesTest {

    @After
    fun closeScreens() = TestSession.closeAll()

    /** The about page shows the installed version; with no newer build it says the app is up to date. */
    @Test
    fun versionShownAndUpToDate() {
        val page = TestSession.open(UserSettingAppVersionCheckActivity::class.java, null)
        settle(3)
        assertTrue(texts(page), texts(page).contains("Version：${AppUtils.getAppVersionName()}"))
        page.findViewById<View>(R.id.rl_update_app).performClick()
        settle(3)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_aboutUs_is_newest_version), toastText())
    }

    /** The about page's licence link opens the licence page, which lists the libraries with their texts. */
    @Test
    fun licencePageFromAbout() {
        val about = TestSession.open(UserSettingAppVersionCheckActivity::class.java, null)
        settle(2)
        about.findViewById<View>(R.id.open_source_license).performClick()
        val next = awaitStarted()
        assertEquals(LicensePageActivity::class.java.name, next.component?.className)
        val licences = TestSession.open(LicensePageActivity::class.java, next)
        settle(3)
        val shown = texts(licences.findViewById(R.id.page_container))
        assertTrue(shown, shown.contains("EvalEx") && shown.contains("Glide") && shown.contains("material-dialogs"))
        assertTrue(shown, shown.contains("Apache"))
    }

    /** The update page shows the new version; "update" starts the download service with the APK address. */
    @Test
    fun updateStartsDownload() {
        val bean = AppVersionBean("9.9.9", "Faster unlocking", "https://hybrid.example/app/nokey-9.9.9.apk", 0, 1)
        val app = RuntimeEnvironment.getApplication()
        val about = TestSession.open(UserSettingAppVersionCheckActivity::class.java, null)
        UserSettingAppUpdateActivity.start3(about, bean)
        val next = awaitStarted()
        val page = TestSession.open(UserSettingAppUpdateActivity::class.java, next)
        settle(3)
        assertTrue(texts(page), texts(page).contains("9.9.9"))
        page.findViewById<View>(R.id.tv_update).performClick()
        settle(2)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ll_loading).visibility)
        val service = shadowOf(app).nextStartedService
        assertNotNull("no download was started", service)
        assertEquals(UpdateService::class.java.name, service.component?.className)
        assertTrue(service.extras.toString(), service.extras!!.keySet().any {
            service.extras!!.get(it).toString() == "https://hybrid.example/app/nokey-9.9.9.apk"
        })
        // the closed page is no longer called on the download's events
        TestSession.closeAll()
        val callbacks = AppUpdateDownloadManager::class.java.getDeclaredField("listUpdateCallBack").apply { isAccessible = true }
        assertFalse(page in (callbacks.get(AppUpdateDownloadManager.INSTANCE) as List<*>))
    }
}

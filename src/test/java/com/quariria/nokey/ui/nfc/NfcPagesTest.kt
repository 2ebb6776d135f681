package com.quariria.nokey.ui.nfc

import androidx.fragment.app.FragmentFactory
import android.content.Intent
import android.net.Uri
import android.nfc.NfcAdapter
import com.quariria.nokey.R
import com.quariria.nokey.common.Constant
import com.quariria.nokey.data.LoginUserStore
import android.view.View
import com.quariria.nokey.ui.ScreenChecks.awaitStarted
import com.quariria.nokey.ui.ScreenChecks.host
import com.quariria.nokey.ui.ScreenChecks.loginWithVehicle
import com.quariria.nokey.ui.ScreenChecks.settleUntil
import com.quariria.nokey.ui.ScreenChecks.settle
import com.quariria.nokey.ui.ScreenChecks.texts
import com.quariria.nokey.ui.ScreenChecks.webView
import com.quariria.nokey.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.quariria.nokey.testing.TestSession
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.os.Parcelable
import com.quariria.environment.EnvironmentService
import com.quariria.stubs.hosts.Hosts
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The NFC card intro page and the NFC tag launcher. */
@RunWith(RobolectricTestRunner::class)
class NfcPagesTest {

    @After
    fun closeScreens() = TestSession.closeAll()

    /** The intro page loads the hybrid host's NFC intro under its title; the title's action opens the card list. */
    @Test
    fun introPageLoadsAndLinksToList() {
        NfcBuyActivity.start(host())
        val page = TestSession.open(NfcBuyActivity::class.java, awaitStarted())
        settle(2)
        assertEquals(Constant.URL.nfcIntro(), shadowOf(webView(page)).lastLoadedUrl)
        assertTrue(texts(page), texts(page).contains(page.getString(R.string.app_mine_nfc_title)))
        page.findViewById<android.view.View>(R.id.title_next_view).performClick()
        assertEquals(NfcListActivity::class.java.name, awaitStarted().component?.className)
    }

    /** A tapped tag with no user logged in goes to the login page, and the launcher closes. */
    @Test
    fun tagWithoutLoginGoesToLogin() {
        // The app's statics live on between tests of one JVM: log out a user of an earlier test as the app logs out.
        LoginUserStore.clearLoginUser()
        val tag = Intent(NfcAdapter.ACTION_NDEF_DISCOVERED, Uri.parse("https://nfc.example/cmd?id=0123456789abcdef01234567"))
        val launcher = TestSession.open(NfcSchemeLauncherActivity::class.java, tag)
        settle(2)
        assertEquals(LoginActivity::class.java.name, awaitStarted().component?.className)
        assertTrue(launcher.isFinishing)
    }

    /** The card list of a user with no card bound shows the empty page with its "activate" action. */
    @Test
    fun listWithoutCardsShowsEmptyPage() {
        loginWithVehicle("13900008901")
        NfcListActivity.start(host())
        val page = TestSession.open(NfcListActivity::class.java, awaitStarted())
        // Both views start visible, so the wait is for the list's answer, which hides the recycler.
        assertTrue("list not answered", settleUntil { page.findViewById<View>(R.id.recyclerView).visibility == View.GONE })
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.emptyLayout).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tvActive).visibility)
    }

    /** A tapped tag whose card the server does not know ends in the failure state with the way back home. */
    @Test
    fun unknownTagFailsWithWayHome() {
        loginWithVehicle("13900009001")
        val tag = Intent(NfcAdapter.ACTION_NDEF_DISCOVERED, Uri.parse("https://nfc.example/event/cmd?id=0123456789abcdef01234567"))
        val launcher = TestSession.open(NfcSchemeLauncherActivity::class.java, tag)
        assertTrue("no result shown", settleUntil { launcher.findViewById<View>(R.id.backHomeTv).visibility == View.VISIBLE })
        println("[j3] nfc tag result: " + texts(launcher))
    }

    /** A card the factory programmed (registered at the cloud stand-in as the factory registers it). */
    private fun newCard(): String = String.format("%024x", System.nanoTime()).also { Hosts.addNfcCard(it) }

    /** What the system hands the app when [card] is held to the phone: its NDEF message (app record, command link). */
    private fun cardHeld(card: String): Intent {
        val link = "https://nfc.example/event/cmd?id=$card"
        val message = NdefMessage(NdefRecord.createUri(link), NdefRecord.createApplicationRecord(EnvironmentService.applicationId))
        return Intent(NfcAdapter.ACTION_NDEF_DISCOVERED, Uri.parse(link))
            .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf<Parcelable>(message))
            .putExtra(NfcAdapter.EXTRA_ID, byteArrayOf(0x04, 0x5a, 0x21, 0x7c))
    }

    /**
     * A new card is activated on the card list (the server knows it and finds it unbound, so it is
     * bound to the current vehicle); held to the phone afterwards, it matches the vehicle and the command goes on.
     */
    @Test
    fun activatedCardMatchesVehicle() {
        loginWithVehicle("13900009002")
        val card = newCard()
        NfcListActivity.start(host())
        val list = TestSession.open(NfcListActivity::class.java, awaitStarted())
        list.findViewById<View>(R.id.tvActive).performClick()
        settle(2)
        TestSession.newIntent(list, cardHeld(card))
        val sheet = { list.supportFragmentManager.findFragmentByTag("NfcActiveDialog") }
        assertTrue("card not found unbound", settleUntil { sheet() is NfcActiveCheckSuccessDialog })
        sheet()!!.requireView().findViewById<View>(R.id.tvActive).performClick()
        assertTrue("card not activated", settleUntil { sheet() is NfcActiveSuccessDialog })
        val launcher = TestSession.open(NfcSchemeLauncherActivity::class.java, cardHeld(card))
        val status = launcher.findViewById<android.widget.TextView>(R.id.commandStatusTv)
        val matched = listOf(R.string.app_nfc_cmd_waiting_connect, R.string.app_nfc_cmd_unloking_title, R.string.app_shortCut_toast_unlock)
            .map { launcher.getString(it) }
        assertTrue("card did not match: ${status.text}", settleUntil { status.text.toString() in matched })
    }

    /** A card that is not yet activated does not match; the launcher sends the user to the card list. */
    @Test
    fun cardNotActivatedGoesToCardList() {
        loginWithVehicle("13900009003")
        val launcher = TestSession.open(NfcSchemeLauncherActivity::class.java, cardHeld(newCard()))
        assertEquals(NfcListActivity::class.java.name, awaitStarted().component?.className)
        assertTrue(launcher.isFinishing)
    }

    /** The activation sheets have the no-argument constructor that the system re-creates them with. */
    @Test
    fun activeSheetsCanBeRecreated() {
        for (sheet in listOf(NfcActiveCheckSuccessDialog::class.java, NfcActiveSuccessDialog::class.java))
            assertEquals(sheet, FragmentFactory().instantiate(javaClass.classLoader!!, sheet.name).javaClass)
    }
}

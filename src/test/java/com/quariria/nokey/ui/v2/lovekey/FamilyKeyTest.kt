package com.quariria.nokey.ui.v2.lovekey

import android.view.View
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertNotNull
import com.quariria.nokey.ui.ScreenChecks.confirmDialog
import androidx.recyclerview.widget.RecyclerView
import com.quariria.nokey.R
import com.quariria.nokey.ui.ScreenChecks.awaitStarted
import com.quariria.nokey.ui.ScreenChecks.host
import com.quariria.nokey.ui.ScreenChecks.loginWithVehicle
import com.quariria.nokey.ui.ScreenChecks.settle
import com.quariria.nokey.ui.ScreenChecks.settleUntil
import com.quariria.nokey.ui.v2.lovekey.buy.LoveKeyBuy2Activity
import com.quariria.nokey.ui.widget.TopTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.quariria.nokey.testing.TestSession
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import com.quariria.nokey.ui.ScreenChecks.layout
import com.quariria.nokey.ui.ScreenChecks.toastText
import com.quariria.stubs.hosts.PaidService
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The family ("kinship") keys of the current vehicle. */
@RunWith(RobolectricTestRunner::class)
class FamilyKeyTest {

    @After
    fun closeScreens() = TestSession.closeAll()

    /** With no cards bought, the list is empty and the buy bar is offered; the info icon opens the buy page. */
    @Test
    fun emptyListOffersBuying() {
        loginWithVehicle("13900007201")
        LoveKeyActivity2.start(host())
        val page = TestSession.open(LoveKeyActivity2::class.java, awaitStarted())
        assertTrue("buy bar not shown", settleUntil { page.findViewById<View>(R.id.bottomBuyLayout).visibility == View.VISIBLE })
        val adapter = page.findViewById<RecyclerView>(R.id.recyclerView).adapter as LoveKeyAdapter
        assertEquals(0, adapter.data.size)
        settle(2)
        page.findViewById<TopTitleView>(R.id.top_title_view).findViewById<View>(R.id.title_close_view).performClick()
        assertEquals(LoveKeyBuy2Activity::class.java.name, awaitStarted().component?.className)
    }

    /**
     * The buy page (opened from the list's info icon) offers the card; "send" asks to accept the rules,
     * then the order is created on the server and the payment sheet shows the product's price.
     */
    @Test
    fun buyCreatesOrderAndShowsPaymentSheet() {
        loginWithVehicle("13900007301")
        LoveKeyActivity2.start(host())
        val list = TestSession.open(LoveKeyActivity2::class.java, awaitStarted())
        settle(10)
        list.findViewById<TopTitleView>(R.id.top_title_view).findViewById<View>(R.id.title_close_view).performClick()
        val page = TestSession.open(LoveKeyBuy2Activity::class.java, awaitStarted())
        assertTrue("buying not offered", settleUntil { page.findViewById<View>(R.id.bottomBuyLayout).visibility == View.VISIBLE })
        page.findViewById<View>(R.id.tvSend).performClick()
        assertTrue("no rules dialog", settleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.optional_dialog_ok) != null })
        confirmDialog()
        assertTrue("no payment sheet", settleUntil {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.payment_dialog_price)?.text?.toString()?.contains("9.9") == true
        })
        assertNotNull(page.viewModel?.createOrderResult?.value?.outTradeNo)
    }

    /**
     * A bought family key is sent from the list: the send page offers the server's card designs, the key is
     * made up with the chosen one, and the list then shows the key with that card.
     */
    @Test
    fun sendBoughtKeyWithChosenCard() {
        val sn = loginWithVehicle("13900007401")
        PaidService.familyKey(sn)
        LoveKeyActivity2.start(host())
        val list = TestSession.open(LoveKeyActivity2::class.java, awaitStarted())
        val keys = list.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue("bought key not listed", settleUntil { (keys.adapter as LoveKeyAdapter).data.size == 1 })
        layout(keys)
        keys.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvSend).performClick()
        val page = TestSession.open(LoveKeySendActivity2::class.java, awaitStarted())
        assertTrue("no card designs", settleUntil { page.buyAdapter.data.size > 1 })
        val cards = page.findViewById<RecyclerView>(R.id.recyclerView)
        layout(cards)
        cards.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val chosen = page.buyAdapter.data[1].picUrl
        val before = toastText()
        page.findViewById<View>(R.id.tvSend).performClick()
        settle(2)
        TestSession.clickInDialog(page, R.id.optional_dialog_ok)
        // made up, the key goes to WeChat sharing, which is outside: the page reports that step
        assertTrue("key not made up", settleUntil { toastText() != before })
        LoveKeyActivity2.start(host())
        val again = TestSession.open(LoveKeyActivity2::class.java, awaitStarted())
        val adapter = again.findViewById<RecyclerView>(R.id.recyclerView).adapter as LoveKeyAdapter
        assertTrue("key not made up with the chosen card", settleUntil { adapter.data.firstOrNull()?.item?.cardPicUrl == chosen })
    }
}

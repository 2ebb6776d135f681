package com.quariria.nokey.ui.user

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quariria.nokey.R
import com.quariria.nokey.network.entity.response.CheckOrderStateResultBean
import com.quariria.nokey.ui.ScreenChecks.awaitStarted
import com.quariria.nokey.ui.ScreenChecks.host
import com.quariria.nokey.ui.ScreenChecks.loginWithPaidVehicle
import com.quariria.nokey.ui.ScreenChecks.loginWithVehicle
import com.quariria.nokey.ui.ScreenChecks.nextStarted
import com.quariria.nokey.ui.ScreenChecks.settle
import com.quariria.nokey.ui.ScreenChecks.settleUntil
import com.quariria.nokey.ui.ScreenChecks.texts
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.holderAt
import com.quariria.nokey.ui.user.model.UserPaymentResultViewModel.PaymentState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.quariria.nokey.testing.TestSession
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Buying the intelligent service (VIP) and the payment result page. */
@RunWith(RobolectricTestRunner::class)
class VipPurchaseTest {

    @After
    fun closeScreens() = TestSession.closeAll()

    /**
     * For a vehicle whose paid service is over (nothing was paid since it was bound) the page says it expired;
     * it shows the server's plan price; "renew" creates an order on the server and shows the payment sheet with the
     * amount due. (Paying goes through WeChat, whose app id is a hidden string: not run here.)
     */
    @Test
    fun renewCreatesOrderAndShowsPaymentSheet() {
        val sn = loginWithVehicle("13900008201")
        UserIntelligentServiceActivity.start(host(), sn)
        val page = TestSession.open(UserIntelligentServiceActivity::class.java, awaitStarted())
        val price = page.findViewById<TextView>(R.id.tvPrice)
        assertTrue("no price from the server", settleUntil { price.text.toString() == "15" })
        assertEquals(page.getString(R.string.app_vip_date_expired_to, day(page, System.currentTimeMillis())),
            page.findViewById<TextView>(R.id.tvVehicleTime).text.toString())
        // the plans list lays out its rows: the server's plan title in the first
        val plans = page.findViewById<RecyclerView>(R.id.rvServiceRenew)
        assertEquals(page.viewModel!!.priceItems.first().renewTitle,
            holderAt(plans, 0).itemView.findViewById<TextView>(R.id.tvTitle).text.toString())
        page.findViewById<View>(R.id.tvConfirm).performClick()
        assertTrue("no payment sheet", settleUntil { page.getBottomSheetDialog()?.isShowing == true })
        val sheet = page.getBottomSheetDialog()!!
        assertEquals("¥15", sheet.findViewById<TextView>(R.id.payment_dialog_price)!!.text.toString())
        assertNotNull(page.viewModel?.orderResult?.value?.outTradeNo)
    }

    /** Paid: for a vehicle whose paid service runs (set by the test) the page shows the date it runs until. */
    @Test
    fun paidVehicleShowsServiceDate() {
        val sn = loginWithPaidVehicle("13900008202")
        UserIntelligentServiceActivity.start(host(), sn)
        val page = TestSession.open(UserIntelligentServiceActivity::class.java, awaitStarted())
        settle(5)
        assertEquals(page.getString(R.string.app_vip_date_expire_to, day(page, System.currentTimeMillis() + 365L * 24 * 3600 * 1000)),
            page.findViewById<TextView>(R.id.tvVehicleTime).text.toString())
    }

    private fun day(page: android.app.Activity, time: Long) =
        java.text.SimpleDateFormat(page.getString(R.string.app_common_time_yyyy_mm_dd)).format(java.util.Date(time))

    /**
     * The result page opened with a paid order (payStatus 20, as openPaymentResult passes the server's
     * order state) shows the pay date and the new expiry date; its back arrow then goes to the main page.
     */
    @Test
    fun paidOrderShowsDatesAndGoesHome() {
        val paid = CheckOrderStateResultBean(outTradeNo = "T1", payStatus = 20,
            payTime = 1_765_000_000_000L, dueDate = 1_796_536_000_000L)
        val intent = android.content.Intent(host(), PaymentResultActivity::class.java).putExtra("PaymentResultCheck", paid)
        val page = TestSession.open(PaymentResultActivity::class.java, intent)
        settle(2)
        val day = java.text.SimpleDateFormat(page.getString(R.string.app_common_time_yyyy_mm_dd))
        assertEquals(page.getString(R.string.app_vip_pay_expire_date, day.format(java.util.Date(paid.dueDate))),
            page.findViewById<TextView>(R.id.paymentValidTv).text.toString())
        assertEquals(page.getString(R.string.app_vip_pay_date, day.format(java.util.Date(paid.payTime))),
            page.findViewById<TextView>(R.id.payDateTv).text.toString())
        val shown = texts(page)
        assertTrue(shown, shown.contains(page.getString(R.string.app_vip_pay_success)))
        page.findViewById<com.quariria.nokey.ui.widget.TopTitleView>(R.id.payment_result_title).getBack().performClick()
        assertEquals("com.quariria.nokey.ui.MainPageActivity", awaitStarted().component?.className)
    }

    /** A failed payment (payStatus 30) shows the failed state; the back arrow only closes the page. */
    @Test
    fun failedOrderCloses() {
        val failed = CheckOrderStateResultBean(outTradeNo = "T2", payStatus = 30)
        val intent = android.content.Intent(host(), PaymentResultActivity::class.java).putExtra("PaymentResultCheck", failed)
        val page = TestSession.open(PaymentResultActivity::class.java, intent)
        settle(2)
        assertEquals(PaymentState.PAYMENT_FAILED, page.viewModel?.paymentState?.value)
        val shown = texts(page)
        assertTrue(shown, shown.contains(page.getString(R.string.app_vip_pay_failed)))
        page.findViewById<com.quariria.nokey.ui.widget.TopTitleView>(R.id.payment_result_title).getBack().performClick()
        assertTrue(page.isFinishing)
        assertEquals(null, nextStarted())
    }
}

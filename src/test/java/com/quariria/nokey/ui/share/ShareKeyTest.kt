package com.quariria.nokey.ui.share

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.quariria.nokey.R
import com.quariria.nokey.ui.ScreenChecks.awaitStarted
import com.quariria.nokey.ui.ScreenChecks.confirmDialog
import com.quariria.nokey.ui.ScreenChecks.layout
import com.quariria.nokey.ui.ScreenChecks.loginWithPaidVehicle
import com.quariria.nokey.ui.ScreenChecks.loginWithVehicle
import com.quariria.nokey.ui.ScreenChecks.settle
import com.quariria.nokey.ui.ScreenChecks.settleUntil
import com.quariria.nokey.ui.ScreenChecks.sharePage
import com.quariria.nokey.ui.ScreenChecks.shareTo
import com.quariria.nokey.ui.ScreenChecks.texts
import com.quariria.nokey.ui.ScreenChecks.toastText
import com.quariria.nokey.ui.share.adapter.VehicleKeyListAdapter2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.quariria.nokey.testing.TestSession
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sharing the current vehicle's key to a phone number, the success page and the share records. */
@RunWith(RobolectricTestRunner::class)
class ShareKeyTest {

    @After
    fun closeScreens() = TestSession.closeAll()

    /** Sharing to a phone number reaches the server and opens the success page naming that number. */
    @Test
    fun shareToPhoneShowsSuccess() {
        loginWithPaidVehicle("13900006601")
        val page = sharePage()
        val next = shareTo(page, "13900006602")
        assertEquals(VehicleShareSuccessActivity::class.java.name, next.component?.className)
        assertTrue(page.isFinishing)
        val success = TestSession.open(VehicleShareSuccessActivity::class.java, next)
        settle(2)
        val shown = texts(success)
        assertTrue(shown, shown.contains(success.getString(R.string.app_share_phone_success_content, "13900006602")))
        // its finish button (bound to clickSuccess) closes the page
        val finish = ArrayList<View>()
        success.window.decorView.findViewsWithText(finish, success.getString(R.string.app_common_finish), View.FIND_VIEWS_WITH_TEXT)
        finish.single().performClick()
        assertTrue(success.isFinishing)
    }

    /**
     * Unpaid: sharing needs the vehicle's paid service; the server answers it is not available, so the page
     * shows the app's renewal notice and opens no sheet.
     */
    @Test
    fun unpaidVehicleGetsRenewalNotice() {
        loginWithVehicle("13900006604")
        val page = sharePage()
        page.findViewById<View>(R.id.tvShareToSms).performClick()
        assertTrue("no renewal notice", settleUntil { TestSession.shownDialogWith(page.getString(R.string.app_share_dialog_function_renew_content)) != null })
        assertEquals(null, page.supportFragmentManager.findFragmentByTag("shareToMobileFragment"))
    }

    /** Paid: "share to WeChat" goes on to its confirm sheet, titled with the vehicle's series. */
    @Test
    fun paidVehicleOpensWechatSheet() {
        loginWithPaidVehicle("13900006605")
        val page = sharePage()
        page.findViewById<View>(R.id.wechatShareLayout).performClick()
        assertTrue("no WeChat sheet", settleUntil { page.pickerDialog?.isShowing == true })
        val title = page.pickerDialog!!.findViewById<TextView>(R.id.tv_vehicle_name)!!.text.toString()
        assertEquals(page.getString(R.string.app_share_head_title, "Lavida"), title)
    }

    /** An invalid number is refused in the sheet; nothing is shared and no page opens. */
    @Test
    fun invalidNumberRefused() {
        loginWithPaidVehicle("13900006603")
        val page = sharePage()
        page.findViewById<View>(R.id.tvShareToSms).performClick()
        settle(5)
        val sheet = page.supportFragmentManager.findFragmentByTag("shareToMobileFragment") as DialogFragment
        sheet.requireDialog().findViewById<EditText>(R.id.etMobile).setText("12345")
        sheet.requireDialog().findViewById<View>(R.id.tvShareToSms).performClick()
        settle(5)
        assertEquals(null, com.quariria.nokey.ui.ScreenChecks.nextStarted())
        assertTrue(!page.isFinishing)
    }

    /** The records page lists the shared key in use; revoking it (confirmed) turns it into a past key. */
    @Test
    fun recordsListAndRevoke() {
        loginWithPaidVehicle("13900006901")
        shareTo(sharePage(), "13900006902")
        val share = sharePage()
        share.findViewById<View>(R.id.tvShareRecord).performClick()
        val next = awaitStarted()
        assertEquals(VehicleShareKeyRecordActivity::class.java.name, next.component?.className)
        val records = TestSession.open(VehicleShareKeyRecordActivity::class.java, next)
        val list = records.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as VehicleKeyListAdapter2
        assertTrue("no shared key listed", settleUntil { adapter.data.any { it.itemType == 1 } })
        val row = adapter.data.indexOfFirst { it.itemType == 1 }
        layout(list)
        val holder = list.findViewHolderForAdapterPosition(row)!!
        holder.itemView.findViewById<View>(R.id.tvRevoke).performClick()
        settle(2)
        confirmDialog()
        assertTrue("the key was not revoked", settleUntil { adapter.data.none { it.itemType == 1 } && adapter.data.any { it.itemType == 2 } })
    }

    /**
     * "share by QR code" asks the server for the key's QR code; the code is a WeChat mini-program code the
     * stand-in cannot make, so the page shows the server's message and opens no QR page.
     */
    @Test
    fun qrCodeRequestedFromServer() {
        loginWithPaidVehicle("13900006701")
        val page = sharePage()
        page.findViewById<View>(R.id.tvShareToQcode).performClick()
        assertTrue("no answer shown", settleUntil { toastText()?.contains("carkeyWxaCode") == true })
        assertEquals(null, com.quariria.nokey.ui.ScreenChecks.nextStarted())
    }
}

/*
 * Drives the message centre end to end: the recipient logs in, two other users with paid vehicles
 * each share a key to its number, and the recipient logs back in and opens the message centre. The
 * test waits for the view model to hold the share message, lays out the list, and checks row order
 * and time text against the view model. It then opens the Me page to confirm the unread flag was
 * cleared. After each test TestSession.closeAll closes the opened screens.
 */
package com.quariria.nokey.ui.user

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quariria.nokey.R
import com.quariria.nokey.ui.ScreenChecks.layout
import com.quariria.nokey.ui.ScreenChecks.login
import com.quariria.nokey.ui.ScreenChecks.loginWithPaidVehicle
import com.quariria.nokey.ui.ScreenChecks.settle
import com.quariria.nokey.ui.ScreenChecks.settleUntil
import com.quariria.nokey.ui.ScreenChecks.sharePage
import com.quariria.nokey.ui.ScreenChecks.shareTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.quariria.nokey.testing.TestSession
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.holderAt
import com.quariria.nokey.ui.v3.MineActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The message centre. */
@RunWith(RobolectricTestRunner::class)
class MessageCenterTest {

    @After
    fun closeScreens() = TestSession.closeAll()

    /**
     * After two other users shared a key with this user, the message centre lists the server's messages, and
     * opening it marks the loaded page read (its ids go joined with commas), so the Me page shows no unread bell.
     */
    @Test
    fun sharedKeyMessageListed() {
        login("13900009102")
        loginWithPaidVehicle("13900009101")
        shareTo(sharePage(), "13900009102")
        loginWithPaidVehicle("13900009103")
        shareTo(sharePage(), "13900009102")
        // Switching back to the recipient makes the message centre load that user's messages.
        login("13900009102")
        val page = TestSession.open(UserMessageCenterActivity::class.java, null)
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        // Settles until the view model holds a message with the share topic, within the given
        // bound; false fails the test.
        assertTrue("no message listed", settleUntil(200) { page.viewModel?.items?.any { it.topic == "A key was shared with you" } == true })
        // Lays out the RecyclerView so the row at position 0 has a bound view holder to read.
        layout(list)
        assertEquals(page.viewModel!!.items.size, list.adapter!!.itemCount)
        val row = holderAt(list, 0).itemView
        // The user ending in 9103 shared last, so its message must be row 0.
        assertTrue(row.findViewById<TextView>(R.id.tvContent).text.startsWith("13900009103 shared"))  // newest first
        assertEquals(page.viewModel!!.items.first().getCreateTimeStr(), row.findViewById<TextView>(R.id.tvTime).text.toString())
        // Gives the mark-read request time to finish before the Me page asks for the unread state.
        settle(5)
        val me = TestSession.open(MineActivity::class.java, null)
        // The flag must turn false, not stay null, which shows the read-marking reached the
        // server.
        assertTrue("messages left unread", settleUntil(200) { me.viewModel?.unReadMsgLiveData?.value == false })
    }
}

/*
 * Checks, under Robolectric, that the coupon list page shows its empty state for a user who holds
 * no coupons. TestSession opens and closes the screens, and the ScreenChecks helpers log in, lay
 * out the list and poll until its texts settle.
 */
package com.quariria.nokey.ui.coupon

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quariria.nokey.R
import com.quariria.nokey.ui.ScreenChecks.layout
import com.quariria.nokey.ui.ScreenChecks.loginWithVehicle
import com.quariria.nokey.ui.ScreenChecks.settleUntil
import com.quariria.nokey.ui.ScreenChecks.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.quariria.nokey.testing.TestSession
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The coupon list. */
@RunWith(RobolectricTestRunner::class)
class CouponTest {

    /**
     * Closes every screen the test opened, so the next test starts with none.
     */
    @After
    fun closeScreens() = TestSession.closeAll()

    /** A user the server has issued no coupons sees the empty label, and the "other vehicles" toggle is hidden. */
    @Test
    fun noCouponsShowsEmptyLabel() {
        loginWithVehicle("13900008501")
        val page = TestSession.open(CouponListActivity::class.java, null)
        val list = page.findViewById<RecyclerView>(R.id.canUseRecyclerView)
        val empty = page.getString(R.string.app_coupon_empty_title)
        // The empty label is looked for among the list's own texts, so the list is laid out again
        // on each poll before they are read; settleUntil returns false, failing the assertion, if
        // the label never appears.
        assertTrue("no empty label", settleUntil { layout(list); texts(list).contains(empty) })
        assertEquals(View.GONE, page.findViewById<View>(R.id.showUnUseTextView).visibility)
    }
}

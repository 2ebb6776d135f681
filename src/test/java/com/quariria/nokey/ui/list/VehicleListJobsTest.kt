/*
 * Binds two boxes to a new user on the stub hosts, opens the vehicle list, and checks that it
 * shows both with the count in its header, and that the title's next view starts the add-vehicle
 * page for a result. Box creation, binding and polling come from AddVehicleFlowTest's companion.
 */
package com.quariria.nokey.ui.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quariria.nokey.R
import com.quariria.nokey.ui.v3.AddNewVehicleActivity
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.bindPro
import com.quariria.nokey.testing.TestSession.login
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.newBox
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.waitFor
import com.quariria.stubs.hosts.Hosts
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The vehicle list page shows the user's vehicles from the server. */
@RunWith(RobolectricTestRunner::class)
class VehicleListJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun hosts() {
            // Starts the stub server hosts once for the class, before any test runs.
            Hosts.start()
        }
    }

    /** Two bound vehicles are listed with the usable count; "add" opens the add-vehicle page. */
    @Test
    fun listShowsBoundVehicles() {
        login("13900002801")
        val first = newBox("NKP", "282828", 0)
        val second = newBox("NKP", "282829", 0)
        // Each box is bound with the PIN it was created with.
        bindPro(first, "282828", "1001")
        bindPro(second, "282829", "2001")
        val page = Robolectric.buildActivity(VehicleListActivity::class.java).setup().get()
        val rows = page.findViewById<RecyclerView>(R.id.recyclerView)
        // Polls until the adapter holds exactly two rows.
        waitFor("two vehicles") { rows.adapter?.itemCount == 2 }
        // The header text is formatted with the count passed as the string "2".
        assertEquals(page.getString(R.string.app_switch_cars_title, "2"), page.findViewById<TextView>(R.id.carNumTv).text.toString())

        page.findViewById<View>(R.id.title_next_view).performClick()
        assertEquals(AddNewVehicleActivity::class.java.name,
            shadowOf(page).nextStartedActivityForResult.intent.component!!.className)
    }
}

package com.quariria.nokey.ui.setting.doctor

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.quariria.nokey.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The part after the box's BLE self-check (XKeyApiExtend.bleDoctor, not driven here):
 * a failed result page leads on to the offline guide.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkDoctorTest {

    /** The failed-check result shows the failure text; its button opens the offline guide and closes. */
    @Test
    fun failedResultLeadsToOfflineGuide() {
        val doctor = Robolectric.buildActivity(Activity::class.java).setup().get()
        VehicleNetworkDoctorResultActivity.start(doctor, false)
        val page = Robolectric.buildActivity(VehicleNetworkDoctorResultActivity::class.java,
            shadowOf(doctor).nextStartedActivity).setup().get()
        assertEquals(page.getString(R.string.app_networkAnalyze_result_fail_label1),
            page.findViewById<TextView>(R.id.stateLabel1).text.toString())
        page.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(VehicleOfflineGuideActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }
}

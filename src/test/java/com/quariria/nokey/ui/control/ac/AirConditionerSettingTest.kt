package com.quariria.nokey.ui.control.ac

import android.view.View
import com.quariria.jsbridge.bean.aircondition.AirConditionBean
import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokey.R
import com.quariria.nokey.ui.info.part.AcPartBean
import com.quariria.nokey.testing.TestSession
import com.quariria.nokey.ui.ScreenChecks.loginWithPaidVehicle
import com.quariria.nokey.ui.ScreenChecks.loginWithVehicle
import com.quariria.nokey.ui.ScreenChecks.settleUntil
import com.quariria.nokey.ui.ScreenChecks.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

/**
 * Without the box's BLE link: the air-conditioner page sends its commands over the vehicle's paid remote
 * service (ProAirCommandEnableLiveData, ControlWarningForVip).
 */
@RunWith(RobolectricTestRunner::class)
class AirConditionerSettingTest {

    @After
    fun closeScreens() = TestSession.closeAll()

    /** Unpaid: with no BLE link and the paid service over, the page holds the air switch disabled. */
    @Test
    fun unpaidVehicleHoldsCommands() {
        loginWithVehicle("13900005001")
        val page = TestSession.open(AirConditionerSettingActivity::class.java, null)
        val switch = page.findViewById<View>(R.id.airSwitchView)
        assertTrue("commands not held", settleUntil { page.viewModel?.proAirCommandEnableLiveData?.value == false })
        assertTrue(!switch.isEnabled)
    }

    /** Paid: the air switch is enabled, and tapping it sends the command over the remote service. */
    @Test
    fun paidVehicleSendsAirCommand() {
        loginWithPaidVehicle("13900005002")
        val page = TestSession.open(AirConditionerSettingActivity::class.java, null)
        val switch = page.findViewById<View>(R.id.airSwitchView)
        assertTrue("commands held", settleUntil { switch.isEnabled })
        switch.performClick()
        // the remote request's "sending" dialog (it closes again once the server answered)
        assertTrue("no command sent", settleUntil { ShadowDialog.getShownDialogs().any {
            texts(it.window!!.decorView).contains(page.getString(R.string.app_home_dialog_command_sending)) } })
    }

    /** Power off and air off: the engine reads as stopped, so the inside temperature is hidden. */
    @Test
    fun engineOffHidesInsideTemperature() {
        val items = mapOf(
            "power" to VehicleInfoItem().setValue("0"),
            "acOpenState" to VehicleInfoItem().setValue("2"),
            "temperatureInside" to VehicleInfoItem().setValue("25"))
        val state = AirConditionState().applyAirConditionStatus(AcPartBean().updateFromList(items))
        assertFalse(state.engineRunning)
        assertEquals("--", state.inCarTemperatureText())
    }

    /** The vehicle's air-condition range, with its start attribute, goes as a Serializable extra. */
    @Test
    fun airConditionBeanSerializes() {
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(AirConditionBean())
    }
}

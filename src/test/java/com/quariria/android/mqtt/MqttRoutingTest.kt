package com.quariria.android.mqtt

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.quariria.android.mqtt.ipc.MessengerService
import com.quariria.nokey.app.App
import com.quariria.nokey.testing.TestSession
import com.quariria.nokey.ui.v3.AddNewVehicleViewModel
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.stubs.hosts.Hosts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The MQTT client service. MqttManager binds MessengerService (in the app its own process; here its binder
 * is handed to the bind call), fetches the broker config from user/a/v3/getAliConfigInfo, connects to the broker
 * stand-in, and a broker message is routed by MqttCallbackImpl through RemoteMessageRouter.
 */
@RunWith(RobolectricTestRunner::class)
class MqttRoutingTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun hosts() {
            Hosts.start()
        }

        fun settle(ms: Long = 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
            Thread.sleep(20)
        }

        fun <T> waitFor(what: String, tries: Int = 200, get: () -> T?): T {
            for (i in 0 until tries) {
                val v = get()
                if (v != null && v != false) return v
                settle()
            }
            throw AssertionError("timed out waiting for $what")
        }

        /** Binds a new PRO box with the add-vehicle page's view model call and returns its SN. */
        fun bindNewPro(pin: String): String {
            val sn = "NKPJ4" + String.format("%08d", System.nanoTime() / 1000 % 100000000)
            Hosts.addBox(sn, pin, 0)
            val model = AddNewVehicleViewModel()
            model.bindVehicle(sn, pin, "1001")
            waitFor("bind of $sn") { model.bindSuccess.value == true }
            waitFor("$sn as the current vehicle") { App.instance().currentVehicle.value?.sn == sn }
            return sn
        }

        /** What BaseProVehicleFragment does when the current vehicle [sn] needs MQTT: the client connects to the broker. */
        fun connectBroker(sn: String) {
            // the home page names its vehicle to the state manager when it shows it (VehicleHomeFragment)
            VehicleStateManager.getInstance().setCurrentVehicle(sn)
            val app = RuntimeEnvironment.getApplication()
            val service = Robolectric.buildService(MessengerService::class.java).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, MessengerService::class.java), service.onBind(Intent()))
            MqttManager.bindService()
            MqttManager.registerClient()
            MqttManager.mqttConnect()
            waitFor("MQTT connected") { App.instance().mqttApiConnectState.value == true }
        }
    }

    @After
    fun closeScreens() = TestSession.closeAll()

    /** The broker's "vehicle offline" message for the user's vehicle turns the app's 4G state offline. */
    @Test
    fun brokerMessageRoutedToRemoteState() {
        TestSession.login("13900011701")
        val sn = bindNewPro("117117")
        connectBroker(sn)
        assertTrue(App.instance().remoteOnlineState.value!!.online())

        Hosts.setOnline(sn, false)
        waitFor("offline message routed") { App.instance().remoteOnlineState.value?.offline() == true }
    }
}

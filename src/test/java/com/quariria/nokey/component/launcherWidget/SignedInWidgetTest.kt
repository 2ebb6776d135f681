package com.quariria.nokey.component.launcherWidget

import android.appwidget.AppWidgetManager
import android.service.quicksettings.Tile
import android.view.View
import android.widget.TextView
import com.quariria.android.mqtt.MqttRoutingTest.Companion.bindNewPro
import com.quariria.android.mqtt.MqttRoutingTest.Companion.settle
import com.quariria.android.mqtt.MqttRoutingTest.Companion.waitFor
import com.quariria.nokey.R
import com.quariria.nokey.component.tileservice.NokeyLockTileService
import com.quariria.nokey.testing.TestSession
import com.quariria.stubs.hosts.Hosts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** With a signed-in user and a bound PRO vehicle: the widget and the lock tile show the vehicle. */
@RunWith(RobolectricTestRunner::class)
class SignedInWidgetTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun hosts() {
            Hosts.start()
        }
    }

    @After
    fun closeScreens() = TestSession.closeAll()

    /**
     * The widget shows the current vehicle; tapping its lock button sends the command broadcast to
     * WidgetBroadcastReceiver (12 while the lock state does not read locked). Running the command itself waits for
     * the key SDK's signature (XKeyApiExtend.checkSignInit), which needs the security engine (left-j4.md).
     */
    @Test
    fun widgetShowsVehicleAndLockButtonSendsCommand() {
        TestSession.login("13900011901")
        val sn = bindNewPro("119119")
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(KeyAppWidgetProvider::class.java, R.layout.nokey_layout_app_widget_guide)
        AppWidgetUtils.sendRefreshBroadcast(app, intArrayOf(id))
        val name = waitFor("vehicle widget") {
            widgets.getViewFor(id).findViewById<TextView>(R.id.appName)?.text?.toString()
        }
        assertTrue(name, name.endsWith(sn.takeLast(3)))

        widgets.getViewFor(id).findViewById<View>(R.id.commandBtn1).performClick()
        settle()
        val command = shadowOf(app).broadcastIntents.last { it.action == WidgetBroadcastReceiver.commandAction }
        assertEquals(WidgetBroadcastReceiver::class.java.name, command.component!!.className)
        assertEquals(12, command.getIntExtra("KeyCommandAction", 0))
        assertEquals(id, command.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
    }

    /** With a usable PRO vehicle the lock tile leaves "unavailable" and shows the lock state it read. */
    @Test
    fun lockTileShowsVehicleState() {
        TestSession.login("13900012101")
        bindNewPro("121121")
        val tile = Robolectric.buildService(NokeyLockTileService::class.java).create().get()
        tile.onStartListening()
        waitFor("tile state") { tile.qsTile.state != Tile.STATE_UNAVAILABLE && tile.qsTile.label != null }
        val locked = AppWidgetUtils.buildCondition().isLocked()
        assertEquals(if (locked) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE, tile.qsTile.state)
        assertEquals("车锁" + if (locked) "(已闭锁)" else "(已解锁)", tile.qsTile.label.toString())
    }
}

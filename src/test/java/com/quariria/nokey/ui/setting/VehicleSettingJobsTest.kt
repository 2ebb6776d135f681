package com.quariria.nokey.ui.setting

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.network.entity.isMainDriverHeatOpen
import com.quariria.nokey.network.entity.isReKeyPairSwitchOpen
import com.quariria.nokey.ui.transfer.VehicleTransferActivity
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.bindPro
import com.quariria.nokey.testing.TestSession.login
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.newBox
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.nextTitle
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.settle
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.waitFor
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.stubs.hosts.Hosts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** OTA check and history, unbind, transfer, model colour. */
@RunWith(RobolectricTestRunner::class)
class VehicleSettingJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun hosts() {
            Hosts.start()
        }

        fun remoteList() = runBlocking { RepositoryProvider.getVehicleRepository().getRemoteVehicleList() }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun withSn(cls: Class<*>, sn: String): Intent =
        Intent(app, cls).also { XActivity.IntentOptions.setSn(it, sn) }

    /**
     * The version check page asks the server; for a box on its line's newest firmware it shows the
     * "already latest" hint; its history link opens the upgrade history, which shows the server's (empty) record.
     */
    @Test
    fun otaCheckAndHistory() {
        login("13900005401")
        val sn = newBox("NKP", "545454", 0)
        bindPro(sn, "545454", "1001")
        val check = Robolectric.buildActivity(UpdateOtaCheckVersionActivity::class.java,
            withSn(UpdateOtaCheckVersionActivity::class.java, sn)).setup().get()
        // with no update the page hides the update button and the new-version block and shows the hint
        val update = check.findViewById<View>(R.id.tv_update)
        waitFor("version checked") { update.visibility == View.GONE }
        assertEquals(View.GONE, check.findViewById<View>(R.id.cl_latest_firmware_content).visibility)
        assertEquals(View.VISIBLE, check.findViewById<View>(R.id.tv_best_new_hint).visibility)

        check.findViewById<View>(R.id.tvUpdateList).performClick()
        val history = shadowOf(app).nextStartedActivity
        assertEquals(UpdateOtaRecordActivity::class.java.name, history.component!!.className)
        assertEquals(sn, XActivity.IntentOptions.getSn(history))
        val record = Robolectric.buildActivity(UpdateOtaRecordActivity::class.java, history).setup().get()
        val empty = record.findViewById<View>(R.id.ll_empty)
        waitFor("empty history") { empty.visibility == View.VISIBLE }
    }

    /** Unbinding with the SMS code sent to the owner removes the vehicle on the server. */
    @Test
    fun unbindWithSmsCode() {
        val mobile = "13900005701"
        login(mobile)
        val sn = newBox("NKP", "575757", 0)
        bindPro(sn, "575757", "1001")
        val intent = withSn(VehicleSettingUnbindActivity::class.java, sn)
        XActivity.IntentOptions.setMacAddress(intent, App.instance().currentVehicle.value?.macAddress)
        val page = Robolectric.buildActivity(VehicleSettingUnbindActivity::class.java, intent).setup().get()
        settle()
        // the layout's data binding wires the "get code" and "unbind" buttons to the page, and shows the model's number
        val codeButton = page.findViewById<TextView>(R.id.captchaButton)
        codeButton.performClick()
        val code = waitFor("unbind SMS code") { Hosts.codeSentTo(mobile) }
        waitFor("code button held during the countdown") { !codeButton.isEnabled }
        assertEquals(mobile, page.findViewById<TextView>(R.id.unbindMobile).text.toString())
        page.findViewById<EditText>(R.id.etVerifyCode).setText(code)
        page.findViewById<View>(R.id.tvUnbindVerifyConfirm).performClick()
        val next = waitFor("unbind success page") { shadowOf(app).nextStartedActivity?.takeIf {
            it.component?.className == VehicleSettingUnBindSuccessActivity::class.java.name } }
        assertEquals(sn, XActivity.IntentOptions.getSn(next))
        assertNull(remoteList()?.find { it.sn == sn && it.keyStatus == 1 })
    }

    /** A wrong code unbinds nothing. */
    @Test
    fun wrongCodeKeepsVehicle() {
        login("13900005702")
        val sn = newBox("NKP", "575758", 0)
        bindPro(sn, "575758", "1001")
        val page = Robolectric.buildActivity(VehicleSettingUnbindActivity::class.java,
            withSn(VehicleSettingUnbindActivity::class.java, sn)).setup().get()
        page.findViewById<EditText>(R.id.etVerifyCode).setText("000000")
        page.findViewById<View>(R.id.tvUnbindVerifyConfirm).performClick()
        for (i in 0 until 30) settle()
        assertFalse(page.isFinishing)
        assertTrue(remoteList()!!.any { it.sn == sn })
    }

    /** The owner transfers the vehicle to another number with the code sent there; it is then theirs. */
    @Test
    fun transferVehicle() {
        val receiver = "13900005802"
        login(receiver)
        login("13900005801")
        val sn = newBox("NKP", "585858", 0)
        bindPro(sn, "585858", "1002")
        val page = Robolectric.buildActivity(VehicleTransferActivity::class.java,
            withSn(VehicleTransferActivity::class.java, sn)).setup().get()
        settle()
        page.findViewById<EditText>(R.id.tvTransferMobile).setText(receiver)
        val codeButton = page.findViewById<View>(R.id.transferCaptchaBtn)
        codeButton.performClick()
        val code = waitFor("transfer SMS code") { Hosts.codeSentTo(receiver) }
        val row = codeButton.parent as ViewGroup
        (row.getChildAt(row.indexOfChild(codeButton) + 1) as EditText).setText(code)
        settle()
        nextTitle(page).performClick()
        val dialog = waitFor("confirm dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        dialog.findViewById<View>(R.id.optional_dialog_ok).performClick()
        waitFor("transfer done", 300) { page.isFinishing }
        assertEquals(sn, XActivity.IntentOptions.getSn(shadowOf(page).resultIntent))

        login(receiver)
        val mine = remoteList()?.find { it.sn == sn }
        assertEquals(1, mine?.isOwner)
    }

    /** Picking another colour of the model saves it on the server (read back in the vehicle detail). */
    @Test
    fun changeModelColour() {
        login("13900006401")
        val sn = newBox("NKP", "646464", 0)
        bindPro(sn, "646464", "1001")
        waitFor("current vehicle") { App.instance().currentVehicle.value?.takeIf { it.sn == sn } }
        val page = Robolectric.buildActivity(VehicleChangeColorActivity::class.java).setup().get()
        val grid = page.findViewById<ViewGroup>(R.id.gridLayout)
        waitFor("colours from the server") { grid.childCount == 3 }
        grid.getChildAt(1).performClick()
        assertEquals("- Black -", page.findViewById<TextView>(R.id.currentColorName).text.toString())
        nextTitle(page).performClick()
        waitFor("colour saved", 200) { page.isFinishing }
        val detail = runBlocking { RepositoryProvider.getVehicleRepository().refreshSelectVehicle(sn) }
        assertEquals("1001-2", detail?.modelColor?.id)
    }

    /** The MIIT licence page shows the vehicle's codes; its query button opens the MIIT site in the web view. */
    @Test
    fun jwxkCodesAndQuery() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        VehicleJWXKActivity.start(host, "CMIIT-2023AP1234", "SC-889977")
        val page = Robolectric.buildActivity(VehicleJWXKActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("CMIIT-2023AP1234", page.findViewById<TextView>(R.id.modelCodeTextView).text.toString())
        assertEquals("SC-889977", page.findViewById<TextView>(R.id.scrambledCodeTextView).text.toString())
        page.findViewById<View>(R.id.title_next_view).performClick()
        val web = shadowOf(page).nextStartedActivity
        assertEquals("com.quariria.nokey.ui.common.QuaririaWebViewActivity", web.component!!.className)
        assertTrue(XActivity.IntentOptions.getWebUrl(web)!!.startsWith("https://jwxkwap.miit.gov.cn/"))
    }

    /** The "re-pair key" switch on the more-settings page is saved on the server (read back through the config loader). */
    @Test
    fun moreSettingsKeyPairSwitch() {
        login("13900006201")
        val sn = newBox("NKP", "626262", 0)
        bindPro(sn, "626262", "1001")
        waitFor("current vehicle") { App.instance().currentVehicle.value?.takeIf { it.sn == sn } }
        val page = Robolectric.buildActivity(com.quariria.nokey.ui.setting.more.VehicleMoreSetActivity::class.java).setup().get()
        for (i in 0 until 10) settle()
        page.findViewById<View>(R.id.keyPairLayout_click).performClick()
        waitFor("switch saved on the server") {
            runBlocking { com.quariria.nokey.ui.vehicle.VehicleConfigManager.loadConfig(sn) }?.isReKeyPairSwitchOpen() == true
        }
    }

    /**
     * The PRO settings page shows the vehicle from the server; its leave-away alert switch is saved on the
     * server (read back through the config loader); its action button leads to unbinding with the PRO line.
     */
    @Test
    fun proSettings() {
        login("13900004201")
        val sn = newBox("NKP", "424242", 0)
        bindPro(sn, "424242", "1002")
        val page = Robolectric.buildActivity(VehicleSettingActivity::class.java,
            withSn(VehicleSettingActivity::class.java, sn)).setup().get()
        val name = page.findViewById<TextView>(R.id.vehicle_name_value)
        waitFor("vehicle name") { name.text.toString().takeIf { it.endsWith(sn.takeLast(3)) } }
        val before = runBlocking { com.quariria.nokey.ui.vehicle.VehicleConfigManager.loadConfig(sn) }!!.leaveWarningBtnIsOpen
        page.setLeaveAlert(page.findViewById(R.id.leave_away_alert))
        waitFor("leave alert saved") {
            runBlocking { com.quariria.nokey.ui.vehicle.VehicleConfigManager.loadConfig(sn) }!!.leaveWarningBtnIsOpen != before
        }
        val action = page.findViewById<TextView>(R.id.vehicleSettingBtnSetting)
        assertEquals(page.getString(R.string.app_setting_unbind), action.text.toString())
        page.onVehicleAction(action)
        val unbind = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(VehicleSettingUnbindActivity::class.java.name, unbind.component!!.className)
        assertEquals(0, unbind.getIntExtra("bizType", -1))
    }

    /**
     * From the PRO settings page to the seat / steering-wheel page; ticking the driver's seat heating saves it
     * on the server (read back through the config loader).
     */
    @Test
    fun seatHeatingSaved() {
        login("13900004901")
        val sn = newBox("NKP", "494949", 0)
        bindPro(sn, "494949", "1002")
        waitFor("current vehicle") { App.instance().currentVehicle.value?.takeIf { it.sn == sn } }
        // the home panel loads the vehicle's settings from the server when it shows the vehicle
        runBlocking { com.quariria.nokey.ui.vehicle.VehicleConfigManager.loadConfig(sn) }
        val settings = Robolectric.buildActivity(VehicleSettingActivity::class.java,
            withSn(VehicleSettingActivity::class.java, sn)).setup().get()
        settings.goSeatSteeringWheel(null)
        val seatIntent = shadowOf(settings).nextStartedActivity
        assertEquals(VehicleSeatSteeringWheelActivity::class.java.name, seatIntent.component!!.className)
        val page = Robolectric.buildActivity(VehicleSeatSteeringWheelActivity::class.java, seatIntent).setup().get()
        for (i in 0 until 10) settle()
        page.findViewById<android.widget.CheckBox>(R.id.mainHeatCheckBox).performClick()
        waitFor("seat heating saved") {
            runBlocking { com.quariria.nokey.ui.vehicle.VehicleConfigManager.loadConfig(sn) }?.isMainDriverHeatOpen == true
        }
    }
}

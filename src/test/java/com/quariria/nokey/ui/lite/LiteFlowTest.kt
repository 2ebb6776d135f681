package com.quariria.nokey.ui.lite

import androidx.fragment.app.FragmentFactory
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.ui.setting.LiteVehicleSettingActivity
import com.quariria.nokey.ui.setting.VehicleSettingUnbindActivity
import com.quariria.nokey.ui.v3.AddNewVehicleActivity
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.clickRow
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.holderAt
import com.quariria.nokey.testing.TestSession.login
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.newBox
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.nextTitle
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.settle
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.waitFor
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.stubs.hosts.Hosts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Lite box's key type, brand, model year, binding and its settings. */
@RunWith(RobolectricTestRunner::class)
class LiteFlowTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun hosts() {
            Hosts.start()
        }

        /**
         * From the key-type page (with the extras the add-vehicle page passes) through brand and model year to the
         * bind: "needs the original key" (liteOpt 1), first brand, first year, Next. Returns the intent started.
         */
        fun bindLite(sn: String, pin: String): Intent {
            val app = RuntimeEnvironment.getApplication()
            val keyIntent = Intent(app, SelectLiteActiveKeyActivity::class.java)
            XActivity.IntentOptions.setSn(keyIntent, sn)
            XActivity.IntentOptions.setPin(keyIntent, pin)
            val keyPage = Robolectric.buildActivity(SelectLiteActiveKeyActivity::class.java, keyIntent).setup().get()
            // the layout's data binding wires the "needs original key" row to needOriginalKey
            keyPage.findViewById<View>(R.id.activationKeyOneWay).performClick()
            val brandIntent = shadowOf(app).nextStartedActivity
            assertEquals(SelectLiteBrandActivity::class.java.name, brandIntent.component!!.className)
            assertEquals(1, XActivity.IntentOptions.getLiteOpt(brandIntent))
            val brandPage = Robolectric.buildActivity(SelectLiteBrandActivity::class.java, brandIntent).setup().get()
            val brands = brandPage.findViewById<RecyclerView>(R.id.rcview)
            waitFor("brands from the server") { (brands.adapter?.itemCount ?: 0) > 0 }
            clickRow(brands, 0)
            val modeIntent = shadowOf(app).nextStartedActivity
            assertEquals(SelectLiteModeActivity::class.java.name, modeIntent.component!!.className)
            val modePage = Robolectric.buildActivity(SelectLiteModeActivity::class.java, modeIntent).setup().get()
            val rows = modePage.findViewById<RecyclerView>(R.id.elv_list_view)
            val holder = holderAt(rows, 1)  // row 0: manufacturer title, row 1: first model with its year tags
            val year = holder.itemView.findViewById<View>(R.id.flex_layout).let { (it as android.view.ViewGroup).getChildAt(0) }
            year.findViewById<View>(R.id.tv_tag_value).performClick()
            nextTitle(modePage).performClick()
            return waitFor("main page after the Lite bind") {
                shadowOf(app).nextStartedActivity?.takeIf { it.component?.className?.endsWith("MainPageActivity") == true }
            }
        }
    }

    /** Key type, brand and model year from the server, then the Lite box is bound to the user. */
    @Test
    fun pickBrandYearAndBindLite() {
        login("13900002901")
        val sn = newBox("NKL", "292929", 1)
        bindLite(sn, "292929")
        val list = runBlocking { RepositoryProvider.getVehicleRepository().getRemoteVehicleList() }
        val bound = list?.find { it.sn == sn }
        assertNotNull("the Lite box is not in the user's vehicle list", bound)
        assertEquals("3001", bound!!.vehicleModelId)  // first Lite brand (Honda), first model year (Civic)
    }

    /** A Lite box's QR code on the add-vehicle page leads to the key-type page with SN and PIN. */
    @Test
    fun liteQrCodeOpensKeyType() {
        login("13900002902")
        val sn = newBox("NKL", "292930", 1)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val page = Robolectric.buildActivity(AddNewVehicleActivity::class.java).setup().get()
        page.findViewById<View>(R.id.tvScanAction).performClick()
        val scanIntent = shadowOf(page).nextStartedActivityForResult.intent
        val scan = Robolectric.buildActivity(com.quariria.nokey.ui.bind.VehicleQRCodeScanActivity::class.java, scanIntent).setup().get()
        scan.onResult(arrayOf(com.huawei.hms.ml.scan.HmsScan("{\"sn\":\"$sn\",\"pin\":\"292930\"}", 1)))
        waitFor("scan result") { scan.isFinishing }
        shadowOf(page).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scan).resultIntent)
        settle()
        val next = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(SelectLiteActiveKeyActivity::class.java.name, next.component!!.className)
        assertEquals(sn, XActivity.IntentOptions.getSn(next))
    }

    /** The re-bind hint's Next goes to the key-type page, keeping the SN and the from-settings flag. */
    @Test
    fun rebindHintGoesToKeyType() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, VehicleBindLiteHintActivity::class.java)
        XActivity.IntentOptions.setSn(intent, "NKL2024000001")
        intent.putExtra("isFromSetting", true)
        val page = Robolectric.buildActivity(VehicleBindLiteHintActivity::class.java, intent).setup().get()
        page.nextStep(page.findViewById(R.id.next_step))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SelectLiteActiveKeyActivity::class.java.name, next.component!!.className)
        assertEquals("NKL2024000001", XActivity.IntentOptions.getSn(next))
        assertTrue(next.getBooleanExtra("isFromSetting", false))
    }

    /**
     * The Lite settings page shows the vehicle from the server, its search switch is saved on the server
     * (read back through the app's config loader), and its action button leads to unbinding with the Lite line.
     */
    @Test
    fun liteSettings() {
        login("13900003501")
        val sn = newBox("NKL", "353535", 1)
        bindLite(sn, "353535")
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, LiteVehicleSettingActivity::class.java)
        XActivity.IntentOptions.setSn(intent, sn)
        val page = Robolectric.buildActivity(LiteVehicleSettingActivity::class.java, intent).setup().get()
        val name = page.findViewById<TextView>(R.id.vehicle_name_value)
        waitFor("vehicle name") { name.text.toString().takeIf { it.endsWith(sn.takeLast(3)) } }

        val before = runBlocking { VehicleConfigManager.loadConfig(sn) }!!.searchBtnIsOpen
        page.setSearchStatus(page.findViewById(R.id.tv_search_btn))
        waitFor("search switch saved") { runBlocking { VehicleConfigManager.loadConfig(sn) }!!.searchBtnIsOpen != before }

        val action = page.findViewById<TextView>(R.id.vehicleSettingBtnSetting)
        assertEquals(page.getString(R.string.app_setting_unbind), action.text.toString())
        page.onVehicleAction(action)
        val unbind = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(VehicleSettingUnbindActivity::class.java.name, unbind.component!!.className)
        assertEquals(sn, XActivity.IntentOptions.getSn(unbind))
        assertEquals(1, unbind.getIntExtra("bizType", -1))
    }

    /** The Lite OTA page's fragment, re-created by the system from its arguments, keeps its box and task. */
    @Test
    fun liteOtaPageKeepsSnWhenRecreated() {
        val shown = LiteOTAUpgradeFragment.create("SN30", 7)
        val copy = FragmentFactory().instantiate(javaClass.classLoader!!, LiteOTAUpgradeFragment::class.java.name)
            .also { it.arguments = shown.arguments } as LiteOTAUpgradeFragment
        assertEquals("SN30", copy.sn)
        assertEquals(7, copy.taskId)
    }
}

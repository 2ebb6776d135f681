package com.quariria.nokey.ui.v3

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanBase
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.testing.TestSession.login
import com.quariria.nokey.ui.bind.VehicleQRCodeScanActivity
import com.quariria.nokey.ui.bind.VehicleSelectModelActivity
import com.quariria.nokey.ui.bind.VehicleSelectSeriesActivity
import com.quariria.nokey.ui.setting.VehicleSetVehicleNameActivity
import com.quariria.nokey.ui.widget.TopTitleView
import com.quariria.stubs.hosts.Hosts
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Adding a vehicle by its box's QR code (SN + PIN), choosing the series and
 * model, binding it on the app server stand-in, and naming it. The companion holds this part's setup steps
 * (binding through the add-vehicle page) that the other vehicle tests use.
 */
@RunWith(RobolectricTestRunner::class)
class AddVehicleFlowTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun hosts() {
            Hosts.start()
        }

        private var seq = 0

        /** A new box SN of the given line for each test (PRO "NKP", Lite "NKL"), registered at the stand-in. */
        fun newBox(prefix: String, pin: String, bizType: Int): String {
            val sn = prefix + "J2" + String.format("%08d", (System.nanoTime() / 1000 % 100000000) + seq++)
            Hosts.addBox(sn, pin, bizType)
            return sn
        }

        /** Runs what the main looper has due, and lets OkHttp / IO coroutines answer. */
        fun settle(ms: Long = 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
            Thread.sleep(20)
        }

        fun <T> waitFor(what: String, tries: Int = 150, get: () -> T?): T {
            for (i in 0 until tries) {
                val v = get()
                if (v != null && v != false) return v
                settle()
            }
            throw AssertionError("timed out waiting for $what")
        }

        /**
         * App is a process singleton, so under Robolectric it outlives each test's main looper: a value an earlier
         * test's IO work posted to its LiveData after that test ended was dropped with the looper's queue, and
         * LiveData then ignores every later postValue. This delivers such a dropped value (test environment only).
         */
        fun deliverDroppedPost(liveData: androidx.lifecycle.LiveData<*>) {
            val cls = androidx.lifecycle.LiveData::class.java
            val pending = cls.getDeclaredField("mPendingData").apply { isAccessible = true }
            val notSet = cls.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
            if (pending.get(liveData) !== notSet) {
                (cls.getDeclaredField("mPostValueRunnable").apply { isAccessible = true }.get(liveData) as Runnable).run()
            }
        }

        /**
         * Binds a PRO box through the add-vehicle page with the answers its two child screens give
         * (the scan screen's checked QR JSON, the model picker's model id), as the page receives them.
         */
        fun bindPro(sn: String, pin: String, modelId: String, modelName: String = "model"): AddNewVehicleActivity {
            deliverDroppedPost(App.instance().currentVehicle)
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            val page = Robolectric.buildActivity(AddNewVehicleActivity::class.java).setup().get()
            page.findViewById<View>(R.id.tvScanAction).performClick()
            val scan = shadowOf(page).nextStartedActivityForResult.intent
            val scanAnswer = Intent()
            XActivity.IntentOptions.setExtraData(scanAnswer, "{\"sn\":\"$sn\",\"pin\":\"$pin\",\"bizType\":0,\"studyFlag\":0}")
            shadowOf(page).receiveResult(scan, Activity.RESULT_OK, scanAnswer)
            settle()
            page.findViewById<View>(R.id.layoutInfo).performClick()
            val series = shadowOf(page).nextStartedActivityForResult.intent
            val modelAnswer = Intent()
            XActivity.IntentOptions.setModelId(modelAnswer, modelId)
            XActivity.IntentOptions.setModelName(modelAnswer, modelName)
            shadowOf(page).receiveResult(series, Activity.RESULT_OK, modelAnswer)
            settle()
            page.findViewById<View>(R.id.tvOk).performClick()
            waitFor("bind of $sn") { page.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
            return page
        }

        /** The row holder at [position] of a recycler view (laid out here: Robolectric does not draw). */
        fun holderAt(rv: RecyclerView, position: Int): RecyclerView.ViewHolder = waitFor("row $position") {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 4000)
            rv.findViewHolderForAdapterPosition(position)
        }

        /** Clicks the row at [position] as the user taps it (the adapter's item click listener). */
        fun clickRow(rv: RecyclerView, position: Int) {
            holderAt(rv, position).itemView.performClick()
        }

        fun nextTitle(a: Activity): TextView = a.findViewById<TopTitleView>(R.id.top_title_view).getNextTitle()
    }

    /**
     * Scan the box's QR code, pick series and model, OK: the
     * box is bound on the server and becomes the app's current vehicle; the page returns its SN.
     */
    @Test
    fun scanPickModelAndBind() {
        login("13900002301")
        val sn = newBox("NKP", "246802", 0)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val page = Robolectric.buildActivity(AddNewVehicleActivity::class.java).setup().get()

        // the scan screen checks the code with the server and answers with its JSON
        page.findViewById<View>(R.id.tvScanAction).performClick()
        val scanIntent = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(VehicleQRCodeScanActivity::class.java.name, scanIntent.component!!.className)
        val scan = Robolectric.buildActivity(VehicleQRCodeScanActivity::class.java, scanIntent).setup().get()
        scan.onResult(arrayOf(HmsScan("sn=$sn&pin=246802", HmsScanBase.QRCODE_SCAN_TYPE)))
        waitFor("scan result") { scan.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        shadowOf(page).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scan).resultIntent)
        settle()
        assertTrue(page.findViewById<View>(R.id.layoutInfo).visibility == View.VISIBLE)

        // series list from the server, then the model of that series
        page.findViewById<View>(R.id.layoutInfo).performClick()
        val seriesIntent = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(VehicleSelectSeriesActivity::class.java.name, seriesIntent.component!!.className)
        val seriesPage = Robolectric.buildActivity(VehicleSelectSeriesActivity::class.java, seriesIntent).setup().get()
        val seriesRows = seriesPage.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("series from the server") { (seriesRows.adapter?.itemCount ?: 0) > 1 }  // the list keeps a blank footer row
        clickRow(seriesRows, 0)
        val modelIntent = shadowOf(seriesPage).nextStartedActivityForResult.intent
        assertEquals(VehicleSelectModelActivity::class.java.name, modelIntent.component!!.className)
        val modelPage = Robolectric.buildActivity(VehicleSelectModelActivity::class.java, modelIntent).setup().get()
        clickRow(modelPage.findViewById(R.id.recyclerView), 1)  // row 0 is the year header
        assertTrue(modelPage.isFinishing)
        val picked = shadowOf(modelPage).resultIntent
        assertEquals("1001", XActivity.IntentOptions.getModelId(picked))
        shadowOf(seriesPage).receiveResult(modelIntent, Activity.RESULT_OK, picked)
        settle()
        assertTrue(seriesPage.isFinishing)
        shadowOf(page).receiveResult(seriesIntent, Activity.RESULT_OK, shadowOf(seriesPage).resultIntent)
        settle()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tvOk).visibility)

        page.findViewById<View>(R.id.tvOk).performClick()
        waitFor("bind") { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals(sn, XActivity.IntentOptions.getSn(shadowOf(page).resultIntent))
        val current = waitFor("current vehicle") { App.instance().currentVehicle.value?.takeIf { it.sn == sn } }
        assertTrue(current.vehicleName.endsWith(sn.takeLast(3)))
    }

    /** A PIN that does not belong to the SN binds nothing; the page stays open. */
    @Test
    fun wrongPinIsRefused() {
        login("13900002302")
        val sn = newBox("NKP", "111111", 0)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val page = Robolectric.buildActivity(AddNewVehicleActivity::class.java).setup().get()
        page.findViewById<View>(R.id.tvScanAction).performClick()
        val scan = shadowOf(page).nextStartedActivityForResult.intent
        val answer = Intent()
        XActivity.IntentOptions.setExtraData(answer, "{\"sn\":\"$sn\",\"pin\":\"999999\",\"bizType\":0}")
        shadowOf(page).receiveResult(scan, Activity.RESULT_OK, answer)
        page.findViewById<View>(R.id.layoutInfo).performClick()
        val series = shadowOf(page).nextStartedActivityForResult.intent
        val model = Intent()
        XActivity.IntentOptions.setModelId(model, "1001")
        shadowOf(page).receiveResult(series, Activity.RESULT_OK, model)
        page.findViewById<View>(R.id.tvOk).performClick()
        for (i in 0 until 30) settle()
        assertFalse(page.isFinishing)
        assertTrue(App.instance().currentVehicle.value?.sn != sn)
    }

    /** A code that is no box's QR code is refused by the server; the scan page stays open. */
    @Test
    fun foreignQrCodeIsRefused() {
        login("13900002401")
        val scan = Robolectric.buildActivity(VehicleQRCodeScanActivity::class.java).setup().get()
        scan.onResult(arrayOf(HmsScan("https://example.org/not-a-box", HmsScanBase.QRCODE_SCAN_TYPE)))
        for (i in 0 until 30) settle()
        assertFalse(scan.isFinishing)
    }

    /** Change model (edit mode): picking another model and Finish changes it on the server. */
    @Test
    fun changeModelOfBoundVehicle() {
        login("13900002501")
        val sn = newBox("NKP", "250250", 0)
        bindPro(sn, "250250", "1001")
        val intent = Intent(RuntimeEnvironment.getApplication(), VehicleSelectSeriesActivity::class.java)
        XActivity.IntentOptions.setSn(intent, sn)
        XActivity.IntentOptions.setEdit(intent, true)
        XActivity.IntentOptions.setModelId(intent, "1001")
        val seriesPage = Robolectric.buildActivity(VehicleSelectSeriesActivity::class.java, intent).setup().get()
        val seriesRows = seriesPage.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("series from the server") { (seriesRows.adapter?.itemCount ?: 0) > 3 }
        clickRow(seriesRows, 2)  // third series: Corolla (2001)
        val modelIntent = shadowOf(seriesPage).nextStartedActivityForResult.intent
        val modelPage = Robolectric.buildActivity(VehicleSelectModelActivity::class.java, modelIntent).setup().get()
        clickRow(modelPage.findViewById(R.id.recyclerView), 1)
        nextTitle(modelPage).performClick()
        waitFor("model changed") { modelPage.isFinishing }
        val v = waitFor("refreshed vehicle") { App.instance().currentVehicle.value?.takeIf { it.vehicleModelId == "2001" } }
        assertEquals(sn, v.sn)
    }

    /** Renaming a bound vehicle on the naming page saves the name on the server and locally. */
    @Test
    fun renameVehicle() {
        login("13900002601")
        val sn = newBox("NKP", "260260", 0)
        bindPro(sn, "260260", "1002")
        val intent = Intent(RuntimeEnvironment.getApplication(), VehicleSetVehicleNameActivity::class.java)
        XActivity.IntentOptions.setSn(intent, sn)
        val page = Robolectric.buildActivity(VehicleSetVehicleNameActivity::class.java, intent).setup().get()
        val input = page.findViewById<EditText>(R.id.nameInputTxt)
        waitFor("local vehicle name") { input.text.toString().takeIf { it.isNotEmpty() } }
        input.setText("My Tiguan")
        settle()
        nextTitle(page).performClick()
        waitFor("rename saved") { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // the server's list now carries the name (the app's vehicle detail read back from the stand-in)
        val name = kotlinx.coroutines.runBlocking {
            com.quariria.nokey.utils.RepositoryProvider.getVehicleRepository().getRemoteVehicleList()?.find { it.sn == sn }?.vehicleName
        }
        assertEquals("My Tiguan", name)
    }
}

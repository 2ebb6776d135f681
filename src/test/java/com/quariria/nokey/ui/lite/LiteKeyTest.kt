/*
 * Checks the Lite box's key steps against the stub hosts: a box is bound with bindLite, then the
 * key-generated, learn and Honda VIN pages are driven and the result is read back from the server.
 * keyStage refreshes the selected vehicle and returns its key generation status, and waitFor polls
 * it until the expected stage appears. Pages are started from a plain host activity, and the
 * started intent is taken from a shadow and built into the real screen. The timeout test needs no
 * box and uses only the values passed in.
 */
package com.quariria.nokey.ui.lite

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.ui.honda.GetVinActivity
import com.quariria.nokey.ui.honda.HondaSelectKeyActivity
import com.quariria.nokey.ui.lite.LiteFlowTest.Companion.bindLite
import com.quariria.nokey.ui.setting.controltime.ControlTimeType
import com.quariria.nokey.ui.setting.controltime.ControlTimeoutSettingActivity
import com.quariria.nokey.testing.TestSession.login
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.newBox
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.waitFor
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.stubs.hosts.Hosts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Learning the generated key, the Honda VIN, the control timeouts. */
@RunWith(RobolectricTestRunner::class)
class LiteKeyTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun hosts() {
            Hosts.start()
        }

        /**
         * Returns null when the refresh yields no vehicle or no key generation detail, so a
         * waitFor on a stage keeps polling.
         */
        fun keyStage(sn: String): Int? = runBlocking {
            RepositoryProvider.getVehicleRepository().refreshSelectVehicle(sn)?.keyGenerateDetail?.keyGenerateStatus
        }
    }

    /**
     * A getter so each use reads the current Application; shadowOf(app) holds the activities
     * started from the application context.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The key-generated page reports stage 3, its Next opens the learning guide; confirming "learnt"
     * reports stage 4 and opens the main page.
     */
    @Test
    fun learnGeneratedKey() {
        login("13900003301")
        val sn = newBox("NKL", "333333", 1)
        bindLite(sn, "333333")
        // A bare Activity serves only as the context for start; its started intent is then taken
        // from its shadow.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        LiteKeyGenerationFinishActivity.start(host, sn)
        val finishIntent = shadowOf(host).nextStartedActivity
        val finish = Robolectric.buildActivity(LiteKeyGenerationFinishActivity::class.java, finishIntent).setup().get()
        // Stage 3 is reached with no click, after the finish page is only opened.
        waitFor("stage 3 on the server") { keyStage(sn) == 3 }
        finish.toLearn(finish.findViewById(R.id.next_step))
        val learnIntent = shadowOf(app).nextStartedActivity
        assertEquals(LiteKeyLearnActivity::class.java.name, learnIntent.component!!.className)
        val learn = Robolectric.buildActivity(LiteKeyLearnActivity::class.java, learnIntent).setup().get()
        learn.learnSuccess(learn.findViewById(R.id.next_step))
        // learnSuccess only asks for confirmation; stage 4 and the main page follow the OK click.
        val dialog = waitFor("confirm dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        dialog.findViewById<View>(R.id.optional_dialog_ok).performClick()
        // Started intents are taken until one names the main page.
        waitFor("main page") { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className?.endsWith("MainPageActivity") == true } }
        waitFor("stage 4 on the server") { keyStage(sn) == 4 }
    }

    /** "not learnt" reports stage 5 and opens the failure page. */
    @Test
    fun learnFailed() {
        login("13900003302")
        val sn = newBox("NKL", "333334", 1)
        bindLite(sn, "333334")
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        LiteKeyLearnActivity.start(host, sn)
        val learn = Robolectric.buildActivity(LiteKeyLearnActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Unlike success, there is no dialog: the fail page has already started when learnFail
        // returns, and the stage is polled afterwards.
        learn.learnFail(learn.findViewById(R.id.next_step))
        assertEquals(LiteKeyLearnFailActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        waitFor("stage 5 on the server") { keyStage(sn) == 5 }
    }

    /** The hint page leads to the VIN page; a typed 17-character VIN is reported to the server, then the Honda key selection opens. */
    @Test
    fun hondaVinReported() {
        login("13900003401")
        val sn = newBox("NKL", "343434", 1)
        bindLite(sn, "343434")
        // the hint page, as HondaKeyGenerateHintActivity.start opens it (its caller checks the BLE link first)
        val hintIntent = Intent(app, com.quariria.nokey.ui.honda.HondaKeyGenerateHintActivity::class.java)
        XActivity.IntentOptions.setSn(hintIntent, sn)
        val hint = Robolectric.buildActivity(com.quariria.nokey.ui.honda.HondaKeyGenerateHintActivity::class.java, hintIntent).setup().get()
        hint.findViewById<View>(R.id.next_step).performClick()
        // The hint's Next shows a dialog, and only its OK starts the VIN page.
        val confirm = waitFor("install dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        confirm.findViewById<View>(R.id.optional_dialog_ok).performClick()
        val intent = shadowOf(hint).nextStartedActivity
        assertEquals(GetVinActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(GetVinActivity::class.java, intent).setup().get()
        // the VIN input sheet's confirm writes the typed VIN into this field
        page.findViewById<TextView>(R.id.vinTv).text = "LHGCV1650K8012345"
        page.findViewById<View>(R.id.next_step).performClick()
        // The VIN is read back from the refreshed vehicle only after the key selection page has
        // started.
        waitFor("key selection page", 300) { shadowOf(app).nextStartedActivity?.takeIf {
            it.component?.className == HondaSelectKeyActivity::class.java.name } }
        val vin = runBlocking { RepositoryProvider.getVehicleRepository().refreshSelectVehicle(sn)?.vin }
        assertEquals("LHGCV1650K8012345", vin)
    }

    /** The part without the box: the timeout page shows the values the box reported, and only those rows. */
    @Test
    fun controlTimeoutShowsBoxValues() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // Only the unlock timeout is passed, as the byte 10 under UNLOCK's key.
        ControlTimeoutSettingActivity.start(host, "NKL2024000001", mapOf(ControlTimeType.UNLOCK.key to 10.toByte()))
        val page = Robolectric.buildActivity(ControlTimeoutSettingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val unlock = page.findViewById<View>(R.id.unLockLayout)
        assertEquals(View.VISIBLE, unlock.visibility)
        // The reported 10 shows as 500 in the row's time text, so the page converts the value
        // before showing it.
        assertEquals("500", unlock.findViewById<TextView>(R.id.tvTime).text.toString())
        // The lock row stays hidden because no lock value was passed.
        assertEquals(View.GONE, page.findViewById<View>(R.id.lockLayout).visibility)
    }
}

package com.quariria.nokey.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.quariria.nokey.R
import com.quariria.nokey.testing.TestSession
import com.quariria.stubs.hosts.Hosts
import org.junit.Assert.assertNotNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Small checks shared by the job tests of the user pages (test code). */
object ScreenChecks {

    /** Runs the main looper for [rounds] x 100 ms, giving IO threads (OkHttp, coroutines) time in between. */
    @JvmStatic
    fun settle(rounds: Int = 10) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Settles until [check] holds or about [rounds] x 120 ms passed. */
    @JvmStatic
    fun settleUntil(rounds: Int = 100, check: () -> Boolean): Boolean {
        repeat(rounds) {
            if (check()) return true
            settle(1)
        }
        return check()
    }

    @JvmStatic
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The next activity the app started, waiting for it; fails when none was started. */
    @JvmStatic
    fun awaitStarted(): Intent {
        var next: Intent? = null
        settleUntil { nextStarted().also { next = it } != null }
        assertNotNull("no screen was started", next)
        return next!!
    }

    /** Every text shown under [view] (TextViews, in order), joined by new lines. */
    @JvmStatic
    fun texts(view: View): String {
        val out = StringBuilder()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView) out.append(v.text).append('\n')
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out.toString()
    }

    @JvmStatic
    fun texts(activity: Activity): String = texts(activity.window.decorView)

    @JvmStatic
    fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    @JvmStatic
    fun webView(activity: Activity): WebView? = find(activity.window.decorView, WebView::class.java)

    /** Taps the confirm button of the app's two-button dialog (dialog_optional_layout) shown last. */
    @JvmStatic
    fun confirmDialog() {
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        assertNotNull("no dialog shown", dialog)
        dialog!!.findViewById<View>(R.id.optional_dialog_ok).performClick()
        settle(3)
    }

    /** Text of the app's last toast (XToast puts it in layout_custom_toast's tvMessage). */
    @JvmStatic
    fun toastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvMessage)?.text?.toString()

    /** Logs [mobile] in through the login page (j1's TestSession.login: privacy accepted, SMS code, login button). */
    @JvmStatic
    fun login(mobile: String) {
        TestSession.login(mobile)
    }

    /** An activity to start screens from, as their callers do (an Activity context, not the application). */
    @JvmStatic
    fun host(): Activity = TestSession.open(Activity::class.java, null)

    private var boxes = 0

    /** A new PRO box registered at the cloud stand-in (as a box maker registers it), PIN 246810. */
    @JvmStatic
    fun newProBox(): String {
        val sn = "NKPJ3" + String.format("%07d", (System.nanoTime() / 1000 % 10000000) + boxes++)
        Hosts.addBox(sn, "246810", 0)
        return sn
    }

    /**
     * Binds [sn] through the add-vehicle page as the user does: the scan screen's answer (the checked QR JSON), the
     * model picker's answer (model 1001), OK. The box becomes the app's current vehicle.
     */
    @JvmStatic
    fun bindPro(sn: String) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val page = TestSession.open(com.quariria.nokey.ui.v3.AddNewVehicleActivity::class.java, null)
        page.findViewById<View>(R.id.tvScanAction).performClick()
        val scan = shadowOf(page).nextStartedActivityForResult.intent
        val scanAnswer = Intent()
        com.quariria.nokey.architecture.base.XActivity.IntentOptions.setExtraData(
            scanAnswer, "{\"sn\":\"$sn\",\"pin\":\"246810\",\"bizType\":0,\"studyFlag\":0}")
        shadowOf(page).receiveResult(scan, Activity.RESULT_OK, scanAnswer)
        settle(1)
        page.findViewById<View>(R.id.layoutInfo).performClick()
        val series = shadowOf(page).nextStartedActivityForResult.intent
        val modelAnswer = Intent()
        com.quariria.nokey.architecture.base.XActivity.IntentOptions.setModelId(modelAnswer, "1001")
        com.quariria.nokey.architecture.base.XActivity.IntentOptions.setModelName(modelAnswer, "Lavida")
        shadowOf(page).receiveResult(series, Activity.RESULT_OK, modelAnswer)
        settle(1)
        page.findViewById<View>(R.id.tvOk).performClick()
        check(settleUntil { page.isFinishing }) { "binding $sn did not finish: ${toastText()}" }
        check(settleUntil { (com.quariria.nokey.app.App.instance().currentVehicle.value as? com.quariria.jsbridge.bean.db.VehicleDetailBean)?.sn == sn }) {
            "$sn did not become the current vehicle"
        }
        // Drop the screens the add-vehicle page started on the way (scan, model picker).
        while (nextStarted() != null) Unit
    }

    /** A user logged in through the login page with a PRO box bound; returns the box's SN. */
    @JvmStatic
    fun loginWithVehicle(mobile: String): String {
        login(mobile)
        val sn = newProBox()
        bindPro(sn)
        return sn
    }

    /**
     * As [loginWithVehicle], for a box whose paid service runs for a year: test code (PaidService) sets the date at the
     * cloud stand-in before binding, as no request of the app pays.
     */
    @JvmStatic
    fun loginWithPaidVehicle(mobile: String): String {
        login(mobile)
        val sn = newProBox()
        com.quariria.stubs.hosts.PaidService.until(sn, System.currentTimeMillis() + 365L * 24 * 3600 * 1000)
        bindPro(sn)
        return sn
    }

    /** Opens the share page as the control panel does (no extras: it shares the current vehicle). */
    @JvmStatic
    fun sharePage(): com.quariria.nokey.ui.share.VehicleShareActivity {
        val app = RuntimeEnvironment.getApplication()
        val page = TestSession.open(com.quariria.nokey.ui.share.VehicleShareActivity::class.java,
            Intent(app, com.quariria.nokey.ui.share.VehicleShareActivity::class.java))
        settle(10)
        return page
    }

    /** On the share page: "share by phone", type [mobile] in the sheet, confirm; returns the screen started next. */
    @JvmStatic
    fun shareTo(page: com.quariria.nokey.ui.share.VehicleShareActivity, mobile: String): Intent {
        page.findViewById<View>(R.id.tvShareToSms).performClick()
        settle(5)
        val sheet = page.supportFragmentManager.findFragmentByTag("shareToMobileFragment") as androidx.fragment.app.DialogFragment
        val dialog = sheet.requireDialog()
        dialog.findViewById<EditText>(R.id.etMobile).setText(mobile)
        dialog.findViewById<View>(R.id.tvShareToSms).performClick()
        return awaitStarted()
    }

    /** Lays a recycler view out at 1080 x 4000 px (Robolectric draws nothing by itself) so its rows exist. */
    @JvmStatic
    fun layout(list: androidx.recyclerview.widget.RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }
}

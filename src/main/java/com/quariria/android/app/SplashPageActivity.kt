/*
 * Shows the launch screen, then sends the user on after a short delay. A signed-in user goes to
 * the main page after 500 ms and a signed-out user goes to login after 1000 ms. A duplicate splash
 * launched into an existing task closes at once. The context locale is replaced before the
 * activity is built. When going to the main page, the launch intent's extras and data are passed
 * on. That data is rewritten as an app URI for NFC tag launches. A shared static start time is
 * used to report startup duration, once per app start.
 */
package com.quariria.android.app

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.quariria.android.app.databinding.ActivitySplashBinding
import com.quariria.android.diting.DiTingUtil
import com.quariria.android.diting.EventLog
import com.quariria.android.log.LogUtils
import com.quariria.android.user.UserService
import com.quariria.android.utils.toJson
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.component.LanguageHelper
import com.quariria.nokey.ui.MainPageActivity
import com.quariria.nokey.ui.login.LoginActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashPageActivity : AppCompatActivity() {

    /**
     * Inflated lazily on first use, in `onCreate`, after `layoutInflater` is available.
     */
    private val mBinding by lazy { ActivitySplashBinding.inflate(layoutInflater) }

    override fun attachBaseContext(newBase: Context?) {
        // If there is no base context, a blank Configuration is used and a null context is handed
        // to the superclass.
        val configuration = newBase?.resources?.configuration ?: Configuration()
        configuration.setLocale(LanguageHelper.getPreferLocale())
        super.attachBaseContext(newBase?.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initView(savedInstanceState)
    }

    private fun initView(savedInstanceState: Bundle?) {
        compatibilityValueAnimator()
        val params = mBinding.welcomeLogo.layoutParams as ViewGroup.MarginLayoutParams
        // This keeps the logo 250 dp below the top of the screen, not counting the status bar. At
        // density 3 with a 72 px status bar, the margin is 750 − 72 = 678 px.
        params.topMargin = SizeUtils.dp2px(250F) - BarUtils.getStatusBarHeight()

        LogUtils.logi(TAG,"intent.data value:${intent.data}")
        proData()
    }

    /**
     * 处理数据，这里主要获取是否有用户登录，并且登录信息是否可失效
     */
    private fun proData() {
        // The duplicate check runs before any navigation, so an extra launcher tap just closes
        // this copy.
        if (isMultiTask()) {
            LogUtils.loge("SplashPageActivity", "multi page，finish")
            finish()
            return
        }
        if (UserService.isValid) {
            //已登录
            appStartSpeed()
            // The launched delay is tied to the activity lifecycle, so it is cancelled if the
            // splash is destroyed before it finishes.
            lifecycleScope.launch {
                delay(500)
                startMainPage()
            }
        } else {
            //未登录
            lifecycleScope.launch {
                delay(1000)
                startActivity(getLoginPageIntent())
                finish()
            }
        }
    }

    private fun getLoginPageIntent(): Intent {
        val intent = Intent(this, LoginActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        with(intent) {
            // With CLEAR_TOP and SINGLE_TOP, an existing LoginActivity in the task is reused, and
            // any screens above it are closed.
            flags = flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
            flags = flags or Intent.FLAG_ACTIVITY_SINGLE_TOP

        }
        return intent
    }

    /**
     * 跳转主页
     */
    private fun startMainPage() {
        val intent = getAwakeMainPageIntent()
        // The original launch extras are passed through, and an empty Bundle is used when there
        // are none.
        intent.putExtras(this.intent.extras ?: Bundle())
        startActivity(intent)
        finish()
    }

    private fun getAwakeMainPageIntent(refreshRemote: Boolean = false): Intent {
        val intent = Intent(this, MainPageActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        // The URI is passed as a string extra, not as the intent data, so MainPageActivity can
        // route to it.
        this.intent.covertIntentDataToUri()?.let {
            intent.putExtra("route_uri", it.toString())
        }
        with(intent) {
            flags = flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
            flags = flags or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // `refreshRemote` is always false here, because `startMainPage` uses the default.
            XActivity.IntentOptions.setRefreshRemote(this, refreshRemote)
        }
        return intent
    }

    private fun Intent.covertIntentDataToUri(): Uri? {
        val intent = this
        val data = intent.data
        // For NFC NDEF launches, only the scheme and authority are replaced. The path, query and
        // fragment of the tag URI are kept.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED == intent.action && data != null) {
            LogUtils.logi(TAG,"covertIntentDataToUri ${intent.action} ${intent.dataString} ${intent.extras?.size()}")
            return data.buildUpon().scheme("ingeeknokey").authority("event").build()
        }
        return data
    }

    companion object {
        const val TAG = "SplashPageActivity"

        //记录app初始启动时间戳
        var appStartBeginTime: Long = 0

        //app初始启动到首屏展示时长
        private fun appStartSpeed() {
            val appStartEndTime = System.currentTimeMillis()
            var appStartDuration = appStartEndTime - appStartBeginTime
            // A negative value, from a clock change, is clamped to 0, and 0 is then not reported.
            appStartDuration = if (appStartDuration > 0) appStartDuration else 0

            // Once the start time has been reset to 0, the duration equals the current epoch time,
            // which is far above 6000. So only the first splash after `HouseApp.onCreate` reports.
            // For example, a start at 1000 and an end at 3500 reports 2500.
            if (appStartDuration > 0 && appStartDuration < 6000) {
                val eventLog = EventLog("3102", null, mutableMapOf("extDuration" to appStartDuration).toJson())
                DiTingUtil.traceEvent(eventLog)
            }

            // Resetting prevents a later splash in the same process from reporting again.
            appStartBeginTime = 0
        }
    }
}

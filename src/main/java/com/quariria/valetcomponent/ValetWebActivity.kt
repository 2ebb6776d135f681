/*
 * Shows the valet web page inside an AgentWeb view and bridges it to native code. onCreate first
 * builds the page URL from the launch extras in dealExtra, then initAgentWeb loads it and
 * registers the "android" JavaScript object that lets the page change the status bar, close the
 * screen, play a sound or open a payment link. The page is also called back through JavaScript
 * when permissions are denied and when Back is pressed. A later intent rebuilds the URL and
 * reloads it after a short delay.
 */
package com.quariria.valetcomponent

import com.quariria.nokey.R
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebUIControllerImplBase
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebViewClient
import java.lang.ref.WeakReference

class ValetWebActivity : FragmentActivity() {

    private var mAgentWeb: AgentWeb? = null
    /**
     * Set only by dealExtra, so dealExtra must run before initAgentWeb or any reload reads it.
     */
    private lateinit var url: String

    private val rlWeb: RelativeLayout by lazy { findViewById(R.id.rl_web) }

    /**
     * Passes permission denials to the page's JavaScript onPermissionsDeny as a comma-joined
     * permission list plus module and action; null permissions become an empty string, and any
     * failure is only logged.
     */
    private val mAgentWebUIControllerImplBase: AgentWebUIControllerImplBase =
        object : AgentWebUIControllerImplBase() {
            override fun onPermissionsDeny(permissions: Array<String>?, module: String?, action: String?) {
                try {
                    val jsAccessEntrace = mAgentWeb?.jsAccessEntrace
                    jsAccessEntrace?.quickCallJs(
                        "onPermissionsDeny",
                        TextUtils.join(",", permissions?.toList() ?: emptyList<String>()),
                        module,
                        action
                    )
                } catch (e: Exception) {
                    ValetLog.i("AgentWebUIControllerImplBase:$e")
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_activity)
        //处理参数
        dealExtra(intent)
        ValetUtils.setStatusBarColor(this, false)
        initAgentWeb(this)
    }

    /**
     * Builds the URL from the environment base (production when no environment or no table entry),
     * then "?statusHeight=N", then each extra that is present. Login fields and the integrate
     * string are percent-encoded; anchor fields and the VIN are appended raw. For example, height
     * 72 and VIN "ABC" give base + "?statusHeight=72&vinNo=ABC". Because every base ends in a
     * "#/..." route, the query lands inside the fragment.
     */
    private fun dealExtra(intent: Intent?) {
        intent?.let {
            val anchorData = it.getParcelableExtra<AnchorData>("extra_anchor_data")
            val loginParams = it.getParcelableExtra<ValetLoginData>("extra_login_params")
            val anchorVinNo = it.getStringExtra("extra_anchor_vinno")
            val loginIntegrateParams = it.getStringExtra("extra_login_integrate_params")

            val statusBarHeight = "statusHeight=${StatusBarUtil.getStatusBarHeight(this)}"
            url = ValetWebHelper.valetEnv?.let { env -> ValetWebHelper.valetUrlMap[env] } ?: ValetWebHelper.proUrl

            url = "$url?$statusBarHeight"

            loginParams?.let {
                url += "&checkCode=${Uri.encode("${it.checkCode}")}" + "&clientSign=${Uri.encode("${it.clientSign}")}" + "&clientToken=${Uri.encode("${it.clientToken}")}" + "&userId=${Uri.encode("${it.userId}")}"
            }

            loginIntegrateParams?.let {
                url += "&loginParams=${Uri.encode(loginIntegrateParams)}"
            }

            anchorData?.let {
                url += "&anchorType=${anchorData.anchorType}&anchorId=${anchorData.anchorId}"
            }
            anchorVinNo?.let {
                url += "&vinNo=$anchorVinNo"
            }
        }

    }

    private fun initAgentWeb(activity: Activity) {
        //loadUrl
        ValetLog.i("ValetWebActivity:加载url:" + url)

        // The parent fills rlWeb (-1 is match-parent). Opening other apps is disallowed and
        // unknown schemes are intercepted.
        mAgentWeb = AgentWeb.with(activity)
            .setAgentWebParent(rlWeb, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(-1, 3)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
            .setAgentWebUIController(mAgentWebUIControllerImplBase)
            .setWebViewClient(webViewClient)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
            .interceptUnkownUrl() //拦截找不到相关页面的Scheme
            .createAgentWeb()
            .ready()
            .go(url)
        //调试
        WebView.setWebContentsDebuggingEnabled(!ValetWebHelper.isPro())

        // Each callback posts its work to the UI thread because bridge calls from the page may
        // arrive off the main thread.
        mAgentWeb?.jsInterfaceHolder?.addJavaObject(
            "android",
            JsAndroidInterface(object : JsAndroidInterfaceListener {
                override fun setStatusBarStyle(s: String?) {
                    ValetLog.i("ValetWebActivity:setStatusBarStyle:" + s)
                    // Only "1" selects false; any other value, including null, selects true.
                    if (s == "1") {
                        runOnUiThread {
                            ValetUtils.setStatusBarColor(this@ValetWebActivity, false)
                        }
                    } else {
                        runOnUiThread {
                            ValetUtils.setStatusBarColor(this@ValetWebActivity, true)
                        }
                    }
                }

                override fun finishActivity() {
                    runOnUiThread {
                        finish()
                    }
                }

                override fun playImMessageSound() {
                    runOnUiThread {
                        ValetUtils.playImMessageSound()
                    }
                }

                override fun toPay(targetUrl: String?) {
                    runOnUiThread {
                        IntentHelper.jumpBrow(targetUrl)
                    }
                }
            })
        )
    }

    /**
     * Back is always consumed at once. The page's onKeyDown decides first: unless it answers
     * "true", the WebView tries to handle the key, and the activity finishes only if the WebView
     * did not. Other keys skip the page.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            mAgentWeb?.jsAccessEntrace?.quickCallJs(
                "onKeyDown",
                ValueCallback<String> {
                    if (it != "true") {
                        val flag = mAgentWeb?.handleKeyEvent(keyCode, event)
                        if (flag != true) {
                            finish()
                        }
                    }
                }
            )
            true
        } else {
            //处理返回的不触发js返回方法，直接处理了
            val flag = mAgentWeb?.handleKeyEvent(keyCode, event)
            flag == true || super.onKeyDown(keyCode, event)
        }
    }

    /**
     * After 600 ms on the main looper, if the activity is still alive and not finishing, the URL
     * is rebuilt from the new intent and reloaded; a null intent leaves the old URL, which is
     * loaded again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val weakReference = WeakReference(this)
        Handler(Looper.getMainLooper()).postDelayed(
            {
                val activity = weakReference.get()
                ValetLog.i("activity：" + activity)
                if (activity == null || activity.isFinishing) {
                    return@postDelayed
                }
                dealExtra(intent)
                mAgentWeb?.urlLoader?.loadUrl(url)
            },
            600
        )
    }

    /**
     * A new client is built on each read; it cancels the load on any SSL error instead of
     * proceeding.
     */
    private val webViewClient: WebViewClient
        get() = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
                handler.cancel()
            }
        }
}

/*
 * Shows an NFC introduction web page inside a WebView, with a header button that opens
 * NfcListActivity and a buy button that hands the configured buy URL to an external viewer.
 * WebClient intercepts dial, mail and router links, and ChromeClient drives the progress bar and
 * header title. Back presses first step through the WebView's history. On destroy the WebView is
 * torn down step by step.
 */
package com.quariria.nokey.ui.nfc

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.visible
import com.quariria.android.webview.QuaririaWebViewClient
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.common.Constant
import com.quariria.nokey.component.RouterManager
import com.quariria.nokey.databinding.NokeyActivityNfcBuyBinding
import com.quariria.nokey.ui.common.ActivityWebViewEventListener
import com.quariria.nokey.ui.vehicle.VehicleCommonConfigManager
import com.quariria.nokey.utils.WebViewUtil
import com.quariria.nokey.utils.safeStartActivity

class NfcBuyActivity : AppActivity<NfcActiveViewModel, NokeyActivityNfcBuyBinding>() {
    /**
     * Set when the activity is constructed; initData force-unwraps it, so it must not be null by
     * then.
     */
    private var url: String? = Constant.URL.nfcIntro()

    override fun layoutId(): Int {
        return R.layout.nokey_activity_nfc_buy
    }

    init {
        // Pins this activity to light mode whatever the system night setting is.
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, NfcBuyActivity::class.java)
            context.safeStartActivity(intent)
        }

        /**
         * Opens the buy URL in whatever app handles ACTION_VIEW, not in this WebView.
         */
        fun openBuyPage(context: Context) {
            val url = VehicleCommonConfigManager.getBuyUrl()
            context.safeStartActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    override fun initData() {
        super.initData()

        LogUtils.logi(TAG, "url:$url")

        mBinding?.topTitleView?.setTitle(id2String(R.string.app_mine_nfc_title))
        // The listener and both clients are attached before loadUrl, so callbacks for the first
        // page reach WebClient and ChromeClient.
        mBinding?.iwvFeedback?.run {
            setWebViewEventListener(ActivityWebViewEventListener(this@NfcBuyActivity))
            webViewClient = WebClient()
            webChromeClient = ChromeClient()
            WebViewUtil.setUserAgent(this)
            loadUrl(this@NfcBuyActivity.url!!)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mBinding?.topTitleView?.getNextTitle()?.setOnDoubleCheckClick {
            NfcListActivity.start(this)
        }

        // The buy button's visibility follows whether getBuyUrl returns a non-empty string.
        mBinding?.go2Buy?.visible(!VehicleCommonConfigManager.getBuyUrl().isNullOrEmpty())
        mBinding?.go2Buy?.setOnDoubleCheckClick {
            //前往购买页面
            openBuyPage(this)
        }
    }

    inner class WebClient : QuaririaWebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // A null error maps to 0, which matches none of the three codes. Only host-lookup,
            // connect and timeout failures are logged.
            val errorCode: Int = error?.errorCode ?: 0
            if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT) {
                LogUtils.logw(
                    this@NfcBuyActivity.TAG,
                    "onReceivedError error Code:" + error?.errorCode + " Description:" + error?.description + " request:" + request?.url
                )
            }
        }

        /**
         * The checks run in order: tel: opens the dialer, mailto: opens a send-to intent, and
         * router page or Weixin URIs go to RouterManager. Returning true keeps the WebView from
         * loading them. Any other URL falls through to QuaririaWebViewClient.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            if (url.startsWith(WebView.SCHEME_TEL)) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                this@NfcBuyActivity.safeStartActivity(intent)
                return true
            }
            if (url.startsWith(WebView.SCHEME_MAILTO)) {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                this@NfcBuyActivity.safeStartActivity(intent)
                return true
            }

            if (RouterManager.isPageUri(url) || RouterManager.isWeixinUri(url)) {
                RouterManager.open(this@NfcBuyActivity, url)
                return true
            }

            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    inner class ChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // For example, progress 40 shows the bar filled to 40, and 100 hides it until the next
            // load reports progress.
            if (newProgress == 100) {
                mBinding?.iwvProgressBar?.setVisibility(View.GONE)
            } else {
                mBinding?.iwvProgressBar?.setVisibility(View.VISIBLE)
                mBinding?.iwvProgressBar?.setProgress(newProgress)
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)

            try {
                if (!title.isNullOrEmpty() && !title.startsWith("http", true)) {
                    mBinding?.topTitleView?.setTitle(title)
                }
            } catch (e: Throwable) {
            }
        }
    }

    override fun onBackPressed() {
        // Back walks the page history first and closes the activity only when there is nothing to
        // go back to.
        if (mBinding?.iwvFeedback?.canGoBack() == true) {
            mBinding?.iwvFeedback?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Teardown order: blank the page and stop loading, drop pending handler messages,
            // detach from the root view, clear history, and destroy last. Exceptions are caught so
            // onDestroy does not throw.
            mBinding?.let {
                it.iwvFeedback?.let { webview ->
                    webview.loadUrl("about:blank")
                    webview.stopLoading()
                    webview.handler?.removeCallbacksAndMessages(null)
                    webview.removeAllViews()
                    it.rootView.removeView(webview)
                    webview.clearHistory()
                    webview.destroy()
                }
            }

        } catch (e: Throwable) {
        }
    }

    /**
     * Ignores null views and repeat taps that DebouncingUtils rejects, then reloads the current
     * page.
     */
    override fun onRetryPress(view: View?) {
        if (view == null) {
            return
        }
        if (!DebouncingUtils.isValid(view)) {
            return
        }

        mBinding?.iwvFeedback?.let {
            it.reload()
        }
    }

    /**
     * The header back button reuses onBackPressed, so it follows the same history-first rule.
     */
    override fun onBackPress(view: View?) {
        onBackPressed()
    }
}

/*
 * Shows one web page whose URL comes from the launching intent, with a title bar, an error view
 * for network failures and an optional button that opens the vehicle smart lock home screen.
 * initData reads the intent extras, configures the WebView and loads the page, or closes the
 * screen when no URL was given. The two client objects then update the title, the error view and
 * the button as pages start, finish or fail. Back presses step through the WebView history before
 * leaving.
 */
package com.quariria.nokey.ui.common

import com.blankj.utilcode.util.DebouncingUtils
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatDelegate
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.gone
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.base.XActivity.IntentOptions
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.databinding.NokeyActivitySimpleWebviewBinding
import com.quariria.nokey.ui.v2.control.smart.VehicleSmartLockHomeActivity

class SimpleWebActivity : AppActivity<AppViewModel, NokeyActivitySimpleWebviewBinding>() {

    /**
     * Nullable because the intent may carry no URL; initData finishes the activity when it is null
     * or empty.
     */
    private var webUrl: String? = ""
    private var sn: String = ""
    private var extraData: String = ""
    /**
     * Read once in initData and applied to the goToExperience button after every page finishes,
     * not only the first.
     */
    private var showVisible : Boolean  = false

    fun goExperience(view: View) {
        // Repeated taps on the same view inside the debounce window are ignored, so the home
        // screen is not started twice.
        if (!DebouncingUtils.isValid(view)) {
            return
        }
        VehicleSmartLockHomeActivity.start(this, sn, true, false)
        finish()
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            // A message with code 18 takes the same path as the button: open the smart lock home
            // with the stored sn and close this screen.
            18 -> {
                VehicleSmartLockHomeActivity.start(this, sn, true, false)
                finish()
            }
        }
    }

    override fun initData() {
        extraData = IntentOptions.getExtraData(intent) ?: ""
        webUrl = IntentOptions.getWebUrl(intent)
        sn = IntentOptions.getSn(intent) ?: ""
        showVisible  = IntentOptions.isShowVisible(intent)
        // The return is needed because finish() does not stop this method; without it the WebView
        // would still be configured.
        if (webUrl.isNullOrEmpty()) {
            finish()
            return
        }
        LogUtils.logd(TAG, "to load url $webUrl")
        mBinding?.run {
            // The intent's text is only the starting title; chromeClient replaces it once the page
            // reports a title that is not a URL.
            topTitleView.setTitle(extraData)
            with(webView.settings) {
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                allowFileAccess = false
                // With caching off, each load and each retry fetches the page from the network.
                cacheMode = WebSettings.LOAD_NO_CACHE
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                loadsImagesAutomatically = true
                domStorageEnabled = true
                mediaPlaybackRequiresUserGesture = false
                layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            }
            webView.webViewClient = webViewClient
            webView.webChromeClient = chromeClient
        }
        webUrl?.let { mBinding?.webView?.loadUrl(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.page = this
    }

    override fun onBackPressed() {
        val webView = mBinding?.webView
        if (webView?.canGoBack() == true) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    init {
        // Keeps this screen in light mode whatever the system night setting is.
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
    }

    private fun hideErrorView() {
        mBinding?.errorView?.gone()
    }

    override fun onRetryPress(view: View?) {
        super.onRetryPress(view)
        // Reloading fires onPageStarted, which hides the error view before the retry finishes.
        mBinding?.webView?.reload()
    }

    override fun layoutId(): Int = R.layout.nokey_activity_simple_webview
    private val chromeClient = object : WebChromeClient() {

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // Page titles that are just URLs are not shown in the title bar
            runCatching {
                if (!title.isNullOrEmpty() && !title.startsWith("http", true)) {
                    mBinding?.topTitleView?.setTitle(title)
                }
            }
        }
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (showVisible) {
                mBinding?.goToExperience?.visibility =View.VISIBLE
            }
            else mBinding?.goToExperience?.visibility = View.GONE

        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?,
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Clears an error view left from an earlier failure, so a successful retry or
            // navigation shows the page.
            hideErrorView()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            super.onReceivedError(view, request, error)
            // Only host lookup, connect and timeout errors show the error view. Other errors leave
            // the page as the WebView rendered it.
            if (error?.errorCode == ERROR_HOST_LOOKUP ||
                error?.errorCode == ERROR_CONNECT ||
                error?.errorCode == ERROR_TIMEOUT
            ) {
                // Failed sub-resources such as images or scripts do not replace the whole page
                // with the error view.
                if (request?.isForMainFrame == true) mBinding?.errorView?.visible()
            }
        }
    }

    override fun onBackPress(view: View?) {
        // Routes the title bar's back action through the WebView history logic in onBackPressed.
        onBackPressed()
    }
}

/*
 * Shows one web page inside an activity that also has a title bar, a progress bar, an error view
 * and a container for full-screen video. initData finds the URL, wires the page and chrome clients
 * and loads the page. After that, the two inner clients update the shared binding views as pages
 * start, fail, progress and report titles. A page's file request is stored in fileCallback and
 * answered by fileChooserLauncher once the image pick returns. Back presses walk the web history
 * before leaving, and onDestroy tears the web view down.
 */
package com.quariria.nokey.ui.common

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate

import com.blankj.utilcode.util.BarUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.gone
import com.quariria.android.utils.visible
import com.quariria.android.webview.QuaririaWebViewClient
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isProductBuildEnvironment
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.component.RouterManager
import com.quariria.nokey.component.route.IWebPageTitleHidden
import com.quariria.nokey.databinding.NokeyActivityQuaririaWebViewBinding
import com.quariria.nokey.utils.WebViewUtil
import com.quariria.nokey.utils.safeStartActivity

class QuaririaWebViewActivity :
    AppActivity<QuaririaWebViewModel, NokeyActivityQuaririaWebViewBinding>(),
    IWebPageTitleHidden {

    init {
        // Because this is set during construction, the light mode is already in force when the
        // activity creates its views.
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
    }

    private val hideNavBarFlag: Boolean by lazy {
        // Lazy, because the intent can only be read after construction. Only text that parses to 1
        // (such as "1" or "01") sets the flag; a missing, non-numeric or other value leaves it
        // false.
        intent.getStringExtra("hideNavBar")?.toIntOrNull() == 1
    }
    private var url = ""
    /**
     * Holds the page's pending file request from onShowFileChooser until the pick result arrives.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Registered as a field initializer, because result launchers must be registered before the
     * activity is started.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                // A cancelled pick carries no data, so null is delivered instead of leaving
                // the page's file request unanswered.
                val data = result.data?.data
                fileCallback?.onReceiveValue(data?.let { arrayOf(it) })
                // Cleared so the same callback is never answered a second time.
                fileCallback = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * Null or empty titles keep the current title. The return inside the inline runCatching lambda
     * leaves updateTitle itself.
     */
    fun updateTitle(title: String?) {
        runCatching {
            if (title.isNullOrEmpty()) return
            mBinding?.topTitleView?.setTitle(title)
        }
    }

    override fun initData() {
        super.initData()
        val title = XActivity.IntentOptions.getExtraData(intent)
        // The IntentOptions URL takes priority, and a plain "url" extra is the fallback. If both
        // are empty, the activity finishes before any web view setup.
        url = XActivity.IntentOptions.getWebUrl(intent) ?: ""
        if (url.isEmpty()) {
            url = intent.getStringExtra("url") ?: ""
        }
        if (url.isEmpty()) {
            finish()
            return
        }
        LogUtils.logi(TAG, "url:$url")

        // Both calls get the negated flag. Without the extra, changeStatusBarVisible receives
        // true, adds the status-bar margin and sets color -1. With hideNavBar "1", it receives
        // false.
        setTitleBarVisible(!hideNavBarFlag)
        changeStatusBarVisible(!hideNavBarFlag)
        mBinding?.topTitleView?.setTitle(title)
        mBinding?.iwvFeedback?.apply {
            // The listener, both clients and the user agent are set before loadUrl, so the first
            // request already uses them.
            setWebViewEventListener(ActivityWebViewEventListener(this@QuaririaWebViewActivity))
            webViewClient = PageWebClient()
            webChromeClient = PageChromeClient()
            WebViewUtil.setUserAgent(this)
            loadUrl(this@QuaririaWebViewActivity.url)
            bindLifecycle(this@QuaririaWebViewActivity.lifecycle)
        }
        if (!EnvironmentService.isProductBuildEnvironment()) {
            // This switch applies to every WebView in the process, and here it is only turned on
            // outside production builds.
            WebView.setWebContentsDebuggingEnabled(true)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Bound so the layout's bindings can call onRetryPress and onBackPress on this activity.
        mBinding?.page = this
        mBinding?.model = viewModel
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_quariria_web_view
    }

    override fun isActionBarHide(): Boolean {
        // Reports the action bar as hidden exactly when the title view is GONE; INVISIBLE still
        // counts as shown.
        return mBinding?.topTitleView?.visibility == View.GONE
    }

    override fun getContentViewWithoutBackground(): View? {
        return null
    }

    override fun onBackPressed() {
        // Back steps through the page history first and closes the activity only when there is
        // none left.
        if (mBinding?.iwvFeedback?.canGoBack() == true) {
            mBinding?.iwvFeedback?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any teardown failure is swallowed. The page is blanked and loading stopped first, queued
        // handler messages are dropped (a null token removes all of them), and the view is
        // detached from rootView before destroy.
        runCatching {
            with(mBinding?.iwvFeedback) {
                this?.loadUrl("about:blank")
                this?.stopLoading()
                this?.handler?.removeCallbacksAndMessages(null)
                this?.removeAllViews()
                mBinding?.rootView?.removeView(this)
                this?.clearHistory()
                this?.destroy()
            }
        }
    }

    fun changeStatusBarVisible(hideBar: Boolean) {
        val topTitleView = mBinding?.topTitleView ?: return
        LogUtils.logi(TAG, "changeStatusBarVisible hideBar:$hideBar topTitleView.marginTop:${(topTitleView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0} BarUtils.getStatusBarHeight:${BarUtils.getStatusBarHeight()}")
        if (hideBar) {
            // The elvis operator binds tighter than == and >, so non-margin layout params count as
            // margin 0. Adding only at 0 and subtracting only above 0 keeps repeated calls from
            // stacking the status-bar margin.
            if ((topTitleView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0 == 0) {
                BarUtils.addMarginTopEqualStatusBarHeight(topTitleView)
            }
        }
        if (!hideBar) {
            if ((topTitleView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0 > 0) {
                BarUtils.subtractMarginTopEqualStatusBarHeight(topTitleView)
            }
        }
        if (hideBar) {
            BarUtils.setStatusBarColor(this, -1)
        } else {
            BarUtils.setStatusBarColor(this, 0)
        }
    }

    fun setTitleBarVisible(visible: Boolean) {
        mBinding?.topTitleView?.visible(visible)
    }

    private fun hideErrorView() {
        mBinding?.errorView?.gone()
    }

    override fun onRetryPress(view: View?) {
        // Ignores a null view and taps that DebouncingUtils rejects as too quick, then reloads the
        // current page.
        if (view == null || !DebouncingUtils.isValid(view)) {
            return
        }
        mBinding?.iwvFeedback?.reload()
    }

    override fun onBackPress(view: View?) {
        onBackPressed()
    }

    inner class PageWebClient : QuaririaWebViewClient() {
        override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
            super.onPageStarted(view, s, bitmap)
            // A page that starts loading, including one started by a retry, clears any error view
            // left showing.
            hideErrorView()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            e: WebResourceError?
        ) {
            super.onReceivedError(view, request, e)
            // Only host-lookup, connect and timeout errors are handled. Of those, only main-frame
            // failures show the error view, so a failed sub-resource leaves the page visible.
            if (e?.errorCode == WebViewClient.ERROR_HOST_LOOKUP ||
                e?.errorCode == WebViewClient.ERROR_CONNECT ||
                e?.errorCode == WebViewClient.ERROR_TIMEOUT
            ) {
                LogUtils.logw(TAG, "onReceivedError error Code:${e?.errorCode} Description:${e?.description} request:${request?.url}")
                if (request?.isForMainFrame == true) mBinding?.errorView?.visible()
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            // Dial and mail links go to other apps. Returning true stops the WebView from trying
            // to load them itself.
            if (url.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                safeStartActivity(intent)
                return true
            }
            if (url.startsWith("mailto:")) {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                safeStartActivity(intent)
                return true
            }
            // Router page URIs and Weixin URIs are handed to RouterManager instead of being loaded
            // in the page.
            if (RouterManager.isPageUri(url) || RouterManager.isWeixinUri(url)) {
                RouterManager.open(this@QuaririaWebViewActivity, url)
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    inner class PageChromeClient : WebChromeClient() {

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            super.onShowCustomView(view, callback)
            LogUtils.logi(TAG, "onShowCustomView video to fullscreen")
            // Only a FrameLayout is shown. It fills videoContent, because -1 is MATCH_PARENT for
            // both sizes.
            if (view is FrameLayout) {
                mBinding?.videoContent?.addView(view, ViewGroup.LayoutParams(-1, -1))
                mBinding?.videoContent?.visible()
            }
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
            LogUtils.logi(TAG, "onHideCustomView video fullscreen back")
            // Removing every child clears the full-screen view added in onShowCustomView.
            mBinding?.videoContent?.removeAllViews()
            mBinding?.videoContent?.gone()
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // At 100 the bar is hidden. Any lower value shows the bar and sets its progress, for
            // example 40 shows it at 40.
            if (newProgress == 100) {
                mBinding?.iwvProgressBar?.visibility = View.GONE
            } else {
                mBinding?.iwvProgressBar?.visibility = View.VISIBLE
                mBinding?.iwvProgressBar?.progress = newProgress
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            runCatching {
                if (title.isNullOrEmpty()) return
                // Titles starting with "http", in any case, are skipped, so a URL reported as the
                // title never replaces the current title.
                if (title.startsWith("http", true)) return
                mBinding?.topTitleView?.setTitle(title)
            }
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // fileChooserParams is not used, so every request opens the image picker. Returning
            // true means this activity takes charge of answering filePathCallback.
            fileCallback = filePathCallback
            openImagePicker()
            return true
        }

    }

    private fun openImagePicker() {
        val intent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        fileChooserLauncher.launch(intent)
    }

}

/*
 * Shows a guide web page in a WebView, using the URL and title from the launching intent, with an
 * optional title bar and a button that moves on to the vehicle smart lock screen. initData reads
 * the intent, sets up the title and status bar, and attaches the event listener, both inner
 * clients and the user agent. It then loads the page. The chrome client drives the progress bar,
 * the title, the fullscreen video container and file picking. The file callback it receives waits
 * in fileCallback until the picker result reaches onFileChosen. The web client sends phone, mail
 * and router links to other activities instead of loading them in the page.
 */
package com.quariria.nokey.ui.common

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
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

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.net.toUri

import com.blankj.utilcode.util.BarUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.gone
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.visible
import com.quariria.android.webview.QuaririaWebViewClient
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.component.RouterManager
import com.quariria.nokey.component.route.IWebPageTitleHidden
import com.quariria.nokey.databinding.NokeyActivitySmartGuideWebBinding
import com.quariria.nokey.ui.v2.control.smart.VehicleSmartLockHomeActivity
import com.quariria.nokey.utils.WebViewUtil
import com.quariria.nokey.utils.safeStartActivity

class SmartGuideWebViewActivity :
    AppActivity<QuaririaWebViewModel, NokeyActivitySmartGuideWebBinding>(), IWebPageTitleHidden {

    private var webUrl = ""

    // 此页面固定使用浅色模式
    init {
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
    }

    /**
     * Only an extra with the string value "1" hides the bar. "0", "true" or a missing extra all
     * leave it shown.
     */
    private val hideNavBar: Boolean by lazy {
        intent.getStringExtra("hideNavBar")?.toIntOrNull() == 1
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_smart_guide_web
    }

    /**
     * Holds the WebView's pending file-chooser callback between onShowFileChooser and
     * onFileChosen. It is cleared once a result is delivered.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the Activity reaches STARTED.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onFileChosen(it)
        }

    override fun getContentViewWithoutBackground(): View? {
        return null
    }

    override fun initData() {
        super.initData()

        val title = XActivity.IntentOptions.getExtraData(intent)
        // The URL from IntentOptions wins, and the plain "url" extra is only a fallback. With
        // neither present there is nothing to show, so the Activity closes.
        webUrl = XActivity.IntentOptions.getWebUrl(intent) ?: ""
        if (webUrl.isNullOrEmpty()) webUrl = intent.getStringExtra("url") ?: ""
        if (webUrl.isNullOrEmpty()) {
            finish()
            return
        }

        LogUtils.logi(TAG, "url:$webUrl")

        setTopTitleVisible(!isNavBarHidden())
        changeStatusBarVisible(!isNavBarHidden())
        mBinding?.topTitleView?.setTitle(title)
        // The listener and both clients are attached before loadUrl, so the very first load
        // already goes through them.
        mBinding?.iwvFeedback?.setWebViewEventListener(ActivityWebViewEventListener(this))
        mBinding?.iwvFeedback?.webViewClient = SmartGuideWebViewClient()
        mBinding?.iwvFeedback?.webChromeClient = SmartGuideWebChromeClient()
        mBinding?.iwvFeedback?.let { WebViewUtil.setUserAgent(it) }
        mBinding?.iwvFeedback?.loadUrl(webUrl)
        mBinding?.iwvFeedback?.bindLifecycle(lifecycle)
    }

    private fun onFileChooserRequested() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        fileChooserLauncher.launch(intent)
    }

    private fun setFileCallback(callback: ValueCallback<Array<Uri>>?) {
        fileCallback = callback
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Goes through setOnDoubleCheckClick rather than a plain click listener, so that a double
        // tap does not open the next screen twice.
        mBinding?.goToExperience?.setOnDoubleCheckClick { onGoToExperienceClick(it) }

    }

    private fun onGoToExperienceClick(view: View) {
        // With no current vehicle the serial number is an empty string. The guide then finishes,
        // so pressing back on the new screen does not return here.
        val sn = App.instance().currentVehicle.value?.sn ?: ""
        VehicleSmartLockHomeActivity.start(this, sn, true, false)
        finish()
    }

    override fun isActionBarHide(): Boolean {
        return mBinding?.topTitleView?.visibility == View.GONE
    }

    override fun onBackPressed() {
        // Back first walks the WebView's own history. Only on the first page does it leave the
        // Activity.
        val isGoBack = mBinding?.iwvFeedback?.canGoBack() ?: false
        if (isGoBack) {
            mBinding?.iwvFeedback?.goBack()
        } else {
            super.onBackPressed()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is pointed at a blank page and stopped, then taken out of its parent before
        // destroy(), because a WebView should be detached before it is destroyed. runCatching
        // keeps a failure in these steps from surfacing during teardown.
        runCatching {
            mBinding?.iwvFeedback?.apply {
                loadUrl("about:blank")
                stopLoading()
                handler?.removeCallbacksAndMessages(null)
                removeAllViews()
                mBinding?.rootView?.removeView(this)
                clearHistory()
                destroy()
            }
        }
    }

    override fun onRetryPress(view: View?) {
        if (view == null) return
        // DebouncingUtils rejects repeated taps on the same view within its interval, so rapid
        // retries trigger only one reload.
        if (!DebouncingUtils.isValid(view)) return
        mBinding?.iwvFeedback?.reload()
    }

    private fun onFileChosen(it: ActivityResult) {
        try {
            // A cancelled picker returns no data, and that case becomes null for the callback.
            // Passing null tells the WebView that nothing was chosen, so the page can open the
            // chooser again later.
            var uri = it.data?.data
            if (uri == null) {
                uri = Uri.EMPTY
            }
            fileCallback?.onReceiveValue(if (uri == Uri.EMPTY) null else arrayOf(uri))
            fileCallback = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 隐藏或者显示状态栏
     *
     * @param isVisible t 显示状态栏,f 隐藏状态栏
     */
    fun changeStatusBarVisible(isVisible: Boolean) {
        mBinding?.topTitleView?.let {
            LogUtils.logi(
                TAG,
                "changeStatusBarVisible hideBar:$isVisible topTitleView.marginTop:${(it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0} BarUtils.getStatusBarHeight:${BarUtils.getStatusBarHeight()}"
            )
            // The margin checks keep the change idempotent. For example, when shown with a top
            // margin of 0, the status bar height is added once, and a second call sees a margin
            // above 0 and does nothing. Hiding subtracts that height only while the margin is
            // above 0.
            if (isVisible && (it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0 == 0) {
                BarUtils.addMarginTopEqualStatusBarHeight(it)
            } else if (!isVisible && (it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0 > 0) {
                BarUtils.subtractMarginTopEqualStatusBarHeight(
                    it
                )
            }
            // A white status bar goes with the visible title bar. A transparent one lets the page
            // draw under the status bar when the bar is hidden.
            if (isVisible) {
                BarUtils.setStatusBarColor(this, Color.WHITE)
            } else {
                BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
            }
        }
    }

    private fun isNavBarHidden() = hideNavBar

    fun setTopTitleVisible(isVisible: Boolean) {
        mBinding?.topTitleView?.visible(isVisible)
    }

    inner class SmartGuideWebViewClient : QuaririaWebViewClient() {

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            super.onReceivedError(view, request, error)
            // Only connection, timeout and host lookup failures are logged here. Other error codes
            // are left to the superclass handling.
            when (error?.errorCode) {
                WebViewClient.ERROR_CONNECT, WebViewClient.ERROR_TIMEOUT, WebViewClient.ERROR_HOST_LOOKUP -> {
                    LogUtils.logw(
                        TAG,
                        "onReceivedError error Code:${error.errorCode} Description:${error.description} request:${request?.url}"
                    )
                }
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            // Returning true stops the WebView from loading the URL itself. Dial and mail links
            // open the matching system app through safeStartActivity, and router or Weixin URIs
            // are opened by RouterManager.
            return when {
                url.startsWith("tel:") -> {
                    val intent = Intent(Intent.ACTION_DIAL, url.toUri())
                    safeStartActivity(intent)
                    true
                }

                url.startsWith("mailto:") -> {
                    val intent = Intent(Intent.ACTION_SENDTO, url.toUri())
                    safeStartActivity(intent)
                    true
                }

                RouterManager.isPageUri(url) || RouterManager.isWeixinUri(url) -> {
                    RouterManager.open(this@SmartGuideWebViewActivity, url)
                    true
                }

                else -> super.shouldOverrideUrlLoading(view, url)
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }
    }

    inner class SmartGuideWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // The bar disappears at 100 and is shown with the current value for any lower
            // progress.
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
                // Empty titles and titles beginning with "http", such as a bare URL, are skipped,
                // so the title from the intent stays in place.
                if (!title.isNullOrEmpty() && !title.startsWith("http", ignoreCase = true)) {
                    mBinding?.topTitleView?.setTitle(title)
                }
            }
        }

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            super.onShowCustomView(view, callback)
            LogUtils.logi(TAG, "onShowCustomView video to fullscreen")
            // The fullscreen video view is added filling videoContent, since -1 is MATCH_PARENT.
            // onHideCustomView clears and hides the same container.
            if (view is FrameLayout) {
                this@SmartGuideWebViewActivity.mBinding?.videoContent?.addView(
                    view,
                    ViewGroup.LayoutParams(-1, -1)
                )
                this@SmartGuideWebViewActivity.mBinding?.videoContent?.visible()
            }
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
            LogUtils.logi(TAG, "onHideCustomView video fullscreen back")
            this@SmartGuideWebViewActivity.mBinding?.videoContent?.removeAllViews()
            this@SmartGuideWebViewActivity.mBinding?.videoContent?.gone()
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?,
        ): Boolean {
            // The callback is stored before the picker launches so that onFileChosen can answer
            // it. Returning true tells the WebView that this activity handles the chooser and will
            // call the callback.
            setFileCallback(filePathCallback)
            onFileChooserRequested()
            return true
        }
    }
}

/*
 * Shows a web page for the no-vehicle state, with a local error view in its place while the device
 * is offline. initData starts the network and shortcut-expiry observers, then sets up the
 * WebView's JS interface, its two clients and its user agent, and loads the page. initView sets
 * the top margin and the refresh handlers. Pull-to-refresh and the error button each recheck
 * connectivity, reload the page and ask a parent VehicleHomeFragment to reload its vehicle list.
 * setStatusBarLightMode records the first status-bar appearance it replaces in two fields, and
 * onDestroyView reads them to put that appearance back.
 */
package com.quariria.nokey.ui.v2.control

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.core.view.WindowCompat

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.MainHandlerUtil
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.visible
import com.quariria.android.webview.QuaririaWebViewClient
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppFragment
import com.quariria.nokey.architecture.utils.changeMarginTop
import com.quariria.nokey.common.Constant
import com.quariria.nokey.component.RouterManager
import com.quariria.nokey.component.launcherWidget.CommandActionExpireTime
import com.quariria.nokey.component.launcherWidget.ShortcutUtils
import com.quariria.nokey.databinding.FragmentVehicleEmptyViewTikaBinding
import com.quariria.nokey.ui.common.WebAppInterface
import com.quariria.nokey.ui.v2.control.listener.VehicleDetailListener
import com.quariria.nokey.ui.v2.control.model.VehicleEmptyViewModel
import com.quariria.nokey.utils.WebViewUtil
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 首页空页面
 *
 */
class VehicleEmptyFragmentTika :
    AppFragment<VehicleEmptyViewModel, FragmentVehicleEmptyViewTikaBinding>(),
    VehicleDetailListener {

    private val logTag = "VehicleEmptyFragmentTika"

    /**
     * Read once when the fragment is constructed, so each reload uses the same URL.
     */
    private val vehicleEmptyUrl = Constant.URL.getVehicleEmptyPage()
    /**
     * Holds the light-status-bar flag that was in effect before this fragment first changed it; it
     * means something only while statusBarSaved is true.
     */
    private var lightStatusBars = false
    private var statusBarSaved = false

    /**
     * Has an effect only when the fragment sits directly inside a VehicleHomeFragment; under any
     * other parent it does nothing.
     */
    private fun notifyParentHome() {
        val parentFragment = parentFragment
        if (parentFragment is VehicleHomeFragment) {
            parentFragment.refreshVehicleList()
        }
    }

    override fun onRefresh() {
    }

    override fun initData() {
        super.initData()

        // Tied to viewLifecycleOwner, so network updates stop arriving once the view is destroyed
        // and cannot touch a released binding.
        App.instance().networkState.observeSafe(viewLifecycleOwner, ::onNetworkChanged)

        // observeSticky also delivers an event posted before this subscription, so an expired
        // shortcut that opened this screen still shows the toast; events that are not expired are
        // ignored.
        LiveEventBus.get("event_shortcuts", CommandActionExpireTime::class.java).observeSticky(this) { event ->
            if (event.isExpired) {
                showToast(R.string.app_common_error_msg_need_has_vehicle.id2String())
            }
        }

        LogUtils.logi(logTag, "url:$vehicleEmptyUrl")

        // Runs before the load so that, when offline, the error view shows at once instead of a
        // failing page.
        updateErrorView()

        // The whole WebView setup is skipped if the fragment has no activity; the JS interface and
        // the lifecycle binding both use the activity.
        activity?.apply {
            mBinding?.webView?.setWebAppInterfaceImpl(WebAppInterface(this))
            mBinding?.webView?.webViewClient = ErrorWebViewClient()
            mBinding?.webView?.webChromeClient = ProgressWebChromeClient()
            mBinding?.webView?.let { WebViewUtil.setUserAgent(it) }
            mBinding?.webView?.loadUrl(vehicleEmptyUrl)
            // `lifecycle` here comes from the apply receiver, so the WebView follows the
            // activity's lifecycle, not the fragment's.
            mBinding?.webView?.bindLifecycle(lifecycle)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Sets the margin for the connectivity at view creation; later changes arrive through
        // onNetworkChanged.
        updateContentMargin()

        context?.let {
            ShortcutUtils.refreshShortcuts(it)

            mBinding?.apply {
                swipeRefreshLayout.setWebView(webView)
                // The spinner is cleared after a fixed 1000 ms, whether or not the reload has
                // finished.
                mBinding?.swipeRefreshLayout?.setOnRefreshListener {
                    updateErrorView()
                    webView.reload()
                    notifyParentHome()
                    MainHandlerUtil.postDelayed({
                        swipeRefreshLayout.isRefreshing = false
                    }, 1000L)
                }
                // Does the same work as pull-to-refresh but has no spinner to reset.
                errorAction.setOnDoubleCheckClick {
                    updateErrorView()
                    webView.reload()
                    notifyParentHome()
                }
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_vehicle_empty_view_tika
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Puts back the status-bar appearance this fragment changed, so screens shown after it
        // keep the earlier style.
        restoreStatusBarAppearance()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onVehicleDetail(bean: VehicleDetailBean?) {
    }

    override fun onFail(sn: String) {
    }


    // 处理状态栏样式
    fun setStatusBarLightMode(isLight: Boolean) {
        activity?.let { theActivity ->
            val windowInsetsController =
                WindowCompat.getInsetsController(theActivity.window, theActivity.window.decorView) ?: return@let
            // This `return` leaves setStatusBarLightMode itself, not just the lambda. For example,
            // requesting light while the bar is already light changes nothing and saves no value.
            if (isLight == windowInsetsController.isAppearanceLightStatusBars) {
                return
            }
            // Saves the appearance in effect before the first change, so onDestroyView can put it
            // back.
            if (!statusBarSaved) {
                lightStatusBars = windowInsetsController.isAppearanceLightStatusBars
                statusBarSaved = true
            }
            windowInsetsController.isAppearanceLightStatusBars = isLight
        }
    }

    // 恢复状态栏样式
    private fun restoreStatusBarAppearance() {
        activity?.let { theActivity ->
            val windowInsetsController =
                WindowCompat.getInsetsController(theActivity.window, theActivity.window.decorView) ?: return@let
            // Writes the saved value only when one was saved and it differs from the current one.
            if (statusBarSaved && lightStatusBars != windowInsetsController.isAppearanceLightStatusBars) {
                windowInsetsController.isAppearanceLightStatusBars = lightStatusBars
            }
        }
        // Cleared even when no activity is attached, so a later view saves a fresh original value.
        statusBarSaved = false
    }

    private fun onNetworkChanged(isConnected: Boolean) {
        // The passed flag is not used; the margin is recomputed from NetworkUtils.isConnected() on every
        // network change.
        updateContentMargin()
    }

    private fun updateContentMargin() {
        // The margin is 0 when NetworkUtils.isConnected() is true, otherwise the result of SizeUtils.dp2px(38.0f).
        val margin = if (NetworkUtils.isConnected()) 0 else SizeUtils.dp2px(38.0f)
        mBinding?.root?.changeMarginTop(margin)
    }

    /**
     * Makes contentLayout and errorView mutually exclusive: only one is visible after each call.
     */
    private fun updateErrorView() {
        if (NetworkUtils.isConnected()) {
            mBinding?.contentLayout?.visible()
            mBinding?.errorView?.gone()
        } else {
            mBinding?.contentLayout?.gone()
            mBinding?.errorView?.visible()
        }
    }

    /**
     * Logs load and HTTP failures, then hands them to the base client. It does not switch to the
     * error view.
     */
    inner class ErrorWebViewClient : QuaririaWebViewClient() {
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            LogUtils.logw(logTag, "onReceivedError ${error?.errorCode} ${error?.description}")
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(
            view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?
        ) {
            LogUtils.logw(logTag, "onReceivedHttpError ${errorResponse?.statusCode} $errorResponse")
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url?.toString()
            // Page and Weixin URIs are passed to RouterManager with the host activity; every other
            // URL goes to the base client.
            if (RouterManager.isPageUri(url) || RouterManager.isWeixinUri(
                    url
                )
            ) {
                RouterManager.open(activity, url)
                // Returning true stops the WebView from loading intent and scheme URLs itself;
                // RouterManager opens them instead.
                return true
            }
            // Calls the base overload that takes a String, passing the URL taken from the request.
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    inner class ProgressWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // The bar is hidden only at exactly 100. Any other value, from 0 to 99, shows it and
            // sets its progress.
            if (newProgress == 100) {
                mBinding?.iwvProgressBar?.visibility = View.GONE//加载完毕进度条消失
            } else {
                mBinding?.iwvProgressBar?.visibility = View.VISIBLE//开始加载时进度条可见
                mBinding?.iwvProgressBar?.progress = newProgress//更新进度条
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }

}

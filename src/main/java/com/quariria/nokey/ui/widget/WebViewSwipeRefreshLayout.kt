/*
 * A SwipeRefreshLayout that will not start a pull-to-refresh while the attached WebView is
 * scrolled away from its top. Without a WebView, it behaves like the plain layout.
 */
package com.quariria.nokey.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class WebViewSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs) {
    
    private var webView: WebView? = null
    
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        webView?.let {
            // When scrollY is greater than 0, the touch goes to the WebView so it can scroll up.
            if (it.scrollY > 0) {
                return false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
    
    fun setWebView(webView: WebView) {
        this.webView = webView
    }
}

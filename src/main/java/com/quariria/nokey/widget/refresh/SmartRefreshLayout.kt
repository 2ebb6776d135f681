/*
 * Builds pull-to-refresh on SwipeRefreshLayout, sending its swipe refresh to a listener that is
 * kept for this layout. The enable and footer setters only store their values in the matching
 * read-only properties and return the layout for chaining. The companion holds the static defaults
 * that each new instance applies in init.
 */
package com.quariria.nokey.widget.refresh

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quariria.nokey.widget.refresh.smart.refresh.layout.api.DefaultRefreshHeaderCreator
import com.quariria.nokey.widget.refresh.smart.refresh.layout.api.DefaultRefreshInitializer
import com.quariria.nokey.widget.refresh.smart.refresh.layout.api.OnRefreshListener as RefreshListener
import com.quariria.nokey.widget.refresh.smart.refresh.layout.api.RefreshHeader
import com.quariria.nokey.widget.refresh.smart.refresh.layout.api.RefreshLayout

/**
 * Pull-to-refresh container. Every instance first takes the app-wide defaults set with
 * [setDefaultRefreshInitializer] and [setDefaultRefreshHeaderCreator].
 */
class SmartRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs), RefreshLayout {

    var enableAutoLoadMore = false
        private set
    var enableOverScrollDrag = false
        private set
    var enableOverScrollBounce = false
        private set
    var enableLoadMoreWhenContentNotFull = false
        private set
    var enableScrollContentWhenRefreshed = false
        private set
    var enableHeaderTranslationContent = false
        private set
    var footerMaxDragRate = 2f
        private set
    var footerHeight = 60f
        private set
    var refreshHeader: RefreshHeader? = null
        private set

    private var refreshListener: RefreshListener? = null

    /**
     * Defaults registered before the layout is constructed are applied. Setting them later affects
     * only layouts created afterwards.
     */
    init {
        defaultInitializer?.initialize(context, this)
        refreshHeader = defaultHeaderCreator?.createRefreshHeader(context, this)
        // Reads the listener at refresh time, so a listener set after construction is still
        // called.
        super.setOnRefreshListener { refreshListener?.onRefresh(this) }
    }

    /**
     * Takes a RefreshListener rather than SwipeRefreshLayout's own listener type, and passes this
     * layout to onRefresh.
     */
    fun setOnRefreshListener(listener: RefreshListener): RefreshLayout {
        refreshListener = listener
        return this
    }

    override fun setEnableAutoLoadMore(enabled: Boolean) = apply { enableAutoLoadMore = enabled }
    override fun setEnableOverScrollDrag(enabled: Boolean) = apply { enableOverScrollDrag = enabled }
    override fun setEnableOverScrollBounce(enabled: Boolean) = apply { enableOverScrollBounce = enabled }
    override fun setEnableLoadMoreWhenContentNotFull(enabled: Boolean) =
        apply { enableLoadMoreWhenContentNotFull = enabled }
    override fun setEnableScrollContentWhenRefreshed(enabled: Boolean) =
        apply { enableScrollContentWhenRefreshed = enabled }
    override fun setEnableHeaderTranslationContent(enabled: Boolean) =
        apply { enableHeaderTranslationContent = enabled }
    override fun setFooterMaxDragRate(rate: Float) = apply { footerMaxDragRate = rate }
    override fun setFooterHeight(heightDp: Float) = apply { footerHeight = heightDp }

    /** Shows the refreshing state and runs the refresh listener, as a pull would. */
    override fun autoRefresh(): Boolean {
        // While a refresh is already showing, nothing happens and false is returned, so the
        // listener is not called twice.
        if (isRefreshing) return false
        isRefreshing = true
        refreshListener?.onRefresh(this)
        return true
    }

    /**
     * Only hides the spinner, and does nothing if no refresh is running.
     */
    override fun finishRefresh() = apply { isRefreshing = false }

    companion object {
        /**
         * These are static, so all layouts share them, and a new setter call replaces the earlier
         * value.
         */
        private var defaultInitializer: DefaultRefreshInitializer? = null
        private var defaultHeaderCreator: DefaultRefreshHeaderCreator? = null

        @JvmStatic
        fun setDefaultRefreshInitializer(initializer: DefaultRefreshInitializer) {
            defaultInitializer = initializer
        }

        @JvmStatic
        fun setDefaultRefreshHeaderCreator(creator: DefaultRefreshHeaderCreator) {
            defaultHeaderCreator = creator
        }
    }
}

/*
 * Declares the refresh container's configuration calls and the callbacks built around it: a
 * refresh listener, an app-wide initializer and a header factory, each handed the RefreshLayout to
 * act on.
 */
package com.quariria.nokey.widget.refresh.smart.refresh.layout.api

import android.content.Context

/**
 * A pull-to-refresh container as the screens and the app-wide defaults configure it.
 */
interface RefreshLayout {
    /**
     * Each setter returns a RefreshLayout, so configuration calls chain, as in
     * layout.setEnableAutoLoadMore(false).setFooterHeight(50f).
     */
    fun setEnableAutoLoadMore(enabled: Boolean): RefreshLayout
    fun setEnableOverScrollDrag(enabled: Boolean): RefreshLayout
    fun setEnableOverScrollBounce(enabled: Boolean): RefreshLayout
    fun setEnableLoadMoreWhenContentNotFull(enabled: Boolean): RefreshLayout
    fun setEnableScrollContentWhenRefreshed(enabled: Boolean): RefreshLayout
    fun setEnableHeaderTranslationContent(enabled: Boolean): RefreshLayout
    fun setFooterMaxDragRate(rate: Float): RefreshLayout
    fun setFooterHeight(heightDp: Float): RefreshLayout
    fun autoRefresh(): Boolean
    fun finishRefresh(): RefreshLayout
}

/** The header view shown while pulling. */
interface RefreshHeader

fun interface OnRefreshListener {
    fun onRefresh(refreshLayout: RefreshLayout)
}

fun interface DefaultRefreshInitializer {
    fun initialize(context: Context, layout: RefreshLayout)
}

fun interface DefaultRefreshHeaderCreator {
    /**
     * The result must be a RefreshHeader, such as an ImageHeader.
     */
    fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader
}

/*
 * Asked for the next page when the load-more row is bound.
 */
package com.chad.library.adapter.base3014.listener

fun interface OnLoadMoreListener {
    fun onLoadMore()
}

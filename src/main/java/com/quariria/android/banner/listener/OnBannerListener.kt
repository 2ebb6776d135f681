package com.quariria.android.banner.listener

/**
 * Click on a banner page: the page's data item and its position in the data list.
 */
fun interface OnBannerListener<T> {
    fun onBannerClick(data: T, position: Int)
}

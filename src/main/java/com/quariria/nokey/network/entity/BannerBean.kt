/*
 * Banner entry for XBanner; getXBannerUrl returns imagePath as the image to load.
 */
package com.quariria.nokey.network.entity

import com.stx.xhb.androidx.entity.SimpleBannerInfo

data class BannerBean(val id: Int,val desc: String, val imagePath: String,val isVisible: Int,val order: Int,val title: String,val type: Int,val url: String):SimpleBannerInfo() {
    override fun getXBannerUrl(): Any {
        return imagePath
    }
}

package com.quariria.nokey.network.entity

import d.l.a.a.a.a

data class BannerBean(val id: Int,val desc: String, val imagePath: String,val isVisible: Int,val order: Int,val title: String,val type: Int,val url: String):a() {
    /**
     * The banner's image source is imagePath alone; the other fields do not affect it.
     */
    override fun getXBannerUrl(): Any {
        return imagePath
    }
}

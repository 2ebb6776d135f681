package com.quariria.nokey.ui.v2.lovekey.buy

import android.widget.ImageView
import b1.f0_2
import b1.x_2
import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.android.utils.invisible
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.network.entity.LoveKeyCardItem
import k1.h_2

class LoveKeyBuyAdapter : BaseQuickAdapter<LoveKeyCardItem, BaseViewHolder>(R.layout.item_love_key_buy_select_card) {
    override fun convert(holder: BaseViewHolder, item: LoveKeyCardItem) {
        val imgHead = holder.getView<ImageView>(R.id.imgHead)
        com.bumptech.glide.b.u(imgHead)
            .i(item.picUrl)
            .a(h_2().k(R.drawable.icon_vehicle_brand_default))
            .g0(x_2())
            .g0(f0_2(com.blankj.utilcode.util.i_2.c(4f)))
            .v0(imgHead)
        val imgStyle = holder.getView<ImageView>(R.id.imgStyle)
        val imgSelect = holder.getView<ImageView>(R.id.imgSelect)
        // Both branches set visibility because holders are recycled. Without the else branch, a
        // reused row would keep the previous item's selection marks.
        if (item.selected) {
            imgSelect.visible()
            imgStyle.visible()
        } else {
            imgSelect.invisible()
            imgStyle.invisible()
        }
    }

}

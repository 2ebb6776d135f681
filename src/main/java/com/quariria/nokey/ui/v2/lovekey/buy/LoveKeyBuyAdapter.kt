/*
 * Binds each purchasable card to a list row, loading its picture and showing the selection marks
 * only for the selected card. The selection state comes from the item itself, so the list must be
 * resubmitted for a new selection to show.
 */
package com.quariria.nokey.ui.v2.lovekey.buy

import android.widget.ImageView
import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.android.utils.invisible
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.network.entity.LoveKeyCardItem
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.blankj.utilcode.util.SizeUtils

class LoveKeyBuyAdapter : BaseQuickAdapter<LoveKeyCardItem, BaseViewHolder>(R.layout.item_love_key_buy_select_card) {
    override fun convert(holder: BaseViewHolder, item: LoveKeyCardItem) {
        val imgHead = holder.getView<ImageView>(R.id.imgHead)
        // The picture is center-cropped first and then given 4 dp corners, converted to pixels for
        // this device; a failed load falls back to the default brand icon.
        Glide.with(imgHead)
            .load(item.picUrl)
            .apply(RequestOptions().error(R.drawable.icon_vehicle_brand_default))
            .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(4f)))
            .into(imgHead)
        val imgStyle = holder.getView<ImageView>(R.id.imgStyle)
        val imgSelect = holder.getView<ImageView>(R.id.imgSelect)
        // Invisible rather than gone keeps the marks' space in the layout, so a row does not
        // change size when it is selected or deselected.
        if (item.selected) {
            imgSelect.visible()
            imgStyle.visible()
        } else {
            imgSelect.invisible()
            imgStyle.invisible()
        }
    }

}

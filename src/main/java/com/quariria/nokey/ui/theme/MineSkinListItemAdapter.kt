/*
 * Binds each owned SkinItem to a grid cell showing its Glide-loaded cover, its name and a use
 * button. The button's text, background and text colour depend on isUsing. SkinMineActivity
 * attaches this adapter and handles the button taps.
 */
package com.quariria.nokey.ui.theme

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.network.entity.SkinItem

class MineSkinListItemAdapter : BaseQuickAdapter<SkinItem, BaseViewHolder>(
    R.layout.nokey_layout_theme_mine_list_item
) {

    override fun convert(holder: BaseViewHolder, item: SkinItem) {
        val faceImg = holder.getView<ImageView>(R.id.faceImg)
        Glide.with(holder.itemView).load(item.skinCoverImgUrl).into(faceImg)
        holder.setText(R.id.title, item.skinName)

        // Both branches set all three properties because a recycled holder keeps whatever the
        // previous item left. An in-use skin gets the gray in-use style, and any other skin gets
        // the blue use style.
        if (item.isUsing) {
            holder.setText(R.id.tvUseAction, id2String(R.string.app_skin_status_inuse))
            holder.setBackgroundResource(R.id.tvUseAction, R.drawable.bg_button_gray_rect_20)
            holder.setTextColor(R.id.tvUseAction, id2Color(R.color.W50))
        } else {
            holder.setText(R.id.tvUseAction, id2String(R.string.app_skin_btn_use))
            holder.setBackgroundResource(R.id.tvUseAction, R.drawable.bg_button_blue_rect_20)
            holder.setTextColor(R.id.tvUseAction, id2Color(R.color.white))
        }
    }

}

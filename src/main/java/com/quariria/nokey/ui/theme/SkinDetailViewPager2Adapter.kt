/*
 * Shows a list of image URL strings, one page per string, by loading each string through Glide
 * into the page's ImageView.
 */
package com.quariria.nokey.ui.theme

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.nokey.R

class SkinDetailViewPager2Adapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.nokey_layout_theme_item_viewpager_img) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<ImageView>(R.id.imageView)
        Glide.with(holder.itemView)
            .load(item)
            .into(imageView)
    }

}

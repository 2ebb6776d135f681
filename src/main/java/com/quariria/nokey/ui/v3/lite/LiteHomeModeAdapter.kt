/*
 * Shows each HomeSettingItemData2 as a row of the lite home-setting layout, with its icon, label
 * and content. The diff callback set in init decides how list updates are applied. A row is
 * matched to an old one only when the two items are equal, and it is redrawn only when its label
 * or content changed.
 */
package com.quariria.nokey.ui.v3.lite

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.nokey.R

class LiteHomeModeAdapter :
    BaseQuickAdapter<HomeSettingItemData2, BaseViewHolder>(R.layout.layout_home_setting_item_lite) {

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<HomeSettingItemData2>() {
            override fun areItemsTheSame(
                oldItem: HomeSettingItemData2,
                newItem: HomeSettingItemData2
            ): Boolean {
                // Identity relies on HomeSettingItemData2's equals, so the match is only as strict as
                // that equals.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: HomeSettingItemData2,
                newItem: HomeSettingItemData2
            ): Boolean {
                // The icon is not compared, so a matched row whose only change is its icon counts
                // as unchanged and is not rebound.
                return oldItem.label == newItem.label &&
                        oldItem.content == newItem.content
            }
        })
    }

    override fun convert(holder: BaseViewHolder, item: HomeSettingItemData2) {
        val itemIcon = holder.getView<ImageView>(R.id.itemIcon)
        val itemLabel = holder.getView<TextView>(R.id.itemLabel)
        
        itemIcon.setImageResource(item.icon)
        itemLabel.text = item.label
        holder.setText(R.id.itemContent, item.content)
    }
}

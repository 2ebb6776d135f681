/*
 * Binds one capsule layout per model year and shows the year's name. Each capsule is styled from
 * the item's select flag: the selected background with white text, or the unselected background
 * with W50 text.
 */
package com.quariria.nokey.ui.bind

import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.android.utils.id2Color
import com.quariria.nokey.R

class YearCapsuleAdapter : BaseQuickAdapter<YearItem, BaseViewHolder>(R.layout.item_textview_capsule_26) {
    override fun convert(holder: BaseViewHolder, item: YearItem) {
        if (item.select) {
            holder.setBackgroundResource(R.id.textView, R.drawable.bg_item_capsule_select)
            holder.setTextColor(R.id.textView, id2Color(R.color.white))
        } else {
            holder.setBackgroundResource(R.id.textView, R.drawable.bg_item_capsule_select_un)
            holder.setTextColor(R.id.textView, id2Color(R.color.W50))
        }
        holder.setText(R.id.textView, item.year.name)
    }
}

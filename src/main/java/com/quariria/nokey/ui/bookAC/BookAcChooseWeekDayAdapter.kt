/*
 * Binds each weekday row to its label and a black selected or grey unselected icon, chosen from
 * its isChosen flag.
 */
package com.quariria.nokey.ui.bookAC

import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.nokey.R

class BookAcChooseWeekDayAdapter() :
    BaseQuickAdapter<BookAcWeekDay, BaseViewHolder>(R.layout.nokey_item_choose_label) {

    override fun convert(holder: BaseViewHolder, item: BookAcWeekDay) {
        holder.setText(R.id.tvLabel, item.label)
        if (item.isChosen) {
            holder.setImageResource(R.id.ivChoose, R.drawable.icon_select_black_20)
        } else {
            holder.setImageResource(R.id.ivChoose, R.drawable.icon_unselect_gray_20)
        }
    }
}

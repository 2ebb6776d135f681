/*
 * Binds each task to a row showing its time, temperature, repeat days and switch state, and dims
 * the row when its vipOverStatus flag is set.
 */
package com.quariria.nokey.ui.bookAC

import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.nokey.R
import com.quariria.nokey.architecture.utils.alphaEx
import com.quariria.nokey.network.entity.BookAcItem
import com.quariria.nokey.widget.SwitchButton

class BookACListAdapter(
) : BaseQuickAdapter<BookAcItem, BaseViewHolder>(R.layout.nokey_item_book_ac_list) {

    override fun convert(holder: BaseViewHolder, item: BookAcItem) {
        holder.setText(R.id.tvTime, item.showHourMinuteLabel)
        // temp is kept in half-degree steps, so a value of 52 shows as "26.0℃" and 45 shows as
        // "22.5℃".
        holder.setText(R.id.tvTemperature, (item.temp / 2.0).toString() + "℃")
        holder.getView<SwitchButton>(R.id.switchButton).opened = item.isOpen

        holder.setText(R.id.tvRepeat, item.weekShowLabel)

        // A row dimmed this way still takes clicks; only the activity's stopped check blocks them.
        holder.itemView.alphaEx(alpha = if (item.vipOverStatus) 0.5f else 1.0f)
    }
}

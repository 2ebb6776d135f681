/*
 * Binds each DrivingDataInfo to one row of layout_driving_data_item, putting its value, unit and
 * name into three text views.
 */
package com.quariria.nokey.ui.v2.map

import android.widget.TextView
import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.nokey.R
import com.quariria.nokey.network.entity.request.DrivingDataInfo

class DrivingDataInfoAdapter :
    BaseQuickAdapter<DrivingDataInfo, BaseViewHolder>(R.layout.layout_driving_data_item) {
    override fun convert(holder: BaseViewHolder, item: DrivingDataInfo) {
        val tvValue = holder.getView<TextView>(R.id.tvValue)
        val tvUnit = holder.getView<TextView>(R.id.tvUnit)
        val tvLabel = holder.getView<TextView>(R.id.tvLabel)
        // Null fields become empty text, so a recycled row never keeps the text of the item it
        // showed before.
        tvValue.text = item.value ?: ""
        tvUnit.text = item.unit ?: ""
        tvLabel.text = item.name ?: ""
    }
}

/*
 * Renders each vehicle series as one item_pro_vehicle_series row, with the series name as its only
 * bound field.
 */
package com.quariria.nokey.ui.adapter

import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.nokey.R
import com.quariria.nokey.network.entity.VehicleSeriesBean

class VehicleSeriesListAdapter : BaseQuickAdapter<VehicleSeriesBean, BaseViewHolder>(R.layout.item_pro_vehicle_series) {

    override fun convert(holder: BaseViewHolder, item: VehicleSeriesBean) {
        // This is the same layout and view id as the model-year adapter.
        holder.setText(R.id.seriesNameTextView, item.name)
    }
}

/*
 * Shows each model-year entry as one item_pro_vehicle_series row, with its name as the only bound
 * field.
 */
package com.quariria.nokey.ui.adapter

import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.nokey.R
import com.quariria.nokey.network.entity.VehicleModelYearBean

class VehicleModelListForBindAdapter : BaseQuickAdapter<VehicleModelYearBean, BaseViewHolder>(R.layout.item_pro_vehicle_series) {
    override fun convert(holder: BaseViewHolder, item: VehicleModelYearBean) {
        // This uses the same row layout as the series list, so only the source of the text
        // differs.
        holder.setText(R.id.seriesNameTextView, item.name)
    }
}

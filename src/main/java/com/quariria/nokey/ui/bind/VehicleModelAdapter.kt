/*
 * Binds a two-type list of vehicle model rows: type 1 rows are headings that show a year name, and
 * type 2 rows show a model name with a check icon. The icon uses the selected or unselected
 * drawable according to each entity's select flag, while one adapter-wide flag decides whether
 * that icon is shown at all.
 */
package com.quariria.nokey.ui.bind

import com.chad.library.adapter.base3014.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.android.log.LogUtils
import com.quariria.nokey.R

class VehicleModelAdapter : BaseMultiItemQuickAdapter<VehicleModelEntity, BaseViewHolder>() {
    /**
     * Read in convert for every type 2 row, so a change shows only on rows bound after it.
     */
    private var showCheckbox = false
    private val logTag = "VehicleModelAdapter"

    init {
        // 绑定view
        addItemType(1, R.layout.item_pro_vehicle_select_model_title)
        addItemType(2, R.layout.item_pro_vehicle_select_model)
    }

    fun setShowCheckbox(enable: Boolean) {
        showCheckbox = enable
    }

    override fun convert(holder: BaseViewHolder, item: VehicleModelEntity) {
        when (item.itemType) {
            1 -> {
                holder.setText(R.id.textView, item.year?.name)
            }
            2 -> {
                holder.setText(R.id.textView, item.model?.vehicleModelName)
                val res = if (item.select) {
                    R.drawable.icon_select_black_20
                } else {
                    R.drawable.icon_unselect_gray_20
                }
                holder.setImageResource(R.id.checkbox, res)
                holder.setVisible(R.id.checkbox, showCheckbox)
            }
            else -> {
                LogUtils.logw(logTag, "convert item.itemType no match, itemType:${item.itemType}")
            }
        }
    }
}

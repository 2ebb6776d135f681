/*
 * Renders a grouped list of vehicle manufacturers and their models, where each model row expands
 * to show its model years as tappable tags in a flex layout. convert dispatches on item type;
 * content rows rebuild their year tags on every bind and keep the expand state on the bean. The
 * adapter-wide selectedView and selectedYear fields remember the last selected tag, so choosing
 * another one clears the old highlight, and every tag tap is reported to the listener.
 */
package com.quariria.nokey.ui.lite

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base3014.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.quariria.jsbridge.bean.net.response.VehicleYear
import com.quariria.nokey.R

class SelectModeListAdapter2(private val listener: SelectLiteModeViewModel.VehicleYearClickListener?) :
    BaseMultiItemQuickAdapter<SelectModeBean, BaseViewHolder>(null) {

    init {
        // 0: manufacturer title, 1: vehicle model content
        addItemType(0,R.layout.item_group_vehicle_mode_list_title)
        addItemType(1,R.layout.item_group_vehicle_mode_list_content)
    }

    /**
     * Shared across all rows, so selecting a year in one model row clears the selection shown in
     * another row.
     */
    private var selectedView: View? = null
    private var selectedYear: VehicleYear? = null

    override fun convert(holder: BaseViewHolder, item: SelectModeBean) {
        // Item types other than 0 and 1 are left unbound.
        when (item.itemType) {

            0 -> {
                bindGroupTitle(holder, item)
            }
            1 -> {
                bindContent(holder, item)
            }
        }
    }

    private fun bindGroupTitle(holder: BaseViewHolder, item: SelectModeBean) {
        holder.setText(R.id.tv_group_title, item.manufacturer.vehicleManufacturerName)
    }

    private fun bindContent(holder: BaseViewHolder, item: SelectModeBean) {
        holder.setText(R.id.tv_function_name, item.vehicleModel?.vehicleModelName)
        val flexLayout = holder.getView<FlexboxLayout>(R.id.flex_layout)
        // Holders are recycled, so the old tags must be removed before adding this model's years,
        // or they would pile up.
        flexLayout.removeAllViews()
        item.vehicleModel?.vehicleYearList?.forEach {
            val tagView = createYearTag(it)
            flexLayout.addView(tagView)
        }
        // Replaces any listener from an earlier bind; the expand flag is stored on the bean so it
        // survives recycling.
        holder.getView<View>(R.id.rl_vehicle_title).setOnClickListener {
            item.isExpand = !item.isExpand
            bindExpandState(holder, item)
        }
        // Applies the stored state right away, so a recycled row never shows the previous item's
        // expansion.
        bindExpandState(holder, item)

    }

    private fun bindExpandState(holder: BaseViewHolder, item: SelectModeBean) {
        val flexLayout = holder.getView<FlexboxLayout>(R.id.flex_layout)
        val arrow = holder.getView<ImageView>(R.id.iv_function)
        if (item.isExpand) {
            flexLayout.visibility = View.VISIBLE
            arrow.setImageResource(R.drawable.ic_arrow_bottom)
        } else {
            flexLayout.visibility = View.GONE
            arrow.setImageResource(R.drawable.ic_arrow_right_14)
        }
    }

    private fun createYearTag(item: VehicleYear): View {
        val itemView =
            LayoutInflater.from(context)
                .inflate(R.layout.item_group_vehicle_mode_list_content_tag, null)
        val tvTagValue = itemView.findViewById<TextView>(R.id.tv_tag_value)

        tvTagValue.text = item.vehicleYearName

        // Selection lives on the VehicleYear objects, so a rebuilt tag comes back with its earlier
        // highlight.
        updateTagStyle(item, tvTagValue)

        tvTagValue.setOnClickListener { view ->
            if (item.isSelected) {
                item.isSelected = false
                selectedView = null
                selectedYear = null
            } else {
                item.isSelected = true

                // Clears the previous year's flag and restyles its view, so only the newest tap
                // stays highlighted.
                selectedYear?.isSelected = false
                if (selectedView != null && selectedYear != null) {
                    updateTagStyle(selectedYear!!, selectedView!!)
                }
                selectedView = tvTagValue
                selectedYear = item
            }

            updateTagStyle(item, tvTagValue)
            // Fires on both select and deselect; the listener can read item.isSelected to tell
            // which.
            listener?.onItemClick(view, item)
        }
        return itemView
    }

    private fun updateTagStyle(item: VehicleYear, view: View) {

        if (item.isSelected) {
            view.setBackgroundResource(R.drawable.bg_item_type_blue)
        } else {
            view.setBackgroundResource(R.drawable.bg_item_type)
        }
        // The background is set on any view, but text color only on a TextView.
        if (view is TextView) {
            if (item.isSelected) {
                view.setTextColor(com.quariria.android.utils.id2Color(R.color.white))
            } else {
                view.setTextColor(com.quariria.android.utils.id2Color(R.color.W50))
            }
        }
    }

}

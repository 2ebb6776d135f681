/*
 * Shows vehicle model years as a single-choice list of checkboxes. selectedPosition holds the
 * chosen row, and each bind derives the checked state and background from it. A click stores the
 * new position, forwards the view and year to the listener, and rebinds all rows.
 */
package com.quariria.nokey.ui.bind.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.quariria.jsbridge.bean.net.response.VehicleYear
import com.quariria.nokey.R
import com.quariria.nokey.ui.lite.SelectLiteModeViewModel

class VehicleProductItemAdapter(
    private var list: List<VehicleYear>,
    private var listener: SelectLiteModeViewModel.VehicleYearClickListener
) : RecyclerView.Adapter<VehicleProductItemAdapter.MyHolder>() {

    /**
     * NO_POSITION matches no row, so nothing is checked until the first click.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_list_type, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // For a position outside the list, the holder is left unbound instead of throwing.
        val bean = list.getOrNull(position) ?: return
        val tvType =  holder.itemView.findViewById<AppCompatCheckBox>(R.id.tv_type)
        tvType.text = bean.vehicleYearName
        // Set on every bind because recycled holders may still carry another row's state.
        val selected = position == selectedPosition
        tvType.isChecked = selected
        tvType.setBackgroundResource(if (selected) R.drawable.bg_item_type_blue else R.drawable.bg_item_type)
        tvType.setOnClickListener {
            // Reads the holder's current adapter position rather than the captured position, which
            // can be stale after the list changes.
            selectedPosition = holder.adapterPosition
            // The checked state and blue background are applied at once, before the full rebind
            // repaints the row.
            tvType.isChecked = true
            tvType.setBackgroundResource(R.drawable.bg_item_type_blue)
            listener.onItemClick(it, bean)
            // This rebinds every row, so only the selected row keeps the checked state and
            // bg_item_type_blue.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Holds no cached views, so onBindViewHolder looks up tv_type on every bind.
     */
    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

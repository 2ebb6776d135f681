/*
 * Binds a list of OtaTimeBean rows as single-choice time options. Each row shows its time through
 * a formatted string, with a highlighted or plain background taken from its select flag. Tapping a
 * row rewrites the flags so only the tapped bean is true, then redraws every row. The flags live
 * on the beans themselves, so a caller holding the same list can read the choice afterward.
 */
package com.quariria.nokey.ui.setting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.network.entity.OtaTimeBean

class SelectScheduleTimeAdapter(private var items: List<OtaTimeBean>) :
    RecyclerView.Adapter<SelectScheduleTimeAdapter.MyHolder>() {

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_ota_subscribe_select_time, parent, false
        )
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // A position past the end of the list leaves the row untouched rather than throwing.
        val bean = items.getOrNull(position)?:return
        val root =holder.itemView.findViewById<LinearLayout>(R.id.ll_root)
        val tvTime = holder.itemView.findViewById<AppCompatTextView>(R.id.tv_time)
        tvTime.text = id2String(R.string.app_common_time_hour_after,bean.time)
        if (bean.select){
            root.setBackgroundColor(ContextCompat.getColor(holder.itemView.context,R.color.Qs04))
        }else{
            root.setBackgroundColor(ContextCompat.getColor(holder.itemView.context,R.color.T100))
        }
        root.setOnClickListener {
            selectItem(position, it)
        }
    }

    private fun selectItem(position: Int, view: View) {
        items.forEachIndexed { index, bean ->
            if (index == position) {
                bean.select = true
            } else {
                bean.select = false
            }
        }
       // A full refresh is needed because the previously selected row, wherever it sits, must lose
       // its highlight as well.
       notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

}

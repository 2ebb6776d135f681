/*
 * Shows vehicles in a RecyclerView, one row per VehicleListBean, and reports a tapped row to the
 * VehicleListListener. Each row gets its brand icon through Glide, its other fields through the
 * item data binding, and a role badge chosen from the bean. onBindViewHolder sets every per-row
 * value again because holders are recycled.
 */
package com.quariria.nokey.ui.control.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.quariria.jsbridge.bean.db.VehicleListBean
import com.quariria.nokey.R
import com.quariria.nokey.databinding.ItemVehicleSelectListBinding
import com.quariria.nokey.ui.control.listener.VehicleListListener
import com.bumptech.glide.request.RequestOptions

class VehicleSelectAdapter(
    private val context: Context,
    private var list: List<VehicleListBean>,
    private val clickListener: VehicleListListener
) : RecyclerView.Adapter<VehicleSelectAdapter.SelectHolder>() {

    /**
     * This is converted once per adapter, so every icon is requested at the same square pixel
     * size.
     */
    private val iconSize = SizeUtils.dp2px(60.0f)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectHolder {
        // viewType is ignored, so all rows share one layout.
        return SelectHolder.create(parent)
    }

    override fun onBindViewHolder(holder: SelectHolder, position: Int) {
        val bean = list[position]

        // The listener is set again on each bind, so a recycled holder reports its current bean
        // and not a former one.
        holder.binding.clSelectItemContent.setOnClickListener {
            clickListener.onVehicleSelected(bean)
        }

        // If loading fails, the default brand drawable is shown.
        Glide.with(context).load(bean.vehicleBrandIcon).override(iconSize, iconSize)   // Specify width and height
            .apply(RequestOptions().error(R.drawable.icon_vehicle_brand_default)).into(
                holder.binding.vehicleItemImg
            )
        holder.bind(bean)
        //显示用户角色
        when {
            // Share is tested before love, so a bean that is both shows the share badge. Resource
            // 0 clears the badge, so a recycled row does not keep its previous icon.
            bean.isShare() -> holder.binding.vehicleRoleTxt.setImageResource(R.drawable.icon_select_share)
            bean.isLove() -> holder.binding.vehicleRoleTxt.setImageResource(R.drawable.icon_select_love_key)
            else -> holder.binding.vehicleRoleTxt.setImageResource(0)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class SelectHolder(val binding: ItemVehicleSelectListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): SelectHolder {
                // attachToParent is false because RecyclerView attaches the holder's view itself.
                val binding = ItemVehicleSelectListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return SelectHolder(
                    binding
                )
            }
        }

        fun bind(itemBean: VehicleListBean) {
            binding.itemBean = itemBean
            // This applies the new itemBean to the views at once rather than on the next frame, so
            // the row is correct before it is laid out.
            binding.executePendingBindings()
        }
    }
}

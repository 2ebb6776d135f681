/*
 * Binds one VehicleListBean into a row of the plain vehicle list: a Glide-loaded brand icon,
 * selection tick, name, series, firmware flag, status and role icon. Vehicles that cannot be used
 * show their status text and are faded.
 */
package com.quariria.nokey.ui.list

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.jsbridge.bean.db.VehicleListBean
import com.quariria.nokey.R
import com.quariria.nokey.network.entity.VehicleListExtendKt
import com.bumptech.glide.request.RequestOptions

class VehicleSelectAdapter :
    BaseQuickAdapter<VehicleListBean, BaseViewHolder>(R.layout.item_vehicle_select_list_2) {

    /**
     * Converted from 60dp once per adapter; the brand icon is decoded at this size.
     */
    private val itemImageSize = SizeUtils.dp2px(60f)

    override fun convert(holder: BaseViewHolder, info: VehicleListBean) {
        Glide.with(context)
            .load(info.vehicleBrandIcon)
            .override(itemImageSize, itemImageSize)
            .apply(RequestOptions().placeholder(R.drawable.icon_vehicle_brand_default))
            .into(holder.getView<ImageView>(R.id.vehicle_item_img))
        // Compared with true so a null selected counts as not selected.
        holder.setVisible(R.id.item_select_icon, info.selected == true)
        holder.getView<TextView>(R.id.vehicle_item_name).text = info.vehicleName
        holder.setVisible(R.id.needUpdateFirmware, info.needUpdateFirmware)
        holder.setGone(R.id.vehicle_status_txt, VehicleListExtendKt.canUseVehicle(info))
        holder.setText(R.id.vehicle_status_txt, VehicleListExtendKt.getStatusDes(info))

        holder.setText(R.id.vehicle_item_model_name, info.seriesName ?: "")

        // Share takes precedence over love; resource 0 clears the role image on recycled rows.
        if (info.isShare()) {
            holder.setImageResource(R.id.vehicle_role_txt, R.drawable.icon_select_share)
        } else if (info.isLove()) {
            holder.setImageResource(R.id.vehicle_role_txt, R.drawable.icon_select_love_key)
        } else {
            holder.setImageResource(R.id.vehicle_role_txt, 0)
        }

        // Unusable vehicles drop to 30% opacity; usable ones are reset to full.
        holder.itemView.alpha = if (VehicleListExtendKt.canUseVehicle(info)) 1.0f else 0.3f
    }
}

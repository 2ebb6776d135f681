/*
 * Binds each QueryVehicleKeyInfoRes into a row: the key picture, its name, a selection icon, four
 * labelled anti-theft values, its frequency, and a background that changes with selection.
 * Selection is not held in the adapter. It is read from each item's selected field, which the
 * activity toggles. Because convert derives the icon and background from that field on every bind,
 * notifyDataSetChanged is enough to refresh them.
 */
package com.quariria.nokey.ui.honda

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.android.utils.id2String
import com.quariria.jsbridge.bean.net.response.QueryVehicleKeyInfoRes
import com.quariria.nokey.R
import com.bumptech.glide.load.engine.DiskCacheStrategy

class HondaSelectKeyAdapter : BaseQuickAdapter<QueryVehicleKeyInfoRes, BaseViewHolder>(R.layout.item_honda_select_key) {
    override fun convert(holder: BaseViewHolder, item: QueryVehicleKeyInfoRes) {
        val img = holder.getView<ImageView>(R.id.iv_function)
        // With DiskCacheStrategy.NONE, Glide neither writes the picture to its disk cache nor
        // reads it from there.
        Glide.with(img).load(item.vehicleKeyPic).diskCacheStrategy(DiskCacheStrategy.NONE).into(img)

        holder.setText(R.id.tv_function_name, item.vehicleKeyName)

        // The icon and the background are both set in each branch, so a recycled view never keeps
        // the previous row's selection look.
        holder.getView<ImageView>(R.id.cb_key_mode).setImageResource(if (item.selected) R.drawable.icon_select_blue_vw_20 else R.drawable.icon_unselect_gray_20)

        // Each text is its label followed directly by the raw field value, with no separator added
        // here.
        holder.setText(R.id.tv_frequency, id2String(R.string.app_addVehicle_key_info_frequency)+item.frequency)

        holder.setText(R.id.anti_theft_version,  id2String(R.string.app_addVehicle_key_info_fangdao_version)+item.guardAgainstTheftVersion)
        holder.setText(R.id.anti_theft_version2, id2String(R.string.app_addVehicle_key_info_sub_version)+item.subMachineVersion)
        holder.setText(R.id.anti_theft_version3, id2String(R.string.app_addVehicle_key_info_fangdao_type)+item.guardAgainstTheftType)
        holder.setText(R.id.anti_theft_version4, id2String(R.string.app_addVehicle_key_info_sub_type)+item.subMachineType)

        holder.setBackgroundResource(R.id.layout, if (item.selected) R.drawable.bg_item_b0a_r8_stroke_aa_1 else R.drawable.bg_item_type_8r_b0a)
    }
}

/*
 * Binds each key info item to one row of the key selection list: a picture, a name, a selection
 * checkbox and five labeled detail lines. Every view is set on each bind, so a recycled row shows
 * only the current item's values.
 */
package com.quariria.nokey.ui.lite

import android.widget.CheckBox
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.android.utils.id2String
import com.quariria.jsbridge.bean.net.response.QueryVehicleKeyInfoRes
import com.quariria.nokey.R

class VehicleLiteKeyAdapter :
    BaseQuickAdapter<QueryVehicleKeyInfoRes, BaseViewHolder>(R.layout.item_lite_select_key) {

    override fun convert(holder: BaseViewHolder, item: QueryVehicleKeyInfoRes) {

        holder.getView<ImageView>(R.id.img).apply {
            Glide.with(this).load(item.vehicleKeyPic).into(this)
        }

        holder.setText(R.id.tv_function_name, item.vehicleKeyName)

        holder.getView<CheckBox>(R.id.cb_key_mode).apply {
            // The checkbox only mirrors item.selected; nothing in this adapter writes a change
            // back to the item.
            isChecked = item.selected
        }

        // Each detail line is a localized label followed by the raw field value, so a frequency of
        // 433 shows as the label and then 433.
        holder.setText(
            R.id.tv_frequency,
            id2String(R.string.app_addVehicle_key_info_frequency) + item.frequency
        )
        holder.setText(
            R.id.anti_theft_version,
            id2String(R.string.app_addVehicle_key_info_fangdao_version) + item.guardAgainstTheftVersion
        )
        holder.setText(
            R.id.anti_theft_version2,
            id2String(R.string.app_addVehicle_key_info_sub_version) + item.subMachineVersion
        )
        holder.setText(
            R.id.anti_theft_version3,
            id2String(R.string.app_addVehicle_key_info_fangdao_type) + item.guardAgainstTheftType
        )
        holder.setText(
            R.id.anti_theft_version4,
            id2String(R.string.app_addVehicle_key_info_sub_type) + item.subMachineType
        )

    }
}

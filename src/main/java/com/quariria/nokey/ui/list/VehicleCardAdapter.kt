/*
 * Binds one VehicleCardItem into a card of the ViewPager2 carousel. Two Glide loads fill the car
 * and model images, then the role icon, name, status, condition readings and use button are set
 * from the item's accessors. Which views show depends on whether the vehicle can be used, whether
 * it is in current use, and its key version.
 */
package com.quariria.nokey.ui.list

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.nokey.R
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.bumptech.glide.load.engine.DiskCacheStrategy

class VehicleCardAdapter :
    BaseQuickAdapter<VehicleCardItem, BaseViewHolder>(R.layout.nokey_item_card_vehicle_list) {

    override fun convert(holder: BaseViewHolder, item: VehicleCardItem) {
        Glide.with(holder.getView<ImageView>(R.id.car2DImg))
            .asBitmap()
            .load(item.carImage())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .placeholder(R.drawable.home_model_big_empty)
            .error(R.drawable.home_model_big)
            .into(holder.getView<ImageView>(R.id.car2DImg))

        Glide.with(holder.getView<ImageView>(R.id.car2DImg))
            .asBitmap()
            .load(item.modelImage())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .placeholder(R.drawable.icon_vehicle_brand_default)
            .error(R.drawable.icon_vehicle_brand_default)
            .into(holder.getView<ImageView>(R.id.vehicleModelImg))

        // Share wins over love when both are true; resource 0 clears the icon so a recycled holder
        // keeps no old role.
        if (item.isShare()) {
            holder.setImageResource(
                R.id.roleImgView,
                R.drawable.nokey_icon_role_share_36
            )
        } else if (item.isLove()) {
            holder.setImageResource(
                R.id.roleImgView,
                R.drawable.nokey_icon_role_love_36
            )
        } else {
            holder.setImageResource(R.id.roleImgView, 0)
        }

        holder.setText(R.id.vehicleNameTv, item.vehicleName())
        holder.setText(R.id.vehicleModelTv, item.vehicleModel())
        holder.setText(R.id.vehicleStatusTv, item.statusText())
        // Status text is shown only for vehicles that cannot be used.
        holder.setGone(R.id.vehicleStatusTv, item.canUse())
        holder.setText(R.id.conditionLabelTv, item.conditionLabel())
        holder.setText(R.id.conditionValue, item.conditionValue())
        holder.setText(R.id.conditionValueUnit, item.conditionValueUnit())
        holder.setText(R.id.conditionProgressValue, item.conditionProgress())
        // The whole condition group is removed from layout for Lite keys.
        holder.setGone(R.id.conditionGroup, item.keyVersion() == KeyVersion.Lite)
        // The current-use label and use button are exclusive: for a non-current vehicle the label
        // goes invisible but keeps its space, while for the current vehicle the button is removed
        // from layout.
        holder.setVisible(R.id.currentUseTv, item.isCurrentUse())
        holder.setGone(R.id.useBtn, item.isCurrentUse())
        if (item.canUse()) {
            holder.setText(R.id.useBtn, R.string.app_switch_use_title)
        } else {
            holder.setText(R.id.useBtn, R.string.app_switch_look_title)
        }

    }


}

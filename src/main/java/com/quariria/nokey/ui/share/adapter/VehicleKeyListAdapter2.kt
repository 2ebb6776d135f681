/*
 * Binds shared-key records to one of four row layouts, chosen by each entity's itemType. convert
 * sends types 1, 2 and 4 to their binders, while type 3 inflates its layout but binds no data. The
 * vehicle name and icon URL are held on the adapter and shared by every type 1 and 4 row, so they
 * should be set before rows bind. Types 1 and 4 show the vehicle, the recipient, the validity
 * window and a day/hour/minute countdown. Type 2 shows the creation time, days used, nickname and
 * status.
 */
package com.quariria.nokey.ui.share.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base3014.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.network.entity.extend.convertCreateTime
import com.quariria.nokey.network.entity.extend.convertEndTime
import com.quariria.nokey.network.entity.extend.convertStartTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class VehicleKeyListAdapter2 : BaseMultiItemQuickAdapter<KeyItemEntity, BaseViewHolder>() {

    /**
     * A change reaches only rows bound after it, because the setters do not notify the adapter.
     */
    private var vehicleName: String? = null
    private var vehicleIconUrl: String? = null

    /**
     * Maps each itemType value to the layout its rows inflate.
     */
    init {
        addItemType(1, R.layout.item_key_record_use)
        addItemType(2, R.layout.item_key_record_unuse)
        addItemType(3, R.layout.item_key_record_title_unuse)
        addItemType(4, R.layout.item_key_record_revoking)
    }

    override fun convert(holder: BaseViewHolder, item: KeyItemEntity) {
        // Type 3 has no branch, so its rows show only their static layout content.
        when (item.itemType) {
            1 -> bindUseItem(holder, item)
            4 -> bindRevokingItem(holder, item)
            2 -> bindUnuseItem(holder, item)
        }
    }

    fun setVehicleName(name: String?) {
        vehicleName = name
    }

    fun setVehicleIconUrl(url: String?) {
        vehicleIconUrl = url
    }

    private fun bindUseItem(holder: BaseViewHolder, item: KeyItemEntity) {
        // A row without a key record keeps whatever the layout or the recycled view already shows.
        val keyItem = item.keyItem ?: return
        val iconIv = holder.getView<ImageView>(R.id.vehicleIcon)
        // The icon is hidden rather than loaded when no URL is set, so an empty URL never reaches
        // Glide.
        iconIv.visible(!vehicleIconUrl.isNullOrEmpty())
        if (!vehicleIconUrl.isNullOrEmpty()) {
            Glide.with(iconIv).load(vehicleIconUrl).circleCrop().into(iconIv)
        }
        holder.setText(R.id.userName, keyItem.recNickName ?: "")
        val iv = holder.getView<ImageView>(R.id.userAvatar)
        iv.visible(!keyItem.recFaceUrl.isNullOrEmpty())
        if (!keyItem.recFaceUrl.isNullOrEmpty()) {
            Glide.with(iv).load(keyItem.recFaceUrl).centerCrop().circleCrop().into(iv)
        }
        holder.setText(R.id.vehicleName, vehicleName ?: "-")
        holder.setText(R.id.keyStatus, keyItem.convertStatus())
        // Any status other than 1 (including none) uses W85, status 1 uses AA
        val isExpired = keyItem.roleStatus != 1
        val statusColorRes = if (isExpired) R.color.W85 else R.color.AA
        holder.setTextColor(R.id.keyStatus, statusColorRes.id2Color())
        holder.setTextColor(R.id.tvDayValue, statusColorRes.id2Color())
        holder.setTextColor(R.id.tvHourValue, statusColorRes.id2Color())
        holder.setTextColor(R.id.tvMinValue, statusColorRes.id2Color())

        holder.setText(R.id.startTime, keyItem.convertStartTime())
        holder.setText(R.id.endTime, keyItem.convertEndTime())

        // Time left is the end time minus the device clock at bind time, so it does not refresh
        // until the row rebinds. For example, 90,061,000 ms splits into 1 day, 1 hour and 1
        // minute. After the end time every component is zero or negative.
        val leftDuration = keyItem.getEndTime().minus(System.currentTimeMillis())
            .toDuration(DurationUnit.MILLISECONDS)
        leftDuration.toComponents { day, hour, minute, _, _ ->
            holder.setText(R.id.tvDayValue, day.toString())
            holder.setText(R.id.tvHourValue, hour.toString())
            holder.setText(R.id.tvMinValue, minute.toString())
        }
    }

    /**
     * This matches the type 1 binding without the status text and its colouring, so the countdown
     * keeps the layout's own text colour.
     */
    private fun bindRevokingItem(holder: BaseViewHolder, item: KeyItemEntity) {
        val keyItem = item.keyItem ?: return
        val iconIv = holder.getView<ImageView>(R.id.vehicleIcon)
        iconIv.visible(!vehicleIconUrl.isNullOrEmpty())
        if (!vehicleIconUrl.isNullOrEmpty()) {
            Glide.with(iconIv).load(vehicleIconUrl).circleCrop().into(iconIv)
        }
        holder.setText(R.id.userName, keyItem.recNickName ?: "")
        val iv = holder.getView<ImageView>(R.id.userAvatar)
        iv.visible(!keyItem.recFaceUrl.isNullOrEmpty())
        if (!keyItem.recFaceUrl.isNullOrEmpty()) {
            Glide.with(iv).load(keyItem.recFaceUrl).centerCrop().circleCrop().into(iv)
        }
        holder.setText(R.id.vehicleName, vehicleName ?: "-")
        holder.setText(R.id.startTime, keyItem.convertStartTime())
        holder.setText(R.id.endTime, keyItem.convertEndTime())

        val leftDuration = keyItem.getEndTime().minus(System.currentTimeMillis())
            .toDuration(DurationUnit.MILLISECONDS)
        leftDuration.toComponents { day, hour, minute, _, _ ->
            holder.setText(R.id.tvDayValue, day.toString())
            holder.setText(R.id.tvHourValue, hour.toString())
            holder.setText(R.id.tvMinValue, minute.toString())
        }
    }

    private fun bindUnuseItem(holder: BaseViewHolder, item: KeyItemEntity) {
        val keyItem = item.keyItem ?: return
        holder.setText(R.id.tvCreateTime, keyItem.convertCreateTime())
        // Status 5 with a positive roleStatusTime measures up to that time. Otherwise, including
        // when roleStatusTime is null or zero, it measures up to endTime, with a null endTime
        // taken as 0.
        val time = if (keyItem.roleStatus == 5 && (keyItem.roleStatusTime ?: 0) > 0) {
            keyItem.roleStatusTime ?: 0
        } else {
            keyItem.endTime ?: 0
        }
        // Days with one decimal place, or 0 when the key never started
        val usedHours = if (keyItem.roleStatus != 13) {
            // Multiplying by 10 before the whole-number divisions keeps one truncated decimal. For
            // 36 hours, 129,600,000 ms times 10, divided down, gives 15, and 15 / 10.0f is 1.5.
            // Status 13 and a stop time before the start both give an integer 0, which prints as
            // "0" rather than "0.0".
            if (time < keyItem.getStartTime()) 0 else ((time - keyItem.getStartTime()) * 10 / 1000 / 60 / 60 / 24) / 10.0f
        } else {
            0
        }
        holder.setText(R.id.tvDuration, usedHours.toString() + id2String(R.string.app_share_show_day))
        holder.setText(R.id.tvNickName, keyItem.readUserNickName())
        holder.setText(R.id.tvKeyStatus, keyItem.convertStatus())
    }
}

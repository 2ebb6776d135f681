/*
 * Fills each nokey_item_nfc row from an NfcListItem. The series name and shown id are formatted
 * into string resources, the state label is fixed, and the tag picture loads through Glide.
 */
package com.quariria.nokey.ui.nfc

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.network.entity.NfcListItem

internal class NfcListAdapter :
    BaseQuickAdapter<NfcListItem, BaseViewHolder>(R.layout.nokey_item_nfc) {
    override fun convert(holder: BaseViewHolder, item: NfcListItem) {
        holder.setText(
            R.id.tvVehicleModel,
            id2String(R.string.app_nfc_item_vehicle_model, item.seriesName)
        )
        holder.setText(R.id.tvId, id2String(R.string.app_nfc_item_id, item.showId))
        // This text takes no item field, so every row shows the same state label.
        holder.setText(R.id.tvState, id2String(R.string.app_nfc_item_state))
        val iv: ImageView = holder.getView(R.id.imageView)
        // One drawable serves as the placeholder while loading and as the fallback on error, and
        // the image is center-cropped into the row.
        Glide.with(context)
            .load(item.nfcPic)
            .centerCrop()
            .error(R.drawable.img_nfc_active)
            .placeholder(R.drawable.img_nfc_active)
            .into(iv)
    }
}

/*
 * Binds each vehicle brand entry into an item_brand_function row: Glide loads its brand icon into
 * the image view, and the brand name fills the label.
 */
package com.quariria.nokey.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.jsbridge.bean.net.response.LiteVehicleModelListBean
import com.quariria.nokey.R

class CarBrandListAdapter : BaseQuickAdapter<LiteVehicleModelListBean, BaseViewHolder>(R.layout.item_brand_function) {
    override fun convert(holder: BaseViewHolder, item: LiteVehicleModelListBean) {
        val view = holder.getView<ImageView>(R.id.image)
        // Glide is tied to the view here, and asBitmap decodes the icon as a single static bitmap.
        Glide.with(view).asBitmap()
            .load(item.vehicleBrandIcon).into(view)
        holder.setText(R.id.tv_function_name, item.vehicleBrandName)
    }
}

/*
 * Binds a product row showing its name, sale price, optional discount and struck-through market
 * price, and highlights the row whose id matches the product currently held by the shared view
 * model. The highlight is worked out from that value at bind time only.
 */
package com.quariria.nokey.ui.v2.lovekey.buy

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.nokey.R
import com.quariria.nokey.network.entity.LoveKeyProduct
import com.quariria.nokey.ui.v2.lovekey.LoveKeyViewModel

class LoveKeyBuyDialogAdapter(private val viewModel: LoveKeyViewModel) :
    BaseQuickAdapter<LoveKeyProduct, BaseViewHolder>(R.layout.nokey_item_love_key_buy_product) {


    override fun convert(holder: BaseViewHolder, item: LoveKeyProduct) {
        holder.setText(R.id.tvProductName, item.productionName)
        val discount = item.getDiscountLabel()
        // A null or empty discount label hides the view instead of showing blank space.
        holder.setGone(R.id.tvDiscount, discount.isNullOrEmpty())
        holder.setText(R.id.tvDiscount, discount)
        val sale = item.getSalePriceLabel()
        holder.setText(R.id.tvSalePrice, sale)
        val marketPrice = item.getMarketPriceLabel()
        val tvMarketPrice = holder.getView<TextView>(R.id.tvMarketPrice)
        // The strike-through flag is OR-ed onto the existing paint flags so other flags are kept;
        // setting it on every bind covers recycled views.
        tvMarketPrice.paintFlags = tvMarketPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // When the label is null the old text from a recycled row is left in place, but the view
        // is hidden just below.
        if (marketPrice != null) {
            holder.setText(R.id.tvMarketPrice, marketPrice)
        }
        holder.setGone(R.id.tvMarketPrice, marketPrice.isNullOrEmpty())
        // The view model value is read once here, so a newly chosen product shows only after the
        // rows are rebound.
        val currentProductId = viewModel.product.value?.productionId
        val itemId = item.productionId
        val container = holder.getView<View>(R.id.contentLayout)
        // With no current product every row gets the unselected background.
        if (currentProductId == null || itemId != currentProductId) {
            container.setBackgroundResource(R.drawable.bg_item_type_8r_qk04)
        } else {
            container.setBackgroundResource(R.drawable.bg_item_type_8r_aa)
        }
    }

}

/*
 * Binds a mixed coupon list with five item types. Types 1 and 2 are single-text headers with
 * different labels. Types 3 to 5 are coupon cards with their own layouts but one shared binding
 * routine, which fills the amount, name, vehicle condition, validity period and currency symbol
 * from the item's bean, with defaults when the bean or a field is missing.
 */
package com.quariria.nokey.ui.coupon

import android.widget.TextView
import com.chad.library.adapter.base3014.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.architecture.utils.withoutDot

class CouponListAdapter : BaseMultiItemQuickAdapter<CouponItem, BaseViewHolder>() {

    init {
        addItemType(1, R.layout.layout_single_text)
        addItemType(2, R.layout.layout_single_text)
        addItemType(3, R.layout.nokey_item_coupon_vip)
        addItemType(4, R.layout.nokey_item_coupon_lovekey)
        addItemType(5, R.layout.nokey_item_coupon_cannotuse)
    }

    override fun convert(holder: BaseViewHolder, item: CouponItem) {
        when (item.itemType) {
            1 -> holder.getView<TextView>(R.id.text).text =
                id2String(R.string.app_coupon_vip)
            2 -> holder.getView<TextView>(R.id.text).text =
                id2String(R.string.app_coupon_familykey)

            3 -> bindCouponItem(holder, item)
            4 -> bindCouponItem(holder, item)
            5 -> bindCouponItem(holder, item)
        }
    }

    private fun bindCouponItem(holder: BaseViewHolder, item: CouponItem) {
        val bean = item.item
        // The amount is formatted by withoutDot. When the bean or couponMoney is null, it falls
        // back to 0 and shows "0".
        holder.setText(R.id.tvMoney, (bean?.couponMoney?.let { it.withoutDot() } ?: 0).toString())
        holder.setText(R.id.tvTitle, bean?.couponName ?: "")
        holder.setText(R.id.label1,
            id2String(
                R.string.app_coupon_use_condition_title,
                bean?.getShowVehicleName() ?: ""
            )
        )
        holder.setText(R.id.label2, bean?.getValidityPeriodLabel() ?: "")
        // The currency symbol defaults to "¥". Any exception from setting it is swallowed, so the
        // rest of the card stays bound.
        runCatching {
            holder.setText(R.id.tvUnit, bean?.currencySymbol ?: "¥")
        }
    }
}

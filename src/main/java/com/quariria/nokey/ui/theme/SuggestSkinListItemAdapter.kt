/*
 * Binds each suggested SkinItem to a list cell showing its cover, its name, and either a price
 * block or a status line, chosen by isNeedShowPrice. A tag label is added when the item has a tag.
 * The market price and its symbol are struck through to set them apart from the sale price.
 */
package com.quariria.nokey.ui.theme

import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.network.entity.SkinItem
import com.quariria.nokey.network.entity.SkinKeepStatus

class SuggestSkinListItemAdapter : BaseQuickAdapter<SkinItem, BaseViewHolder>(
    R.layout.nokey_layout_theme_suggest_list_item
) {

    override fun convert(holder: BaseViewHolder, item: SkinItem) {
        val faceImg = holder.getView<ImageView>(R.id.faceImg)
        Glide.with(holder.itemView).load(item.skinCoverImgUrl).into(faceImg)
        holder.setText(R.id.title, item.skinName)

        // Price mode shows priceLayout and hides tvState, and the else branch does the reverse.
        // Both branches set every affected view because holders are reused.
        if (item.isNeedShowPrice) {
            holder.setVisible(R.id.priceLayout, true)
            holder.setGone(R.id.tvState, true)
            holder.setText(
                R.id.tvSalePrice, item.saleServiceFee?.let { "$it" } ?: "- -"
            )
            holder.setText(R.id.tvSalePriceSymbol, item.symbol)
            holder.setText(
                R.id.tvMarketPrice, strikethrough(item.marketServiceFee?.let { "$it" } ?: "- -")
            )
            holder.setText(
                R.id.tvMarketPriceSymbol, item.symbol?.let { strikethrough(it) }
            )
            // When there is no market fee, the struck "- -" text and its symbol are hidden, so
            // only the sale price remains.
            val hasPrice = item.marketServiceFee != null
            holder.setVisible(R.id.tvMarketPrice, hasPrice)
            holder.setVisible(R.id.tvMarketPriceSymbol, hasPrice)
        } else {
            holder.setGone(R.id.priceLayout, true)
            holder.setVisible(R.id.tvState, true)
            holder.setText(
                R.id.tvState,
                getStatusText(item)
            )
        }

        val tags = item.tag
        if (!tags.isNullOrEmpty()) {
            holder.setVisible(R.id.tvTag, true)
            holder.setText(R.id.tvTag, item.tag)
        } else {
            holder.setGone(R.id.tvTag, true)
        }
    }

    private fun getStatusText(item: SkinItem): String {
        // Only a keepStatus equal to SkinKeepStatus.Purchased's value gives the owned label. Any
        // other status gives an empty string, which leaves tvState visible but blank.
        return if (item.keepStatus == SkinKeepStatus.Purchased.value) {
            id2String(R.string.app_skin_status_own)
        } else {
            ""
        }
    }

    private fun strikethrough(string: CharSequence?): CharSequence {
        // Null or empty input returns an empty SpannableString, so a null symbol ends up as empty
        // text.
        if (string.isNullOrEmpty()) {
            return SpannableString("")
        }
        val ss = SpannableString(string)
        // The span covers the whole text from 0 to length. EXCLUSIVE_EXCLUSIVE stops it from
        // spreading to text inserted at either end.
        ss.setSpan(StrikethroughSpan(), 0, ss.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }

}

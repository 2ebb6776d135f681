/*
 * Binds each country code entry to a list row, showing its code and name.
 */
package com.quariria.nokey.ui.login

import android.widget.CheckBox
import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.nokey.R
import com.quariria.nokey.network.entity.response.CountCodeBean

class ChooseCountryAdapter :
    BaseQuickAdapter<CountCodeBean, BaseViewHolder>(R.layout.layout_item_choose_chountry_code)  {
    override fun convert(holder: BaseViewHolder, item: CountCodeBean) {
        holder.setText(R.id.name, "${item.code}  ${item.name}")
        // The checkbox is set on every bind, so a recycled row never keeps the previous item's
        // tick.
        holder.getView<CheckBox>(R.id.checkbox).isChecked = item.selected
    }
}

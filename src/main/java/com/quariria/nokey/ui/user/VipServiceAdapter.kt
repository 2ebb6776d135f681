/*
 * Binds each service entry to a list row, setting its label text and its icon image.
 */
package com.quariria.nokey.ui.user

import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.android.log.LogUtils
import com.quariria.nokey.R
import com.quariria.nokey.network.entity.InteligentNavigateBean

class VipServiceAdapter : BaseQuickAdapter<InteligentNavigateBean, BaseViewHolder>(
    R.layout.nokey_item_vip_service
) {

    override fun convert(holder: BaseViewHolder, item: InteligentNavigateBean) {
        // A failure while binding either view is logged rather than thrown, so one bad entry
        // leaves its row partly filled.
        runCatching {
            holder.setText(R.id.itemLabel, item.name)
            holder.setImageResource(R.id.itemIcon, item.icon)

        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }
    }
}

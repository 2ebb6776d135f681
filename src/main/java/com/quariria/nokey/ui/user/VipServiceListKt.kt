/*
 * Builds the service entries by pairing each name string with the icon resource at the same index.
 */
package com.quariria.nokey.ui.user

import com.quariria.nokey.R
import com.quariria.nokey.network.entity.InteligentNavigateBean

fun UserIntelligentServiceActivity.buildVipServiceList(): MutableList<InteligentNavigateBean> {

    return mutableListOf<InteligentNavigateBean>().apply {

        val icons = resources.obtainTypedArray(R.array.vip_icon_array)
        val labels = resources.getStringArray(R.array.vip_name_array)
        // The name array sets the count, and an index with no icon resource gets -1 as its icon
        // id.
        labels.forEachIndexed { index, label ->

            val resourceId = icons.getResourceId(index, -1)

            add(InteligentNavigateBean(resourceId, label))
        }

        // 回收TypedArray
        icons.recycle()
    }
}

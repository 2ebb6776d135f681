/*
 * Callback for a tap on an item row, given its data position.
 */
package com.chad.library.adapter.base3014.listener

import android.view.View
import com.chad.library.adapter.base3014.BaseQuickAdapter

fun interface OnItemClickListener {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}

/*
 * Callback for a tap on a registered child view, given the data position.
 */
package com.chad.library.adapter.base3014.listener

import android.view.View
import com.chad.library.adapter.base3014.BaseQuickAdapter

fun interface OnItemChildClickListener {
    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}

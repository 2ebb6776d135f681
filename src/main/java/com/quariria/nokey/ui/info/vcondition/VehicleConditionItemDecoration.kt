/*
 * Spaces out the items of a vertical linear list. Every item gets 30 dp above it and only the last
 * one gets 30 dp below, which pads both ends of the list.
 */
package com.quariria.nokey.ui.info.vcondition

import com.blankj.utilcode.util.SizeUtils
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class VehicleConditionItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        // Assumes a LinearLayoutManager is attached. Horizontal lists get no offsets at all.
        val orientation: Int = (layoutManager as LinearLayoutManager?)!!.orientation
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = SizeUtils.dp2px(30f)
            val adapter = parent.adapter
            if (adapter != null) {
                // Adapter positions start at zero, so position plus one equals itemCount only for
                // the last item; with 5 items that is position 4.
                if (adapter.itemCount == parent.getChildAdapterPosition(view) + 1) {
                    outRect.bottom = SizeUtils.dp2px(30f)
                }
            }
        }
    }
}

/*
 * Adds vertical space between the rows of a grid list: every item below the first row gets a 40dp
 * top offset, and other layout managers get the default offsets.
 */
package com.quariria.nokey.ui.v2.map

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

class DrivingDataInfoItemDecoration(private val spanCount: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        if (layoutManager !is GridLayoutManager) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        } else {
            val itemPosition: Int = parent.getChildAdapterPosition(view)
            // Integer division maps position to row: with spanCount 3, positions 0–2 are row 0 and
            // get no gap, and position 4 is row 1. NO_POSITION (-1) also gives row 0.
            val rowNum: Int = itemPosition / spanCount
            if (rowNum > 0) {
                outRect.top = SizeUtils.dp2px(40.0f)
            }
        }
    }
}

/*
 * Adds spacing around RecyclerView items in a vertical list. Every item but the first gets a top
 * gap, only the last gets a bottom gap, and all get left and right margins.
 */
package com.quariria.android.httplogger

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration (
    private val marginTop: Int,
    private val marginLeft: Int,
    private val marginRight: Int,
    private val marginBottom: Int
): RecyclerView.ItemDecoration(){

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        // Needs a LinearLayoutManager, or the cast throws; horizontal lists get no offsets.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        if (layoutManager.orientation == RecyclerView.VERTICAL) {
            // With three items, item 0 has top 0, items 1 and 2 have marginTop, and only item 2
            // has marginBottom.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 0
            } else {
                outRect.top = marginTop
            }

            if (parent.getChildAdapterPosition(view) == layoutManager.itemCount - 1) {
                outRect.bottom = marginBottom
            } else {
                outRect.bottom = 0
            }
            outRect.left = marginLeft
            outRect.right = marginRight
        }
    }

}

/*
 * Adds spacing around staggered grid items: outer edges get a full gap and inner edges half, so
 * neighbouring columns end up exactly spacing apart.
 */
package com.quariria.nokey.ui.v3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class StaggeredItemDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The cast throws if the RecyclerView uses another layout manager.
        val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val spanINdex = lp.spanIndex
        // Example with spacing 20: first column left 20, right 10; middle columns 10 and 10; last
        // column 10 and 20.
        when (spanINdex) {
            0 -> {
                outRect.left = spacing
                outRect.right = outRect.left / 2
            }
            spanCount - 1 -> {
                outRect.left = spacing / 2
                outRect.right = spacing
            }
            else -> {
                outRect.left = spacing / 2
                outRect.right = spacing / 2
            }
        }
        // Only a bottom gap is added, so no extra space appears above the first row.
        outRect.top = 0
        outRect.bottom = spacing
    }
}

/*
 * Spaces the cards of a GridLayoutManager grid: 6dp above every row except the first, 3dp on the
 * inner side of the first and last columns, and nothing extra for middle columns; other layout
 * managers get the default offsets.
 */
package com.quariria.nokey.ui.v2.lovekey

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * 商品 recyclerView 的 ItemDecoration
 */

class LoveKeySendItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            // position / spanCount is the row index; with 4 columns, position 5 is row 1 and gets
            // 6dp on top.
            val position = parent.getChildAdapterPosition(view)

            //头部间距
            if (position / spanCount > 0) {
                outRect.top = SizeUtils.dp2px(6f)
            } else {
                outRect.top = 0
            }

            // A remainder of 1 marks the first column and 0 the last; with 4 columns, position 0
            // gets 3dp on the right and position 3 gets 3dp on the left, while positions 1 and 2
            // keep the rect as passed in.
            when ((position + 1) % spanCount) {
                1 -> {
                    outRect.left = 0
                    outRect.right = SizeUtils.dp2px(3f)
                }
                0 -> {
                    outRect.left = SizeUtils.dp2px(3f)
                    outRect.right = 0
                }
                else -> {
                   //no-op
                }
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}

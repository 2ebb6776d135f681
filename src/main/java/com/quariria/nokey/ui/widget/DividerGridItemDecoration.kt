/*
 * Draws solid dividers mDivider pixels thick for RecyclerView grids and reserves space for them
 * through item offsets. getItemOffsets spreads the horizontal gap across the spans and always
 * reserves mDivider below each item, while onDraw paints a bar under each attached child, except
 * in the adapter's last row, and another bar to its right. Both paths take the span count from
 * getSpanCount2, which gives -1 for layout managers other than the two grid types.
 */
package com.quariria.nokey.ui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * mDivider is the bar thickness in pixels, and color is a packed ARGB value applied to the fill
 * paint.
 */
class DividerGridItemDecoration(private val mDivider: Int, @ColorInt color: Int) :
    RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        setColor(color)
        style = Paint.Style.FILL
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        drawDividers(c, parent)
    }

    private fun drawDividers(canvas: Canvas, parent: RecyclerView) {

        val childCount = parent.childCount
        val spanCount = getSpanCount2(parent)
        val itemCount = parent.adapter?.itemCount ?: 0

        // Only attached children are visited, so only the visible rows get painted bars.
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val left = child.left
            val right = child.right
            val top = child.bottom + params.bottomMargin
            val bottom = top + mDivider
            val top1 = child.top
            // The side bar starts past the right margin; left1 is passed as the rect's right edge,
            // and the bar runs from the child's top to mDivider below its bottom, so it also fills
            // the corner where the two bars meet.
            val right1 = child.right + params.rightMargin
            val bottom1 = child.bottom + mDivider
            val left1 = right1 + mDivider
            // The bottom divider is skipped for items in the last row of the adapter. For example,
            // with 8 items and span 3, only positions 0 to 5 get one.
            val position = params.viewLayoutPosition
            // When spanCount is below 1, meaning neither grid manager is in use, every child gets
            // the bottom bar.
            if (spanCount < 1 || position / spanCount < (itemCount - 1) / spanCount) {
                canvas.drawRect(
                    left.toFloat(), top.toFloat(), right.toFloat(),
                    bottom.toFloat(), dividerPaint
                )
            }
            canvas.drawRect(
                right1.toFloat(), top1.toFloat(), left1.toFloat(),
                bottom1.toFloat(), dividerPaint
            )
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val params = view.layoutParams as RecyclerView.LayoutParams
        val index = params.viewLayoutPosition
        val spanCount = getSpanCount2(parent)
        val isLastRow = isLastInRow(
            parent, index, spanCount,
            parent.adapter!!.itemCount
        )
        // With span 3 and mDivider 12, space is 8, the left offsets are 0, 4 and 8, and the right
        // offsets are 8, 4 and 0, so every gap between columns adds up to 12.
        val space = (spanCount - 1) * mDivider / spanCount
        val left = index % spanCount * (mDivider - space)
        // For a GridLayoutManager the check is true only when index is below spanCount, so extra
        // top space goes to the first row.
        val top = if (isLastRow) space else 0
        // Sets left, top, right and bottom in that order, with the bottom always mDivider.
        outRect[left, top, space - left] = mDivider
    }

    /**
     * GridLayoutManager gives true when index / spanCount is 0; a vertical staggered grid gives
     * true only when index is at least count; a horizontal staggered grid gives true when index +
     * 1 is a multiple of spanCount; any other manager gives false.
     */
    private fun isLastInRow(view: RecyclerView, index: Int, spanCount: Int, count: Int): Boolean {
        val layoutManager = view.layoutManager
        if (layoutManager is GridLayoutManager) {
            val curRowCount: Int = index / spanCount + 1
            val maxRowCount = 1
            return curRowCount == maxRowCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            if (layoutManager.orientation == StaggeredGridLayoutManager.VERTICAL) {
                val remainder = count % spanCount
                if (index >= count) {
                    return true
                }
            } else {
                if ((index + 1) % spanCount == 0) {
                    return true
                }
            }
        }
        return false
    }

    private fun getSpanCount2(parent: RecyclerView): Int {
        val layoutManager = parent.layoutManager
        var spanCount = -1
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            spanCount = layoutManager.spanCount
        }
        return spanCount
    }
}

/*
 * Spaces love-key rows: every row after the first gets the shared item spacing on its top, left
 * and right, and the first row keeps the default zero offsets. The spacing is read from resources
 * once, when the decoration is created.
 */
package com.quariria.nokey.ui.v2.lovekey

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quariria.android.utils.id2PixelSize
import com.quariria.nokey.R

class LoveKeyItemDecoration : RecyclerView.ItemDecoration() {

    //<editor-fold defaultstate = "collapsed" desc = "Load">
    private val spacing = id2PixelSize(R.dimen.quariria_item_vertical_space)
    //</editor-fold>

    //<editor-fold defaultstate = "collapsed" desc = "Init view">
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // getChildAdapterPosition returns NO_POSITION (-1) for a view with no adapter position, so
        // such views also take the default branch.
        if (position > 0) {
            // No bottom offset is set; the gap between rows comes only from the lower row's top
            // offset.
            outRect.top = spacing
            outRect.left = spacing
            outRect.right = spacing
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
    //</editor-fold>
}

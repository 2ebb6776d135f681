package com.quariria.nokey.ui.v2.control.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

class HomeSettingItemDecoration:RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only grid layouts get a top gap of SizeUtils.dp2px(14f) above every item. Other layout managers
        // keep the default offsets.
        if(parent.layoutManager is GridLayoutManager){
            outRect.top = SizeUtils.dp2px(14f)
        }else{
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}

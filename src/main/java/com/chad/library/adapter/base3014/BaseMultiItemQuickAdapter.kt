/*
 * Adapter whose rows pick their layout from each item's itemType through a type-to-layout table
 * filled by addItemType, so each type must be registered before its first holder is created; the
 * layoutResId of 0 passed to BaseQuickAdapter is never used because onCreateDefViewHolder is
 * overridden.
 */
package com.chad.library.adapter.base3014

import android.util.SparseIntArray
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder

/**
 * BaseQuickAdapter whose items choose their layout by MultiItemEntity.itemType; each type's layout
 * is registered with addItemType.
 */
abstract class BaseMultiItemQuickAdapter<T : MultiItemEntity, VH : BaseViewHolder> @JvmOverloads constructor(
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, VH>(0, data) {

    /**
     * Maps item type to layout id; a type with no entry reads back as 0.
     */
    private val layouts: SparseIntArray = SparseIntArray()

    /**
     * Item types must differ from BaseQuickAdapter's four fixed row types, or those rows are bound
     * as fixed rows.
     */
    override fun getDefItemViewType(position: Int): Int = data[position].itemType

    protected fun addItemType(type: Int, @LayoutRes layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        val layoutId = layouts.get(viewType)
        // SparseIntArray.get returns 0 for a missing key, so 0 stands for an unregistered type.
        require(layoutId != 0) { "no layout for viewType $viewType: call addItemType() first" }
        return createBaseViewHolder(parent, layoutId)
    }
}

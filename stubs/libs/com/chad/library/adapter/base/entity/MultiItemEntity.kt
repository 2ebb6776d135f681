// Stand-in for BaseRecyclerViewAdapterHelper v3 (com.github.CymChad:BaseRecyclerViewAdapterHelper, JitPack only,
// no registry here serves it): the MultiItemEntity interface that multi-type list items implement.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}

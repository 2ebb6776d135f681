/*
 * Sorts entries by HomeModelEntity.itemType in ascending order, and any other element type throws
 * ClassCastException.
 */
package com.quariria.nokey.ui.v2.control.model

import com.quariria.nokey.ui.v3.HomeModelEntity

class ItemTypeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues((o1 as HomeModelEntity).itemType, (o2 as HomeModelEntity).itemType)
}

/*
 * List entry for a multi-type adapter, identified by its item type alone.
 */
package com.quariria.nokey.ui.v3;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class HomeModelEntity implements MultiItemEntity {
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeModelEntity)) return false;
        HomeModelEntity bean = (HomeModelEntity) o;
        // Equality uses only the item type, so any two entries of the same type are equal.
        // hashCode matches this, so a hash set keeps at most one entry per type.
        return this.getItemType() == bean.getItemType();
    }

    public HomeModelEntity(int itemType) {
        this.itemType = itemType;
    }

    private final int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(getItemType());
    }

    @Override
    public String toString() {
        return "HomeModelEntity(itemType=" + getItemType() + ')';
    }
}

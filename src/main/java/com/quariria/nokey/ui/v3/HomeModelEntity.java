package com.quariria.nokey.ui.v3;

import p2.a_2;

/**
 * Only itemType matters, so two entities of the same type are equal and a hash set keeps one.
 */
public final class HomeModelEntity implements a_2 {
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeModelEntity)) return false;
        HomeModelEntity bean = (HomeModelEntity) o;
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

/*
 * Records a key function, its order in the board layout and whether it is locked, as a plain value
 * holder.
 */
package com.example.kydzremotegenerator.model.key_value.bean;

public class KYSlaveKeyValueItem {
    /** 按键功能类型*/
    public KYKeyFunc keyValue;
    /** 该功能在该版型中按键的排序*/
    public int index;
    /** 是否锁定*/
    public boolean isLocked;
    public KYSlaveKeyValueItem(KYKeyFunc keyValue, int index, boolean isLocked){
        this.keyValue = keyValue;
        this.index = index;
        this.isLocked = isLocked;
    }

    public int getIndex() {
        return index;
    }

    public KYKeyFunc getKeyValue() {
        return keyValue;
    }

    public boolean isLocked() {
        return isLocked;
    }

    /**
     * Fields are concatenated directly, so a null keyValue prints as null instead of throwing.
     */
    @Override
    public String toString() {
        return "KYSlaveKeyValueItem{" +
                "keyValue=" + keyValue +
                ", index=" + index +
                ", isLocked=" + isLocked +
                '}';
    }
}

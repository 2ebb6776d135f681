/*
 * Holds one key function's position in a board layout, together with its I/O port and icon name,
 * set in the constructor and readable through getters.
 */
package com.example.kydzremotegenerator.model.key_value.bean;

/** 原始键值项，每一个按键功能都有一个与之对应的ioport*/
public class KYRawKeyValueItem {
    /** 按键功能类型*/
    public KYKeyFunc kyKeyFunc;
    /** 该功能在该版型中按键的排序*/
    public int index;
    /** 按键功能对应的IO口*/
    public KYKeyValueIOPort ioPort;
    /** 版型配置里功能对应的图片*/
    public String iconName;

    public KYRawKeyValueItem(KYKeyFunc kyKeyFunc,
                             int index,
                             KYKeyValueIOPort ioPort,
                             String iconName){
        this.kyKeyFunc = kyKeyFunc;
        this.index = index;
        this.ioPort = ioPort;
        this.iconName = iconName;
    }

    public int getIndex() {
        return index;
    }

    public String getIconName() {
        return iconName;
    }

    public KYKeyValueIOPort getIoPort() {
        return ioPort;
    }


    public KYKeyFunc getKyKeyFunc(){
        return this.kyKeyFunc;
    }


    /**
     * Calls name() on kyKeyFunc and ioPort, so both must be non-null; a null iconName just prints
     * as null.
     */
    @Override
    public String toString() {
        return "KYRawKeyValueItem{" +
                "kyKeyFunc=" + kyKeyFunc.name() +
                ", index=" + index +
                ", ioPort=" + ioPort.name() +
                ", iconName='" + iconName + '\'' +
                '}';
    }
}

/*
 * Pairs a raw key entry with its slave key entry so that both travel as one value.
 */
package com.example.kydzremotegenerator.model.key_value.bean;

public class KYKyValueStruct {
    public KYRawKeyValueItem rawKeyValueItem;
    public KYSlaveKeyValueItem slaveKeyValueItem;
    public KYKyValueStruct(KYRawKeyValueItem rawKeyValueItem,
                           KYSlaveKeyValueItem otherKeyValueItem){
        this.rawKeyValueItem = rawKeyValueItem;
        this.slaveKeyValueItem = otherKeyValueItem;
    }

    public KYRawKeyValueItem getRawKeyValueItem() {
        return rawKeyValueItem;
    }

    public KYSlaveKeyValueItem getSlaveKeyValueItem() {
        return slaveKeyValueItem;
    }

    /**
     * Calls toString on both items, so it throws NullPointerException if either one was passed in
     * as null.
     */
    @Override
    public String toString() {
        return "KYKyValueStruct{" +
                "rawKeyValueItem=" + rawKeyValueItem.toString() +
                ", slaveKeyValueItem=" + slaveKeyValueItem.toString() +
                '}';
    }
}

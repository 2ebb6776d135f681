/*
 * Lists the skin usage states, each with a fixed int code from 0 (None) to 3 (Purchased); entries
 * holds the constants in declaration order.
 */
package com.quariria.nokey.network.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 皮肤的使用状态
 */
public enum SkinKeepStatus {
    None(0),
    Trial(1),
    TrialExpired(2),
    Purchased(3);
    private final int value;

    public final int getValue() {
        return this.value;
    }

    /**
     * Built once from values().
     */
    private static final EnumEntries<SkinKeepStatus> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SkinKeepStatus> getEntries() {
        return entries;
    }

    SkinKeepStatus(int value) {
        this.value = value;
    }
}

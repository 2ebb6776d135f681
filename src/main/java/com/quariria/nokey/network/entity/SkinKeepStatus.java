package com.quariria.nokey.network.entity;

import m9.a_2;
import m9.b_2;

/**
 * 皮肤的使用状态
 */
public enum SkinKeepStatus {
    /**
     * The values 0 to 3 currently match declaration order.
     */
    None(0),
    Trial(1),
    TrialExpired(2),
    Purchased(3);
    private final int value;

    public final int getValue() {
        return this.value;
    }

    private static final a_2 entries = b_2.a(values());

    public static a_2 getEntries() {
        return entries;
    }

    SkinKeepStatus(int value) {
        this.value = value;
    }
}

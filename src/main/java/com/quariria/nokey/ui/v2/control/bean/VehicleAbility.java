/*
 * Enumerates vehicle abilities, each carrying a single-bit integer code, and exposes the constants
 * as a Kotlin EnumEntries list.
 */
package com.quariria.nokey.ui.v2.control.bean;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 车辆能力
 */
public enum VehicleAbility {
    BLE(1),
    /**
     * Codes 1 and 2 occupy separate bits, so they can be OR-ed into one mask.
     */
    REMOTE(1 << 1);

    private static final EnumEntries<VehicleAbility> $ENTRIES = EnumEntriesKt.enumEntries(values());
    final private int code;

    VehicleAbility(int code) {
        this.code = code;
    }

    public static EnumEntries<VehicleAbility> getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return code;
    }
}

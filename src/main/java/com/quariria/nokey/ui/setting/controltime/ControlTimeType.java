/*
 * Fixed table of adjustable execution-time settings: each constant pairs a byte index with a min,
 * max and default value, a picker step and a command step, a display label and the string key it
 * is stored under, and the getters only read these final fields.
 */
package com.quariria.nokey.ui.setting.controltime;

public enum ControlTimeType {

    LOCK((byte) 0, 300, 1500, 300, 50, 50, "闭锁执行时间", "key_lock_time"),
    UNLOCK((byte) 1, 300, 1500, 300, 50, 50, "开锁执行时间", "key_un_lock_time"),
    TRUCK((byte) 2, 300, 8000, 3000, 100, 50, "尾门执行时间", "key_truck_time"),

    SEARCH((byte) 3, 300, 1500, 300, 50, 50, "寻车执行时间", "key_search_time"),
    LOCK_CLOSE_WINDOW((byte) 4, 3000, 18000, 5000, 1000, 100, "闭锁升窗执行时间", "key_lock_close_window"),

    TRUCK_1((byte) 5, 300, 2000, 300, 100, 50, "尾门第一次执行时间", "key_truck_time_1"),
    TRUCK_2((byte) 2, 300, 8000, 3000, 100, 50, "尾门第二次执行时间", "key_truck_time_2");
    private final byte index;
    private final int min;
    private final int max;
    private final int defaultValue;
    /**
     * Picker increment, kept apart from cmdStep: TRUCK moves by 100 here but uses 50 for commands,
     * while LOCK uses 50 for both.
     */
    private final int pickerStep;
    private final int cmdStep;
    private final String label;
    /**
     * Storage key; each constant has its own, so TRUCK_1 and TRUCK_2 are stored separately from
     * TRUCK.
     */
    private final String key;

    ControlTimeType(byte index, int min, int max, int defaultValue, int pickerStep, int cmdStep, String label, String key) {
        this.index = index;
        this.min = min;
        this.max = max;
        this.defaultValue = defaultValue;
        this.pickerStep = pickerStep;
        this.cmdStep = cmdStep;
        this.label = label;
        this.key = key;
    }

    public final int getCmdStep() {
        return cmdStep;
    }

    public final int getDefault() {
        return defaultValue;
    }

    public final byte getIndex() {
        return index;
    }

    public final String getKey() {
        return key;
    }

    public final String getLabel() {
        return label;
    }

    public final int getMax() {
        return max;
    }

    public final int getMin() {
        return min;
    }

    public final int getPickerStep() {
        return pickerStep;
    }
}

/*
 * Close and open actions for the 0040 command set, each pairing byte code 0 or 1 with a
 * description. Per those descriptions, the same two codes serve locks, windows and air
 * conditioning.
 */
package com.quariria.nokey.command.cmd0040;

public enum Command0040ActionType {


    CLOSE((byte) 0, "锁里面的上锁、车窗里面的关窗、空调里面的关闭空调..."),

    OPEN((byte) 1, "锁里面的解锁、车窗里面的开窗、空调里面的打开空调..."),


    ;


    private final byte value;
    private final String desc;


    Command0040ActionType(byte value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public final String getDesc() {
        return desc;
    }

    public final byte getValue() {
        return value;
    }
}

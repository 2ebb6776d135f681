/*
 * Two command actions, each carrying a byte code read through getValue: CLOSE is 0 and OPEN is 1.
 */
package com.quariria.nokey.command;

public enum CommandAction {
    // 关门、离车锁车
    CLOSE((byte) 0),

    // 开门、解锁
    OPEN((byte) 1),

    ;


    CommandAction(byte value) {
        this.value = value;
    }


    private final byte value;


    public final byte getValue() {
        return value;
    }
}

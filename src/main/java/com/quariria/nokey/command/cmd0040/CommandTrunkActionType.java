/*
 * Trunk actions as byte codes with descriptions: OPEN is 1, DoubleClick is 3 and LongClick is 4,
 * and no constant uses 2. The descriptions tie OPEN to older firmware and the other two to
 * double-click and long-press triggers.
 */
package com.quariria.nokey.command.cmd0040;

/**
 * 车身控制指令
 *
 * @note 后备箱的操作
 */
public enum CommandTrunkActionType {

    OPEN((byte) 1, "后备箱，开，老固件"),

    DoubleClick((byte) 3, "后备箱，双击启动"),

    LongClick((byte) 4, "后备箱，长按启动"),

    ;

    private final byte value;
    private final String desc;


    CommandTrunkActionType(byte value, String desc) {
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

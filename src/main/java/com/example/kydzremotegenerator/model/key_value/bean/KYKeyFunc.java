/*
 * Names the key functions a remote can carry and maps each one to a single-bit code, from 0x0001
 * for LOCK up to 0x0080, with NONE as 0; value2KYFunc turns a code back into its constant.
 */
package com.example.kydzremotegenerator.model.key_value.bean;

public enum KYKeyFunc {
    /** 无效键值*/
    NONE(),// 0x0000
    /** 上锁键值 */
    LOCK(), // 0x0001
    /** 解锁键值 */
    UNLOCK(),// 0x0002
    /** 后备箱键值*/
    TRUNK(),// 0x0004
    /** 恐慌键值 */
    PANIC(),// 0x0008
    /** 引擎启动键值 */
    ENGINE(),// 0x0010
    /** 预留 */
    RESERVED1(),// 0x0020
    /** 预留 */
    RESERVED2(),// 0x0040
    /** 预留 */
    RESERVED3();// 0x0080

    /**
     * The default label shares NONE's branch, so any constant without its own case reports 0.
     */
    public int getValue(){
        switch (this){
            default:
            case NONE:
                return 0;
            case PANIC:
                return 0x0008;
            case ENGINE:
                return 0x0010;
            case RESERVED1:
                return 0x0020;
            case RESERVED2:
                return 0x0040;
            case RESERVED3:
                return 0x0080;
            case LOCK:
                return 0x0001;
            case UNLOCK:
                return 0x0002;
            case TRUNK:
                return 0x0004;

        }
    }
    /**
     * Only exact single-bit codes match: 0x0004 gives TRUNK, while a combined mask such as 0x0003
     * or any unknown value falls back to NONE.
     */
    public static KYKeyFunc value2KYFunc(int value){
        if (value == LOCK.getValue()) return LOCK;
        else if (value == UNLOCK.getValue()) return UNLOCK;
        else if (value == TRUNK.getValue()) return TRUNK;
        else if (value == PANIC.getValue()) return PANIC;
        else if (value == ENGINE.getValue()) return ENGINE;
        else if (value == RESERVED1.getValue()) return RESERVED1;
        else if (value == RESERVED2.getValue()) return RESERVED2;
        else if (value == RESERVED3.getValue()) return RESERVED3;
        else return NONE;
    }
}

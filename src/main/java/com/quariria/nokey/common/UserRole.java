/*
 * User roles with numeric keys 1 to 3 and display titles. getKey returns the code, getTitle
 * returns the title, and isMaster is true only for MASTER.
 */
package com.quariria.nokey.common;

public enum UserRole {
    MASTER(1, "车主"),
    SHARER(2, "共享者"),
    FAMLIY(3, "家人");


    private final int code;
    private final String title;


    UserRole(int code, String title) {
        this.code = code;
        this.title = title;
    }


    public final int getKey() {
        return this.code;
    }

    public final String getTitle() {
        return this.title;
    }


    public final boolean isMaster() {
        return this == MASTER;
    }


}

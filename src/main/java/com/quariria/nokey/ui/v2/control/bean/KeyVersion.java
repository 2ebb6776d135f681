/*
 * Two key variants, each with an integer type code: PRO is 0 and Lite is 1.
 */
package com.quariria.nokey.ui.v2.control.bean;

public enum KeyVersion {
    PRO(0),
    Lite(1);

    private final int type;

    KeyVersion(int type) {
        this.type = type;
    }


    public final int getType() {
        return type;
    }

}

/*
 * Named integer log type codes from 0 to 3, held as compile-time constants.
 */
package com.quariria.nokey.component.log.db;

public final class BaseLog2023Kt {


    public static final int AllLogType = 0;
    public static final int EventLogType = 1;
    public static final int AppLogType = 2;
    public static final int Go2BackgroundType = 3;
}

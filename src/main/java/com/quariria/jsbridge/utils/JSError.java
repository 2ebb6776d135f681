/*
 * Integer result codes kept as static constants; the private constructor leaves INSTANCE as the
 * only instance.
 */
package com.quariria.jsbridge.utils;

public final class JSError {

    public static final int INVALID_SERVICE = 3003;
    public static final int INVALID_INPUT = 3000;
    public static final int NOT_ENABLE_NETWORK = 4000;
    public static final int DISCONNECT_VEHICLE = 4006;
    public static final int COMMAND_EXECUTING = 10003;
    public static final int INVALID_PKD = 10004;
    public static final int DOWNLOAD_KEY_FAILED = 10005;
    public static final int SCAN_CANCELLED = 10002;
    public static final int PARSE_FAILED = 10001;
    /**
     * SUCCESS (200), OK (0) and FAILED (1) are separate values, so check for the specific code a
     * caller returns.
     */
    public static final int SUCCESS = 200;
    public static final int FAILED = 1;
    public static final int OK = 0;
    public static final int NOT_INIT = 1010;

    public static final JSError INSTANCE = new JSError();

    private JSError() {

    }
}

/*
 * Checked exception holding an int code: 9800 from the no-argument constructor, and -1 from the
 * byte constructor, which ignores its argument.
 */
package com.quariria.nokeeu.security.exception;

public class ErrorCodeException extends Exception {
    private int code;

    public ErrorCodeException() {
        code = 9800;
    }

    public ErrorCodeException(byte ignored) {
        code = -1;
    }

    public final int getCode() {
        return code;
    }

}

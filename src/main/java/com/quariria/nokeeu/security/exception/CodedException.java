/*
 * Both constructors yield code 9800, because the byte one implicitly calls super().
 */
package com.quariria.nokeeu.security.exception;

public final class CodedException extends ErrorCodeException {

    public CodedException() {
        super();
    }

    public CodedException(byte ignored) {
    }
}

/*
 * Listener with one method for success and one that receives an ErrorCodeException on failure.
 */
package com.quariria.nokeeu.security.callback;

import com.quariria.nokeeu.security.exception.ErrorCodeException;

public interface KeyCallback {
    void onComplete();

    void onError(ErrorCodeException errorCodeException);
}

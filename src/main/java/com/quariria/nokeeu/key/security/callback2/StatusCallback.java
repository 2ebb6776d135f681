/*
 * Reports an operation's end either as completion or as a failure code.
 */
package com.quariria.nokeeu.key.security.callback2;

public interface StatusCallback {

    void onComplete();

    void onFail(int errorCode);

}

/*
 * Receives the inspector chain's outcome: success, or failure with a message.
 */
package com.quariria.nokeeu.key.security.callback;

public interface ResultCallback {

    void onSuccess();

    void onFailure(String errorMsg);
}

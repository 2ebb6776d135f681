/*
 * Push registration result: a PushToken on success, or an error code and description.
 */
package com.quariria.android.push.base;

public interface IPRegisterCallback {
    void onSuccess(PushToken token);
    void onFailure(String errCode, String errDesc);
}

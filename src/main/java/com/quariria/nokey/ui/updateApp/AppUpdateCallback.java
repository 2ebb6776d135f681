/*
 * Callback telling a caller whether loading an app update failed or succeeded.
 */
package com.quariria.nokey.ui.updateApp;

public interface AppUpdateCallback {

    void updateLoadError();

    void updateLoadSuccess();

}

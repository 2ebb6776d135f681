/*
 * Listener for an update's lifecycle: start, integer progress, then success or error.
 */
package com.quariria.nokey.ui.updateApp;

public interface UpdateProgressListener {
    void start();

    void update(int progress);

    void success();

    void error();
}

/*
 * Reports a status read: whether it timed out, plus an int enable value.
 */
package com.example.kydzremotegenerator.callback;

public interface ReadStatusCallback {

    void onReadComplete(boolean isTimerOut, int isEnable);
}

/*
 * Reports a write result: a timeout flag and an int success value.
 */
package com.example.kydzremotegenerator.callback;

public interface WriteStatusCallback {

    void onWriteComplete(boolean isTimeOut, int isSuccess);
}

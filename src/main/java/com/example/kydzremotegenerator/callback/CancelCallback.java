/*
 * Receives a single no-argument notification that cancelling has happened.
 */
package com.example.kydzremotegenerator.callback;

public interface CancelCallback {

    void OnCanceled();
}

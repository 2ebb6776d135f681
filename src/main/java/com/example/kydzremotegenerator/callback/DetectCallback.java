/*
 * Receives a detection result as an int type and a JSON string.
 */
package com.example.kydzremotegenerator.callback;

public interface DetectCallback {

    void onDetectComplete(int type, String jsonString);
}

/*
 * Receives generation progress (step name, percent), outcome, key-map reads and key switches;
 * startGenerateForData reports through OnError.
 */
package com.example.kydzremotegenerator.callback;

import java.util.HashMap;

public interface GeneratorListener {
    void OnStepProcess(String step, int percent);

    void OnSuccess();

    void OnError(String error);

    void OnReadKeyMap(HashMap<String, String> keyMap);

    void OnReadKeyMapFail();

    void OnSwitchKeySuccess();

    void OnSwitchKeyFail();
}

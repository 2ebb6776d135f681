/*
 * Gives the signal strength read as a float, or an int failure status.
 */
package com.example.kydzremotegenerator.callback;

public interface ReadParamCallback {
    void didReadSignalStrengthValue(float value);

    void didFail(int status);
}

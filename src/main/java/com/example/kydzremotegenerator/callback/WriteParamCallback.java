/*
 * Reports the updated signal strength as a float, or an int failure status.
 */
package com.example.kydzremotegenerator.callback;

public interface WriteParamCallback {
    void updateSlaveSignalStrengthValue(float value);

    void didFail(int status);
}

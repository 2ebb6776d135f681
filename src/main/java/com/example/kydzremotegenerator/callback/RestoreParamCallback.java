/*
 * Reports the slave signal strength value after a reset, as a float.
 */
package com.example.kydzremotegenerator.callback;

public interface RestoreParamCallback {
    void didResetSlaveSignalStrengthValue(float value);
}

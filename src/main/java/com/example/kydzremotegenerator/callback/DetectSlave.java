/*
 * Exposes one action, detectSlaveType, that takes and returns nothing.
 */
package com.example.kydzremotegenerator.callback;

public interface DetectSlave {

    void detectSlaveType();
}

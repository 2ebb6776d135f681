/*
 * Reports a successful power write, or an error as a string.
 */
package com.example.kydzremotegenerator.callback;

/**
 * @description: 设置板卡发射功率
 **/
public interface TransmitPowerWriteListener {

    void writeSuccess();

    void error(String error);
}

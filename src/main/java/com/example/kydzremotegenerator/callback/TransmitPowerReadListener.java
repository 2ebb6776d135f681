/*
 * Reports a read power level as an int, or an error as a string.
 */
package com.example.kydzremotegenerator.callback;

/**
 * @description: 读取板卡发射功率
 **/
public interface TransmitPowerReadListener {

    void readSuccess(int level);

    void error(String error);
}

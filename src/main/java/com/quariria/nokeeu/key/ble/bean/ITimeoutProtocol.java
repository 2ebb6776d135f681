package com.quariria.nokeeu.key.ble.bean;

/**
 * 支持超时的协议；超时时间不大于 0 时不做超时判断.
 */
public interface ITimeoutProtocol {

    /**
     * 超时时间，单位毫秒
     */
    long getTimeoutMillisecond();
}

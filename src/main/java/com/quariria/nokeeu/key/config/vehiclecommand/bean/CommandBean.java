/*
 * Has getters only, and no setter or constructor sets the fields. Unset ints read 0 and value
 * reads null.
 */
package com.quariria.nokeeu.key.config.vehiclecommand.bean;

/**
 * 配置文件中的一条车控指令：编码、指令值（十六进制字符串）和超时时间（秒）
 */
public class CommandBean {

    private int encode;

    private String value;

    private int timeout;

    public int getEncode() {
        return encode;
    }

    public String getValue() {
        return value;
    }

    public int getTimeout() {
        return timeout;
    }
}

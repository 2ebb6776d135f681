/*
 * Log capture channels, each holding a fixed integer (App 0, AppWidget 1) that getChannel returns.
 */
package com.quariria.nokey.component.log;

/**
 * 日志采集的通道
 * */
public enum LogChannel {
    App(0), // 默认app 采集到的日志
    AppWidget(1); // appWidget 采集到的日志
    private final int channel;

    LogChannel(int channel) {
        this.channel = channel;
    }

    public final int getChannel() {
        return channel;
    }
}

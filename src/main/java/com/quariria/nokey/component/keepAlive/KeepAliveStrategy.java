/*
 * Keep-alive strategies, each with a fixed integer id from 1 to 3 that getStrategyId returns,
 * independent of the ordinal.
 */
package com.quariria.nokey.component.keepAlive;

/**
 * 应用保活服务的保活策略
 **/
public enum KeepAliveStrategy {
    High(1), // 高保活
    Tesla(2), // 特斯拉策略
    PeakUsage(3); // 巅峰使用


    private final int strategyId;

    KeepAliveStrategy(int strategyId) {
        this.strategyId = strategyId;
    }

    public final int getStrategyId() {
        return strategyId;
    }
}

/*
 * A singleton KeyedPool whose generate returns a new BleBizConnector each time the base pool calls
 * it. The instance is created lazily with double-checked locking.
 */
package com.quariria.nokeeu.key.ble;

import com.quariria.nokeeu.key.cache.KeyedPool;

/**
 * 产生BleBizConnector的工厂类
 */
public class BleConnectorFactory extends KeyedPool {

    /**
     * volatile makes the double-checked creation publish a fully built instance to other threads.
     */
    private static volatile BleConnectorFactory instance;

    public static BleConnectorFactory getInstance() {
        if (instance == null) {
            synchronized (BleConnectorFactory.class) {
                if (instance == null) {
                    instance = new BleConnectorFactory();
                }
            }
        }
        return instance;
    }

    private BleConnectorFactory() {
    }

    @Override
    public Object generate() {
        return new BleBizConnector();
    }
}

/*
 * Holds one process-wide pool whose generate hook gives the KeyedPool base a new NotifyOpener each
 * time it asks for an object.
 */
package com.quariria.nokeeu.key.ble.factory;

import com.quariria.nokeeu.key.cache.KeyedPool;
import com.quariria.nokeeu.key.compat.stone.business.notify.NotifyOpener;

/**
 *  Function：工厂
 */
public final class PoolFactory extends KeyedPool {
    /**
     * 获取工厂单例对象
     *
     * @return PoolFactory
     */
    public static PoolFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    private PoolFactory(){
    }

    @Override
    public final Object generate() {
        return new NotifyOpener();
    }

    public static final class InstanceHolder {
        /**
         * The constructor is private, so this is the only PoolFactory, and it is built when
         * InstanceHolder is first loaded.
         */
        private static final PoolFactory INSTANCE = new PoolFactory();

        public static PoolFactory getInstance() {
            return INSTANCE;
        }
    }
}

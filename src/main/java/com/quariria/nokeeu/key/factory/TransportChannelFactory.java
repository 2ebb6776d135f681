/*
 * Same lazy-holder singleton, except generate() returns a new XMessageReceiver on every call; the
 * instance is created when the holder class is first initialized by a getInstance() call.
 */
package com.quariria.nokeeu.key.factory;

import com.quariria.nokeeu.key.cache.KeyedPool;
import com.quariria.nokeeu.key.xplan.transport.XMessageReceiver;

public final class TransportChannelFactory extends KeyedPool {

    public static TransportChannelFactory getInstance(){
        return TransportChannelFactoryHolder.getInstance();
    }

    public static final class TransportChannelFactoryHolder{

        private static final TransportChannelFactory INSTANCE = new TransportChannelFactory();

        public static TransportChannelFactory getInstance(){
            return INSTANCE;
        }

    }

    /**
     * Private, so no instance exists besides INSTANCE.
     */
    private TransportChannelFactory(){

    }

    @Override
    public final Object generate() {
        return new XMessageReceiver();
    }
}

/*
 * Keeps one shared KeyedPool subclass whose generate() override returns a new XMessageQueue on
 * every call; the nested holder builds that instance when its class is first initialized, through
 * getInstance().
 */
package com.quariria.nokeeu.key.factory;

import com.quariria.nokeeu.key.cache.KeyedPool;
import com.quariria.nokeeu.key.xplan.transport.XMessageQueue;

public final class AltTransportChannelFactory extends KeyedPool {

    public static AltTransportChannelFactory getInstance(){
        return AltTransportChannelFactoryHolder.getInstance();
    }

    public static final class AltTransportChannelFactoryHolder{

        private static final AltTransportChannelFactory INSTANCE = new AltTransportChannelFactory();

        public static AltTransportChannelFactory getInstance(){
            return INSTANCE;
        }

    }

    /**
     * Private, so the holder's INSTANCE stays the only object.
     */
    private AltTransportChannelFactory(){

    }

    @Override
    public final Object generate() {
        return new XMessageQueue();
    }
}

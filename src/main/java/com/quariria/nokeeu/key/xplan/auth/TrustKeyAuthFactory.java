/*
 * Lazily created singleton KeyedPool whose generate method returns a new TrustKeyAuth each time.
 * The volatile field with double-checked locking makes concurrent first calls share one factory.
 */
package com.quariria.nokeeu.key.xplan.auth;

import com.quariria.nokeeu.key.cache.KeyedPool;

public class TrustKeyAuthFactory extends KeyedPool {

    private TrustKeyAuthFactory() {
    }

    private static volatile TrustKeyAuthFactory instance;

    public static TrustKeyAuthFactory getInstance() {
        if (instance == null) {
            synchronized (TrustKeyAuthFactory.class) {
                if (instance == null) {
                    instance = new TrustKeyAuthFactory();
                }
            }
        }
        return instance;
    }

    @Override
    public Object generate() {
        return new TrustKeyAuth();
    }
}

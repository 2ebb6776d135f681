/*
 * Caches one instance per string key, creating a missing one through the subclass's generate.
 */
package com.quariria.nokeeu.key.cache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 基于KEY的实例池缓存，缺失时通过generate()创建实例。
 */
public abstract class KeyedPool<T> {
    private ConcurrentHashMap<String, T> pool = new ConcurrentHashMap<>();

    public T get(String key) {
        T instance = pool.get(key);
        if (instance == null) {
            // computeIfAbsent runs generate at most once per missing key even under concurrent
            // calls; if generate returns null, nothing is stored and null is returned.
            instance = pool.computeIfAbsent(key, k -> generate());
        }
        return instance;
    }

    public abstract T generate();

    public ConcurrentHashMap<String, T> getMultitonPool() {
        return pool;
    }
}

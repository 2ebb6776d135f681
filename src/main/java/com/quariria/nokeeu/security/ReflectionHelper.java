/*
 * Calls a static two-argument method named x on a class that ReflectionCache resolves at run time.
 * The Method is cached under a fixed key so later calls skip the lookup, and any failure is
 * rethrown unchecked.
 */
package com.quariria.nokeeu.security;

import android.view.View;
import android.view.ViewConfiguration;

import reflection.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

public class ReflectionHelper {
    public byte[] payload;

    /**
     * 通过反射调用运行时解析的类中的静态方法 x，方法对象会被缓存
     */
    public static void invokeReflective(Object cls, Object obj) {
        try {
            try {
                Object[] objArr = new Object[2];
                objArr[1] = obj;
                objArr[0] = cls;
                Map<Integer, Object> cache = ReflectionCache.methodCache;
                Object method = cache.get(534945973);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.loadClass((char) (25823 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                            1449 - View.combineMeasuredStates(0, 0), 24 - (ViewConfiguration.getEdgeSlop() >> 16)))
                            .getMethod("x", Object.class, Object.class);
                    cache.put(534945973, method);
                }
                ((Method) method).invoke(null, objArr);
                return;
            } catch (Throwable e) {
                // invoke wraps whatever x throws in an exception whose cause is the real error, so
                // that cause is rethrown; failures without a cause propagate as they are.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable escape unchanged; the return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}

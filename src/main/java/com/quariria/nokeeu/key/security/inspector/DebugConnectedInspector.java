/*
 * Second check in the chain, reason code 109: it resolves a static method taking one int, invokes
 * it with 1, and passes the returned int to finish. The resolved Method is stored in the shared
 * ReflectionCache.cache map under a fixed key, so class loading and name decoding run only on the
 * first call in the process. On pass it starts DebugKeyInspector with the same callback.
 */
package com.quariria.nokeeu.key.security.inspector;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;

import reflection.ReflectionCache;

import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.callback.ResultCallback;

import java.lang.reflect.Method;
import java.util.Map;

final class DebugConnectedInspector extends BaseInspector {
    private static final byte[] ENCODED_BYTES = {};
    private static final int ENCODING_SEED = 233;

    public DebugConnectedInspector(Context contextRef, ResultCallback callback) {
        super(contextRef, callback);
        tag = "DebugConnectedInspector";
    }

    @Override
    public final int reasonCode() {
        return 109;
    }

    @Override
    public final void check() {
        try {
            // A cleared Context counts as a pass, so the chain goes on to the next inspector.
            if (contextRef.get() == null) {
                LogUtils.e(tag, "context is null");
                finish(1);
                return;
            }
            int ret;
            try {
                Object[] args = {1};
                // 反射获取检测方法并缓存
                Map<Integer, Object> cache = ReflectionCache.cache;
                Object method = cache.get(-1782031593);
                if (method == null) {
                    // These three values come from platform calls evaluated at run time and go to
                    // ReflectionCache.loadClass unchanged.
                    char classKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                    int classOffset = 89 - (android.os.Process.myPid() >> 22);
                    float length = PointF.length(0.0F, 0.0F);
                    Class<?> target = (Class<?>) ReflectionCache.loadClass(classKey, classOffset,
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 26);
                    byte seed = ENCODED_BYTES[5];
                    Object[] name = new Object[1];
                    // decodeName returns through name[0]; getMethod then needs an exact (int)
                    // signature or throws NoSuchMethodException.
                    decodeName(seed, seed, seed, name);
                    method = target.getMethod((String) name[0], int.class);
                    cache.put(-1782031593, method);
                }
                ret = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            finish(ret);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 解码方法名
    private static void decodeName(short valueSeed, byte lengthSeed, int indexSeed, Object[] out) {
        int index = 3 - indexSeed * 4;
        byte[] data = ENCODED_BYTES;
        int value = 79 - valueSeed * 2;
        int length = 8 - lengthSeed * 4;
        byte[] chars = new byte[length];
        int last = length - 1;
        int pos;
        if (data == null) {
            value += index;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            chars[pos] = (byte) value;
            if (pos == last) {
                out[0] = new String(chars, 0);
                return;
            }
            pos++;
            value = data[index] + value;
        }
    }

    /**
     * Replaces the base onSuccess call: passing moves on to DebugKeyInspector, which carries the
     * callback onward.
     */
    @Override
    public final void notifySuccess(ResultCallback callback) {
        //下一个探测器
        new DebugKeyInspector(contextRef.get(), callback)
                .check();
    }

    /**
     * Rethrows any Throwable, checked or not, unwrapped and undeclared; the return type only lets
     * callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

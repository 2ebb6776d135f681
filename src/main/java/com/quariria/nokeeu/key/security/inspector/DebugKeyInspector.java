/*
 * Third check in the chain, reason code 103: it resolves a static method taking a Context and an
 * int, invokes it with the Context and 1, and hands the returned int to finish. The Method is kept
 * in ReflectionCache.cache under a fixed key, so later runs skip class loading and decoding. On
 * pass it starts HookedInspector with the same callback; a cleared Context is treated as a pass.
 */
package com.quariria.nokeeu.key.security.inspector;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewConfiguration;

import reflection.ReflectionCache;

import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.callback.ResultCallback;

import java.lang.reflect.Method;
import java.util.Map;

final class DebugKeyInspector extends BaseInspector {
    private static final byte[] ENCODED_BYTES = {};
    private static final int ENCODING_SEED = 208;

    public DebugKeyInspector(Context contextRef, ResultCallback callback) {
        super(contextRef, callback);
        tag = "DebugKeyInspector";
    }

    @Override
    public final int reasonCode() {
        return 103;
    }

    @Override
    public final void check() {
        try {
            Context context = contextRef.get();
            if (context == null) {
                LogUtils.e(tag, "context is null");
                finish(1);
                return;
            }
            int ret;
            try {
                Object[] args = {context, 1};
                // 反射获取检测方法并缓存
                Map<Integer, Object> cache = ReflectionCache.cache;
                Object method = cache.get(-1343966188);
                if (method == null) {
                    // The three loadClass arguments come from platform calls at run time and are
                    // not interpreted here.
                    Class<?> target = (Class<?>) ReflectionCache.loadClass(
                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            89 - (ViewConfiguration.getScrollBarSize() >> 8), 26 - Drawable.resolveOpacity(0, 0));
                    byte seed = ENCODED_BYTES[5];
                    Object[] name = new Object[1];
                    // The third seed is one less than the others, so decodeName's starting index,
                    // indexSeed + 4, lands on seed + 3.
                    decodeName(seed, seed, (byte) (seed - 1), name);
                    method = target.getMethod((String) name[0], Context.class, int.class);
                    cache.put(-1343966188, method);
                }
                // The target's Integer result is unboxed and becomes finish's value.
                ret = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Rethrows the invoked method's own exception rather than the reflective wrapper.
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
    private static void decodeName(short valueSeed, int lengthSeed, byte indexSeed, Object[] out) {
        byte[] data = ENCODED_BYTES;
        int index = indexSeed + 4;
        int length = 8 - lengthSeed * 4;
        int value = 79 - valueSeed * 4;
        byte[] chars = new byte[length];
        int last = length - 1;
        int pos;
        if (data == null) {
            value += last;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            chars[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                out[0] = new String(chars, 0);
                return;
            }
            value = data[index] + value;
            pos = next;
        }
    }

    /**
     * Passing hands the callback to HookedInspector rather than reporting success here.
     */
    @Override
    public final void notifySuccess(ResultCallback callback) {
        //下一个探测器
        new HookedInspector(contextRef.get(), callback)
                .check();
    }

    /**
     * Lets check rethrow a checked Throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

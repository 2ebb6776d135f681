/*
 * Fourth check in the chain, reason code 106: it resolves a static method taking a Context and two
 * ints, invokes it with the Context, 1 and 1, and passes the returned int to finish. The resolved
 * Method is cached in the shared ReflectionCache.cache map under a fixed key, so lookup happens
 * once per process. On pass it starts RootInspector with the same callback; a cleared Context
 * counts as a pass.
 */
package com.quariria.nokeeu.key.security.inspector;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import reflection.ReflectionCache;

import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.callback.ResultCallback;

import java.lang.reflect.Method;
import java.util.Map;

final class HookedInspector extends BaseInspector {
    private static final byte[] ENCODED_BYTES = {};
    private static final int ENCODING_SEED = 76;

    public HookedInspector(Context contextRef, ResultCallback callback) {
        super(contextRef, callback);
        tag = "HookedInspector";
    }

    @Override
    public final int reasonCode() {
        return 106;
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
                Object[] args = {context, 1, 1};
                // 反射获取检测方法并缓存
                Map<Integer, Object> cache = ReflectionCache.cache;
                Object method = cache.get(-953362176);
                if (method == null) {
                    // The class key, offset and third argument are computed from platform calls at
                    // run time; SystemClock's sign test is folded into the last one.
                    char classKey = (char) (-16777216 - Color.rgb(0, 0, 0));
                    int classOffset = 114 - MotionEvent.axisFromString("");
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Class<?> target = (Class<?>) ReflectionCache.loadClass(classKey, classOffset,
                            20 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                    byte seed = (byte) 0;
                    // With seed 0, the call becomes decodeName(0, -1, 0), giving length 7,
                    // starting index 3 and first value 79.
                    byte shifted = (byte) (seed - 1);
                    Object[] name = new Object[1];
                    decodeName(seed, shifted, (byte) (shifted + 1), name);
                    // The signature must be (Context, int, int), matching the three entries of
                    // args.
                    method = target.getMethod((String) name[0], Context.class, int.class, int.class);
                    cache.put(-953362176, method);
                }
                ret = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Reflection wraps the target's exceptions, so the cause is rethrown to keep the
                // original type and message.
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
    private static void decodeName(int lengthSeed, int indexSeed, int valueSeed, Object[] out) {
        int value = 79 - valueSeed * 2;
        int index = indexSeed + 4;
        int length = 7 - lengthSeed * 2;
        byte[] data = ENCODED_BYTES;
        byte[] chars = new byte[length];
        int pos;
        if (data == null) {
            pos = 0;
            value = length + -value + 16;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            int next = pos + 1;
            chars[pos] = (byte) value;
            if (next == length) {
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = data[index];
            pos = next;
            value = value + -delta + 16;
        }
    }

    /**
     * Passing continues with RootInspector instead of calling onSuccess.
     */
    @Override
    public final void notifySuccess(ResultCallback callback) {
        //下一个探测器
        new RootInspector(contextRef.get(), callback)
                .check();
    }

    /**
     * Rethrows any Throwable unchanged while the method signature stays free of throws clauses.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package com.quariria.nokeeu.key.security.inspector;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewConfiguration;

import reflection.ReflectionCache;

import com.blankj.utilcode.util.DeviceUtils;
import com.example.listener.ValueListener;
import com.quariria.android.utils.DeviceUtil;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.callback.ResultCallback;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Fifth check, reason code 105; unlike the others, its result arrives through a listener instead
 * of a return value. On devices the DeviceUtil vendor test selects, a library root check decides
 * first and passes at once when no root is found. Otherwise a static method is resolved and cached
 * in ReflectionCache.cache, invoked with the Context, 1 and a ValueListener, and the check waits
 * up to two seconds for that listener before calling finish. On pass it starts
 * VirtualEnvironmentInspector.
 */
final class RootInspector extends BaseInspector {
    private static final byte[] ENCODED_BYTES = {};
    private static final int ENCODING_SEED = 230;

    public RootInspector(Context contextRef, ResultCallback callback) {
        super(contextRef, callback);
        tag = "RootInspector";
    }

    @Override
    public final int reasonCode() {
        return 105;
    }

    @Override
    public final void check() {
        try {
            Context context = contextRef.get();
            // A cleared Context is treated as a pass, so the chain moves on.
            if (context == null) {
                LogUtils.e(tag, "context is null");
                finish(1);
                return;
            }
            try {
                // The vendor test's exceptions are printed and ignored, and the flow then falls
                // through to the reflective check.
                if (DeviceUtil.INSTANCE.isSamsung()) {
                    boolean isroot = DeviceUtils.isDeviceRooted();
                    LogUtils.e(tag, "samsung isRoot:" + isroot);
                    if (!isroot) {
                        finish(1);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A one-element array lets the anonymous listener write a result the enclosing method
            // reads; it starts at 1, the pass value.
            Integer[] value = new Integer[1];
            value[0] = 1;
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            ValueListener result = new ValueListener() {
                @Override
                public void onValue(final int v) {
                    value[0] = v;
                    // Counting down releases the wait below once the result is stored.
                    countDownLatch.countDown();
                }
            };

            try {
                Object[] args = {context, 1, result};
                // 反射获取检测方法并缓存
                Map<Integer, Object> cache = ReflectionCache.cache;
                Object method = cache.get(169674031);
                if (method == null) {
                    // The loadClass arguments are computed from platform calls at run time and
                    // passed on unchanged.
                    Class<?> target = (Class<?>) ReflectionCache.loadClass(
                            (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            134 - Gravity.getAbsoluteGravity(0, 0), 25 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                    byte seed = ENCODED_BYTES[5];
                    Object[] name = new Object[1];
                    decodeName(seed, seed, seed, name);
                    // The signature must match (Context, int, ValueListener); its return value is
                    // ignored, since the result comes through onValue.
                    method = target.getMethod((String) name[0], Context.class, int.class, ValueListener.class);
                    cache.put(169674031, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Unwraps reflection's InvocationTargetException so the target's own exception
                // propagates.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            try {
                // If onValue is not called within 2 seconds, or the wait is interrupted, finish
                // gets whatever value[0] holds then: the default 1 unless the listener has
                // written.
                countDownLatch.await(2, TimeUnit.SECONDS);
            } catch (Exception e) {
                LogUtils.e(tag, "is InterruptedException ? " + Log.getStackTraceString(e));
            }
            finish(value[0]);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 解码方法名
    private static void decodeName(short valueSeed, int lengthSeed, short indexSeed, Object[] out) {
        byte[] data = ENCODED_BYTES;
        int value = 79 - valueSeed * 4;
        int index = 3 - indexSeed * 3;
        int length = 8 - lengthSeed * 4;
        byte[] chars = new byte[length];
        int last = length - 1;
        int pos;
        if (data == null) {
            value = -value + index;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            chars[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                out[0] = new String(chars, 0);
                return;
            }
            index++;
            value = -data[index] + value;
            pos = next;
        }
    }

    /**
     * Passing continues with VirtualEnvironmentInspector, which carries the callback onward.
     */
    @Override
    public final void notifySuccess(ResultCallback callback) {
        //下一个探测器
        new VirtualEnvironmentInspector(contextRef.get(), callback)
                .check();
    }

    /**
     * Throws the Throwable unwrapped, even a checked one, with no throws clause needed.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * First check in the chain, reason code 101: it resolves a static method taking a Context and an
 * int, invokes it with the Context and 1, and passes the returned int to finish. The Method is
 * cached in ReflectionCache.cache under its own fixed key, so lookup and decoding happen once per
 * process. A pass starts DebugConnectedInspector with the same callback; a cleared Context is
 * logged and treated as a pass.
 */
package com.quariria.nokeeu.key.security.inspector;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import reflection.ReflectionCache;

import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.callback.ResultCallback;

import java.lang.reflect.Method;
import java.util.Map;

final class DebugInspector extends BaseInspector {
    private static final byte[] ENCODED_BYTES = {};
    private static final int ENCODING_SEED = 107;

    public DebugInspector(Context contextRef, ResultCallback callback) {
        super(contextRef, callback);
        tag = "DebugInspector";
    }

    @Override
    public final int reasonCode() {
        return 101;
    }

    @Override
    public final void check() {
        try {
            // Reading the weak reference once into a local keeps it from being cleared between the
            // null test and the invocation.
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
                Object method = cache.get(940897267);
                if (method == null) {
                    // The three loadClass arguments are computed from platform calls at run time
                    // and passed through unchanged.
                    Class<?> target = (Class<?>) ReflectionCache.loadClass(
                            (char) (-1 - android.os.Process.getGidForName("")),
                            89 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 26 - KeyEvent.getDeadChar(0, 0));
                    byte seed = (byte) 0;
                    Object[] name = new Object[1];
                    decodeName(seed, seed, seed, name);
                    // The signature must match (Context, int) exactly, matching the two entries of
                    // args.
                    method = target.getMethod((String) name[0], Context.class, int.class);
                    cache.put(940897267, method);
                }
                // The method is static, so the receiver is null; its Integer result is unboxed for
                // finish.
                ret = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Unwraps the InvocationTargetException that reflection adds, so the target's own
                // exception propagates.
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
    private static void decodeName(short indexSeed, short lengthSeed, byte valueSeed, Object[] out) {
        byte[] data = ENCODED_BYTES;
        int start = 4 - indexSeed * 3;
        int length = lengthSeed * 4 + 8;
        int value = 79 - valueSeed * 2;
        byte[] chars = new byte[length];
        int index;
        int pos;
        if (data == null) {
            index = start;
            index++;
            value = start + value + 15;
            pos = 0;
        } else {
            pos = 0;
            index = start;
        }
        while (true) {
            int next = pos + 1;
            chars[pos] = (byte) value;
            if (next == length) {
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = data[index];
            index++;
            value = value + delta + 15;
            pos = next;
        }
    }

    /**
     * On pass the chain continues with DebugConnectedInspector instead of calling onSuccess
     * directly.
     */
    @Override
    public final void notifySuccess(ResultCallback callback) {
        //下一个探测器
        new DebugConnectedInspector(contextRef.get(), callback)
                .check();
    }

    /**
     * Throws the given Throwable without wrapping; the declared return value is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

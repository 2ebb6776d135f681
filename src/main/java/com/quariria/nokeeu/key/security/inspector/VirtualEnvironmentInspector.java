/*
 * Last check in the chain, reason code 108: it resolves a static method taking a Context and an
 * int, invokes it with the Context and 1, and passes the returned int to finish. The Method is
 * cached in ReflectionCache.cache under a fixed key. It does not override notifySuccess, so a pass
 * reaches the base version, which calls the callback's onSuccess; a cleared Context also counts as
 * a pass.
 */
package com.quariria.nokeeu.key.security.inspector;

import android.content.Context;
import android.media.AudioTrack;
import android.view.View;
import android.view.ViewConfiguration;

import reflection.ReflectionCache;

import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.callback.ResultCallback;

import java.lang.reflect.Method;
import java.util.Map;

final class VirtualEnvironmentInspector extends BaseInspector {
    private static final byte[] ENCODED_BYTES = {};
    private static final int ENCODING_SEED = 159;

    public VirtualEnvironmentInspector(Context contextRef, ResultCallback callback) {
        super(contextRef, callback);
        tag = "VirtualEnvironmentInspector";
    }

    @Override
    public final int reasonCode() {
        return 108;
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
                Object method = cache.get(635249328);
                if (method == null) {
                    // These loadClass arguments come from platform calls, with AudioTrack's
                    // minimum volume reduced to its sign, and are not interpreted here.
                    char classKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 36838);
                    float minVolume = AudioTrack.getMinVolume();
                    Class<?> target = (Class<?>) ReflectionCache.loadClass(classKey,
                            466 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            25 - View.combineMeasuredStates(0, 0));
                    byte seed = ENCODED_BYTES[5];
                    Object[] name = new Object[1];
                    decodeName(seed, seed, seed, name);
                    // The signature must be exactly (Context, int), matching args.
                    method = target.getMethod((String) name[0], Context.class, int.class);
                    cache.put(635249328, method);
                }
                // The static target's Integer result is unboxed for finish.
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
    private static void decodeName(byte valueSeed, int indexSeed, byte lengthSeed, Object[] out) {
        int index = indexSeed * 3 + 4;
        byte[] data = ENCODED_BYTES;
        int value = valueSeed * 4 + 79;
        int length = lengthSeed * 2 + 8;
        byte[] chars = new byte[length];
        int pos = -1;
        int last = length - 1;
        if (data == null) {
            int nextIndex = index;
            nextIndex++;
            value = -index + last;
            pos = -1;
            index = nextIndex;
        }
        while (true) {
            pos++;
            chars[pos] = (byte) value;
            if (pos == last) {
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = data[index];
            index++;
            value = -delta + value;
        }
    }

    /**
     * Rethrows the given Throwable unchanged; the return type only lets callers write it as a
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

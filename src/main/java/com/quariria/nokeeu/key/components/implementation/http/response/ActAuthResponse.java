/*
 * Response model whose data holds a DataBean with a raw resData string, plus a static entry point
 * that passes one int to a reflectively resolved static method and returns its long result. The
 * target is found by decoding a class with ClassDecoder and a name with decodeString, and the
 * lookup asks for an int parameter. The Method is cached in ClassDecoder.METHOD_CACHE, so later
 * calls skip decoding.
 */
package com.quariria.nokeeu.key.components.implementation.http.response;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import com.dispatch.runtime.core.ClassDecoder;

import java.lang.reflect.Method;
import java.util.Map;

public class ActAuthResponse extends BaseResponse {

    private static final byte[] ENCODED_BYTES = {};
    private static final int SEED;

    private DataBean data;

    static {
        SEED = 52;
    }

    // Builds a string from ENCODED_BYTES starting at the given seeds.
    private static String decodeString(short valueSeed, short offsetSeed, int lengthSeed) {
        int value = 107 - valueSeed * 3;
        int index = offsetSeed + 4;
        int doubled = lengthSeed * 2;
        byte[] table = ENCODED_BYTES;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (table == null) {
            value = last + value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            out[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                return new String(out, 0);
            }
            value += table[index];
            position = next;
        }
    }

    /**
     * Looks up the target method through the class decoder, caches it and invokes it statically.
     */
    public static long dispatch(int argument) {
        try {
            Integer cacheKey = -949517687;
            try {
                // The int is boxed into the array, and Method.invoke unboxes it again for the int
                // parameter.
                Object[] arguments = {argument};
                Map cache = ClassDecoder.METHOD_CACHE;
                Object method = cache.get(cacheKey);
                if (method == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Class targetClass = (Class) ClassDecoder.decodeClass((char) (25498
                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                            1431 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), Color.green(0) + 25);
                    byte seed = (byte) 0;
                    byte offset = (byte) (seed - 1);
                    method = targetClass.getMethod(decodeString(seed, offset, (byte) (offset + 1)), int.class);
                    cache.put(cacheKey, method);
                }
                // The boxed Long from invoke is unboxed for the primitive return type, so the
                // target has to return a non-null value.
                return (Long) ((Method) method).invoke(null, arguments);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Only resData has a getter here. ResDataBean is nested but no field refers to it, so this
     * class never reads a signature out of resData.
     */
    public static class DataBean {

        private String resData;

        public String getResData() {
            return resData;
        }

        public static class ResDataBean {

            private String signature;

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }
        }
    }
}

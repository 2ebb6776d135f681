/*
 * Finds a static method with four int parameters through reflection, caches it in
 * ReflectionCache.methodCache under a fixed integer key, and calls it to produce a char.
 * ReflectionCache.loadClass picks the class from three values computed at run time. decodeString
 * expands ENCODED_BYTES into the method name. Exceptions from the call are unwrapped to their
 * cause and rethrown without checked-exception declarations, and toString serialises the instance
 * with Gson.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import reflection.ReflectionCache;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.util.Map;

public class XBaseRequest {

    private static final byte[] ENCODED_BYTES = { };
    private static final int MAGIC_VALUE;

    static {
        MAGIC_VALUE = 153;
    }

    /* 解析并缓存目标方法后反射调用 */
    public static char invokeCharMethod(int index0, int index1, int index2, int index3) {
        try {
            try {
                Object[] args = new Object[] { index0, index1, index2, index3 };
                Map<Integer, Object> cache = ReflectionCache.methodCache;
                // The lookup runs only when the cache has no entry under this key; later calls
                // reuse the stored Method.
                Object cachedObj = cache.get(-669854182);
                if(cachedObj == null) {
                    // Color.rgb(0,0,0) is 0xFF000000 as an int, which is -16777216, so charName is
                    // 0. intMethod depends on the sign of elapsedRealtimeNanos: a positive reading
                    // gives 27 - 1 = 26.
                    char charName = (char)(-16777216 - Color.rgb(0, 0, 0));
                    int intName = 1362 - MotionEvent.axisFromString("");
                    long nanos = SystemClock.elapsedRealtimeNanos();
                    int intMethod = 27 - (nanos < 0L ? -1 : (nanos == 0L ? 0 : 1));
                    Class loadedClass = ((Class)ReflectionCache.loadClass(charName, intName, intMethod));
                    // offset is -1 and zero is 0; these are passed to decodeString as offsetBase,
                    // valueBase and lengthBase.
                    byte offset = (byte) -1;
                    byte zero = (byte) (offset + 1);
                    Object[] nameHolder = new Object[1];
                    decodeString(offset, zero, zero, nameHolder);
                    String methodName = (String) nameHolder[0];
                    cachedObj = loadedClass.getMethod(methodName, new Class[] {int.class, int.class, int.class, int.class});
                    cache.put(-669854182, cachedObj);
                }
                // A null receiver invokes the method as static; the boxed Character result is
                // unboxed to char.
                return (Character) ((Method) cachedObj).invoke(null, args);
            }
            catch (Throwable throwable) {
                // Reflection wraps an exception thrown by the target in InvocationTargetException,
                // so the cause is thrown in place of the wrapper when one exists.
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void decodeString(byte offsetBase, int valueBase, byte lengthBase, Object[] out) {
        // The output has lengthBase*4+1 bytes. The first byte is 113 - 2*valueBase, and each later
        // byte adds the next ENCODED_BYTES entry, starting at index offsetBase+5, to the byte
        // before it.
        int value = 113 - valueBase * 2;
        int length = lengthBase * 4 + 1;
        int index = offsetBase + 4;
        byte[] source = ENCODED_BYTES;
        byte[] decoded = new byte[length];
        int position = -1;
        int last = length - 1;
        if (source == null) {
            value += last;
            position = -1;
        }
        while (true) {
            index++;
            position++;
            decoded[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int hibyte) constructor puts 0 in each char's high byte, so
                // every byte maps to a char from 0 to 255.
                out[0] = new String(decoded, 0);
                return;
            }
            value = source[index] + value;
        }
    }

    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /* 以非受检方式重新抛出异常 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without a throws clause; the
        // RuntimeException return type is never reached but allows callers to write throw
        // rethrow(...).
        throw (T) thrown;
    }
}

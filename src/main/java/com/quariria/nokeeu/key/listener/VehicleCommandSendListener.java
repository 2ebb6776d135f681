/*
 * Gives no-op send-result callbacks for subclasses to override, plus a static helper that calls a
 * method found at runtime by reflection. invokeCached looks up a Method in the shared
 * ClassResolver.methodCache map under a fixed Integer key. On a miss it resolves the class through
 * ClassResolver.resolveClass, gets a two-Object-parameter method named by decodeString and stores
 * it for later calls. It then invokes that method statically with (args, text), unwraps an
 * exception thrown by the target to its cause, and rethrows it without a checked wrapper.
 */
package com.quariria.nokeeu.key.listener;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.guard.runtime.loader.ClassResolver;
import com.quariria.nokeeu.key.business.bean.QuaririaVehicleCommandResponse;
import com.quariria.nokeeu.key.exception.QuaririaException;

import java.lang.reflect.Method;
import java.util.Map;

public class VehicleCommandSendListener {
    /**
     * 发送指令成功
     *
     * @param response 指令对应的响应信息
     */
    public void onSendSuccess(QuaririaVehicleCommandResponse response) {
    }

    /**
     * 发送指令失败
     *
     * @param response  指令对应的响应信息
     * @param exception 指令发送的失败原因
     */
    public void onSendFail(QuaririaVehicleCommandResponse response, QuaririaException exception) {
    }

    /**
     * Table that decodeString reads when it builds a name; each character after the first adds the
     * next byte here to the previous one.
     */
    private static final byte[] cipherBytes = {};

    private static final int cipherSeed;

    static {
        cipherSeed = 167;
    }

    /**
     * The generic cast lets a checked Throwable leave a method that declares no throws clause. The
     * RuntimeException return type lets callers write "throw rethrowUnchecked(...)", so the
     * compiler treats that branch as ending.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    // Builds a method name from the byte table by running sums
    private static String decodeString(short seedOffset, short subtractIndex, byte subtractValue) {
        // The output has seedOffset * 3 + 1 characters. The first is 112 - subtractIndex * 3, and
        // each later one is the previous value plus the next table byte. Because position is
        // raised before each read, the first byte read is at index 4 - subtractValue * 3.
        int position = 3 - subtractValue * 3;
        int length = seedOffset * 3 + 1;
        byte[] source = cipherBytes;
        int seedValue = 112 - subtractIndex * 3;
        byte[] decoded = new byte[length];
        int i;
        if (source == null) {
            seedValue += length;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            int next = i + 1;
            decoded[i] = (byte) seedValue;
            // The length check comes before the next read, so no table byte is read after the last
            // character has been written.
            if (next == length) {
                // This String constructor sets the high byte of every char to the second argument,
                // so each byte becomes one char in the range 0 to 255.
                return new String(decoded, 0);
            }
            position++;
            seedValue += source[position];
            i = next;
        }
    }

    // Resolves the target method once, caches it and invokes it statically with both arguments
    public static void invokeCached(Object args, Object text) {
        try {
            // Identifies this one method's entry in the ClassResolver.methodCache map.
            Integer key = 1575329096;
            try {
                Object[] arguments = new Object[2];
                arguments[1] = text;
                // The order must match the target's two Object parameters: args first, then text.
                arguments[0] = args;
                Map referenceEquals = ClassResolver.methodCache;
                Object equalElementCount = referenceEquals.get(key);
                if (equalElementCount == null) {
                    // The class is resolved only on a cache miss, from three values computed by
                    // platform calls.
                    Class targetClass = (Class) ClassResolver.resolveClass(
                            (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 19697),
                            View.MeasureSpec.getMode(0) + 791, 23 - MotionEvent.axisFromString(""));
                    byte b = (byte) 0;
                    byte b1 = b;
                    equalElementCount = targetClass.getMethod(decodeString(b, b1, b1), Object.class, Object.class);
                    referenceEquals.put(key, equalElementCount);
                }
                ((Method) equalElementCount).invoke(null, arguments);
                return;
            } catch (Throwable e) {
                // Rethrowing the cause lets callers see the target's own exception instead of the
                // reflection wrapper. A Throwable with no cause is rethrown as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }
}

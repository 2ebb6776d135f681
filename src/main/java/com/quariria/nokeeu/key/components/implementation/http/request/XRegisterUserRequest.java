/*
 * Carries user registration fields as public strings on top of XBaseRequest and offers a static
 * two-argument entry point that invokes a reflectively resolved static method. The class comes
 * from ClassDecoder.decodeClass and the method name from decodeString. The Method is then cached
 * in ClassDecoder.METHOD_CACHE under this class's key, so both decodings run only on the first
 * call.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import com.dispatch.runtime.core.ClassDecoder;

import java.lang.reflect.Method;
import java.util.Map;

public class XRegisterUserRequest extends XBaseRequest {

    private static final byte[] ENCODED_BYTES = {};
    private static final int SEED;

    public String userId;
    public String userPassword;
    public String userNickName;
    public String appId;

    static {
        SEED = 91;
    }

    // Builds a string from ENCODED_BYTES starting at the given seeds.
    private static String decodeString(byte offsetSeed, short valueSeed, short lengthSeed) {
        int value = 102 - valueSeed * 3;
        byte[] table = ENCODED_BYTES;
        int index = 4 - offsetSeed * 4;
        int doubled = lengthSeed * 2;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int position = -1;
        if (table == null) {
            int next = index;
            next++;
            value = -index + last;
            index = next;
            position = -1;
        }
        while (true) {
            position++;
            out[position] = (byte) value;
            if (position == last) {
                // This constructor takes each byte as the low eight bits of a char whose high byte
                // is zero.
                return new String(out, 0);
            }
            byte step = table[index];
            index++;
            value = -step + value;
        }
    }

    /**
     * Looks up the target method through the class decoder, caches it and invokes it statically.
     */
    public static void dispatch(Object first, Object second) {
        try {
            Integer cacheKey = 181148037;
            try {
                Object[] arguments = new Object[2];
                arguments[1] = second;
                arguments[0] = first;
                Map cache = ClassDecoder.METHOD_CACHE;
                Object method = cache.get(cacheKey);
                if (method == null) {
                    char key = (char) (TextUtils.lastIndexOf("", '0') + 1);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // The class-decoding arguments are computed from platform calls on fixed
                    // inputs, in the same way as the other dispatch methods.
                    Class targetClass = (Class) ClassDecoder.decodeClass(key,
                            1137 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            26 - ExpandableListView.getPackedPositionGroup(0L));
                    byte seed = (byte) 0;
                    byte seedCopy = seed;
                    method = targetClass.getMethod(decodeString(seed, seedCopy, seedCopy), Object.class, Object.class);
                    cache.put(cacheKey, method);
                }
                ((Method) method).invoke(null, arguments);
                return;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                // Throwables without a cause, such as failures raised by the lookup itself, are
                // rethrown unchanged.
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Holds a list of serial-number strings and offers a static two-argument entry point that forwards
 * both arguments to a static method found by reflection. On the first call the target class comes
 * from ClassDecoder.decodeClass and the Method is stored in the shared ClassDecoder.METHOD_CACHE.
 * Later calls reuse the cached Method without decoding again. Any failure is unwrapped to its
 * cause and rethrown unchecked.
 */
package com.quariria.nokeeu.key.components.implementation.http.bean;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import com.dispatch.runtime.core.ClassDecoder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public class SerialNumbersBean {

    /**
     * Starts empty, so the field is non-null until a caller passes null to setSerialNumbers.
     */
    private ArrayList<String> snList = new ArrayList<>();

    /**
     * Looks up the target method through the class decoder, caches it and invokes it statically.
     */
    public static void dispatch(Object first, Object second) {
        try {
            // Fixed key for this call site in the shared cache; each dispatch method shown here
            // uses a different key, so their entries do not collide.
            Integer cacheKey = 1356770902;
            try {
                Object[] arguments = new Object[2];
                arguments[1] = second;
                arguments[0] = first;
                Map cache = ClassDecoder.METHOD_CACHE;
                Object method = cache.get(cacheKey);
                if (method == null) {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 209;
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    method = ((Class) ClassDecoder.decodeClass(key, offset,
                            (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 23))
                            .getMethod("", Object.class, Object.class);
                    cache.put(cacheKey, method);
                }
                ((Method) method).invoke(null, arguments);
                return;
            } catch (Throwable e) {
                // Reflective invoke wraps the target's exception in InvocationTargetException, so
                // its cause is thrown to give callers the original exception.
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

    /**
     * Stores the given list itself, not a copy, and returns this so calls can be chained.
     */
    public SerialNumbersBean setSerialNumbers(ArrayList<String> list) {
        this.snList = list;
        return this;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

// Stand-in for a class of the string-hiding runtime the code was shipped with. It decodes nothing:
// it holds only the members the callers use, no class or name is ever decoded (lookups give null),
// so the code paths that go through it stay unworkable.
package com.dispatch.runtime.core;

import java.util.HashMap;
import java.util.Map;

public final class ClassDecoder {
    public static final Map<Integer, Object> METHOD_CACHE = new HashMap<>();

    /** Would decode and load a hidden class; decodes nothing here. */
    public static Object decodeClass(char key, int offset, int length) {
        return null;
    }
}

// Stand-in for a class of the string-hiding runtime the code was shipped with. It decodes nothing:
// it holds only the members the callers use, no class or name is ever decoded (lookups give null),
// so the code paths that go through it stay unworkable.
package com.guard.runtime.loader;

import java.util.HashMap;
import java.util.Map;

public final class ClassResolver {
    public static final Map<Integer, Object> methodCache = new HashMap<>();

    /** Would decode and load a hidden class; decodes nothing here. */
    public static Object resolveClass(char key, int offset, int length) {
        return null;
    }
}

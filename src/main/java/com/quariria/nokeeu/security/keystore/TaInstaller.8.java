package com.quariria.nokeeu.security.keystore;

import com.quariria.nokeeu.security.ta.TaApi;

public final class TaInstaller implements TaApi {

    private static long seed;

    // Rethrows any Throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        // The cast is erased at runtime, so any Throwable passes unchanged.
        throw (T) t;
    }

}

package com.quariria.nokeeu.security.keystore;

import android.os.Handler;
import com.quariria.nokeeu.security.ta.TaApi;

public final class TaInstaller implements TaApi {
    private static long seed;

    // Copies the embedded payload bytes into the static table.
    public static void initPayload() {
        try {
            byte[] buf = new byte[3396];
            System.arraycopy(""
            .getBytes("ISO-8859-1"), 0, buf, 0, 3396);
            table = buf;
            state = 221;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }
    
    private static byte[] table = null;
    private static int state = 0;
    private Handler handler;
}

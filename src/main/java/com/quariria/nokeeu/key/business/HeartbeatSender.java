/*
 * Sends a heartbeat broadcast with a fixed action, restricted to one package whose name is
 * obtained at runtime. A class name and a no-argument method name are decoded from the ENCODED
 * table, and that method is invoked reflectively on the given context to return the package name.
 * Any failure in that lookup is rethrown unchecked, so no broadcast is sent.
 */
package com.quariria.nokeeu.key.business;

import android.content.Context;
import android.content.Intent;

import com.quariria.nokeeu.key.components.implementation.log.LogUtils;

import java.lang.reflect.Method;

public class HeartbeatSender {
    /**
     * This is the byte table read by decode; its last element also supplies the seeds passed to
     * decode.
     */
    private static final byte[] ENCODED = new byte[]{52, 4, 15, 21, -21, 2, -22, -5, -2, -3, 46, -61, -20, -7, -14, 7, -17, -14, 62, -29, -52, -7, -14, 7, -27, -4, -6, -23, 28, -25, -10, -16, 2, -14, -6, 15, -27, -20, 0};

    private static final int MASK_BASE = 127;

    public HeartbeatSender() {
    }

    public static void sendHeartbeat(Context appContext) {
        if (appContext == null) {
            LogUtils.e(HeartbeatSender.class, "数据异常，Context is null");
        } else {
            Intent intent = new Intent("com.quariria.vck.alive.service.ACTION_SDK_HEARTBEAT");
            String receiver;

            try {
                byte seed = ENCODED[38];
                byte nextSeed = (byte) (seed + 1);
                Class<?> targetClass = Class.forName(decode(seed, nextSeed, nextSeed));
                byte maskedSeed = (byte) (MASK_BASE & 1);
                byte tableSeed = ENCODED[38];
                Method method = targetClass.getMethod(decode(maskedSeed, tableSeed, tableSeed));
                receiver = (String) method.invoke(appContext);
            } catch (Throwable e) {
                // Reflection often wraps the real error, so the cause is rethrown when present and
                // the caught throwable otherwise.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }

                throw sneakyThrow(e);
            }

            intent.setPackage(receiver);
            appContext.sendBroadcast(intent);
        }
    }

    // 从 ENCODED 中解码字符串
    @SuppressWarnings("deprecation")
    private static String decode(byte lengthSeed, short valueSeed, int offsetSeed) {
        // Each seed maps linearly to a start offset, an output length and a first byte value. Each
        // later byte is the previous one minus the next table delta minus 8.
        int offset = 26 - offsetSeed * 22;
        int length = 23 - lengthSeed * 9;
        int value = 103 - valueSeed * 6;
        byte[] table = ENCODED;
        byte[] out = new byte[length];
        int last = length - 1;
        int index;
        if (table == null) {
            index = 0;
            offset++;
            value = last - value - 8;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                // With the hibyte constructor and 0, each signed byte becomes one char in 0 to
                // 255.
                return new String(out, 0);
            }
            index++;
            byte delta = table[offset];
            offset++;
            value = value - delta - 8;
        }
    }

    // 不声明受检异常而直接抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable escapes without a throws clause; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}

/*
 * isEnabled() reads a static field initialised true; isTestMode() always returns false.
 */
package com.quariria.nokeeu.key.sdk;

public final class SdkFlags {
    private static boolean enabled = true;
    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isTestMode() {
        return false;
    }
}

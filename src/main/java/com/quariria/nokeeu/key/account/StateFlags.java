/*
 * Keeps two process-wide boolean flags, enabled and verified, in one shared instance; both start
 * false, change only through their setters, and are neither persisted nor guarded by a lock.
 */
package com.quariria.nokeeu.key.account;

/**
 * 状态标志单例。
 * <p>记录SDK内部的两个状态标记。</p>
 */
public final class StateFlags {

    private static StateFlags instance = new StateFlags();

    private boolean enabled;

    private boolean verified;

    private StateFlags() {
        verified = false;
    }

    public static StateFlags getInstance() {
        if (instance == null) {
            instance = new StateFlags();
        }
        return instance;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    public final void setVerified(boolean z) {
        this.verified = z;
    }

    public final boolean isVerified() {
        return verified;
    }
}

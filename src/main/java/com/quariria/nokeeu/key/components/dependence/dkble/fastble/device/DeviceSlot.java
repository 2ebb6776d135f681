/*
 * Holds a fixed slot index and an active flag, which stays false until setActive is called.
 */
package com.quariria.nokeeu.key.components.dependence.dkble.fastble.device;

public final class DeviceSlot {
    private int index;
    private boolean active;

    public DeviceSlot(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final boolean isActive() {
        return active;
    }
}

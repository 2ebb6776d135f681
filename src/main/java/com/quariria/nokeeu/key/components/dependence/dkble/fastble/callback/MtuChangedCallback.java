/*
 * Base for MTU request listeners, with one method for the negotiated MTU and one for failure. The
 * final onFailure forwards to onSetMTUFailure, so shared error paths can use one name.
 */
package com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback;

import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleMtuException;

/**
 * MTU 协商回调，在主线程回调
 */
public abstract class MtuChangedCallback {

    public abstract void onSetMTUFailure(BleMtuException exception);

    /**
     * @param mtu 协商得到的 MTU
     */
    public abstract void onMtuChanged(int mtu);

    public final void onFailure(BleMtuException exception) {
        onSetMTUFailure(exception);
    }
}

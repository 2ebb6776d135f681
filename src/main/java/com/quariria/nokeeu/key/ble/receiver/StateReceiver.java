/*
 * A broadcast receiver whose onReceive ignores every intent; it only carries a registered flag,
 * false at first, that callers set and read around registration.
 */
package com.quariria.nokeeu.key.ble.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 类描述: 公用状态广播
 * @hide
 */
public class StateReceiver extends BroadcastReceiver {

    /**
     * 是否注册
     */
    private boolean registered = false;

    @Override
    public void onReceive(Context context, Intent intent) {

    }

    public final void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public final boolean isRegistered() {
        return registered;
    }

}

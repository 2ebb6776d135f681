package com.quariria.nokey.ui.v2.control.view;

import android.annotation.SuppressLint;

/**
 * Suppressed because only a no-argument constructor exists, so XML inflation cannot build this
 * view.
 */
@SuppressLint("ViewConstructor")
public final class SmallCommandViewPt extends BaseCommandView {
    protected SmallCommandViewPt() {
        super(null);
    }

    @Override
    public void release() {
    }
}

/*
 * An item view based on a linear layout, built through a no-argument constructor that passes no
 * context to its parent.
 */
package com.quariria.nokey.ui.v2.mine;

import android.annotation.SuppressLint;
import android.widget.LinearLayout;

@SuppressLint("ViewConstructor")
public final class MineItemView extends LinearLayout {


    protected MineItemView() {
        super(null);
    }
}

/*
 * A swipe-to-refresh layout built through a no-argument constructor that passes no context to its
 * parent.
 */
package com.quariria.nokey.ui.widget;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class TSwipeRefreshLayout extends SwipeRefreshLayout {
    protected TSwipeRefreshLayout() {
        super(null);
    }
}

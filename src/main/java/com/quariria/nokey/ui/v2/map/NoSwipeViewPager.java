/*
 * Pager whose swipe paging stays off until setCanSwipe(true) is called. While it is off, the pager
 * neither intercepts nor handles touch events, so pages change only through code.
 */
package com.quariria.nokey.ui.v2.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoSwipeViewPager extends ViewPager {

    private boolean canSwipe = false;

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canSwipe) {
            return super.onInterceptTouchEvent(ev);
        }
        // Returning false leaves the gesture to child views instead of taking it for paging.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canSwipe) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }
}

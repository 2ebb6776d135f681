/*
 * A ConstraintLayout that never intercepts touches, so every touch event is dispatched on to its
 * child views.
 */
package com.quariria.nokey.widget;

import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CustomConstraintLayout extends ConstraintLayout
{

    protected CustomConstraintLayout(){
        super(null);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //返回true表示拦截触摸事件，点击事件将停止往下传递
        //返回false表示不拦截，事件将继续往子控件派发，
        return false;
    }
}

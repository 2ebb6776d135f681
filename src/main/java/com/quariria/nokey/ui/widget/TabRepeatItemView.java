/*
 * Tab item that spins its icon one full turn backwards each time onRepeat is called.
 */
package com.quariria.nokey.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.quariria.nokey.R;

public class TabRepeatItemView extends TabItemRedPointView {

    /**
     * 刷新动画
     */
    ObjectAnimator animator;

    public TabRepeatItemView(Context context) {
        this(context, null);
    }

    public TabRepeatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onRepeat() {
        super.onRepeat();
        // Created on the first repeat and reused after that; the rotation goes from 0 to -360
        // degrees over 375 ms.
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(findViewById(R.id.icon), "Rotation", 0, -360);
            animator.setDuration(375);
        }
        // A repeat that comes while the spin is still running is ignored rather than restarting
        // the animation.
        if (!animator.isStarted()) {
            animator.start();
        }
    }
}

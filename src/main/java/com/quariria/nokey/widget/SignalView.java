/*
 * Draws a row of bottom-aligned rounded bars whose heights rise linearly from first to last,
 * lighting the first progress bars in the active color. Both configure methods store the settings,
 * clamping progress to the bar count, then rebuild every bar view. setProgress passes through the
 * static configure, which fills in defaults: seven 15dp bars, 2dp corners, 6dp gaps, heights 16dp
 * to 74dp.
 */
package com.quariria.nokey.widget;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;

@SuppressLint("ViewConstructor")
public final class SignalView extends LinearLayout {

    private int defaultInactiveColor;
    private int defaultActiveColor;
    private int dotCount;
    private float dotSize;
    private float cornerRadius;
    private float dotSpacing;
    private float minDotHeight;
    private float maxDotHeight;
    private int inactiveColor;
    private int activeColor;
    private int progress;


    protected SignalView(){
        super(null);
    }

    private  void rebuildDots() {
        // Clearing first keeps repeated calls from appending a second set of bars.
        removeAllViews();
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.BOTTOM);
        for (int i = 0; i < dotCount; i++) {
            addView(createDot(i), createDotParams(i));
        }
    }

    private LinearLayout.LayoutParams createDotParams(int dotIndex) {
        int dotWidth = SizeUtils.dp2px(dotSize);
        // Height interpolates linearly by index; with 7 bars from 16dp to 74dp, bar 3 gets 16 + 58
        // * 3 / 6 = 45dp.
        int dotHeight = SizeUtils.dp2px(minDotHeight + (maxDotHeight - minDotHeight) * dotIndex / (dotCount - 1));
        LayoutParams params = new LinearLayout.LayoutParams(dotWidth, dotHeight);
        // Only bars after the first get a start margin, so spacing falls between bars.
        if (dotIndex > 0) {
            params.setMarginStart(SizeUtils.dp2px(dotSpacing));
        }
        return params;
    }

    public final void setProgress(int currentProgress){
        // Mask 510 sets every default bit except 1, so only the given progress is kept.
        configure(this,currentProgress,0,0, 0, 0f, 0f, 0f, 0f, 0f,510,null);
    }


    private View createDot(int dotIndex) {
        GradientDrawable drawable = new GradientDrawable();
        // Bars with index below progress are lit, so progress 3 colors bars 0 to 2.
        drawable.setColor(dotIndex < progress ? activeColor : inactiveColor);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(SizeUtils.dp2px(cornerRadius));
        View dot = new View(getContext());
        dot.setBackground(drawable);
        dot.setTag(dotIndex);
        return dot;
    }

     // Each set bit in the mask replaces the matching argument with its default value.
     public static void configure(SignalView signalView, int currentProgress, int dotNum, int inactive, int active, float dotSizep, float cornerRadiusp, float dotMarginp, float dotHeightMinp, float dotHeightMaxp, int defaultsMask, Object o) {
         signalView.configure(((defaultsMask & 1) != 0) ? 3 : currentProgress, ((defaultsMask & 2) != 0) ? 7 : dotNum, ((defaultsMask & 4) != 0) ? signalView.defaultInactiveColor : inactive, ((defaultsMask & 8) != 0) ? signalView.defaultActiveColor : active, ((defaultsMask & 16) != 0) ? 15f : dotSizep, ((defaultsMask & 32) != 0) ? 2f : cornerRadiusp, ((defaultsMask & 64) != 0) ? 6f : dotMarginp, ((defaultsMask & 128) != 0) ? 16f : dotHeightMinp, ((defaultsMask & 256) != 0) ? 74f : dotHeightMaxp);
     }

     public final void configure(int currentProgress, int dotNum, int inactive, int active, float dotSizep, float cornerRadiusp, float dotMarginp, float dotHeightMinp, float dotHeightMaxp) {
         // Progress above the bar count is clamped, so 9 with 7 bars lights all seven.
         if (currentProgress > dotNum){
             progress = dotNum;
         }else{
             progress = currentProgress;
         }

         dotCount = dotNum;
         inactiveColor = inactive;
         activeColor = active;
         dotSize = dotSizep;
         cornerRadius = cornerRadiusp;
         dotSpacing = dotMarginp;
         minDotHeight = dotHeightMinp;
         maxDotHeight = dotHeightMaxp;
        // Colors and sizes are fixed into each bar when it is created, so new settings show only
        // after this rebuild.
        rebuildDots();
    }


}

/*
 * Relative layout that paints a rounded shadow rectangle behind its content on each draw, offset
 * by dx and dy. Its background is inset by the padding so the shadow can show around it.
 */
package com.quariria.nokey.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.widget.RelativeLayout;

public class ShadowRelativeLayout extends RelativeLayout {

    private float dx, dy, radius;
    private Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private void wrapBackgroundWithInset() {
        Drawable background = getBackground();
        // Skipped when there is no background or it is already an inset, so repeated draws do not
        // nest insets.
        if (background == null || background instanceof InsetDrawable) {
            return;
        }
        background = new InsetDrawable(
                background, getPaddingLeft(), getPaddingTop(),
                getPaddingRight(), getPaddingBottom());
        setBackground(background);
    }

    private RectF getRectF() {
        // The content box inside the padding, moved by dx and dy. For example, padding 8, width
        // 100 and dx 2 give left 10 and right 94.
        return new RectF(getPaddingLeft() + dx,
                getPaddingTop() + dy,
                getWidth() - getPaddingRight() + dx,
                getHeight() - getPaddingBottom() + dy);
    }

    @Override
    public boolean isOpaque() {
        // Reporting the view as not opaque makes whatever lies behind it get drawn, so the shadow
        // shows over it.
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        wrapBackgroundWithInset();
        // 画阴影
        canvas.drawRoundRect(getRectF(), radius, radius, shadowPaint);
        // The content is drawn after the shadow, so it covers the shadow.
        super.draw(canvas);
    }

    protected ShadowRelativeLayout() {
        super(null);
    }
}

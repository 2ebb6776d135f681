// Stand-in for the watermark view library the app credits as me.aurelion.x.ui.view.watermark (not identified;
// no registry here serves it).
// A view that tiles its text lines, turned by the style's angle, over its whole area; it takes no touches.
package me.aurelion.x.ui.view.watermark;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class WaterMarkView extends View {
    private final WaterMarkInfo info;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] lines = new String[0];

    public WaterMarkView(Context context, WaterMarkInfo info) {
        super(context);
        this.info = info;
        paint.setColor(info.textColor);
        paint.setTextSize(info.lineHeight * 0.8f);
        paint.setTextAlign(info.align);
    }

    public void setText(String[] text) {
        lines = text == null ? new String[0] : text;
        invalidate();
    }

    /** Called as the hosting screen is destroyed: drops the text and leaves the parent. */
    public void onDestroy() {
        lines = new String[0];
        if (getParent() instanceof android.view.ViewGroup) ((android.view.ViewGroup) getParent()).removeView(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lines.length == 0) return;
        float textWidth = 0;
        for (String line : lines) textWidth = Math.max(textWidth, paint.measureText(line == null ? "" : line));
        float cellWidth = Math.max(1, info.cellWidth);
        if (info.autoAdjustWidth && textWidth > 0) cellWidth = (float) Math.ceil(cellWidth / textWidth) * textWidth;
        float cellHeight = Math.max(1, info.cellHeight);
        float blockHeight = info.lineHeight * lines.length;
        for (float top = 0; top < getHeight(); top += cellHeight) {
            for (float left = 0; left < getWidth(); left += cellWidth) {
                float cx = left + cellWidth / 2;
                float cy = top + cellHeight / 2;
                float x = info.align == Paint.Align.LEFT ? left : info.align == Paint.Align.RIGHT ? left + cellWidth : cx;
                canvas.save();
                canvas.rotate(info.degrees, cx, cy);
                for (int i = 0; i < lines.length; i++) {
                    float baseline = cy - blockHeight / 2 + info.lineHeight * (i + 1) - info.lineHeight * 0.2f;
                    canvas.drawText(lines[i] == null ? "" : lines[i], x, baseline, paint);
                }
                canvas.restore();
            }
        }
    }
}

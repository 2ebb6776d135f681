// Stand-in for the watermark view library the app credits as me.aurelion.x.ui.view.watermark (not identified;
// no registry here serves it).
// The watermark style: text angle, line height, colour, cell size and alignment, made with create()...build().
package me.aurelion.x.ui.view.watermark;

import android.graphics.Color;
import android.graphics.Paint;

public class WaterMarkInfo {
    int degrees = -30;
    int lineHeight = 40;
    int textColor = Color.argb(0x22, 0, 0, 0);
    boolean autoAdjustWidth;
    int cellWidth = 200;
    int cellHeight = 200;
    Paint.Align align = Paint.Align.CENTER;

    public static Builder create() {
        return new Builder();
    }

    public static class Builder {
        private final WaterMarkInfo info = new WaterMarkInfo();

        /** Angle of the text in degrees. */
        public Builder setDegrees(int degrees) {
            info.degrees = degrees;
            return this;
        }

        /** Height of one text line in px; the text is drawn a little smaller, leaving a gap between lines. */
        public Builder setLineHeight(int lineHeight) {
            info.lineHeight = lineHeight;
            return this;
        }

        public Builder setTextColor(int color) {
            info.textColor = color;
            return this;
        }

        /** Whether the cell width is widened to a whole multiple of the text width. */
        public Builder setAutoAdjustWidth(boolean autoAdjustWidth) {
            info.autoAdjustWidth = autoAdjustWidth;
            return this;
        }

        /** Width in px of the cell that holds one copy of the text. */
        public Builder setCellWidth(int width) {
            info.cellWidth = width;
            return this;
        }

        /** Height in px of the cell that holds one copy of the text. */
        public Builder setCellHeight(int height) {
            info.cellHeight = height;
            return this;
        }

        public Builder setAlign(Paint.Align align) {
            info.align = align;
            return this;
        }

        public WaterMarkInfo build() {
            return info;
        }
    }
}

/*
 * Draws a vertical column of index characters, highlights the touched one and reports touches to a
 * listener. Measuring runs once per character set: with fewer than 20 characters the view sizes
 * itself from font metrics plus spacing, otherwise it divides the height offered by the parent.
 * The resulting itemHeight and baselineOffset are shared by onDraw, which steps down one item per
 * character, and by touch handling, which maps a Y position back to an index.
 */
package com.quariria.nokey.ui.widget.contactIndex;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quariria.nokey.R;

public class CharIndexView extends View {

    private char[] indexChars = new char[]{};
    private float indexTextSize = 24;
    private int charTextColor = Color.BLACK;
    private int indexTextColor = Color.RED;
    /**
     * Negative means the layout is not computed yet; onMeasure computes it only while negative, so
     * the first result is reused until setIndexChars resets it.
     */
    private float itemHeight = -1;
    private float itemSpacing = 20f;
    /**
     * Distance from the top padding edge to the first character's baseline; each further character
     * adds itemHeight.
     */
    private float baselineOffset;
    private int selectedIndex = -1;
    private TextPaint textPaint;
    /**
     * Full height including padding, reused by every later measure pass while itemHeight is set.
     */
    private int contentHeight = 0;

    public CharIndexView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CharIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CharIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public void setIndexChars(char[] indexChars) {
        this.indexChars = indexChars;
        itemHeight = -1;
        requestLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float textY;
        // Horizontal centre of the content area; the paint uses CENTER alignment, so each
        // character is centred here.
        float textX = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f + getPaddingLeft();
        textY = baselineOffset + getPaddingTop();
        // Before the first measure baselineOffset is 0, so with no top padding nothing is drawn.
        if (textX <= 0 || textY <= 0) {
            return;
        }

        for (int i = 0; i < indexChars.length; i++) {
            char c = indexChars[i];
            int color = i == selectedIndex ? indexTextColor : charTextColor;
            textPaint.setColor(color);
            canvas.drawText(String.valueOf(c), textX, textY, textPaint);
            textY += itemHeight;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int chars = indexChars.length;
        // With no characters contentHeight stays at its last value, which starts at 0.
        if (itemHeight >= 0 || chars <= 0) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), contentHeight);
            return;
        }
        if (chars < 20) {
            layoutByCount(chars);
        } else {
            // The spec size is used whatever the spec mode, and it becomes both the view height
            // and the space shared between items.
            int height = MeasureSpec.getSize(heightMeasureSpec);
            contentHeight = height;
            layoutByHeight(chars, height);
        }
//        施行新的尺寸
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), contentHeight);
    }

    private void layoutByHeight(int chars, int availableHeight) {
        final Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float singleTextHeight = metrics.bottom - metrics.top;
        int availableContentHeight = availableHeight - getPaddingTop() - getPaddingBottom();
        // Example: 600 px available, no padding, 30 characters gives an itemHeight of 20.
        itemHeight = availableContentHeight * 1f / chars;
        // Centres the text box inside the item. Example: itemHeight 20, top -13, bottom 3 (text
        // height 16) gives 20 - 2 - 3 = 15.
        baselineOffset = itemHeight - (itemHeight - singleTextHeight) / 2 - metrics.bottom;
    }

    private void layoutByCount(int chars) {
        final Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float singleTextHeight = metrics.bottom - metrics.top;
        // Example: text height 16, 10 characters, spacing 20 gives 160 + 180 = 340, which
        // truncates to 340, then 341 after the +1; itemHeight is then 34.1.
        int totalHeight = (int) (singleTextHeight * chars + itemSpacing * (chars - 1)) + 1;
        itemHeight = totalHeight * 1f / chars;
        baselineOffset = itemHeight - (itemHeight - singleTextHeight) / 2 - metrics.bottom;
        contentHeight = totalHeight + getPaddingTop() + getPaddingBottom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                index = indexAt(event);
                // Returns -1 only before layout; the event is still consumed, with no selection.
                if (index < 0) return true;
                if (onCharIndexChangedListener != null) {
                    // Fires on every DOWN and MOVE, even when the character is unchanged, unlike
                    // onCharSelected below.
                    onCharIndexChangedListener.onLabelSelected(String.valueOf(indexChars[index]));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Releasing or cancelling clears the highlight and reports a null label.
                index = -1;
                if (onCharIndexChangedListener != null) {
                    onCharIndexChangedListener.onLabelSelected(null);
                }
                break;
            case MotionEvent.ACTION_OUTSIDE:
            default:
                index = -1;
                break;
        }

        // Redraws only when the selection changes; clearing it does not call onCharSelected.
        if (index != selectedIndex) {
            selectedIndex = index;
            invalidate();
            if (selectedIndex != -1 && onCharIndexChangedListener != null) {
                onCharIndexChangedListener.onCharSelected(indexChars[selectedIndex]);
            }
        }

        return true;
    }

    private int indexAt(MotionEvent event) {
        if (itemHeight <= 0) return -1;
        // Example: no padding, itemHeight 20, y = 45 gives index 2. Touches above or below the
        // column clamp to the first or last character.
        int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
        if (index < 0) {
            index = 0;
        } else if (index >= indexChars.length) {
            index = indexChars.length - 1;
        }

        return index;
    }

    private OnCharIndexChangedListener onCharIndexChangedListener;

    public void setOnCharIndexChangedListener(OnCharIndexChangedListener onCharIndexChangedListener) {
        this.onCharIndexChangedListener = onCharIndexChangedListener;
    }

    public interface OnCharIndexChangedListener {
        void onCharSelected(char c);

        void onLabelSelected(String str);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CharIndexView);
            indexTextSize = ta.getDimension(R.styleable.CharIndexView_indexTextSize, indexTextSize);
            charTextColor = ta.getColor(R.styleable.CharIndexView_charTextColor, charTextColor);
            indexTextColor = ta.getColor(R.styleable.CharIndexView_indexTextColor, indexTextColor);
            ta.recycle();

        }

        // Built after the attributes are read so that the XML text size applies.
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(indexTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }
}

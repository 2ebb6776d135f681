package com.quariria.nokey.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.quariria.nokey.R;

/**
 * A bottom-bar tab item: the icon and the red message point of layout_tab_item_view.
 * Written for this build from its subclasses and that layout (the class was not in the tree).
 */
public abstract class TabItemView extends FrameLayout {

    public TabItemView(Context context) {
        this(context, null);
    }

    public TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_tab_item_view, this, true);
    }

    /**
     * Shows or hides the item's message mark.
     */
    public abstract void setHasMessage(boolean hasMessage);

    /**
     * Called when the item is tapped again while it is already selected.
     */
    public void onRepeat() {
    }
}

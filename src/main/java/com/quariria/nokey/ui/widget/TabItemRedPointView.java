/*
 * Tab item that shows or hides a red dot view to mark a pending message.
 */
package com.quariria.nokey.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.quariria.nokey.R;

public class TabItemRedPointView extends TabItemView {

    private View redPoint;

    public TabItemRedPointView(Context context) {
        this(context, null);
    }

    public TabItemRedPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Looked up after the parent constructor runs. If no view with this id is found, the field
        // stays null and setHasMessage does nothing.
        redPoint = findViewById(R.id.imgRedPoint);
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        if (redPoint != null) {
            if (hasMessage) {
                redPoint.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so the hidden dot takes no layout space.
                redPoint.setVisibility(View.GONE);
            }
        }
    }
}

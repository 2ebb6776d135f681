package com.quariria.nokey.ui.widget;

import android.view.View;

public class TabItemRedPointView extends TabItemView {

    private View redPoint;

    @Override
    public void setHasMessage(boolean hasMessage) {
        // Does nothing while redPoint is null. GONE also removes it from layout.
        if (redPoint != null) {
            if (hasMessage) {
                redPoint.setVisibility(View.VISIBLE);
            } else {
                redPoint.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Turns a view click into a call on a shared handler, passing the integer fixed at construction so
 * one handler can tell which listener fired.
 */
package com.quariria.nokey.generated.callback;

public final class ViewClickListener implements android.view.View.OnClickListener {
    public interface ClickHandler {
        void _internalCallbackOnClick(int viewID, android.view.View view);
    }
    final ClickHandler handler;
    final int position;
    public ViewClickListener(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }
    @Override
    public void onClick(android.view.View view) {
        handler._internalCallbackOnClick(position, view);
    }
}

/*
 * A single query used when a web page opens inside the app. Returning true means the action bar is
 * hidden.
 */
package com.quariria.nokey.component.route;

/**
 * 拦截应用内打开网页时的标题栏
 */
public interface IWebPageTitleHidden {
    boolean isActionBarHide();
}

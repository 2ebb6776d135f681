/*
 * Hooks the host app supplies so the SDK can share a bitmap image and open a web page of a given
 * type at a URL.
 */
package com.quariria.nokey.component.sdk;

import android.content.Context;
import android.graphics.Bitmap;

public interface QuaririaCommonCallback {
    void shareImgToWeChat(Bitmap bitmap);
 
    void openWebPage(Context context, String pageType, String url);
}

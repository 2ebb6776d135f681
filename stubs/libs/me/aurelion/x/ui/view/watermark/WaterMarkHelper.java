// Stand-in for the watermark view library the app credits as me.aurelion.x.ui.view.watermark (not identified;
// no registry here serves it).
// Keeps the app-wide watermark style and makes watermark views that use it.
package me.aurelion.x.ui.view.watermark;

import android.app.Activity;

public class WaterMarkHelper {
    private static WaterMarkInfo info = new WaterMarkInfo();

    public static void setInfo(WaterMarkInfo waterMarkInfo) {
        info = waterMarkInfo;
    }

    public static WaterMarkView getView(Activity activity) {
        return new WaterMarkView(activity, info);
    }
}

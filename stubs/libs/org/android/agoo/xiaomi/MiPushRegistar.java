// Stand-in for the Umeng Xiaomi push channel (com.umeng.umsdk:xiaomi-umengaccs and the Xiaomi push SDK; no registry here serves
// them). There is no Xiaomi push service here: registering does nothing and no token ever comes.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}

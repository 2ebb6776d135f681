// Stand-in for the Umeng OPPO push channel (com.umeng.umsdk:oppo-umengaccs and the OPPO push SDK; no registry here serves
// them). There is no OPPO push service here: registering does nothing and no token ever comes.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}

// Stand-in for the Umeng vivo push channel (com.umeng.umsdk:vivo-umengaccs and the vivo push SDK; no registry here serves
// them). There is no vivo push service here: registering does nothing and no token ever comes.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}

// Stand-in for the Umeng Huawei push channel (com.umeng.umsdk:huawei-umengaccs and the Huawei push SDK; no registry here serves
// them). There is no Huawei push service here: registering does nothing and no token ever comes.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {
    public static void register(Context context) {
    }
}

// Stand-in for Huawei HMS Scan Kit (com.huawei.hms:scan; no registry here serves it).
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}

// Stand-in for Huawei HMS Scan Kit (com.huawei.hms:scan; no registry here serves it).
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
}

// Stand-in for Huawei HMS Scan Kit (com.huawei.hms:scan; no registry here serves it).
// One decoded code: its text and its format.
package com.huawei.hms.ml.scan;

public class HmsScan extends HmsScanBase {
    public final String originalValue;
    public final int scanType;

    public HmsScan(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}

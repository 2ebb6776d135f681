// Stand-in for Huawei HMS Scan Kit (com.huawei.hms:scan; no registry here serves it).
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}

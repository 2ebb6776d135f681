package com.quariria.nokeeu.key.components.dependence.dkble.fastble.scan;

/**
 * BleManager 持有的扫描器；连接按地址直连，不经过扫描.
 */
public class BleScanner {

    /**
     * 扫描参数
     */
    public static class ScanOptions {
    }
}

/*
 * Tells whether byte 1 of a frame equals the fixed flag 0x01; arrays shorter than two bytes give
 * false.
 */
package com.quariria.nokeeu.key.xplan.transport;

/**
 * 检查数据报文的Flag
 *
 */
public final class FrameFlagChecker {
    /**
     * 预期Flag
     */
    private static byte expectedFlag = 0x01;

    /**
     * 判断源数据第二个字节是否为预期Flag
     *
     * @param source 源数据
     * @return true：是
     */
    public static boolean hasExpectedFlag(byte[] source) {
        if (source.length >= 2) {
            byte flag = source[1];
            return flag == expectedFlag;
        }
        return false;
    }
}

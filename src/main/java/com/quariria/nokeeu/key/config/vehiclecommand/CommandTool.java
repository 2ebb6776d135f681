/*
 * Looks up a command by its int encode in the QuaririaCommandPool singleton and returns either its
 * value or its timeout. A fallback is returned when the pool has no entry.
 */
package com.quariria.nokeeu.key.config.vehiclecommand;

import com.quariria.nokeeu.key.config.vehiclecommand.bean.CommandBean;

/**
 * 按指令编码从指令池查找指令值和超时时间
 */
public final class CommandTool {

    private CommandTool() {
    }

    /**
     * 指令值（十六进制字符串），指令池中没有该编码时返回空字符串
     */
    public static String getValue(int encode) {
        CommandBean bean = QuaririaCommandPool.getInstance().getCommandByEncode(encode);
        // Each call repeats the pool lookup, so reading both value and timeout costs two lookups.
        return bean == null ? "" : bean.getValue();
    }

    /**
     * 超时时间（秒），指令池中没有该编码时返回 0
     */
    public static int getTimeout(int encode) {
        CommandBean bean = QuaririaCommandPool.getInstance().getCommandByEncode(encode);
        return bean == null ? 0 : bean.getTimeout();
    }
}

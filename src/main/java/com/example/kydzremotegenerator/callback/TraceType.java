package com.example.kydzremotegenerator.callback;

/**
 * 枚举:错误类型
 */
public enum TraceType {

    /**
     *板卡不支持
     */
    boardNotSupported,

    /**
     *没有配置数据
     */
    noConfigData,

    /**
     *没有生成数据
     */
    noGenerationData,

    /**
     * 制卡命令错误
     */
    commandError,
}

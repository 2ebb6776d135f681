package com.example.kydzremotegenerator.callback;

/**
 * 枚举:制卡阶段
 */
public enum TraceStage {

    /*
     * 初始化阶段
     */
    initialize,
    /*
     * 安全认证
     */
    verifyAuth,
    /*
     * Boot升级
     */
    bootUpdate,
    /*
     * 无钥匙配置和写入
     */
    pke,

    /*
     * 防盗锁配置和写入
     */
    immo,

    /*
     * eeprom阶段
     */
    eeprom,

    /*
     * 功能配置和写入
     */
    keyValueConfig,

    /*
     * 频率配置和写入
     */
    frequencyConfig,

    /*
     * CRC校验
     */
    checkCRC,
}

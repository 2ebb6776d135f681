/*
 * Declares the two push channel types as enum constants.
 */
package com.quariria.android.push.base;

/**
 * 推送渠道类型定义
 */
public enum PushChannel {
    UMENG,
    FCM
}

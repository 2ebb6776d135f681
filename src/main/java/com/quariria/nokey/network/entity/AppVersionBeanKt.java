/*
 * Holds the upgrade mode codes -1, 0 and 1 that AppUpgradeType accepts.
 */
package com.quariria.nokey.network.entity;

public final class AppVersionBeanKt {
    public static final int AppUpgradeNone = -1; // 不升级
    public static final int AppUpgradeNormal = 0; // 正常升级
    public static final int AppUpgradeForce = 1; // 强制升级
}

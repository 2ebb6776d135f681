/*
 * Names the dialog kinds; declaration order fixes the ordinals, from Permission at 0 through
 * HomePopup at 8.
 */
package com.quariria.nokey.component.dialog;

public enum DialogType {
    Permission,
    AppUpgrade,
    OTAUpgrade,
    ModifyName,
    BeginnerGuide,
    /**
     * 迁移对话框
     */
    VwMigrateDialog,
    /**
     * 业务信息弹窗
     */
    BusinessMessagePop,
    /**
     * 开启通知弹窗
     */
    OpenNotificationDialog,
    /**
     * 首页运营弹窗
     */
    HomePopup
}

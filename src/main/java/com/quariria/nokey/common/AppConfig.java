/*
 * Singleton holding app-level settings. getAllCarName builds a new list on each call with one
 * fixed vehicle entry, so changes to a returned list do not carry over.
 */
package com.quariria.nokey.common;

import java.util.ArrayList;

/**
 * @note App 层配置
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }


    /**
     * @note 获取所有车型的名称
     */
    public final ArrayList<String> getAllCarName() {

        ArrayList<String> allName = new ArrayList<String>();

        allName.add("车辆-240(FF:88:88:00:00:07)");

        return allName;
    }
}

/*
 * Synchronized entry points that first check SdkAvailability and return 1010 when the SDK is
 * unavailable, then 0 on success or 3000 otherwise. loadSupportFile only checks that
 * CacheInstanceHolder already holds a support file, while loadSupportJson rejects an empty string
 * and parses the rest through ConfigJsonManager.
 */
package com.quariria.key.config;

import android.text.TextUtils;

import com.quariria.key.business.SdkAvailability;
import com.quariria.key.cache.CacheInstanceHolder;

/**
 * SDKConfigBusiness 类, 加载支持配置前先检测SDK是否可用
 */
public class SDKConfigBusiness {

    /**
     * 检测SDK可用状态及支持文件是否已加载
     */
    public static synchronized int loadSupportFile(String Json){
        if(!SdkAvailability.isAvailable()) {
            return 1010;
        }
        if (CacheInstanceHolder.getInstance().getSupportFile() != null){
            return 0;
        }
        return 3000;
    }

    public static synchronized int loadSupportJson(String Json){
        if(!SdkAvailability.isAvailable()) {
            return 1010;
        }
        if (TextUtils.isEmpty(Json)){
            return 3000;
        }
        if (ConfigJsonManager.loadConfigJson(Json)){
            return 0;
        }else{
            return 3000;
        }
    }
}

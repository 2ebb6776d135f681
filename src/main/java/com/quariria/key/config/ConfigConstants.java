package com.quariria.key.config;

/**
 * SDK Config常量数据类
 */
public class ConfigConstants {

    /**
     * SDK默认配置Json文件名
     */
    public static final String DEFAULT_CONFIG_JSON = "sdkConfig.json";
    //Auth Token有效期, 300天
    public static final long TOKEN_VALIDITY = 25920000000L;

}

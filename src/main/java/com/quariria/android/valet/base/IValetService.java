package com.quariria.android.valet.base;

import android.app.Activity;
import android.content.Context;

import na.d_2;

import va.l_2;

/**
 * Valet entry point. setEnv and getEnv use one of the ValetEnv2 values, and isSupport returns true
 * when supported.
 */
public interface IValetService {
    /**
     * open valet web page
     *
     * @param context Context
     * @param ecologyHash String
     * @param cuid    String
     */
    void startValetWeb(Context context, String ecologyHash, String cuid);

    void setQueryEncryptDataByEcologyInfo(l_2<? super d_2<? super String>, ? extends Object> queryEncryptDataByEcologyInfo);

    void setEnv(ValetEnv2 valetEnv);

    ValetEnv2 getEnv();

    /**
     * 检查是否有延期的 deeplink 待处理
     *
     * @param activity Activity
     */
    void checkDelayDeepLink(Activity activity);

    /**
     * ValetService 是否支持
     *
     * @return true：支持，false：不支持
     */
    boolean isSupport();
}

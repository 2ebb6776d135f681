package com.quariria.android.user;

import androidx.annotation.Keep;

@Keep
public interface IUserService {

    /**
     * 更新 accessToken
     */
    void updateAccessToken(String accessToken, String refreshToken);

    /**
     * 获取 用户id
     */
    String getUserId();

    /**
     * 获取 签名key
     */
    String getSignKey();

    /**
     * 获取 access token
     */
    String getAccessToken();

    /**
     * 获取 刷新 token
     */
    String getRefreshToken();

    /**
     * 获取 用户 ticket
     */
    String getUserTicket();

    /**
     * 登录是否有效
     */
    boolean isValid();
}

package com.quariria.nokey.component.globalListener;

/**
 * 用户登录状态
 * */
public enum UserLoginState {
    /**
     * Only two states; no value stands for an undetermined login.
     */
    Login,   // 登录
    Logout   // 登出
}

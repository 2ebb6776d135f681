package com.quariria.nokey.component.globalListener;

/**
 * 用户状态监听接口
 * */
public interface UserStateListener {
    /**
     * 登录状态变化
     * */
    void onLoginStateChanged(UserLoginState state);
}

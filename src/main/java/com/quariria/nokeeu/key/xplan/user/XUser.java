/*
 * Non-instantiable entry point answering whether the SDK is logged in, by asking LoginState.
 */
package com.quariria.nokeeu.key.xplan.user;

import com.quariria.nokeeu.key.xplan.session.LoginState;

/**
 * 当前 SDK 用户
 */
public final class XUser {

    private XUser() {
    }

    /**
     * SDK 是否已登录
     */
    public static boolean isLogin() {
        return LoginState.isLoggedIn();
    }
}

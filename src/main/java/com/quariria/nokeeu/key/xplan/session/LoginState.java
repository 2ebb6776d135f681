/*
 * Keeps the app's login flag in a static field and combines it with AccountSession. The app counts
 * as logged in only when the flag is set, the user ticket is non-empty and the token is valid.
 */
package com.quariria.nokeeu.key.xplan.session;

import com.quariria.nokeeu.key.account.AccountSession;
import com.quariria.nokeeu.key.util.TextUtils;

/**
 * 登录状态管理
 */
public final class LoginState {
    private static boolean loggedIn;

    /**
     * APP是否已登录
     */
    public static boolean isLoggedIn() {
        return loggedIn && TextUtils.isNotEmpty(AccountSession.getInstance().getUserTicket())
                && AccountSession.getInstance().isTokenValid();
    }

    /**
     * 设置APP登录状态
     */
    public static void setLoggedIn(boolean loggedIn) {
        LoginState.loggedIn = loggedIn;
    }

    /**
     * APP是否已登出
     */
    public static boolean isLoggedOut() {
        // Checks the same three conditions, negated, using Android's TextUtils for the ticket.
        return !loggedIn
                || android.text.TextUtils.isEmpty(AccountSession.getInstance().getUserTicket())
                || !AccountSession.getInstance().isTokenValid();
    }
}

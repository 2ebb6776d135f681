/*
 * Implements IUserService by forwarding every call to LoginUserStore.Companion and keeps no state
 * of its own; the only logic is the null check in updateAccessToken. @Keep stops code shrinking
 * from removing or renaming the class.
 */
package com.quariria.nokey.component;

import androidx.annotation.Keep;

import com.quariria.android.user.IUserService;
import com.quariria.nokey.data.LoginUserStore;

/**
 * 用户信息功能
 */
@Keep
public final class UserServiceImpl implements IUserService {
    /**
     * 用户登录信息是否有效
     * */
    @Override
    public boolean isValid() {
        return LoginUserStore.Companion.isLoggedIn();
    }

    @Override
    public void updateAccessToken(String accessToken, String refreshToken) {
        // Both tokens must be non-null; otherwise nothing is saved, so a pair is never half
        // updated.
        if (accessToken != null && refreshToken != null) {
            LoginUserStore.Companion.saveTokens(accessToken, refreshToken);
        }
    }

    @Override
    public String getUserId() {
        return LoginUserStore.Companion.getUserId();
    }

    @Override
    public String getUserTicket() {
        return LoginUserStore.Companion.getUserTicket();
    }

    @Override
    public String getAccessToken() {
        return LoginUserStore.Companion.getAccessToken();
    }

    @Override
    public String getRefreshToken() {
        return LoginUserStore.Companion.getRefreshToken();
    }

    @Override
    public String getSignKey() {
        return LoginUserStore.Companion.getSignKey();
    }
}

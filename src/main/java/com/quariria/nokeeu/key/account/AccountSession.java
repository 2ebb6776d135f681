/*
 * Holds the signed-in account's credentials in memory as one shared instance and mirrors them to
 * SPHelper storage under fixed keys. The constructor and each lazy getter fill the fields through
 * loadFromPrefs, which replaces every field at once. The setters change only memory until save
 * writes all fields back. Callers that set values should call save before any getter finds its
 * field empty and reloads, or the stored values overwrite the unsaved ones.
 */
package com.quariria.nokeeu.key.account;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quariria.environment.EnvironmentService;
import com.quariria.nokeeu.key.tools.DKString;
import com.quariria.nokeeu.key.tools.SPHelper;

/**
 * 账号会话单例。
 * <p>
 * 缓存登录凭据、用户标识、Token等会话信息，
 * 缺失时从SharedPreferences中读取持久化数据。
 * </p>
 */
public final class AccountSession {

    private String loginToken;

    private String userId;

    private String userTicket;

    private long tokenTime;

    private String companyId;

    private String appLoginToken;

    private String phoneNumber;

    private String appSession;

    /**
     * Built when the class loads; if no application context exists yet, the fields stay unset
     * until a getter finds one empty and reloads.
     */
    private static AccountSession instance = new AccountSession();

    private AccountSession() {
        Context context = EnvironmentService.INSTANCE.getAppContext();
        if (context == null) {
            return;
        }
        loadFromPrefs(context);
    }

    public static AccountSession getInstance() {
        if (instance == null) {
            instance = new AccountSession();
        }
        return instance;
    }

    /**
     * Overwrites all eight fields from storage, including any that hold newer in-memory values;
     * the stored token time is a decimal string turned back into a long.
     */
    private void loadFromPrefs(@NonNull Context context) {
        SPHelper sp = SPHelper.getIns(context);
        userId = sp.getUserId();
        userTicket = sp.getValue("account_sdk_user_ticket");
        loginToken = sp.getValue("account_sdk_login_token");
        tokenTime = DKString.toLong(sp.getValue("account_sdk_token_time"));
        companyId = sp.getValue("account_company_id");
        appLoginToken = sp.getValue("account_app_login_token");
        phoneNumber = sp.getValue("account_phone_number");
        appSession = sp.getValue("account_app_session");
    }


    /**
     * Writes every field back, the token time as its decimal string, so that loadFromPrefs reads
     * the same values; a null context returns without writing anything.
     */
    public final void save(Context context) {
        if (context == null) {
            return;
        }
        SPHelper sp = SPHelper.getIns(context);
        sp.setUserId(userId);
        sp.setValue("account_sdk_login_token", loginToken);
        sp.setValue("account_sdk_user_ticket", userTicket);
        sp.setValue("account_sdk_token_time", String.valueOf(tokenTime));
        sp.setValue("account_company_id", companyId);
        sp.setValue("account_app_login_token", appLoginToken);
        sp.setValue("account_phone_number", phoneNumber);
        sp.setValue("account_app_session", appSession);
    }

    /**
     * 获取公司标识，缺失时从SharedPreferences重新加载。
     */
    public final String getCompanyId() {
        if (TextUtils.isEmpty(companyId)) {
            loadFromPrefs(EnvironmentService.INSTANCE.getAppContext());
        }
        return companyId;
    }

    /**
     * 获取用户凭据，缺失时从SharedPreferences重新加载。
     */
    public final String getUserTicket() {
        if (TextUtils.isEmpty(userTicket)) {
            loadFromPrefs(EnvironmentService.INSTANCE.getAppContext());
        }
        return userTicket;
    }

    /**
     * 获取App会话令牌，缺失时从SharedPreferences重新加载。
     */
    public final String getAppSession() {
        if (TextUtils.isEmpty(appSession)) {
            loadFromPrefs(EnvironmentService.INSTANCE.getAppContext());
        }
        return appSession;
    }

    /**
     * 校验Token有效性。
     * <p>Token有效期：300天（25920000000ms）</p>
     *
     * @return true表示Token有效
     */
    public final boolean isTokenValid() {
        // Only an empty ticket triggers a reload; the token time used below is whatever
        // loadFromPrefs or setTokenTime last set.
        if (TextUtils.isEmpty(userTicket)) {
            loadFromPrefs(EnvironmentService.INSTANCE.getAppContext());
        }
        if (TextUtils.isEmpty(userTicket)) {
            return false;
        }
        // Example: a token time ten days old gives 864000000 ms, below the limit, so true; a token
        // time of 0 gives the whole current epoch time, far above it, so false.
        return System.currentTimeMillis() - this.tokenTime < 25920000000L;
    }

    /**
     * Resets only the user id and ticket in memory; the tokens, company, phone and session keep
     * their values, and storage is unchanged until save runs.
     */
    public final AccountSession clear() {
        this.userId = "";
        this.userTicket = "";
        return this;
    }

    public final String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            loadFromPrefs(EnvironmentService.INSTANCE.getAppContext());
        }
        return userId;
    }

    /**
     * Returns this so setters chain, as in setUserId(id).setUserTicket(t), and changes memory
     * only.
     */
    public final AccountSession setUserTicket(String userTicket) {
        this.userTicket = userTicket;
        return this;
    }

    public final String getAppLoginToken() {
        if (TextUtils.isEmpty(appLoginToken)) {
            loadFromPrefs(EnvironmentService.INSTANCE.getAppContext());
        }
        return appLoginToken;
    }


    public final String getLoginToken() {
        if (TextUtils.isEmpty(loginToken)) {
            loadFromPrefs(EnvironmentService.INSTANCE.getAppContext());
        }
        return loginToken;
    }

    public final AccountSession setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public final AccountSession setLoginToken(String loginToken) {
        this.loginToken = loginToken;
        return this;
    }

    public final AccountSession setTokenTime(long tokenTime) {
        this.tokenTime = tokenTime;
        return this;
    }


}

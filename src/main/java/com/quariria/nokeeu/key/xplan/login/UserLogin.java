/*
 * Logs a user in. It first stores the user id and ticket in AccountSession and runs InitBusiness
 * if it is not yet initialized, then performs the login. When a sign key is present, the key is
 * imported into the TEE first, and the import result is only logged. Without a network, login
 * succeeds only if the stored token is still valid; with a network, Cloud.login is called, and a
 * success records the token time. Failures mark the user logged out, clear and save the session,
 * and pass the error to the callback in the instance field, which a later call to login replaces.
 */
package com.quariria.nokeeu.key.xplan.login;

import android.content.Context;

import com.quariria.environment.EnvironmentService;
import com.quariria.nokeeu.key.account.AccountSession;
import com.quariria.nokeeu.key.business.InitBusiness;
import com.quariria.nokeeu.key.callback.QuaririaCallback;
import com.quariria.nokeeu.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.nokeeu.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.nokeeu.key.components.implementation.http.Cloud;
import com.quariria.nokeeu.key.components.implementation.http.response.XBaseResponse;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.exception.QuaririaException;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.NetTool;
import com.quariria.nokeeu.key.util.TextUtils;
import com.quariria.nokeeu.key.xplan.bean.XUserBean;
import com.quariria.nokeeu.key.xplan.session.LoginState;

public final class UserLogin {

    /**
     * Set by login and read by every completion path; it may be null, in which case the result is
     * only recorded in LoginState and the session.
     */
    private QuaririaCallback callback;

    /**
     * The id and ticket are saved before anything else; a later failure clears them again through
     * onLoginFailure.
     */
    public void login(Context context, final XUserBean bean, QuaririaCallback callback) {
        this.callback = callback;
        AccountSession.getInstance()
                .setUserId(bean.getUserId())
                .setUserTicket(bean.getUserTicket())
                .save(context);
        // When InitBusiness is not ready, it is initialized first, and performLogin runs only from
        // its success callback; an init error is reported as a login failure.
        if (InitBusiness.isInitialized()) {
            performLogin(bean);
        } else {
            InitBusiness.getInstance().init(context, new QuaririaCallback() {
                @Override
                public void onSuccess() {
                    continueLogin(UserLogin.this, bean);
                }

                @Override
                public void onError(QuaririaException e) {
                    reportLoginFailure(UserLogin.this, e);
                }
            });
        }
    }

    // 继续登录流程
    public static void continueLogin(UserLogin task, XUserBean bean) {
        // Forwards to performLogin on the given instance so the anonymous init callback can reach
        // it.
        task.performLogin(bean);
    }

    // 执行登录逻辑
    private void performLogin(XUserBean bean) {
        // The two branches differ only in the key import; the network check, the offline token
        // login and the Cloud.login handling are the same in both.
        if (TextUtils.isNotEmpty(bean.getSignKey())) {
            // 请求TEE导入秘钥
            TAResult importResult = DKTAHelper.getInstance().importHMACSignatureKey(bean.getSignKey());
            // A failed import or a null result is only logged; login continues either way.
            if (importResult != null && importResult.isSuccess())
                LogUtils.d("XUserLogin", "importHMACSignatureKey success");
            else
                LogUtils.d("XUserLogin", "importHMACSignatureKey fail");

            // 判断是否有网络
            boolean hasNetwork = NetTool.isNetOK(EnvironmentService.INSTANCE.getAppContext());
            // Offline, no request is made: a valid stored token counts as a successful login,
            // otherwise login fails with code 4000.
            if (!hasNetwork) {
                // 没有网络，尝试本地登录
                if (AccountSession.getInstance().isTokenValid()) {
                    LoginState.setLoggedIn(true);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    onLoginFailure(QuaririaException.get(4000));
                }
                // Returning here keeps the offline path from also calling Cloud.login.
                return;
            }

            // 有网络，执行网络登录
            Cloud.login(new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    XBaseResponse loginResp = (XBaseResponse) responseObj;
                    // Only a successful response records the current time as the token time; a
                    // rejected response fails with code 4000 and clears the session.
                    if (loginResp.isSuccess()) {
                        // 保存token时间
                        AccountSession.getInstance()
                                .setTokenTime(System.currentTimeMillis())
                                .save(EnvironmentService.INSTANCE.getAppContext());
                        onLoginSuccess(UserLogin.this);
                    } else {
                        reportLoginFailure(UserLogin.this, QuaririaException.get(4000));
                    }
                }

                @Override
                public void onFailure(OkHttpException e) {
                    // A transport error with code 4000 falls back to the stored token, as the
                    // offline path does. Any other code becomes a QuaririaException with the same
                    // code and message and fails the login.
                    if (4000 == e.getErrorCode()) {
                        tryLocalLogin(UserLogin.this);
                    } else {
                        reportLoginFailure(UserLogin.this, new QuaririaException(e.getErrorCode(), e.getErrorMessage()));
                    }
                }
            });
        } else {
            // 没有签名秘钥，不导入
            boolean hasNetwork = NetTool.isNetOK(EnvironmentService.INSTANCE.getAppContext());
            if (!hasNetwork) {
                if (AccountSession.getInstance().isTokenValid()) {
                    LoginState.setLoggedIn(true);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    onLoginFailure(QuaririaException.get(4000));
                }
                return;
            }

            Cloud.login(new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    XBaseResponse loginResp = (XBaseResponse) responseObj;
                    if (loginResp.isSuccess()) {
                        AccountSession.getInstance()
                                .setTokenTime(System.currentTimeMillis())
                                .save(EnvironmentService.INSTANCE.getAppContext());
                        onLoginSuccess(UserLogin.this);
                    } else {
                        reportLoginFailure(UserLogin.this, QuaririaException.get(4000));
                    }
                }

                @Override
                public void onFailure(OkHttpException e) {
                    if (4000 == e.getErrorCode()) {
                        tryLocalLogin(UserLogin.this);
                    } else {
                        reportLoginFailure(UserLogin.this, new QuaririaException(e.getErrorCode(), e.getErrorMessage()));
                    }
                }
            });
        }
    }

    // 登录成功回调
    public static void onLoginSuccess(UserLogin task) {
        // LoginState is set before the callback runs, so code in onSuccess already sees the
        // logged-in state.
        LoginState.setLoggedIn(true);
        if (task.callback != null) {
            task.callback.onSuccess();
        }
    }

    // 登录失败处理
    private void onLoginFailure(QuaririaException e) {
        // A failure resets the logged-in flag and wipes the stored session, including the id and
        // ticket saved by login, before the callback is told.
        LoginState.setLoggedIn(false);
        // 清除会话
        AccountSession.getInstance().clear().save(EnvironmentService.INSTANCE.getAppContext());
        if (callback != null) {
            callback.onError(e);
        }
    }

    // 尝试本地登录（token有效）
    public static void tryLocalLogin(UserLogin task) {
        // Same check as the offline path: a valid token succeeds without a server response.
        if (AccountSession.getInstance().isTokenValid()) {
            LoginState.setLoggedIn(true);
            if (task.callback != null) {
                task.callback.onSuccess();
            }
        } else {
            task.onLoginFailure(QuaririaException.get(4000));
        }
    }

    // 报告登录失败
    public static void reportLoginFailure(UserLogin task, QuaririaException e) {
        // Public static entry point so the anonymous callbacks can reach the private
        // onLoginFailure.
        task.onLoginFailure(e);
    }
}

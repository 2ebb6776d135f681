/*
 * Gives the email captcha purpose codes 1, 2 and 3 through getters on one shared INSTANCE. The
 * private constructor stops other instances from being made, and the values are constants that
 * cannot change.
 */
package com.quariria.nokey.network.entity.request;

public final class SendEmailCaptchaType {
    public static final SendEmailCaptchaType INSTANCE = new SendEmailCaptchaType();
    private static final int reg = 1; //注册邮件
    private static final int login = 2; //登录邮件
    private static final int forget = 3; //忘记密码

    private SendEmailCaptchaType() {}

    public final int getReg() {
        return reg;
    }

    public final int getLogin() {
        return login;
    }

    public final int getForget() {
        return forget;
    }
}

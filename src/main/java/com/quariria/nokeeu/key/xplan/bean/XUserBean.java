/*
 * Mutable holder for the five user values an SDK login needs; plain getters and setters with no
 * checks, so every field starts null and accepts null or empty strings.
 */
package com.quariria.nokeeu.key.xplan.bean;

/**
 * SDK 登录所需的用户信息
 */
public class XUserBean {

    private String accessToken;

    private String refreshToken;

    private String signKey;

    private String userId;

    private String userTicket;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getSignKey() {
        return signKey;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserTicket() {
        return userTicket;
    }

    public void setUserTicket(String userTicket) {
        this.userTicket = userTicket;
    }
}

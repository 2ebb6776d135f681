/*
 * Carries the settings a VCK session needs: app and company identifiers, host URL, user identity,
 * signature, session and an Android Context. They are gathered through the nested builder. Each
 * builder method stores one value and returns the builder for chaining. build copies every field
 * into a new VckParameter, so builder changes made afterwards do not reach objects already built.
 * Any field never set on the builder stays null.
 */
package com.quariria.nokeeu.key.compat.stone.business.bean;

import android.content.Context;

/**
 * VCK 需要的参数
 */
public final class VckParameter {
    private String appId;
    private final String hostUrl;
    private Context context;
    private final String mobileNo;
    private final String userId;
    private final String userSig;
    private final String session;
    private final String companyID;

    /**
     * Copies the builder's fields one by one at build time; the builder itself is not kept.
     */
    private VckParameter(final VckParameterBuilder builder) {
        context = builder.context;
        userId = builder.userId;
        mobileNo = builder.mobileNo;
        userSig = builder.userSig;
        session = builder.session;
        companyID = builder.companyID;
        appId = builder.appId;
        hostUrl = builder.hostUrl;
    }

    /**
     * Returns the stored Context's application context on each call, not the stored context
     * itself; a null context passed to the builder makes this throw NullPointerException.
     */
    public final Context getAppContext() {
        return context.getApplicationContext();
    }

    public final String getAppId() {
        return appId;
    }

    public final String getCompanyID() {
        return companyID;
    }

    public final String getHostUrl() {
        return hostUrl;
    }

    public final String getMobileNo() {
        return mobileNo;
    }

    public final String getSession() {
        return session;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getUserSig() {
        return userSig;
    }

    public static class VckParameterBuilder {
        private String appId;
        private String hostUrl;
        private Context context;
        private String mobileNo;
        private String userId;
        private String userSig;
        private String session;
        private String companyID;

        /**
         * The context is the only value the builder takes up front; every other field is optional
         * and defaults to null.
         */
        public VckParameterBuilder(Context context) { this.context = context; }

        public VckParameterBuilder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public VckParameter build() {
            return new VckParameter(this);
        }

        public VckParameterBuilder companyID(String companyID) {
            this.companyID = companyID;
            return this;
        }

        public VckParameterBuilder mobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
            return this;
        }

        public VckParameterBuilder session(String session) {
            this.session = session;
            return this;
        }

        /**
         * Fills hostUrl, which getHostUrl returns, even though the method is named url.
         */
        public VckParameterBuilder url(String url) {
            this.hostUrl = url;
            return this;
        }

        public VckParameterBuilder userid(String userid) {
            this.userId = userid;
            return this;
        }

        public VckParameterBuilder usersig(String usersig) {
            this.userSig = usersig;
            return this;
        }

    }
}

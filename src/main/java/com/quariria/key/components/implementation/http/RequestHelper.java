/*
 * Builds the header maps that outgoing requests carry and copies them onto a request builder, and
 * holds one network proxy shared by the process. generateHeaders and generateXHeaders each
 * assemble a fresh HashMap from session, app config and device state. generateHeaders also calls
 * getCookie and getSecureColor to fill the Cookie and colour headers. applyHeaders then copies a
 * map onto the builder and drops null or empty values. The proxy is static state, set through
 * setProxy and read through getProxy and canProxy.
 */
package com.quariria.key.components.implementation.http;

import android.text.TextUtils;

import com.quariria.SecureChipType;
import com.quariria.key.cache.AccountSession;
import com.quariria.key.cache.CacheInstanceHolder;
import com.quariria.key.device.provider.DeviceInfoProvider;
import com.quariria.key.proxy.QuaririaSDKNetworkProxy;
import com.quariria.key.security.SecureInitHelper;
import com.quariria.key.tools.StringUtils;
import com.quariria.key.xplan.config.AppConfig;

import h.a0;

import java.util.HashMap;
import java.util.UUID;

/**
 * Set request headers.
 *
 */
public class RequestHelper {
    /**
     * Shared by the whole process and null until setProxy is called; setting it back to null makes
     * canProxy return false.
     */
    public static QuaririaSDKNetworkProxy proxy;

    public static void setProxy(QuaririaSDKNetworkProxy proxy) {
        RequestHelper.proxy = proxy;
    }

    /**
     * Whether there is a proxy for network request permissions.
     *
     * @return true if a proxy is set
     */
    public static boolean canProxy() {
        return RequestHelper.getProxy() != null;
    }


    public static QuaririaSDKNetworkProxy getProxy() {
        return proxy;
    }

    /**
     * apply headers; empty values are skipped.
     *
     * @param builder request builder
     * @param headers headers to add
     * @return the same builder
     */
    public static a0.a applyHeaders(a0.a builder, HashMap<String, String> headers) {
        // A null map leaves the builder untouched, and HashMap keeps no fixed order, so headers
        // reach builder.a in no set order.
        if (headers != null) {
            for (String key : headers.keySet()) {
                String value = headers.get(key);
                // TextUtils.isEmpty is true for both null and "", so such entries are never added;
                // a map from generateHeaders loses its X-Quariria-Identifier entry here, and its
                // Authorization entry when the session has none.
                if (!TextUtils.isEmpty(value)) {
                    builder.a(key, value);
                }
            }
        }
        return builder;
    }

    /**
     * Each call returns a new map with a fresh random TraceId, so no two calls share one. User id
     * and ticket are taken from the session as they are; a null value stays in the map until
     * applyHeaders skips it.
     */
    public static HashMap<String, String> generateXHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-type", "application/json");
        headers.put("X-Quariria-AppId", AppConfig.appId);
        headers.put("X-Quariria-UserId", AccountSession.getInstance().getUserId());
        headers.put("X-Quariria-Ticket", AccountSession.getInstance().getTicket());
        SecureInitHelper.init();
        headers.put("X-Quariria-DeviceId", DeviceInfoProvider.getInstance().getHolder().getDeviceInfo().getDeviceId());
        headers.put("X-Quariria-TraceId", UUID.randomUUID().toString());
        return headers;
    }


    /**
     * generate headers.
     *
     * @param accessSessionId Access Session id.
     */
    public static HashMap<String, String> generateHeaders(String accessSessionId) {
        // Binds the cached account into the session before anything is read, so every value below
        // comes from that account.
        AccountSession session = AccountSession.getInstance().bindAccount(CacheInstanceHolder.getInstance().getAccount());
        String userID = session.getUserId();
        String appId = AppConfig.appId;
        String authorization = session.getAuthorization();
        String companyId = session.getCompanyId();
        String appToken = session.getAppToken();

        String appSession = session.getAppSession();

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-type", "application/json");

        headers.put("Service-Type", "vck.service");
        headers.put("User-Agent", "vck.product.1.0");
        // Missing values get fallbacks: an empty Authorization, and "0000" for both CompanyId and
        // App-Session.
        headers.put("Authorization", TextUtils.isEmpty(authorization) ? "" : authorization);
        headers.put("CompanyId", TextUtils.isEmpty(companyId) ? "0000" : companyId);
        headers.put("accessSessionId", accessSessionId);
        headers.put(RootIdGetter.ROOT_ID, RootIdGetter.getRootId(userID));
        // App-Token is added only when present and shorter than 1024 characters, so a token of
        // exactly 1024 characters is left out of the map.
        if (!TextUtils.isEmpty(appToken) && appToken.length() < 1024) {
            headers.put("App-Token", appToken);
        }
        headers.put("App-Session", TextUtils.isEmpty(appSession) ? "0000" : appSession);
        headers.put("AppId", appId);
        // Must come after accessSessionId is put, because getCookie reads it back from this map.
        // With userID "u1", appToken "t" and accessSessionId "s", the value is "userid=u1;
        // usersig=t; IOV_ACCESS_SESSIONID=s".
        headers.put("Cookie", getCookie(userID, appToken, headers));

        headers.put("X-Quariria-UserId", userID);
        // These entries get the same fixed values on every call.
        headers.put("X-Quariria-Date", "0");
        headers.put("X-Quariria-Color", getSecureColor());
        headers.put("X-Quariria-Identifier", "");
        headers.put("Nonce", "0");
        headers.put("Signature", "0");

        return headers;
    }


    /**
     * get cookie.
     *
     * @param userID   user id.
     * @param appToken app token.
     * @param headers  headers.
     */
    public static String getCookie(String userID, String appToken, HashMap<String, String> headers) {
        // The userid and usersig parts are always written, empty when missing, so null inputs give
        // "userid=; usersig=". The session id part is appended only when the headers map is
        // non-null and holds a non-empty accessSessionId.
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("userid=");
        stringBuilder.append(TextUtils.isEmpty(userID) ? "" : userID);

        stringBuilder.append("; ").append("usersig=");
        stringBuilder.append(TextUtils.isEmpty(appToken) ? "" : appToken);

        String accessSessionId = headers != null ? headers.get("accessSessionId") : "";
        if (!StringUtils.isEmpty(accessSessionId)) {
            stringBuilder.append("; ").append("IOV_ACCESS_SESSIONID=").append(accessSessionId);
        }
        return stringBuilder.toString();
    }

    public static String getSecureColor() {
        // The first two enum cases give "red" and the next two give "orange". Any other chip type
        // gives an empty string, which applyHeaders would then drop.
        switch (SecureChipType.chipType) {
            case ThalesTA_PKI:
            case ThalesTA_AES:
                return "red";

            case QuariRiaTA_PKI:
            case QuariRiaTA_AES:
                return "orange";

            default:
                return "";
        }
    }
}

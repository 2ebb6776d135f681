/*
 * Builds request headers and holds the proxy setting shared by Cloud and RequestCenter.
 * generateHeaders and generateXHeaders read AccountSession and EnvironmentService on each call and
 * return a new map. applyHeaders copies a map onto an OkHttp builder and skips null or empty
 * values. A single static QuaririaSDKNetworkProxy, set through setProxy, is checked by
 * RequestCenter before each send.
 */
package com.quariria.nokeeu.key.components.implementation.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quariria.TrustKeyConfig;
import com.quariria.environment.EnvironmentService;
import com.quariria.environment.EnvironmentServiceExKt;
import com.quariria.nokeeu.key.account.AccountSession;
import com.quariria.nokeeu.key.proxy.QuaririaSDKNetworkProxy;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.tools.StringUtils;

import java.util.HashMap;

import okhttp3.Request;

public class RequestHelper
{
    private static QuaririaSDKNetworkProxy proxy = null;

    /**
     * Returns the builder it was given after adding each non-empty entry; a null map leaves the
     * builder unchanged. Headers follow HashMap iteration order, which is not fixed.
     */
    public static Request.Builder applyHeaders(@NonNull Request.Builder builder,
                                               HashMap<String, String> headers)
    {
        if (headers != null)
        {
            for (String key : headers.keySet())
            {
                String value = headers.get(key);
                if (!TextUtils.isEmpty(value))
                {
                    builder.addHeader(key, value);
                }
            }
        }
        return builder;
    }

    public static boolean canProxy()
    {
        return RequestHelper.getProxy() != null;
    }

    /**
     * Header set for RequestCenter. sessionId may be null or empty; applyHeaders then drops
     * accessSessionId, and getCookie leaves out the session part.
     */
    public static HashMap<String, String> generateHeaders(String sessionId)
    {
        AccountSession session = AccountSession.getInstance();
        String userID = session.getUserId();
        String appID = EnvironmentServiceExKt.getCloudAppId(EnvironmentService.INSTANCE);
        String token = session.getLoginToken();
        String cid = session.getCompanyId();
        String appToken = session.getAppLoginToken();
        String appSession = session.getAppSession();

        HashMap<String, String> headers = new HashMap<>();

        headers.put("Content-type", "application/json");

        headers.put("Service-Type", "vck.service");
        headers.put("User-Agent", "vck.product.1.0");

        headers.put("Authorization", TextUtils.isEmpty(token) ? "" : token);
        // An empty company ID, like an empty app session below, is sent as the literal "0000"
        // rather than omitted.
        headers.put("CompanyId", TextUtils.isEmpty(cid) ? "0000" : cid);
        // This must be put before getCookie runs below, because getCookie reads the session ID
        // back out of this map.
        headers.put("accessSessionId", sessionId);
        headers.put(RootIdGetter.ROOT_ID, RootIdGetter.getRootId(userID));

        // A token of 1024 characters or more is kept out of App-Token but still goes into the
        // cookie's usersig.
        if (!TextUtils.isEmpty(appToken) && appToken.length() < 1024)
        {
            headers.put("App-Token", appToken);
        }
        headers.put("App-Session", TextUtils.isEmpty(appSession) ? "0000" : appSession);
        headers.put("AppId", appID);
        headers.put("Cookie", getCookie(userID, appToken, headers));

        headers.put("X-Quariria-UserId", userID);
        headers.put("X-Quariria-Date", "0");
        headers.put("X-Quariria-Color", getSecureColor());
        headers.put("X-Quariria-Identifier", "");
        headers.put("Nonce", "0");
        headers.put("Signature", "0");
        return headers;
    }

    /**
     * Header set for Cloud; X-Nokey-TraceId gets a fresh random value on each call.
     */
    public static HashMap<String, String> generateXHeaders()
    {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-type", "application/json");
        headers.put("X-Nokey-AppId", EnvironmentServiceExKt.getCloudAppId(EnvironmentService.INSTANCE));
        headers.put("X-Nokey-UserId", AccountSession.getInstance().getUserId());
        headers.put("X-Nokey-Ticket", AccountSession.getInstance().getUserTicket());
        headers.put("X-Nokey-DeviceId", DKTAHelper.getInstance().getTaDeviceId());
        headers.put("X-Nokey-TraceId", StringUtils.randomUUID16());
        headers.put("X-Nokey-AppVersion", EnvironmentService.INSTANCE.getVersionName());
        return headers;
    }

    public static QuaririaSDKNetworkProxy getProxy()
    {
        return proxy;
    }

    /**
     * Example: userID "u1", appToken "t9" and session "s7" give "userid=u1; usersig=t9;
     * IOV_ACCESS_SESSIONID=s7". Without a session the third part is left off, and an empty user or
     * token keeps its name with an empty value.
     */
    private static String getCookie(String userID, String appToken,
                                    HashMap<String, String> headers)
    {
        StringBuilder cookie = new StringBuilder();
        cookie.append("userid=").append(TextUtils.isEmpty(userID) ? "" : userID).append("; ");
        cookie.append("usersig=").append(TextUtils.isEmpty(appToken) ? "" : appToken);
        String sessionId = headers == null ? "" : headers.get("accessSessionId");
        if (!StringUtils.isEmpty(sessionId))
        {
            cookie.append("; ").append("IOV_ACCESS_SESSIONID=").append(sessionId);
        }
        return cookie.toString();
    }

    /**
     * The four listed constants map in pairs to "red" and "orange"; any other value gives "",
     * which applyHeaders then omits.
     */
    private static String getSecureColor()
    {
        switch (TrustKeyConfig.TRUST_KEY)
        {
            case ThalesTA_AES:
            case ThalesTA_PKI:
                return "red";
            case QuariRiaTA_AES:
            case QuariRiaTA_PKI:
                return "orange";
            default:
                return "";
        }
    }

    /**
     * Passing null turns proxying off for later RequestCenter calls.
     */
    public static void setProxy(QuaririaSDKNetworkProxy proxy)
    {
        RequestHelper.proxy = proxy;
    }
}

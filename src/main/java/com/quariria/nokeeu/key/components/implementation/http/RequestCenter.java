/*
 * Turns each activation, key, certificate, vehicle and profile operation into a POST with a JSON
 * body. Every call shown here uses the same configured URL, and the body's "operation" field is
 * read only for logging. Public methods build or take a request object, use its toString() as the
 * body (Gson for the virtual code), and name the class the reply is parsed into. Both getRequest
 * overloads end in the five-argument one. It resolves the URL, builds headers with
 * RequestHelper.generateHeaders, and then either hands everything to a registered
 * QuaririaSDKNetworkProxy or sends it itself through QuaririaOkHttpClient.
 */
package com.quariria.nokeeu.key.components.implementation.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quariria.environment.EnvironmentService;
import com.quariria.nokeeu.key.components.dependence.okhttp.QuaririaOkHttpClient;
import com.quariria.nokeeu.key.components.dependence.okhttp.listener.DisposeDataHandle;
import com.quariria.nokeeu.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.nokeeu.key.components.implementation.http.callback.CommonJsonCallback;
import com.quariria.nokeeu.key.components.implementation.http.callback.ProxyRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.ActAuthRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.ActRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.ActVerifyRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.ApplyIssueKeyCertRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.ApplyIssueSERootCertRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.ApprovedKeyListRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.BleMatchRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.DownloadKeyCertRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.DownloadKpreRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.DownloadRootOEMCertRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.DownloadSharedKeyKpreRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.GetStrategyRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.GetVehicleModelRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.KeyCancelRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.KeyLoadRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.KeyQueryRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.KeyReLoadRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.KeyRevokeRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.KeyShareRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.KeyStateRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.OwnedKeyQueryRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.PersonalProfileGetRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.PersonalProfileGetRequestCompat;
import com.quariria.nokeeu.key.components.implementation.http.request.PersonalProfileSetRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.PersonalProfileSetRequestCompat;
import com.quariria.nokeeu.key.components.implementation.http.request.QueryCertRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.RTCRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.RepAccountRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.RepDevRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.ShareKeyQueryRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.SharedKeyQueryRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.StateCheckRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.TokenRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.UploadVehicleInfoRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.VirtualCodeRequest;
import com.quariria.nokeeu.key.components.implementation.http.response.ActAuthResponse;
import com.quariria.nokeeu.key.components.implementation.http.response.ActVerifyResponse;
import com.quariria.nokeeu.key.components.implementation.http.response.KeyCancelResponse;
import com.quariria.nokeeu.key.components.implementation.http.response.KeyQuerryResponse;
import com.quariria.nokeeu.key.components.implementation.http.response.KeySharedQuerryResponse;
import com.quariria.nokeeu.key.components.implementation.http.response.ShareKeyQuryResponse;
import com.quariria.nokeeu.key.components.implementation.http.response.SimpleResponse;
import com.quariria.nokeeu.key.components.implementation.http.response.TokenResponse;
import com.quariria.nokeeu.key.components.implementation.http.response.VirtualCodeResponse;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokeeu.key.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 服务器请求发送中心
 */
public class RequestCenter
{
    /**
     * Logs the "parameters" member of a request body and skips it when that member is absent.
     * getAsString works only on a primitive or a one-element array, so any other member (including
     * a JSON null) throws here, and the exception lands in getOperation's catch.
     */
    private static void logParameters(JsonElement element)
    {
        if (element == null)
        {
            return;
        }
        String encrypted = element.getAsString();
        LogUtils.i(RequestCenter.class, "Request Parameters Ciphertext = " + encrypted);
    }

    /**
     * Extracts the "operation" string for the log line only; the result never changes where or how
     * the body is sent. Null or empty bodies, bodies that are not a JSON object, and any exception
     * all yield "". Example: {"operation":"keyLoad","parameters":"abc"} logs abc and returns
     * keyLoad.
     */
    private static String getOperation(String body)
    {
        if (TextUtils.isEmpty(body))
        {
            return "";
        }
        try
        {
            JsonParser jsonParser = new JsonParser();
            JsonObject object = jsonParser.parse(body)
                    .getAsJsonObject();
            JsonElement operationElement = object.get("operation");
            JsonElement parameterElement = object.get("parameters");
            // Parameters are logged before the operation is read, so an exception here skips the
            // operation and the method returns "".
            logParameters(parameterElement);
            // get() returns null for a missing key, which is mapped to "" here; a non-primitive
            // operation value throws into the catch.
            String operation =
                    operationElement == null ? "" : operationElement.getAsString();
            return TextUtils.isEmpty(operation) ? "" : operation;
        }
        catch (Exception e)
        {
            // The failure is printed and swallowed, so a malformed body is still sent; only the
            // log loses the operation name.
            e.printStackTrace();
        }
        return "";
    }

    private static boolean isX9ePlatform(String baseUrl)
    {
        if (TextUtils.isEmpty(baseUrl))
        {
            return false;
        }
        return baseUrl.contains("/v3/quariria/business_operation");
    }

    /**
     * Shorthand for the default case: an empty basePath, which selects the configured server URL,
     * and an empty sessionId.
     */
    private static <T> void getRequest(String body, DisposeDataListener listener,
                                       Class<T> classType)
    {
        getRequest("", body, "", listener, classType);
    }

    /**
     * The common sender for every public method. A null or empty basePath becomes
     * EnvironmentService's cloud base URL plus SDKConfigManager's server path, read again on each
     * call, so an environment change applies to the next request. sessionId is forwarded to
     * generateHeaders.
     */
    private static <T> void getRequest(String basePath, String body, String sessionId,
                                       DisposeDataListener listener, Class<T> classType)
    {
        if (StringUtils.isEmpty(basePath))
        {
            String baseUrl = EnvironmentService.INSTANCE.getCloudBaseUrl();
            String path = SDKConfigManager.getSdkServerPath();
            basePath = baseUrl + path;
        }

        // The body is parsed here only for the log line and is forwarded unchanged.
        String operation = getOperation(body);
        LogUtils.d(RequestCenter.class,
                "hostUrl = [" + basePath + "] operation = " + operation);
        // Headers are built before the branch, so both paths use the same map. The proxy receives
        // it as is, including the empty values that applyHeaders would drop.
        HashMap<String, String> headers = RequestHelper.generateHeaders(sessionId);
        // A proxy set through RequestHelper.setProxy takes priority. It is looked up on each call,
        // so setting or clearing it affects only later requests.
        if (RequestHelper.canProxy())
        {
            // ProxyRequest receives the same listener and reply class that CommonJsonCallback gets
            // on the direct path, and its getCallback() becomes the proxy's callback.
            ProxyRequest<T> proxyRequest =
                    new ProxyRequest<>(listener, classType);
            // The method is passed as the literal "POST", matching the direct branch.
            RequestHelper.getProxy()
                    .onProxyRequest(basePath, "POST", headers, body,
                            proxyRequest.getCallback());
        }
        else
        {
            // Unlike Cloud, there is no empty-body branch: an empty string is posted as a
            // zero-length application/json body.
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("application/json"), body);
            Request.Builder builder = new Request.Builder().url(basePath)
                    .post(requestBody);
            builder = RequestHelper.applyHeaders(builder, headers);

            // DisposeDataHandle ties the listener to classType, the class CommonJsonCallback
            // parses the reply into.
            QuaririaOkHttpClient.sendRequest(builder.build(),
                    new CommonJsonCallback<T>(new DisposeDataHandle<>(listener, classType)));
        }
    }

    /**
     * 激活鉴权
     *
     * @param request 请求
     * @param listener 监听
     */
    public static void requestActAuth(ActAuthRequest request, DisposeDataListener listener)
    {
        // The reply is parsed as ActAuthResponse; request must be non-null because its toString()
        // supplies the body.
        getRequest(request.toString(), listener, ActAuthResponse.class);
    }

    /**
     * 激活请求
     *
     * @param request 请求
     * @param listener 监听
     */
    public static void requestActivate(ActRequest request, DisposeDataListener listener)
    {
        // The reply is parsed as SimpleResponse, the class most methods here use.
        getRequest(request.toString(), listener, SimpleResponse.class);
    }

    /**
     * 查询激活状态
     *
     * @param request 请求
     * @param listener 监听
     */
    public static void requestActState(StateCheckRequest request, DisposeDataListener listener)
    {
        // This status check posts to the same URL with the same headers as activation; only the
        // body built by StateCheckRequest differs.
        getRequest(request.toString(), listener, SimpleResponse.class);
    }

    /**
     * 激活验证
     *
     * @param request 请求
     * @param listener 监听
     */
    public static void requestActVerify(ActVerifyRequest request, DisposeDataListener listener)
    {
        // Unlike the activation call above, the reply is parsed as ActVerifyResponse.
        getRequest(request.toString(), listener, ActVerifyResponse.class);
    }

    /**
     * 查询证书状态
     *
     * @param certs 证书信息
     * @param listener 监听
     */
    public static void requestCertState(ArrayList<String> certs, DisposeDataListener listener)
    {
        // The caller's list goes straight into QueryCertRequest, so what an empty or null list
        // sends depends on that class's toString().
        QueryCertRequest queryCertRequest = new QueryCertRequest(certs);
        getRequest(queryCertRequest.toString(), listener, SimpleResponse.class);
    }

    /**
     * 获取蓝牙标定数据
     */
    public static void getBleCalibrateData(BleMatchRequest request, DisposeDataListener listener)
    {
        getRequest(request.toString(), listener, SimpleResponse.class);
    }

    /**
     * 业务策略接口
     */
    public static void getStrategy(GetStrategyRequest request, DisposeDataListener listener)
    {
        getRequest(request.toString(), listener, SimpleResponse.class);
    }

    /**
     * 下载Kpre
     *
     * @param kpcsr 请求
     * @param listener 监听
     */
    public static void downloadKpre(String kpcsr, DisposeDataListener listener)
    {
        // kpcsr is wrapped in a DownloadKpreRequest here, so callers pass the raw string rather
        // than a request object.
        DownloadKpreRequest kpreRequest = new DownloadKpreRequest(kpcsr);
        getRequest(kpreRequest.toString(), listener, SimpleResponse.class);
    }

    /**
     * 通过CSR下载SE根证书
     *
     * @param seCsr 请求
     * @param listener 监听
     */
    public static void downloadSeRootCertWithCSR(String seCsr, DisposeDataListener listener)
    {
        // This follows the same wrapping pattern as downloadKpre, with seCsr as the only value
        // supplied.
        ApplyIssueSERootCertRequest seRootCertRequest =
                new ApplyIssueSERootCertRequest(seCsr);
        getRequest(seRootCertRequest.toString(), listener, SimpleResponse.class);
    }

    /**
     * 下载分享钥匙的Kpre
     */
    public static void downloadSharedKpre(String vin, DisposeDataListener listener)
    {
        DownloadSharedKeyKpreRequest reRequest = new DownloadSharedKeyKpreRequest(vin);
        getRequest(reRequest.toString(), listener, SimpleResponse.class);
    }

    /**
     * 通过DVCSR下载车辆与设备证书
     *
     * @param dvCsr - dv csr;
     * @param csr - device csr;
     */
    public static void downloadVehicleAndDeviceCertsWithDVCSR(String vin, String csr, String dvCsr,
                                                              DisposeDataListener listener)
    {
        // The constructor takes dvCsr first, then vin and csr, which is not this method's
        // parameter order; keep that mapping when editing.
        ApplyIssueKeyCertRequest seVehicleCertRequest =
                new ApplyIssueKeyCertRequest(dvCsr, vin, csr);
        getRequest(seVehicleCertRequest.toString(), listener, SimpleResponse.class);
    }

    /**
     * 通过设备CSR下载车辆与设备证书
     *
     * @param csr - device csr;
     */
    public static void downloadVehicleAndDeviceCertsWithDeviceCSR(String vin, String csr,
                                                                  DisposeDataListener listener)
    {
        // The device-CSR variant uses DownloadKeyCertRequest, with vin first and then csr.
        DownloadKeyCertRequest seVehicleCertRequest = new DownloadKeyCertRequest(vin, csr);
        getRequest(seVehicleCertRequest.toString(), listener, SimpleResponse.class);
    }

    /**
     * 下载根证书
     *
     * @param certTypes 证书类型
     * @param listener 监听
     */
    public static void downloadRootOEMCertificate(ArrayList<Integer> certTypes,
                                                  DisposeDataListener listener)
    {
        // certTypes is handed over through setCertTypes after construction rather than through the
        // constructor.
        DownloadRootOEMCertRequest oemCertRequest = new DownloadRootOEMCertRequest();
        oemCertRequest.setCertTypes(certTypes);
        getRequest(oemCertRequest.toString(), listener, SimpleResponse.class);
    }

    /**
     * 上传车辆信息
     */
    public static void uploadVehicleInfo(String vehicleInfo, DisposeDataListener listener)
    {
        UploadVehicleInfoRequest request = new UploadVehicleInfoRequest(vehicleInfo);
        getRequest(request.toString(), listener, SimpleResponse.class);
    }

    /**
     * 获取车辆虚拟码
     */
    public static void getVirtualCode(String vin, VirtualCodeRequest request,
                                      DisposeDataListener listener)
    {
        // This body is serialised with Gson rather than toString(). The request goes to the
        // default cloud URL.
        String json = new Gson().toJson(request);
        // Passing "" for basePath and sessionId gives the same result as the three-argument
        // overload.
        getRequest("", json, "", listener, VirtualCodeResponse.class);
    }

    /**
     * 获取车型
     */
    public static void getVehicleModel(GetVehicleModelRequest request,
                                       DisposeDataListener listener)
    {
        getRequest(request.toString(), listener, SimpleResponse.class);
    }

    /**
     * 查询已批准的钥匙列表
     */
    public static void getApprovedKeyList(String vin, DisposeDataListener listener)
    {
        // vin goes in through setVin on a fresh ApprovedKeyListRequest; the empty basePath and
        // sessionId match the three-argument overload.
        ApprovedKeyListRequest keyListRequest = new ApprovedKeyListRequest();
        keyListRequest.setVin(vin);
        getRequest("", keyListRequest.toString(), "", listener, SimpleResponse.class);
    }

    /**
     * 获取密钥状态
     *
     * @param request 请求
     * @param listener 监听
     */
    public static void requestKeyStatus(KeyStateRequest request, DisposeDataListener listener)
    {
        getRequest(request.toString(), listener, SimpleResponse.class);
    }

    /**
     * 注销请求
     *
     * @param request 请求
     * @param listener 监听
     */
    public static void requestKeyCancel(KeyCancelRequest request, DisposeDataListener listener)
    {
        // The reply is parsed as KeyCancelResponse rather than SimpleResponse.
        getRequest(request.toString(), listener, KeyCancelResponse.class);
    }

    /**
     * 密钥加载
     *
     * @param request 请求
     * @param listener 监听
     */
    public static void requestKeyLoad(KeyLoadRequest request, DisposeDataListener listener)
    {
        getRequest(request.toString(), listener, SimpleResponse.class);
    }

    /**
     * 钥匙查询
     */
    public static void requestKeyList(KeyQueryRequest request, DisposeDataListener listener)
    {
        // The reply is parsed as KeyQuerryResponse.
        getRequest(request.toString(), listener, KeyQuerryResponse.class);
    }

    /**
     * 密钥重新加载
     *
     * @param request 请求
     * @param listener 监听
     */
    public static void requestKeyReLoad(KeyReLoadRequest request, DisposeDataListener listener)
    {
        getRequest(request.toString(), listener, SimpleResponse.class);
    }

    /**
     * 密钥回收
     *
     * @param request 请求
     * @param listener 监听
     */
    public static void requestKeyRevoke(KeyRevokeRequest request, DisposeDataListener listener)
    {
        getRequest(request.toString(), listener, SimpleResponse.class);
    }

    /**
     * 钥匙分享
     *
     * @param request 请求
     * @param sessionId sessionId;
     * @param listener 监听
     */
    public static void requestKeyShare(KeyShareRequest request, String sessionId,
                                       DisposeDataListener listener)
    {
        // This is the only method here that forwards a caller-supplied sessionId. generateHeaders
        // puts it in accessSessionId and, when it is non-empty, adds it to the cookie as
        // IOV_ACCESS_SESSIONID. An empty sessionId behaves like every other call.
        getRequest("", request.toString(), sessionId, listener, SimpleResponse.class);
    }

    /**
     * 查询拥有的安全钥匙
     */
    public static void requestOwnedSecureKeys(OwnedKeyQueryRequest request,
                                              DisposeDataListener listener)
    {
        // This owned-key query and requestSharedKeyList both parse their replies into
        // KeySharedQuerryResponse.
        getRequest(request.toString(), listener, KeySharedQuerryResponse.class);
    }

    /**
     * 分享钥匙查询
     */
    public static void requestShareKeyList(ShareKeyQueryRequest request,
                                           DisposeDataListener listener)
    {
        // The reply is parsed as ShareKeyQuryResponse, a different class from the owned and shared
        // key queries.
        getRequest(request.toString(), listener, ShareKeyQuryResponse.class);
    }

    /**
     * 请求RTC时间
     *
     * @param request 请求
     * @param listener 监听
     */
    public static void requestRTCTime(RTCRequest request, DisposeDataListener listener)
    {
        // The reply is parsed as SimpleResponse; any RTC value has to be read from that reply
        // form.
        getRequest(request.toString(), listener, SimpleResponse.class);
    }

    /**
     * 换绑手机号
     *
     * @param request 请求
     * @param listener 监听
     */
    public static void replaceMobileNo(RepAccountRequest request, DisposeDataListener listener)
    {
        getRequest(request.toString(), listener, SimpleResponse.class);
    }

    /**
     * 替换设备
     */
    public static void requestRepDev(RepDevRequest request, DisposeDataListener listener)
    {
        getRequest(request.toString(), listener, SimpleResponse.class);
    }

    /**
     * 共享的密钥查询
     */
    public static void requestSharedKeyList(SharedKeyQueryRequest request,
                                            DisposeDataListener listener)
    {
        getRequest(request.toString(), listener, KeySharedQuerryResponse.class);
    }

    /**
     * 请求Token数据
     *
     * @param request 请求
     * @param listener 监听
     */
    public static void requestTokenData(TokenRequest request, DisposeDataListener listener)
    {
        // The reply is parsed as TokenResponse.
        getRequest(request.toString(), listener, TokenResponse.class);
    }

    /**
     * 获取个人资料：Request
     */
    public static void getPersonalProfile(PersonalProfileGetRequest request,
                                          DisposeDataListener listener)
    {
        // The compiler picks between the two getPersonalProfile overloads by the argument's
        // declared type. Both post the same way and differ only in the body.
        getRequest("", request.toString(), "", listener, SimpleResponse.class);
    }

    /**
     * 获取个人资料：RequestCompat
     */
    public static void getPersonalProfile(PersonalProfileGetRequestCompat requestCompat,
                                          DisposeDataListener listener)
    {
        getRequest("", requestCompat.toString(), "", listener, SimpleResponse.class);
    }

    /**
     * 设置个人资料：Request
     */
    public static void setUpPersonalProfile(PersonalProfileSetRequest request,
                                            DisposeDataListener listener)
    {
        // As with the getters, the overload is chosen by declared type, and only the body differs.
        getRequest("", request.toString(), "", listener, SimpleResponse.class);
    }

    /**
     * 设置个人资料：RequestCompat
     */
    public static void setUpPersonalProfile(PersonalProfileSetRequestCompat requestCompat,
                                            DisposeDataListener listener)
    {
        getRequest("", requestCompat.toString(), "", listener, SimpleResponse.class);
    }
}

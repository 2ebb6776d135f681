/*
 * Static entry point that the host app calls for SDK setup, logging, the user session, vehicle
 * connection, BLE and TSP commands and data, firmware transmissions, and device and trust key
 * storage. Nearly every method only hands off to a singleton or to a new helper object. Vehicle
 * calls go through the handler that VehicleConnectManager keeps for each SN, and key calls go
 * through the DKTAHelper singleton. So apart from appKey and serverUrl, shared state lives in
 * those collaborators and not here. All methods except setVehicleCommandListener take the XKeyApi
 * class lock (getLoginState takes it in a block), so API calls from different threads run one at a
 * time. getLocalKeyId needs a logged-in user id.
 */
package com.quariria.nokeeu.key.xplan;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokeeu.key.account.AccountSession;
import com.quariria.nokeeu.key.ble.bean.send.BleBaseRequest;
import com.quariria.nokeeu.key.business.InitBusiness;
import com.quariria.nokeeu.key.business.bean.QuaririaVehicleCommand;
import com.quariria.nokeeu.key.business.bean.QuaririaVehicleProperty;
import com.quariria.nokeeu.key.business.command.CustomDataSender;
import com.quariria.nokeeu.key.business.command.VehicleCommandSender;
import com.quariria.nokeeu.key.business.connect.VehicleConnectManager;
import com.quariria.nokeeu.key.business.init.QuaririaConfigBusiness;
import com.quariria.nokeeu.key.callback.QuaririaCallback;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.config.QuaririaSdkConfig;
import com.quariria.nokeeu.key.config.ble.BlePeripheralProperty;
import com.quariria.nokeeu.key.config.log.QuaririaLogListener;
import com.quariria.nokeeu.key.connect.GlobalConnectDelegate;
import com.quariria.nokeeu.key.exception.QuaririaException;
import com.quariria.nokeeu.key.listener.VehicleCommandListener;
import com.quariria.nokeeu.key.listener.VehicleCommandSendListener;
import com.quariria.nokeeu.key.listener.VehicleConnectListener;
import com.quariria.nokeeu.key.listener.VehicleCustomDataListener;
import com.quariria.nokeeu.key.sdk.QuaririaVersion;
import com.quariria.nokeeu.key.sdk.SDKInfo;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.BleTool;
import com.quariria.nokeeu.key.tools.ByteTools;
import com.quariria.nokeeu.key.xplan.bean.XFirmwareUpgradeTransmission;
import com.quariria.nokeeu.key.xplan.bean.XUserBean;
import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission;
import com.quariria.nokeeu.key.xplan.bridge.BridgeRegistry;
import com.quariria.nokeeu.key.xplan.firmware.FirmwareTransmitter;
import com.quariria.nokeeu.key.xplan.login.UserLogin;
import com.quariria.nokeeu.key.xplan.reserved.ReservedHolder;
import com.quariria.nokeeu.key.xplan.placeholder.PlaceholderHolder;
import com.quariria.nokeeu.key.xplan.listener.XDataTransportBridge;
import com.quariria.nokeeu.key.xplan.listener.XFirmwareUpgradeTransmissionListener;
import com.quariria.nokeeu.key.xplan.listener.XVehicleTransmissionListener;
import com.quariria.nokeeu.key.xplan.session.LoginState;
import com.quariria.nokeeu.key.xplan.session.LogoutHandler;
import com.quariria.nokeeu.key.xplan.tool.DByteTool;
import com.quariria.nokeeu.key.xplan.executor.TransmissionExecutor;
import com.quariria.nokeeu.key.xplan.firmware2.FirmwareUpgradeHelper;

/**
 * key seesion sdk层 外部接口
 */
public class XKeyApi {

    /**
     * Log tag used by getLocalKeyId, storeTrustKey and isTrustKeyValid when they report errors.
     */
    private static final String TAG = "XKeyManager";

    /**
     * Kept as given by configKey. The SDK itself takes the app id and cloud URL from
     * EnvironmentService.
     */
    private static String appKey;

    private static String serverUrl;

    /**
     * 配置应用的 key 和服务器地址
     *
     * @param appKey    应用的 key
     * @param serverUrl 服务器地址
     */
    public static synchronized void configKey(@NonNull String appKey, @Nullable String serverUrl) {
        // configKey overwrites both values on every call, so a later call with a null serverUrl
        // clears an earlier one.
        XKeyApi.appKey = appKey;
        XKeyApi.serverUrl = serverUrl;
    }

    /**
     * 是否把 SDK 日志打印到 Logcat
     */
    public static synchronized void enableLog(boolean enable) {
        LogUtils.setLogPrintEnable(enable);
    }

    /**
     * 设置日志监听，设置后 SDK 日志都交给该监听
     */
    public static synchronized void setLogListener(QuaririaLogListener listener) {
        LogUtils.setLogProxy(listener);
    }

    /**
     * 初始化
     *
     * @param context  应用的Context
     * @param callback 回调
     * @return 结果码
     */
    public static synchronized int initSDK(@NonNull Context context, QuaririaCallback callback) {
        // Passes on the result code from InitBusiness unchanged, and hands the callback to it for
        // the asynchronous outcome.
        return InitBusiness.getInstance().init(context, callback);
    }

    /**
     * 注册用户
     *
     * @param context  应用的Context
     * @param callback 回调
     * @param userBean 用户信息
     */
    public static synchronized void login(@NonNull Context context, @NonNull XUserBean userBean, @NonNull QuaririaCallback callback) {
        // A new UserLogin is built for each call, so no login state is kept in this class between
        // calls.
        new UserLogin().login(context, userBean, callback);
    }

    /**
     * 注销用户
     *
     * @param callback 回调
     */
    public static synchronized void logout(QuaririaCallback callback) {
        // Logout goes through a fresh LogoutHandler on each call, using its logout2 path.
        new LogoutHandler().logout2(callback);
    }

    /**
     * 获取SDK版本
     *
     * @return 返回版本信息
     * @see QuaririaVersion
     */
    public static synchronized QuaririaVersion getVersion() {
        return SDKInfo.getSDKVersion();
    }

    /**
     * 查询车辆连接状态
     *
     * @param vehicleSn vin号
     * @return 返回参数错误或连接状态
     */
    public static synchronized int getVehicleConnectionStatus(@NonNull String vehicleSn) {
        // Looks up the per-vehicle handler keyed by the SN, then passes the same SN on to that
        // handler's status query.
        return VehicleConnectManager.getInstance().get(vehicleSn).getVehicleConnectionStatus(vehicleSn);
    }

    /**
     * 设置vehicleConnectListener，监听车辆连接结果
     *
     * @param vehicleConnectListener 连接监听
     */
    public static synchronized void setVehicleConnectListener(@NonNull VehicleConnectListener vehicleConnectListener) {
        // The listener is stored in the GlobalConnectDelegate singleton, and connectVehicle also
        // reports invalid input through that delegate.
        GlobalConnectDelegate.getInstance().setListener(vehicleConnectListener);
    }

    /**
     * 连接车辆
     *
     * @param property 连接车辆相关参数
     * @see QuaririaVehicleProperty
     */
    public static synchronized void connectVehicle(@NonNull QuaririaVehicleProperty property) {
        // The null check runs despite @NonNull, because the annotation is not enforced at runtime.
        // A null property or an empty SN (TextUtils.isEmpty covers both) fails before any handler
        // is looked up.
        if (property == null || TextUtils.isEmpty(property.getSn())) {
            LogUtils.e("VehicleConnectBusiness", "vehicleProperty is invalid");
            // The SN argument is an empty string because the property may be null. The failure
            // carries code 3000.
            GlobalConnectDelegate.getInstance().getListener().onConnectFail("", new QuaririaException(3000, "车辆参数设置有误"));
            return;
        }

        // The connection is started by the handler kept for this SN, the same handler that
        // disconnectVehicle and getVehicleConnectionStatus use.
        VehicleConnectManager.getInstance().get(property.getSn()).connectVehicle(property);
    }

    /**
     * 断开连接车辆
     *
     * @param vin 车辆id
     * @return 结果码
     */
    public static synchronized int disconnectVehicle(@NonNull String vin) {
        // Returns the result code from the per-vehicle handler for this VIN.
        return VehicleConnectManager.getInstance().get(vin).disconnectVehicle(vin);
    }

    /**
     * 设置车辆命令监听
     *
     * @param commandListener 命令监听
     */
    public static void setVehicleCommandListener(@NonNull VehicleCommandListener commandListener) {
        // The listener is held by the VehicleCommandSender singleton and is shared by both
        // sendVehicleCommand overloads.
        VehicleCommandSender.getInstance().setCommandListener(commandListener);
    }

    /**
     * 发送车辆命令
     *
     * @param command 命令
     * @see QuaririaVehicleCommand
     */
    public static synchronized void sendVehicleCommand(@NonNull QuaririaVehicleCommand command) {
        // Goes through the sender's send path, which takes no per-call listener, unlike the
        // overload below.
        VehicleCommandSender.getInstance().send(command);
    }

    /**
     * 发送车辆命令 - 带发送结果回调
     *
     * @param command  命令
     * @param listener 发送结果回调
     */
    public static synchronized void sendVehicleCommand(@NonNull QuaririaVehicleCommand command, VehicleCommandSendListener listener) {
        // Same sender as the overload above, but the send result goes to this call's listener.
        VehicleCommandSender.getInstance().sendWithListener(command, listener);
    }

    /**
     * 发送自定义数据请求（BLE）
     *
     * @param vin      车辆ID
     * @param request  请求数据，包含命令和请求包
     * @param listener 结果回调
     * @see BleBaseRequest
     */
    public static synchronized void sendCustomData(
            @NonNull String vin,
            @NonNull BleBaseRequest request,
            @NonNull VehicleCustomDataListener listener) {
        // A new CustomDataSender is built for each request, and the listener belongs only to that
        // request.
        new CustomDataSender().sendRequest(vin, request, listener);
    }

    /**
     * 发送数据传输（TSP）
     *
     * @param transmission 传输参数配置
     * @param listener     结果回调
     */
    public static synchronized void sendVehicleTransmission(
            @NonNull XVehicleTransmission transmission,
            @NonNull XVehicleTransmissionListener listener) {
        // Each transmission gets its own TransmissionExecutor, which holds this call's listener.
        new TransmissionExecutor(transmission, listener).execute();
    }

    /**
     * 发送数据传输（TSP）
     *
     * @param transmission 传输参数配置
     * @see XVehicleTransmission
     */
    public static synchronized void sendVehicleTransmission(@NonNull XVehicleTransmission transmission) {
        // Same path as the overload above, but the executor gets a null listener.
        new TransmissionExecutor(transmission, null).execute();
    }

    /**
     * 注册数据传输通道（TSP）。
     *
     * @param bridge 数据传输实现
     */
    public static synchronized void registerDataTransportBridge(XDataTransportBridge bridge) {
        // Bridges are held in the BridgeRegistry singleton until unregisterDataTransportBridge
        // removes them.
        BridgeRegistry.getInstance().register(bridge);
    }

    /**
     * 注销数据传输通道（TSP）。
     *
     * @param bridge 数据传输实现
     */
    public static synchronized void unregisterDataTransportBridge(XDataTransportBridge bridge) {
        BridgeRegistry.getInstance().unregister(bridge);
    }

    /**
     * 发送固件升级命令 - 带发送结果回调（TSP）
     *
     * @param upgradeTransmission 数据
     * @param listener            发送结果回调
     */
    public static synchronized void sendFirmwareDataChangeTransmission(
            @NonNull XFirmwareUpgradeTransmission upgradeTransmission,
            @NonNull XFirmwareUpgradeTransmissionListener listener
    ) {
        // Sent through FirmwareTransmitter. The upgrade variant below takes the same argument
        // types but goes through FirmwareUpgradeHelper.
        FirmwareTransmitter.transmit(upgradeTransmission, listener);
    }

    /**
     * 发送固件升级命令 - 带发送结果回调（TSP）
     *
     * @param upgradeTransmission 数据
     * @param listener            发送结果回调
     */
    public static synchronized void sendFirmwareUpgradeTransmission(
            @NonNull XFirmwareUpgradeTransmission upgradeTransmission,
            @NonNull XFirmwareUpgradeTransmissionListener listener
    ) {
        FirmwareUpgradeHelper.sendUpgrade(upgradeTransmission, listener);
    }

    /**
     * Answers from DKTAHelper whether a key is held for the VIN and public key.
     */
    public static synchronized boolean hasKey(@NonNull String vin, String publicKey) {
        new ReservedHolder();
        return DKTAHelper.getInstance().hasKey(vin, publicKey);
    }

    public static synchronized int setVehicleActivationType(int type) {
        // Each setter here returns the int result code from the config layer it delegates to.
        return QuaririaConfigBusiness.setVehicleActivationType(type);
    }

    public static synchronized int setRtcCalibrationType(int calibrateType) {
        return QuaririaConfigBusiness.setRtcCalibrateType(calibrateType);
    }

    public static synchronized int setBlePeripheralProperty(@NonNull BlePeripheralProperty property) {
        return QuaririaConfigBusiness.setBlePeripheralProperty(property);
    }

    public static synchronized int setGattVersion(int gattVersion) {
        // The GATT version is stored in QuaririaSdkConfig rather than QuaririaConfigBusiness.
        return QuaririaSdkConfig.setGattVersion(gattVersion);
    }

    /**
     * Customize the Header bytes in bt command
     * <p>
     * 自定义蓝牙命令的头部字节值
     *
     * @param profileOnOff on:you specified if you need set value; off:the value use default value
     */
    public static synchronized int enableProfileSetting(boolean profileOnOff) {
        // Returns the config layer's result code for switching custom header bytes on or off.
        return QuaririaConfigBusiness.enableProfileSetting(profileOnOff);
    }

    /**
     * 获取本地公钥
     */
    public static synchronized String getDevicePublicKey(@NonNull String uid) {
        new ReservedHolder();
        // The String from DKTAHelper's EC key pair generation for this uid is returned to the
        // caller as the public key.
        return DKTAHelper.getInstance().generateECKeyPair(uid);
    }

    /**
     * 根据车辆 SN 获取本地密钥ID。userId为空时会返回一个空字符串。
     *
     * @param vehicleSn 车辆 SN。
     * @return 本地密钥 ID，或空字符串。
     */
    @Nullable
    public static synchronized String getLocalKeyId(@NonNull String vehicleSn) {
        new ReservedHolder();
        // TextUtils.isEmpty treats a null user id and an empty one alike. Either case returns ""
        // rather than null, so callers checking only for null will miss it.
        String userId = AccountSession.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            LogUtils.e(TAG, "userId is null, you must login sdk first");
            return "";
        }
        // The lookup needs both the SN and the logged-in user id.
        return DKTAHelper.getInstance().queryLocalKey(vehicleSn, userId);
    }

    public static synchronized boolean removeBonded(BluetoothDevice device) {
        // Delegates the removal of the device's bond to BleTool and returns its boolean result.
        return BleTool.removeBonded(device);
    }

    /**
     * 获取用户登录状态
     *
     * @return 0：已登录；1：未登录；
     */
    public static int getLoginState() {
        boolean loggedIn;
        // Reads the login flag under the same class lock as the synchronized methods, so it waits
        // for any login or logout call that is still running in this class.
        synchronized (XKeyApi.class) {
            loggedIn = LoginState.isLoggedIn();
        }
        return loggedIn ? 0 : 1;
    }

    public static synchronized boolean storeTrustKey(@NonNull String vehicleSn, @NonNull String trustKey) {
        new ReservedHolder();
        // trustKey must be Base64 text. Base64.decode throws IllegalArgumentException on malformed
        // input, and it is not caught here, so it reaches the caller.
        byte[] trustKeyBytes = Base64.decode(trustKey, Base64.NO_WRAP);
        TAResult taResult = DKTAHelper.getInstance().storeTrustKey(vehicleSn, trustKeyBytes);
        // Only the TAResult's success flag decides the return value. On failure its toString is
        // logged.
        if (taResult.isSuccess()) {
            return true;
        } else {
            LogUtils.e(TAG, "store key failed " + taResult.toString());
            return false;
        }
    }

    public static synchronized boolean deleteTrustKey(@NonNull String vehicleSn) {
        new ReservedHolder();
        // The trust key is removed through DKTAHelper's deleteDigitalKey, and only its success
        // flag is returned.
        TAResult taResult = DKTAHelper.getInstance().deleteDigitalKey(vehicleSn);
        return taResult.isSuccess();
    }

    public static synchronized boolean isTrustKeyValid(@NonNull String vehicleSn) {
        new ReservedHolder();
        // The key is valid only when the device public key held in the trust key matches the one
        // in the key store.
        byte[] trustKeyPublicKey = DKTAHelper.getInstance().getDevicePublicKeyFromTrustKey(vehicleSn);
        byte[] storePublicKey = DKTAHelper.getInstance().getDevicePublicKeyFromKeyStore(vehicleSn);
        String trustKeyPublicHex = ByteTools.hexBytes2String(trustKeyPublicKey);
        String storePublicHex = ByteTools.hexBytes2String(storePublicKey);
        // The keys are compared as hex strings, ignoring case, so for example bytes 0x0A 0xFF
        // match whichever letter case each side's hex string uses.
        boolean valid = trustKeyPublicHex.equalsIgnoreCase(storePublicHex);
        if (!valid) {
            LogUtils.e(TAG,
                    "isTrustKeyValid false "
                            + "getDevicePublicKeyFromTrustKey"
                            + " "
                            + "getDevicePublicKeyFromKeyStore"
            );
        }
        return valid;
    }

    public static synchronized byte[] createHMACSignature(byte[] password) {
        new PlaceholderHolder();
        // The result is an empty array, never null, when the password is empty, when the TA call
        // fails, or when the result data is not a byte[]. Only the remaining case returns the
        // signature.
        if (DByteTool.isNotEmpty(password)) {
            TAResult result = DKTAHelper.getInstance().createHMACSignature(password);
            if (!result.isSuccess()) {
                return new byte[0];
            } else {
                Object data = result.getResData();
                if (data instanceof byte[]) {
                    return (byte[]) data;
                }
            }
        }
        return new byte[0];
    }
}

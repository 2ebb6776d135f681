/*
 * Static entry points for a vehicle digital-key SDK. Each method forwards its arguments to a
 * business singleton, a registry or a static config holder and adds little logic of its own. Most
 * calls report through the callback or listener the caller passes in, while the setters return the
 * int code that their config call gives back. Connection and key-enabling calls first fetch a
 * per-vehicle object from a registry keyed by a VIN or shared code, then act on that object.
 */
package com.quariria.key;

import android.content.Context;
import android.text.TextUtils;

import com.quariria.key.debug.BleDebugHelper;
import com.quariria.key.debug.CalibrateDebugHelper;
import com.quariria.key.business.KeySharingBusiness;
import com.quariria.key.business.MobileRenewBusiness;
import com.quariria.key.business.BleResetBusiness;
import com.quariria.key.business.SdkAvailability;
import com.quariria.key.business.SecureKeyActions;
import com.quariria.key.business.SecureKeyBusiness;
import com.quariria.key.business.VehicleConnection;
import com.quariria.key.business.securekey.SecureKeyHandler;
import com.quariria.key.business.securekey.SecureKeyHandlerRegistry;
import com.quariria.key.business.bean.QuaririaSharedSecureKey;
import com.quariria.key.business.bean.QuaririaVehicleCommand;
import com.quariria.key.business.bean.QuaririaVehicleCustomData;
import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.business.command.VehicleCommandBusiness;
import com.quariria.key.business.command.VehicleCustomDataSender;
import com.quariria.key.business.calibrate.single.SingleBleCalibrator;
import com.quariria.key.business.calibrate.multi.MultiBleCalibrator;
import com.quariria.key.business.connect.VehicleConnectBusiness;
import com.quariria.key.business.connect.VehicleConnectionRegistry;
import com.quariria.key.business.profile.ProfileBusiness;
import com.quariria.key.business.init.QuaririaConfigBusiness;
import com.quariria.key.business.init.QuaririaInitConfiguration;
import com.quariria.key.callback.QuaririaCalibrateLogCallback;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.callback.QuaririaGetProfilesCallback;
import com.quariria.key.callback.QuaririaKeyEnabledStateCallback;
import com.quariria.key.callback.QuaririaKeysCallback;
import com.quariria.key.callback.QuaririaVehicleLogCallback;
import com.quariria.key.components.implementation.http.RequestHelper;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.config.SDKConfigBusiness;
import com.quariria.key.config.ble.BlePeripheralProperty;
import com.quariria.key.config.log.QuaririaLogListener;
import com.quariria.key.notify.CalibrateLogHelper;
import com.quariria.key.notify.VehicleConnectManager;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.data.device.DeviceInfoProvider;
import com.quariria.key.data.device.listener.DownloadListener;
import com.quariria.key.listener.VehicleCommandListener;
import com.quariria.key.listener.VehicleCommandSendListener;
import com.quariria.key.listener.VehicleConnectListener;
import com.quariria.key.listener.VehicleCustomDataListener;
import com.quariria.key.listener.VehicleStatusDataListener;
import com.quariria.key.proxy.QuaririaSDKNetworkProxy;
import com.quariria.key.sdk.QuaririaVersion;
import com.quariria.key.sdk.SDKInfo;
import com.quariria.key.sdk.SdkFeatureFlags;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Quariria SDK 管理类
 **/
@Deprecated
public class QuaririaSecureKeyManager {

    /**
     * Every static synchronized method here locks QuaririaSecureKeyManager.class, so calls through
     * this class run one at a time. setVehicleCommandListener is the only method that does not
     * take this lock.
     */
    @Deprecated
    public static synchronized void connectVehicle(final String vehicleId) {
        // Builds a property that carries only the VIN, then asks the registry for the connection
        // stored under that same id, so the lookup key and the VIN in the property are always the
        // same value.
        QuaririaVehicleProperty quaririaVehicleProperty = new QuaririaVehicleProperty().setVin(vehicleId);
        VehicleConnection vehicleConnection = VehicleConnectionRegistry.getInstance().get(vehicleId);
        vehicleConnection.connect(quaririaVehicleProperty);
    }

    /**
     * This form also sets the BLE device id on the property, but the registry lookup still uses
     * only vehicleId, so connections to the same VIN share one registry entry whatever BLE id is
     * passed.
     */
    @Deprecated
    public static synchronized void connectVehicle(String bleDeviceId, final String vehicleId) {
        QuaririaVehicleProperty quaririaVehicleProperty = new QuaririaVehicleProperty().setBleId(bleDeviceId).setVin(vehicleId);
        VehicleConnection vehicleConnection = VehicleConnectionRegistry.getInstance().get(vehicleId);
        vehicleConnection.connect(quaririaVehicleProperty);
    }

    public static synchronized void connectVehicle(QuaririaVehicleProperty vehicleProperty) {
        // No validation happens here: a null property or an empty VIN goes straight to
        // VehicleConnectBusiness, unlike connectVehicleAutomatic below.
        VehicleConnectBusiness.connect(vehicleProperty);
    }

    public static synchronized void connectVehicleAutomatic(QuaririaVehicleProperty vehicleProperty) {
        // Unlike connectVehicle(QuaririaVehicleProperty), this overload rejects a null property or
        // an empty VIN. In that case it only logs and returns, so the caller gets no callback.
        if (null == vehicleProperty || TextUtils.isEmpty(vehicleProperty.getVin())) {
            LogUtils.e("VehicleConnectBusiness", "vehicleProperty is invalid");
            return;
        }
        VehicleConnectBusiness.connect(vehicleProperty);
    }

    /**
     * 单BLE校准
     *
     * @param vehicleId       目标车辆
     * @param broadcastPeriod 广播间隔
     * @param callback        监听
     */
    public static synchronized void calibrateWithSingleBle(String vehicleId, int broadcastPeriod, final QuaririaCallback callback) {
        // The broadcast period goes unchanged to the singleton calibrator, which reports success
        // or failure through the callback.
        SingleBleCalibrator.getInstance().calibrate(vehicleId, broadcastPeriod, callback);
    }

    /**
     * 多BLE校准
     *
     * @param vehicleId 目标车辆
     * @param callback  监听
     */
    public static synchronized void calibrateWithMultipleBle(String vehicleId, final QuaririaCallback callback) {
        // Multi-BLE calibration takes no broadcast period. The calibrator singleton is the only
        // holder of calibration state between calls.
        MultiBleCalibrator.getInstance().calibrate(vehicleId, callback);
    }

    public static synchronized int disconnectVehicle(String vehicleId) {
        // The registry is keyed by vehicleId, and the same id is passed again to disconnect. The
        // int that comes back is the connection's own result code.
        return VehicleConnectionRegistry.getInstance().get(vehicleId).disconnect(vehicleId);
    }

    public static synchronized int getVehicleConnectionStatus(String vehicleId) {
        // Reads the status code from the per-vehicle connection that the registry returns for this
        // id.
        return VehicleConnectionRegistry.getInstance().get(vehicleId).getStatus(vehicleId);
    }

    public static synchronized QuaririaVersion getVersion(Context context) {
        // The context goes to SDKInfo, which supplies the version object.
        return SDKInfo.getSDKVersion(context);
    }

    public static synchronized void sendBleCalibrationData(String vehicleId, byte[] data, final QuaririaCallback callback) {

    }

    public static synchronized void renewMobile(String vehicleId, String secureKeyId, final QuaririaCallback callback) {
        // The business method takes secureKeyId before vehicleId, the reverse of this method's
        // parameter order, so keep the order when editing either side.
        MobileRenewBusiness.getInstance().renew(secureKeyId, vehicleId, callback);
    }

    public static synchronized void resetSecureData() {
        // Secure init state is reset before the cached device info is cleared.
        SecureInitHelper.reset();
        DeviceInfoProvider.getInstance().clear();
    }

    public static synchronized void logout() {
        // Drops every cached vehicle connection from the registry first, then runs
        // SdkAvailability.init followed by release, in that order.
        VehicleConnectionRegistry.getInstance().clear();
        SdkAvailability.init();
        SdkAvailability.release();
    }

    public static synchronized void setVehicleConnectListener(VehicleConnectListener connectStatusListener) {
        // Stores the listener on the connection notifier singleton, so a later call replaces it
        // for every vehicle.
        VehicleConnectManager.getInstance().setListener(connectStatusListener);
    }

    public static synchronized void supportAutoPair(boolean supportAutoPair) {
        // These config setters write static SDK-wide values, which affect connections made after
        // the call.
        QuaririaSdkConfig.setSupportAutoPair(supportAutoPair);
    }

    public static synchronized void setHandshakeProtocolTimeOut(int millis) {
        QuaririaSdkConfig.setHandshakeProtocolTimeOut(millis);
    }

    public static synchronized void enableHandshakeProtocol(boolean enable) {
        QuaririaSdkConfig.setEnableHandshakeProtocol(enable);
    }

    public static synchronized void registerNetworkDataProxy(QuaririaSDKNetworkProxy proxy) {
        // The proxy is stored statically in RequestHelper and serves every later network request
        // the SDK makes.
        RequestHelper.setProxy(proxy);
    }

    public static synchronized void enableLog(boolean enable) {
        // Turns log printing on or off. It is separate from setLogListener, which routes log
        // output to a proxy.
        LogUtils.setLogPrintEnable(enable);
    }

    public static synchronized void setLogListener(QuaririaLogListener listener) {
        LogUtils.setLogProxy(listener);
    }

    public static synchronized int setVehicleActivationType(int vehicleActivationType) {
        // Returns the status code from the config business, so a rejected value is reported here
        // rather than through a callback.
        return QuaririaConfigBusiness.setVehicleActivationType(vehicleActivationType);
    }

    @Deprecated
    public static synchronized void downloadSharedSecureKey(String sharedCode, QuaririaCallback callback) {
        // This form passes the fixed verify code "0000", encrypt type 1 and no download listener.
        SecureKeyBusiness.downloadSharedKey(sharedCode, "0000", 1, null, callback);
    }

    @Deprecated
    public static synchronized void downloadSharedSecureKey(String sharedCode, String verifyCode, QuaririaCallback callback) {
        // Like the form above, but the caller supplies the verify code. Encrypt type stays 1 and
        // there is still no download listener.
        SecureKeyBusiness.downloadSharedKey(sharedCode, verifyCode, 1, null, callback);
    }

    public static synchronized void downloadSharedSecureKey(String sharedCode, int encryptType, DownloadListener listener, QuaririaCallback callback) {
        // Here the caller chooses the encrypt type and may pass a download listener, while the
        // verify code stays fixed at "0000".
        SecureKeyBusiness.downloadSharedKey(sharedCode, "0000", encryptType, listener, callback);

    }

    public static synchronized void initSecureKey(Context context, QuaririaInitConfiguration quaririaInitConfiguration, QuaririaCallback callback) {

    }

    public static synchronized void getOwnedSecureKeys(HashMap<String, Object> extraParams, QuaririaKeysCallback callback) {
        // Map-based query. The extra parameters go through as given and the keys arrive in the
        // callback.
        SecureKeyBusiness.getOwnedKeys(extraParams, callback);
    }

    public static synchronized void getSharedSecureKeys(HashMap<String, Object> extraParams, QuaririaKeysCallback callback) {
        SecureKeyBusiness.getSharedKeys(extraParams, callback);
    }

    public static synchronized void getOwnedSecureKeys(List<String> vins, int state, int pageNum, int pageSize, QuaririaKeysCallback callback) {
        // Paged query filtered by VIN list and key state. pageNum and pageSize are forwarded
        // without range checks.
        SecureKeyBusiness.getOwnedKeys(vins, state, pageNum, pageSize, callback);
    }

    public static synchronized void getSharedSecureKeys(List<String> vins, int state, int pageNum, int pageSize, QuaririaKeysCallback callback) {
        // Same paged filter as the owned-key query, but it lists keys shared with this user.
        SecureKeyBusiness.getSharedKeys(vins, state, pageNum, pageSize, callback);
    }

    /**
     * The handler is looked up by sharedCode. Its enable then gets an empty string first, the
     * shared code second and the key id third.
     */
    @Deprecated
    public static synchronized void enableSecureKey(String sharedCode, String secureKeyId, final QuaririaCallback callback) {
        SecureKeyHandler secureKeyHandler = SecureKeyHandlerRegistry.getInstance().get(sharedCode);
        secureKeyHandler.enable("", sharedCode, secureKeyId, callback);
    }

    /**
     * The handler is looked up by vehicleId, and the arguments go to enable in the order key id,
     * vehicle id, name.
     */
    @Deprecated
    public static synchronized void enableSecureKey(String secureKeyId, String vehicleId, String name, final QuaririaCallback callback) {
        SecureKeyHandler secureKeyHandler = SecureKeyHandlerRegistry.getInstance().get(vehicleId);
        secureKeyHandler.enable(secureKeyId, vehicleId, name, callback);
    }

    public static synchronized int enableSecureKey(QuaririaVehicleProperty vehicleProperty, final QuaririaCallback callback) {
        // Precondition: vehicleProperty must be non-null, since getVin is called on it directly.
        // An empty or null VIN is reported to the callback as QuaririaException(3000) and the method
        // returns 1 without looking up a handler.
        if (TextUtils.isEmpty(vehicleProperty.getVin())){
            callback.onError(new QuaririaException(3000));
            return 1;
        }

        // The VIN, already known to be non-empty, picks the handler, and the handler's int result
        // becomes this method's return value.
        SecureKeyHandler secureKeyHandler = SecureKeyHandlerRegistry.getInstance().get(vehicleProperty.getVin());
        return secureKeyHandler.enable(vehicleProperty, callback);
    }

    public static synchronized void getSecureKeyEnabledState(String sharedCode, QuaririaKeyEnabledStateCallback callback) {
        // The handler is keyed by the shared code, and the same code is passed again to query the
        // enabled state.
        SecureKeyHandler secureKeyHandler = SecureKeyHandlerRegistry.getInstance().get(sharedCode);
        secureKeyHandler.getEnabledState(sharedCode, callback);
    }

    public static synchronized void disableSecureKey(String secureKeyId, final QuaririaCallback callback) {
        // Disabling goes through the SecureKeyActions singleton, while deleteSecureKey below uses
        // its static method and returns a code.
        SecureKeyActions.getInstance().disable(secureKeyId, callback);
    }

    public static synchronized int deleteSecureKey(Context context, String sharedCode, String secureKeyId) {
        // The int result comes straight from SecureKeyActions.delete.
        return SecureKeyActions.delete(context, sharedCode, secureKeyId);
    }

    public static synchronized int enableVehicleStatus(boolean enable) {
        SdkFeatureFlags.enableVehicleStatus(enable);
        // Always returns 0 after setting the feature flag, whatever value is passed.
        return 0;
    }

    public static synchronized void pushExternalVehicleStatusData(String VIN, byte[] data, VehicleStatusDataListener vehicleStatusDataListener) {

    }

    public static synchronized void shareSecureKey(final QuaririaSharedSecureKey quaririaSharedSecureKey, QuaririaCallback callback) {
        // Sharing details travel in the bean and the result comes back through the callback.
        KeySharingBusiness.share(quaririaSharedSecureKey, callback);
    }

    /**
     * 撤销已分享的钥匙。
     *
     * @param vin      车辆VIN
     * @param sharedId 接收者的ids
     * @param callback 提供了撤销的结果
     */
    public static synchronized void revokeSharedSecureKey(String vin, String sharedId, QuaririaCallback callback) {
        // Revocation is keyed by the VIN plus the recipient's shared id.
        KeySharingBusiness.revoke(vin, sharedId, callback);
    }

    public static synchronized void enableCalibrateDebug(String vin, boolean enable, QuaririaCallback callback) {
        // init runs before each enable, so the debug helper is prepared even on the first call.
        CalibrateDebugHelper.init();
        CalibrateDebugHelper.enable(vin, enable, callback);
    }

    public static synchronized void enableBleDebug(String vin, boolean enable, int micros, QuaririaCallback callback) {
        // As with calibration debug, the helper is set up before the VIN, flag and micros value
        // are passed on.
        BleDebugHelper.init();
        BleDebugHelper.enable(vin, enable, micros, callback);
    }

    public static synchronized int setVehicleDebugCallback(QuaririaVehicleLogCallback quaririaVehicleLogCallback) {
        // Sets up the BLE debug helper, then returns 0 when a callback was given and 1 for null.
        BleDebugHelper.init();
        return quaririaVehicleLogCallback != null ? 0 : 1;
    }

    public static synchronized void sendVehicleCommand(QuaririaVehicleCommand command) {
        // This form takes no send listener, so the result of the send is not reported to the
        // caller.
        VehicleCommandBusiness.getInstance().sendCommand(command);
    }

    /**
     * @param quaririaVehicleCommand 组织好的指令bean，交由sdk发送，待调用结果
     */
    public static synchronized void sendVehicleCommand(QuaririaVehicleCommand quaririaVehicleCommand, VehicleCommandSendListener vehicleCommandSendListener) {
        // The send listener gets the outcome of this one command, while setVehicleCommandListener
        // sets a listener on the same singleton.
        VehicleCommandBusiness.getInstance().sendCommand(quaririaVehicleCommand, vehicleCommandSendListener);
    }

    public static void setVehicleCommandListener(VehicleCommandListener quaririaVehicleCommandListener) {
        // Replaces the command listener held by the VehicleCommandBusiness singleton.
        VehicleCommandBusiness.getInstance().setCommandListener(quaririaVehicleCommandListener);
    }

    public static synchronized void queryProfiles(final String vin, final QuaririaGetProfilesCallback profilesCallback) {
        // Profiles for the VIN come back asynchronously through the callback.
        ProfileBusiness.getInstance().queryProfiles(vin, profilesCallback);
    }

    public static synchronized void setProfile(String vin, Map<Integer, Boolean> profileOperates, final QuaririaCallback callback) {
        // Each map entry pairs a profile key with a Boolean flag, and the whole map is passed
        // unchanged to ProfileBusiness.
        ProfileBusiness.getInstance().setProfile(vin, profileOperates, callback);
    }

    public static synchronized int reloadSupportFileWithPath(String path) {
        // Loads support config from a file path and returns the loader's status code.
        return SDKConfigBusiness.loadSupportFile(path);
    }

    public static synchronized int reloadSupportFileWithJson(String json) {
        // Same as loading from a path, but the config is given as a JSON string.
        return SDKConfigBusiness.loadSupportJson(json);
    }

    public static synchronized int setCalibrateLogCallback(QuaririaCalibrateLogCallback calibrateLogCallback) {
        // Sets up the calibration log helper, then returns 0 for a non-null callback and 1 for
        // null.
        CalibrateLogHelper.init();
        return calibrateLogCallback != null ? 0 : 1;
    }

    public static synchronized int setRtcCalibrationType(int rtcCalibrationType) {
        // Returns the config business's status code for the RTC calibration type.
        return QuaririaConfigBusiness.setRtcCalibrateType(rtcCalibrationType);
    }

    public static synchronized int enableProfileSetting(boolean yn) {
        // The flag's acceptance is reported by the returned code.
        return QuaririaConfigBusiness.enableProfileSetting(yn);
    }

    public static synchronized int enableReadBleDevice(boolean yn) {
        SdkFeatureFlags.enableReadBleDevice(yn);
        // Always returns 0 after setting the flag.
        return 0;
    }

    public static synchronized int sendUnreliableData(String vin, byte[] data) {
        // Sends raw bytes for the VIN through the command singleton and returns its int result.
        return VehicleCommandBusiness.getInstance().sendUnreliable(vin, data);
    }

    public static synchronized int setShareKeyOfflineUsageTime(int time) {
        // Returns the config business's code for the offline usage time.
        return QuaririaConfigBusiness.setShareKeyOfflineUsageTime(time);
    }

    public static synchronized int getInitializationStatus() {
        // SdkAvailability.init runs before every status read, and the status code is returned
        // unchanged.
        SdkAvailability.init();
        return SdkAvailability.getStatus();
    }

    public static synchronized int setBlePeripheralProperty(BlePeripheralProperty blePeripheralProperty) {
        // The BLE peripheral settings go to config business, whose code is returned.
        return QuaririaConfigBusiness.setBlePeripheralProperty(blePeripheralProperty);
    }

    public static synchronized void sendCustomData(QuaririaVehicleCustomData quaririaVehicleCustomData, VehicleCustomDataListener listener) {
        // A new sender is made for every call, so no sender state carries over between sends.
        VehicleCustomDataSender vehicleCustomDataSender = new VehicleCustomDataSender();
        vehicleCustomDataSender.send(quaririaVehicleCustomData, listener);
    }

    public static synchronized int setGattVersion(int gattVersion) {
        // Returns the code from QuaririaSdkConfig for the GATT version.
        return QuaririaSdkConfig.setGattVersion(gattVersion);
    }

    // ==================ble reset ===========================

    public static synchronized void resetBle(Context context, String vin, final QuaririaCallback callback) {
        // The reset takes a Context as well as the VIN and reports its outcome through the
        // callback.
        BleResetBusiness.getInstance().reset(context, vin, callback);
    }

}

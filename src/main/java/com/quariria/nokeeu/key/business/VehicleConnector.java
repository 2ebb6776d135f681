/*
 * Drives a single vehicle connection through a chain of asynchronous stages: ordered precondition
 * checks, a BLE scan-and-connect through a per-sn connector taken from a keyed factory, feature
 * exchange, optional RTC calibration and then trust-key authentication. Each stage hands off to
 * the next through a callback field, and the class itself is the authentication callback. The
 * shared state is vehicleProperty, whose sn is the key for every per-vehicle lookup, and
 * connectState, which gates new connect requests and status queries. Failures before the link is
 * up go to the GlobalConnectDelegate listener as onConnectFail. Failures after the link is up
 * become a disconnect on the connector with the failure code as the reason.
 */
package com.quariria.nokeeu.key.business;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.environment.EnvironmentService;
import com.quariria.environment.EnvironmentServiceExKt;
import com.quariria.nokeeu.key.ble.BleBizConnector;
import com.quariria.nokeeu.key.ble.BleConnectorFactory;
import com.quariria.nokeeu.key.ble.BleDevice;
import com.quariria.nokeeu.key.ble.BleManagerWrapper;
import com.quariria.nokeeu.key.ble.scan.BleScanner;
import com.quariria.nokeeu.key.business.bean.QuaririaVehicleProperty;
import com.quariria.nokeeu.key.business.connect.VehicleConnectManager;
import com.quariria.nokeeu.key.business.rtc.RTCManager;
import com.quariria.nokeeu.key.cache.KeyedPool;
import com.quariria.nokeeu.key.callback.BleConnectCallback;
import com.quariria.nokeeu.key.compat.stone.business.command.callback.CommandCallback;
import com.quariria.nokeeu.key.compat.stone.business.command.check.CommandPrecheck;
import com.quariria.nokeeu.key.compat.stone.business.location.LocationHelper;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleAuthException;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleException;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleRTCException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokeeu.key.connect.GlobalConnectDelegate;
import com.quariria.nokeeu.key.exception.QuaririaException;
import com.quariria.nokeeu.key.factory.AltTransportChannelFactory;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.tools.DKString;
import com.quariria.nokeeu.key.tools.MainHandler;
import com.quariria.nokeeu.key.tools.SPHelper;
import com.quariria.nokeeu.key.util.DLog;
import com.quariria.nokeeu.key.xplan.auth.TrustKeyAuth;
import com.quariria.nokeeu.key.xplan.auth.TrustKeyAuthCallback;
import com.quariria.nokeeu.key.xplan.auth.TrustKeyAuthFactory;
import com.quariria.nokeeu.key.xplan.feature.FeatureExchanger;
import com.quariria.nokeeu.key.xplan.transport.XMessageQueue;
import com.quariria.nokeeu.key.xplan.vehicle.VehicleDevice;
import com.quariria.nokeeu.key.xplan.vehicle.XVehicleManager;

/**
 * @Desc:连接车辆主逻辑
 * -------------------------------------------------------
 * 1.前置条件检测成功
 * 2.建立与车辆蓝牙的连接
 * 3.扫描蓝牙设备
 * 4.连接蓝牙
 * 5.信息交换
 * 6.身份认证
 */
public class VehicleConnector implements TrustKeyAuthCallback {

    private static final String TAG = "VehicleConnector";
    /**
     * Stays null until a connect request passes the busy, validity and other-vehicle checks, or
     * until getVehicleProperty creates an empty one; its sn is what getVin returns.
     */
    private QuaririaVehicleProperty vehicleProperty;
    /**
     * Set to CONNECT_ING only after every precondition passes, to CONNECTED on authentication
     * success or on a repeat request for the same vehicle, and back to DIS_CONNECTED on a BLE
     * error or a disconnect report.
     */
    private ConnectState connectState = ConnectState.DIS_CONNECTED;

    public enum ConnectState {
        DIS_CONNECTED(-1), //未连接
        CONNECT_ING(0), //连接中
        CONNECTED(1); //已连接

        private final int code;

        ConnectState(int code) {
            this.code = code;
        }
    }

    /**
     * 检查蓝牙设备配置属性
     */
    private int checkBlePeripheralProperty() {
        // The checks run in a fixed order and return the first failing code (6301, 6302, then
        // 6303), or 0 when all pass; for the two int settings a value of 0 counts as unset.
        if (TextUtils.isEmpty(SDKConfigManager.getBlePeripheralPrefix())) {
            LogUtils.e(TAG, "未设置车辆蓝牙设备名称前缀");
            return 6301;
        }
        if (SDKConfigManager.getBleNameType() == 0) {
            LogUtils.e(TAG, "未设置蓝牙设备名称的类型");
            return 6302;
        }
        if (SDKConfigManager.getActivateType() == 0) {
            LogUtils.e(TAG, "未设置车辆激活方式");
            return 6303;
        }
        return 0;
    }

    /**
     * 蓝牙连接监听
     */
    private final CommandCallback bleConnectListener = new CommandCallback() {
        @Override
        public void reportErrorCode(int errCode) {
            // These errors arrive before feature exchange, so the state is reset here and the
            // listener gets onConnectFail.
            onBleConnectFailed(new QuaririaException(errCode));
        }

        @Override
        public void reportConnection(String vin, boolean isOperate) {
            LogUtils.d(TAG, "onBleDisconnected(); " + DKString.captchaString(vin));
            // isOperate is passed to the listener's onDisconnect unchanged.
            onVehicleDisConnected(isOperate);
        }

        @Override
        public void reportResult(BleDevice sysDevice, String vin) {
            // A new exchanger is built for each successful link, and its outcome arrives in
            // featureExchangeCallback.
            FeatureExchanger featureExchanger = new FeatureExchanger();
            featureExchanger.exchangeFeatures(vin, sysDevice, featureExchangeCallback); //连接成功，开始信息交换
        }
    };

    private void connectToVehicleBle(final QuaririaVehicleProperty property) {
        final String sn = property.getSn();
        final String address = property.getAddress();
        // The per-sn vehicle record gets its sn, and the sn's message queue is emptied before the
        // new link is made.
        XVehicleManager.getIns().get(sn).setSn(sn);
        ((XMessageQueue) AltTransportChannelFactory.getInstance().get(sn)).clearByVin(sn);
        BleBizConnector bleConnector = (BleBizConnector) BleConnectorFactory.getInstance().get(sn);
        Context context = EnvironmentService.INSTANCE.getAppContext();
        // The scanner context and the BLE manager are prepared before connect, because connect
        // scans for the device.
        BleScanner.getInstance().setContext(context);//提供Context
        BleManagerWrapper.getInstance().ensureManager();//初始化扫描服务
        ((BleBizConnector) BleConnectorFactory.getInstance().get(sn)).setMtuHelper(bleConnectListener); //注册蓝牙连接监听结果的回调
        ((BleBizConnector) BleConnectorFactory.getInstance().get(sn)).connect(address, sn); //扫描连接设备
    }

    /**
     * Returns null when the current sn is empty; otherwise it returns the connect info held by
     * that sn's connector.
     */
    private BleDevice getConnectDevice() {
        KeyedPool bleConnector = BleConnectorFactory.getInstance();
        final String vin = getVin();
        if (TextUtils.isEmpty(vin)) {
            return null;
        }
        return ((BleBizConnector) bleConnector.get(vin)).getConnectInfo();
    }

    /**
     * 连接失败，通知并置为未连接状态
     */
    private void onBleConnectFailed(final QuaririaException error) {
        connectState = ConnectState.DIS_CONNECTED;
        String vin = vehicleProperty.getSn();
        if (TextUtils.isEmpty(vin)) {
            // Substitutes a placeholder so the listener always receives a non-empty id.
            vin = "unknown vin"; //处理空vin
        }
        GlobalConnectDelegate.getInstance().getListener().onConnectFail(vin, error);
    }

    /**
     * 前置条件检测出错，通知
     */
    private void onPreConditionCheckFailed(final QuaririaException error) {
        // Unlike onBleConnectFailed, this leaves connectState alone, so a second request rejected
        // with 3001 does not clear the attempt that is still CONNECT_ING.
        String vin = getVehicleProperty().getSn();
        if (TextUtils.isEmpty(vin)) {
            vin = "unknown vin"; //处理空vin
        }
        GlobalConnectDelegate.getInstance().getListener().onConnectFail(vin, error);
    }

    /**
     * 连接成功
     */
    private void onVehicleConnectSuccess() {
        connectState = ConnectState.CONNECTED;
        VehicleDevice device = getVehicleDevice(getVin());
        EnvironmentService service = EnvironmentService.INSTANCE;
        // The bond check runs only in the VW SDK environment, and only when this vin holds the
        // master key or the environment requires BLE bonding.
        if (EnvironmentServiceExKt.isVwSdk(service) && (DKTAHelper.getInstance().isMaster(getVin()) || EnvironmentServiceExKt.isNeedBleBond(service))) {
            LogUtils.d(TAG, "master connect, check bond state ");
            boolean localBondState = getConnectDevice().isBonded();
            boolean deviceBondState = XVehicleManager.getIns().get(getVin()).isDeviceBond();
            LogUtils.d(TAG, "localBondState = " + localBondState + " deviceBondState = " + deviceBondState);
            // Three outcomes: bonded here but not on the vehicle disconnects with 4014 and skips
            // onConnected; not bonded here requests a bond, logs its result and still reports
            // onConnected; bonded on both sides goes straight to onConnected.
            if (localBondState && !deviceBondState) {
                //本地已绑定而车端未绑定，断开连接
                onVehicleBusinessFailed(4014);
                return;
            } else if (!localBondState) {
                LogUtils.d(TAG, "createBond result " + getConnectDevice().bond());
            }
        }
        GlobalConnectDelegate.getInstance().getListener().onConnected(device);
    }

    private VehicleDevice getVehicleDevice(String vin) {
        return XVehicleManager.getIns().get(vin);
    }

    /**
     * 连接断开
     */
    private void onVehicleDisConnected(boolean isOperate) {
        connectState = ConnectState.DIS_CONNECTED;
        GlobalConnectDelegate.getInstance().getListener().onDisconnect(getVin(), isOperate);
    }

    /**
     * Returns 3001 when busy, 1 for any other failed check and 0 when a connect starts or the
     * vehicle is already connected. Every failure is also reported through
     * onPreConditionCheckFailed; an invalid property reports 3000 but returns 1.
     */
    private int startConnectVehicle(QuaririaVehicleProperty property) {
        if (isConnecting()) {
            LogUtils.e(TAG, "is connecting，return");
            onPreConditionCheckFailed(new QuaririaException(3001));
            return 3001;
        }
        if (!property.isValid()) {
            LogUtils.e(TAG, "vehicle property is invalid, return");
            onPreConditionCheckFailed(new QuaririaException(3000));
            return 1;
        }

        // An established connection to a different sn blocks the request with 4012; a request for
        // the connected sn itself falls through.
        if (isConnected() && !TextUtils.equals(property.getSn(), getVin())) {
            LogUtils.e(TAG, "another vehicle is connected, return");
            onPreConditionCheckFailed(new QuaririaException(4012));
            return 1;
        }

        // The property is stored before the remaining checks, so their failure callbacks report
        // this property's sn rather than the previous one. The busy, invalid and other-vehicle
        // cases return before this line and keep the old property.
        vehicleProperty = property;
        int checkBleResult = checkBlePeripheralProperty();
        if (checkBleResult != 0) {
            LogUtils.e(TAG, "蓝牙配置属性异常：" + checkBleResult);
            onPreConditionCheckFailed(new QuaririaException(checkBleResult));
            return 1;
        }
        // Only the same sn can reach this point while connected, so the success path runs again,
        // bond check included, and onConnected is reported without a new BLE link.
        if (isConnected()) {
            LogUtils.e(TAG, "vehicle is connected, return");
            onVehicleConnectSuccess();
            return 0;
        }

        // The connection limit reports the same 4012 as the other-vehicle case.
        if (VehicleConnectManager.getInstance().isOverConnectLimit()) {
            LogUtils.e(TAG, "超过最大连接数");
            onPreConditionCheckFailed(new QuaririaException(4012));
            return 1;
        }

        EnvironmentService service = EnvironmentService.INSTANCE;
        if (!LocationHelper.isLocationEnabled(service.getAppContext())) {
            LogUtils.e(TAG, "定位服务未开启");
            onPreConditionCheckFailed(new QuaririaException(1015));
            return 1;
        }

        final String sn = property.getSn();

        // The builder returns null when every required check passes, and otherwise returns the
        // first error found.
        QuaririaException preConditionCheckResult = new CommandPrecheck().withVin(sn).withBluetoothAddress(property.getAddress()).requireBluetoothAddress().requireLogin().requireBle().requireBleEnabled().validate(service.getAppContext());

        if (preConditionCheckResult != null) {
            LogUtils.e(TAG, "前置检测异常" + new Gson().toJson(preConditionCheckResult));
            onPreConditionCheckFailed(preConditionCheckResult);
            return 1;
        }

        // The state is set only here, so any earlier return leaves the previous state untouched.
        connectState = ConnectState.CONNECT_ING;
        //只有前置检测通过才将VIN号保存入SP
        SPHelper.getIns(service.getAppContext()).setVinNO(sn);
        // getVehicleProperty returns the property stored above, so the sn saved to SP and the sn
        // being connected are the same.
        connectToVehicleBle(getVehicleProperty());
        return 0;
    }

    /**
     * 连接车辆
     */
    public int connectVehicle(@NonNull QuaririaVehicleProperty property) {
        return startConnectVehicle(property);
    }

    private final BleConnectCallback featureExchangeCallback = new BleConnectCallback() {
        @Override
        public void onSuccess() {
            String vin = getVin();
            // With mandatory calibration, authentication waits for rtcCalibrateCallback. With
            // optional calibration, the request is sent without a callback and authentication
            // starts at once, so the calibration result does not affect the connection. Otherwise
            // authentication starts directly.
            if (XVehicleManager.getIns().get(vin).needCalibrateRTC()) {
                LogUtils.d("信息交换成功，开始设置RTC");
                byte[] rtcRandom = XVehicleManager.getIns().get(vin).getRtcRandom();
                RTCManager rtcManager = new RTCManager();
                // The random bytes are sent as single-line Base64 because of NO_WRAP.
                rtcManager.requestCalibration(vin, getConnectDevice(), Base64.encodeToString(rtcRandom, Base64.NO_WRAP), rtcCalibrateCallback);
            } else if (XVehicleManager.getIns().get(vin).needCalibrateRTCOptional()) {
                LogUtils.d("信息交换成功，RTCType=0x03，异步进行RTC校准, 同时进行安全认证");
                byte[] rtcRandom = XVehicleManager.getIns().get(vin).getRtcRandom();
                byte[] vehicleRtc = XVehicleManager.getIns().get(vin).getVehicleTimestamp();
                RTCManager rtcManager = new RTCManager();
                rtcManager.requestOptionalCalibration(vin, getConnectDevice(), Base64.encodeToString(rtcRandom, Base64.NO_WRAP), Base64.encodeToString(vehicleRtc, Base64.NO_WRAP));
                startAuth();
            } else {
                LogUtils.d("信息交换成功，开始安全认证");
                startAuth();
            }
        }

        @Override
        public void onError(BleException exception) {
            LogUtils.e(TAG, "BleFFExchange onError:" + exception.getDetail());
            // The exchange error code becomes the disconnect reason.
            onVehicleBusinessFailed(exception.getCode());
        }
    };

    /**
     * Returns 1010 when the SDK is not initialised. Otherwise it asks that vin's connector to
     * disconnect with reason -1 and returns 0, whether or not that vin is connected; connectState
     * changes later, when the connector reports the disconnect.
     */
    public int disconnectVehicle(String vin) {
        LogUtils.d(TAG, "disconnectVehicle ", DKString.captchaString(vin));
        if (!InitBusiness.isInitialized()) {
            DLog.e(TAG, "not init, can't disconnect");
            return 1010;
        }
        ((BleBizConnector) BleConnectorFactory.getInstance().get(vin)).disconnectWithReason(-1);
        return 0;
    }

    /**
     * 获取车辆连接状态
     */
    public int getVehicleConnectionStatus(String vin) {
        // Returns 3001 while connecting and 0 when connected, but only for the current sn. For
        // example, while "A" is connected, a query for "B" or an empty string returns 1.
        if (TextUtils.isEmpty(vin)) {
            return 1;
        }
        if (vin.equals(getVin()) && isConnecting()) {
            return 3001;
        }
        if (vin.equals(getVin()) && isConnected()) {
            return 0;
        }
        return 1;
    }

    /**
     * 获取当前连接的车辆信息
     */
    public QuaririaVehicleProperty getVehicleProperty() {
        // Creating an empty property lazily means getVin never sees a null property, though its sn
        // may still be empty.
        if (vehicleProperty == null) {
            vehicleProperty = new QuaririaVehicleProperty();
        }
        return vehicleProperty;
    }

    public boolean isNowConnected(String vin) {
        if (TextUtils.isEmpty(vin)) {
            return false;
        }
        // Gives the same answer as getVehicleConnectionStatus returning 0.
        return vin.equals(getVin()) && isConnected();
    }

    public boolean isConnected() {
        return connectState == ConnectState.CONNECTED;
    }

    public boolean isConnecting() {
        return connectState == ConnectState.CONNECT_ING;
    }

    public void logout() {
        // Returns quietly if the BLE precheck fails, and disconnects only a CONNECTED vehicle, not
        // one still connecting.
        QuaririaException error = new CommandPrecheck().requireBle().validate(EnvironmentService.INSTANCE.getAppContext());
        if (error != null) {
            return;
        }
        if (isConnected()) {
            disconnectVehicle(getVin());
        }
    }

    @Override
    public void onTrustKeyAuthFailure(BleAuthException error) {
        LogUtils.e(TAG, "onTrustKeyAuthFailure:" + error.getDetail());
        // Authentication failure ends the link with the auth error code as the reason.
        onVehicleBusinessFailed(error.getCode());
    }

    @Override
    public void onTrustKeyAuthSuccess() {
        LogUtils.d(TAG, "身份认证完成，连接完成");
        onVehicleConnectSuccess();
    }

    /**
     * 当车端有新的状态数据更新，通知给app
     */
    public void onVehicleInfoUpdated(final String value, final byte[] result) {
        //判断是否允许上报
        if (!SDKConfigManager.isEnableVehicleStatus()) {
            // Status updates are dropped entirely when the SDK config disables them.
            return;
        }
        // The listener call is posted through MainHandler rather than made on the calling thread;
        // value and result are captured by the lambda.
        MainHandler.getInstance().post(() -> GlobalConnectDelegate.getInstance().getListener().onReceiveVehicleStatus(value, result));
    }

    public void onReceiveVehicleSingle(String vin, byte[] featureCode, byte[] data) {
        // Unlike status updates, single-signal data is not gated by any config flag.
        MainHandler.getInstance().post(() -> GlobalConnectDelegate.getInstance().getListener().onReceiveVehicleSingle(vin, featureCode, data));
    }

    private String getVin() {
        return getVehicleProperty().getSn();
    }

    /**
     * Used for every failure after the BLE link is up: feature exchange, RTC calibration,
     * authentication and bond mismatch. It does not change connectState itself.
     */
    private void onVehicleBusinessFailed(int error) {
        ((BleBizConnector) BleConnectorFactory.getInstance().get(getVin())).disconnectWithReason(error);
    }

    /**
     * Passes this instance as the callback, so the result arrives in onTrustKeyAuthSuccess or
     * onTrustKeyAuthFailure.
     */
    private void startAuth() {
        ((TrustKeyAuth) TrustKeyAuthFactory.getInstance().get(getVin())).startAuth(1, getConnectDevice(), getVin(), this);
    }

    /**
     * Used only for mandatory calibration; success continues to authentication and failure
     * disconnects with the RTC error code.
     */
    private final RTCManager.RTCCallback rtcCalibrateCallback = new RTCManager.RTCCallback() {
        @Override
        public void onSuccess() {
            LogUtils.d("VehicleConnector", "onRTCCalibrateSuccess 设置RTC成功，开始安全认证");
            startAuth();
        }

        @Override
        public void onFailure(BleRTCException exception) {
            LogUtils.e(TAG, "onRTCCalibrateFailure:" + exception.getDetail());
            onVehicleBusinessFailed(exception.getCode());
        }
    };

}

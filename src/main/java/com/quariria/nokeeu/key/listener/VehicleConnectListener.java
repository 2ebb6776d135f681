package com.quariria.nokeeu.key.listener;

import com.quariria.nokeeu.key.business.bean.QuaririaBleDevice;
import com.quariria.nokeeu.key.compat.stone.business.error.StoneConnectError;
import com.quariria.nokeeu.key.exception.QuaririaException;
import com.quariria.nokeeu.key.xplan.vehicle.VehicleDevice;

import java.util.List;
import java.util.Map;

/**
 * Base class for vehicle connection callbacks. Every method has an empty body, so a subclass
 * overrides only the events it needs and all other events are ignored. Deprecated overloads
 * without a vin are separate methods from the vin-taking ones. Overriding one of them does not
 * receive calls made to the other.
 */
public class VehicleConnectListener {
    /**
     * 蓝牙链接成功的方法
     * @param device
     */
    public void onConnected(VehicleDevice device) {
    }

    /**
     * 蓝牙链接失败
     * @param vin
     * @param error
     */
    public void onConnectFail(String vin, QuaririaException error) {
    }


    /**
     * 蓝牙链接失败
     * @param vin
     * @param error
     */
    @Deprecated
    public void onConnectFailure(String vin, StoneConnectError error) {
    }

    /**
     * 蓝牙断开链接
     * @param vin
     * @param disableAutoMaticReConnect 是否允许自动重连
     */
    public void onDisconnect(String vin, boolean disableAutoMaticReConnect) {
    }

    /**
     * 配对码
     * @param code
     */
    @Deprecated
    public void onPairCode(String vin, String code) {
    }
    /**
     * 接收到配对码后回调此方法
     * @param vin
     * @param code
     */
    public void onReceivePairCode(String vin, String code) {
    }

    /**
     * 配对完成
     */
    @Deprecated
    public void onPairCompleted() {
    }

    /**
     * Vin-taking counterpart of the deprecated no-argument onPairCompleted. A subclass that
     * overrides only the old one is not reached through this method.
     */
    public void onPairCompleted(String vin) {
    }

    /**
     * 通讯安全方法回调
     * @param bytes
     */
    public void onHandlerReceiveCounter(String vin,byte[] bytes) {
    }

    /**
     * 通讯安全数据回调
     */
    @Deprecated
    public void onCalibrateRequest() {
    }

    /**
     * 通讯安全数据回调
     * @param vin
     */
    public void onCalibrateRequest(String vin) {
    }

    /**
     * 获取车辆状态byte数组
     * @param bytes
     */
    @Deprecated
    public void onReceiveVehicleStatus(byte[] bytes) {
    }

    /**
     * 获取车辆状态byte数组
     * @param bytes
     */
    public void onReceiveVehicleStatus(String vin, byte[] bytes) {
    }

    /**
     * 获取tjcu信息
     *
     * @param bytes
     */
    public void onTjecuInfoEvent(String vin, byte[] bytes) {
    }

    /**
     * 获取车辆固件版本信息
     *
     * @param bytes
     */
    public void onUpdateVboxVersion(String vin, byte[] bytes) {
    }
    /**
     * 蓝牙版本回调
     * @param bleDevice
     */
    @Deprecated
    public void onReadBleDevice(QuaririaBleDevice bleDevice) {
    }

    /**
     * 蓝牙版本回调
     * @param bleDevice
     */
    public void onReadBleDevice(String vin, QuaririaBleDevice bleDevice) {
    }
    /**
     * 车辆状态byte数组
     * @param bytes
     */
    @Deprecated
    public void onReceivePilotedParking(byte[] bytes) {
    }
    /**
     * 车辆状态byte数组
     * @param bytes
     */
    public void onReceivePilotedParking(String vin, byte[] bytes) {
    }
    /**
     * 接收到车机数据
     * @param bytes 自定义事件返回的值的数组
     */
    public void onReceiveDataFromPeripheral(String vin, byte[] bytes) {
    }

    /**
     * 钥匙学习结果的应答数据
     * @param bytes
     */
    public void onKeyStudyResult(String vin, byte[] bytes){

    }

    /**
     * EDR诊断消息回应
     */
    public void onBleDoctorEvent(String vin, byte[] bytes){

    }

    /**
     * 离车时  车辆告警信息
     * @param warnings 车辆告警信息列表
     */
    @Deprecated
    public void onReceiveWarningsWhenLeaveCar(List<Integer> warnings){};

    /**
     * 离车时  车辆告警信息
     * @param warnings 车辆告警信息列表
     */
    public void onReceiveWarningsWhenLeaveCar(String vin, List<Integer> warnings){};

    /**
     * 离车时  车辆当前的状态
     * @param bytes 车辆当前的状态
     */
    public void onReceiveVehicleSingle(String vin, byte[] bytes, byte[] extInfo) {
    }


    /**
     * Reports a change of the smart unlock frozen state for the given vin. It does nothing unless
     * overridden.
     */
    public void onSmartUnlockFrozenStateChanged(String vin,boolean isFrozen){}

    public void onInterruptCauseVehicleMoving(String vin){}
    /**
     * Vehicle info arrives as a map of maps, both keyed by String. It is discarded unless
     * overridden.
     */
    public void onReceiveVehicleInfo(String vin, Map<String, Map<String, Object>> map){
    }
}

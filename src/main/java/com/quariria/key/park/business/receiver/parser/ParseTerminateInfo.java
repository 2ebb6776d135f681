/*
 * Decodes why a parking run was terminated from the low five bits of byte 8 of a vehicle frame and
 * reports it to the App. parseParkTerminate first rewrites all 27 public flags from that one
 * value, and then processResult turns the flag that is set into an exception code and calls
 * onParkStop. Each flag tests a different value, so a frame sets at most one flag, and the
 * reported list holds zero or one exception. The callback fires only while ParkStateManager
 * reports no stop state, and state 11 is recorded with it.
 */
package com.quariria.key.park.business.receiver.parser;

import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.park.business.exception.QuaririaParkException;
import com.quariria.key.park.business.receiver.parser.callback.ParseVehicleInfoCallback;
import com.quariria.key.park.business.state.ParkStateManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 泊车中断相关
 */
public class ParseTerminateInfo {
    // 电动汽车的主系统失灵(external ECU)
    public boolean externalECUFailure;
    // 泊车系统失灵(Park System)
    public boolean parkSystemFailure;
    // 车速过高
    public boolean speedTooHigh;
    // 泊车时间超时
    public boolean parkTimeOverFlow;
    // 泊车次数超限
    public boolean moveTimesOverFlow;
    // 泊车恢复次数超限
    public boolean RecoverTimsOverFlow;
    // 油门踏板干预
    public boolean gasPedalIntervention;
    // 档位干预
    public boolean driverGearIntervention;
    // 电动汽车的主系统状态(external ECU active)
    public boolean externalECUActive;
    // 请求退出, 其他原因
    public boolean reqQuitOtherReason;
    // 轨迹偏离
    public boolean trajectoryDeviation;
    // 车辆ACC或AEB激活
    public boolean accOrAebActivate;
    // 泊车空间受限
    public boolean parkingSpaceLimit;
    // 车门打开
    public boolean doorHasOpen;
    // EPB上电
    public boolean epbApply;
    // 车辆受阻
    public boolean vehicleBlock;
    // 档位中断
    public boolean gearInterrupt;
    // 后备箱门打开
    public boolean luggageDoorOpen;
    // 方向盘手动干预
    public boolean steeringWheelHandsOn;
    // 退出环视
    public boolean reqQuitSurroundView;
    // App取消
    public boolean cancelByApp;
    // 车门已上锁
    public boolean doorHasLocked;
    // SBM异常
    public boolean sbmAbnormal;
    // 移动端异常
    public boolean mobileAbnormal;
    // 不安全行为
    public boolean unSafeBehavior;
    // TjaOrHwa激活
    public boolean tjaOrHwaActivate;
    // 手机端低电量
    public boolean mobileLowBattery;

    /**
     * Every call reassigns all flags before they are read, so nothing carries over from the
     * previous frame.
     */
    public void parseParkTerminate(byte[] data, ParseVehicleInfoCallback callback) {
        parseVehicleInfo(data);
        processResult(callback);
    }

    private void parseVehicleInfo(byte[] data) {
        // 主异常, 退出泊车的原因
        int mainException = data[8] & 0x1f;

        // The values 0, 14, 15, 22 and 28 match no flag, so such a frame leaves every flag false
        // and nothing is reported.
        externalECUFailure = (mainException == 1);
        parkSystemFailure = (mainException == 2);
        speedTooHigh = (mainException == 3);
        parkTimeOverFlow = (mainException == 4);
        moveTimesOverFlow = (mainException == 5);
        RecoverTimsOverFlow = (mainException == 6);
        gasPedalIntervention = (mainException == 7);
        driverGearIntervention = (mainException == 8);
        externalECUActive = (mainException == 9);
        reqQuitOtherReason = (mainException == 10);
        trajectoryDeviation = (mainException == 11);
        accOrAebActivate = (mainException == 12);
        parkingSpaceLimit = (mainException == 13);

        doorHasOpen = (mainException == 16);

        epbApply = (mainException == 17);

        vehicleBlock = (mainException == 18);
        gearInterrupt = (mainException == 19);
        luggageDoorOpen = (mainException == 20);

        steeringWheelHandsOn = (mainException == 21);
        reqQuitSurroundView = (mainException == 23);
        cancelByApp = (mainException == 24);

        doorHasLocked = (mainException == 25);

        sbmAbnormal = (mainException == 26);
        mobileAbnormal = (mainException == 27);

        unSafeBehavior = (mainException == 29);

        tjaOrHwaActivate = (mainException == 30);
        mobileLowBattery = (mainException == 31);

    }

    private void processResult(ParseVehicleInfoCallback callback) {
        List<QuaririaException> exceptions = new ArrayList<>(1);
        // The codes run from 10039 to 10065 in flag order without gaps, so the offset from the raw
        // value shrinks by one after each unused value. Values 1 to 13 map to 10038 plus the
        // value, 16 to 21 to 10036 plus it, 23 to 27 to 10035 plus it, and 29 to 31 to 10034 plus
        // it.
        if (externalECUFailure) {
            exceptions.add(QuaririaParkException.toQuaririaException(10039));
        }
        if (parkSystemFailure) {
            exceptions.add(QuaririaParkException.toQuaririaException(10040));
        }
        if (speedTooHigh) {
            exceptions.add(QuaririaParkException.toQuaririaException(10041));
        }
        if (parkTimeOverFlow) {
            exceptions.add(QuaririaParkException.toQuaririaException(10042));
        }
        if (moveTimesOverFlow) {
            exceptions.add(QuaririaParkException.toQuaririaException(10043));
        }
        if (RecoverTimsOverFlow) {
            exceptions.add(QuaririaParkException.toQuaririaException(10044));
        }
        if (gasPedalIntervention) {
            exceptions.add(QuaririaParkException.toQuaririaException(10045));
        }
        if (driverGearIntervention) {
            exceptions.add(QuaririaParkException.toQuaririaException(10046));
        }
        if (externalECUActive) {
            exceptions.add(QuaririaParkException.toQuaririaException(10047));
        }
        if (reqQuitOtherReason) {
            exceptions.add(QuaririaParkException.toQuaririaException(10048));
        }
        if (trajectoryDeviation) {
            exceptions.add(QuaririaParkException.toQuaririaException(10049));
        }
        if (accOrAebActivate) {
            exceptions.add(QuaririaParkException.toQuaririaException(10050));
        }
        if (parkingSpaceLimit) {
            exceptions.add(QuaririaParkException.toQuaririaException(10051));
        }
        if (doorHasOpen) {
            exceptions.add(QuaririaParkException.toQuaririaException(10052));
        }
        if (epbApply) {
            exceptions.add(QuaririaParkException.toQuaririaException(10053));
        }
        if (vehicleBlock) {
            exceptions.add(QuaririaParkException.toQuaririaException(10054));
        }
        if (gearInterrupt) {
            exceptions.add(QuaririaParkException.toQuaririaException(10055));
        }
        if (luggageDoorOpen) {
            exceptions.add(QuaririaParkException.toQuaririaException(10056));
        }
        if (steeringWheelHandsOn) {
            exceptions.add(QuaririaParkException.toQuaririaException(10057));
        }
        if (reqQuitSurroundView) {
            exceptions.add(QuaririaParkException.toQuaririaException(10058));
        }
        if (cancelByApp) {
            exceptions.add(QuaririaParkException.toQuaririaException(10059));
        }
        if (doorHasLocked) {
            exceptions.add(QuaririaParkException.toQuaririaException(10060));
        }
        if (sbmAbnormal) {
            exceptions.add(QuaririaParkException.toQuaririaException(10061));
        }
        if (mobileAbnormal) {
            exceptions.add(QuaririaParkException.toQuaririaException(10062));
        }
        if (unSafeBehavior) {
            exceptions.add(QuaririaParkException.toQuaririaException(10063));
        }
        if (tjaOrHwaActivate) {
            exceptions.add(QuaririaParkException.toQuaririaException(10064));
        }
        if (mobileLowBattery) {
            exceptions.add(QuaririaParkException.toQuaririaException(10065));
        }
        // The list is rebuilt on every frame, but onParkStop is sent only while noParkStopState
        // returns true. State 11 is added before the callback.
        if (exceptions.size() > 0 && ParkStateManager.getInstance().noParkStopState()) {
            LogUtils.i(this, "泊车过程中收到了泊车终止的信号");
            ParkStateManager.getInstance().addParkState(11);
            callback.onParkStop(exceptions);
        }
    }
}

/*
 * Checks every 2 seconds, on a java.util.Timer thread, whether the vehicle is ready for parking,
 * using the latest status frame handed in through updateVehicleInfo. Each tick decodes bit fields
 * of that frame into the public flags. processResult then sorts the flags into stop reasons and
 * fail reasons, and it calls the callback for a reason list only when that list differs from the
 * one stored on the previous tick. Success is reported when the frame shows a passed park-in or
 * park-out check and no reasons are present. startSelfCheck and stopSelfCheck bracket the timer,
 * and the tick and stopSelfCheck synchronize on this object.
 */
package com.quariria.key.park.business.receiver.parser;

import com.quariria.key.cache.CacheInstanceHolder;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.park.business.exception.QuaririaParkException;
import com.quariria.key.park.business.receiver.parser.callback.ParseVehicleInfoCallback;
import com.quariria.key.park.business.state.ParkStateManager;
import com.quariria.key.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自检信息
 */
public class ParseParkSelfCheck {
    // 档位P和EPB上电
    public boolean gearPAndEpbApplied = false;
    // 摄像头故障
    public boolean cameraFail = false;
    // 车门未关闭
    public boolean doorNotClose = false;
    // 后备厢未关闭
    public boolean trunkNotClose = false;
    // 距离至少3米
    public boolean rangeAtLeastThreeMetre = false;
    // 手机和车距离过近
    public boolean mobileRangeToClose = false;
    // 手机和车距离过远
    public boolean mobileRangeToFar = false;
    // 手机电量不足
    public boolean mobilePowerNotEnough = false;
    // 车辆启动失败
    public boolean vehicleStartFailed = false;
    // 充电插口已上锁
    public boolean chargPlugLocked = false;
    // 自检通过的标记
    public boolean selfCheckPassed = false;
    // APA状态
    public int apaStatus = 0;
    // 车辆信息
    public byte[] vehicleInfo;
    // 自检定时器
    public Timer selfCheckTimer;
    // 自检任务
    public TimerTask selfCheckTask;
    // 用来保存自检过程中失败的原因，只有原因变化的时候，才回调app
    public List<QuaririaException> failReasons = new ArrayList<>(1);
    // 用来保存自检过程中出现的未解除的异常，只有原因变化的时候，才回调app
    public List<QuaririaException> stopReasons = new ArrayList<>(1);
    /**
     * Kept so that the timer task, which takes no arguments, can reach the callback from the
     * latest startSelfCheck call.
     */
    public ParseVehicleInfoCallback parseCallback;

    /**
     * Only the reference is stored, and each tick parses whatever array is current at that moment.
     * The parsers read indexes 0 to 9, so a non-null array of at least 10 bytes must be in place
     * before the first tick.
     */
    public void updateVehicleInfo(byte[] bytes) {
        vehicleInfo = bytes;
    }

    /**
     * 启动自检
     *
     * @param callback
     */
    public void startSelfCheck(ParseVehicleInfoCallback callback) {
        // Calling this again while the check is running replaces the callback and clears
        // selfCheckPassed. It creates no second task or timer, so there is still one tick every 2
        // seconds.
        parseCallback = callback;
        selfCheckPassed = false;
        if (selfCheckTask == null) {
            selfCheckTask = new TimerTask() {
                @Override
                public void run() {
                    // 解析自检结果
                    synchronized (ParseParkSelfCheck.this) {
                        // stopSelfCheck nulls selfCheckTask while holding this same lock. A run
                        // that was already waiting for the lock then sees a different task and
                        // returns without parsing.
                        if (selfCheckTask != this) {
                            return;
                        }
                        parseParkCondition(vehicleInfo, parseCallback);
                    }
                }
            };
        }
        if (selfCheckTimer == null) {
            selfCheckTimer = new Timer();
            // The first run comes after 2000 ms and later runs every 2000 ms, so callbacks arrive
            // on the timer thread, not on the caller's thread.
            selfCheckTimer.schedule(selfCheckTask, 2 * 1000, 2 * 1000);
        }
    }


    /**
     * 停止自检
     */
    public synchronized void stopSelfCheck() {
        // After both lists are cleared, the next started check compares against empty lists, so
        // any reason that is still present is reported again on its first tick.
        if (failReasons != null) {
            failReasons.clear();
        }
        if (stopReasons != null) {
            stopReasons.clear();
        }
        if (selfCheckTimer != null) {
            // Timer.cancel drops pending runs but does not interrupt a run in progress. Because
            // this method holds the lock, it waits until such a run finishes.
            selfCheckTimer.cancel();
        }
        if (selfCheckTask != null) {
            selfCheckTask.cancel();
        }
        selfCheckTimer = null;
        selfCheckTask = null;
    }

    /**
     * 解析车辆自检数据，然后把解析出来的信息通过回调函数反馈给App
     *
     * @param data     车辆的数据
     * @param callback 回调函数
     */
    public void parseParkCondition(byte[] data, ParseVehicleInfoCallback callback) {
        // processResult only reads the flags, so parsing must first fill them from this frame.
        parseVehicleInfo(data);
        processResult(callback);
    }

    /**
     * 解析车辆自检数据
     *
     * @param data
     */
    private void parseVehicleInfo(byte[] data) {
        // apaStatus is parsed first because parseMobileRange and parseAllDoorStatus compare
        // against it.
        parseApaStatus(data);// 解析APA状态
        parseGearPAndEpb(data);
        parseCamera(data);
        parseAllDoorStatus(data);
        parseMobileRange(data);
        parseChargingPlugStatus(data);
        /** 正常自检标志位 */
        selfCheckPassed = isParkInCheckPassed(data) || isParkOutCheckPassed(data);
    }

    /**
     * 解析软件APA状态
     *
     * @param data
     */
    private void parseApaStatus(byte[] data) {
        // This reads bits 4 to 6 of byte 7, and the mask drops sign-extended bits. For example,
        // 0x25 >> 4 is 2, so apaStatus is 2.
        apaStatus = (data[7] >> 4) & 0b111;
    }

    /**
     * 解析充电接口状态
     *
     * @param vehicleInfo
     */
    private void parseChargingPlugStatus(byte[] vehicleInfo) {
        // The low five bits of byte 9 hold the error reason that several parsers read. The flag is
        // set only for plug status 1 with an error reason other than 11.
        int chargPlugStatus = vehicleInfo[3] & 0b11;
        int errorReason = (vehicleInfo[9] & 0b11111);
        chargPlugLocked = (chargPlugStatus == 1 && errorReason != 11);
    }

    /**
     * 解析手机和车之间的距离信息
     *
     * @param vehicleInfo
     */
    private void parseMobileRange(byte[] vehicleInfo) {
        int errorReason = (vehicleInfo[9] & 0b11111);
        rangeAtLeastThreeMetre = (errorReason == 8 && apaStatus == 2);
        // This reads the top two bits of byte 0. A byte is sign-extended when shifted, so 0xC0 >>
        // 6 gives -1, and the mask turns that into 3, which means range is 3.
        int range = (vehicleInfo[0] >> 6) & 0b11;
        mobileRangeToClose = (range == 1 && apaStatus == 2
                && errorReason != 11);
        mobileRangeToFar = range == 3 && (apaStatus == 2
                && errorReason != 11);
    }

    /**
     * 解析车门后备厢状态
     *
     * @param vehicleInfo
     */
    private void parseAllDoorStatus(byte[] vehicleInfo) {
        // Both flags need apaStatus 2, and each needs its own error reason, so at most one of them
        // is set per frame.
        int errorReason = (vehicleInfo[9] & 0b11111);
        // 车门状态
        doorNotClose = errorReason == 21 && apaStatus == 2;
        // 后备箱门状态
        trunkNotClose = errorReason == 26 && apaStatus == 2;
    }

    /**
     * 解析摄像头故障状态
     *
     * @param vehicleInfo
     */
    private void parseCamera(byte[] vehicleInfo) {
        int errorReason = (vehicleInfo[9] & 0b11111);
        // The top bit is shifted without a mask, so a negative byte gives -1. The & 0b1 in the
        // condition below turns that into 1.
        int err0 = (vehicleInfo[4] >> 7);
        int err1 = (vehicleInfo[4] >> 6) & 0b1;
        int err2 = (vehicleInfo[4] >> 5) & 0b1;
        int err3 = (vehicleInfo[4] >> 4) & 0b1;
        cameraFail = ((err0 & 0b1) == 1 || err1 == 1 || err2 == 1 || err3 == 1 || errorReason == 4);
    }


    /**
     * 解析档位P和电子驻车是否上电
     *
     * @param vehicleInfo
     */
    private void parseGearPAndEpb(byte[] vehicleInfo) {
        int gear = (vehicleInfo[3] >> 4) & 0b1111;
        int epbVal = vehicleInfo[4] & 0b11;
        int errorReason = (vehicleInfo[9] & 0b11111);
        // This is true unless the high nibble of byte 3 is 4, the low two bits of byte 4 are 1,
        // and the error reason is not 3. A true value becomes stop reason 10005.
        gearPAndEpbApplied = gear != 4 || epbVal != 1 || errorReason == 0b11;
    }

    /**
     * 判断泊出自检是否通过
     *
     * @param data
     * @return
     */
    private boolean isParkOutCheckPassed(byte[] data) {
        // This reads the same fields as isParkInCheckPassed and differs only in the accepted
        // state-machine values: 7 to 10 here, against 5 or 6 for park-in.
        int apaModuleStatus = (data[7] >> 2) & 0b11;
        int gearPAndEPB = (data[6] >> 6) & 0b11;
        int gearAndEPBValid = (data[6] >> 5) & 0b1;
        int stateMachine = (data[6] & 0b1111);
        return ParkStatusHelper.getInstance().isApaSearchingState(data)
                && apaModuleStatus == 2
                && gearPAndEPB == 1
                && gearAndEPBValid == 1
                && (stateMachine == 7 || stateMachine == 8 || stateMachine == 9 || stateMachine == 10);
    }

    /**
     * 判断泊入自检是否通过
     *
     * @param data
     * @return
     */
    private boolean isParkInCheckPassed(byte[] data) {
        int apaModuleStatus = (data[7] >> 2) & 0b11;
        int gearPAndEPB = (data[6] >> 6) & 0b11;
        int gearAndEPBValid = (data[6] >> 5) & 0b1;
        int stateMachine = (data[6] & 0b1111);
        return ParkStatusHelper.getInstance().isApaSearchingState(data)
                && apaModuleStatus == 2
                && gearPAndEPB == 1
                && gearAndEPBValid == 1
                && (stateMachine == 5 || stateMachine == 6);
    }

    /**
     * 处理自检结果
     *
     * @param callback
     */
    private void processResult(ParseVehicleInfoCallback callback) {
        // 1、判断自检过程中是否有出现无法恢复的失败，若有，则停止泊车，并把原因告诉App.
        if (needCallStopCheckFail(getStopExceptions())) {
            // The stop check runs first and ends the tick when the stop list has changed, so
            // failReasons is not refreshed on that tick.
            LogUtils.i(this, "自检遇到不可恢复的失败");
            callback.onSelfCheckStop(getStopExceptions());
            return;
        }
        //这里时不时还要判断failReasons的原因，只有和上次不一样的时候，才回调onSelfCheckResult，否则不回调
        // 2、判断自检过程中是否有出现能恢复的失败，若有且前后有变化，则回调onSelfCheckResult给App
        if (canCallBackCheckFail(getFailExceptions())) {
            // The fail list is reported with result 1 whenever it differs from the previous tick's
            // list, for example when a door reason appears or when a second reason joins it.
            LogUtils.i(this, "自检过程中收到了自检失败的信号");
            callback.onSelfCheckResult(1, getFailExceptions());
            return;
        }
        // 3、判断当前是否有未解除的异常
        if (getStopExceptions().size() <= 0 && getFailExceptions().size() <= 0) {
        } else {
            // Reasons that are unchanged but still present keep success from being reported.
            LogUtils.i(this, "当前有未解除的异常，此处执行返回");
            return;
        }
        // Success needs a passed check in this frame and noSelfCheckPassed from ParkStateManager.
        // State 6 is recorded before the result-0 callback.
        if (selfCheckPassed && ParkStateManager.getInstance().noSelfCheckPassed()) {
            LogUtils.i(this, "===自检成功===");
            ParkStateManager.getInstance().addParkState(6);
            List<QuaririaException> exceptions = new ArrayList<>(1);
            exceptions.add(QuaririaParkException.toQuaririaException(0));
            callback.onSelfCheckResult(0, exceptions);
        }
    }

    /**
     * 自检中是否有需要停止泊车的
     *
     * @return
     */
    private List<QuaririaException> getStopExceptions() {
        List<QuaririaException> exceptions = new ArrayList<>(1);
        // The battery is read on every call, and processResult calls this method at most twice per
        // tick.
        if (SystemUtil.getBatteryCapacity(CacheInstanceHolder.getInstance().getContext()) <= 15) {
            exceptions.add(QuaririaParkException.toQuaririaException(10012));
        }
        if (chargPlugLocked) {
            exceptions.add(QuaririaParkException.toQuaririaException(10013));
        }
        if (cameraFail) {
            exceptions.add(QuaririaParkException.toQuaririaException(10004));
        }
        if (gearPAndEpbApplied) {
            exceptions.add(QuaririaParkException.toQuaririaException(10005));
        }
        // Clearing stopReasons here makes needCallStopCheckFail compare an empty list with an
        // empty list. Without this, [10004] followed by [] would differ in size and trigger
        // onSelfCheckStop with an empty list.
        if (exceptions.isEmpty()) {
            stopReasons.clear();
        }

        return exceptions;
    }

    /**
     * 用来判断两次的失败原因是否需要回调
     *
     * @param exceptions
     * @return true 回调，false不回调
     */
    private boolean canCallBackCheckFail(List<QuaririaException> exceptions) {
        // The lists count as unchanged only when they have the same length and the same error code
        // at each index. The builders add reasons in a fixed order, so the same set compares
        // equal. The new list is then stored either way.
        boolean isChanged = true;
        if (this.failReasons == null) {
            this.failReasons = new ArrayList<>(1);
        }
        if (failReasons.size() == exceptions.size()) {
            isChanged = false;
            for (int i = 0; i < exceptions.size(); i++) {
                if (failReasons.get(i).getErrorCode() == exceptions.get(i).getErrorCode()) {
                    isChanged = false;
                    continue;
                }
                isChanged = true;
                break;
            }
        }
        failReasons.clear();
        failReasons.addAll(exceptions);
        return isChanged;
    }

    /**
     * 用来判断两次的异常状态是否需要回调
     *
     * @param exceptions
     * @return true 回调，false不回调
     */
    private boolean needCallStopCheckFail(List<QuaririaException> exceptions) {
        // This uses the same comparison as canCallBackCheckFail, applied to stopReasons. For
        // example, [] followed by [10013] differs in size, so the method returns true.
        boolean isChanged = true;
        if (this.stopReasons == null) {
            this.stopReasons = new ArrayList<>(1);
        }
        if (stopReasons.size() == exceptions.size()) {
            isChanged = false;
            for (int i = 0; i < exceptions.size(); i++) {
                //比较错误码
                if (stopReasons.get(i).getErrorCode() == exceptions.get(i).getErrorCode()) {
                    isChanged = false;
                    continue;
                }
                isChanged = true;
                break;
            }
        }
        stopReasons.clear();
        stopReasons.addAll(exceptions);
        return isChanged;
    }

    /**
     * 自检中是否有需要提醒的
     *
     * @return
     */
    private List<QuaririaException> getFailExceptions() {
        List<QuaririaException> exceptions = new ArrayList<>(1);
        if (doorNotClose) {
            exceptions.add(QuaririaParkException.toQuaririaException(10007));
        }
        if (trunkNotClose) {
            exceptions.add(QuaririaParkException.toQuaririaException(10008));
        }
        if (mobileRangeToClose) {
            exceptions.add(QuaririaParkException.toQuaririaException(10010));
        }
        if (mobileRangeToFar) {
            exceptions.add(QuaririaParkException.toQuaririaException(10011));
        }
        if (rangeAtLeastThreeMetre) {
            exceptions.add(QuaririaParkException.toQuaririaException(10009));
        }
        // As in getStopExceptions, the empty list then matches the cleared failReasons, so no
        // callback is made.
        if (exceptions.size() == 0) {
            failReasons.clear();
        }
        return exceptions;
    }
}

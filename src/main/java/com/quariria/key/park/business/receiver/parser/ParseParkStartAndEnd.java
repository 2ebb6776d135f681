/*
 * Turns each vehicle parking frame into park-in start, park-in complete and park-out complete
 * notifications to the App. parseParkModel runs four independent checks on every frame. Each check
 * is guarded by a ParkStateManager query and records a state number when it fires. Park-in
 * completion spans several frames: first a Complete frame, then a Standby frame whose time is
 * saved through SPHelper, and then any frame more than 3 seconds later, which reports
 * onParkInComplete with warnings read from that frame.
 */
package com.quariria.key.park.business.receiver.parser;

import android.text.TextUtils;

import com.quariria.key.cache.CacheInstanceHolder;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.park.business.exception.QuaririaParkInWarning;
import com.quariria.key.park.business.exception.QuaririaParkInWarningCode;
import com.quariria.key.park.business.receiver.parser.callback.ParseVehicleInfoCallback;
import com.quariria.key.park.business.state.ParkStateManager;
import com.quariria.key.tools.SPHelper;

import java.util.ArrayList;
import java.util.List;

public class ParseParkStartAndEnd {
    /***
     * 存储泊车完成的状态的时间的key
     */
    public static final String KEY_PARK_IN_COMPLETE_TIME = "KEY_PARK_IN_COMPLETE_TIME";

    /**
     * 解析车辆泊车数据，然后把解析出来的信息通过回调函数反馈给App
     *
     * @param data     车辆的数据
     * @param callback 回调函数
     */
    public void parseParkModel(byte[] data, ParseVehicleInfoCallback callback) {
        // 开始泊入
        if (isParkingInStart(data) && ParkStateManager.getInstance().noReceiveParkInState()) {
            LogUtils.i(this, "收到了泊入请求，开始通知App");
            ParkStateManager.getInstance().addParkState(1);
            callback.onParkInStart();
        }
        // 泊入完成
        if (isParkInComplete(data) && ParkStateManager.getInstance().noCompleteState()) {
            LogUtils.i(this, "泊入的时候收到了Complete信号");
            // This only records state 12. Nothing is sent to the App until the Standby step and
            // the 3-second wait below.
            ParkStateManager.getInstance().addParkState(12);
        }
        if (ParkStateManager.getInstance().hasCompleteState() && isParkStandby(data)
                && ParkStateManager.getInstance().noCompleteToStandbyState()) {
            LogUtils.i(this, "泊入的时候收到了Standby信号");
            ParkStateManager.getInstance().addParkState(23);
            // The time is saved in this same call, so needProcessParkInWarning below sees a gap
            // near 0 ms, and completion is reported on a later frame.
            saveParkInCompleteTime(System.currentTimeMillis());
        }
        // This check runs on every frame, park-out frames included. The state checks inside decide
        // whether anything is reported.
        if (needProcessParkInWarning()) {
            if (ParkStateManager.getInstance().hasCompleteToStandbyState() &&
                    ParkStateManager.getInstance().noParkInCompleteState()) {
                LogUtils.i(this, "泊入的时候，泊车状态由Complete变为Standby3秒之后，" +
                        "判断peps是否下电，车门、窗等是否关好，并将泊入完成回调给App");
                ParkStateManager.getInstance().addParkState(24);
                // Saving 0 leaves the stored value non-empty, so needProcessParkInWarning returns
                // true from here on. After that, only the ParkStateManager checks hold back a
                // repeat report.
                saveParkInCompleteTime(0);
                callback.onParkInComplete(processParkInWarnings(data));
            }
        }
        // 泊出完成
        if (isParkOutComplete(data) && ParkStateManager.getInstance().noParkOutComplete()) {
            LogUtils.i(this, "收到了泊出完成信号");
            ParkStateManager.getInstance().addParkState(14);
            callback.onParkOutComplete();
        }

    }

    private boolean isParkingInStart(byte[] data) {
        // A start needs the searching state and the P gear in the same frame.
        return ParkStatusHelper.getInstance().isSearchingState(data) && ParkStatusHelper.getInstance().isPParkGear(data);
    }

    @Deprecated
    private boolean isPreParkingInStart(byte[] data) {
        return ParkStatusHelper.getInstance().isSearchingState(data) && ParkStatusHelper.getInstance().isParkInState(data);
    }

    /**
     * 在泊入信号由Complete变为Standby之后处理泊入警告
     *
     * @return true 需要，false不需要
     */
    private boolean needProcessParkInWarning() {
        // Long.parseLong below would throw on a non-numeric value, and this class only stores
        // String.valueOf of a long.
        String saveTime = SPHelper.getIns(CacheInstanceHolder.getInstance().getContext()).getValue(KEY_PARK_IN_COMPLETE_TIME);
        if (TextUtils.isEmpty(saveTime)) {
            return false;
        }
        // Standby之后超过3秒
        return System.currentTimeMillis() - Long.parseLong(saveTime) > 3000L;
    }

    /**
     * 转换泊车方向
     *
     * @param data
     * @return
     */
    private int parkInDirection(byte[] data) {
        // This reads the low two bits of byte 7. For a cross park-in, 1 maps to 1 and 2 maps to 3.
        // For a parallel park-in, 1 maps to 2 and 2 maps to 4. Any other value stays 0, and if
        // both modes are reported, the parallel mapping runs last and wins.
        int parkDistance = data[7] & 0b11;
        boolean IS_REMOTE_CROSS_PARK_IN = ParkStatusHelper.getInstance().isRemoteCrossParkIn(data);
        boolean IS_REMOTE_PARALLEL_PARK_IN = ParkStatusHelper.getInstance().isRemoteParallelParkIn(data);
        int parkingDirection = 0;
        if (IS_REMOTE_CROSS_PARK_IN) {
            if (parkDistance == 1) {
                parkingDirection = 1;
            }
            if (parkDistance == 2) {
                parkingDirection = 3;
            }
        }
        if (IS_REMOTE_PARALLEL_PARK_IN) {
            if (parkDistance == 1) {
                parkingDirection = 2;
            }
            if (parkDistance == 2) {
                parkingDirection = 4;
            }
        }
        return parkingDirection;
    }


    /**
     * 泊入完成状态
     *
     * @param data
     * @return
     */
    private boolean isParkInComplete(byte[] data) {
        return ParkStatusHelper.getInstance().isApaCompleteState(data) && ParkStatusHelper.getInstance().isParkInState(data);
    }

    /**
     * 泊车Standby状态
     *
     * @param data
     * @return
     */
    private boolean isParkStandby(byte[] data) {
        return ParkStatusHelper.getInstance().isApaStandbyState(data);
    }

    /**
     * 泊出完成状态
     *
     * @param data
     * @return
     */
    private boolean isParkOutComplete(byte[] data) {
        // Park-out completion also needs remote parking mode, and it is reported at once, without
        // the Standby wait used for park-in.
        return ParkStatusHelper.getInstance().isApaCompleteState(data) && ParkStatusHelper.getInstance().isRemoteParkingMode(data) && ParkStatusHelper.getInstance().isParkOutState(data);
    }

    /**
     * 泊入完成后，对车的状态信息的检测，并处理
     *
     * @param data
     */
    private List<QuaririaParkInWarning> processParkInWarnings(byte[] data) {
        // Each failed check adds one warning, in this fixed order. A frame with everything closed
        // and locked gives an empty list, which is still passed to onParkInComplete.
        ParseVehicleStatus parser = new ParseVehicleStatus(data);
        List<QuaririaParkInWarning> warnings = new ArrayList<>(1);
        if (!parser.isPowerClosed()) {
            warnings.add(new QuaririaParkInWarning(QuaririaParkInWarningCode.QUARIRIA_PARK_IN_WARNING_POWER_NOT_OFF));
        }
        if (!parser.isDoorClosed()) {
            warnings.add(new QuaririaParkInWarning(QuaririaParkInWarningCode.QUARIRIA_PARK_IN_WARNING_DOOR_UNCLOSED));
        }
        if (!parser.isTrunkClosed()) {
            warnings.add(new QuaririaParkInWarning(QuaririaParkInWarningCode.QUARIRIA_PARK_IN_WARNING_TRUNK_UNLOCK));
        }
        if (!parser.isHoodClosed()) {
            warnings.add(new QuaririaParkInWarning(QuaririaParkInWarningCode.QUARIRIA_PARK_IN_WARNING_HOOD_UNCLOSED));
        }
        if (!parser.isDoorLocked()) {
            warnings.add(new QuaririaParkInWarning(QuaririaParkInWarningCode.QUARIRIA_PARK_IN_WARNING_DOOR_UNLOCK));
        }
        if (!parser.isWindowClosed()) {
            warnings.add(new QuaririaParkInWarning(QuaririaParkInWarningCode.QUARIRIA_PARK_IN_WARNING_WINDOW_UNCLOSED));
        }
        if (!parser.isSunroofClosed()) {
            warnings.add(new QuaririaParkInWarning(QuaririaParkInWarningCode.QUARIRIA_PARK_IN_WARNING_SUNROOF_UNCLOSED));
        }

        return warnings;
    }

    /**
     * 存储泊入由Complete变为Standby的时间
     *
     * @param time
     */
    private void saveParkInCompleteTime(long time) {
        SPHelper.getIns(CacheInstanceHolder.getInstance().getContext()).setValue(KEY_PARK_IN_COMPLETE_TIME,
                String.valueOf(time));
    }
}

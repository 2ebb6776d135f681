/*
 * Decodes each status frame received from the vehicle and turns it into calls on a
 * ParseVehicleInfoCallback. parseVehicleInfo first checks bytes 7 and 9 for a stop condition, and
 * if it finds one, handling of that frame ends there. Otherwise it checks two one-time transitions
 * itself and then passes the same frame to four helper parsers in a fixed order. The
 * ParkStateManager singleton holds the shared state: each one-time event is recorded there before
 * its callback fires, so later frames with the same bits do not fire it again. Self-check is
 * started and stopped separately, and it is fed every frame that is not a stop.
 */
package com.quariria.key.park.business.receiver.parser;

import com.quariria.key.exception.QuaririaException;
import com.quariria.key.park.business.exception.QuaririaParkException;
import com.quariria.key.park.business.receiver.parser.callback.ParseVehicleInfoCallback;
import com.quariria.key.park.business.state.ParkStateManager;

import java.util.ArrayList;
import java.util.List;

public class VehicleInfoParser {

    /**
     * Created once in the constructor and reused for every frame, so any state these helper
     * parsers keep carries over from one frame to the next.
     */
    public ParseParkSelfCheck parseParkSelfCheck;

    public ParseInterruptInfo parseInterruptInfo;

    public ParseTerminateInfo parseTerminateInfo;

    public ParseParkStartAndEnd startAndEndParse;

    public VehicleInfoParser() {
        parseParkSelfCheck = new ParseParkSelfCheck();
        parseInterruptInfo = new ParseInterruptInfo();
        parseTerminateInfo = new ParseTerminateInfo();
        startAndEndParse = new ParseParkStartAndEnd();

    }

    /**
     * 是否退车
     *
     * @param parseData 解析数据
     * @return 是否退车
     */
    private boolean isRpaStop(byte[] parseData) {
        // parseData needs at least 10 bytes, because indexes 7 and 9 are read. Only the low nibble
        // of byte 9 is used; for example, 0x3b gives 0x0b, which counts as a stop.
        int quError = parseData[9] & 0x0f;

        // Takes bits 4 to 6 of byte 7. The sign extension from >> on a negative byte is removed by
        // & 0x07. For example, 0x95 (-107) >> 4 is -7, and -7 & 0x07 is 1, which is the same
        // result as for the unsigned value 9.
        int parkingStatus = (parseData[7] >> 0x04) & 0x07;

        return quError == 0x0b || parkingStatus == 0x01;
    }

    private void processApaStatus(byte[] parseData, ParseVehicleInfoCallback parseVehicleInfoCallback) {
        int parkingStatus = (parseData[7] >> 0x04) & 0x07;
        // The noGuidanceState check, together with adding state 21 before the callback, makes
        // onStartGuidance fire only the first time status 3 is seen.
        if (parkingStatus == 3 && ParkStateManager.getInstance().noGuidanceState()) {
            ParkStateManager.getInstance().addParkState(21);
            parseVehicleInfoCallback.onStartGuidance();
        }
    }

    private void processParkInterrupt(byte[] parseData, ParseVehicleInfoCallback parseVehicleInfoCallback) {
        parseInterruptInfo.parseParkInterrupt(parseData, parseVehicleInfoCallback);
    }

    private void processParkStartAndEndComplete(byte[] parseData, ParseVehicleInfoCallback parseVehicleInfoCallback) {
        startAndEndParse.parseParkModel(parseData, parseVehicleInfoCallback);
    }

    private void processParkTerminate(byte[] parseData, ParseVehicleInfoCallback parseVehicleInfoCallback) {
        parseTerminateInfo.parseParkTerminate(parseData, parseVehicleInfoCallback);
    }

    private void processSelectDirection(byte[] parseData, ParseVehicleInfoCallback parseVehicleInfoCallback) {
        int quError = parseData[9] & 0x0f;
        // 14 is 0x0e in the low nibble of byte 9. As with guidance, state 17 is recorded first, so
        // onEngineStart is reported once.
        if (quError == 14 && ParkStateManager.getInstance().noEngineStartState()) {
            ParkStateManager.getInstance().addParkState(17);
            parseVehicleInfoCallback.onEngineStart();
        }
    }

    private void processSelfCheckUpdateData(byte[] parseData) {
        parseParkSelfCheck.updateVehicleInfo(parseData);
    }

    /**
     * 解析车辆返回的数据
     *
     * @param parseData                解析数据
     * @param parseVehicleInfoCallback 解析回调
     */
    public void parseVehicleInfo(byte[] parseData, ParseVehicleInfoCallback parseVehicleInfoCallback) {

        //车辆发生了退车
        if (isRpaStop(parseData) && ParkStateManager.getInstance().noRpaStopState()) {
            // State 22 is stored before onParkStop, so that noRpaStopState fails on the next stop
            // frame and the stop is reported only once.
            ParkStateManager.getInstance().addParkState(22);
            List<QuaririaException> quaririaExceptions = new ArrayList<>(1);
            quaririaExceptions.add(QuaririaParkException.toQuaririaException(10006));
            parseVehicleInfoCallback.onParkStop(quaririaExceptions);
            // Returning here means that a stop frame never reaches the guidance, engine-start,
            // self-check or helper-parser steps below.
            return;
        }

        //判断APA的状态
        processApaStatus(parseData, parseVehicleInfoCallback);
        //判断车辆是不是开始泊车了
        processSelectDirection(parseData, parseVehicleInfoCallback);

        //更新车辆自检数据
        processSelfCheckUpdateData(parseData);
        //处理泊车完成的信号
        processParkStartAndEndComplete(parseData, parseVehicleInfoCallback);
        //处理泊车中断的信号
        processParkInterrupt(parseData, parseVehicleInfoCallback);
        //处理泊车停车信号
        processParkTerminate(parseData, parseVehicleInfoCallback);

    }

    /**
     * 开始泊车检查
     *
     * @param parseVehicleInfoCallback 解析回调
     */
    public void startSelfCheck(ParseVehicleInfoCallback parseVehicleInfoCallback) {
        parseParkSelfCheck.startSelfCheck(parseVehicleInfoCallback);
    }

    /**
     * 停止自检
     */
    public void stopSelfCheck() {
        parseParkSelfCheck.stopSelfCheck();
    }

}

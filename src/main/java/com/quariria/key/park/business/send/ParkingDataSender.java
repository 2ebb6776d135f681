/*
 * Streams phone-side parking data packets to the vehicle over BLE and answers the vehicle's
 * challenge messages. startSendParkData builds a packet from the fields inherited from
 * BaseDataSender and queues it with ParkingSenderHelper. Each write result is posted 10 ms later
 * to sendDataHandler, and a successful write triggers the next packet, so the stream keeps itself
 * going until ParkStateManager reports a stop. Failed writes resend the last packet while
 * parkDataRetry allows, then report an abnormal stop once. cancelSendData and stopSendData do not
 * break the loop; they change fields carried by later packets and add state 15.
 */
package com.quariria.key.park.business.send;

import android.os.Handler;

import com.quariria.key.ble.BleConnectionManager;
import com.quariria.key.ble.bean.send.BleChallengeRequest;
import com.quariria.key.ble.bean.send.BleParkDataSyncRequest;
import com.quariria.key.ble.callback.BleReceiveCallback;
import com.quariria.key.business.manager.VehicleSessionManager;
import com.quariria.key.components.dependence.dkble.fastble.callback.BleWriteCallback;
import com.quariria.key.components.dependence.dkble.fastble.data.BleDevice;
import com.quariria.key.components.dependence.dkble.fastble.exception.BleException;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.park.business.exception.QuaririaParkException;
import com.quariria.key.park.business.send.base.BaseDataSender;
import com.quariria.key.park.business.state.ParkStateManager;
import com.quariria.key.tools.ByteTools;

import java.util.ArrayList;
import java.util.List;

public class ParkingDataSender extends BaseDataSender {

    public String connectVin;

    public ParkingSenderHelper senderHelper;

    /**
     * new Handler() binds to the Looper of the thread that constructs the sender. All delayed
     * write-result handling runs on that thread, so the sender must be built on a thread that has
     * a Looper.
     */
    public Handler sendDataHandler = new Handler();

    public ParkingDataSender(String connectVin, SendDataCallback sendDataCallback) {
        this.connectVin = connectVin;
        this.sendDataCallback = sendDataCallback;
        senderHelper = new ParkingSenderHelper(connectVin);
    }

    /**
     * Starts true and is cleared the first time an abnormal stop is reported, whether from a
     * disconnect or from running out of retries. onSendAbnormalStop therefore fires at most once
     * per instance, and reset() leaves this flag unchanged.
     */
    public boolean isStop = true;

    public void answerVehicleChallenge(byte sessionKeyID, short challengeCode) {
        // Stored so that handleWriteChallengeFailure can resend exactly the same challenge answer.
        lastChallengeRequest = getChallengerRequest(sessionKeyID, challengeCode);
        sendChallenge(lastChallengeRequest);
    }

    /**
     * 用户取消了泊车
     */
    public void cancelSendData() {
        // Unlike stopSendData, a user cancel also sets both cancel-button fields to 1, so the next
        // packets carry them.
        setCancelBtnStatus(1);
        setCancelBtnStatusValid(1);

        setRpaDeviceStatus(0);

        ParkStateManager.getInstance().addParkState(15);
    }

    private BleDevice getConnectDevice() {
        BleDevice device = null;
        // Returns null when the connection map has no entry for connectVin; that null device is
        // still passed to senderHelper.send.
        if (BleConnectionManager.getConnectionMap().get(connectVin) != null)
            device = BleConnectionManager.getConnectionMap().get(connectVin).getConnectDevice();

        return device;
    }

    private void handleWriteChallengeFailure() {

        // Resends the stored challenge while challengeRetry allows; once retries run out the
        // failure is dropped silently.
        if (challengeRetry.canRetry()) {
            sendChallenge(lastChallengeRequest);
        }
    }

    private void handleWriteFailure() {

        // The stop state is checked before retrying, so a write that fails after parking has ended
        // finishes with onStop instead of another attempt.
        if (ParkStateManager.getInstance().hasStopSendData()) {
            LogUtils.i(this, "手机端泊车数据发送失败，但是有泊车结束的信号，停止发送泊车数据");
            sendDataCallback.onStop();
            return;
        }

        // Retries resend lastRequest unchanged rather than building a new packet; the budget is
        // restored only by a successful write.
        if (parkDataRetry.canRetry()) {
            realSendMobileParkData(lastRequest);
        } else {
            if (isStop()) {
                setStop(false);
                List<QuaririaException> exceptionList = new ArrayList<>();
                exceptionList.add(QuaririaParkException.toQuaririaException(10070));
                sendDataCallback.onSendAbnormalStop(exceptionList);
            }
        }
    }

    private boolean isStop() {
        return isStop;
    }

    private void handleWriteSuccess() {
        // Checked first, so a write that succeeds after the session has disconnected ends with the
        // 4006 abnormal stop rather than another packet.
        if (!VehicleSessionManager.getSessionMap().get(connectVin).isConnected()) {
            //蓝牙已经断开连接
            onReceiveDisconnect();
            return;
        }

        if (ParkStateManager.getInstance().hasStopSendData()) {
            LogUtils.i(this, "收到了泊车结束的信号，停止发送泊车数据");
            sendDataCallback.onStop();
            return;
        }

        // In the pre-stop state, state 16 is added and one more packet is still sent below.
        if (ParkStateManager.getInstance().hasPreStopSendData()) {
            ParkStateManager.getInstance().addParkState(16);
        }

        sendParkDataToBle();

        // Resetting after each success gives every new packet its full retry budget.
        parkDataRetry.initRetryCount();

    }

    private void onReceiveDisconnect() {
        LogUtils.i(this, "在发泊车数据的过程中，发现断开连接了");
        List<QuaririaException> exceptionList = new ArrayList<>(1);
        exceptionList.add(new QuaririaException(4006));

        if (isStop()) {
            setStop(false);
            sendDataCallback.onSendAbnormalStop(exceptionList);
        }
    }

    private void realSendMobileParkData(BleParkDataSyncRequest request) {
        senderHelper.send(getConnectDevice(), request, new BleWriteCallback() {

            @Override
            public void onWriteFailure(final BleException exception) {
                LogUtils.i(this, "手机端泊车数据发送失败");
                // The 10 ms post moves failure handling onto sendDataHandler's thread; the success
                // path below does the same, and this paces the send loop.
                sendDataHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handleWriteFailure();
                    }
                }, 10);

            }

            @Override
            public void onWriteSuccess(final int current, int total, byte[] justWrite) {
                LogUtils.v(this, "手机端泊车数据发送成功，数据为：" + ByteTools.hexBytes2String(justWrite));
                sendDataHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handleWriteSuccess();
                    }
                }, 10);


            }

        }, new BleReceiveCallback<Object>() {
            @Override
            public void onFail(QuaririaException exception) {

            }

            @Override
            public void onReceive(Object data) {

            }
        });
    }

    private void sendChallenge(BleChallengeRequest request) {
        senderHelper.send(getConnectDevice(), request, new BleWriteCallback() {

            @Override
            public void onWriteFailure(final BleException exception) {
                LogUtils.i(this, "手机端挑战码数据发送失败");
                sendDataHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handleWriteChallengeFailure();
                    }
                }, 10);
            }

            @Override
            public void onWriteSuccess(final int current, int total, byte[] justWrite) {
                LogUtils.v(this, "手机端响应挑战码数据成功");
            }

        }, new BleReceiveCallback<Object>() {
            @Override
            public void onFail(QuaririaException exception) {

            }

            @Override
            public void onReceive(Object data) {

            }
        });
    }

    private void sendParkDataToBle() {
        // Kept in lastRequest so that handleWriteFailure can resend the identical packet.
        lastRequest = getSyncRequest();
        realSendMobileParkData(lastRequest);
    }


    /**
     * 初始化
     */
    public void reset() {
        // Zeroes the inherited packet fields only; isStop and the retry counters are left as they
        // are.
        setRpaDeviceStatus(0);
        cancelBtnStatus = 0;
        cancelBtnStatusValid = 0;

        rpaBtnStatus = 0;
        rpaBtnStatusValid = 0;

        initGestureStatus = 0;
        msgCounter = 0;
        direction = 0;

        rpaFailureReason = 0;
        challengeMsgCounter = 0;
        challengeResponse = 0;

    }

    private void setStop(boolean stop) {
        isStop = stop;
    }

    /**
     * 开始泊车业务
     */
    public void startSendParkData() {
        sendParkDataToBle();
    }


    /**
     * 手机主动终止泊车
     */
    public void stopSendData() {
        setRpaDeviceStatus(0);
        ParkStateManager.getInstance().addParkState(15);
    }
}

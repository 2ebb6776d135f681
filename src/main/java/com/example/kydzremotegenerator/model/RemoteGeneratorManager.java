package com.example.kydzremotegenerator.model;

import android.content.Context;

import com.example.kydzremotegenerator.callback.BlueDataExchangerListener;
import com.example.kydzremotegenerator.callback.GeneratorListener;
import com.example.kydzremotegenerator.callback.OperateListener;
import com.example.kydzremotegenerator.callback.ReadInfoListener;
import com.example.kydzremotegenerator.callback.ReadParamCallback;
import com.example.kydzremotegenerator.callback.WriteParamCallback;
import com.example.kydzremotegenerator.entity.BlueExchanger;
import com.example.kydzremotegenerator.utils.LogUtils;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the NXP key generator manager of the kydzremotegenerator library. The generator's
 * device protocol (the commands behind getRemoteInfo, operateSmart and startGenerateForData) is
 * not in this code base: those calls only log, and startGenerateForData reports the failure to the
 * GeneratorListener. Signal strength reading and writing run through DealSingalData; a frame is
 * its 4-byte head, a 2-byte big-endian payload length and the payload, as NxpDataExchangeImpl
 * reads them. DealSingalData's heads are blank in this code, so that path does not reach a key.
 */
public class RemoteGeneratorManager<T extends BlueExchanger> implements BlueDataExchangerListener {
    public static RemoteGeneratorManager<?> g2;

    public Context context;
    public T mDataExchanger;
    public GeneratorListener generatorListener;
    public ReadInfoListener mReadInfoListener;
    public OperateListener operateListener;

    public RemoteGeneratorManager(Context context) {
        this.context = context;
    }

    public static synchronized RemoteGeneratorManager getInstance(Context context) {
        if (g2 == null) {
            g2 = new RemoteGeneratorManager<>(context.getApplicationContext());
        }
        return g2;
    }

    public String getSdkVersion() {
        return app.storage.BuildConfig.VERSION_NAME;
    }

    public void setmDataExchanger(T dataExchanger) {
        this.mDataExchanger = dataExchanger;
        if (dataExchanger != null) {
            dataExchanger.setBluExchangerListener(this);
        }
    }

    public void setGeneratorListener(GeneratorListener listener) {
        this.generatorListener = listener;
    }

    public void setmReadInfoListener(ReadInfoListener listener) {
        this.mReadInfoListener = listener;
    }

    public void setOperateListener(OperateListener listener) {
        this.operateListener = listener;
    }

    @Override
    public void onDataReceiver(byte[] data) {
        DealSingalData.getInstance(this).dealSignalRull(data);
    }

    public void readSlaveSignalStrengthValue(ReadParamCallback callback) {
        DealSingalData.getInstance(this).startRead(callback);
    }

    public void updateSlaveSignalStrengthValue(int percent, WriteParamCallback callback) {
        DealSingalData.getInstance(this).startWrite(percent, callback);
    }

    public void getRemoteInfo() {
        LogUtils.e("getRemoteInfo: the generator protocol is not in this build");
    }

    public void operateSmart(byte operateType, byte action) {
        LogUtils.e("operateSmart " + operateType + " " + action + ": the generator protocol is not in this build");
    }

    public void startGenerateForData(String keyInfo) {
        if (generatorListener != null) {
            generatorListener.OnError("startGenerateForData: the generator protocol is not in this build");
        }
    }

    /** Ends the running operation; the operations of the generator protocol do not run here. */
    public void stopOperation() {
    }

    /** Data frame, sent through the exchanger's data channel. */
    public void sendCommand(String head, byte[] payload) {
        if (mDataExchanger != null) {
            mDataExchanger.sendData(frame(head, payload));
        }
    }

    /** Control frame (connect 0x02 / disconnect 0x03), sent as a special control command. */
    public void sendCommand2(String head, byte[] payload) {
        if (mDataExchanger != null) {
            mDataExchanger.sendSpecialControlCommand(frame(head, payload));
        }
    }

    private static byte[] frame(String head, byte[] payload) {
        byte[] headBytes = head.getBytes(StandardCharsets.US_ASCII);
        byte[] bytes = new byte[headBytes.length + 2 + payload.length];
        System.arraycopy(headBytes, 0, bytes, 0, headBytes.length);
        bytes[headBytes.length] = (byte) ((payload.length >> 8) & 0xFF);
        bytes[headBytes.length + 1] = (byte) (payload.length & 0xFF);
        System.arraycopy(payload, 0, bytes, headBytes.length + 2, payload.length);
        return bytes;
    }
}

/*
 * Works out whether the connected slave is TI or NXP type by trying each in turn and waiting a
 * fixed time for an answer. It first asks the TI manager for slave information. After interval
 * milliseconds a timer task checks for a TI result; if there is none, it wires
 * RemoteGeneratorManager to an NXP exchanger, requests its info and checks again after another
 * interval. Results travel through the static keyMap as Gson JSON strings. DetectCallback receives
 * the matching type constant with that JSON, or TYPE_UNKNOWN with an empty string.
 */
package com.example.kydzremotegenerator.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.example.kydzremotegenerator.callback.BluetoothPlugin;
import com.example.kydzremotegenerator.callback.DetectCallback;
import com.example.kydzremotegenerator.callback.ReadInfoListener;
import com.example.kydzremotegenerator.callback.ReadSlaveCallback;
import com.example.kydzremotegenerator.entity.slave_info.KYSlaveBasic;
import com.example.kydzremotegenerator.entity.slave_info.KYSlaveConfig;
import com.example.kydzremotegenerator.entity.slave_info.TISlaveBasic;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class KYSlaveDetector {

    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_NXP = 0;
    public static final int TYPE_TI = 1;
    /**
     * Wait in milliseconds for each stage, so a TI result is reported about 3 seconds after the
     * call and an NXP or unknown result about 6.
     */
    public static final int interval = 3 * 1000;

    /**
     * Each java.util.Timer runs its tasks on its own background thread, so DetectCallback is
     * invoked there, not on the caller's thread.
     */
    public static final Timer tiTimer = new Timer();
    public static final Timer nxpTimer = new Timer();

    /**
     * Shared by every call, and each call resets both entries, so overlapping detections overwrite
     * each other's results.
     */
    public static final Map<String, String> keyMap = new HashMap<>();

    public static void startDetectionSlave(@NonNull Context context, @NonNull BluetoothPlugin plugin, @NonNull DetectCallback callback) {
        keyMap.put("KEY_TI", "");
        keyMap.put("", "");
        KYTIManager tiManager = KYTIManager.getInstance();
        TIDataExchangeImpl dataExchanger = TIDataExchangeImpl.getInstance();
        dataExchanger.bindBluetoothPlugin(plugin);
        tiManager.setDataExchanger(dataExchanger);
        tiManager.readSlaveInformation(new ReadSlaveCallback() {
            // A TI failure is ignored; the entry stays empty and the timer falls through to the
            // NXP attempt.
            @Override
            public void didFailTIRead(String errorCode, String errorMessage) {

            }

            @Override
            public void didReadTISlave(TISlaveBasic tiSlaveBasic) {
                if (tiSlaveBasic != null) {
                    Gson gson = new Gson();
                    String slaveBasic = gson.toJson(tiSlaveBasic);
                    keyMap.put("KEY_TI", slaveBasic);
                }
            }
        });
        tiTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                String tiStr = keyMap.get("KEY_TI");
                // Empty means no TI result arrived within the interval, whether the read failed or
                // was still pending; a TI result that arrives later is stored but never reported.
                if (TextUtils.isEmpty(tiStr)) {
                    RemoteGeneratorManager manager = RemoteGeneratorManager.getInstance(context);
                    NxpDataExchangeImpl exchanger = NxpDataExchangeImpl.getInstance();
                    exchanger.bindBluetoothPlugin(plugin);
                    manager.setmDataExchanger(exchanger);
                    manager.setmReadInfoListener(new ReadInfoListener() {
                        @Override
                        public void readSlaveBasic(KYSlaveBasic kySlaveBasic) {
                            if (kySlaveBasic != null) {
                                Gson gson = new Gson();
                                String slaveBasic = gson.toJson(kySlaveBasic);
                                keyMap.put("", slaveBasic);
                            }
                        }

                        @Override
                        public void readSlaveConfig(KYSlaveConfig kySlaveConfig) {

                        }
                    });
                    manager.getRemoteInfo();
                    nxpTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            String nxpStr = keyMap.get("");
                            if (!TextUtils.isEmpty(nxpStr)) {
                                callback.onDetectComplete(TYPE_NXP, keyMap.get(""));
                            } else {
                                callback.onDetectComplete(TYPE_UNKNOWN, "");
                            }
                        }
                    }, interval);
                } else {
                    callback.onDetectComplete(TYPE_TI, keyMap.get("KEY_TI"));
                }
            }
        }, interval);
    }

}

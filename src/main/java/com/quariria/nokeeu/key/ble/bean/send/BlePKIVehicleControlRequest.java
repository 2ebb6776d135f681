/*
 * Wraps one vehicle-control command. The constructor rejects an empty VIN and null or empty
 * command data, and proto2byte encrypts the command bytes exactly as given with pkiEncrypt. It
 * logs the plaintext and ciphertext as hex and returns an empty array if encryption fails. The
 * timeout is read through getTimeoutMillisecond and set by a chaining setter.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.ble.bean.recv.BlePKIVehicleControlResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

@ProtocolSpec(protocols = @ProtocolOption(value = 4), protocolClass = BlePKIVehicleControlResponse.class)
public class BlePKIVehicleControlRequest extends BleBaseRequest {
    private String vin;
    private byte[] commandData;
    /**
     * Returned by getTimeoutMillisecond; stays 0 unless setTimeoutMillisecond is called.
     */
    private long timeoutMillisecond = 0;

    public BlePKIVehicleControlRequest(String vin, byte[] commandData) {
        // Throws IllegalArgumentException at construction, so every instance holds a non-empty VIN
        // and command.
        if (TextUtils.isEmpty(vin) || commandData == null || commandData.length == 0) {
            throw new IllegalArgumentException("车控指令传参不合法");
        }
        this.vin = vin;
        this.commandData = commandData;
    }

    @Override
    public byte[] proto2byte() {
        // No type or length header is added here, so commandData must already carry the full
        // command frame.
        TAResult taResult = DKTAHelper.getInstance().pkiEncrypt(vin, commandData);
        byte[] ciphertext = new byte[0];
        if (taResult.isSuccess()) {
            ciphertext = (byte[]) taResult.getResData();
        }
        final StringBuilder logcat = new StringBuilder("control command package：");
        logcat.append("\nplain：").append(ByteTools.hexBytes2String(commandData));
        logcat.append("\nsecret：").append(ByteTools.hexBytes2String(ciphertext));

        LogUtils.d(BlePKIVehicleControlRequest.class, logcat.toString());
        return ciphertext;
    }

    @Override
    public void byte2proto(byte[] bytes, int len, String vin) {

    }


    @NonNull
    @Override
    public String toString() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return gson.toJson(this);
    }

    @Override
    public long getTimeoutMillisecond() {
        return timeoutMillisecond;
    }

    /**
     * Returns this so the timeout can be set in the same expression as the constructor.
     */
    public BlePKIVehicleControlRequest setTimeoutMillisecond(long timeoutMillisecond) {
        this.timeoutMillisecond = timeoutMillisecond;
        return this;
    }
}

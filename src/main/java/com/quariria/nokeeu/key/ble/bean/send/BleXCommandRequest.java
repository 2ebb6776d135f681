/*
 * Command form of the event request. It inherits the checked serial number, URI and payload, but
 * proto2byte first packages the payload through DKTAHelper.packageCmd and then wraps it with the
 * URI. It reports message type 0 instead of 1 and carries a timeout taken from the
 * XVehicleTransmission. A packaging failure is only logged and leaves an empty payload, so a frame
 * is still built.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.ble.bean.recv.BleXCommandResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;
import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission;

@ProtocolSpec(
        protocolClass = BleXCommandResponse.class
)
public class BleXCommandRequest extends BleXEventRequest {

    private static final String TAG = "BleXCommandRequest";
    /**
     * Set in the constructor from the transmission; the setter returns this so calls can chain.
     */
    private long timeoutMillisecond = 0;

    public BleXCommandRequest(XVehicleTransmission commandData) {
        super(commandData);
        setTimeoutMillisecond(commandData.getTimeoutMillisecond());
    }

    @Override
    public byte[] proto2byte() {
        // Runs the parent's encoding first; its return value is not used here.
        super.proto2byte();
        byte[] cmdDataByte = new byte[0];
        // A payload that ByteTools.isNotEmpty rejects skips packaging and keeps the zero-length
        // array, and so does a failed packageCmd.
        if (ByteTools.isNotEmpty(commandData)) {
            TAResult packageCmdResult = DKTAHelper.getInstance().packageCmd(vin, commandData);
            if (packageCmdResult.isSuccess()) {
                cmdDataByte = (byte[]) packageCmdResult.getResData();
            } else {
                LogUtils.e(TAG, "packageCmd fail" + packageCmdResult.getDescription());
            }
        }
        return withUri(cmdDataByte);
    }

    @Override
    public void byte2proto(byte[] data, int offset, String key) {
    }

    @Override
    public int getMessageType() {
        return 0;
    }

    @Override
    public byte[] getMessageUri() {
        return commandUri;
    }

    @Override
    public long getTimeoutMillisecond() {
        return timeoutMillisecond;
    }

    public BleXCommandRequest setTimeoutMillisecond(long timeoutMillisecond) {
        this.timeoutMillisecond = timeoutMillisecond;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

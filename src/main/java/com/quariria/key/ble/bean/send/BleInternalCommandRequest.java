/*
 * Sends raw bytes set by setData as the body of command 0xff, parsed as
 * BleInternalCommandResponse. Its resend manager uses a 1000 ms split time and does not resend.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.BleResendManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.IResendProtocol;
import com.quariria.key.ble.bean.recv.BleInternalCommandResponse;
import com.quariria.key.business.protocol.annotation.Command;
import com.quariria.key.business.protocol.annotation.ProtocolSpec;

/**
 * 内部命令
 */
@ProtocolSpec(
        commands = {@Command(id = (byte) 0xff)},
        response = BleInternalCommandResponse.class
)
public class BleInternalCommandRequest extends BleBaseRequest implements IResendProtocol {

    public byte[] data = new byte[0];

    @Override
    public byte[] proto2byte() {
        // Returned as is with no null guard, so setData(null) makes the body null.
        return data;
    }

    public BleResendManager resendManager = null;

    @Override
    public BleResendManager getResendManager() {
        // Built on the first call and cached, so every later call shares the same split time and
        // zero resend count.
        if (resendManager == null) {
            resendManager = new BleResendManager() {

                @Override
                public void receiveProto(BleWholeProtocol wholeProtocol) {
                }
            };
            (resendManager).setSpiltTime(1000L);
            resendManager.setMaxResendCount(0);
        }
        return resendManager;
    }

    @Override
    public void byte2proto(byte[] result, int bodyStart, String vin) {
    }

    public void setData(byte[] data) {
        // Stores the reference without copying.
        this.data = data;
    }

}

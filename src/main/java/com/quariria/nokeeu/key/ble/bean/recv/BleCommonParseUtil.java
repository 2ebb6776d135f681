/*
 * Decrypts the body of an XMessage for a given VIN. parseXMessage strips the URI bytes from the
 * front of the PDU, hands the rest to DKTAHelper.parseCmd and keeps the decoded bytes for getData.
 * It returns this, so construction, parsing and reading can chain in one expression.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import com.quariria.android.log.LogUtils;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;
import com.quariria.nokeeu.key.xplan.transport.XMessage;

public class BleCommonParseUtil {

    private String TAG = "BleCommonResponse";

    /**
     * Stays null until a parse succeeds with non-null result data.
     */
    private byte[] data = null;
    private String vin;
    private XMessage xMessage;

    public BleCommonParseUtil(String vin, XMessage xMessage) {
        this.vin = vin;
        this.xMessage = xMessage;
    }

    public BleCommonParseUtil parseXMessage() {
        byte[] pduData = xMessage.getPDUData();
        int uriLength = xMessage.getUriData().length;
        // The PDU is taken to begin with the URI bytes: with a 20-byte PDU and a 4-byte URI, bytes
        // 4..19 (16 bytes) are passed on.
        int pduLength = pduData.length - uriLength;
        byte[] newPduData = new byte[pduLength];
        System.arraycopy(pduData, uriLength, newPduData, 0, pduLength);

        TAResult result = DKTAHelper.getInstance().parseCmd(vin, newPduData);
        // A failed or empty parse only logs and leaves data as it was.
        if (result.isSuccess() && result.getResData() != null) {
            setData((byte[]) result.getResData());
        } else {
            //Ciphertext data parsing failed
            LogUtils.INSTANCE.logw(TAG,"parseXMessage uri:" + ByteTools.hexBytes2String(xMessage.getUriData()) + " PDUData:" + ByteTools.hexBytes2String(xMessage.getPDUData()) + " parseCmd:" +  result.getErrorCode() + "-" +  result.getErrorMsg());
        }
        return this;
    }

    private void setData(byte[] data) {
        this.data = ByteTools.cloneBytes(data);
    }

    public byte[] getData() {
        return ByteTools.cloneBytes(data);
    }
}
